package com.melverex.kanglishop.activity;

/**
 * Messages (the home tab's message icon).
 */
public class MessageActivity extends TitleActivity {
}
