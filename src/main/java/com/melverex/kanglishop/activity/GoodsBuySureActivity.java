/*
 * Order confirmation: the OrderGenerateBean2 arrives as a sticky EventBus event delivered at
 * registration, fills the list with one line per item parsed from its jsonStr, and shows its
 * total. Submit sends customerId, totalMoney and jsonStr unchanged to generateOrder. A JSON answer
 * with a data object is posted to subscribers as the new order and the screen closes; one without
 * data shows the server's msg instead.
 */
package com.melverex.kanglishop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.bean.order.OrderGenerateBean1;
import com.melverex.kanglishop.bean.order.OrderGenerateBean2;
import com.melverex.kanglishop.bean.order.OrderShopBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Confirms the sticky OrderGenerateBean2: shows its lines and total, and submit generates the
 * order, posts it as an OrderShopBean.DataBean and closes the screen.
 */
public class GoodsBuySureActivity extends BaseActivity {
    private OrderGenerateBean2 mOrder;
    private ArrayAdapter<String> mLineAdapter;
    private TextView mTvAllPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_buy_sure);
        initTitleBar("确认订单");
        // Holds display strings only; the parsed items are not kept, so submit resends the raw
        // jsonStr.
        mLineAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_goods)).setAdapter(mLineAdapter);
        mTvAllPrice = findViewById(R.id.tv_all_price);
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Registered after the views exist because the sticky order is delivered during register,
        // and onEvent writes to mLineAdapter and mTvAllPrice.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OrderGenerateBean2 order) {
        mOrder = order;
        // Cleared first so a later sticky order replaces the lines instead of adding to them.
        mLineAdapter.clear();
        for (OrderGenerateBean1 line : JSONObject.parseArray(order.getJsonStr(), OrderGenerateBean1.class)) {
            // Example: name A, spec 500g, price 12.5 and count 2 give the line "A 500g   ¥12.5 ×
            // 2".
            mLineAdapter.add(line.getName() + " " + line.getCp_norms() + "   ¥" + line.getPrice() + " × " + line.getCount());
        }
        mTvAllPrice.setText("¥" + order.getTotalMoney());
    }

    private void submit() {
        // Nothing can be submitted until a sticky order has arrived.
        if (mOrder == null) {
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", mOrder.getCustomerId());
        paramsMap.put("totalMoney", mOrder.getTotalMoney());
        paramsMap.put("jsonStr", mOrder.getJsonStr());
        showLoading();
        // Request code 1 is the only one this screen sends, so dataBack does not check the code.
        HttpRequest.getInstance(this).generateOrder(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String result, int order) {
        super.dataBack(result, order);
        // An answer that is not JSON ends here without any message.
        if (!StringUtil.isJson(result)) {
            return;
        }
        JSONObject answer = JSONObject.parseObject(result);
        OrderShopBean.DataBean newOrder = answer.getObject("data", OrderShopBean.DataBean.class);
        // A missing data field counts as failure, and the server's msg is shown.
        if (newOrder == null) {
            showToast(answer.getString("msg"));
            return;
        }
        // A plain post, not sticky, so only subscribers registered right now receive the new
        // order.
        EventBus.getDefault().post(newOrder);
        showToast("下单成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so the destroyed screen stops receiving order events.
        EventBus.getDefault().unregister(this);
    }
}
