/*
 * Fills each entry view with a MyGridBean's icon and title, and getImgUrl is used as a drawable
 * resource id, not a URL.
 */
package com.melverex.kanglishop.adapter.my;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.BaseListAdapter;
import com.melverex.kanglishop.bean.my.MyGridBean;

/**
 * The Me tab's entries: icon and title.
 */
public class MyGridAdapter extends BaseListAdapter<MyGridBean> {

    public MyGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates item_icon_text only when no recycled view is offered; both fields are set every
        // time so a reused view shows the right entry.
        View view = convertView != null ? convertView : mInflater.inflate(R.layout.item_icon_text, parent, false);
        ((ImageView) view.findViewById(R.id.im_icon)).setImageResource(getItem(position).getImgUrl());
        ((TextView) view.findViewById(R.id.tv_title)).setText(getItem(position).getTitle());
        return view;
    }
}
