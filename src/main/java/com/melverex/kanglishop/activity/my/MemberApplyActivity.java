package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.TitleActivity;

/**
 * Purchase member application (action com.kangli.my.member).
 */
public class MemberApplyActivity extends TitleActivity {
}
