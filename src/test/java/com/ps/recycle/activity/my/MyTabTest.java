/*
 * Covers the 我的 tab of a signed-in user under Robolectric, from each entry on the tab through the
 * screens it opens to what the test backend then holds. myTab signs in and selects the tab. my,
 * row, texts, findText and findList locate views by walking the view hierarchy, opened skips
 * started intents until one of the wanted class, and start builds that screen from it. Setup that
 * the UI would need many steps for, such as binding cards or registering invitees, goes through
 * the HomeApi and UserApi clients directly. Every tap goes through click, which drains the main
 * looper afterwards.
 */
package com.ps.recycle.activity.my;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ps.mvp.widget.AppDialogHelper;
import com.ps.mvp.widget.NavigateTabBar;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.TestSupport;
import com.ps.recycle.activity.MainActivity;
import com.ps.recycle.activity.home.gerenrenzheng.addbankcard.AddBankCardActivity;
import com.ps.recycle.activity.my.feedback.FeedBackActivity;
import com.ps.recycle.activity.my.mymodify.MyModifyActivity;
import com.ps.recycle.activity.my.tixian.TiXianActivity;
import com.ps.recycle.activity.my.tixian.tixianjilu.TiXianJiLuActivity;
import com.ps.recycle.activity.my.yaoqing.YaoQingActivity;
import com.ps.recycle.activity.my.yinghangka.YinHangKaActivity;
import com.ps.recycle.activity.my.youhuiquan.YouHuiQuanActivity;
import com.ps.recycle.data.BaseApi;
import com.ps.recycle.data.bean.BankCardModel;
import com.ps.recycle.data.home.HomeApi;
import com.ps.recycle.data.user.UserApi;
import com.ps.recycle.web.CommonWebViewActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.Scanner;

