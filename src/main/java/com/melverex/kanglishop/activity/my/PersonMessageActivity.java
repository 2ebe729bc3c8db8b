package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.TitleActivity;

/**
 * Personal information (action com.kangli.my.message).
 */
public class PersonMessageActivity extends TitleActivity {
}
