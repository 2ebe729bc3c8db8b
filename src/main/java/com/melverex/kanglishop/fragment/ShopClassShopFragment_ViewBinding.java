/*
 * Connects ShopClassShopFragment's fields to views found by id in the given root, and sends taps
 * on the reduce and add views to the fragment's onClick. The constructor looks up, casts and
 * assigns each view, and keeps the two clickable views so that unbind can remove their listeners.
 * unbind nulls every field and detaches the listeners; it may run only once per binding.
 */
package com.melverex.kanglishop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopClassShopFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; a null value marks the bindings as already cleared.
   */
  private ShopClassShopFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View tvReduceView;

  private View tvAddView;

  @UiThread
  public ShopClassShopFragment_ViewBinding(final ShopClassShopFragment target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of another type makes the lookup fail, and the quoted text names
    // the field in that error.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopStockBlue = Utils.findRequiredViewAsType(source, R.id.tv_shop_stock_blue, "field 'tvShopStockBlue'", TextView.class);
    target.tvShopSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_sale_num, "field 'tvShopSaleNum'", TextView.class);
    target.tvExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'tvExpressPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.idTagFlowSize = Utils.findRequiredViewAsType(source, R.id.id_tag_flow_size, "field 'idTagFlowSize'", TagFlowLayout.class);
    target.tvShopStockGray = Utils.findRequiredViewAsType(source, R.id.tv_shop_stock_gray, "field 'tvShopStockGray'", TextView.class);
    // The view is first found as a plain View so the same reference can both receive the listener
    // and be cast into the field.
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onClick'");
    target.tvReduce = Utils.castView(view, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    tvReduceView = view;
    // The debouncing listener drops a tap that comes before the previous one has been handled, so
    // a fast double tap changes the count only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The add button uses the same debouncing and sends its taps to the same onClick, which tells
    // the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollViewRoot = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollViewRoot'", ScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvShopOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_old_price, "field 'tvShopOldPrice'", TextView.class);
    target.tvPriceOne = Utils.findRequiredViewAsType(source, R.id.tv_price_one, "field 'tvPriceOne'", TextView.class);
    target.tvPriceTwo = Utils.findRequiredViewAsType(source, R.id.tv_price_two, "field 'tvPriceTwo'", TextView.class);
    target.tvPriceThree = Utils.findRequiredViewAsType(source, R.id.tv_price_three, "field 'tvPriceThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassShopFragment target = this.target;
    // A second unbind throws instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call sees the bindings as cleared.
    this.target = null;

    target.tvShopName = null;
    target.tvShopStockBlue = null;
    target.tvShopSaleNum = null;
    target.tvExpressPrice = null;
    target.tvDiscount = null;
    target.idTagFlowSize = null;
    target.tvShopStockGray = null;
    target.tvReduce = null;
    target.edtNum = null;
    target.tvAdd = null;
    target.scrollViewRoot = null;
    target.banner = null;
    target.tvShopOldPrice = null;
    target.tvPriceOne = null;
    target.tvPriceTwo = null;
    target.tvPriceThree = null;

    // The listeners capture the fragment, so removing them stops these views from keeping it
    // reachable.
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
