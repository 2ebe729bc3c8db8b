/*
 * Connects ShopClassByHomeActivity's views and handlers: the constructor looks up each required
 * view in source, casts it into the target's field and installs listeners, and unbind clears all
 * of them again. The back button calls onClickBack, the three sort and filter texts share one
 * listener that calls onClick with the tapped view, and grid item taps call onItemClick with the
 * position. The constructor must run after the activity's content view is set, and unbind may run
 * only once.
 */
package com.melverex.kanglishop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views and click handlers of ShopClassByHomeActivity into its package-visible fields.
 */
public class ShopClassByHomeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second unbind detect the repeat and throw.
   */
  private ShopClassByHomeActivity target;

  /**
   * Views that received listeners, kept so unbind can detach the listeners after the target's
   * fields are cleared.
   */
  private View viewBtnBack;
  private View viewTvTotalSort;
  private View viewTvClassify;
  private View viewTvSaleLevel;
  private View viewGridGoods;

  @UiThread
  public ShopClassByHomeActivity_ViewBinding(ShopClassByHomeActivity target) {
    // Searches from the window's decor view, which contains everything in the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopClassByHomeActivity_ViewBinding(final ShopClassByHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when R.id.btn_back is absent, and the description naming the field
    // and the method goes into the message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    // castView throws if the found view is not a Button.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs a posted reset,
    // so a quick double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    // One listener shared by tvTotalSort, tvClassify and tvSaleLevel; the target's onClick gets
    // the tapped view and has to tell the three apart itself, for example by id.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.tv_total_sort, "field 'tvTotalSort' and method 'onClick'");
    target.tvTotalSort = Utils.castView(view, R.id.tv_total_sort, "field 'tvTotalSort'", TextView.class);
    viewTvTotalSort = view;
    view.setOnClickListener(onClick);
    target.imArrowsTotal = Utils.findRequiredViewAsType(source, R.id.im_arrows_total, "field 'imArrowsTotal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tvClassify' and method 'onClick'");
    target.tvClassify = Utils.castView(view, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    viewTvClassify = view;
    view.setOnClickListener(onClick);
    target.imArrowsType = Utils.findRequiredViewAsType(source, R.id.im_arrows_type, "field 'imArrowsType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sale_level, "field 'tvSaleLevel' and method 'onClick'");
    target.tvSaleLevel = Utils.castView(view, R.id.tv_sale_level, "field 'tvSaleLevel'", TextView.class);
    viewTvSaleLevel = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.grid_goods, "field 'gridGoods' and method 'onItemClick'");
    target.gridGoods = Utils.castView(view, R.id.grid_goods, "field 'gridGoods'", GridView.class);
    viewGridGoods = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the parent, the row view and the row id are dropped.
        target.onItemClick(p2);
      }
    });
    target.tvDataError = Utils.findRequiredViewAsType(source, R.id.tv_data_error, "field 'tvDataError'", TextView.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassByHomeActivity target = this.target;
    // A second unbind fails here instead of running into the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call is caught by the check above.
    this.target = null;

    // Dropping the field references means the activity no longer holds views after unbinding.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.rlTitleLay = null;
    target.tvTotalSort = null;
    target.imArrowsTotal = null;
    target.tvClassify = null;
    target.imArrowsType = null;
    target.tvSaleLevel = null;
    target.gridGoods = null;
    target.tvDataError = null;
    target.linError = null;
    target.refreshLayout = null;

    // Detaching the listeners removes the views' references back to the target through the
    // anonymous classes.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvTotalSort.setOnClickListener(null);
    viewTvTotalSort = null;
    viewTvClassify.setOnClickListener(null);
    viewTvClassify = null;
    viewTvSaleLevel.setOnClickListener(null);
    viewTvSaleLevel = null;
    ((AdapterView<?>) viewGridGoods).setOnItemClickListener(null);
    viewGridGoods = null;
  }
}
