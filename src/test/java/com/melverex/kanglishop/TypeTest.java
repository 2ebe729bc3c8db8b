/*
 * Checks the category tab at pager index 1 and the goods screen opened from one of its types. The
 * tab lists groups, each row holding a grid of types; openType logs in, inflates the group row at
 * row and clicks the type at index, returning the started goods screen. first reads the name at
 * grid position 0 to check the sort order.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.activity.SelectActivity;
import com.melverex.kanglishop.activity.ShopClassByTypeActivity;
import com.melverex.kanglishop.activity.ShopMsgActivity;
import com.melverex.kanglishop.bean.home.ShopClassByTypeBean;
import com.melverex.kanglishop.fragment.TypeFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TypeTest extends AppTestCase {

    /** Opens the type at index of the group at row of the category tab. */
    private ShopClassByTypeActivity openType(int row, int index) {
        // The group row is inflated afresh through the adapter, so its grid's item listener works
        // without the row being on screen.
        ListView groups = tab(login("13800000001"), 1, TypeFragment.class).getView().findViewById(R.id.lv_type);
        ((GridView) groups.getAdapter().getView(row, null, groups).findViewById(R.id.grid_type)).performItemClick(null, index, 0);
        return next(ShopClassByTypeActivity.class);
    }

    private static String first(GridView grid) {
        return ((ShopClassByTypeBean.DataBean.GoodsListBean) grid.getAdapter().getItem(0)).getName();
    }

    @Test
    public void typeTreeFillsTheListAndTheBanner() {
        View type = tab(login("13800000001"), 1, TypeFragment.class).getView();
        ListView groups = type.findViewById(R.id.lv_type);
        // Two seeded groups; the second holds two types, and the banner has two images.
        assertEquals(2, groups.getCount());
        View row = groups.getAdapter().getView(1, null, groups);
        assertEquals("粮油", text(row, R.id.tv_title));
        assertEquals(2, ((GridView) row.findViewById(R.id.grid_type)).getCount());
        assertEquals(2, ((Banner) type.findViewById(R.id.im_type_banner)).getAdapter().getCount());
        click(type.findViewById(R.id.tv_search));
        next(SelectActivity.class);
    }

    @Test
    public void answerAfterTheTabIsLeftIsDropped() {
        MainActivity main = login("13800000001");
        ViewPager pager = main.findViewById(R.id.view_page);
        // Moves away to tab 3, back through 0 and to 3 again around two looper drains; the
        // category list must still hold two groups afterwards, not a doubled set.
        pager.setCurrentItem(3, false);
        idle();
        pager.setCurrentItem(0, false);
        pager.setCurrentItem(3, false);
        idle();
        assertEquals(2, ((ListView) tab(main, 1, TypeFragment.class).getView().findViewById(R.id.lv_type)).getCount());
    }

    @Test
    public void shopWithoutTypesShowsTheErrorView() {
        // Customer 3's shop has no types, so the category tab shows the error view.
        View type = tab(login("13800000003"), 1, TypeFragment.class).getView();
        assertEquals(View.VISIBLE, type.findViewById(R.id.lin_error).getVisibility());
    }

    @Test
    public void typeListsItsGoodsSortedAndAddsToTheCart() {
        ShopClassByTypeActivity activity = openType(0, 0);
        assertEquals("洗护", text(activity, R.id.tv_title));
        GridView grid = activity.findViewById(R.id.grid_goods);
        // The first type of the first group has six goods, and each sort tab puts different goods
        // first.
        assertEquals(6, grid.getCount());
        click(activity.findViewById(R.id.tv_total_sort));
        assertEquals("毛巾", first(grid));
        click(activity.findViewById(R.id.tv_sale_level));
        assertEquals("肥皂", first(grid));
        grid.performItemClick(null, 0, 0);
        // Position 0 after the sales sort carries goods id 3 in the detail extra, and its add
        // button stores that same goods id in the stub cart.
        assertEquals("3", next(ShopMsgActivity.class).getIntent().getStringExtra("shop_msg_datail_id"));
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.btn_add_car));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", server.cars().getJSONObject(0).getString("goodsId"));
    }

    @Test
    public void typeWithoutGoodsHidesTheGrid() {
        // The second type of the second group has no goods, so the grid is hidden and the error
        // view shown.
        ShopClassByTypeActivity activity = openType(1, 1);
        assertEquals(View.GONE, activity.findViewById(R.id.grid_goods).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_error).getVisibility());
    }
}
