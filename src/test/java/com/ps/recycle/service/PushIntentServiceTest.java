package com.ps.recycle.service;

import com.blankj.utilcode.util.SPUtils;
import com.igexin.sdk.PushManager;
import com.ps.recycle.Aapplication;
import com.ps.recycle.TestSupport;
import com.ps.recycle.activity.MainActivity;
import com.ps.recycle.data.bean.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 29: the push client id is kept for the login upload; a pass-through message refreshes the home screen. */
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

        TestSupport.backend().setUserStatus(phone, "1");
        PushManager.getInstance().transmit("{\"title\":\"审核通知\",\"content\":\"资料已提交\",\"url\":\"\"}");
        assertTrue("MainActivity reloaded the user", TestSupport.idleUntil(() -> "1".equals(Aapplication.currentUser.status), 10000));
    }
}
