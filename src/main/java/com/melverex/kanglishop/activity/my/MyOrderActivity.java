package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.TitleActivity;

/**
 * My orders (action com.kangli.my.order).
 */
public class MyOrderActivity extends TitleActivity {
}
