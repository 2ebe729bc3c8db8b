/*
 * Binds the home screen's views into the fields of a HomeFragment and routes their clicks and
 * list-item taps to its handler methods. The constructor must run once the layout exists: it looks
 * up each view by id, casts it to the field's type and attaches a listener that calls back into
 * the fragment. Each view that received a listener is also kept here, so that unbind can detach
 * every listener and null every field it set. After unbind the instance cannot be used again.
 */
package com.melverex.kanglishop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.view.NotScrollGridView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is nulled by unbind, so null here means the bindings were already
   * cleared.
   */
  private HomeFragment target;

  /**
   * These hold the views that got listeners, whether or not the fragment keeps a field for them.
   * They exist only so unbind can remove those listeners later.
   */
  private View tvSearchView;
  private View imMessageView;
  private View tvDiscountTicketView;
  private View gridviewNewView;
  private View ivHomeCenterImg1View;
  private View ivHomeCenterImg2View;
  private View ivHomeCenterImg3View;
  private View tvTotalSortView;
  private View tvClassifyView;
  private View tvSaleLevelView;
  private View gridGoodsView;
  private View linOpenMemberView;

  /**
   * Every lookup goes through ButterKnife's required-view helpers, which throw if an id is absent
   * from the source layout or the view is not of the expected class. A layout missing any of these
   * ids therefore fails here, not later on a click.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClickSearch'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap opens search once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_message, "field 'imMessage' and method 'onClickMessage'");
    target.imMessage = Utils.castView(view, R.id.im_message, "field 'imMessage'", ImageView.class);
    imMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMessage();
      }
    });
    // The banner only gets its field, with no listener, so it has no entry in the stored-view
    // fields and unbind only nulls its field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_discount_ticket, "field 'tvDiscountTicket' and method 'onClickDiscount'");
    target.tvDiscountTicket = Utils.castView(view, R.id.tv_discount_ticket, "field 'tvDiscountTicket'", TextView.class);
    tvDiscountTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDiscount();
      }
    });
    view = Utils.findRequiredView(source, R.id.gridview_new, "field 'gridviewNew' and method 'onItemClick'");
    target.gridviewNew = Utils.castView(view, R.id.gridview_new, "field 'gridviewNew'", NotScrollGridView.class);
    gridviewNewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_center_img1, "field 'ivHomeCenterImg1' and method 'onClickImg1'");
    target.ivHomeCenterImg1 = Utils.castView(view, R.id.iv_home_center_img1, "field 'ivHomeCenterImg1'", ImageView.class);
    ivHomeCenterImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImg1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_center_img2, "field 'ivHomeCenterImg2' and method 'onClickImg2'");
    target.ivHomeCenterImg2 = Utils.castView(view, R.id.iv_home_center_img2, "field 'ivHomeCenterImg2'", ImageView.class);
    ivHomeCenterImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImg2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_center_img3, "field 'ivHomeCenterImg3' and method 'onClickImg3'");
    target.ivHomeCenterImg3 = Utils.castView(view, R.id.iv_home_center_img3, "field 'ivHomeCenterImg3'", ImageView.class);
    ivHomeCenterImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImg3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total_sort, "field 'tvTotalSort' and method 'onClick'");
    target.tvTotalSort = Utils.castView(view, R.id.tv_total_sort, "field 'tvTotalSort'", TextView.class);
    tvTotalSortView = view;
    // The sort tab, the classify tab and the sales tab all call the single onClick(View) and pass
    // the clicked view. The fragment must tell them apart by that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imArrowsTotal = Utils.findRequiredViewAsType(source, R.id.im_arrows_total, "field 'imArrowsTotal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tvClassify' and method 'onClick'");
    target.tvClassify = Utils.castView(view, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    tvClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imArrowsType = Utils.findRequiredViewAsType(source, R.id.im_arrows_type, "field 'imArrowsType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sale_level, "field 'tvSaleLevel' and method 'onClick'");
    target.tvSaleLevel = Utils.castView(view, R.id.tv_sale_level, "field 'tvSaleLevel'", TextView.class);
    tvSaleLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_goods, "field 'gridGoods' and method 'onItemClickGoods'");
    target.gridGoods = Utils.castView(view, R.id.grid_goods, "field 'gridGoods'", ListView.class);
    gridGoodsView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClickGoods(p2);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.imSaleLevel = Utils.findRequiredViewAsType(source, R.id.im_sale_level, "field 'imSaleLevel'", ImageView.class);
    target.linThree = Utils.findRequiredViewAsType(source, R.id.lin_three, "field 'linThree'", LinearLayout.class);
    // This view has no fragment field, only a handler, so its stored view is the only reference
    // this class keeps to it.
    view = Utils.findRequiredView(source, R.id.lin_open_member, "method 'onClickMember'");
    linOpenMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMember();
      }
    });
  }

  /**
   * Clearing this.target before anything else makes a second call throw, not fail partway through
   * on already-nulled fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.imMessage = null;
    target.banner = null;
    target.tvDiscountTicket = null;
    target.gridviewNew = null;
    target.ivHomeCenterImg1 = null;
    target.ivHomeCenterImg2 = null;
    target.ivHomeCenterImg3 = null;
    target.tvTotalSort = null;
    target.imArrowsTotal = null;
    target.tvClassify = null;
    target.imArrowsType = null;
    target.tvSaleLevel = null;
    target.gridGoods = null;
    target.swipeRefresh = null;
    target.imSaleLevel = null;
    target.linThree = null;

    // The anonymous listeners capture the fragment. Removing them stops the retained views from
    // keeping the fragment reachable after the bindings are cleared.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imMessageView.setOnClickListener(null);
    imMessageView = null;
    tvDiscountTicketView.setOnClickListener(null);
    tvDiscountTicketView = null;
    ((AdapterView<?>) gridviewNewView).setOnItemClickListener(null);
    gridviewNewView = null;
    ivHomeCenterImg1View.setOnClickListener(null);
    ivHomeCenterImg1View = null;
    ivHomeCenterImg2View.setOnClickListener(null);
    ivHomeCenterImg2View = null;
    ivHomeCenterImg3View.setOnClickListener(null);
    ivHomeCenterImg3View = null;
    tvTotalSortView.setOnClickListener(null);
    tvTotalSortView = null;
    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
    tvSaleLevelView.setOnClickListener(null);
    tvSaleLevelView = null;
    ((AdapterView<?>) gridGoodsView).setOnItemClickListener(null);
    gridGoodsView = null;
    linOpenMemberView.setOnClickListener(null);
    linOpenMemberView = null;
  }
}
