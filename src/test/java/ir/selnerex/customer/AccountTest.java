/*
 * Drives the account features end to end under Robolectric. It covers the account tab of the
 * launcher's MainActivity, register, login, the code screen with its resend timer, profile change,
 * support message, logout and the retry screen, and talks to the shared server set up in AppTest.
 * Screens are reached by clicking views; follow then checks the intent the app started and builds
 * it into the next activity. Outcomes are read back from views, toasts, stored Setting values and
 * what the server recorded. The tests that touch accounts use distinct phone numbers, since one
 * server is shared by all tests.
 */
package ir.selnerex.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import ir.selnerex.customer.App.AppController;
import ir.selnerex.customer.Models.BasketRepository;
import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.Utility.Authorization;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.ui.ItemListDialogFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

    /** The launcher's MainActivity with the account tab shown (notifications allowed, so no permission prompt). */
    private MainActivity accountTab() {
        return accountTabScreen().get();
    }

    /**
     * Returns the controller rather than the activity so a test can later pause, stop and destroy
     * the screen itself. setup takes the activity through create, start and resume before the tab
     * is selected.
     */
    private ActivityController<MainActivity> accountTabScreen() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity main = screen.get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        // Idles the main looper until the account tab's exit item is present, so callers can click
        // the tab's items at once.
        awaitMain(() -> main.findViewById(R.id.nav_item_exit) != null);
        return screen;
    }

    /** Clicks a view and builds the activity the app started from it. */
    private <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        return follow(type);
    }

    /**
     * nextStarted pops the intent from the shadow application's queue, so each started activity is
     * followed once. The one-element array lets the polling lambda hand the intent out. Building
     * from that intent keeps its extras for the new screen.
     */
    private <T extends Activity> T follow(Class<T> type) {
        Intent[] started = new Intent[1];
        awaitMain(() -> (started[0] = nextStarted()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /**
     * Sets the text directly without key events, so only text-change listeners see the input.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void registerFromTheAccountTabThenTheCodeSignsIn() {
        String phone = "09120000014";
        RegisterActivity register = open(accountTab(), R.id.nav_item_register, RegisterActivity.class);
        // Submitting the empty form must flag both the name and the phone fields and request no
        // code, which a null lastCode confirms.
        register.findViewById(R.id.register_button).performClick();
        assertNotNull(((EditText) register.findViewById(R.id.name_text)).getError());
        assertNotNull(((EditText) register.findViewById(R.id.phoneNumber_text)).getError());
        assertNull(server.lastCode(phone));
        type(register, R.id.name_text, "مریم");
        type(register, R.id.lastName_text, "کریمی");
        type(register, R.id.phoneNumber_text, phone);
        register.findViewById(R.id.register_button).performClick();
        CodeActivity code = follow(CodeActivity.class);
        assertEquals(phone, text(code, R.id.phone_number_tv));

        // A made-up code is expected to be refused with the app's wrong-code toast. The real code
        // is then taken from what the server recorded for this number.
        type(code, R.id.code_text, "1");
        code.findViewById(R.id.code_accept_button).performClick();
        awaitMain(() -> "کد وارد شده اشتباه میباشد".equals(ShadowToast.getTextOfLatestToast()));
        type(code, R.id.code_text, server.lastCode(phone));
        code.findViewById(R.id.code_accept_button).performClick();
        // Success finishes the code screen, opens MainActivity and leaves the account's username,
        // password, token and both names in Setting.
        awaitMain(code::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        Setting setting = Setting.getInstance(app);
        assertEquals(Authorization.AUTHORIZE, setting.readAuthorization());
        assertEquals(phone, setting.readUsername());
        assertFalse(setting.readPassword().isEmpty());
        assertFalse(setting.getBearerToken().isEmpty());
        assertEquals("مریم کریمی", setting.readFirstname() + " " + setting.readLastname());

        // registering the same number again goes to login
        setting.storeAuthorization(Authorization.UNAUTHORIZED);
        // The number comes in through the intent, so only the names are typed. An already
        // registered number must lead to LoginActivity instead of a new code.
        register = Robolectric.buildActivity(RegisterActivity.class, RegisterActivity.newIntent(app, phone)).setup().get();
        type(register, R.id.name_text, "مریم");
        type(register, R.id.lastName_text, "کریمی");
        register.findViewById(R.id.register_button).performClick();
        follow(LoginActivity.class);
    }

    @Test
    public void loginFromTheAccountTabAndItsBranches() throws Exception {
        String phone = "09120000013";
        LoginActivity login = open(accountTab(), R.id.nav_item_login, LoginActivity.class);
        // The privacy link opens an ItemListDialogFragment sheet. Closing it through its close
        // icon must leave the activity with no fragments.
        login.findViewById(R.id.privicy).performClick();
        awaitMain(() -> login.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ItemListDialogFragment));
        ItemListDialogFragment sheet = (ItemListDialogFragment) login.getSupportFragmentManager().getFragments().get(0);
        sheet.requireView().findViewById(R.id.close_iv).performClick();
        awaitMain(() -> login.getSupportFragmentManager().getFragments().isEmpty());

        // An empty number is flagged at once on the EditText. A malformed one is reported later on
        // the TextInputLayout, and the login button stays visible.
        login.findViewById(R.id.login_button).performClick();
        assertNotNull(((EditText) login.findViewById(R.id.phoneNumber_text)).getError());
        type(login, R.id.phoneNumber_text, "12345");
        login.findViewById(R.id.login_button).performClick();
        TextInputLayout layout = login.findViewById(R.id.textInputLayout);
        awaitMain(() -> layout.getError() != null);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_button).getVisibility());
        // A well-formed number with no account is sent on to RegisterActivity with that number
        // filled in.
        type(login, R.id.phoneNumber_text, phone);
        login.findViewById(R.id.login_button).performClick();
        RegisterActivity register = follow(RegisterActivity.class);
        assertEquals(phone, text(register, R.id.phoneNumber_text));

        // signIn creates the account and only the authorization is then cleared. A new
        // LoginActivity fills in the stored username, and logging in through the code screen must
        // store a token different from the one signIn got.
        signIn(phone);
        Setting.getInstance(app).storeAuthorization(Authorization.UNAUTHORIZED);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(phone, text(again, R.id.phoneNumber_text));
        again.findViewById(R.id.login_button).performClick();
        CodeActivity code = follow(CodeActivity.class);
        String old = Setting.getInstance(app).getBearerToken();
        type(code, R.id.code_text, server.lastCode(phone));
        code.findViewById(R.id.code_accept_button).performClick();
        awaitMain(code::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(Authorization.AUTHORIZE, Setting.getInstance(app).readAuthorization());
        assertNotEquals(old, Setting.getInstance(app).getBearerToken());
    }

    @Test
    public void resendGivesANewCodeAndRestartsTheTimer() throws Exception {
        String phone = "09120000016";
        signIn(phone);
        Setting.getInstance(app).storeAuthorization(Authorization.UNAUTHORIZED);
        // Clearing the authorization and logging in again reaches the code screen through the
        // login path.
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.login_button).performClick();
        CodeActivity code = follow(CodeActivity.class);
        String first = server.lastCode(phone);
        View resend = code.findViewById(R.id.new_code_btn);
        // The resend button stays disabled while the countdown runs. Advancing the main looper's
        // clock by 62 seconds carries it past the end, which enables the button.
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertTrue(resend.isEnabled());
        resend.performClick();
        awaitMain(() -> !resend.isEnabled());
        // A resend must restart the shown countdown and make the server issue a code different
        // from the first one.
        assertEquals("00:60", text(code, R.id.time_text));
        assertNotEquals(first, server.lastCode(phone));

        // a token refused after the code: the retry screen, with no other message
        Setting.getInstance(app).storePasswordM("wrong");
        // Resetting the toast record makes the count below cover only this attempt.
        ShadowToast.reset();
        type(code, R.id.code_text, server.lastCode(phone));
        code.findViewById(R.id.code_accept_button).performClick();
        follow(RetryActivity.class);
        assertEquals(0, ShadowToast.shownToastCount());

        // left by back while the countdown runs: the countdown ends with the screen
        ActivityController<CodeActivity> left = Robolectric.buildActivity(CodeActivity.class,
                CodeActivity.newIntent(app, "login")).setup();
        // The button is kept after destroy so its state can still be read once the countdown time
        // has passed.
        View stopped = left.get().findViewById(R.id.new_code_btn);
        left.get().getOnBackPressedDispatcher().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertFalse(stopped.isEnabled());
    }

    @Test
    public void aRefusedTokenIsRenewedAndTheRequestRetried() throws Exception {
        String old = signIn("09120000017");
        // forgetTokens makes the server refuse the stored token, so the main screen's request must
        // renew it and retry. Stored scores appearing show that the retried request succeeded.
        server.forgetTokens();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        awaitMain(() -> !Setting.getInstance(app).getScores().isEmpty());
        assertNotEquals(old, Setting.getInstance(app).getBearerToken());
    }

    @Test
    public void accountTabShowsTheCustomerAndTheServersInfo() throws Exception {
        signIn("09120000018");
        // appVersion is a static that outlives the test, so the installed value is saved here and
        // restored in the finally block.
        String installed = Setting.appVersion;
        Setting.appVersion = "1.1.6";
        try {
            MainActivity main = accountTab();
            // The update link is waited for. Its click must then open the server's download
            // address, and the call item must start a tel: URI.
            awaitMain(() -> main.findViewById(R.id.txt_update).getVisibility() == View.VISIBLE);
            assertEquals("نسخه نرم افزار 1.1.6", text(main, R.id.txt_version));
            assertTrue(text(main, R.id.text_dashboard).contains("سارا"));
            assertEquals("09120000018", text(main, R.id.text_phoneNumber));
            main.findViewById(R.id.txt_update).performClick();
            assertEquals(server.url() + "download", nextStarted().getDataString());
            main.findViewById(R.id.nav_item_call_us).performClick();
            assertEquals("tel:02191000000", nextStarted().getDataString());
        } finally {
            Setting.appVersion = installed;
        }
        // the rewards stored by the main screen's order check, shown on the next visit
        awaitMain(() -> !Setting.getInstance(app).getScores().isEmpty());
        // A fresh visit to the tab shows the stored reward total and makes the rewards item
        // visible.
        MainActivity main = accountTab();
        assertEquals("امتیاز خرید (0 امتیاز)", text(main, R.id.txt_reward_title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.nav_item_rewards2).getVisibility());
    }

    @Test
    public void logoutClearsTheSettingsAndTheBasket() throws Exception {
        signIn("09120000019");
        // A stored basket row makes the main screen's basket bar visible, which must hold before
        // logout can be seen to clear it.
        new BasketRepository(app).insert(new Food("201", "کباب", "", "90000", "", "غذا", 1, 2, "رستوران", "Restaurant", 0, "90000"));
        MainActivity main = accountTab();
        View basketBar = main.findViewById(R.id.linear_provider_continu_buy);
        awaitMain(() -> basketBar.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.nav_item_exit).performClick();
        follow(LoginActivity.class);
        Setting setting = Setting.getInstance(app);
        assertEquals(Authorization.UNAUTHORIZED, setting.readAuthorization());
        // Concatenating the three values checks in one assertion that the token, first name and
        // last name are all empty.
        assertEquals("", setting.getBearerToken() + setting.readFirstname() + setting.readLastname());
        // The basket is emptied off the main thread, so this waits for the bar to hide instead of
        // asserting at once.
        awaitMain(() -> basketBar.getVisibility() == View.INVISIBLE);

        // answers that come once the main screen has gone: a refused one, then a success
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        // The first pass stores an invalid token before the exit click and the second keeps a
        // valid one. Each pass signs in its own number, so neither sees the other's account.
        for (boolean refused : new boolean[]{true, false}) {
            signIn(refused ? "09120000031" : "09120000032");
            ActivityController<MainActivity> left = accountTabScreen();
            if (refused) setting.storeBearerToken("expired");
            queue.stop();   // the answer is held until the screen has gone
            left.get().findViewById(R.id.nav_item_exit).performClick();
            left.pause().stop().destroy();
            queue.start();
            // Nothing on screen changes when the late answer lands, so the wait is a fixed second
            // of main-looper idling before the result is read.
            long until = System.currentTimeMillis() + 1000;
            awaitMain(() -> System.currentTimeMillis() > until);
            // A refused answer must leave the customer signed in. A successful one that arrives
            // after the screen has gone must still sign the customer out.
            assertEquals(refused ? Authorization.AUTHORIZE : Authorization.UNAUTHORIZED, setting.readAuthorization());
        }
    }

    @Test
    public void changeNameStoresItAfterRenewingARefusedToken() throws Exception {
        String old = signIn("09120000020");
        ChangeInfoUserActivity change = open(accountTab(), R.id.nav_item_change_info, ChangeInfoUserActivity.class);
        // A one-character name is rejected by the app's own check, and the toast is read without
        // waiting.
        type(change, R.id.name_edit, "ع");
        change.findViewById(R.id.save_button).performClick();
        assertEquals("حداقل نام و نام خانوادگی دو کاراکتر می باشد", ShadowToast.getTextOfLatestToast());
        // With the stored token forgotten by the server, saving must renew the token, store the
        // new first name and show the success toast.
        server.forgetTokens();
        type(change, R.id.name_edit, "علی");
        change.findViewById(R.id.save_button).performClick();
        awaitMain(() -> "علی".equals(Setting.getInstance(app).readFirstname()));
        assertNotEquals(old, Setting.getInstance(app).getBearerToken());
        assertEquals("اطلاعات با موفقیت ذخیره شد", ShadowToast.getTextOfLatestToast());

        // a server that denies the fresh token too: one renewal, then the attempt ends
        SharedPreferences.OnSharedPreferenceChangeListener denyEachToken = (prefs, key) -> {
            if ("bearerToken".equals(key)) server.forgetTokens();
        };
        // The listener forgets tokens each time the app writes the bearerToken key in the Setting
        // preferences file, so every renewed token is refused as well. SharedPreferences holds
        // listeners weakly, and the local variable keeps this one reachable during the test.
        app.getSharedPreferences("Setting", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(denyEachToken);
        server.forgetTokens();
        type(change, R.id.name_edit, "رضا");
        change.findViewById(R.id.save_button).performClick();
        awaitMain(() -> "خطایی رخ داده است".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed attempt the loading view is gone and the name from the earlier save is
        // kept.
        assertEquals(View.GONE, change.findViewById(R.id.loading).getVisibility());
        assertEquals("علی", Setting.getInstance(app).readFirstname());
    }

    @Test
    public void supportMessageIsSentAndTheFieldsCleared() throws Exception {
        signIn("09120000021");
        CommentActivity comment = open(accountTab(), R.id.nav_item_message_us, CommentActivity.class);
        type(comment, R.id.titleEditText, "تاخیر");
        type(comment, R.id.bodyEditText, "سفارش دیر رسید");
        comment.findViewById(R.id.sendButton).performClick();
        // Sending must clear both fields, and the server records the message as phone, title and
        // body joined with bars.
        awaitMain(() -> text(comment, R.id.titleEditText).isEmpty());
        assertEquals("", text(comment, R.id.bodyEditText));
        assertTrue(server.messages().contains("09120000021|تاخیر|سفارش دیر رسید"));
    }

    @Test
    public void retryOpensTheMainScreen() {
        // The retry screen is opened directly with an extra. Its button must start MainActivity
        // and finish the retry screen.
        RetryActivity retry = Robolectric.buildActivity(RetryActivity.class, RetryActivity.newIntent(app, "JSON")).setup().get();
        retry.findViewById(R.id.retry_btn).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(retry.isFinishing());
    }
}
