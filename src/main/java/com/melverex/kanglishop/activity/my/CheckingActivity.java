package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.TitleActivity;

/**
 * An application under review (status 1).
 */
public class CheckingActivity extends TitleActivity {
}