import javax.imageio.ImageIO;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab of a signed-in user: each job from the tab through the real screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    private final BackendServer backend = TestSupport.backend();

    /** Signs the phone in, starts the home screen and shows the 我的 tab. */
    private static MainActivity myTab(String phone) throws Exception {
        TestSupport.signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigateTabBar) main.findViewById(R.id.mainTabBar)).selectTab("我的", 1);
        // selectTab only switches tabs; the fragment's view exists once the looper has run, which
        // this waits up to 2 s for.
        TestSupport.idleUntil(() -> my(main) != null, 2000);
        return main;
    }

    /** The view of the 我的 tab (the home tab has ids of the same names). */
    private static View my(Activity main) {
        // Returns null until the tab's fragment view has been created.
        return ((NavigateTabBar) main.findViewById(R.id.mainTabBar)).getFragmentByTag("我的").getView();
    }

    /** The row of the 我的 tab's list that shows the title. */
    private static View row(Activity main, String title) {
        // Rows are the direct children of content. A row matches when any of its texts contains
        // the title, even as part of a longer text, and the first match wins.
        ViewGroup content = my(main).findViewById(R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (texts(content.getChildAt(i)).contains(title)) {
                return content.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The next screen the activity opened of the given class, skipping others; null if none. */
    private static Intent opened(Activity from, Class<?> screen) throws Exception {
        Intent next;
        // Each wait lasts up to 3 s. Unrelated intents are dropped, intents queued after the match
        // stay for later calls, and a wait with nothing started returns null.
        while ((next = TestSupport.nextStarted(from, 3000)) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs the full lifecycle up to resume, so the screen's first requests begin here.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** All texts shown under the view, "|"-separated. */
    private static String texts(View view) {
        // Depth-first, parent before children; any TextView, including buttons and edit texts,
        // adds its text and a "|", so a layout holding texts A and B gives "A|B|".
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static View findText(View view, String text) {
        // Whole-text equality, depth-first; returns the first match or null.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ListView findList(View view) {
        // Depth-first search for the first ListView, used on a dialog's decor view where the list
        // has no known id.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap; the main looper then runs, so ButterKnife's one-click-per-frame guard lets the next tap through. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        // Gives an empty string before any toast, so the equals checks never see null.
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    private boolean toastIs(String text) throws Exception {
        return TestSupport.idleUntil(() -> text.equals(toast()), 5000);
    }

    /**
     * Asks for an SMS code and then confirms the card with the code the backend sent to phone;
     * both calls run as the signed-in user, so phone must already be signed in.
     */
    private static void bindCard(String phone, String card) {
        HomeApi api = ProviderFactory.getHomeApi();
        api.orderCardSms().blockingFirst();
        api.orderBankConfirm(card, phone, "中国工商银行", "ICBC", TestSupport.backend().lastSmsCode(phone)).blockingFirst();
    }

    @Test
    public void profileHeaderShowsMaskedPhoneAndAvatarOpensProfile() throws Exception {
        MainActivity main = myTab("13500000001");
        // The middle four of the eleven digits are masked.
        assertEquals("135****0001", ((TextView) my(main).findViewById(R.id.phonenumber)).getText().toString());
        View avatar = my(main).findViewById(R.id.profile_image);
        // Glide keeps its request as the view's tag once a load into that view starts, so a
        // Request tag shows the avatar load began.
        assertTrue("the avatar was not loaded into its view", avatar.getTag() instanceof com.bumptech.glide.request.Request);
        click(avatar);
        MyModifyActivity modify = start(MyModifyActivity.class, opened(main, MyModifyActivity.class));
        assertTrue(texts(modify.findViewById(R.id.rl_nickname)).contains("昵称"));
    }

    @Test
    public void bankCardsListUnbindAddAndPick() throws Exception {
        String phone = "13500000002";
        TestSupport.signIn(phone);
        // With this user status at the backend, the add row further down opens in add-another-card
        // mode.
        backend.setUserStatus(phone, "5");
        bindCard(phone, "62220213500000016");
        bindCard(phone, "62284813500000016");
        MainActivity main = myTab(phone);
        click(my(main).findViewById(R.id.tv_mybankcard));
        YinHangKaActivity cards = start(YinHangKaActivity.class, opened(main, YinHangKaActivity.class));
        SwipeMenuRecyclerView list = cards.findViewById(R.id.recycler_view);
        // Card numbers are shown in groups of four, so a 17-digit number ends in a lone digit.
        assertTrue(TestSupport.idleUntil(() -> texts(list).contains("6222 0213 5000 0001 6"), 5000));
        assertTrue(texts(list).contains("6228 4813 5000 0001 6"));

        // swipe the first card open and tap 删除: the card is unbound and the list reloads
        list.smoothOpenRightMenu(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        list.getChildAt(0).computeScroll(); // the draw pass that moves the row, which Robolectric does not run
        // 删除 is a TextView inside its menu item, and the click listener sits on the parent.
        click((View) findText(list.getChildAt(0), "删除").getParent());
        assertTrue(TestSupport.idleUntil(() -> !texts(list).contains("6222 0213 5000 0001 6"), 5000));
        // Checks at the backend that exactly one card remains.
        assertEquals(1, ProviderFactory.getHomeApi().getBankCardList().blockingFirst().size());

        // the add row of a reviewed user opens the add-card screen in "add another card" mode
        click(list.getChildAt(list.getChildCount() - 1));
        // The add row is the list's last child, after the card rows.
        Intent add = opened(cards, AddBankCardActivity.class);
        assertTrue(add.getBooleanExtra("data", false));

        // pick mode: a tap on a card hands it back
        YinHangKaActivity pick = start(YinHangKaActivity.class,
                new Intent(main, YinHangKaActivity.class).putExtra("isChose", true));
        SwipeMenuRecyclerView pickList = pick.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.idleUntil(() -> texts(pickList).contains("6228 4813 5000 0001 6"), 5000));
        // isChose makes a tap on a card return it. After the unbind, the 6228 card is the only
        // card and therefore the first row.
        click(pickList.getChildAt(0));
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The result carries the serialized BankCardModel under "data", with the number unspaced.
        assertEquals("62284813500000016",
                ((BankCardModel) shadowOf(pick).getResultIntent().getSerializableExtra("data")).getBankCard());
    }

    /** Registers the invitees with the inviter's code, then signs the inviter in again. */
    private static void invite(String inviter, String... invitees) {
        TestSupport.signIn(inviter);
        UserApi api = UserApi.getInstance(BaseApi.SERVER_URL);
        // The code comes from the inviter's own invite info; each invitee then registers with it
        // and with the SMS code read from the backend.
        String code = api.userAppUserInvite().blockingFirst().getUser().getInviteCode();
        for (String phone : invitees) {
            api.getSmsCode(phone).blockingFirst();
            api.register(phone, TestSupport.backend().lastSmsCode(phone), code).blockingFirst();
        }
    }

    private static YaoQingActivity invites(String phone) throws Exception {
        MainActivity main = myTab(phone);
        click(row(main, "邀请有礼"));
        return start(YaoQingActivity.class, opened(main, YaoQingActivity.class));
    }

    @Test
    public void invitesShowCodeTotalsInviteesAndShare() throws Exception {
        invite("13500000010", "13500000011", "13500000012");
        YaoQingActivity screen = invites("13500000010");
        String code = UserApi.getInstance(BaseApi.SERVER_URL).userAppUserInvite().blockingFirst().getUser().getInviteCode();
        assertTrue(TestSupport.idleUntil(() -> code.equals(((TextView) screen.findViewById(R.id.wodeyaoqingma)).getText().toString()), 5000));
        // Two invitees give 10.00 both accumulated and claimable. Four give 20.00 and one gives
        // 5.00 in the tests below, so each invitee adds 5.00.
        assertEquals("10.00", ((TextView) screen.findViewById(R.id.leijijiangjin)).getText().toString());
        assertEquals("10.00", ((TextView) screen.findViewById(R.id.kelingjiangjin)).getText().toString());
        String invitees = texts(screen.findViewById(R.id.recycle_view));
        assertTrue(invitees, invitees.contains("135****0011") && invitees.contains("135****0012"));

        // Storage is granted before sharing. The chooser wraps the send intent, whose EXTRA_TEXT
        // must contain the invite code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen.findViewById(R.id.fenxiang));
        Intent share = TestSupport.nextStarted(screen, 3000);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(code));
        // The success toast is already shown once the chooser starts, with no result from it.
        assertEquals("分享成功", toast());
    }

    @Test
    public void couponsRowShowsCouponsByStateInTwoTabs() throws Exception {
        String phone = "13500000030";
        MainActivity main = myTab(phone);
        // Ten coupons named 活动红包1 to 10 with the same last argument, then one with -2 that is
        // listed under history.
        for (int i = 1; i <= 10; i++) {
            backend.addCoupon(phone, "活动红包" + i, i, 30);
        }
        backend.addCoupon(phone, "过期红包", 5, -2);
        click(row(main, "我的优惠券"));
        YouHuiQuanActivity screen = start(YouHuiQuanActivity.class, opened(main, YouHuiQuanActivity.class));
        // The screen holds two fragments, usable at index 0 and history at index 1, and both views
        // exist after setup.
        RecyclerView usable = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        RecyclerView history = screen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        assertTrue(TestSupport.runUntil(() -> usable.getAdapter().getItemCount() == 11 && history.getAdapter().getItemCount() == 1));
        // The first usable row is the last coupon added, which also has the largest second
        // argument.
        assertEquals("活动红包10", ((TextView) usable.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void withdrawFromInvitesIsStoredAndListed() throws Exception {
        invite("13500000020", "13500000021", "13500000022", "13500000023", "13500000024");
        YaoQingActivity invites = invites("13500000020");
        // Four invitees make 20.00 claimable, the minimum that opens the withdraw screen (see
        // withdrawNeedsTwentyYuan).
        assertTrue(TestSupport.idleUntil(() -> "20.00".equals(((TextView) invites.findViewById(R.id.kelingjiangjin)).getText().toString()), 5000));
        click(invites.findViewById(R.id.shenqingtixian));
        TiXianActivity withdraw = start(TiXianActivity.class, opened(invites, TiXianActivity.class));
        assertEquals("20.00元", ((TextView) withdraw.findViewById(R.id.kelingjine)).getText().toString());

        View submit = withdraw.findViewById(R.id.submit);
        // Submit validates in order: method, then account, then name, each failing with its own
        // toast and no screen opened.
        click(submit);
        assertEquals("请选择收款方式", toast());
        click(withdraw.findViewById(R.id.shoukuanfangshi));
        ListView methods = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Item 1 of the method dialog is 支付宝; performItemClick with a null view still fires the
        // list's listener.
        methods.performItemClick(null, 1, 1);
        assertEquals("支付宝", ((TextView) withdraw.findViewById(R.id.shoukuanfangshi)).getText().toString());
        click(submit);
        assertEquals("请输入收款账号", toast());
        ((EditText) withdraw.findViewById(R.id.shoukuanzhanghao)).setText("13500000020");
        click(submit);
        assertEquals("请输入收款昵称/姓名", toast());
        ((EditText) withdraw.findViewById(R.id.shoukuanxingming)).setText("张三");
        click(submit);

        // A valid submit opens the records screen.
        TiXianJiLuActivity records = start(TiXianJiLuActivity.class, opened(withdraw, TiXianJiLuActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the list's auto refresh runs after a delay
        assertTrue(TestSupport.idleUntil(() -> texts(records.findViewById(R.id.recycler_view)).contains("张三"), 5000));
        String row = texts(records.findViewById(R.id.recycler_view));
        assertTrue(row, row.contains("20.00") && row.contains("申请提现") && row.contains("支付宝") && row.contains("13500000020"));
        // The whole claimable amount was withdrawn, so the invite info reports 0.00.
        assertEquals("0.00", UserApi.getInstance(BaseApi.SERVER_URL).userAppUserInvite().blockingFirst().getAmt());
    }

    @Test
    public void feedbackChecksEachPartThenSendsTheScreenshot() throws Exception {
        String phone = "13500000040";
        MainActivity main = myTab(phone);
        click(row(main, "意见反馈"));
        FeedBackActivity screen = start(FeedBackActivity.class, opened(main, FeedBackActivity.class));
        View submit = screen.findViewById(R.id.submit);
        click(submit);
        assertEquals("请选择问题类型", toast());
        ViewGroup types = screen.findViewById(R.id.autoflow);
        // Picks one question-type chip from the flow layout; any type satisfies the check.
        click(types.getChildAt(5));
        click(submit);
        assertEquals("请输入问题描述", toast());
        ((EditText) screen.findViewById(R.id.miaoshu)).setText("认证页面打不开");
        // The counter shows the length typed out of 200, and the description here is seven
        // characters.
        assertEquals("7/200", ((TextView) screen.findViewById(R.id.count)).getText().toString());
        click(submit);
        assertEquals("请上传问题截图", toast());

        // the image cell opens the picker; the picked screenshot comes back as a file
        click(((ViewGroup) screen.findViewById(R.id.gridview_view)).getChildAt(0));
        // The image cell starts the picker for a result, and it is answered with a file URI to a
        // real 40x30 PNG written with javax.imageio on the JVM.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File png = File.createTempFile("shot", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        click(submit);
        // The backend stores the feedback under the phone; the toast and finishing follow only
        // after that request.
        assertTrue(TestSupport.idleUntil(() -> backend.feedback(phone).contains("认证页面打不开"), 8000));
        assertTrue(toastIs("反馈成功！"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void webPagesLoadAssetsAndProtocolPagesWithTheSession() throws Exception {
        MainActivity main = myTab("13500000050");
        click(row(main, "常见问题"));
        CommonWebViewActivity faq = start(CommonWebViewActivity.class, opened(main, CommonWebViewActivity.class));
        ShadowWebView web = shadowOf((android.webkit.WebView) faq.findViewById(R.id.common_webview));
        assertEquals("file:///android_asset/qa.html", web.getLastLoadedUrl());
        String session = SPUtils.getInstance().getString("SESSION_ID");
        assertFalse(session.isEmpty());
        // The header carries the same session value the preferences hold, under the cookie's name.
        assertEquals(session, web.getLastAdditionalHttpHeaders().get("hx_validator_session"));
        assertTrue(new Scanner(faq.getAssets().open("qa.html"), "UTF-8").useDelimiter("\\A").next().contains("<title>常见问题</title>"));
        // Robolectric's WebView runs no page callbacks, so the title callback is called by hand,
        // and the screen copies the title into its bar.
        web.getWebChromeClient().onReceivedTitle(null, "常见问题");
        assertEquals("常见问题", ((TextView) faq.findViewById(R.id.title_content_tv)).getText().toString());

        // a protocol page of the stand-in: served to the session header the screen sends, refused without it
        String url = BaseApi.SERVER_URL + "protocol/getProtocolHtml?protocolType=1";
        CommonWebViewActivity protocol = start(CommonWebViewActivity.class,
                new Intent(main, CommonWebViewActivity.class).putExtra("data", url));
        ShadowWebView page = shadowOf((android.webkit.WebView) protocol.findViewById(R.id.common_webview));
        assertEquals(url, page.getLastLoadedUrl());
        // Replays the exact headers the screen passed to loadUrl on a plain connection: with them
        // the page is served, and the bare request after this gets 401.
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        for (Map.Entry<String, String> header : page.getLastAdditionalHttpHeaders().entrySet()) {
            get.setRequestProperty(header.getKey(), header.getValue());
        }
        assertTrue(new Scanner(get.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("手机回收协议"));
        assertEquals(401, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void customerServiceShowsBothNumbersAndDials() throws Exception {
        MainActivity main = myTab("13500000060");
        click(row(main, "联系客服"));
        // AppDialogHelper keeps its dialog in a static field, which is how the test reaches the
        // one just shown.
        Dialog dialog = AppDialogHelper.dialog;
        assertTrue(dialog.isShowing());
        TextView first = dialog.findViewById(R.id.tv_phone1);
        assertEquals("010-00000001", first.getText().toString());
        assertEquals("010-00000002", ((TextView) dialog.findViewById(R.id.tv_phone2)).getText().toString());
        click(first);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:010-00000001"), dial.getData());
    }

    @Test
    public void withdrawNeedsTwentyYuan() throws Exception {
        invite("13500000070", "13500000071");
        YaoQingActivity invites = invites("13500000070");
        assertTrue(TestSupport.idleUntil(() -> "5.00".equals(((TextView) invites.findViewById(R.id.kelingjiangjin)).getText().toString()), 5000));
        click(invites.findViewById(R.id.shenqingtixian));
        // One invitee gives 5.00, under 20, so the tap only shows a toast; opened returns null
        // after its 3 s wait.
        assertEquals("满20元才可提现", toast());
        assertNull(opened(invites, TiXianActivity.class));
    }

    @Test
    public void phoneAndCardNumbersAreMasked() {
        // An eleven-digit number keeps its first three and last four digits, shorter input is
        // returned unchanged, and null becomes empty.
        assertEquals("135****0080", com.ps.mvp.util.PhoneUtils.formatMobile("13500000080"));
        assertEquals("1350000", com.ps.mvp.util.PhoneUtils.formatMobile("1350000"));
        assertEquals("", com.ps.mvp.util.PhoneUtils.formatMobile(null));
        // Spaces are ignored and only the last four digits stay behind three masked groups; input
        // of four digits is returned unchanged.
        assertEquals("**** **** **** 0016", com.ps.mvp.util.MaskUtil.maskBankCard("62220213500000016"));
        assertEquals("**** **** **** 0016", com.ps.mvp.util.MaskUtil.maskBankCard("6222 0213 5000 0001 6"));
        assertEquals("0016", com.ps.mvp.util.MaskUtil.maskBankCard("0016"));
        assertEquals("", com.ps.mvp.util.MaskUtil.maskBankCard(null));
    }
}
