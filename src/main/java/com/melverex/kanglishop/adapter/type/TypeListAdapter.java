/*
 * Fills the grid cells inside one TypeGroupAdapter row, one cell per third-level type, with its
 * image and name.
 */
package com.melverex.kanglishop.adapter.type;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.BaseListAdapter;
import com.melverex.kanglishop.bean.type.ProductTypeBean;

/**
 * The third-level types of one group: image and name.
 */
public class TypeListAdapter extends BaseListAdapter<ProductTypeBean.DataBean.ChidlrenTypeBeanX.ChidlrenTypeBean> {

    public TypeListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; both its image and its name are set again below for
        // this position.
        View view = convertView != null ? convertView : mInflater.inflate(R.layout.item_icon_text, parent, false);
        // loadImage is inherited from BaseListAdapter and gets the bean's img value unchanged.
        loadImage(getItem(position).getImg(), (ImageView) view.findViewById(R.id.im_icon));
        ((TextView) view.findViewById(R.id.tv_title)).setText(getItem(position).getName());
        return view;
    }
}
