package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.TitleActivity;

/**
 * Feedback (action com.kangli.my.suggestion).
 */
public class SuggestionActivity extends TitleActivity {
}
