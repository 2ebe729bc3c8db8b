package com.melverex.kanglishop.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;

public class StringUtil {

    /**
     * True when the text parses as a JSON object or array.
     */
    public static boolean isJson(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            Object json = JSON.parse(text);
            return json instanceof java.util.Map || json instanceof java.util.List;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * 0 for text that is no whole number.
     */
    public static int StringToInteger(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The number rounded to two places; 0 for empty text or text that is no number.
     */
    public static Double forMateTwoPoint(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (RuntimeException e) {
            return 0d;
        }
    }

    /**
     * Splits a comma separated list.
     */
    public static ArrayList<String> stringToList(String text) {
        return new ArrayList<>(Arrays.asList(text.split(",")));
    }
}
