/*
 * Checks the cart tab at pager index 2: checked rows, totals, count buttons, delete and commit.
 * openCart seeds two cart rows on the stub for the given customer before logging in as that
 * customer, and sets the cart and list fields the other helpers read.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.activity.GoodsBuySureActivity;
import com.melverex.kanglishop.bean.order.OrderGenerateBean2;
import com.melverex.kanglishop.fragment.ShopCarFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShopCarTest extends AppTestCase {
    private View cart;
    private ListView list;

    /** Logs in with goods 1 × 5 (24, VIP 23 each) and goods 3 × 20 (13.5, VIP 13 each) in the cart. */
    private void openCart(int customer) {
        // Rows are added to the stub before login, so the cart loads them when its tab is first
        // shown.
        server.cars().add(new JSONObject().fluentPut("carId", "7").fluentPut("customerId", customer).fluentPut("goodsId", "1").fluentPut("cp_norms", "1kg").fluentPut("count", 5));
        server.cars().add(new JSONObject().fluentPut("carId", "8").fluentPut("customerId", customer).fluentPut("goodsId", "3").fluentPut("cp_norms", "2kg").fluentPut("count", 20));
        // Customer n logs in with "1380000000" + n, so 1 gives 13800000001; only one-digit numbers
        // fit this form.
        cart = tab(login("1380000000" + customer), 2, ShopCarFragment.class).getView();
        list = cart.findViewById(R.id.lv_shop_car);
    }

    private void clickRow(int row, int id) {
        // Inflates a fresh row for that position and clicks a child; listeners set in getView act
        // on the adapter's data, so no row has to be on screen.
        click(list.getAdapter().getView(row, null, list).findViewById(id));
    }

    @Test
    public void checkedRowsMakeTheTotalAtTheirTierPrices() {
        openCart(1);
        assertEquals(2, list.getCount());
        clickRow(1, R.id.cb_check);
        // Row 1 alone: 20 × 13.5 = 270.0.
        assertEquals("270.0", text(cart, R.id.tv_all_price));
        click(cart.findViewById(R.id.checkbox));
        // Select-all adds row 0: 270 + 5 × 24 = 390.0; a second click unchecks everything, giving
        // 0.0.
        assertEquals("390.0", text(cart, R.id.tv_all_price));
        click(cart.findViewById(R.id.checkbox));
        assertEquals("0.0", text(cart, R.id.tv_all_price));
    }

    @Test
    public void answerAfterTheTabIsLeftIsDropped() {
        ViewPager pager = login("13800000001").findViewById(R.id.view_page);
        // Shows the cart and leaves it before the looper runs, so the cart reply is handled after
        // the tab is left; the test passes as long as that throws nothing.
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        idle();
    }

    @Test
    public void vipRowsUseTheVipTiers() {
        openCart(2);
        click(cart.findViewById(R.id.checkbox));
        // At VIP prices: 5 × 23 + 20 × 13 = 115 + 260 = 375.0.
        assertEquals("375.0", text(cart, R.id.tv_all_price));
    }

    @Test
    public void plusAndMinusChangeTheCountOnScreenAndServer() {
        openCart(1);
        clickRow(0, R.id.cb_check);
        clickRow(0, R.id.tv_add);
        assertEquals("6", text(list.getAdapter().getView(0, null, list), R.id.tv_count));
        assertEquals(6, server.cars().getJSONObject(0).getIntValue("count"));
        // Plus updates screen, stub and total alike: 6 × 24 = 144.0.
        assertEquals("144.0", text(cart, R.id.tv_all_price));
        // Six minus clicks from 6 would reach 0, but the count stops at 1 both on screen and on
        // the stub.
        for (int i = 0; i < 6; i++) {
            clickRow(0, R.id.tv_reduce);
        }
        assertEquals("1", text(list.getAdapter().getView(0, null, list), R.id.tv_count));
        assertEquals(1, server.cars().getJSONObject(0).getIntValue("count"));
    }

    @Test
    public void deleteRemovesTheRowsUntilTheErrorViewShows() {
        openCart(1);
        clickRow(0, R.id.tv_delete);
        assertEquals(1, list.getCount());
        clickRow(0, R.id.tv_delete);
        assertEquals(0, server.cars().size());
        // Deleting both rows empties the stub cart and shows the error view.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.lin_error).getVisibility());
    }

    @Test
    public void commitSendsTheCheckedRowsToConfirmation() {
        openCart(1);
        click(cart.findViewById(R.id.tv_commit));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        clickRow(0, R.id.cb_check);
        click(cart.findViewById(R.id.tv_commit));
        next(GoodsBuySureActivity.class);
        OrderGenerateBean2 order = EventBus.getDefault().getStickyEvent(OrderGenerateBean2.class);
        // Only row 0 was checked: 5 × 24 = 120.0 in total, with unit price 24.0 in the JSON rows
        // handed over as a sticky event.
        assertEquals("120.0", order.getTotalMoney());
        assertEquals("24.0", JSONObject.parseArray(order.getJsonStr()).getJSONObject(0).getString("price"));
    }
}
