package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.TitleActivity;

/**
 * Salesman application (action com.kangli.salesman_get).
 */
public class SalesmanApplyActivity extends TitleActivity {
}
