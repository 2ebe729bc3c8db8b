package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.TitleActivity;

/**
 * My coupons.
 */
public class CouponActivity extends TitleActivity {
}
