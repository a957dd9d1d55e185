/*
 * Exercises registration, SMS login, logout and the stored session under Robolectric against the
 * test backend. startMain builds MainActivity and then wraps OkGo's client with an interceptor
 * that appends "path status" to calls, so tests can assert which requests the screens sent.
 * tapMyTab returns the LoginActivity the 我的 tab opens, if it opens one. UI tests read captcha
 * answers and SMS codes from the backend, fill the LOGIN or REGIST fragment, and wait on toasts or
 * on finishing. The last two tests call LoginParams, SmsCodeParams and the session handling
 * directly. Login state lives in Aapplication.currentUser and the LOGIN and SESSION_ID
 * preferences, which tests clear when they need a logged-out start.
 */
package com.ps.recycle.activity.login;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.ps.mvp.widget.NavigateTabBar;
import com.ps.recycle.Aapplication;
import com.ps.recycle.R;
import com.ps.recycle.TestSupport;
import com.ps.recycle.activity.MainActivity;
import com.ps.recycle.activity.my.guanyu.GuanYuActivity;
import com.ps.recycle.data.BaseApi;
import com.ps.recycle.data.user.UserApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Register, log in, log out, and the session they store and clear. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final BackendServer backend = TestSupport.backend();

    /** Paths the app requested with the HTTP status, e.g. "user/info 200". */
    private final List<String> calls = new CopyOnWriteArrayList<>();

    /** A phone registered at the backend, with no login stored in the app. */
    private static void registered(String phone) {
        // signIn creates the account at the backend; dropping currentUser and LOGIN afterwards
        // leaves the phone registered but logged out in the app.
        TestSupport.signIn(phone);
        Aapplication.currentUser = null;
        SPUtils.getInstance().remove("LOGIN");
    }

    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Installed after setup, so requests started before this line go through the old client
        // and are not recorded; newBuilder keeps the client's existing settings.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            okhttp3.Response response = chain.proceed(chain.request());
            // encodedPath begins with "/", so substring(1) turns "/user/info" with status 200 into
            // "user/info 200".
            calls.add(chain.request().url().encodedPath().substring(1) + " " + response.code());
            return response;
        }).build());
        return main;
    }

    /** Taps 我的; returns the LoginActivity it opened, or null when it opened none. */
    private static LoginActivity tapMyTab(MainActivity main) throws Exception {
        ((NavigateTabBar) main.findViewById(R.id.mainTabBar)).selectTab("我的", 1);
        // The loop body is empty because the condition both fetches and tests: other intents are
        // skipped, and null after a 300 ms wait ends the loop, meaning 我的 opened without login.
        Intent next;
        while ((next = TestSupport.nextStarted(main, 300)) != null && (next.getComponent() == null
                || !next.getComponent().getClassName().equals(LoginActivity.class.getName()))) {
        }
        return next == null ? null : Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private static Fragment shown(LoginActivity login, String tag) {
        // Fragment transactions commit on the main looper, so it is drained before the tag lookup.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return login.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void type(Fragment f, int id, String text) {
        ((EditText) f.getView().findViewById(id)).setText(text);
    }

    private static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
    }

    /**
     * Matches only the latest toast within 5 s, so a text that was shown and then replaced does
     * not count.
     */
    private static boolean toastShown(String text) throws Exception {
        return TestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void registerOnTheRegisterScreen() throws Exception {
        String phone = "13800000010";
        // With no login, 我的 opens LoginActivity on its LOGIN fragment, and regist_btn swaps in
        // REGIST inside the same activity.
        Fragment f = shown(tapMyTab(startMain()), "LOGIN");
        click(f, R.id.regist_btn);
        LoginActivity login = (LoginActivity) f.getActivity();
        f = shown(login, "REGIST");

        type(f, R.id.username, phone); // a whole phone number loads the image captcha
        ImageView captcha = f.getView().findViewById(R.id.verify_img_btn);
        // The captcha image loads asynchronously; the backend remembers its answer per phone, and
        // the test types that answer in as a user would.
        assertTrue(TestSupport.idleUntil(() -> captcha.getDrawable() != null, 5000));
        type(f, R.id.verify_img, backend.lastCaptcha(phone));
        click(f, R.id.verifycode_btn);
        assertTrue(TestSupport.idleUntil(() -> backend.lastSmsCode(phone) != null, 5000));
        type(f, R.id.verifycode, backend.lastSmsCode(phone));
        click(f, R.id.submit);

        // Registering also logs the user in: the screen finishes, LOGIN holds JSON containing the
        // backend's user id, and SESSION_ID is set.
        assertTrue("the register screen closes", TestSupport.idleUntil(login::isFinishing, 5000));
        assertNotNull(backend.userId(phone));
        assertTrue(SPUtils.getInstance().getString("LOGIN").contains(backend.userId(phone)));
        assertFalse(SPUtils.getInstance().getString("SESSION_ID").isEmpty());
    }

    @Test
    public void registerRefusesTakenPhoneWrongOrExpiredCodeAndEmptyFields() throws Exception {
        String taken = "13800000011", phone = "13800000012";
        registered(taken);
        Fragment f = shown(tapMyTab(startMain()), "LOGIN");
        click(f, R.id.regist_btn);
        f = shown((LoginActivity) f.getActivity(), "REGIST");

        // Checks run in order: an empty phone first, then whether the phone is already taken,
        // before any captcha or code is asked for.
        click(f, R.id.submit);
        assertTrue(toastShown("请输入手机号码"));
        type(f, R.id.username, taken);
        click(f, R.id.submit);
        assertTrue(toastShown("该手机号已注册，请直接登录"));

        type(f, R.id.username, phone);
        assertTrue(TestSupport.idleUntil(() -> backend.lastCaptcha(phone) != null, 5000));
        type(f, R.id.verify_img, backend.lastCaptcha(phone));
        click(f, R.id.verifycode_btn);
        TextView smsButton = f.getView().findViewById(R.id.verifycode_btn);
        // The button text switching to 已发送 marks the start of the countdown, during which the
        // button is disabled.
        assertTrue(TestSupport.idleUntil(() -> smsButton.getText().toString().startsWith("已发送"), 5000));
        type(f, R.id.verify_img, "abcd"); // a new captcha answer does not end the countdown
        assertFalse(smsButton.isEnabled());
        click(f, R.id.submit);
        assertTrue(toastShown("请输入验证码"));
        String code = backend.lastSmsCode(phone);
        // Chooses a six-digit code that is sure to differ from the one actually sent.
        type(f, R.id.verifycode, code.equals("000000") ? "111111" : "000000");
        click(f, R.id.submit);
        assertTrue(toastShown("验证码错误"));
        // Moving the backend clock six minutes ahead makes even the right code expire, so no
        // account is created.
        backend.advanceClock(6 * 60_000L);
        type(f, R.id.verifycode, code);
        click(f, R.id.submit);
        assertTrue(toastShown("验证码已过期，请重新获取"));
        assertNull(backend.userId(phone));

        // closed before the captcha image arrives, the register screen is left alone
        ActivityController<LoginActivity> closing = Robolectric.buildActivity(LoginActivity.class).setup();
        // A bare LoginActivity switched to REGIST with a full phone starts the captcha load;
        // closeAndWait closes it while that load is pending, and the list it returns must be
        // empty.
        click(shown(closing.get(), "LOGIN"), R.id.regist_btn);
        type(shown(closing.get(), "REGIST"), R.id.username, "13800000013");
        assertEquals("[]", TestSupport.closeAndWait(closing).toString());
    }

    @Test
    public void logInFromMyTabThenMainReloadsTheUser() throws Exception {
        String phone = "13800000001";
        registered(phone);
        MainActivity main = startMain();
        LoginActivity login = tapMyTab(main);
        assertNotNull(login);
        Fragment f = shown(login, "LOGIN");
        type(f, R.id.username, phone);
        // The login fragment asks for an SMS code with the phone alone.
        click(f, R.id.verifycode_btn);
        assertTrue(TestSupport.idleUntil(() -> backend.lastSmsCode(phone) != null, 5000));
        type(f, R.id.verifycode, backend.lastSmsCode(phone));
        click(f, R.id.submit);

        assertTrue(TestSupport.idleUntil(login::isFinishing, 5000));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // uploadClientId was already recorded by the time the login screen finished.
        assertTrue(calls.contains("user/uploadClientId 200"));
        // MainActivity reloads the user, then sends the location and, 500 ms later, the risk token
        assertTrue(TestSupport.idleUntil(() -> calls.contains("user/info 200") && calls.contains("risk/uploadLbs 200"), 10000));
        // Moves the looper clock past the delay so that the delayed token upload runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(TestSupport.idleUntil(() -> calls.contains("risk/uploadTokenKey 200"), 10000));
        // Now logged in, 我的 starts no LoginActivity.
        assertNull("我的 opens without the login screen", tapMyTab(main));
    }

    @Test
    public void logOutOnTheAboutScreen() throws Exception {
        TestSupport.signIn("13800000002");
        MainActivity main = startMain();
        assertNull(tapMyTab(main));
        // On the 我的 fragment's view, shezhi opens the about screen that holds logout.
        main.getSupportFragmentManager().findFragmentByTag("我的").getView().findViewById(R.id.shezhi).performClick();
        Intent next = TestSupport.nextStarted(main, 1000);
        assertEquals(GuanYuActivity.class.getName(), next.getComponent().getClassName());
        GuanYuActivity about = Robolectric.buildActivity(GuanYuActivity.class, next).setup().get();
        about.findViewById(R.id.submit).performClick();

        // Logout sends account/logout, clears the user and both preferences, and returns to
        // MainActivity.
        next = TestSupport.nextStarted(about, 5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(calls.contains("account/logout 200"));
        assertNull(Aapplication.currentUser);
        assertEquals("", SPUtils.getInstance().getString("LOGIN"));
        assertEquals("", SPUtils.getInstance().getString("SESSION_ID"));
        assertNotNull("我的 asks for login again", tapMyTab(main));
    }

    @Test
    public void paramsCheckPhoneThenCode() {
        LoginParams login = new LoginParams();
        // Each row holds a phone, a code and the expected message. A 7-digit phone fails as
        // incorrect and a 5-digit code as not six digits, and the phone is always judged before
        // the code.
        String[][] cases = {{"", "123456", "请输入手机号码"}, {"1380000", "123456", "请输入正确的手机号码"},
                {"13800000003", "", "请输入验证码"}, {"13800000003", "12345", "请输入6位验证码"}};
        for (String[] c : cases) {
            login.setPhone(c[0]);
            login.setVerifyCode(c[1]);
            assertFalse(login.validate());
            assertEquals(c[2], Aapplication.getAppContext().getString(login.getErrorRes()));
        }
        // The last case left phone 13800000003 in place, so only the code needed fixing to pass.
        login.setVerifyCode("123456");
        assertTrue(login.validate());

        SmsCodeParams sms = new SmsCodeParams();
        sms.setPhone("");
        assertFalse(sms.validate());
        assertEquals(R.string.error_phone_empty, sms.getErrorRes());
        // Eleven digits starting with 2 still fail as incorrect, so the check covers the number's
        // form and not only its length.
        sms.setPhone("23800000003");
        assertFalse(sms.validate());
        assertEquals(R.string.error_phone_fail, sms.getErrorRes());
        sms.setPhone("13800000003");
        assertTrue("the captcha answer is not checked", sms.validate());
    }

    @Test
    public void sessionInterceptorStoresTheLoginAndClearsItOn401() throws Exception {
        String phone = "13800000004";
        TestSupport.signIn(phone);
        // signIn fills currentUser and both preferences, as a real login would.
        assertEquals(phone, Aapplication.currentUser.mobile);
        assertTrue(SPUtils.getInstance().getString("LOGIN").contains(backend.userId(phone)));
        String session = SPUtils.getInstance().getString("SESSION_ID");
        assertFalse(session.isEmpty());

        // the session ends at the server behind the app's back
        new OkHttpClient().newCall(new Request.Builder().url(BaseApi.SERVER_URL + "account/logout")
                .header("Cookie", "hx_validator_session=" + session)
                .post(RequestBody.create(null, new byte[0])).build()).execute().close();
        // The session was ended with a plain OkHttp client carrying the hx_validator_session
        // cookie, bypassing the app. blockingFirst rethrows the resulting failure as a
        // RuntimeException, and handling that 401 must drop currentUser, LOGIN and SESSION_ID.
        try {
            UserApi.getInstance(BaseApi.SERVER_URL).getUserInfo().blockingFirst();
            fail("user/info answered without a session");
        } catch (RuntimeException expected) {
            // HTTP 401
        }
        assertNull(Aapplication.currentUser);
        assertEquals("", SPUtils.getInstance().getString("LOGIN"));
        assertEquals("", SPUtils.getInstance().getString("SESSION_ID"));

        // a stored login without a user id counts as logged out, however often it is asked
        SPUtils.getInstance().put("LOGIN", "{\"mobile\":\"" + phone + "\"}");
        // LOGIN holds JSON with a mobile but no user id. Asking twice shows the answer stays false
        // on repeat, and currentUser is then reset so that later tests start logged out.
        assertFalse(Aapplication.isLoggedIn());
        assertFalse(Aapplication.isLoggedIn());
        Aapplication.currentUser = null;
    }
}
