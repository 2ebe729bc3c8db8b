/*
 * Base for the app's screens: it puts each screen on the application's activity list between
 * onCreate and onDestroy, and implements HttpCallBack with an empty dataBack. Subclasses call
 * showLoading before a request and override dataBack to parse the answer, using the order code to
 * tell their requests apart. finishBack closes the dialog that showLoading opened.
 */
package com.melverex.kanglishop.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melverex.kanglishop.MyAppLication;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.net.HttpCallBack;

/**
 * Registers itself with MyAppLication while it lives, and gives toasts, a loading dialog that
 * finishBack hides, and openActivity.
 */
public class BaseActivity extends AppCompatActivity implements HttpCallBack {
    /**
     * Created by the first showLoading and reused for the rest of the screen's life.
     */
    private ProgressDialog mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyAppLication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the screen is destroyed so a showing dialog is not left on a window
        // that is going away.
        hideLoading();
        MyAppLication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Shows title in the title bar and lets its back button close the screen.
     */
    protected void initTitleBar(CharSequence title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            mLoading.setMessage("加载中...");
        }
        // Skips show while the activity is finishing, since showing on a closing window can fail,
        // and skips a second show when the dialog is already visible.
        if (!isFinishing() && !mLoading.isShowing()) {
            mLoading.show();
        }
    }

    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    public void openActivity(Class<?> cls) {
        openActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        // putExtras copies the bundle's entries into the intent's extras.
        openActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * Empty, so subclasses can call super and add only their own parsing.
     */
    @Override
    public void dataBack(String result, int order) {
    }

    @Override
    public void finishBack() {
        // Closes the dialog opened by showLoading before the request was sent.
        hideLoading();
    }
}
