/*
 * Shows the shopping cart with pull-to-refresh, a select-all checkbox, a total-price label and a
 * commit button that starts checkout. Network calls go through HttpRequest with request codes 1
 * (load cart), 2 (delete item) and 3 (change quantity), and replies return through dataBack. The
 * total label is written only from ShopAllPriceEvent events, while commit reads that label back as
 * the order total. On commit, the checked items are turned into order lines priced by quantity
 * tier and VIP status. They are posted as a sticky OrderGenerateBean2 before GoodsBuySureActivity
 * opens.
 */
package com.melverex.kanglishop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.GoodsBuySureActivity;
import com.melverex.kanglishop.adapter.shop.GoodsCarListAdapter;
import com.melverex.kanglishop.bean.order.OrderGenerateBean1;
import com.melverex.kanglishop.bean.order.OrderGenerateBean2;
import com.melverex.kanglishop.bean.shop.ShopCarBean;
import com.melverex.kanglishop.eventbus.ShopAllPriceEvent;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;
import com.melverex.kanglishop.view.swipe.SwipeListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCarFragment extends BaseFragment {
    @BindView(R.id.lv_shop_car)
    SwipeListView lvShopCar;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
  @BindView(R.id.tv_data_error)
  TextView tvDataError;
  @BindView(R.id.lin_error)
  LinearLayout linError;
    Unbinder unbinder;
    /**
     * Holds the cart items. The select-all checkbox and commit both read and change the items
     * inside it.
     */
    private GoodsCarListAdapter mListAdapter;
    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is reused across onCreateView calls, but binding and initView run again
        // each time.
        if (mRootView == null)
            mRootView = inflater.inflate(R.layout.fragment_shop, null);
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        initEvent();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        requestShopCarList();
    }

    private void initView() {
        // Registration runs inside initView, so it happens on every onCreateView and pairs with
        // the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        refreshLayout.setEnableLoadmore(false);
        // The adapter receives this fragment, so it can reach the public request methods below.
        mListAdapter = new GoodsCarListAdapter(this);
        lvShopCar.setAdapter(mListAdapter);
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestShopCarList();
            }
        });
    }

    /**
     * Request code 1. The reply rebuilds the list and resets the selection and total.
     */
    public void requestShopCarList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", "" + UserInfoManger.getUserInfo(getContext()).getCustomer().getId());
        showLoading();
        HttpRequest.getInstance(getContext()).shopCarList(this, paramsMap, 1);
    }

    /**
     * Deletes by cart id with request code 2. A non-empty reply shows a toast and reloads the
     * cart.
     */
    public void deleteShopCarList(ShopCarBean.DataBean bean) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", bean.getCarId());
        showLoading();
        HttpRequest.getInstance(getContext()).deleteShopCar(this, paramsMap, 2);
    }

    /**
     * type is passed to the server unchanged. The request goes out with code 3.
     */
    public void addOrReduce(ShopCarBean.DataBean bean, String type) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("carId", bean.getCarId());
        paramsMap.put("type", type);
        showLoading();
        HttpRequest.getInstance(getContext()).addOrReduce(this, paramsMap, 3);
    }


    /**
     * Sets every item's check state to match the box, then redraws and resums. On an empty list
     * nothing changes.
     */
    @OnCheckedChanged(R.id.checkbox)
    public void onCheckChange(boolean isCheck) {
        if (mListAdapter.getListData().size() > 0) {
            for (ShopCarBean.DataBean bean : mListAdapter.getListData()) {
                bean.setCheck(isCheck);
            }
            mListAdapter.notifyDataSetChanged();
            mListAdapter.sumAllPrice();
        }
    }

    @OnClick(R.id.tv_commit)
    public void onClickCommit() {
        // The total is parsed back from the label text, so a zero or negative value is treated as
        // nothing selected.
        Double money = StringUtil.forMateTwoPoint(tvAllPrice.getText().toString());
        if (money <= 0) {
            showToast("请选择商品");
            return;
        }

        ArrayList<ShopCarBean.DataBean> list = mListAdapter.getListData();
        ArrayList<OrderGenerateBean1> tempList = new ArrayList<>();
        // The VIP flag picks the VIP or regular price column in every tier below.
        boolean isVip = UserInfoManger.getUserInfo(getContext()).getCustomer().isIsVip();
        for (ShopCarBean.DataBean bean : list) {
            if (bean.isCheck()) {
                OrderGenerateBean1 bean1 = new OrderGenerateBean1();
                bean1.setId(bean.getId());
                bean1.setCount(bean.getCount());
                if (!TextUtils.isEmpty(bean.getCount())) {
                    // Tier example with small_section 10 and big_section 50: count 5 or 10 uses
                    // the small price, 11 to 50 the middle price, 60 the big price. A count of 0
                    // or below, or an empty count, leaves the price unset.
                    int num = StringUtil.StringToInteger(bean.getCount());
                    if (num >= 1 && num <= bean.getSmall_section()) {
                        if (isVip) {
                            bean1.setPrice("" + bean.getSmall_vip_price());
                        } else {
                            bean1.setPrice("" + bean.getSmall_ural_price());
                        }
                    } else if (num > bean.getSmall_section() && num <= bean.getBig_section()) {
                        if (isVip) {
                            bean1.setPrice("" + bean.getMidlle_vip_price());
                        } else {
                            bean1.setPrice("" + bean.getMidlle_ural_price());
                        }
                    } else if (num > bean.getBig_section()) {
                        if (isVip) {
                            bean1.setPrice("" + bean.getBig_vip_price());
                        } else {
                            bean1.setPrice("" + bean.getBig_ural_price());
                        }
                    }
                }


                // Only checked items become order lines. Name, spec and image are copied as they
                // are.
                bean1.setName(bean.getName());
                bean1.setCp_norms(bean.getCp_norms());
                bean1.setImg(bean.getImg());
                tempList.add(bean1);
            }
        }
        // Nothing is posted or opened unless at least one item was checked.
        if (tempList.size() > 0) {
            OrderGenerateBean2 resultBean = new OrderGenerateBean2();
            resultBean.setCustomerId("" + UserInfoManger.getUserInfo(getContext()).getCustomer().getId());
            // The order total is the label's value, not a sum computed from the lines in tempList.
            resultBean.setTotalMoney("" + money);
            // The order lines travel as a single JSON string field.
            resultBean.setJsonStr(JSONObject.toJSONString(tempList));
            // Posted sticky before the activity opens, so the activity can still receive it when
            // it registers later.
            EventBus.getDefault().postSticky(resultBean);
            openActivity(GoodsBuySureActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopAllPriceEvent event) {
        if (event != null) {
            // The event's price is formatted to two decimal places before display.
            tvAllPrice.setText("" + StringUtil.forMateTwoPoint(event.getPrice()));
        }
    }


    @Override
    public void finishBack() {
        super.finishBack();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void dataBack(String result, int order) {
        super.dataBack(result, order);
        if (TextUtils.isEmpty(result)) {
            return;
        }
        switch (order) {
            case 1:
                // The reply can arrive after unbind has set the views to null; onResume asks again.
                if (!StringUtil.isJson(result) || lvShopCar == null) {
                    return;
                }
                ShopCarBean bean = JSONObject.parseObject(result, ShopCarBean.class);
                // An empty or missing cart clears the adapter, hides the list and shows the error
                // layout.
                if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {
                    mListAdapter.setListData(new ArrayList<ShopCarBean.DataBean>());
                  lvShopCar.setVisibility(View.GONE);
                  linError.setVisibility(View.VISIBLE);
                } else {
                  lvShopCar.setVisibility(View.VISIBLE);
                  linError.setVisibility(View.GONE);
                  mListAdapter.setListData(bean.getData());
                    mListAdapter.notifyDataSetChanged();
                }
                // If the box was checked, unchecking it fires onCheckChange(false), which clears
                // the checks on the newly loaded items. The total label is then emptied until the
                // next price event.
                checkbox.setChecked(false);
                tvAllPrice.setText("");
                break;
            case 2:
                showToast("删除成功");
                // After a delete, the cart is reloaded so the list matches the server.
                requestShopCarList();
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the code 1 branch in dataBack checks for.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
