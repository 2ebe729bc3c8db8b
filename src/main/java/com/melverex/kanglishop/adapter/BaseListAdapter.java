/*
 * Shared base for the list and grid adapters: it holds the row data, answers count, item and id
 * from it, and gives subclasses a goods row builder and an image loader that prefixes paths with
 * BaseUrl.IMAGE_URL. Subclasses implement getView, and callers must call notifyDataSetChanged
 * after setListData for the view to redraw.
 */
package com.melverex.kanglishop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a copy of the list it is given.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected final LayoutInflater mInflater;
    /**
     * Replaced rather than edited in place by setListData, so changes to the caller's list do not
     * affect the rows.
     */
    private ArrayList<T> mListData = new ArrayList<>();

    public BaseListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setListData(List<T> listData) {
        // The copy separates the adapter's rows from the list the caller passed in.
        mListData = new ArrayList<>(listData);
    }

    /**
     * Returns the adapter's own list, not a copy, so changes to it change the rows;
     * GoodsCarListAdapter reads its totals from it.
     */
    public ArrayList<T> getListData() {
        return mListData;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public T getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not follow an item when the data changes.
        return position;
    }

    /**
     * A row of R.layout.item_goods showing the goods' first image, name and price.
     */
    protected View goodsView(View convertView, ViewGroup parent, String name, double price, String img) {
        // Reuses a recycled row when one is given; the name, price and image are all set again
        // below so nothing from the previous item remains.
        View view = convertView != null ? convertView : mInflater.inflate(R.layout.item_goods, parent, false);
        ((TextView) view.findViewById(R.id.tv_goods_name)).setText(name);
        ((TextView) view.findViewById(R.id.tv_goods_price)).setText("¥" + price);
        // Shows the first entry that StringUtil.stringToList yields for img, so goods with several
        // images show one here.
        loadImage(StringUtil.stringToList(img).get(0), (ImageView) view.findViewById(R.id.im_goods));
        return view;
    }

    protected void loadImage(String path, ImageView imageView) {
        // Paths are relative; the base URL is joined by plain concatenation.
        GlideUtils.LoadImage(mContext, BaseUrl.IMAGE_URL + path, imageView);
    }
}
