/*
 * Binds a MyFragment's view fields and click handlers to views found in a source view tree, and
 * undoes that binding in unbind. The constructor looks up each view by id and casts it into the
 * fragment's fields. Views that get a listener are also kept in this object's own fields so unbind
 * can detach those listeners later. Clicks pass through DebouncingOnClickListener, and list item
 * clicks hand only the position to the fragment. unbind clears everything once, and a second call
 * throws.
 */
package com.melverex.kanglishop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.view.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null and uses that null as its "already unbound"
   * marker.
   */
  private MyFragment target;

  /**
   * Kept only so unbind can remove the listener set on each view. Views that only fill a field and
   * get no listener are not stored here.
   */
  private View imSettingView;
  private View gridViewView;
  private View linBalanceView;
  private View linCouponView;
  private View linCollectionView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.imUserPhoto = Utils.findRequiredViewAsType(source, R.id.im_user_photo, "field 'imUserPhoto'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    View view;
    // The description string names the field and method for ButterKnife's error message if the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.im_setting, "field 'imSetting' and method 'onClickSetting'");
    // Checks that the found view is an ImageView before storing it in the fragment's field.
    target.imSetting = Utils.castView(view, R.id.im_setting, "field 'imSetting'", ImageView.class);
    imSettingView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before forwarding to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grid_view, "field 'gridView' and method 'onGridItemClick'");
    // The view with id grid_view is cast to ListView, so the layout must hold a ListView under
    // that id.
    target.gridView = Utils.castView(view, R.id.grid_view, "field 'gridView'", ListView.class);
    gridViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on. The clicked row view and row id are dropped.
        target.onGridItemClick(p2);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This view has no field in the fragment, only a click method, so it is found purely to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.lin_balance, "method 'onClickBalance'");
    linBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBalance();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_coupon, "method 'onClickCoupon'");
    linCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_collection, "method 'onClickCollection'");
    linCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the fragment to a local and nulls the field before clearing anything, so a second
    // unbind call hits the null check and throws.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imUserPhoto = null;
    target.tvUserName = null;
    target.tvLevel = null;
    target.imSetting = null;
    target.tvBalance = null;
    target.tvCoupon = null;
    target.tvCollection = null;
    target.gridView = null;
    target.refreshLayout = null;

    // Each anonymous listener captures the fragment, so removing it stops the views from holding
    // the fragment after unbind.
    imSettingView.setOnClickListener(null);
    imSettingView = null;
    ((AdapterView<?>) gridViewView).setOnItemClickListener(null);
    gridViewView = null;
    linBalanceView.setOnClickListener(null);
    linBalanceView = null;
    linCouponView.setOnClickListener(null);
    linCouponView = null;
    linCollectionView.setOnClickListener(null);
    linCollectionView = null;
  }
}
