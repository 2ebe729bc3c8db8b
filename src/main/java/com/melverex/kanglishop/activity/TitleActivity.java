package com.melverex.kanglishop.activity;

import android.os.Bundle;

import com.melverex.kanglishop.R;

/**
 * A screen of only a title bar: its title is the label the manifest gives it, and the back button
 * closes it.
 */
public class TitleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title);
        initTitleBar(getTitle());
    }
}
