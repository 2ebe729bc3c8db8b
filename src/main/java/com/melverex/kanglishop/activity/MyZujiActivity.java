package com.melverex.kanglishop.activity;

/**
 * My footprint (我的足迹).
 */
public class MyZujiActivity extends TitleActivity {
}
