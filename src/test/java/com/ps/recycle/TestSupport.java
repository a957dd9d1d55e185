/*
 * Helpers the Robolectric tests share: a backend server started lazily on the port in
 * BaseApi.SERVER_URL, and polling loops that drive the main looper until a condition holds. It
 * also closes a screen while collecting RxJava's undeliverable errors, and signs in through the
 * real UserApi with the SMS code read back from the server. Every helper runs on the calling test
 * thread; only backend() is synchronized.
 */
package com.ps.recycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ps.recycle.data.BaseApi;
import com.ps.recycle.data.bean.UserModel;
import com.ps.recycle.data.user.UserApi;

import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the backend stand-in at BaseApi.SERVER_URL, waiting on the main looper, a signed-in user. */
public final class TestSupport {

    /**
     * Static, so one server is shared by every test class in the JVM; nothing here ever stops it.
     */
    private static BackendServer backend;

    private TestSupport() {
    }

    /** The backend stand-in, started once for the JVM on the port of BaseApi.SERVER_URL. */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            // URI.getPort returns -1 when SERVER_URL names no explicit port.
            backend = BackendServer.start(URI.create(BaseApi.SERVER_URL).getPort());
        }
        return backend;
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition's last value. */
    public static boolean idleUntil(Callable<Boolean> condition, long millis) throws Exception {
        // The condition is checked before the deadline, so it runs at least once even when millis
        // is 0. idle() runs only the tasks already due and never moves the looper's clock forward.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /** Like idleUntil, but the main looper's clock runs too (the refresh layout's delays and animations). */
    public static boolean runUntil(Callable<Boolean> condition) throws Exception {
        // Unlike idleUntil, this moves the looper clock forward. 250 rounds of 50 ms give 12.5 s
        // of looper time, while the 20 ms sleeps allow about 5 s of wall time for background
        // requests.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Closes the screen at once and waits for the answers to the requests it started; what reached
     * RxJava's error handler meanwhile (such as a late answer that met the closed screen).
     */
    public static List<Throwable> closeAndWait(ActivityController<? extends Activity> screen) throws Exception {
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // The handler is installed before closing, so a response that arrives after destroy is
        // recorded instead of failing the test. The finally block resets it to null, so later
        // tests get RxJava's default handling back.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            screen.pause().stop().destroy();
            // A condition that never holds makes idleUntil just pump the looper for the whole
            // second.
            idleUntil(() -> false, 1000);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        return errors;
    }

    /** The next activity the given one started, waiting for it; null if none. */
    public static Intent nextStarted(Activity activity, long millis) throws Exception {
        final Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand out the intent it popped. Every check removes
        // an intent from the queue, so an intent seen once is not returned again.
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    /** Registers the phone at the backend if it is new and signs in through UserApi, as the login screen does. */
    public static UserModel signIn(String phone) {
        BackendServer server = backend();
        UserApi api = UserApi.getInstance(BaseApi.SERVER_URL);
        // Read before the SMS request; it decides between register and login below.
        boolean isNew = server.userId(phone) == null;
        api.getSmsCode(phone).blockingFirst();
        // The code comes from the server's record of the last code sent to this phone, in place of
        // the user reading the SMS.
        String code = server.lastSmsCode(phone);
        if (isNew) {
            api.register(phone, code, "").blockingFirst();
        } else {
            api.login(phone, code).blockingFirst();
        }
        // The result is Aapplication's shared current user, not the reply of the register or login
        // call.
        return Aapplication.getCurrentUser();
    }
}
