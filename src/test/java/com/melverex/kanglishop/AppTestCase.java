/*
 * Base for Robolectric tests of the app against a ShopServer stub. Before each test it points both
 * URLs at a new server, runs AsyncTask work synchronously and drops the default EventBus, so no
 * sticky event carries over. The helpers drive the UI and then idle the main looper so posted
 * callbacks run; next and tab return the activity or fragment that a step brought up.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.login.LoginActivity;
import com.melverex.kanglishop.net.BaseUrl;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import shopserver.ShopServer;

/**
 * Runs each test against a fresh stub server; requests run at once and their answers arrive on
 * idle().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer();
        // HttpRequest and the banner loader read these static fields on each use, so setting them
        // here redirects every call.
        BaseUrl.BASE_URL = server.baseUrl();
        BaseUrl.IMAGE_URL = server.imageUrl();
        // Background work then runs on the calling thread, leaving only onPostExecute queued on
        // the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Clearing the singleton field makes EventBus.getDefault build a fresh bus, so sticky
        // lists from an earlier test are gone.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @After
    public void stopServer() {
        // Lets queued callbacks finish before the server goes away.
        idle();
        server.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Starts the launcher and tries to log in on the login screen it opens. */
    protected LoginActivity loginScreen(String phone, String pwd) {
        // Nobody is logged in on a fresh run, and the test expects MainActivity to start
        // LoginActivity first.
        Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_pwd)).setText(pwd);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    /** Logs in as a seeded user and returns the main activity. */
    protected MainActivity login(String phone) {
        loginScreen(phone, "123456");
        return next(MainActivity.class);
    }

    /** Builds the activity started next, which must be a cls. */
    protected <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails unless the started intent resolves to cls; building from that intent passes its
        // extras on.
        assertEquals(cls.getName(), intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Shows the main activity's tab at index and returns its fragment. */
    protected static <T extends Fragment> T tab(MainActivity main, int index, Class<T> cls) {
        ((ViewPager) main.findViewById(R.id.view_page)).setCurrentItem(index);
        // Idling lets the pager attach the new page's fragment before the search.
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }
}
