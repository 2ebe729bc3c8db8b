/*
 * Drives the home tab of a logged-in session against the stub server and checks what it shows and
 * where its controls lead. Each test logs in as the seeded first customer, takes the fragment at
 * pager index 0 and reads its views by id. firstGoods reads the name at adapter position 0, so the
 * sort checks compare only the head of the list.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.activity.MessageActivity;
import com.melverex.kanglishop.activity.SelectActivity;
import com.melverex.kanglishop.activity.ShopClassByHomeActivity;
import com.melverex.kanglishop.activity.ShopMsgActivity;
import com.melverex.kanglishop.activity.my.CouponActivity;
import com.melverex.kanglishop.activity.my.MemberApplyActivity;
import com.melverex.kanglishop.bean.home.ShopClassByHomeBean;
import com.melverex.kanglishop.fragment.HomeFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class HomeTest extends AppTestCase {

    /**
     * Casts the adapter item to the home goods bean, so it only fits lists filled from the home
     * data; an empty adapter has no position 0.
     */
    static String firstGoods(ListView list) {
        return ((ShopClassByHomeBean.DataBean.ListBean) list.getAdapter().getItem(0)).getName();
    }

    @Test
    public void homeDataFillsTheTabAndSortsTheGoods() {
        MainActivity main = login("13800000001");
        View home = tab(main, 0, HomeFragment.class).getView();
        // The banner, new-goods grid and goods list sizes are the counts the stub seed gives this
        // customer.
        assertEquals(3, ((Banner) home.findViewById(R.id.banner)).getAdapter().getCount());
        assertEquals(3, ((GridView) home.findViewById(R.id.gridview_new)).getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.lin_three).getVisibility());
        ListView goods = home.findViewById(R.id.grid_goods);
        assertEquals(14, goods.getCount());
        assertEquals("洗衣液", firstGoods(goods));
        // Each sort tab reorders the same ListView, so goods is reused without a new lookup; the
        // head name changes with each tab.
        click(home.findViewById(R.id.tv_total_sort));
        assertEquals("沐浴露", firstGoods(goods));
        click(home.findViewById(R.id.tv_sale_level));
        assertEquals("东北大米", firstGoods(goods));
        // The classify tab switches the main pager to index 1, the category tab.
        click(home.findViewById(R.id.tv_classify));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_page)).getCurrentItem());
    }

    @Test
    public void pullDownRefreshesAndStopsTheIndicator() {
        View home = tab(login("13800000001"), 0, HomeFragment.class).getView();
        // The sales sort is chosen first so the refresh can be shown to keep it: after the refresh
        // the head is still the name the sales sort put there.
        click(home.findViewById(R.id.tv_sale_level));
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_refresh);
        // Set by hand so that isRefreshing being false afterwards proves the refresh callback,
        // read from the layout's listener field by reflection, turned it off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        idle();
        assertFalse(swipe.isRefreshing());
        assertEquals("东北大米", firstGoods(home.findViewById(R.id.grid_goods)));
        // server.calls records request names; exactly three homeData calls are expected once the
        // first load, the sort click and the refresh have run.
        assertEquals(3, server.calls.stream().filter("homeData"::equals).count());
    }

    @Test
    public void entriesOpenTheirScreens() {
        View home = tab(login("13800000001"), 0, HomeFragment.class).getView();
        // The second center image opens the code-filtered goods screen, titled with that code's
        // name.
        click(home.findViewById(R.id.iv_home_center_img2));
        ShopClassByHomeActivity byHome = next(ShopClassByHomeActivity.class);
        assertEquals("粮油副食", text(byHome, R.id.tv_title));
        ((ListView) home.findViewById(R.id.grid_goods)).performItemClick(null, 1, 0);
        // Position 1 of the goods list carries goods id 2 in the detail extra, while position 1 of
        // the new-goods grid carries id 6, so the two are backed by different data.
        assertEquals("2", next(ShopMsgActivity.class).getIntent().getStringExtra("shop_msg_datail_id"));
        ((GridView) home.findViewById(R.id.gridview_new)).performItemClick(null, 1, 0);
        assertEquals("6", next(ShopMsgActivity.class).getIntent().getStringExtra("shop_msg_datail_id"));
        click(home.findViewById(R.id.tv_search));
        next(SelectActivity.class);
        click(home.findViewById(R.id.im_message));
        next(MessageActivity.class);
        click(home.findViewById(R.id.tv_discount_ticket));
        next(CouponActivity.class);
        click(home.findViewById(R.id.lin_open_member));
        // The open-member row leads to the member application screen; a non-empty title is all
        // that is checked there.
        assertTrue(next(MemberApplyActivity.class).getTitle().length() > 0);
    }
}
