/*
 * Robolectric tests of the app's start. A first run goes from the welcome countdown to the guide,
 * and a tap on a guide page stores the guide as seen and opens MainActivity. A second welcome in
 * the same test then skips the guide, because it reads the same stored flag. A separate test
 * checks that a logged-out user who picks the 我的 tab is sent to LoginActivity.
 */
package com.ps.recycle;

import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.ps.mvp.widget.NavigateTabBar;
import com.ps.recycle.activity.GuideActivity;
import com.ps.recycle.activity.MainActivity;
import com.ps.recycle.activity.WelcomeActivity;
import com.ps.recycle.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Polls for up to millis of wall time. Each round drains the main looper so that due tasks
     * such as the countdown can run, then pops the activity's started-intent queue, sleeping 50 ms
     * between rounds. It returns null when time runs out.
     */
    static Intent waitForNextActivity(android.app.Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void welcomeOpensGuideOnFirstRunThenMain() throws Exception {
        // The backend's sys value is set to "N" before anything starts; the last assertion expects
        // this to arrive as loginStatus 0.
        TestSupport.backend().setSysValue("N");
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        Intent next = waitForNextActivity(welcome, 6000);
        assertNotNull("welcome countdown opened nothing", next);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        // a tap on a guide page marks the guide seen and opens the home screen
        com.tmall.ultraviewpager.UltraViewPager pager = guide.findViewById(R.id.ultra_viewpager);
        pager.getViewPager().getChildAt(0).performClick();
        next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default passed to getBoolean is true, so reading false proves the flag was written
        // and is not merely absent.
        assertEquals(false, SPUtils.getInstance().getBoolean("isShowGuide", true));

        // A fresh welcome screen within the same test sees the stored flag and should open
        // MainActivity directly.
        welcome = Robolectric.setupActivity(WelcomeActivity.class);
        next = waitForNextActivity(welcome, 6000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("the config switch was read from the backend", 0, Aapplication.loginStatus);
    }

    @Test
    public void myTabAsksForLoginWhenLoggedOut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigateTabBar bar = main.findViewById(R.id.mainTabBar);
        bar.selectTab("我的", 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Each getNextStartedActivity call removes one intent, so the loop throws away other
        // started screens until LoginActivity turns up. If the queue empties first, next is null
        // and the assertion fails.
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("我的 did not ask for login", next);
    }
}
