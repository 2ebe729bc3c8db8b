package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.TitleActivity;

/**
 * Contact phone (联系电话).
 */
public class TimelyContractActivity extends TitleActivity {
}
