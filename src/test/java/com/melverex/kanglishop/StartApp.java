/*
 * Starts the stub shop server, points the app's base and image URLs at it, launches the main
 * screen under Robolectric and follows the activity it starts to the login screen. It then prints
 * the server address, the screen's class and every visible text, and stops the server only after
 * printing.
 */
package com.melverex.kanglishop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.login.LoginActivity;
import com.melverex.kanglishop.net.BaseUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/**
 * The README's start command: starts the stub server and the launcher under Robolectric and
 * prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer server = new ShopServer();
        BaseUrl.BASE_URL = server.baseUrl();
        BaseUrl.IMAGE_URL = server.imageUrl();
        // Setting up the main screen starts another activity; that intent, taken as the next
        // started activity, is used to build the login screen.
        Robolectric.buildActivity(MainActivity.class).setup();
        Activity screen = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        System.out.println("Shop server: " + server.baseUrl() + "\nFirst screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        server.stop();
    }

    /**
     * Walks the view tree depth first, skipping any view that is not visible together with all of
     * its children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView also covers buttons and edit fields; an empty one prints its hint in brackets,
        // or "(null)" when it has no hint.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().length() > 0 ? textView.getText().toString() : "(" + textView.getHint() + ")";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
