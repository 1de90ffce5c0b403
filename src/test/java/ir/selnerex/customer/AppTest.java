package ir.selnerex.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.selnerex.customer.Utility.Authorization;
import ir.selnerex.customer.Utility.Setting;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stub.Server;

/** Runs the app under Robolectric against the server replacement in stubs/. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Started before the app's classes read ProjectSettings. */
    protected static final Server server = Server.startShared();
    protected Application app;

    @Before
    public void freshApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the app keeps singletons in statics, which outlive Robolectric's per-test application
        for (String[] f : new String[][]{{"ir.selnerex.customer.Utility.Setting", "instance"},
                {"ir.selnerex.customer.Models.BasketDatabase", "sInstance"},
                {"ir.selnerex.customer.Repository.OrderRepository", "instance"}}) {
            try {
                Field field = Class.forName(f[0]).getDeclaredField(f[1]);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ClassNotFoundException | NoSuchFieldException ignored) {
            }
        }
    }

    /** Idles the paused main looper until done, while Volley and Room answer on their threads. */
    protected static void awaitMain(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Every text shown under a view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    protected static String shown(Activity activity) {
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }

    /** Registers a customer at the server and stores what the app's own code path leaves. */
    protected String signIn(String phone) throws Exception {
        String password = "pw" + phone;
        post("api/account/register", "FirstName=" + enc("سارا") + "&LastName=" + enc("احمدی") + "&Username=" + phone
                + "&Password=" + password);
        post("api/account/confirmRegister", "Username=" + phone + "&Code=" + server.lastCode(phone) + "&FCMToken=NULL");
        String token = new JSONObject(post("Token", "username=" + phone + "&password=" + password
                + "&grant_type=password")).getString("access_token");
        Setting setting = Setting.getInstance(app);
        setting.storeAuthorization(Authorization.AUTHORIZE);
        setting.storeUsername(phone);
        setting.storePassword(password);
        setting.storeBearerToken(token);
        setting.storeFirstname("سارا");
        setting.storeLastname("احمدی");
        return token;
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    protected static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() / 100 != 2) throw new AssertionError(path + " " + c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
