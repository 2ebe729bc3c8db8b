package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.TitleActivity;

/**
 * Address management (action com.kangli.my.address).
 */
public class AddressActivity extends TitleActivity {
}
