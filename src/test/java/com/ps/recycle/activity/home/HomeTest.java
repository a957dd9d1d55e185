/*
 * Robolectric tests of the home screen against the shared backend. They cover the recent-recycle
 * marquee and the banner, and the messages page with paging, mark-all-read and a logout done on
 * the server. They also cover the start button's label and target for each user state, the child
 * tab that follows the user's order, and the update dialog. Answers to user/info replace
 * Aapplication's shared current user. Tests that change the backend between screens therefore
 * route Schedulers.io() through a counting pool and call settle before reading a screen. @After
 * undoes the static changes: loginStatus, the io scheduler hook and the pool.
 */
package com.ps.recycle.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.TestSupport;
import com.ps.recycle.activity.MainActivity;
import com.ps.recycle.activity.home.banner.BaseBannerLayout;
import com.ps.recycle.activity.home.gerenrenzheng.GeRenRenZhengActivity;
import com.ps.recycle.activity.home.gerenrenzheng.addbankcard.AddBankCardActivity;
import com.ps.recycle.activity.home.gerenrenzheng.yunyingshang.YunYingShangActivity;
import com.ps.recycle.activity.home.message.MessageActivity;
import com.ps.recycle.activity.home.mianfeipinggu.MianFeiPingGuActivity;
import com.ps.recycle.activity.home.shenhezhong.ShenHeZhongActivity;
import com.ps.recycle.activity.idAuth.IdAuthenticationActivity;
import com.ps.recycle.activity.login.LoginActivity;
import com.ps.recycle.adapter.MessageAdapter;
import com.ps.recycle.data.BaseApi;
import com.ps.recycle.data.bean.BannerList;
import com.ps.recycle.data.home.HomeApi;
import com.ps.recycle.data.user.UserApi;
import com.ps.recycle.web.CommonWebViewActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static com.ps.recycle.TestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * This is the same JVM-wide server every other test class uses, so each backend change here is
     * undone in a finally block.
     */
    private final BackendServer backend = TestSupport.backend();

    @After
    public void forgetConfigSwitch() {
        Aapplication.loginStatus = -1; // static: the next test starts as a fresh app does
        // Removing the handler makes Schedulers.io() return RxJava's own scheduler again. Shutting
        // the pool down lets running tasks finish but accepts no new ones.
        RxJavaPlugins.setIoSchedulerHandler(null);
        if (ioPool != null) {
            ioPool.shutdown();
        }
    }

    /** Io tasks (the screens' requests) started on ioPool and not yet done. */
    private final AtomicInteger ioTasks = new AtomicInteger();
    private ExecutorService ioPool;

    /** Runs the app's io work (Schedulers.io(), where its requests go) on a pool that counts what is still running. */
    private void countIoTasks() {
        // A cached pool starts a new thread whenever no idle one is free, so requests never queue
        // behind each other, and the count falls as each task finishes.
        ioPool = Executors.newCachedThreadPool();
        Scheduler io = Schedulers.from(task -> {
            // The count rises on the submitting thread before the task is handed over, so settle
            // cannot see zero between submission and start.
            ioTasks.incrementAndGet();
            ioPool.execute(() -> {
                try {
                    task.run();
                } finally {
                    // The finally block keeps the count right even when a request throws.
                    ioTasks.decrementAndGet();
                }
            });
        });
        // The handler ignores the scheduler it is given and returns the counting one for every
        // later Schedulers.io() lookup.
        RxJavaPlugins.setIoSchedulerHandler(any -> io);
    }

    /**
     * Waits until every request of the screens opened so far has answered and been handled. Each user/info answer
     * replaces the shared Aapplication.currentUser, so one still on its way when the test next changes the backend
     * would put back the old user after the next screen read the new one, and that screen would show the old user.
     */
    private void settle() throws Exception {
        // Both conditions must hold at once, because a finished io task may still have posted work
        // to the main looper. The result is ignored, so after 5 s the test carries on whatever the
        // state.
        TestSupport.idleUntil(() -> ioTasks.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle(), 5000);
    }

    /** A reviewed user who sold the phone: a bound card and one recycle order, made through the Api classes. */
    private void userWithOrder(String phone) {
        // Each lastSmsCode read comes right after its own SMS request, so the card confirmation
        // and the order submission each use the code sent for them. Reordering the calls would
        // pair a code with the wrong step.
        TestSupport.signIn(phone);
        backend.setUserStatus(phone, "5");
        HomeApi api = ProviderFactory.getHomeApi();
        api.orderCardSms().blockingFirst();
        api.orderBankConfirm("62220213900004006", phone, "中国工商银行", "ICBC", backend.lastSmsCode(phone)).blockingFirst();
        api.orderBorrowApply("P7").blockingFirst();
        UserApi.getInstance(BaseApi.SERVER_URL).getSmsCode(phone).blockingFirst();
        api.orderBorrowSubmit(backend.lastSmsCode(phone)).blockingFirst();
    }

    /**
     * Collects one line per child of the marquee, so a failed wait can print what was shown.
     */
    private static String marquee(MainActivity main) {
        ViewGroup marquee = main.findViewById(R.id.marqueeView);
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < marquee.getChildCount(); i++) {
            lines.append(((TextView) marquee.getChildAt(i)).getText()).append('\n');
        }
        return lines.toString();
    }

    /** The next screen of the given class that the activity started, skipping others (e.g. permission requests). */
    static Intent started(Activity from, Class<?> screen) throws Exception {
        // Each nextStarted call waits up to 5 s and removes one intent. Intents for other screens,
        // or with no component, are therefore thrown away, so the total wait can be longer than 5
        // s. A null ends the loop and fails the assertion.
        Intent next;
        do {
            next = TestSupport.nextStarted(from, 5000);
        } while (next != null && (next.getComponent() == null || !screen.getName().equals(next.getComponent().getClassName())));
        assertNotNull(screen.getSimpleName() + " was not opened", next);
        return next;
    }

    @Test
    public void homeFeedShowsRecentRecycles() throws Exception {
        userWithOrder("13900000401");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The marquee shows the phone masked, keeping its first three and last four digits.
        assertTrue(marquee(main), TestSupport.idleUntil(() -> marquee(main).contains("139****0401"), 5000));
        // one slide a banner the backend serves; a tap opens the banner's page
        List<BannerList> served = ProviderFactory.getHomeApi().activityBanner().blockingFirst();
        // At least two slides are needed so that clicking index 1 tests a slide other than the
        // first.
        assertTrue(served.size() > 1);
        BaseBannerLayout banner = main.findViewById(R.id.bannerLayout);
        // The wait needs every served slide laid out and the banner flipping before one is
        // clicked.
        assertTrue(TestSupport.idleUntil(() -> banner.getChildCount() == served.size() && banner.isFlipping(), 5000));
        banner.getChildAt(1).performClick();
        // The web screen gets the banner's URL as its "data" extra.
        assertEquals(served.get(1).getUrl(), started(main, CommonWebViewActivity.class).getStringExtra("data"));
    }

    @Test
    public void messagesPageRefreshAndMarkAllRead() throws Exception {
        String phone = "13900000501";
        TestSupport.signIn(phone);
        // The 11 added messages plus the welcome message make 12. The refresh shows a page of 10,
        // and load-more adds the other 2.
        for (int i = 1; i <= 11; i++) {
            backend.addMessage(phone, "9", "活动消息" + i);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.xiaoxi).performClick();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, started(main, MessageActivity.class)).setup().get();
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = messages.findViewById(R.id.refresh_layout);
        // pull to refresh gives page 1 (newest first), load-more the rest: 11 added + the welcome message
        assertTrue(runUntil(() -> list.getAdapter().getItemCount() == 10));
        // Newest first, so the last message added, number 11, heads the list.
        assertEquals("活动消息11", ((MessageAdapter) list.getAdapter()).getData().get(0).getMsgContent());
        refresh.autoLoadMore();
        assertTrue(runUntil(() -> list.getAdapter().getItemCount() == 12));
        // Loading the pages marks nothing read: the server still counts all 12 as unread.
        assertEquals(12, UserApi.getInstance(BaseApi.SERVER_URL).getUserInfo().blockingFirst().msgUnreadCount);

        // The menu action marks everything read; the wait below watches the shared current user's
        // count drop to 0.
        shadowOf(messages).clickMenuItem(R.id.action_message);
        assertTrue(TestSupport.idleUntil(() -> Aapplication.getCurrentUser().msgUnreadCount == 0, 5000));
        // Index 11 is the last, oldest item, which shows that the whole local list was updated and
        // not just the first page.
        assertEquals("Y", ((MessageAdapter) list.getAdapter()).getData().get(11).getStatus());
        // The server also reports no unread messages.
        assertEquals(0, UserApi.getInstance(BaseApi.SERVER_URL).getUserInfo().blockingFirst().msgUnreadCount);

        // the session ended on the server: the refresh fails and the empty view shows
        logOutOnServer();
        // autoRefresh returns false when the layout will not start a refresh, so runUntil keeps
        // calling it until one starts.
        assertTrue(runUntil(refresh::autoRefresh));
        assertTrue(runUntil(() -> messages.findViewById(R.id.empty).getVisibility() == View.VISIBLE));
        // A failed refresh must both show the empty view and hide the list.
        assertEquals(View.GONE, list.getVisibility());
    }

    /**
     * Logs out by calling the server directly with the app's stored SESSION_ID cookie. The app
     * still holds the id, but the server no longer accepts it.
     */
    private static void logOutOnServer() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BaseApi.SERVER_URL + "account/logout").openConnection();
        c.setRequestProperty("Cookie", "hx_validator_session=" + SPUtils.getInstance().getString("SESSION_ID"));
        // getResponseCode sends the request; a 200 confirms the logout went through.
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void startAppraisalLabelAndTargetFollowStatusAndFlags() throws Exception {
        // This part runs before the test signs in anyone, with the switch preset; the button must
        // send to LoginActivity.
        Aapplication.loginStatus = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button start = main.findViewById(R.id.submit);
        assertEquals("立即评估 马上回收", start.getText().toString());
        start.performClick();
        started(main, LoginActivity.class);

        String phone = "13900000601";
        TestSupport.signIn(phone);
        // Counting starts here so that settle, called through openHome, can wait for every
        // screen's requests in the loop.
        countIoTasks();
        // Each row is one user state. openHome sets the status and flags on the backend and waits
        // for a new screen to show the label, and then a tap must open the listed screen. For
        // example, "10001" has the id and evaluation flags set, and the tap opens
        // GeRenRenZhengActivity.
        String[][] cases = {
                // status, creditStatus (id, personal, bank, carrier, evaluation), label, next screen
                {"0", "00000", "立即评估 马上回收", MianFeiPingGuActivity.class.getName()},
                {"1", "00001", "继续评估", IdAuthenticationActivity.class.getName()},
                {"1", "10001", "继续评估", GeRenRenZhengActivity.class.getName()},
                {"3", "11001", "继续评估", YunYingShangActivity.class.getName()},
                {"3", "11011", "继续评估", AddBankCardActivity.class.getName()},
                {"3", "11111", "继续评估", ShenHeZhongActivity.class.getName()},
                {"4", "11111", "审核中", ShenHeZhongActivity.class.getName()},
        };
        // These delays are restored in the finally block so that later tests see the backend's
        // usual ones.
        backend.setDelays(-1, 10_000, 10_000); // the review stays pending
        try {
            for (String[] c : cases) {
                // Each case builds a new MainActivity, because the label follows the user read
                // when the screen opens.
                main = openHome(phone, c[0], c[1], c[2]);
                main.findViewById(R.id.submit).performClick();
                started(main, Class.forName(c[3]));
            }
            // The last state is checked on its own: the button must be disabled, and a dialog
            // appears instead of a new screen.
            start = openHome(phone, "7", "11111", "拒绝回收").findViewById(R.id.submit);
            assertFalse(start.isEnabled());
            Dialog fail = ShadowDialog.getLatestDialog();
            assertEquals("知道了", ((TextView) fail.findViewById(R.id.submit)).getText().toString());
            fail.findViewById(R.id.submit).performClick();
            // The dialog's only button must dismiss it.
            assertFalse(fail.isShowing());
        } finally {
            // Puts the delays back to the values the other tests expect.
            backend.setDelays(10_000, 10_000, 10_000);
        }
    }

    /** The home screen once it shows the user read from the backend, whose status and flags are set first. */
    private MainActivity openHome(String phone, String status, String creditStatus, String label) throws Exception {
        // The backend is set before the screen is built, so its first user/info request already
        // sees the new state.
        backend.setUserStatus(phone, status);
        backend.setCreditStatus(phone, creditStatus);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button start = main.findViewById(R.id.submit);
        // The wait ends once both the shared user and the label match. Its result is ignored
        // because the assertion below reports any mismatch with a message such as "1/10001".
        TestSupport.idleUntil(() -> status.equals(Aapplication.getCurrentUser().status)
                && creditStatus.equals(Aapplication.getCurrentUser().creditStatus) && label.equals(start.getText().toString()), 5000);
        // settle runs after the match, so a late user/info answer from an earlier screen cannot
        // replace the current user before the next case changes the backend.
        settle();
        assertEquals(status + "/" + creditStatus, label, start.getText().toString());
        return main;
    }

    @Test
    public void homeChildTabFollowsStatus() throws Exception {
        String phone = "13900000602";
        userWithOrder(phone);
        countIoTasks();
        Aapplication.loginStatus = 0;
        // Each childTab call builds a fresh home screen and returns the tag it ends on; the
        // assertion message names the step.
        assertEquals("order under review", "LIJISHUHUI", childTab("LIJISHUHUI"));
        // userWithOrder made exactly one order, so index 0 is that order.
        backend.setOrderStatus(backend.orderIds(phone).get(0), "8");
        assertEquals("order redeemed", "LIJIHUISHOU", childTab("LIJIHUISHOU"));
        backend.setUserStatus(phone, "3");
        assertEquals("verifying", "HOME", childTab("HOME"));
        backend.setUserStatus(phone, "5");
        backend.setOrderStatus(backend.orderIds(phone).get(0), "4");
        // Setting loginStatus back to -1, as a fresh app has it, makes the screen read the switch
        // from the backend, which is now "Y". The check below expects it to be read as 1.
        backend.setSysValue("Y");
        Aapplication.loginStatus = -1;
        try {
            assertEquals("switch on", "LIJIHUISHOU", childTab("LIJIHUISHOU"));
            assertEquals(1, Aapplication.loginStatus);
        } finally {
            backend.setSysValue("N");
            backend.setOrderStatus(backend.orderIds(phone).get(0), "8");
        }
    }

    /** The tag of the child tab the home screen shows, waiting for the expected one (it follows the user read from the backend). */
    private String childTab(String expected) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is found by its tag; its child fragments are the possible child tabs.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("首页");
        String[] shown = new String[1];
        Callable<Boolean> showsExpected = () -> {
            for (Fragment child : home.getChildFragmentManager().getFragments()) {
                // Keeps the tag of the last child that is not hidden, in the manager's order. If
                // every child is hidden, the value from the previous call stays.
                shown[0] = child.isHidden() ? shown[0] : child.getTag();
            }
            return expected.equals(shown[0]);
        };
        // The wait may time out. settle and one last check then record what is really shown, so a
        // wrong tab fails with its actual tag rather than a bare timeout.
        TestSupport.idleUntil(showsExpected, 5000);
        settle();
        showsExpected.call(); // what the screen shows once all has answered
        return shown[0];
    }

    @Test
    public void appUpdateOffersNewerVersion() throws Exception {
        TestSupport.signIn("13900002801");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A condition that never holds pumps the looper for half a second, giving the update check
        // time to answer before the latest version is raised.
        TestSupport.idleUntil(() -> false, 500);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // The backend now offers 1.1, which is above the app's versionName; the finally block
        // resets that to "1.0".
        backend.setLatestVersion(1.1);
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
            Dialog update = ShadowDialog.getLatestDialog();
            assertNotNull(update.findViewById(R.id.iv_check_new_app));
            update.findViewById(R.id.iv_check_new_app).performClick();
            Intent next;
            // Removes started intents until an ACTION_VIEW one, the download page, turns up; other
            // intents are thrown away.
            do {
                next = shadowOf(main).getNextStartedActivity();
            } while (next != null && !Intent.ACTION_VIEW.equals(next.getAction()));
            assertNotNull("the download was not opened", next);

            // once that version is installed, no update is offered
            update.dismiss();
            // Setting versionName to "1.1" makes the installed version equal the latest one, so
            // the next screen's check must offer nothing.
            shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionName = "1.1";
            Robolectric.buildActivity(MainActivity.class).setup();
            TestSupport.idleUntil(() -> false, 500);
            // If no new dialog appeared, getLatestDialog is still the dismissed update dialog, so
            // "not showing" covers both cases.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restores both the package version and the backend version, so later tests see the
            // usual values.
            shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionName = "1.0";
            backend.setLatestVersion(1.0);
        }
    }
}
