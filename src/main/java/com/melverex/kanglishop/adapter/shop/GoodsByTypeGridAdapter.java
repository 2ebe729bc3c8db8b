/*
 * Goods grid for ShopClassByTypeActivity, built from BaseListAdapter.goodsView; unlike the home
 * variant, every row shows its cart button, which passes that row's goods item to the activity's
 * onClickAddCar.
 */
package com.melverex.kanglishop.adapter.shop;

import android.view.View;
import android.view.ViewGroup;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.ShopClassByTypeActivity;
import com.melverex.kanglishop.adapter.BaseListAdapter;
import com.melverex.kanglishop.bean.home.ShopClassByTypeBean;

public class GoodsByTypeGridAdapter extends BaseListAdapter<ShopClassByTypeBean.DataBean.GoodsListBean> {
    /**
     * Typed reference to the host so the click handler can call onClickAddCar without a cast.
     */
    private final ShopClassByTypeActivity mActivity;

    public GoodsByTypeGridAdapter(ShopClassByTypeActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ShopClassByTypeBean.DataBean.GoodsListBean bean = getItem(position);
        View view = goodsView(convertView, parent, bean.getName(), bean.getSmallPrice(), bean.getImg());
        // A new listener replaces the old one on each bind, so a recycled row always adds its
        // current item.
        view.findViewById(R.id.btn_add_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onClickAddCar(bean);
            }
        });
        return view;
    }
}
