/*
 * Shared base for fragments that send HTTP requests: it implements HttpCallBack so a fragment can
 * pass itself as the callback, shows the host's loading dialog before a request and hides it in
 * finishBack. HomeFragment overrides both callbacks and calls super first.
 */
package com.melverex.kanglishop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.net.HttpCallBack;

/**
 * Toasts, the hosting BaseActivity's loading dialog (hidden in finishBack) and openActivity.
 */
public class BaseFragment extends Fragment implements HttpCallBack {

    public void showToast(String msg) {
        // Skipped when the fragment is detached, since getContext is then null.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoading() {
        // Does nothing when the host is not a BaseActivity; finishBack checks the same way, so
        // showing and hiding stay paired.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(getContext(), cls).putExtras(bundle));
    }

    @Override
    public void dataBack(String result, int order) {
    }

    @Override
    public void finishBack() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }
}
