package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.TitleActivity;

/**
 * Settings.
 */
public class SettingActivity extends TitleActivity {
}
