/*
 * Drives the recycle order screens end to end under Robolectric against the in-process TestSupport
 * backend: the order list, order detail, redemption, extension and transfer voucher. Orders are
 * made through the real Api classes in order and paidOutOrder. The backend's test controls then
 * set an order's status, fail the next request of a path or shift its clock. Robolectric only
 * records the activity a click would start, so each step builds the next screen from that recorded
 * intent. restore resets the shared backend sys value and login status after every test.
 */
package com.ps.recycle.activity.my.huishoudan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ps.mvp.widget.NavigateTabBar;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.TestSupport;
import com.ps.recycle.activity.MainActivity;
import com.ps.recycle.activity.SuccessActivity;
import com.ps.recycle.activity.my.huishoudan.huishouxiangdan.HuiShouXiangDanActivity;
import com.ps.recycle.activity.my.huishoudan.shenqingzhanqi.ShenQingZhanQiActivity;
import com.ps.recycle.activity.my.huishoudan.shenqingzhanqi.YuZhanQiZhiFuActivity;
import com.ps.recycle.activity.my.shuhuiqueren.ShuHuiQueRenActivity;
import com.ps.recycle.activity.my.shuhuiqueren.zhifufangshi.ZhiFuFangShiActivity;
import com.ps.recycle.data.BaseApi;
import com.ps.recycle.data.bean.OrderDetail;
import com.ps.recycle.data.bean.SmsCodeResultData;
import com.ps.recycle.data.user.UserApi;
import com.ps.recycle.web.CommonWebViewActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Scanner;

import javax.imageio.ImageIO;

import backend.BackendServer;

