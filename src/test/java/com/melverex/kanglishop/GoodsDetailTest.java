/*
 * Tests the goods detail screen reached from the first home grid item. It checks what the screen
 * shows, how count and spec checks gate buying, and how the price tier follows count and VIP
 * state. It also checks that cart adds, the banner viewer and order confirmation reach the server
 * or the next screen. Built orders are read back from the sticky OrderGenerateBean2.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.activity.GoodsBuySureActivity;
import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.activity.ShopMsgActivity;
import com.melverex.kanglishop.activity.ZoomImageViewPagerActivity;
import com.melverex.kanglishop.bean.order.OrderGenerateBean2;
import com.melverex.kanglishop.fragment.HomeFragment;
import com.melverex.kanglishop.fragment.OrderFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GoodsDetailTest extends AppTestCase {
    /**
     * Set by open so a test can switch to the orders tab afterwards.
     */
    private MainActivity main;

    private ShopMsgActivity open(String phone) {
        main = login(phone);
        ((ListView) tab(main, 0, HomeFragment.class).getView().findViewById(R.id.grid_goods)).performItemClick(null, 0, 0);
        return next(ShopMsgActivity.class);
    }

    /**
     * Sets the count, then taps the spec chip at that index; a second tap on the same chip undoes
     * the choice.
     */
    private static void choose(ShopMsgActivity detail, String count, int spec) {
        ((EditText) detail.findViewById(R.id.edt_num)).setText(count);
        click(((ViewGroup) detail.findViewById(R.id.id_tag_flow_size)).getChildAt(spec));
    }

    private static JSONObject order() {
        // Returns the first item of the JSON array in the sticky order's jsonStr.
        return JSONObject.parseArray(EventBus.getDefault().getStickyEvent(OrderGenerateBean2.class).getJsonStr()).getJSONObject(0);
    }

    @Test
    public void detailShowsTheGoods() {
        ShopMsgActivity detail = open("13800000001");
        assertEquals("洗衣液", text(detail, R.id.tv_shop_name));
        assertEquals("库存100件", text(detail, R.id.tv_shop_stock_gray));
        assertEquals("限时九折", text(detail, R.id.tv_discount));
        assertEquals("购买数量 : 11 - 50   零售价:22.5   采购价:22.0", text(detail, R.id.tv_price_two));
        assertEquals(3, ((ViewGroup) detail.findViewById(R.id.id_tag_flow_size)).getChildCount());
    }

    @Test
    public void countSpecAndTierPriceMakeTheOrder() {
        ShopMsgActivity detail = open("13800000001");
        // Two reduce taps must leave the count at 0, and buying with 0 must be refused.
        click(detail.findViewById(R.id.tv_reduce));
        click(detail.findViewById(R.id.tv_reduce));
        assertEquals("0", text(detail, R.id.edt_num));
        click(detail.findViewById(R.id.tv_buy));
        assertEquals("请输入购买数量", ShadowToast.getTextOfLatestToast());
        choose(detail, "20", 1);
        // Choosing spec 1 twice toggles it off, so the next buy is refused for a missing spec; the
        // third choose selects it again.
        choose(detail, "20", 1);
        click(detail.findViewById(R.id.tv_buy));
        assertEquals("请选择产品规格", ShadowToast.getTextOfLatestToast());
        choose(detail, "20", 1);
        click(detail.findViewById(R.id.tv_buy));
        next(GoodsBuySureActivity.class);
        // A count of 20 lies in the 11 - 50 tier shown on the detail screen, so the unit price is
        // 22.5 and the total is 20 × 22.5 = 450.0.
        assertEquals("22.5", order().getString("price"));
        assertEquals("1kg", order().getString("cp_norms"));
        assertEquals("450.0", EventBus.getDefault().getStickyEvent(OrderGenerateBean2.class).getTotalMoney());
    }

    @Test
    public void vipBuysAtTheVipTier() {
        ShopMsgActivity detail = open("13800000002");
        choose(detail, "60", 0);
        click(detail.findViewById(R.id.tv_buy));
        // A count of 60 on the VIP account picks that tier's price of 20.5.
        assertEquals("20.5", order().getString("price"));
    }

    @Test
    public void addToCartSendsTheChosenCountAndSpec() {
        ShopMsgActivity detail = open("13800000001");
        click(detail.findViewById(R.id.tv_add_car));
        assertEquals("请选择产品规格", ShadowToast.getTextOfLatestToast());
        choose(detail, "3", 2);
        click(detail.findViewById(R.id.tv_add_car));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // server.cars holds what addShopCar received: count 3 and the third spec, 2kg.
        assertEquals("3", server.cars().getJSONObject(0).getString("count"));
        assertEquals("2kg", server.cars().getJSONObject(0).getString("cp_norms"));
    }

    @Test
    public void bannerClickOpensTheImageViewerAtThatImage() {
        ShopMsgActivity detail = open("13800000001");
        click(((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(1));
        ZoomImageViewPagerActivity zoom = next(ZoomImageViewPagerActivity.class);
        // The viewer's pager is the first child of the content view; banner child 1 opens it at
        // page 1 of 3.
        ViewPager pager = (ViewPager) ((ViewGroup) zoom.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void confirmingStoresTheOrderAndShowsItInTheOrdersTab() {
        // Editing the seeded goods before opening makes 3 × 23.1 = 69.3 the expected total.
        server.data().getJSONArray("goods").getJSONObject(0).put("small_ural_price", 23.1);
        ShopMsgActivity detail = open("13800000001");
        choose(detail, "3", 0);
        click(detail.findViewById(R.id.tv_buy));
        GoodsBuySureActivity sure = next(GoodsBuySureActivity.class);
        assertEquals("¥69.3", text(sure, R.id.tv_all_price));
        assertEquals(1, ((ListView) sure.findViewById(R.id.lv_goods)).getCount());
        click(sure.findViewById(R.id.tv_commit));
        // The test expects six orders ahead of this one, so the new order sits at index 6 with
        // status 1.
        JSONObject stored = server.data().getJSONArray("orders").getJSONObject(6);
        assertEquals(1, stored.getIntValue("status"));
        assertEquals("69.3", stored.getString("totalMoney"));
        assertEquals("洗衣液", JSONObject.parseArray(stored.getString("jsonStr")).getJSONObject(0).getString("name"));
        assertTrue(sure.isFinishing());
        ListView all = tab(main, 3, OrderFragment.class).getView().findViewById(R.id.lv_order);
        // OrderBranchFragment starts each row with the order number, so a prefix match finds the
        // stored order.
        assertTrue(all.getAdapter().getItem(5).toString().startsWith(stored.getString("number")));
    }
}
