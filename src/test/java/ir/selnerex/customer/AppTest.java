/*
 * Base for the app's Robolectric tests. Before each test it takes the current application, clears
 * singletons the app keeps in static fields and empties the basket, so no state carries over. The
 * helpers share one pattern: an action is performed, then awaitMain idles the paused main looper
 * until a condition holds, and nextStarted hands out the activities the app started. signIn and
 * post make an account through HTTP calls to the shared server. The text helpers walk view trees
 * to find what is shown and which list row to click.
 */
package ir.selnerex.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.selnerex.customer.Models.BasketRepository;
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
import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stub.Server;

/** Runs the app under Robolectric against the server replacement in stubs/. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Started before the app's classes read ProjectSettings. */
    protected static final Server server = Server.startShared();
    /**
     * Set anew for each test by freshApp.
     */
    protected Application app;

    @Before
    public void freshApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the app keeps singletons in statics, which outlive Robolectric's per-test application
        for (String[] f : new String[][]{{"ir.selnerex.customer.Utility.Setting", "instance"},
                {"ir.selnerex.customer.Models.BasketDatabase", "sInstance"},
                {"ir.selnerex.customer.Repository.OrderRepository", "instance"}}) {
            // A class or field that cannot be found is skipped instead of failing every test.
            try {
                Field field = Class.forName(f[0]).getDeclaredField(f[1]);
                field.setAccessible(true);
                // A null target sets the static field itself, dropping the instance left from an
                // earlier test.
                field.set(null, null);
            } catch (ClassNotFoundException | NoSuchFieldException ignored) {
            }
        }
        new BasketRepository(app).deleteAllFoods();   // a basket row written before can still be seen
    }

    /** Idles the paused main looper until done, while Volley and Room answer on their threads. */
    protected static void awaitMain(BooleanSupplier done) {
        // The fifteen-second limit is checked after each round, so a condition that never holds
        // fails the test with timed out instead of hanging.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs every task due now on the main looper before the condition is checked,
            // including callbacks that background threads posted since the last round.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // The short sleep lets the other threads make progress between rounds without busy
                // spinning.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started, or null. */
    protected Intent nextStarted() {
        // Robolectric removes the intent it returns, so only one call ever sees each started
        // activity.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Every text shown under a view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is INVISIBLE or GONE hides its whole subtree, so nothing under it is
        // collected. The walk is depth-first and lists a parent's text before its children's.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    protected static String shown(Activity activity) {
        // Joins every shown text in the window with bars; for example, two labels A and B give
        // A|B.
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }

    /** Registers a customer at the server and stores what the app's own code path leaves. */
    protected String signIn(String phone) throws Exception {
        // Registers, confirms with the code the server recorded for this number, then trades
        // username and password for a token through the password grant. The token is returned so
        // tests can tell it apart from a renewed one.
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

    /**
     * Form values are URL-encoded as UTF-8 so the Persian names survive in the form body.
     */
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
        // Dividing by 100 keeps only the status class, so 200 or 204 pass while 401 or 500 fail
        // the test with the path named.
        if (c.getResponseCode() / 100 != 2) throw new AssertionError(path + " " + c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The launcher's first screen, its provider list shown. */
    protected MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        RecyclerView list = main.findViewById(R.id.recycleViewProvider);
        // Waits until the first provider row has been laid out.
        awaitMain(() -> list.getChildCount() > 0);
        return main;
    }

    /** Clicks the list row showing the text and returns the activity the click started. */
    protected Intent open(RecyclerView list, String text) {
        // Only rows currently attached to the list are searched, so a row scrolled out of view is
        // not found. The first matching row is clicked, and the result is null if that click
        // starts nothing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return nextStarted();
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** The innermost list row under root showing the text (a pager's page holds a list of rows). */
    protected static View row(View root, String text) {
        if (root instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) root).getChildCount(); i++) {
                View child = ((RecyclerView) root).getChildAt(i);
                // When the matching child holds a deeper list row with the same text, the inner
                // row wins. So for a page holding a list, the row inside is returned rather than
                // the page.
                if (texts(child).contains(text)) return child instanceof ViewGroup && row(child, text) != null
                        ? row(child, text) : child;
            }
        }
        // A RecyclerView with no matching child also falls through to this depth-first search in
        // child order. null means no row under root shows the text.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Builds the activity the app started, checking it is of the type. */
    protected <T extends Activity> T build(Class<T> type, Intent intent) {
        Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
