package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.TitleActivity;

/**
 * My wallet (the balance row).
 */
public class MyWalletActivity extends TitleActivity {
}
