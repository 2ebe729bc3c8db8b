/*
 * Stores the logged-in user as JSON and the password under two keys of one private preferences
 * file, and reads them back. Each write is applied in the background, but later reads see it at
 * once.
 */
package com.melverex.kanglishop.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;

/**
 * Keeps the logged-in user (as JSON) and his password in SharedPreferences.
 */
public class UserInfoManger {
    private static final String PREFS = "user_info";
    private static final String KEY_USER = "user";
    private static final String KEY_PWD = "pwd";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Null while nobody is logged in.
     */
    public static UserBean.DataBean getUserInfo(Context context) {
        String json = prefs(context).getString(KEY_USER, null);
        // Parses the JSON written by cacheUserInfo back into a DataBean.
        return json == null ? null : JSONObject.parseObject(json, UserBean.DataBean.class);
    }

    public static void cacheUserInfo(Context context, UserBean.DataBean user) {
        prefs(context).edit().putString(KEY_USER, JSONObject.toJSONString(user)).apply();
    }

    public static void clearUserInfo(Context context) {
        prefs(context).edit().remove(KEY_USER).apply();
    }

    public static String getUserPwd(Context context) {
        // Returns an empty string, not null, when no password is stored.
        return prefs(context).getString(KEY_PWD, "");
    }

    public static void cacheUserPwd(Context context, String pwd) {
        prefs(context).edit().putString(KEY_PWD, pwd).apply();
    }

    public static void clearUserPwd(Context context) {
        prefs(context).edit().remove(KEY_PWD).apply();
    }
}
