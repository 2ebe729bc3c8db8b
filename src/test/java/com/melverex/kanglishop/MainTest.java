/*
 * Checks two app-wide controls of the main screen: the EventBus event that picks a tab, and the
 * application calls that finish open activities.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.activity.SelectActivity;
import com.melverex.kanglishop.eventbus.ToMainIndexEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MainTest extends AppTestCase {

    @Test
    public void toMainIndexEventShowsThatTab() {
        MainActivity main = login("13800000001");
        ToMainIndexEvent event = new ToMainIndexEvent();
        event.setIndex(1);
        EventBus.getDefault().post(event);
        // Asserted straight after post with no idle, so the tab switch takes effect during the
        // post call itself.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_page)).getCurrentItem());
    }

    @Test
    public void backToHomeKeepsOnlyTheMainActivity() {
        MainActivity main = login("13800000001");
        SelectActivity other = Robolectric.buildActivity(SelectActivity.class).setup().get();
        // backToHome finishes every other open activity but keeps the main one; exitAllAct then
        // finishes the main one too.
        MyAppLication.getInstance().backToHome();
        assertTrue(other.isFinishing());
        assertFalse(main.isFinishing());
        MyAppLication.getInstance().exitAllAct();
        assertTrue(main.isFinishing());
    }
}
