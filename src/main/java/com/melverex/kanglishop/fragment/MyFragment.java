/*
 * Shows the account page: the user's photo, name and balance, plus a fixed list of menu entries
 * that open other screens. Each time the fragment resumes, and on pull-to-refresh, it sends two
 * requests. One logs in again with the cached phone and password (task 1) and refreshes the
 * profile. The other fetches business data (task 2), which later decides where the member and
 * salesman entries lead. Responses come back through dataBack keyed by task id. finishBack stops
 * the refresh spinner. The root view outlives onDestroyView and is rebound each time the view is
 * created again.
 */
package com.melverex.kanglishop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melverex.kanglishop.MyAppLication;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.MyZujiActivity;
import com.melverex.kanglishop.activity.my.CheckOkActivity;
import com.melverex.kanglishop.activity.my.CheckingActivity;
import com.melverex.kanglishop.activity.my.CouponActivity;
import com.melverex.kanglishop.activity.my.MyCollectionActivity;
import com.melverex.kanglishop.activity.my.MyWalletActivity;
import com.melverex.kanglishop.activity.my.SettingActivity;
import com.melverex.kanglishop.activity.my.TimelyContractActivity;
import com.melverex.kanglishop.adapter.my.MyGridAdapter;
import com.melverex.kanglishop.bean.my.BusinessBaseBean;
import com.melverex.kanglishop.bean.my.MyGridBean;
import com.melverex.kanglishop.login.LoginActivity;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserBean;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyFragment extends BaseFragment {


    @BindView(R.id.im_user_photo)
    CircleImageView imUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.grid_view)
    ListView gridView;
    @BindView(R.id.im_setting)
    ImageView imSetting;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyGridAdapter myGridAdapter;
    private List<MyGridBean> myGridBeanList;
    /**
     * Created only once, so a later onCreateView reuses the same hierarchy instead of inflating it
     * again.
     */
    private View mRootView;
    /**
     * Null until a task-2 response carries data. While it is null, the member and salesman entries
     * do nothing when tapped.
     */
    private BusinessBaseBean.DataBean businessBean;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_my, null);
        }
        // Binding runs on every view creation, even with a reused root, because unbind in
        // onDestroyView cleared the fields. initView then builds a fresh list and adapter each
        // time.
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        initEvent();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        requestMyMsg();
        requestBaseData();
    }

    private void initView() {
        // Only pull-to-refresh is enabled. The menu is a fixed local list, so there is nothing to
        // load on scroll.
        refreshLayout.setEnableLoadmore(false);
        myGridBeanList = new ArrayList<>();
        myGridBeanList.addAll(getGridData());
        myGridAdapter = new MyGridAdapter(getContext());
        myGridAdapter.setListData(myGridBeanList);
        gridView.setAdapter(myGridAdapter);
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestMyMsg();
                requestBaseData();
            }
        });
    }

    /**
     * Sends the stored login name and password again to get the current profile, balance and
     * collection count. The result is handled in dataBack under task id 1.
     */
    private void requestMyMsg() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("loginName", UserInfoManger.getUserInfo(getContext()).getCustomer().getPhone());
        paramsMap.put("password", UserInfoManger.getUserPwd(getContext()));
        showLoading();
        HttpRequest.getInstance(getContext()).login(this, paramsMap, 1);
    }

    private void requestBaseData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The customer id is turned into a string with +"" because the request map holds only
        // strings.
        paramsMap.put("customerId", UserInfoManger.getUserInfo(getContext()).getCustomer().getId() + "");
        showLoading();
        HttpRequest.getInstance(getContext()).initMsg(this, paramsMap, 2);
    }


    @Override
    public void dataBack(String result, int taskId) {
        super.dataBack(result, taskId);
        if (result == null) {
            return;
        }
        // Any task id other than 1 or 2 is ignored.
        switch (taskId) {
            case 1:
                UserBean userBean = JSONObject.parseObject(result, UserBean.class);
                if (userBean != null) {
                    // The profile is cached before the view check below, so the cached user data
                    // stays current even when the screen is gone.
                    if (userBean.isSuccess() && userBean.getData() != null && userBean.getData().getCustomer() != null) {
                        UserInfoManger.cacheUserInfo(getContext(), userBean.getData());
                        // The response can arrive after onDestroyView, when unbind has set the views to null.
                        if (imUserPhoto == null) {
                            break;
                        }
                        GlideUtils.LoadImage(getContext(), BaseUrl.IMAGE_URL + userBean.getData().getCustomer().getImg(), imUserPhoto);
                        tvUserName.setText(userBean.getData().getCustomer().getName());
                        // The level and coupon texts are constants, not values from the response.
                        tvLevel.setText("LV1");
                        tvBalance.setText(userBean.getData().getCustomer().getBalance() + "元");
                        tvCoupon.setText("0张");
                        tvCollection.setText(userBean.getData().getCollecCount() + "个");
                    } else {
                        // Any failed or incomplete login response clears the cached user data and
                        // password and sends the user to the login screen. A parse that yields
                        // null does nothing.
                        showToast(userBean.getMsg());
                        UserInfoManger.clearUserInfo(getContext());
                        UserInfoManger.clearUserPwd(getContext());
                        openActivity(LoginActivity.class);
                        MyAppLication.getInstance().exitAllAct();
                    }
                }
                break;
            case 2:
                BusinessBaseBean baseBean = JSONObject.parseObject(result, BusinessBaseBean.class);
                if (baseBean != null && baseBean.getData() != null) {
                    businessBean = baseBean.getData();
                }
                break;
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Null once the view has been unbound, because a request can finish after onDestroyView.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @OnClick(R.id.im_setting)
    public void onClickSetting() {
        startActivity(new Intent(getContext(), SettingActivity.class));
    }

    @OnClick(R.id.lin_balance)
    public void onClickBalance() {
        startActivity(new Intent(getContext(), MyWalletActivity.class));
    }

    @OnClick(R.id.lin_coupon)
    public void onClickCoupon() {
        startActivity(new Intent(getContext(), CouponActivity.class));
    }

    @OnClick(R.id.lin_collection)
    public void onClickCollection() {
        startActivity(new Intent(getContext(), MyCollectionActivity.class));
    }

    /**
     * The position indexes myGridBeanList, whose order comes from getGridData, so reordering that
     * list changes which entry each tap reaches. Four actions are handled here. Any other
     * non-empty action is started as an implicit intent action. For example, the entry at index 3
     * ("com.kangli.my.member") with vip_status 1 opens CheckingActivity.
     */
    @OnItemClick(R.id.grid_view)
    public void onGridItemClick(int position) {
        MyGridBean bean = myGridBeanList.get(position);
        if (bean.getAction().equals("com.kangli.timely_talk")) {
            openActivity(TimelyContractActivity.class);
        } else if (bean.getAction().equals("com.kangli.my.member")) {
            if (businessBean != null) {
                showStatus(businessBean.getVip_status(), bean);
            }
        } else if (bean.getAction().equals("com.kangli.salesman_get")) {
            if (businessBean != null) {
                showStatus(businessBean.getSales_man(), bean);
            }
        } else if (bean.getAction().equals("com.kangli.myzuji")) {
            startActivity(new Intent(getContext(), MyZujiActivity.class));
        } else {
            if (!TextUtils.isEmpty(bean.getAction())) {
                Intent intent = new Intent();
                intent.setAction(bean.getAction());
                startActivity(intent);
            }
        }
    }

    // 0: open the application page, 1: under review, 2: approved
    private void showStatus(int status, MyGridBean bean) {
        // Any status other than 0, 1 or 2 leaves the tap with no effect.
        switch (status) {
            case 0:
                // Status 0 launches the entry's own action string as an implicit intent, the same
                // way unrecognised actions are launched above.
                Intent intent = new Intent();
                intent.setAction(bean.getAction());
                startActivity(intent);
                break;
            case 1:
                openActivity(CheckingActivity.class);
                break;
            case 2:
                openActivity(CheckOkActivity.class);
                break;
        }
    }


    /**
     * Unbinding releases the view fields, but mRootView is kept for the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Builds the twelve menu entries, each with a title, an icon resource and an action string.
     * The action string is what onGridItemClick matches on or launches.
     */
    private ArrayList<MyGridBean> getGridData() {
        ArrayList<MyGridBean> list = new ArrayList<>();
        MyGridBean bean = new MyGridBean();
        bean.setTitle("我的订单");
        bean.setImgUrl(R.mipmap.ic_order);
        bean.setAction("com.kangli.my.order");
        list.add(bean);
        bean = new MyGridBean();
        bean.setTitle("我的分享");
        bean.setImgUrl(R.mipmap.ic_share);
        bean.setAction("com.kangli.my.share");
        list.add(bean);
        bean = new MyGridBean();
        bean.setTitle("分享");
        bean.setImgUrl(R.mipmap.ic_share_s);
        bean.setAction("com.kangli.share.resources");
        list.add(bean);
        bean = new MyGridBean();
        bean.setTitle("采购会员");
        bean.setImgUrl(R.mipmap.ic_member);
        bean.setAction("com.kangli.my.member");
        list.add(bean);
        bean = new MyGridBean();
        bean.setTitle("个人信息");
        bean.setImgUrl(R.mipmap.ic_message);
        bean.setAction("com.kangli.my.message");
        list.add(bean);
        bean = new MyGridBean();
        bean.setTitle("地址管理");
        bean.setImgUrl(R.mipmap.ic_address);
        bean.setAction("com.kangli.my.address");
        list.add(bean);
        bean = new MyGridBean();
        bean.setTitle("意见反馈");
        bean.setImgUrl(R.mipmap.ic_suggest);
        bean.setAction("com.kangli.my.suggestion");
        list.add(bean);
        bean = new MyGridBean();
        bean.setTitle("业务员招募");
        bean.setImgUrl(R.mipmap.ic_sale_man);
        bean.setAction("com.kangli.salesman_get");
        list.add(bean);
        bean = new MyGridBean();
        bean.setTitle("产品加盟");
        bean.setImgUrl(R.mipmap.ic_join);
        bean.setAction("com.kangli.my.trade.join");
        list.add(bean);
        bean = new MyGridBean();
        bean.setTitle("联系电话");
        bean.setImgUrl(R.mipmap.ic_timely);
        bean.setAction("com.kangli.timely_talk");
        list.add(bean);
        bean = new MyGridBean();
        bean.setTitle("我的足迹");
        bean.setImgUrl(R.mipmap.ic_foot);
        bean.setAction("com.kangli.myzuji");
        list.add(bean);
        bean = new MyGridBean();
        bean.setTitle("关于我们");
        bean.setImgUrl(R.mipmap.ic_message);
        bean.setAction("com.kangli.my.about");
        list.add(bean);
        return list;
    }
}
