package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.user.UserInfoManger;

import org.junit.Test;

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
        assertEquals("张三", UserInfoManger.getUserInfo(main).getCustomer().getName());
        assertEquals("123456", UserInfoManger.getUserPwd(main));
    }
}
