package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.TitleActivity;

/**
 * My shares (action com.kangli.my.share).
 */
public class MyShareActivity extends TitleActivity {
}