import static com.ps.recycle.activity.home.lijihuishou.LiJiHuiShouTest.CARD;
import static com.ps.recycle.activity.home.lijihuishou.LiJiHuiShouTest.day;
import static com.ps.recycle.activity.home.lijihuishou.LiJiHuiShouTest.home;
import static com.ps.recycle.activity.home.lijihuishou.LiJiHuiShouTest.reviewedUserWithCard;
import static com.ps.recycle.TestSupport.runUntil;
import static com.ps.recycle.activity.home.lijihuishou.LiJiHuiShouTest.started;
import static com.ps.recycle.activity.home.lijihuishou.LiJiHuiShouTest.text;
import static com.ps.recycle.activity.home.lijihuishou.LiJiHuiShouTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HuiShouDanTest {

    /**
     * Milliseconds in one day, used to move the backend clock by whole days, since product terms
     * and overdue counts are in days.
     */
    private static final long DAY = 86_400_000L;

    private final BackendServer backend = TestSupport.backend();
    /**
     * Every Api call here ends in blockingFirst, so each request has finished before the test's
     * next step reads the backend or opens a screen.
     */
    private final UserApi userApi = UserApi.getInstance(BaseApi.SERVER_URL);

    /** Sells the 7-day product through the Api classes, with the newest coupon if asked; the order's id. */
    private String order(String phone, boolean coupon) {
        // With a coupon, takes the first coupon the list call returns, which the Javadoc calls the
        // newest. Without one, the red id is empty.
        String redId = coupon ? userApi.userRedList("0", "1", "10", "").blockingFirst().getList().get(0).getRedId() : "";
        // The SMS request gives the merchant serial that the order call must echo back. It also
        // makes the backend record the code, which is then read back instead of from a real SMS.
        SmsCodeResultData sms = userApi.getHuiShouQueRenSmsCode(phone, CARD, "").blockingFirst();
        ProviderFactory.getHomeApi().orderBorrowLoan("P7", redId, CARD, backend.lastSmsCode(phone), phone, sms.getMchntSsn()).blockingFirst();
        // Index 0 is taken as the order just made, so the backend is relied on to list newest
        // first.
        return backend.orderIds(phone).get(0);
    }

    /** A paid-out order (status 5) of a new reviewed user, known to the stored user. */
    private String paidOutOrder(String phone, boolean coupon) {
        reviewedUserWithCard(phone);
        String id = order(phone, coupon);
        backend.setOrderStatus(id, "5");
        // Refreshing the user info here, before returning, means any screen opened afterwards
        // already sees the paid-out order.
        userApi.getUserInfo().blockingFirst();
        return id;
    }

    /** 我的 → 回收单: the order list of the signed-in user. */
    private HuiShouDanListActivity orderList() throws Exception {
        MainActivity main = home("N");
        ((NavigateTabBar) main.findViewById(R.id.mainTabBar)).selectTab("我的", 1);
        // The 我的 tab builds its views after the tab switch, so the test waits up to 5 s for the
        // entry before clicking it.
        assertTrue(TestSupport.idleUntil(() -> main.findViewById(R.id.tv_myrecycle) != null, 5000));
        main.findViewById(R.id.tv_myrecycle).performClick();
        // The click only records an intent. Fetching it with started and building the activity by
        // hand is how every later step moves to the next screen.
        return Robolectric.buildActivity(HuiShouDanListActivity.class, started(main, HuiShouDanListActivity.class)).setup().get();
    }

    /** Taps row 0 of the list and waits for the detail of that order. */
    private HuiShouXiangDanActivity firstDetail(HuiShouDanListActivity list, String orderId) throws Exception {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Rows exist only once the first page load has answered, so the click waits for at least
        // one laid-out child.
        assertTrue(runUntil(() -> rows.getChildCount() > 0));
        rows.getChildAt(0).performClick();
        HuiShouXiangDanActivity detail = Robolectric.buildActivity(HuiShouXiangDanActivity.class,
                started(list, HuiShouXiangDanActivity.class)).setup().get();
        // Waiting for the order number shows that the detail's own load finished and shows the
        // tapped order, not just that the screen opened.
        assertTrue(TestSupport.idleUntil(() -> orderId.equals(text(detail, R.id.huishoudanhao)), 5000));
        return detail;
    }

    /**
     * Reads a text view inside a laid-out row. The row must be a visible child, not only an
     * adapter item.
     */
    private static String rowText(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The page a web view shows for the url (which, as a web view does, gets its spaces encoded), with the session header it sends. */
    private static String page(String url) throws Exception {
        // Only spaces are encoded, as the Javadoc notes, so the URL constructor accepts the
        // contract links, which contain spaces.
        java.net.URLConnection c = new java.net.URL(url.replace(" ", "%20")).openConnection();
        // The session id stored at sign-in goes in a header, because the tests assert that the url
        // itself does not carry it.
        c.setRequestProperty("hx_validator_session", SPUtils.getInstance().getString("SESSION_ID"));
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole stream as one token. An empty body
            // would make next() throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    @After
    public void restore() {
        // The sys value and the static login status outlive a test, so both are reset here,
        // whether the test passed or failed.
        backend.setSysValue("N");
        Aapplication.loginStatus = -1;
    }

    @Test
    public void ordersPageRefreshEmptyViewDetailAndContract() throws Exception {
        // Each test uses its own phone number, so orders from one test never appear in another
        // test's list.
        String phone = "13600000301";
        reviewedUserWithCard(phone);
        HuiShouDanListActivity list = orderList();
        // A new user has no orders yet, so the empty view must show before any order exists.
        assertTrue(runUntil(() -> list.findViewById(R.id.empty).getVisibility() == View.VISIBLE));

        // eleven orders, ten of them redeemed: pull to refresh gives the newest ten, load-more the last
        for (int i = 0; i < 11; i++) {
            String id = order(phone, false);
            if (i < 10) {
                // Only the last order made, which is the newest, keeps its created status. Row 0
                // later shows it as 放款中.
                backend.setOrderStatus(id, "8");
            }
        }
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        refresh.autoRefresh();
        // A page holds 10 rows, so 11 orders need one load-more. The child count is checked too,
        // so that rowText has a laid-out row to read.
        assertTrue(runUntil(() -> rows.getAdapter().getItemCount() == 10 && rows.getChildCount() > 0));
        assertEquals(View.GONE, list.findViewById(R.id.empty).getVisibility());
        String newest = backend.orderIds(phone).get(0);
        assertEquals("回收单号:" + newest, rowText(rows, 0, R.id.huishoudanhao));
        assertEquals("放款中", rowText(rows, 0, R.id.tv_state));
        // a failed later page keeps the rows shown, and load-more tries again
        backend.failNext("order/list", 400);
        refresh.autoLoadMore();
        assertTrue(runUntil(() -> "服务维护中，请稍后重试".equals(ShadowToast.getTextOfLatestToast())
                && refresh.getState() == RefreshState.None));
        // The condition never holds, so this simply idles for 1.5 s. Any late UI update then has
        // time to wrongly show the empty view before the check.
        TestSupport.idleUntil(() -> false, 1500);
        assertEquals(View.GONE, list.findViewById(R.id.empty).getVisibility());
        refresh.autoLoadMore();
        // The retried page appends the 11th order to the 10 rows already shown.
        assertTrue(runUntil(() -> rows.getAdapter().getItemCount() == 11));

        // the order still paying out cannot be redeemed yet; its contract page
        HuiShouXiangDanActivity detail = firstDetail(list, newest);
        // Row 0 is the order left in its created state, so its redeem button must be disabled.
        assertFalse(detail.findViewById(R.id.submit).isEnabled());
        detail.findViewById(R.id.xieyi).performClick();
        Intent web = started(detail, CommonWebViewActivity.class);
        assertFalse(web.getStringExtra("data").contains("hx_validator_session"));
        String contract = page(web.getStringExtra("data"));
        // The page text is passed as the assertion message, so a failure prints what the server
        // returned.
        assertTrue(contract, contract.contains("手机回收协议") && contract.contains("回收单号：" + newest));
    }

    @Test
    public void buyBackFromTheHomeTab() throws Exception {
        String phone = "13600000401";
        String id = paidOutOrder(phone, false);
        MainActivity main = home("N");
        assertTrue(TestSupport.idleUntil(() -> main.findViewById(R.id.shuhuijine) != null
                && "1035.00".equals(text(main, R.id.shuhuijine)), 5000));
        assertEquals("立即赎回", text(main, R.id.submit));
        main.findViewById(R.id.submit).performClick();
        HuiShouXiangDanActivity detail = Robolectric.buildActivity(HuiShouXiangDanActivity.class,
                started(main, HuiShouXiangDanActivity.class)).setup().get();
        assertTrue(TestSupport.idleUntil(() -> id.equals(text(detail, R.id.huishoudanhao)), 5000));
        detail.findViewById(R.id.submit).performClick();
        Intent next = started(detail, ShuHuiQueRenActivity.class);
        // The detail hands the order id to the confirm screen in the "data" extra.
        assertEquals(id, next.getStringExtra("data"));

        ShuHuiQueRenActivity confirm = Robolectric.buildActivity(ShuHuiQueRenActivity.class, next).setup().get();
        assertTrue(TestSupport.idleUntil(() -> "￥1035.00".equals(text(confirm, R.id.yingshujine)), 5000));
        assertEquals(CARD, text(confirm, R.id.shuhuiyinghangkahao));
        assertEquals("中国工商银行", text(confirm, R.id.kaihuhang));
        confirm.findViewById(R.id.submit).performClick();
        // The first submit is made with an empty code field, to check the required-code toast.
        assertTrue(toast("请输入验证码"));
        confirm.findViewById(R.id.verifycode_btn).performClick();
        // The button text switches to "已发送…" once the code request has answered, which is the
        // signal that the backend now holds the code.
        assertTrue(TestSupport.idleUntil(() -> text(confirm, R.id.verifycode_btn).startsWith("已发送"), 5000));
        ((EditText) confirm.findViewById(R.id.Verif_code)).setText(backend.lastSmsCode(phone));
        confirm.findViewById(R.id.submit).performClick();
        Intent success = started(confirm, SuccessActivity.class);
        assertEquals(1, success.getIntExtra("data", -1));
        // The backend status of "6" shows that the redemption was recorded, not only that the
        // success screen opened.
        assertEquals("6", backend.orderStatus(id));

        // back home, the tab shows the redemption under way
        SuccessActivity done = Robolectric.buildActivity(SuccessActivity.class, success).setup().get();
        // The success screen's button leads back to the main activity, which is still alive. Its
        // button must then read 赎回中 and be disabled.
        done.findViewById(R.id.submit).performClick();
        assertTrue(TestSupport.idleUntil(() -> "赎回中".equals(text(main, R.id.submit)), 5000));
        assertFalse(main.findViewById(R.id.submit).isEnabled());
    }

    @Test
    public void amountsAndDatesOfAnOverdueOrderWithCoupon() throws Exception {
        String phone = "13600000501";
        String id = paidOutOrder(phone, true);
        // Nine days after the order, with a 7-day term: 9 - 7 = 2 days overdue.
        backend.advanceClock(9 * DAY);
        try {
            // redeem date 7 days after the order: two days overdue, 1% of the amount a day
            MainActivity main = home("N");
            assertTrue(TestSupport.idleUntil(() -> main.findViewById(R.id.weiyuetianshu) != null
                    && "2天".equals(text(main, R.id.weiyuetianshu)), 5000));
            assertEquals("1015.00", text(main, R.id.shuhuijine)); // 1000 + 35 fees - 20 coupon
            assertEquals("1000.00元", text(main, R.id.huishoujine));
            assertEquals(day(7), text(main, R.id.shuhuiriqi));

            main.findViewById(R.id.submit).performClick();
            HuiShouXiangDanActivity detail = Robolectric.buildActivity(HuiShouXiangDanActivity.class,
                    started(main, HuiShouXiangDanActivity.class)).setup().get();
            assertTrue(TestSupport.idleUntil(() -> id.equals(text(detail, R.id.huishoudanhao)), 5000));
            assertEquals("1000.00元", text(detail, R.id.huishoujine));
            assertEquals("500.00元", text(detail, R.id.daozhangyufukuan));
            assertEquals("250.00元", text(detail, R.id.daozhangdingjin));
            assertEquals("1015.00元", text(detail, R.id.yingshujine));
            assertEquals(day(7), text(detail, R.id.shuhuishijian));
            assertTrue(text(detail, R.id.huishoushijian).startsWith(day(0)));
            assertEquals("2天", text(detail, R.id.weiyuetianshu));
            // 2 days × 1% × 1000.00 = 20.00.
            assertEquals("20.00元", text(detail, R.id.weiyuejine));
            assertEquals("1035.00元", text(detail, R.id.daishuhuijine));
            // Unlike the order that is still paying out, a paid-out order that is overdue can
            // still be redeemed.
            assertTrue(detail.findViewById(R.id.submit).isEnabled());
        } finally {
            // The clock is moved back in finally, so a failed assertion cannot leave later tests
            // nine days ahead.
            backend.advanceClock(-9 * DAY);
        }
    }

    @Test
    public void extensionThenOverduePaymentFromTheDetail() throws Exception {
        String phone = "13600000601";
        String id = paidOutOrder(phone, false);
        HuiShouDanListActivity list = orderList();
        HuiShouXiangDanActivity detail = firstDetail(list, id);
        // For a paid-out order that is not yet due, the extension button must be both visible and
        // enabled.
        assertTrue(detail.findViewById(R.id.zhanqi).isShown() && detail.findViewById(R.id.zhanqi).isEnabled());
        detail.findViewById(R.id.zhanqi).performClick();
        ShenQingZhanQiActivity apply = Robolectric.buildActivity(ShenQingZhanQiActivity.class,
                started(detail, ShenQingZhanQiActivity.class)).setup().get();
        // another term of 7 days for 0.5% of the amount a day
        assertTrue(TestSupport.idleUntil(() -> id.equals(text(apply, R.id.huishoudanhao)), 5000));
        // 7 days × 0.5% × 1000.00 = 35.00. Nothing is overdue yet, so the late fee is 0.00.
        assertEquals("35.00元", text(apply, R.id.zhanqifuwufei));
        assertEquals("0.00元", text(apply, R.id.zhinajin));
        assertEquals(day(7), text(apply, R.id.huishoushijian));
        // The current date of day 7 plus another 7-day term gives day 14.
        assertEquals(day(14), text(apply, R.id.zhanqidaoqiri));
        apply.findViewById(R.id.xieyi).performClick();
        String url = started(apply, CommonWebViewActivity.class).getStringExtra("data");
        assertFalse(url.contains("hx_validator_session"));
        String contract = page(url);
        assertTrue(contract, contract.contains("展期协议") && contract.contains(day(14)));

        apply.findViewById(R.id.submit).performClick();
        YuZhanQiZhiFuActivity pay = Robolectric.buildActivity(YuZhanQiZhiFuActivity.class,
                started(apply, YuZhanQiZhiFuActivity.class)).setup().get();
        assertEquals("35.00元", text(pay, R.id.yingfujine));
        pay.findViewById(R.id.submit).performClick();
        started(pay, SuccessActivity.class);
        // Reading the detail through the Api confirms that the backend moved the repay date, not
        // just that the screen showed it.
        OrderDetail extended = userApi.getOrderDetail(id).blockingFirst();
        assertEquals(day(14), extended.getRepayDate());

        // Sixteen days from the order is 16 - 14 = 2 days past the extended date, so the overdue
        // amount is again 2 × 1% × 1000.00 = 20.00.
        backend.advanceClock(16 * DAY);
        try {
            // two days past the new date: the detail offers the overdue payment, which leads back to the extension
            HuiShouXiangDanActivity overdue = firstDetail(orderList(), id);
            assertEquals("20.00元", text(overdue, R.id.weiyuejine));
            overdue.findViewById(R.id.zhanqi).performClick();
            Intent next = started(overdue, YuZhanQiZhiFuActivity.class);
            // On this path the detail starts the pay screen with the "yuqi" extra, not the
            // extension screen. After payment, the pay screen leads back to the extension screen.
            assertEquals("yuqi", next.getStringExtra("yuzhanqi"));
            YuZhanQiZhiFuActivity payOverdue = Robolectric.buildActivity(YuZhanQiZhiFuActivity.class, next).setup().get();
            assertTrue(TestSupport.idleUntil(() -> "20.00元".equals(text(payOverdue, R.id.yingfujine)), 5000));
            payOverdue.findViewById(R.id.submit).performClick();
            started(payOverdue, ShenQingZhanQiActivity.class);
            // After the 20.00 is paid, the backend reports nothing left overdue.
            assertEquals("0.00", userApi.getOrderDetail(id).blockingFirst().getSurplusExpireAmt());
        } finally {
            backend.advanceClock(-16 * DAY);
        }
    }

    @Test
    public void payByTransferVoucher() throws Exception {
        String phone = "13600000701";
        String id = paidOutOrder(phone, false);
        // The screen is built straight from an intent holding the order id, the same extra the
        // detail passes.
        ShuHuiQueRenActivity confirm = Robolectric.buildActivity(ShuHuiQueRenActivity.class,
                new Intent().putExtra("data", id)).setup().get();
        confirm.findViewById(R.id.zhifufangshi).performClick();
        ZhiFuFangShiActivity screen = Robolectric.buildActivity(ZhiFuFangShiActivity.class,
                started(confirm, ZhiFuFangShiActivity.class)).setup().get();
        screen.findViewById(R.id.select_image).performClick();
        // The picker the click starts is answered with a real PNG file, so the upload has an image
        // that decodes.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        File png = File.createTempFile("voucher", ".png");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(1, started(screen, SuccessActivity.class).getIntExtra("data", -1));
        // The voucher path ends the same way as the SMS path: success extra 1 and order status
        // "6".
        assertEquals("6", backend.orderStatus(id));

        // closed before the order's details arrive, the confirm screen is left alone
        assertEquals("[]", TestSupport.closeAndWait(Robolectric.buildActivity(ShuHuiQueRenActivity.class,
                new Intent().putExtra("data", id)).create()).toString());
    }
}
