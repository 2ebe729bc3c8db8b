package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.TitleActivity;

/**
 * An application approved (status 2).
 */
public class CheckOkActivity extends TitleActivity {
}
