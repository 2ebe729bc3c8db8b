package com.melverex.kanglishop.activity;

/**
 * Search (opened from the search text of the home and category tabs).
 */
public class SelectActivity extends TitleActivity {
}
