/*
 * Goods detail screen: it adds a ShopClassShopFragment, requests goodsDetail for the id in the
 * shop_msg_datail_id extra, and posts the answer's data as a sticky event for the fragment. The
 * buy button is handled by the fragment. Add to cart reads the fragment's chosen count and spec,
 * checks them, and sends addShopCar with the same goods id and the stored customer id. Answers are
 * routed by request code: 1 for the detail, 2 for the cart.
 */
package com.melverex.kanglishop.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.bean.shop.GoodsDetailBean;
import com.melverex.kanglishop.fragment.ShopClassShopFragment;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Goods detail: loads the goods of shop_msg_datail_id, posts it sticky for ShopClassShopFragment,
 * and offers buy and add to cart with the count and spec chosen there.
 */
public class ShopMsgActivity extends BaseActivity {
    /**
     * Both click handlers read the user's choices from this fragment, so it is added before either
     * button gets a listener.
     */
    private ShopClassShopFragment mShopFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_msg);
        initTitleBar("商品详情");
        // The detail of the goods shown before must not reach this screen's fragment.
        EventBus.getDefault().removeStickyEvent(GoodsDetailBean.DataBean.class);
        mShopFragment = new ShopClassShopFragment();
        // commit runs asynchronously, so the fragment may attach after the request below is sent;
        // the sticky post keeps the detail available for a later subscriber.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mShopFragment).commit();
        findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShopFragment.onClickBuy();
            }
        });
        findViewById(R.id.tv_add_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addShopCar();
            }
        });
        HashMap<String, String> paramsMap = new HashMap<>();
        // The same extra is read again in addShopCar as goodsId.
        paramsMap.put("id", getIntent().getStringExtra("shop_msg_datail_id"));
        showLoading();
        // Request code 1 marks the detail request in dataBack.
        HttpRequest.getInstance(this).goodsDetail(this, paramsMap, 1);
    }

    private void addShopCar() {
        String count = mShopFragment.getCurCount();
        // Empty text, or a parsed count of 0 or below, is rejected before any request is sent.
        if (TextUtils.isEmpty(count) || StringUtil.StringToInteger(count) <= 0) {
            showToast("请输入购买数量");
            return;
        }
        // The count is checked first, so its message is the one shown when both the count and the
        // spec are missing.
        if (TextUtils.isEmpty(mShopFragment.getCurCpNorms())) {
            showToast("请选择产品规格");
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("goodsId", getIntent().getStringExtra("shop_msg_datail_id"));
        paramsMap.put("count", count);
        paramsMap.put("cp_norms", mShopFragment.getCurCpNorms());
        // Appending "" turns the id into a string whatever its type.
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        showLoading();
        // Code 2 leads dataBack to the success toast.
        HttpRequest.getInstance(this).addShopCar(this, paramsMap, 2);
    }

    @Override
    public void dataBack(String result, int order) {
        super.dataBack(result, order);
        if (!StringUtil.isJson(result)) {
            return;
        }
        // Any code other than 1 is taken as the cart request; for it, only the JSON check runs
        // before the success toast.
        if (order == 1) {
            GoodsDetailBean bean = JSONObject.parseObject(result, GoodsDetailBean.class);
            // With no data nothing is posted, so nothing reaches the fragment.
            if (bean.getData() != null) {
                EventBus.getDefault().postSticky(bean.getData());
            }
        } else {
            showToast("添加成功");
        }
    }
}
