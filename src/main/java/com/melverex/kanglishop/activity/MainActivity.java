/*
 * Entry screen: without stored user info it hands over to LoginActivity and closes, otherwise it
 * builds a ViewPager of five fragments whose tab labels come from TAB_TITLES by index and ties a
 * TabLayout to it. ToMainIndexEvent posts switch the visible page, which lets other screens bring
 * the user to a given tab.
 */
package com.melverex.kanglishop.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.eventbus.ToMainIndexEvent;
import com.melverex.kanglishop.fragment.HomeFragment;
import com.melverex.kanglishop.fragment.MyFragment;
import com.melverex.kanglishop.fragment.OrderFragment;
import com.melverex.kanglishop.fragment.ShopCarFragment;
import com.melverex.kanglishop.fragment.TypeFragment;
import com.melverex.kanglishop.login.LoginActivity;
import com.melverex.kanglishop.user.UserInfoManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher: with no stored user it opens the login screen, else the five tabs.
 */
public class MainActivity extends BaseActivity {
    /**
     * Index-aligned with the fragments array in onCreate; both must keep the same length and
     * order, because getPageTitle indexes this array by page position.
     */
    public static final String[] TAB_TITLES = {"首页", "分类", "购物车", "订单", "我的"};
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView so a logged-out start never inflates the tabs; finish
        // removes this screen, and return skips the setup and registration below.
        if (UserInfoManger.getUserInfo(this) == null) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        mViewPager = findViewById(R.id.view_page);
        // Built once and held by the adapter; FragmentPagerAdapter calls getItem only when no
        // fragment exists yet for a position.
        final Fragment[] fragments = {new HomeFragment(), new TypeFragment(), new ShopCarFragment(),
                new OrderFragment(), new MyFragment()};
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(mViewPager);
        // Registered only on the logged-in path and after mViewPager is set, because onEvent
        // dereferences it.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToMainIndexEvent event) {
        // ViewPager clamps the index to 0..4, the five pages here; for example, index 2 shows
        // ShopCarFragment.
        mViewPager.setCurrentItem(event.getIndex());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
