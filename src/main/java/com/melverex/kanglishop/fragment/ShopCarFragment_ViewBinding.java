/*
 * Wires ShopCarFragment to its layout: seven views go into fields, and two of them, the select-all
 * box and the commit text, also get listeners that call back into the fragment. Those two views
 * are kept here so unbind can detach their listeners after nulling the fragment's fields.
 */
package com.melverex.kanglishop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.view.swipe.SwipeListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ShopCarFragment's views, the select-all box and the commit click.
 */
public class ShopCarFragment_ViewBinding implements Unbinder {
  private ShopCarFragment target;

  /**
   * Held apart from the fragment's fields, because unbind nulls those before it removes the
   * listeners.
   */
  private View checkboxView;
  private View tvCommitView;

  @UiThread
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    target.lvShopCar = Utils.findRequiredViewAsType(source, R.id.lv_shop_car, "field 'lvShopCar'", SwipeListView.class);
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onCheckChange'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    checkboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Every check change reaches onCheckChange with the new state, including one made through
      // setChecked.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p1);
      }
    });
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClickCommit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread, so a quick double tap commits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit();
      }
    });
    target.tvDataError = Utils.findRequiredViewAsType(source, R.id.tv_data_error, "field 'tvDataError'", TextView.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarFragment target = this.target;
    // A second call throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvShopCar = null;
    target.checkbox = null;
    target.tvAllPrice = null;
    target.refreshLayout = null;
    target.tvCommit = null;
    target.tvDataError = null;
    target.linError = null;

    ((CompoundButton) checkboxView).setOnCheckedChangeListener(null);
    checkboxView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
