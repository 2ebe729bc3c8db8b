/*
 * A ListView with only the constructor used for inflating from layouts, adding no behaviour of its
 * own.
 */
package com.melverex.kanglishop.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The cart's list.
 */
public class SwipeListView extends ListView {

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
