package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.TitleActivity;

/**
 * About us (action com.kangli.my.about).
 */
public class AboutActivity extends TitleActivity {
}
