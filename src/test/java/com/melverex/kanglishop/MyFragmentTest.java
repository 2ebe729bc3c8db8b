/*
 * Checks the "my" tab at pager index 4: its header, the relogin it makes when shown, and the
 * screen each list entry and header row opens. The header depends on a relogin with the stored
 * password, so changing the seeded password on the stub makes that relogin fail and sends the user
 * back to login. Entry checks log in as a given seeded customer and click list positions in turn,
 * expecting the named activity each time.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.activity.MyZujiActivity;
import com.melverex.kanglishop.activity.my.*;
import com.melverex.kanglishop.fragment.MyFragment;
import com.melverex.kanglishop.login.LoginActivity;
import com.melverex.kanglishop.user.UserInfoManger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MyFragmentTest extends AppTestCase {

    private View myTab(MainActivity main) {
        return tab(main, 4, MyFragment.class).getView();
    }

    @Test
    public void reloginFillsTheHeader() {
        MainActivity main = login("13800000001");
        ViewPager pager = main.findViewById(R.id.view_page);
        // Moves to tab 4 and back to 0 before draining the looper; the header must still end up
        // filled from the relogin.
        pager.setCurrentItem(4);
        pager.setCurrentItem(0);
        idle();
        View my = myTab(main);
        assertEquals("张三", text(my, R.id.tv_user_name));
        assertEquals("LV1", text(my, R.id.tv_level));
        assertEquals("128.5元", text(my, R.id.tv_balance));
        assertEquals("0张", text(my, R.id.tv_coupon));
        assertEquals("3个", text(my, R.id.tv_collection));
    }

    @Test
    public void failedReloginClearsTheUserAndOpensLogin() {
        MainActivity main = login("13800000001");
        // Changing the password on the stub after login makes the stored one wrong, so merely
        // showing the tab runs a failing relogin.
        server.data().getJSONArray("customers").getJSONObject(0).put("password", "changed");
        myTab(main);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(UserInfoManger.getUserInfo(main));
        // A failed relogin clears the stored user, leaves an empty stored password, finishes the
        // main screen and opens login.
        assertEquals("", UserInfoManger.getUserPwd(main));
        assertTrue(main.isFinishing());
        next(LoginActivity.class);
    }

    /**
     * indexAndScreen alternates list position and expected activity class, so it needs an even
     * length; an odd length reads past the end.
     */
    private void assertEntries(String phone, Object... indexAndScreen) {
        // Makes Robolectric fail when an activity not declared in the manifest is started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ListView entries = myTab(login(phone)).findViewById(R.id.grid_view);
        for (int i = 0; i < indexAndScreen.length; i += 2) {
            entries.performItemClick(null, (Integer) indexAndScreen[i], 0);
            // The unchecked cast relies on every odd slot holding an Activity class.
            next((Class<? extends Activity>) indexAndScreen[i + 1]);
        }
    }

    @Test
    public void everyEntryOpensItsScreen() {
        assertEntries("13800000001", 0, MyOrderActivity.class, 1, MyShareActivity.class, 2, ShareResourcesActivity.class,
                3, MemberApplyActivity.class, 4, PersonMessageActivity.class, 5, AddressActivity.class,
                6, SuggestionActivity.class, 7, CheckingActivity.class, 8, TradeJoinActivity.class,
                9, TimelyContractActivity.class, 10, MyZujiActivity.class, 11, AboutActivity.class);
    }

    @Test
    public void memberAndSalesmanEntriesFollowTheirStatus() {
        // Customer 2's seeded status turns entry 3 into CheckOkActivity instead of the member
        // application, and entry 7 into SalesmanApplyActivity instead of CheckingActivity.
        assertEntries("13800000002", 3, CheckOkActivity.class, 7, SalesmanApplyActivity.class);
    }

    @Test
    public void headerRowsOpenTheirScreensWithATitleBar() {
        View my = myTab(login("13800000001"));
        click(my.findViewById(R.id.lin_balance));
        next(MyWalletActivity.class);
        click(my.findViewById(R.id.lin_coupon));
        next(CouponActivity.class);
        click(my.findViewById(R.id.lin_collection));
        next(MyCollectionActivity.class);
        click(my.findViewById(R.id.im_setting));
        SettingActivity setting = next(SettingActivity.class);
        assertEquals("设置", text(setting, R.id.tv_title));
        // The title bar's back button finishes the settings screen.
        click(setting.findViewById(R.id.btn_back));
        assertTrue(setting.isFinishing());
    }
}
