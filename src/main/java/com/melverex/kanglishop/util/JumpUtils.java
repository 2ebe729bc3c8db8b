package com.melverex.kanglishop.util;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class JumpUtils {
    public static final String LIST = "list";

    /**
     * Starts cls with the list under LIST and each map entry as a string extra.
     */
    public static void jumpto(Activity activity, Class<?> cls, Serializable list, HashMap<String, String> map) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(LIST, list);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        activity.startActivity(intent);
    }
}
