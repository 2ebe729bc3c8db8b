package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.TitleActivity;

/**
 * Product franchise (action com.kangli.my.trade.join).
 */
public class TradeJoinActivity extends TitleActivity {
}
