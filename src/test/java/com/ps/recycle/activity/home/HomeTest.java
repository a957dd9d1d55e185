package com.ps.recycle.activity.home;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.TestSupport;
import com.ps.recycle.activity.MainActivity;
import com.ps.recycle.data.BaseApi;
import com.ps.recycle.data.home.HomeApi;
import com.ps.recycle.data.user.UserApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final BackendServer backend = TestSupport.backend();

    /** A reviewed user who sold the phone: a bound card and one recycle order, made through the Api classes. */
    private void userWithOrder(String phone) {
        TestSupport.signIn(phone);
        backend.setUserStatus(phone, "5");
        HomeApi api = ProviderFactory.getHomeApi();
        api.orderCardSms().blockingFirst();
        api.orderBankConfirm("62220213900004006", phone, "中国工商银行", "ICBC", backend.lastSmsCode(phone)).blockingFirst();
        api.orderBorrowApply("P7").blockingFirst();
        UserApi.getInstance(BaseApi.SERVER_URL).getSmsCode(phone).blockingFirst();
        api.orderBorrowSubmit(backend.lastSmsCode(phone)).blockingFirst();
    }

    private static String marquee(MainActivity main) {
        ViewGroup marquee = main.findViewById(R.id.marqueeView);
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < marquee.getChildCount(); i++) {
            lines.append(((TextView) marquee.getChildAt(i)).getText()).append('\n');
        }
        return lines.toString();
    }

    @Test
    public void homeFeedShowsRecentRecycles() throws Exception {
        userWithOrder("13900000401");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(marquee(main), TestSupport.idleUntil(() -> marquee(main).contains("139****0401"), 5000));
        com.ps.recycle.activity.home.banner.BaseBannerLayout banner = main.findViewById(R.id.bannerLayout);
        assertTrue(banner.getChildCount() > 0 && banner.isFlipping());
    }
}
