/*
 * Runs the order screen: a tab strip of five OrderBranchFragment pages, one per status title,
 * under a pull-to-refresh layout. Order lists are requested through HttpRequest, and replies come
 * back through dataBack with a request code: 1 for the plain list, 2 for a search. Results are
 * posted to EventBus as sticky events carrying the list rather than handed to pages directly, so a
 * subscriber that registers later still gets the latest one. The list reloads on every resume, on
 * pull-to-refresh and on any OrderShopBean.DataBean event. EventBus registration made in
 * onCreateView is undone in onDestroyView.
 */
package com.melverex.kanglishop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.bean.order.OrderShopBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private View mRootView;

    /**
     * Pages in tab order. Rebuilt with fresh fragments each time initTab runs.
     */
    private List<Fragment> mFragmentList = null;
    /**
     * The array length sets the number of pages, and each index is the use type given to the
     * matching page.
     */
    public static final String[] tabTitles = new String[]{"全部", "待付款", "待发货", "待收货", "待评价"};
    /**
     * Tab selected when the pager is set up or after a search. A successful search resets it to 0.
     */
    private int mCurViewPagerPos = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and reused across onCreateView calls. Binding and
        // EventBus registration still happen on every call, pairing with unbind and unregister in
        // onDestroyView.
        if (mRootView == null)
            mRootView = inflater.inflate(R.layout.fragment_order, null);
        unbinder = ButterKnife.bind(this, mRootView);
        EventBus.getDefault().register(this);
        initView();
        initEvent();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the full list (empty number, code 1) each time the fragment resumes.
        requestOrderList("", 1);
    }

    private void initView() {
        refreshLayout.setEnableLoadmore(false);
        initTab();
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestOrderList("", 1);
            }
        });
    }

    /**
     * number is sent as the server's filter. order is the request code echoed back to dataBack to
     * pick how the reply is handled.
     */
    public void requestOrderList(String number, int order) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Requires a stored user with a customer object, whose id identifies whose orders are
        // listed.
        paramsMap.put("customerId", "" + UserInfoManger.getUserInfo(getContext()).getCustomer().getId());
        paramsMap.put("number", number);
        showLoading();
        HttpRequest.getInstance(getContext()).orderList(this, paramsMap, order);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Stops the refresh spinner. The null check covers the refresh layout after unbind has
        // cleared it.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void dataBack(String result, int order) {
        super.dataBack(result, order);
        // An empty reply is ignored, and nothing is posted.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        switch (order) {
            case 1:
                if (!StringUtil.isJson(result)) {
                    return;
                }
                OrderShopBean bean = JSONObject.parseObject(result, OrderShopBean.class);
                // A missing or empty data list still posts an empty list, so subscribers replace
                // any earlier orders instead of keeping them.
                if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {
                    EventBus.getDefault().postSticky(new ArrayList<OrderShopBean.DataBean>());
                } else {
                    EventBus.getDefault().postSticky(bean.getData());
                }
                break;
            case 2:  //查询订单回调
                if (!StringUtil.isJson(result)) {
                    return;
                }
                OrderShopBean searchBean = JSONObject.parseObject(result, OrderShopBean.class);
                if (searchBean == null || searchBean.getData() == null || searchBean.getData().size() <= 0) {
                    // A search with no hits only shows a toast and posts nothing, so the
                    // previously posted list stays.
                    showToast("未搜索到结果");
                } else {
                    EventBus.getDefault().postSticky(searchBean.getData());
                    mCurViewPagerPos = 0;
                    // The reply can arrive after unbind has set this field to null; initTab shows the tab then.
                    if (viewPage != null) {
                        viewPage.setCurrentItem(mCurViewPagerPos);
                    }
                }
                break;
        }

    }


    private void initTab() {
        tablayout.setupWithViewPager(viewPage);
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mFragmentList = new ArrayList<Fragment>();
        for (int i = 0; i < tabTitles.length; i++) {
            // Each page gets its index 0 to 4 as its use type, matching the title at that index.
            OrderBranchFragment orderBranchFragment = new OrderBranchFragment();
            mFragmentList.add(orderBranchFragment);
            orderBranchFragment.setUseType(i);
        }
        // viewPager加载adapter
        viewPage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            // 页卡标题
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // Reselects the saved tab after the adapter is rebuilt.
        viewPage.setCurrentItem(mCurViewPagerPos);
    }


    /**
     * The event payload is ignored. Any DataBean event on the main thread just triggers a fresh
     * full list request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderShopBean.DataBean bean) {
        requestOrderList("", 1);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, which is why the reply handlers check for
        // null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
