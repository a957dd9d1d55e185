/*
 * Runs LoadEvaluatesUseCase through a HomeApi pointed at a JDK HttpServer on a local ephemeral
 * port, which returns whatever JSON the reply field holds. serve starts the server before each
 * test and stop shuts it down afterwards. One server answers both the success envelope and the
 * failure envelope, because the reply is swapped between runs. run pumps the Robolectric main
 * looper until either callback has filled the shared reference.
 */
package com.ps.recycle.data;

import android.os.Looper;

import com.ps.mvp.base.domain.CommonFailMsgException;
import com.ps.recycle.activity.home.mianfeipinggu.LoadEvaluatesUseCase;
import com.ps.recycle.data.bean.Evaluate;
import com.ps.recycle.data.home.HomeApi;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.functions.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A use case runs through BaseApi against replies this test serves. */
@RunWith(RobolectricTestRunner.class)
public class UseCaseTest {

    private HttpServer server;
    /**
     * The field is volatile because the server's handler thread reads it while the test thread
     * sets it. It must be set before each run.
     */
    private volatile String reply;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back through getAddress when the api
        // is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user/getMCheckAssessList", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            // The body length is known in advance, so the reply is sent with a fixed
            // Content-Length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private void run(LoadEvaluatesUseCase useCase, AtomicReference<Object> result) throws Exception {
        // Both callbacks write into the same reference, so the test tells success from failure by
        // the type of what it holds.
        Consumer<ArrayList<Evaluate>> onNext = result::set;
        Consumer<Throwable> onError = result::set;
        useCase.execute(onNext, onError, null);
        // The loop allows up to 200 × 20 ms, about 4 s. The main looper is idled each turn, in
        // case delivery is posted to it. On timeout the result stays null.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void parsesTheEnvelopeAndReportsAFailure() throws Exception {
        LoadEvaluatesUseCase useCase = new LoadEvaluatesUseCase(
                new HomeApi("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
        reply = "{\"code\":\"S\",\"msg\":\"\",\"data\":[{\"id\":\"1\",\"name\":\"屏幕\",\"serial\":\"0\",\"style\":\"1\","
                + "\"list\":[{\"id\":\"11\",\"name\":\"完好\"}]}]}";
        AtomicReference<Object> result = new AtomicReference<>();
        run(useCase, result);
        @SuppressWarnings("unchecked")
        List<Evaluate> evaluates = (List<Evaluate>) result.get();
        assertEquals("屏幕", evaluates.get(0).getName());
        assertEquals(1, evaluates.get(0).getList().size());

        reply = "{\"code\":\"F\",\"msg\":\"系统繁忙\",\"data\":null}";
        // The reference is cleared so that run waits for the new outcome, instead of returning at
        // once with the earlier list.
        result.set(null);
        run(useCase, result);
        // A "F" code reaches onError as a CommonFailMsgException that carries the envelope's msg.
        assertTrue(result.get() instanceof CommonFailMsgException);
        assertEquals("系统繁忙", ((CommonFailMsgException) result.get()).getMsg());
    }
}
