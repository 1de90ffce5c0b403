/*
 * Checks how WebClient hands server answers to its listener: 2xx answers reach
 * onSuccessDataReceived with the body, other statuses onErrorDataReceived, and a refused
 * connection arrives as error:Empty. A local HttpServer is started before and stopped after each
 * test. It answers /<status> with that status and records the last Authorization header, so each
 * test can check what the client sent. Calls are made first, and await sets the listener
 * afterwards, then idles the paused main looper until a callback fires.
 */
package ir.selnerex.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import ir.selnerex.customer.WebClient.WebClient;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WebClient's routing of answers to the listener, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class WebClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String base;
    /**
     * Written on the server's thread and read on the test thread, so an AtomicReference keeps the
     * value visible.
     */
    private final AtomicReference<String> lastAuth = new AtomicReference<>();

    /** The main looper is PAUSED: Volley's answers arrive only when the test idles it. */
    static void awaitMain(BooleanSupplier done) throws InterruptedException {
        // The wait gives up after ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // The sleep gives Volley's network threads time to work before each idle of the
            // looper.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 asks for any free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // /<status> answers that status with the request body echoed after a Persian word
        server.createContext("/", ex -> {
            lastAuth.set(ex.getRequestHeaders().getFirst("Authorization"));
            // The path after the slash must be a number, for example /401 answers with 401.
            int status = Integer.parseInt(ex.getRequestURI().getPath().substring(1));
            byte[] body = ("سلام " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "text/plain");
            // The length is taken from the encoded bytes, so Persian text is counted in UTF-8
            // bytes, not in chars.
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Returns "ok:<body>" or "error:<body>", whichever the listener set after the call got. */
    private static String await(WebClient client) throws InterruptedException {
        // The listener is set after the request has started; since answers are delivered only when
        // awaitMain idles the looper, it is still in time.
        AtomicReference<String> got = new AtomicReference<>();
        client.setDataReceivedListener(new WebClient.OnDataReceivedListener() {
            @Override
            public void onSuccessDataReceived(Object data) {
                got.set("ok:" + data);
            }

            @Override
            public void onErrorDataReceived(Object data) {
                got.set("error:" + data);
            }
        });
        awaitMain(() -> got.get() != null);
        return got.get();
    }

    @Test
    public void answersGoToSuccessOrErrorWithTheirBody() throws Exception {
        WebClient client = new WebClient(app);
        // GET with the token tok.
        client.getData(base + "200", "tok");
        assertEquals("ok:سلام ", await(client));
        assertEquals("Bearer tok", lastAuth.get());

        Map<String, String> form = new HashMap<>();
        form.put("Username", "0912");
        // A form post with a null token.
        client.postData(base + "201", form, null);
        assertTrue(await(client).startsWith("ok:سلام Username=0912"));   // Volley ends the form with "&"
        // A null token sends no Authorization header.
        assertEquals(null, lastAuth.get());

        client.postJson(base + "400", "", new JSONObject().put("a", 1));
        assertEquals("error:سلام {\"a\":1}", await(client));
        assertEquals("Bearer", lastAuth.get());   // "" after logout still goes out (the server trims the space)

        // A 401 also goes to the error callback with its body.
        client.getData(base + "401", "tok");
        assertEquals("error:سلام ", await(client));
    }

    @Test
    public void noAnswerIsEmptyAndNoListenerIsTolerated() throws Exception {
        int port;
        // A socket is bound and then closed to get a port nothing listens on, so the connection is
        // refused.
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = s.getLocalPort();
        }
        new WebClient(app).getData(base + "500", "x");   // never gets a listener
        WebClient client = new WebClient(app);
        client.getData("http://127.0.0.1:" + port + "/", null);
        // A failed connection has no body, and the listener gets the text Empty.
        assertEquals("error:Empty", await(client));
        // The request without a listener still reached the server with its Bearer x header.
        awaitMain(() -> "Bearer x".equals(lastAuth.get()));
        // Waits and idles again so that the unlistened answer gets delivered.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();   // its answer is delivered to no one, without a crash
    }
}
