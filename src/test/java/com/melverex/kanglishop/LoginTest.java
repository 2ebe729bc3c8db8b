/*
 * Logs in through the login screen against the stub server and checks what is stored and shown. A
 * good password gives the five-tab main screen with the user and password saved; a wrong one keeps
 * the login screen open with the server's message and no user; an empty one is refused before any
 * request.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;

import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.login.LoginActivity;
import com.melverex.kanglishop.user.UserInfoManger;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {

    @Test
    public void seededUserLogsInToTheFiveTabs() {
        MainActivity main = login("13800000001");
        TabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals(5, tabs.getTabCount());
        String[] titles = {"首页", "分类", "购物车", "订单", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // The stored user comes from the seeded first customer and the stored password is the one
        // given to login.
        assertEquals("张三", UserInfoManger.getUserInfo(main).getCustomer().getName());
        assertEquals("123456", UserInfoManger.getUserPwd(main));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = loginScreen("13800000001", "654321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(UserInfoManger.getUserInfo(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPasswordIsRefusedWithoutARequest() {
        loginScreen("13800000001", "");
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        // An empty call list shows the check happens on the device, before any request.
        assertTrue(server.calls.isEmpty());
    }
}
