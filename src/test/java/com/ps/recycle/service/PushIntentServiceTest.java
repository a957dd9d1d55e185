/*
 * Checks the app's push handling under Robolectric. After sign-in and a started MainActivity, a
 * push client id must be stored. A transmitted message must make the app reload the user, so that
 * a status changed only on the backend appears in Aapplication.currentUser. Clicking a
 * notification in PushIntentService must start MainActivity on its 首页 fragment and send exactly
 * one MAIN_HOME_REFRESH local broadcast.
 */
package com.ps.recycle.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.blankj.utilcode.util.SPUtils;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTNotificationMessage;
import com.ps.recycle.Aapplication;
import com.ps.recycle.TestSupport;
import com.ps.recycle.activity.MainActivity;
import com.ps.recycle.data.bean.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push client id is kept for the login upload; a pass-through message refreshes the home screen; a tapped notification opens it. */
@RunWith(RobolectricTestRunner.class)
public class PushIntentServiceTest {

    @Test
    public void clientIdIsKeptAndATransmittedMessageReloadsTheUser() throws Exception {
        String phone = "13800000020";
        UserModel signedIn = TestSupport.signIn(phone);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse("the push SDK's client id is kept", SPUtils.getInstance().getString("clientId").isEmpty());
        // the home tab's own reload on start is done
        assertTrue(TestSupport.idleUntil(() -> Aapplication.currentUser != signedIn, 10000));
        assertEquals("0", Aapplication.currentUser.status);

        // The status changes only on the backend, so currentUser can show "1" only after a fresh
        // reload.
        TestSupport.backend().setUserStatus(phone, "1");
        PushManager.getInstance().transmit("{\"title\":\"审核通知\",\"content\":\"资料已提交\",\"url\":\"\"}");
        assertTrue("MainActivity reloaded the user", TestSupport.idleUntil(() -> "1".equals(Aapplication.currentUser.status), 10000));
    }

    @Test
    public void aTapOnANotificationOpensTheHomeTabAndRefreshes() throws Exception {
        List<Intent> refreshes = new ArrayList<>();
        // The receiver is registered before the click so that the broadcast is caught. The list
        // counts how many arrive.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes.add(intent);
            }
        }, new IntentFilter("MAIN_HOME_REFRESH"));
        PushIntentService service = Robolectric.setupService(PushIntentService.class);
        service.onNotificationMessageClicked(service, new GTNotificationMessage());

        // The service starts the activity from the application context, so the application's
        // shadow records the intent.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("首页").isVisible());
        // Idling the main looper delivers the pending local broadcasts. Exactly one must have
        // arrived.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, refreshes.size());
    }
}
