/*
 * Robolectric tests that take a signed-in user through the verification screens, each against the
 * BackendServer that TestSupport provides: the combined form on GeRenRenZhengActivity, carrier
 * auth on YunYingShangActivity, card binding on AddBankCardActivity and the review on
 * ShenHeZhongActivity. Each test first seeds the backend through signIn with a credit status and a
 * user status. It then builds the screen and drives it with small helpers that tap views, type
 * text, pick entries from the latest dialog and answer child screens opened for a result. Waits
 * poll TestSupport.idleUntil with a timeout, so assertions run only after backend answers reach
 * the main thread. Each test uses its own phone number, and state is shared only through the
 * backend and the app's current user.
 */
package com.ps.recycle.activity.home.gerenrenzheng;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ps.recycle.Aapplication;
import com.ps.recycle.R;
import com.ps.recycle.TestSupport;
import com.ps.recycle.activity.MainActivity;
import com.ps.recycle.activity.home.address.AddressActivity;
import com.ps.recycle.activity.home.gerenrenzheng.addbankcard.AddBankCardActivity;
import com.ps.recycle.activity.home.gerenrenzheng.gerenxinxi.GeRenXinXiFragment;
import com.ps.recycle.activity.home.gerenrenzheng.lianxiren.LianXiRenFragment;
import com.ps.recycle.activity.home.gerenrenzheng.lianxiren.XuanZeLianXiRenActivity;
import com.ps.recycle.activity.home.gerenrenzheng.yunyingshang.YunYingShangActivity;
import com.ps.recycle.activity.home.gerenrenzheng.zhiyexinxi.ZhiYeXinXiFragment;
import com.ps.recycle.activity.home.shenhezhong.ShenHeZhongActivity;
import com.ps.recycle.data.Auth.AuthApi;
import com.ps.recycle.data.BaseApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal info, carrier, bank card, review; and the checks these screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class VerificationChainTest {

    /** The phone's contacts, as the contacts provider serves them to ContactsIndexFragment. */
    public static class Contacts extends ContentProvider {
        /**
         * Returning true reports the provider as ready; the first test registers it under
         * ContactsContract.AUTHORITY through Robolectric.setupContentProvider.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection as its columns, and MatrixCursor rejects a
            // row whose length differs from the column count, so this provider serves only
            // two-column queries.
            MatrixCursor rows = new MatrixCursor(projection);
            // This spaced number is expected back without spaces in the form's first phone field
            // once this contact is picked.
            rows.addRow(new Object[]{"王芳", "137 0000 1001"});
            rows.addRow(new Object[]{"李强", "13700001002"});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations are stubs that change nothing; the tests only read from
            // this provider.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The statuses are set between two sign-ins, so the signed-in state the app holds is taken
     * after the new credit and user status are in place.
     */
    private static BackendServer signIn(String phone, String creditStatus, String status) {
        BackendServer backend = TestSupport.backend();
        TestSupport.signIn(phone);
        backend.setCreditStatus(phone, creditStatus);
        backend.setUserStatus(phone, status);
        TestSupport.signIn(phone);
        return backend;
    }

    private static void idle() throws Exception {
        // A condition that is already true, with a zero timeout, so this only runs what the main
        // looper has queued and waits for nothing else.
        TestSupport.idleUntil(() -> true, 0);
    }

    /** A tap through ButterKnife, whose debounce re-enables clicks on the main looper. */
    private static void click(Activity screen, int id) throws Exception {
        // Idling before the tap lets a pending re-enable run, and idling after it runs the work
        // the tap posted, so back-to-back taps on different views are not swallowed.
        idle();
        screen.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Polls for up to 5000 ms because a toast from a server answer appears only after the response
     * reaches the main thread; ShadowToast is read for its latest text only, so an earlier toast
     * with the same text also matches.
     */
    private static boolean toast(String text) throws Exception {
        return TestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** Taps the entry of the open ActionSheetDialog that shows text. */
    private static void pick(String text) {
        // Only the most recently shown dialog is searched, so a tap that opened no sheet makes
        // this search an older dialog instead.
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // An entry matches only when the adapter item equals the text, which works only while
            // the sheet's adapter holds plain strings.
            if (text.equals(list.getAdapter().getItem(i))) {
                // Passing the row's view, with i as both position and id, reaches the list's item
                // click listener the way a user's tap would.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    /**
     * A depth-first, pre-order search: the view itself is tested before its children, the first
     * match in child order wins, and null comes back when nothing under the view matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the picker the tap started, lets it finish, hands its result back. */
    private static void answer(Activity host, Class<? extends Activity> type, PickerAction action) throws Exception {
        // Waits up to 3000 ms for the host's next started intent and checks that it targets the
        // given type; the picker is then built from that same intent, so any extras the host
        // passed reach it.
        Intent started = TestSupport.nextStarted(host, 3000);
        assertEquals(type.getName(), started.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(type, started).setup().get();
        action.run(picker);
        // The picker must finish within 5000 ms; its result code and intent are then delivered to
        // the host for the started request, which runs the host's onActivityResult as a system
        // return would.
        assertTrue(TestSupport.idleUntil(picker::isFinishing, 5000));
        shadowOf(host).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private interface PickerAction {
        void run(Activity picker) throws Exception;
    }

    private static void pickContact(Activity picker, String name) throws Exception {
        // Each poll measures the list and lays it out at 480 by 2000 pixels, since a RecyclerView
        // creates its row views only during layout; polling stops once a TextView exists under it,
        // meaning rows are bound.
        RecyclerView list = find(picker.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(TestSupport.idleUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 2000);
            return find(list, TextView.class) != null;
        }, 5000));
        // Only rows laid out within the 2000-pixel height are searched; a contact further down
        // raises the assertion below.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.tv_title);
            if (row != null && name.equals(row.getText().toString())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no contact " + name);
    }

    /**
     * Whether the three forms hold their picker lists. Each form requests its lists itself when it opens, one
     * after another and behind a loading dialog a user cannot tap through; a tap on a picker whose list has not
     * arrived opens no list but requests it again.
     */
    private static boolean dictionariesLoaded(GeRenRenZhengActivity screen) {
        FragmentManager fm = screen.getSupportFragmentManager();
        GeRenXinXiFragment personal = (GeRenXinXiFragment) fm.findFragmentById(R.id.fl_gerenxinxi);
        ZhiYeXinXiFragment job = (ZhiYeXinXiFragment) fm.findFragmentById(R.id.fl_zhiyexinxi);
        // allRelations is a static field of LianXiRenFragment, so a list loaded for one screen
        // instance stays set for any later instance as well.
        return personal.educationOptions != null && personal.marriageOptions != null
                && personal.childrenOptions != null && job.jobLevels != null && job.incomeLevels != null
                && LianXiRenFragment.allRelations != null;
    }

    @Test
    public void personalInfoIsSavedAndCarrierAuthFollows() throws Exception {
        String phone = "13700001000";
        // The user starts at credit status "10001" and user status "1"; a complete submit must
        // move the credit status to "11001".
        BackendServer backend = signIn(phone, "10001", "1");
        // The permission and the stub provider must both be in place before the screen is built,
        // so that the contact picker opened later reads these two rows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ActivityController<GeRenRenZhengActivity> controller = Robolectric.buildActivity(GeRenRenZhengActivity.class).setup();
        GeRenRenZhengActivity screen = controller.get();
        try {
            // as a user does, wait for the lists before tapping the pickers (the forms' loading dialogs cover them)
            assertTrue(TestSupport.idleUntil(() -> dictionariesLoaded(screen), 5000));

            // A submit with nothing chosen must stop at the form's first check and toast that
            // message instead of moving on.
            click(screen, R.id.submit);
            assertTrue(toast("请选择学历"));

            click(screen, R.id.xueli);
            pick("本科");
            click(screen, R.id.hunyin);
            pick("已婚");
            type(screen, R.id.changyongdizhi, "上海市浦东新区世纪大道1号");
            click(screen, R.id.zhiyejibie);
            pick("基层管理");
            type(screen, R.id.danweimingcheng, "上海某某科技有限公司");
            click(screen, R.id.danweisuozaidi);
            // answer waits for the AddressActivity the tap started, fills its two fields and
            // submits it; the host's onActivityResult joins them with a single space, as the next
            // assertion checks.
            answer(screen, AddressActivity.class, address -> {
                type(address, R.id.province, "上海市");
                type(address, R.id.city, "浦东新区");
                click(address, R.id.submit);
            });
            assertEquals("上海市 浦东新区", text(screen, R.id.danweisuozaidi));
            click(screen, R.id.name1);
            answer(screen, XuanZeLianXiRenActivity.class, picker -> pickContact(picker, "王芳"));
            click(screen, R.id.relation1);
            pick("母亲");
            click(screen, R.id.name2);
            answer(screen, XuanZeLianXiRenActivity.class, picker -> pickContact(picker, "李强"));
            click(screen, R.id.relation2);
            pick("朋友");
            // The first contact's number reaches the first phone field with its spaces removed.
            assertEquals("13700001001", text(screen, R.id.phoneNumber1));

            click(screen, R.id.submit);
            // A complete form starts the carrier screen and sets the backend's credit status for
            // this phone to "11001".
            Intent next = TestSupport.nextStarted(screen, 5000);
            assertEquals(YunYingShangActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("11001", backend.creditStatus(phone));
        } finally {
            // nothing this screen requested may answer into the tests that follow
            controller.pause().stop().destroy();
        }
    }

    /** Types into the open input dialog (DialogUtils.showDialog) and confirms. */
    private static void enter(String text) throws Exception {
        // Idling first makes the dialog that the last tap opened the latest one; the text goes
        // into that dialog's first EditText before the confirm label is searched for.
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialog, EditText.class).setText(text);
        confirm(dialog);
    }

    private static void confirm(View view) {
        // The recursion never stops early, so every TextView under the view that carries the
        // confirm label gets clicked, not only the first one.
        if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                confirm(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void carrierAuthWithSmsAndSecondCheckOpensBankCard() throws Exception {
        String phone = "13700001100";
        BackendServer backend = signIn(phone, "11001", "1");
        // Both carrier checks are switched on for this test; the finally block sets them back to
        // (true, false), the setting the other tests run with.
        backend.setCarrierChecks(true, true);
        try {
            YunYingShangActivity screen = Robolectric.buildActivity(YunYingShangActivity.class).setup().get();
            // The carrier screen fills its phone field from the signed-in user.
            assertEquals(phone, text(screen, R.id.work_telephone));
            click(screen, R.id.fuwumima);
            // A wrong service password is refused with a toast; the accepted one then asks for a
            // code and shows the verification row.
            enter("123");
            assertTrue(toast("服务密码错误"));
            enter("123456");
            assertTrue(toast("请输入验证码"));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_verify).getVisibility());
            click(screen, R.id.verif_code);
            // The code the backend last sent to this phone goes in through the same input dialog.
            enter(backend.lastSmsCode(phone));
            // the loading dialog, which has no input, is the latest one until the carrier answers
            assertTrue(TestSupport.idleUntil(() -> {
                EditText input = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
                return input != null && input.getId() == R.id.dialog_verifycode;
            }, 5000));
            // Once the loading dialog is gone, the latest dialog is the one holding
            // dialog_verifycode; it takes the newest code and is submitted through its own button.
            Dialog second = ShadowDialog.getLatestDialog();
            ((EditText) second.findViewById(R.id.dialog_verifycode)).setText(backend.lastSmsCode(phone));
            second.findViewById(R.id.dialog_submit).performClick();
            // Submit becomes enabled only after the carrier accepts, and the credit status must
            // then read "11011".
            assertTrue(TestSupport.idleUntil(() -> screen.findViewById(R.id.submit).isEnabled(), 5000));
            assertEquals("11011", backend.creditStatus(phone));
            click(screen, R.id.submit);
            // getNextStartedActivity takes the activity the submit tap started, which must be the
            // bank card screen.
            assertEquals(AddBankCardActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } finally {
            backend.setCarrierChecks(true, false);
        }
    }

    @Test
    public void servicePasswordDialogTakesANumberFromTheNumberKeyboard() throws Exception {
        signIn("13700001120", "11001", "1");
        YunYingShangActivity screen = Robolectric.buildActivity(YunYingShangActivity.class).setup().get();
        click(screen, R.id.fuwumima);
        EditText input = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
        assertEquals(InputType.TYPE_CLASS_NUMBER, input.getInputType() & InputType.TYPE_MASK_CLASS);
        // Each edit passes through the field: "1.2.3" is dropped whole, "123" is kept, replacing
        // positions 1 to 3 gives "14", ".5" gives "14.5", and "6.7", which would add a second
        // point, is dropped whole.
        input.getText().append("1.2.3");
        input.getText().append("123");
        input.getText().replace(1, 3, "4");     // typed over the selected "23"
        input.getText().append(".5");
        input.getText().append("6.7");          // a second point
        assertEquals("14.5", input.getText().toString());
    }

    @Test
    public void forgotServicePasswordTextsTheOperatorOfTheMobile() throws Exception {
        signIn("13700001110", "11001", "1");
        YunYingShangActivity screen = Robolectric.buildActivity(YunYingShangActivity.class).setup().get();
        // Each case sets a mobile and expects the smsto target and body for that mobile's
        // operator; the second case adds a country prefix and spaces, and the third body embeds
        // the mobile itself.
        String[][] cases = {{"13700001110", "smsto:10086", "2010"}, {"+86 130 0000 1110", "smsto:10010", "401"},
                {"18900001110", "smsto:10001", "MMCZ##18900001110"}};
        for (String[] c : cases) {
            // Changing the stored user's mobile in place is enough, because the tap reads it when
            // clicked.
            Aapplication.getCurrentUser().mobile = c[0];
            click(screen, R.id.wangjimima);
            Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The mobile is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], sms.getDataString());
            assertEquals(c[2], sms.getStringExtra("sms_body"));
        }
        // A mobile that matches none of the three prefixes gets a toast instead of an SMS intent.
        Aapplication.getCurrentUser().mobile = "12000001110";
        click(screen, R.id.wangjimima);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
    }

    private static AddBankCardActivity openBankCard(String phone) throws Exception {
        // Signs in at credit status "11011" and user status "3", then waits up to 5000 ms for
        // bankNames, so that the later checks run against a loaded bank list.
        signIn(phone, "11011", "3");
        AddBankCardActivity screen = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> screen.bankNames != null, 5000));
        return screen;
    }

    @Test
    public void bankCardIsBoundAndReviewSubmitted() throws Exception {
        String phone = "13700001200";
        AddBankCardActivity screen = openBankCard(phone);
        assertEquals(phone, text(screen, R.id.phonenumber));
        type(screen, R.id.yinhangkahao, "6222021234567890128");
        // Typing the number alone fills the issuing bank field, with no tap.
        assertEquals("中国工商银行", text(screen, R.id.kaihuhang));
        click(screen, R.id.verifycode_btn);
        // The button label takes the sent prefix only after the backend has sent the SMS, so
        // lastSmsCode is read after that point.
        assertTrue(TestSupport.idleUntil(() -> text(screen, R.id.verifycode_btn).startsWith("已发送"), 5000));
        type(screen, R.id.verifycode, TestSupport.backend().lastSmsCode(phone));
        click(screen, R.id.submit);

        Intent next = TestSupport.nextStarted(screen, 5000);
        assertEquals(ShenHeZhongActivity.class.getName(), next.getComponent().getClassName());
        // Submitting moves the credit status to "11111" and the user status to "4", and starts the
        // review screen.
        assertEquals("11111", TestSupport.backend().creditStatus(phone));
        assertEquals("4", TestSupport.backend().userStatus(phone));
    }

    @Test
    public void bankCardNumberRulesAndInputChecks() throws Exception {
        String phone = "13700001210";
        AddBankCardActivity screen = openBankCard(phone);
        // The checks run in a different order for each button: submit checks the SMS code before
        // the card number, while the code button checks the card number first.
        click(screen, R.id.submit);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.verifycode_btn);
        assertEquals("请输入持卡人银行卡号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.verifycode, "123456");
        click(screen, R.id.submit);
        assertEquals("请输入持卡人银行卡号", ShadowToast.getTextOfLatestToast());

        // Six digits match no bank, so the bank field stays empty and submit stops at the bank
        // check.
        type(screen, R.id.yinhangkahao, "622202");
        assertEquals("", text(screen, R.id.kaihuhang));
        click(screen, R.id.submit); // too short to find the bank
        assertEquals("请选择持卡人开户行", ShadowToast.getTextOfLatestToast());
        // A number that cannot be a card is toasted while it is typed, with no tap.
        type(screen, R.id.yinhangkahao, "1234567");
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        // A recognised but unsupported card is refused while typing and leaves no bank chosen, as
        // the next tap's toast shows.
        type(screen, R.id.yinhangkahao, "6029690000000000");
        assertEquals("暂时不支持北京银行·借记卡", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.verifycode_btn);
        assertEquals("请选择持卡人开户行", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.yinhangkahao, "6217001234567890122");
        assertEquals("中国建设银行", text(screen, R.id.kaihuhang));
        // With a valid bank shown, an emptied phone field is the next check.
        type(screen, R.id.phonenumber, "");
        click(screen, R.id.verifycode_btn);
        assertEquals("请输入持卡人手机号", ShadowToast.getTextOfLatestToast());

        // the number rules of the server: check digit, then the card holder's phone format
        type(screen, R.id.phonenumber, "1370000121");
        // This number differs from the valid one tried next only in its last digit, so the server
        // refuses it on the check digit; the valid number then passes, and the ten-digit phone is
        // refused.
        type(screen, R.id.yinhangkahao, "6217001234567890123");
        click(screen, R.id.submit);
        assertTrue(toast("请输入正确的银行卡号"));
        type(screen, R.id.yinhangkahao, "6217001234567890122");
        click(screen, R.id.submit);
        assertTrue(toast("请输入正确的手机号码"));
        // Neither refused submit changed the credit status.
        assertEquals("11011", TestSupport.backend().creditStatus(phone));

        // closed before the bank list arrives, the screen is left alone
        assertEquals("[]", TestSupport.closeAndWait(Robolectric.buildActivity(AddBankCardActivity.class).create()).toString());
    }

    @Test
    public void reviewScreenRefreshesTheUserAndGoesHome() throws Exception {
        String phone = "13700001300";
        signIn(phone, "11111", "3");
        // The review is submitted straight through AuthApi and the local status is then set back
        // to "3", so the screen has to fetch the user again before it can see "4".
        new AuthApi(BaseApi.SERVER_URL).submitUserAuth().blockingFirst();
        Aapplication.getCurrentUser().status = "3";
        ShenHeZhongActivity screen = Robolectric.buildActivity(ShenHeZhongActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> "4".equals(Aapplication.getCurrentUser().status), 5000));
        // The button starts MainActivity with a "data" extra naming the tab, and finishes this
        // screen.
        click(screen, R.id.submit);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("首页", next.getStringExtra("data"));
        assertTrue(screen.isFinishing());
    }
}
