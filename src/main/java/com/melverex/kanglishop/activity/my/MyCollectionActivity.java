package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.TitleActivity;

/**
 * My collection.
 */
public class MyCollectionActivity extends TitleActivity {
}
