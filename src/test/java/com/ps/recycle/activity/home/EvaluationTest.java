/*
 * Robolectric tests of the free evaluation form and of the sell application that follows it, run
 * against the shared backend. A signed-in user opens the form from the home screen's submit
 * button, taps one labelled option per group and submits. Each test then reads the fifth character
 * of the backend's creditStatus, which is the evaluation flag in HomeTest's order, and the price
 * the home API returns. Each test uses its own phone, so users made by other tests do not mix in.
 * Aapplication.loginStatus is static and is reset after every test.
 */
package com.ps.recycle.activity.home;

import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.TestSupport;
import com.ps.recycle.activity.MainActivity;
import com.ps.recycle.activity.home.mianfeipinggu.AssessRequest;
import com.ps.recycle.activity.home.mianfeipinggu.MianFeiPingGuActivity;
import com.ps.recycle.activity.home.shenqingchushou.ShenQingChuShouActivity;
import com.ps.recycle.activity.idAuth.IdAuthenticationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    /**
     * Although this is an instance field, TestSupport.backend() returns the one JVM-wide server,
     * so data left by earlier tests is still there.
     */
    private final BackendServer backend = TestSupport.backend();

    @After
    public void forgetConfigSwitch() {
        // Puts the static switch back to -1, so a value set by one test never reaches the next.
        Aapplication.loginStatus = -1;
    }

    /** The free evaluation form, opened from the home screen's start button by a new user. */
    private static MianFeiPingGuActivity openEvaluation(String phone) throws Exception {
        // Sign-in comes first because the start button's target follows the signed-in user. For a
        // new user, with status 0 and no flags set, it opens MianFeiPingGuActivity.
        TestSupport.signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.submit).performClick();
        MianFeiPingGuActivity form = Robolectric.buildActivity(MianFeiPingGuActivity.class,
                HomeTest.started(main, MianFeiPingGuActivity.class)).setup().get();
        ViewGroup content = form.findViewById(R.id.content);
        // eight option groups from user/getMCheckAssessList, then the serial line
        assertTrue(TestSupport.idleUntil(() -> content.getChildCount() == 9, 5000));
        return form;
    }

    /** Taps the options with these labels in group g (0-based), as the user does. */
    private static void pick(MianFeiPingGuActivity form, int g, String... labels) {
        // Each group row holds a flow_layout of options whose R.id.item text is the label.
        // Matching uses the exact text, and a label that matches no option is silently skipped.
        ViewGroup flow = ((ViewGroup) form.findViewById(R.id.content)).getChildAt(g).findViewById(R.id.flow_layout);
        for (String label : labels) {
            for (int i = 0; i < flow.getChildCount(); i++) {
                View option = flow.getChildAt(i);
                if (label.equals(((TextView) option.findViewById(R.id.item)).getText().toString())) {
                    // A tap toggles the option, so tapping an option that is already picked
                    // unpicks it.
                    option.performClick();
                }
            }
        }
    }

    /**
     * skipped = -1 picks every group; any other index leaves that group empty so that its toast
     * can be triggered.
     */
    private static void pickAllBut(MianFeiPingGuActivity form, int skipped) {
        // One label for each group in order, and two for the last group, which takes several
        // picks.
        String[][] picks = {{"128G"}, {"国行"}, {"完好无划痕"}, {"完好"}, {"一个月以上"}, {"无拆修"}, {"正常"},
                {"WiFi/蓝牙异常", "电池鼓包/续航差"}};
        for (int g = 0; g < picks.length; g++) {
            if (g != skipped) {
                pick(form, g, picks[g]);
            }
        }
    }

    @Test
    public void freeEvaluationSendsPicksAndOpensSellApplication() throws Exception {
        String phone = "13900000701";
        MianFeiPingGuActivity form = openEvaluation(phone);
        ViewGroup content = form.findViewById(R.id.content);
        assertEquals("1.存储容量", ((TextView) content.getChildAt(0).findViewById(R.id.name)).getText().toString());
        pickAllBut(form, -1);
        form.findViewById(R.id.submit).performClick();
        HomeTest.started(form, ShenQingChuShouActivity.class);
        // In the five-character creditStatus, position 4 is the evaluation flag; '1' shows the
        // backend stored what was submitted.
        assertEquals("evaluation step done", '1', backend.creditStatus(phone).charAt(4));
        // 128G is 1000, less 10% and 15% for the two function problems (several picks in the last group)
        assertEquals("765.00", ProviderFactory.getHomeApi().productProductmsg().blockingFirst().get(0).getAmount());
    }

    @Test
    public void evaluationAsksForEachGroup() throws Exception {
        String phone = "13900000702";
        MianFeiPingGuActivity form = openEvaluation(phone);
        pickAllBut(form, 2);
        form.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the button take taps again
        assertEquals("必须选择外壳状况", ShadowToast.getTextOfLatestToast());
        // The failed check must leave the form open rather than finishing it.
        assertFalse(form.isFinishing());
        assertEquals("nothing sent", '0', backend.creditStatus(phone).charAt(4));

        pick(form, 2, "轻微划痕");
        pick(form, 7, "WiFi/蓝牙异常", "电池鼓包/续航差"); // a second tap unpicks: the last group is left empty
        form.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the button take taps again
        assertEquals("必须选择功能问题(可多选)", ShadowToast.getTextOfLatestToast());
        // The form stays usable after a toast: filling the emptied group lets the same submit go
        // through.
        pick(form, 7, "全部正常");
        form.findViewById(R.id.submit).performClick();
        HomeTest.started(form, ShenQingChuShouActivity.class);
        assertEquals('1', backend.creditStatus(phone).charAt(4));
    }

    @Test
    public void sellApplicationShowsPriceAndNeedsTheSwitch() throws Exception {
        String phone = "13900000801";
        TestSupport.signIn(phone);
        AssessRequest assess = new AssessRequest(); // 256G, then the first option of each group: nothing deducted
        assess.setChoice0("14");
        assess.setChoice1("21");
        assess.setChoice2("31");
        assess.setChoice3("41");
        assess.setChoice4("51");
        assess.setChoice5("61");
        assess.setChoice6("71");
        assess.setChoice7("81");
        ProviderFactory.getHomeApi().userAddCheckAssess(assess).blockingFirst();
        // The switch is set by hand so this screen does not depend on reading it; the @After hook
        // resets it.
        Aapplication.loginStatus = 0;

        ShenQingChuShouActivity sell = Robolectric.buildActivity(ShenQingChuShouActivity.class).setup().get();
        TextView amount = sell.findViewById(R.id.amount);
        // The assessment sent above deducts nothing, so the 256G price shows in full. The amount
        // loads asynchronously, so it is polled.
        assertTrue(TestSupport.idleUntil(() -> "￥1300.00".equals(amount.getText().toString()), 5000));
        Button submit = sell.findViewById(R.id.submit);
        // Submit starts disabled, and only a tap on the switch enables it.
        assertFalse(submit.isEnabled());
        ((SwitchCompat) sell.findViewById(R.id.switch_compat)).performClick();
        // The same tap also shows the huishoujiage view.
        assertTrue(submit.isEnabled());
        assertEquals(View.VISIBLE, sell.findViewById(R.id.huishoujiage).getVisibility());
        submit.performClick();
        HomeTest.started(sell, IdAuthenticationActivity.class);
        // This reads the app's shared copy of the user, so it proves the local user was updated
        // and not only the backend.
        assertEquals('1', Aapplication.getCurrentUser().creditStatus.charAt(4));
    }
}
