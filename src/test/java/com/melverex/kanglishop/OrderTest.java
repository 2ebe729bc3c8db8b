/*
 * Checks the order tab at pager index 3, whose inner ViewPager holds one branch per order status,
 * each with its own list. openOrders sets the orders and pager fields that branch and assertCounts
 * read, so it must run first in each test. branch switches the inner pager and drains the looper
 * before looking up the child fragment.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.bean.order.OrderShopBean;
import com.melverex.kanglishop.fragment.OrderFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class OrderTest extends AppTestCase {
    private OrderFragment orders;
    private ViewPager pager;

    private void openOrders() {
        orders = tab(login("13800000001"), 3, OrderFragment.class);
        pager = orders.getView().findViewById(R.id.view_page);
    }

    /** Shows the branch at index and returns its list. */
    private ListView branch(int index) {
        pager.setCurrentItem(index);
        idle();
        // FragmentPagerAdapter tags each child fragment "android:switcher:" + pager id + ":" +
        // position, so the page is found once the switch above has created it.
        return orders.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":" + index)
                .getView().findViewById(R.id.lv_order);
    }

    /**
     * Checks only the first counts.length branches, from 0 upward, switching to each one in turn.
     */
    private void assertCounts(int... counts) {
        for (int i = 0; i < counts.length; i++) {
            assertEquals(counts[i], branch(i).getCount());
        }
    }

    @Test
    public void branchesShowTheOrdersOfTheirStatus() {
        openOrders();
        // Branch 0 lists all five seeded orders and the other four split them by status, 2 + 1 + 1
        // + 1.
        assertCounts(5, 2, 1, 1, 1);
        // List items are plain strings joining order number, status text and money.
        assertEquals("KL20260803003   待收货   ¥18.0", branch(3).getAdapter().getItem(0));
    }

    @Test
    public void searchShowsTheHitsOnTheFirstTab() {
        openOrders();
        // The search box sits in the parent of a branch list; any branch would do, here 2.
        View page = (View) branch(2).getParent();
        ((EditText) page.findViewById(R.id.edt_search)).setText("0803");
        click(page.findViewById(R.id.btn_search));
        // A search jumps back to branch 0 and shows only the matching order there.
        assertEquals(0, pager.getCurrentItem());
        assertCounts(1);
        ((EditText) page.findViewById(R.id.edt_search)).setText("9999");
        click(page.findViewById(R.id.btn_search));
        // A search with no hit toasts and leaves the previous hit listed.
        assertEquals("未搜索到结果", ShadowToast.getTextOfLatestToast());
        assertCounts(1);
        ((EditText) page.findViewById(R.id.edt_search)).setText("0803");
        page.findViewById(R.id.btn_search).performClick();
        ((ViewPager) orders.getActivity().findViewById(R.id.view_page)).setCurrentItem(0);
        idle();
    }

    @Test
    public void refreshAndOrderEventsReloadTheList() {
        openOrders();
        server.data().getJSONArray("orders").clear();
        SmartRefreshLayout layout = orders.getView().findViewById(R.id.refreshLayout);
        ((OnRefreshListener) ReflectionHelpers.getField(layout, "mRefreshListener")).onRefresh(layout);
        idle();
        assertCounts(0, 0, 0, 0, 0);
        // One order of status 2 then shows in branch 0 and branch 2 only.
        server.data().getJSONArray("orders").add(new JSONObject().fluentPut("customerId", 1).fluentPut("number", "KL1").fluentPut("status", 2).fluentPut("totalMoney", "5"));
        // Posting an order bean on EventBus is enough to make the tab reload.
        EventBus.getDefault().post(new OrderShopBean.DataBean());
        idle();
        assertCounts(1, 0, 1);
    }
}
