/*
 * Keeps a filtered view of the latest sticky ArrayList of orders on the default EventBus. The
 * subscription lasts from onCreateView to onDestroyView, and each delivery rebuilds every row from
 * scratch.
 */
package com.melverex.kanglishop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.bean.order.OrderShopBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One tab of OrderFragment: the orders of the sticky list whose status is its use type (0 shows
 * them all), and a search box that asks OrderFragment for the orders whose number holds the text.
 */
public class OrderBranchFragment extends BaseFragment {
    /**
     * Labels indexed by order status, so every listed order's status must lie in 0 to 4.
     */
    private static final String[] STATUS = {"", "待付款", "待发货", "待收货", "待评价"};
    /**
     * Stays 0 when setUseType is never called, and 0 lets every order through.
     */
    private int mUseType;
    private ArrayAdapter<String> mAdapter;

    public void setUseType(int useType) {
        mUseType = useType;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_branch, container, false);
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        ((ListView) rootView.findViewById(R.id.lv_order)).setAdapter(mAdapter);
        final EditText edtSearch = rootView.findViewById(R.id.edt_search);
        // The click casts the parent to OrderFragment, so this fragment must be hosted as its
        // child; the 2 is forwarded unchanged.
        rootView.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OrderFragment) getParentFragment()).requestOrderList(edtSearch.getText().toString().trim(), 2);
            }
        });
        // The adapter must exist before this line. On the main thread, EventBus delivers the
        // current sticky list inside register, and onEvent would otherwise meet a null adapter.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ArrayList<OrderShopBean.DataBean> orderList) {
        // Clearing first makes each list replace the rows rather than extend them. For example,
        // with mUseType 2 and statuses 1, 2, 2, the tab ends with two rows of number, label and
        // ¥total.
        mAdapter.clear();
        for (OrderShopBean.DataBean bean : orderList) {
            if (mUseType == 0 || bean.getStatus() == mUseType) {
                mAdapter.add(bean.getNumber() + "   " + STATUS[bean.getStatus()] + "   ¥" + bean.getTotalMoney());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so a recreated view can register again without
        // EventBus rejecting a second subscription.
        EventBus.getDefault().unregister(this);
    }
}
