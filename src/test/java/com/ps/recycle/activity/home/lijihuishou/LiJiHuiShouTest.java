/*
 * Robolectric test of the LiJiHuiShou flow. A reviewed user with one bound card and an added
 * coupon sees the offer on MainActivity and carries a picked coupon to HuiShouQueRenActivity.
 * There the user picks a card, enters an SMS code and submits an order, which the backend then
 * holds. The static helpers set up such a user, start the home screen, follow started intents past
 * unrelated ones and hand list picks back as activity results. restore sets the backend switch
 * back to "N" and loginStatus back to -1 after each test, so the next test starts from those
 * values.
 */
package com.ps.recycle.activity.home.lijihuishou;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.TestSupport;
import com.ps.recycle.activity.MainActivity;
import com.ps.recycle.activity.SuccessActivity;
import com.ps.recycle.activity.home.huishouqueren.HuiShouQueRenActivity;
import com.ps.recycle.activity.my.yinghangka.YinHangKaActivity;
import com.ps.recycle.activity.my.youhuiquan.YouHuiQuanKeYongActivity;
import com.ps.recycle.data.BaseApi;
import com.ps.recycle.data.bean.OrderDetail;
import com.ps.recycle.data.home.HomeApi;
import com.ps.recycle.data.user.UserApi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.ps.recycle.TestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiJiHuiShouTest {

    /**
     * The card that reviewedUserWithCard binds; the confirmation screen must show it, and the
     * finished order must carry it.
     */
    public static final String CARD = "6222020200112233446";

    private final BackendServer backend = TestSupport.backend();

    /** A user whose review passed, with one bound card; the stored user is reloaded. */
    public static void reviewedUserWithCard(String phone) {
        BackendServer backend = TestSupport.backend();
        TestSupport.signIn(phone);
        // Status "5" is set before the card is bound, and the final getUserInfo call reloads the
        // stored user so the app sees both changes.
        backend.setUserStatus(phone, "5");
        HomeApi api = ProviderFactory.getHomeApi();
        // orderCardSms makes the backend issue the code that orderBankConfirm then reads back
        // through lastSmsCode, so the two calls must run in this order.
        api.orderCardSms().blockingFirst();
        api.orderBankConfirm(CARD, phone, "中国工商银行", "ICBC", backend.lastSmsCode(phone)).blockingFirst();
        UserApi.getInstance(BaseApi.SERVER_URL).getUserInfo().blockingFirst();
    }

    /** Starts the home screen with the backend's login switch read as the app reads it. */
    public static MainActivity home(String sysValue) throws Exception {
        TestSupport.backend().setSysValue(sysValue);
        // Setting -1 first means the wait below ends only once the screen has read the switch
        // again, not on a value an earlier run left behind.
        Aapplication.loginStatus = -1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> Aapplication.loginStatus >= 0, 5000);
        return main;
    }

    /** The next screen of the given class the activity started, skipping others (permission requests). */
    public static Intent started(Activity from, Class<?> screen) throws Exception {
        Intent next;
        do {
            // Intents with no component or with another class are skipped; a null from nextStarted
            // ends the loop and fails the assertion below.
            next = TestSupport.nextStarted(from, 5000);
        } while (next != null && (next.getComponent() == null || !screen.getName().equals(next.getComponent().getClassName())));
        assertNotNull(screen.getSimpleName() + " was not opened", next);
        return next;
    }

    /** The date days from today as the backend writes it. */
    public static String day(int days) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        // Formatting with a root locale in Asia/Shanghai keeps the date independent of the test
        // machine's zone; days * 86_400_000L is computed in long, so large day counts cannot
        // overflow int.
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static boolean toast(String text) throws Exception {
        return TestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** Picks a row of a list screen opened for a result and hands the result back to the caller. */
    public static void pick(Activity caller, Intent request, Class<? extends Activity> screen, int row) throws Exception {
        // The list screen is built from the caller's own request intent; the tap on the given row
        // must finish it at once, and its result then goes back to the caller.
        Activity list = Robolectric.buildActivity(screen, request).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(runUntil(() -> rows.getChildCount() > row));
        rows.getChildAt(row).performClick();
        assertTrue(list.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @After
    public void restore() {
        backend.setSysValue("N");
        Aapplication.loginStatus = -1;
    }

    @Test
    public void sellNowWithCardCouponAndSmsCode() throws Exception {
        String phone = "13600000101";
        reviewedUserWithCard(phone);
        // As the picks below show, this coupon ends up at row 0 of the coupon list and the user's
        // other coupon at row 1.
        backend.addCoupon(phone, "活动红包", 30, 30);
        MainActivity main = home("N");
        // the offer: the amount without ".00", the term, the redeem date of the 7-day product
        assertTrue(TestSupport.idleUntil(() -> main.findViewById(R.id.lijihuishou) != null
                && "1000".equals(text(main, R.id.huishoujine)), 5000));
        assertEquals("7", text(main, R.id.huishouqixian));
        assertEquals("赎回日期:" + day(7), text(main, R.id.shuhuiriqi));

        // the coupon picked on the home tab goes on to the confirmation, where another can be picked
        main.findViewById(R.id.youhuiquan).performClick();
        pick(main, started(main, YouHuiQuanKeYongActivity.class), YouHuiQuanKeYongActivity.class, 1);
        assertEquals("新人红包", text(main, R.id.youhuiquan));
        main.findViewById(R.id.lijihuishou).performClick();
        HuiShouQueRenActivity confirm = Robolectric.buildActivity(HuiShouQueRenActivity.class,
                started(main, HuiShouQueRenActivity.class)).setup().get();
        assertEquals("新人红包", text(confirm, R.id.youhuiquan));
        confirm.findViewById(R.id.youhuiquan).performClick();
        Intent coupons = started(confirm, YouHuiQuanKeYongActivity.class);
        // recreate rebuilds the coupon screen as a configuration change would; its fragment
        // manager must then hold exactly one fragment in R.id.content.
        YouHuiQuanKeYongActivity turned = Robolectric.buildActivity(YouHuiQuanKeYongActivity.class, coupons).setup().recreate().get();
        assertEquals("a turned coupon screen keeps one list", 1,
                turned.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.content).count());
        pick(confirm, coupons, YouHuiQuanKeYongActivity.class, 0);
        assertEquals("活动红包", text(confirm, R.id.youhuiquan));
        // paid out now: half the amount as prepayment plus a quarter as deposit; redeemed for amount + fees
        assertEquals("1000.00", text(confirm, R.id.huishoujine));
        // As a worked check, 1000 / 2 = 500.00 and 1000 / 4 = 250.00, and 1035.00 is 35.00 of fees
        // above the amount.
        assertEquals("500.00", text(confirm, R.id.daozhangjine));
        assertEquals("250.00", text(confirm, R.id.service));
        assertEquals("1035.00", text(confirm, R.id.shuhuijine));
        assertEquals("7天", text(confirm, R.id.shuhuiqixian));
        assertEquals(day(7), text(confirm, R.id.shuhuiriqi));

        // no card yet: the code button and submit say what is missing
        confirm.findViewById(R.id.verifycode_btn).performClick();
        assertTrue(toast("请选择银行卡"));
        confirm.findViewById(R.id.submit).performClick();
        assertTrue(toast("请输入验证码"));

        // the first tap on the card row shows the tip, the second opens the card list in pick mode
        confirm.findViewById(R.id.daozhangyinhangka).performClick();
        Thread.sleep(1100); // a second tap within a second counts as a repeat
        // Runs the looper once the pause is over, before the second tap.
        runUntil(() -> true);
        confirm.findViewById(R.id.daozhangyinhangka).performClick();
        Intent cards = started(confirm, YinHangKaActivity.class);
        assertTrue(cards.getBooleanExtra("isChose", false));
        pick(confirm, cards, YinHangKaActivity.class, 0);
        // The card row shows the number with spaces, so they are removed before comparing it with
        // CARD.
        assertTrue(text(confirm, R.id.daozhangyinhangka).replace(" ", "").equals(CARD));

        EditText mobile = confirm.findViewById(R.id.phone_number);
        assertEquals(phone, mobile.getText().toString());
        // An empty mobile and a seven-digit mobile are both refused before any SMS is sent.
        mobile.setText("");
        confirm.findViewById(R.id.verifycode_btn).performClick();
        assertTrue(toast("请输入手机号码"));
        mobile.setText("1360000");
        confirm.findViewById(R.id.verifycode_btn).performClick();
        assertTrue(toast("请输入正确的手机号码"));
        mobile.setText(phone);
        confirm.findViewById(R.id.verifycode_btn).performClick();
        // Waits both for the backend to record a code and for the button label to change, so the
        // code read next is the one just sent.
        assertTrue(TestSupport.idleUntil(() -> backend.lastSmsCode(phone) != null
                && text(confirm, R.id.verifycode_btn).startsWith("已发送"), 5000));
        ((EditText) confirm.findViewById(R.id.Verif_code)).setText(backend.lastSmsCode(phone));
        // A submit before the agreement checkbox is ticked is refused.
        confirm.findViewById(R.id.submit).performClick();
        assertTrue(toast("请勾选同意手机回收协议"));
        confirm.findViewById(R.id.checkBox).performClick();
        confirm.findViewById(R.id.submit).performClick();
        Intent success = started(confirm, SuccessActivity.class);
        // SuccessActivity must receive 0 as its "data" extra.
        assertEquals(0, success.getIntExtra("data", -1));

        // the backend made the order with the picked card and coupon
        assertEquals(1, backend.orderIds(phone).size());
        assertEquals("4", backend.orderStatus(backend.orderIds(phone).get(0)));
        OrderDetail order = UserApi.getInstance(BaseApi.SERVER_URL).getOrderDetail(backend.orderIds(phone).get(0)).blockingFirst();
        assertEquals(CARD, order.getBankCard());
        assertEquals("30.00", order.getRedAmount());
    }
}
