/*
 * Builds one list row per second-level type group, titled with the group name, whose embedded grid
 * is filled by a TypeListAdapter holding that group's third-level types. A tap in the grid hands
 * the tapped third-level bean back to the owning TypeFragment, so the fragment decides what the
 * tap opens.
 */
package com.melverex.kanglishop.adapter.type;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.BaseListAdapter;
import com.melverex.kanglishop.bean.type.ProductTypeBean;
import com.melverex.kanglishop.fragment.TypeFragment;
import com.melverex.kanglishop.view.NotScrollGridView;

/**
 * One row per second-level group: its name over a grid of its third-level types, whose taps go to
 * TypeFragment.onGridItemClick.
 */
public class TypeGroupAdapter extends BaseListAdapter<ProductTypeBean.DataBean.ChidlrenTypeBeanX> {
    private final TypeFragment mFragment;

    public TypeGroupAdapter(TypeFragment fragment) {
        // The context is read once here, so the fragment must already be attached when this
        // adapter is made.
        super(fragment.getContext());
        mFragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : mInflater.inflate(R.layout.item_type_group, parent, false);
        ProductTypeBean.DataBean.ChidlrenTypeBeanX group = getItem(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(group.getName());
        NotScrollGridView gridType = view.findViewById(R.id.grid_type);
        // A new child adapter is built on every getView, even for a recycled row, so the grid
        // always shows this position's group and not the one the recycled row last held.
        final TypeListAdapter typeAdapter = new TypeListAdapter(mContext);
        typeAdapter.setListData(group.getChidlrenType());
        gridType.setAdapter(typeAdapter);
        gridType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                mFragment.onGridItemClick(typeAdapter.getItem(pos));
            }
        });
        return view;
    }
}
