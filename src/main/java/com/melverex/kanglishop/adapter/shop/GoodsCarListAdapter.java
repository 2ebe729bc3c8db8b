/*
 * Cart list adapter for ShopCarFragment: each row binds one cart item, and its check box, plus and
 * minus buttons and delete button act on the item and the fragment. Unit prices come from a
 * three-tier table chosen by the item's count and by the user's VIP flag, which is read once at
 * construction. Every check change and every count change recomputes the total of the checked rows
 * and posts it, while deletion is handed to the fragment.
 */
package com.melverex.kanglishop.adapter.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.BaseListAdapter;
import com.melverex.kanglishop.bean.shop.ShopCarBean;
import com.melverex.kanglishop.eventbus.ShopAllPriceEvent;
import com.melverex.kanglishop.fragment.ShopCarFragment;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Cart rows: check box, image, name, spec, unit price, count with + and -, delete. Checks and
 * counts post the new total of the checked rows as a ShopAllPriceEvent.
 */
public class GoodsCarListAdapter extends BaseListAdapter<ShopCarBean.DataBean> {
    private final ShopCarFragment mFragment;
    /**
     * Read once when the adapter is built, so a VIP change during the adapter's life does not
     * reprice the rows.
     */
    private final boolean mIsVip;

    public GoodsCarListAdapter(ShopCarFragment fragment) {
        // fragment.getContext() has to be non-null here, so the adapter is created after the
        // fragment is attached.
        super(fragment.getContext());
        mFragment = fragment;
        mIsVip = UserInfoManger.getUserInfo(mContext).getCustomer().isIsVip();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : mInflater.inflate(R.layout.item_car, parent, false);
        final ShopCarBean.DataBean bean = getItem(position);
        CheckBox cbCheck = view.findViewById(R.id.cb_check);
        // The old listener is removed before setChecked so that restoring a recycled row's state
        // does not fire it, mark another item or repost the total.
        cbCheck.setOnCheckedChangeListener(null);
        // The check state lives on the item, not the view, so it survives scrolling.
        cbCheck.setChecked(bean.isCheck());
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bean.setCheck(isChecked);
                sumAllPrice();
            }
        });
        loadImage(StringUtil.stringToList(bean.getImg()).get(0), (ImageView) view.findViewById(R.id.im_goods));
        ((TextView) view.findViewById(R.id.tv_goods_name)).setText(bean.getName());
        ((TextView) view.findViewById(R.id.tv_norms)).setText(bean.getCp_norms());
        ((TextView) view.findViewById(R.id.tv_goods_price)).setText("¥" + getUnitPrice(bean));
        ((TextView) view.findViewById(R.id.tv_count)).setText(bean.getCount());
        view.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper limit here.
                changeCount(bean, 1, "add");
            }
        });
        view.findViewById(R.id.tv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 1, so this button never takes a count below 1; removing a row
                // goes through delete.
                if (StringUtil.StringToInteger(bean.getCount()) > 1) {
                    changeCount(bean, -1, "reduce");
                }
            }
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter does not remove the item itself; the fragment handles deletion.
                mFragment.deleteShopCarList(bean);
            }
        });
        return view;
    }

    private void changeCount(ShopCarBean.DataBean bean, int step, String type) {
        // Example: count "3" with step -1 becomes "2"; the item changes before the fragment is
        // told, so addOrReduce sees the new count.
        bean.setCount("" + (StringUtil.StringToInteger(bean.getCount()) + step));
        // type tells the fragment the direction, "add" or "reduce".
        mFragment.addOrReduce(bean, type);
        // Redraws so the count updates, and so does the unit price when the count crosses a
        // section.
        notifyDataSetChanged();
        // Recomputed after the change so the total uses the new count and tier.
        sumAllPrice();
    }

    /**
     * Posts the total of the checked rows, each at its unit price times its count.
     */
    public void sumAllPrice() {
        // Summed as a double and posted through string concatenation; for example, a checked row
        // at 12.5 × 2 and another at 3.0 × 1 post "28.0".
        double total = 0;
        for (ShopCarBean.DataBean bean : getListData()) {
            if (bean.isCheck()) {
                // Unchecked rows add nothing; with no row checked the posted price is "0.0".
                total += getUnitPrice(bean) * StringUtil.StringToInteger(bean.getCount());
            }
        }
        ShopAllPriceEvent event = new ShopAllPriceEvent();
        event.setPrice("" + total);
        // A plain post, not sticky, so only current subscribers get the total.
        EventBus.getDefault().post(event);
    }

    /**
     * The price tier of the row's count, as ShopCarFragment.onClickCommit chooses it: up to
     * small_section, up to big_section, above it; VIP or retail.
     */
    private double getUnitPrice(ShopCarBean.DataBean bean) {
        // Example with small_section 10 and big_section 50: counts 1 to 10 use the small price, 11
        // to 50 the middle one, and 51 and above the big one.
        int num = StringUtil.StringToInteger(bean.getCount());
        if (num >= 1 && num <= bean.getSmall_section()) {
            return mIsVip ? bean.getSmall_vip_price() : bean.getSmall_ural_price();
        } else if (num > bean.getSmall_section() && num <= bean.getBig_section()) {
            return mIsVip ? bean.getMidlle_vip_price() : bean.getMidlle_ural_price();
        } else if (num > bean.getBig_section()) {
            return mIsVip ? bean.getBig_vip_price() : bean.getBig_ural_price();
        }
        // A count below 1 matches no tier and is priced at 0, so it adds nothing to the total.
        return 0;
    }
}
