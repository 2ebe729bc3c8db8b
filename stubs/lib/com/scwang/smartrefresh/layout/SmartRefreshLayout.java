/*
 * Stand-in for SmartRefreshLayout 1.0.x (not served here): the members this app calls.
 * It wraps one content view. A pull down while the content is at its top starts a refresh
 * (onRefresh), a pull up while it is at its end starts a load-more (onLoadmore); each runs until
 * finishRefresh / finishLoadmore, and the content is moved down or up by the pull meanwhile.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final float TRIGGER_DP = 60;
    private static final int OFFSET_DP = 40;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        offsetContent(0);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        mLoading = false;
        offsetContent(0);
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View content = getChildAt(0);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && content != null && !mRefreshing && !mLoading) {
            float pulled = (event.getY() - mDownY) / getResources().getDisplayMetrics().density;
            if (pulled > TRIGGER_DP && !content.canScrollVertically(-1) && mRefreshListener != null) {
                mRefreshing = true;
                offsetContent(OFFSET_DP);
                mRefreshListener.onRefresh(this);
            } else if (pulled < -TRIGGER_DP && mEnableLoadmore && !content.canScrollVertically(1)
                    && mLoadmoreListener != null) {
                mLoading = true;
                offsetContent(-OFFSET_DP);
                mLoadmoreListener.onLoadmore(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void offsetContent(int dp) {
        if (getChildCount() > 0) {
            getChildAt(0).setTranslationY(dp * getResources().getDisplayMetrics().density);
        }
    }
}
