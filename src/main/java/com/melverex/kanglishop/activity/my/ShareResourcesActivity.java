package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.TitleActivity;

/**
 * Share (action com.kangli.share.resources).
 */
public class ShareResourcesActivity extends TitleActivity {
}
