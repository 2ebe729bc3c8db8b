/*
 * Goods grid adapter whose rows come from BaseListAdapter.goodsView, using each item's name,
 * getSmallPrice and image. The hosting context decides the cart button: inside
 * ShopClassByHomeActivity a tap passes the row's item to onClickAddCar, and anywhere else the
 * button is hidden.
 */
package com.melverex.kanglishop.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.ShopClassByHomeActivity;
import com.melverex.kanglishop.adapter.BaseListAdapter;
import com.melverex.kanglishop.bean.home.ShopClassByHomeBean;

/**
 * Goods rows of the home tab and of ShopClassByHomeActivity; only the latter shows the cart button.
 */
public class GoodsByHomeGridAdapter extends BaseListAdapter<ShopClassByHomeBean.DataBean.ListBean> {

    public GoodsByHomeGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final so the click listener captures this row's item and not whatever a recycled view
        // shows later.
        final ShopClassByHomeBean.DataBean.ListBean bean = getItem(position);
        View view = goodsView(convertView, parent, bean.getName(), bean.getSmallPrice(), bean.getImg());
        View addCar = view.findViewById(R.id.btn_add_car);
        // Tested for every row, though the context never changes for one adapter instance.
        if (mContext instanceof ShopClassByHomeActivity) {
            addCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ShopClassByHomeActivity) mContext).onClickAddCar(bean);
                }
            });
        } else {
            // Every row of an adapter hosted elsewhere hides the button, so recycled rows never
            // need it shown again.
            addCar.setVisibility(View.GONE);
        }
        return view;
    }
}
