/*
 * Tracks every live activity in one list on the application singleton so that callers can close
 * screens in bulk. The instance is published in onCreate, which Android runs before any activity
 * is created, so activities can reach it through getInstance from their own onCreate.
 */
package com.melverex.kanglishop;

import android.app.Activity;
import android.app.Application;

import com.melverex.kanglishop.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the list of open activities (BaseActivity adds and removes them).
 */
public class MyAppLication extends Application {
    /**
     * Set in onCreate; getInstance returns null before that runs.
     */
    private static MyAppLication instance;
    /**
     * Kept in registration order; ArrayList.remove drops only the first equal entry, so an
     * activity added twice needs two removals.
     */
    private final List<Activity> mActivityList = new ArrayList<>();

    public static MyAppLication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * Finishes every open activity but the main one.
     */
    public void backToHome() {
        // Iterates a snapshot so that removals made through removeActivity while the loop runs
        // cannot disturb the iteration over mActivityList.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity.
     */
    public void exitAllAct() {
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
    }
}
