/*
 * Fills TypeFragment's fields from its layout and routes taps on the search text to onClickSearch
 * through a debouncing listener. unbind nulls the fields and detaches that listener.
 */
package com.melverex.kanglishop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;
import com.youth.banner.Banner;

/**
 * Binds TypeFragment's views and its search click.
 */
public class TypeFragment_ViewBinding implements Unbinder {
  private TypeFragment target;

  private View tvSearchView;

  @UiThread
  public TypeFragment_ViewBinding(final TypeFragment target, View source) {
    this.target = target;

    View view;
    // This is the only lookup that also gets a listener, so its view is kept in tvSearchView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClickSearch'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", ListView.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.tvDataError = Utils.findRequiredViewAsType(source, R.id.tv_data_error, "field 'tvDataError'", TextView.class);
    // The banner field comes from id im_type_banner, and a layout without that id makes the lookup
    // throw.
    target.banner = Utils.findRequiredViewAsType(source, R.id.im_type_banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeFragment target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.lvType = null;
    target.linError = null;
    target.tvDataError = null;
    target.banner = null;

    // Detached after the fields are cleared, through the view kept in the constructor.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
