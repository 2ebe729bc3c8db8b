/*
 * Checks the screen opened from the home tab's center images, which lists the goods of one code
 * page by page with sort tabs. open logs in, clicks the given center image and returns the started
 * screen, keeping main for later tab checks. pull reads a SmartRefreshLayout listener field by
 * name, calls it as a pull down or pull up would, then drains the looper.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.activity.ShopClassByHomeActivity;
import com.melverex.kanglishop.activity.ShopMsgActivity;
import com.melverex.kanglishop.bean.home.ShopClassByHomeBean;
import com.melverex.kanglishop.fragment.HomeFragment;
import com.melverex.kanglishop.fragment.ShopCarFragment;
import com.melverex.kanglishop.net.BaseUrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ShopClassByHomeTest extends AppTestCase {
    private MainActivity main;

    private ShopClassByHomeActivity open(int centerImage) {
        main = login("13800000001");
        click(tab(main, 0, HomeFragment.class).getView().findViewById(centerImage));
        return next(ShopClassByHomeActivity.class);
    }

    private static void pull(ShopClassByHomeActivity activity, String listener) {
        SmartRefreshLayout layout = activity.findViewById(R.id.refreshLayout);
        Object pulled = ReflectionHelpers.getField(layout, listener);
        // Anything that is not a refresh listener is treated as a load-more listener.
        if (pulled instanceof OnRefreshListener) {
            ((OnRefreshListener) pulled).onRefresh(layout);
        } else {
            ((OnLoadmoreListener) pulled).onLoadmore(layout);
        }
        idle();
    }

    private static String first(GridView grid) {
        return ((ShopClassByHomeBean.DataBean.ListBean) grid.getAdapter().getItem(0)).getName();
    }

    @Test
    public void pagesThroughTheGoodsOfTheCode() {
        ShopClassByHomeActivity activity = open(R.id.iv_home_center_img1);
        GridView grid = activity.findViewById(R.id.grid_goods);
        assertEquals("日用百货", text(activity, R.id.tv_title));
        assertEquals(10, grid.getCount());
        // BASE_URL is a static field every request uses, so it is changed for this one load-more
        // only and restored straight after; leaving it changed would break the later steps and
        // other tests.
        BaseUrl.BASE_URL = server.baseUrl() + "down/";
        pull(activity, "mLoadmoreListener");
        BaseUrl.BASE_URL = server.baseUrl();
        // This load-more still brings the 2-goods second page, so the load against the changed URL
        // did not move the page.
        pull(activity, "mLoadmoreListener");
        assertEquals(2, grid.getCount());
        // There is no third page, so load-more only toasts that this is the last page.
        pull(activity, "mLoadmoreListener");
        assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
        // Pull down goes back to the 10 goods of the first page; pulling down again on the first
        // page only toasts.
        pull(activity, "mRefreshListener");
        assertEquals(10, grid.getCount());
        pull(activity, "mRefreshListener");
        assertEquals("已是第一页", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sortTabsRerequestAndClassifyGoesHome() {
        ShopClassByHomeActivity activity = open(R.id.iv_home_center_img1);
        GridView grid = activity.findViewById(R.id.grid_goods);
        // Each sort tab requests again, changing which goods head the grid.
        click(activity.findViewById(R.id.tv_total_sort));
        assertEquals("沐浴露", first(grid));
        click(activity.findViewById(R.id.tv_sale_level));
        assertEquals("洗发水", first(grid));
        // Paging keeps the chosen sort: the second sales page starts with another name, and
        // pulling down returns to the first sales page.
        pull(activity, "mLoadmoreListener");
        assertEquals("毛巾", first(grid));
        pull(activity, "mRefreshListener");
        assertEquals("洗发水", first(grid));
        pull(activity, "mLoadmoreListener");
        // Switching sort after paging shows the first page of the new order.
        click(activity.findViewById(R.id.tv_total_sort));
        assertEquals("沐浴露", first(grid));
        click(activity.findViewById(R.id.tv_classify));
        // The classify tab finishes this screen and switches the main pager to the category tab.
        assertTrue(activity.isFinishing());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_page)).getCurrentItem());
    }

    @Test
    public void codeWithoutGoodsShowsTheErrorView() {
        // The third center image's code has no goods, so the error view shows and the refresh
        // layout is gone.
        ShopClassByHomeActivity activity = open(R.id.iv_home_center_img3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_error).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void itemOpensTheDetailAndItsCartButtonAddsOne() {
        ShopClassByHomeActivity activity = open(R.id.iv_home_center_img1);
        GridView grid = activity.findViewById(R.id.grid_goods);
        // Position 2 carries goods id 3 in the detail extra.
        grid.performItemClick(null, 2, 0);
        assertEquals("3", next(ShopMsgActivity.class).getIntent().getStringExtra("shop_msg_datail_id"));
        // The add button in a freshly inflated row adds that goods to a cart that starts empty
        // here, so the cart tab then shows exactly one row.
        click(grid.getAdapter().getView(2, null, grid).findViewById(R.id.btn_add_car));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        ListView cart = tab(main, 2, ShopCarFragment.class).getView().findViewById(R.id.lv_shop_car);
        assertEquals(1, cart.getCount());
        assertEquals("肥皂", text(cart.getAdapter().getView(0, null, cart), R.id.tv_goods_name));
    }
}
