/*
 * Tests the Firebase messaging service and the notification permission flow under Robolectric.
 * Before each test the Firebase app and the topic store caches are reset. Tests then feed
 * RemoteMessages straight into FirebaseNotificationServise and check, through shadows, the started
 * Intents, the posted notification and its channel, and the topic operations firebase-messaging
 * has queued, read by reflection. Order messages are checked with several screens in front, both
 * signed in and signed out, and notification taps are checked for each click_action case.
 */
package ir.selnerex.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import ir.selnerex.customer.App.FirebaseNotificationServise;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.ui.product.ProductActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class NotificationTest extends AppTest {

    @Before
    public void freshFirebase() throws Exception {
        // firebase keeps its app and topic store in statics, which outlive Robolectric's per-test application
        FirebaseApp.clearInstancesForTest();
        // Initialising again after clearing binds a new FirebaseApp to this test's application
        // object.
        FirebaseApp.initializeApp(app);
        // clearCaches is a static method reached by reflection, so it is invoked with null as its
        // receiver.
        Method clear = Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredMethod("clearCaches");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    /** The topic operations firebase-messaging holds until Google answers, read from its topics subscriber's store. */
    private static String queuedTopics() {
        // Reflection failures become an AssertionError carrying the cause, so the test fails
        // rather than the helper swallowing them.
        try {
            Object messaging = FirebaseMessaging.getInstance();
            Task<?> subscriber = (Task<?>) field(messaging, "topicsSubscriberTask");
            // Until the subscriber task has succeeded there is no store to read, so an empty
            // string lets awaitMain keep polling.
            if (!subscriber.isSuccessful()) return "";
            Object queue = field(field(subscriber.getResult(), "store"), "topicOperationsQueue");
            Method toList = queue.getClass().getMethod("toList");
            toList.setAccessible(true);
            // The queue's list is returned as its toString, which callers search for topic names.
            return toList.invoke(queue).toString();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Looks only at fields declared on the object's runtime class; a field inherited from a
     * superclass throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Adds a fixed title and body, then reads the varargs as key-value pairs; an odd count throws
     * ArrayIndexOutOfBoundsException on the missing value.
     */
    private static RemoteMessage message(String... data) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("x").addData("title", "سفارش").addData("body", "تایید شد");
        for (int i = 0; i < data.length; i += 2) builder.addData(data[i], data[i + 1]);
        return builder.build();
    }

    /**
     * Keeps the first non-null Intent across polls, so a start that only happens on a later looper
     * turn is still caught and not consumed twice.
     */
    private Intent started() {
        AtomicReference<Intent> next = new AtomicReference<>();
        awaitMain(() -> next.updateAndGet(i -> i != null ? i : nextStarted()) != null);
        return next.get();
    }

    /** A new token is stored and its topics subscribed. */
    @Test
    public void newTokenIsStoredAndItsTopicsSubscribed() {
        FirebaseNotificationServise service = Robolectric.setupService(FirebaseNotificationServise.class);
        service.onNewToken("token-27");
        // The token is stored before onNewToken returns, while the topic operations are queued
        // later, so only the topics are awaited.
        assertEquals("token-27", Setting.getInstance(app).getFCMToken());
        awaitMain(() -> {
            String topics = queuedTopics();
            return topics.contains("S!ALL_USER") && topics.contains("S!ALL_CUSTOMER") && topics.contains("S!UNAUTHORIZE");
        });
    }

    /** An order message shows a notification on the channel with the app's sound; the screen in front opens the order. */
    @Test
    public void orderMessageNotifiesAndTheScreenInFrontOpensTheOrder() throws Exception {
        signIn("09120000027");
        // Granting POST_NOTIFICATIONS lets the notification be posted, and a MainActivity built in
        // front receives the message.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.setupService(FirebaseNotificationServise.class)
                .onMessageReceived(message("click_action", "REQUEST", "order_id", "42"));
        Intent opened = started();
        assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("42", opened.getStringExtra(OrderDetailActivity.Extra_Order_Id));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Reads the notification posted under id 0; its channel's sound must be the app's raw
        // "one" resource URI.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("سفارش", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.one,
                manager.getNotificationChannel(shown.getChannelId()).getSound().toString());
        // Sending the content intent, as a tap would, must open order 42 as well.
        shown.contentIntent.send();
        Intent tapped = started();
        assertEquals(OrderDetailActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("42", tapped.getStringExtra(OrderDetailActivity.Extra_Order_Id));
    }

    /** Android 13+ asks for POST_NOTIFICATIONS; a refusal shows the settings dialog, whose button stores the choice. */
    @Test
    public void refusedNotificationPermissionShowsTheSettingsDialog() {
        // Building MainActivity requests POST_NOTIFICATIONS. Denying it shows a dialog whose yes
        // button stores "2" and opens the app's notification settings.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        awaitMain(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        assertEquals("2", Setting.getInstance(app).getNotficationAccessShowAllTime());
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted().getAction());
    }

    /** Each front screen turns an order message into the order's detail; the detail screen reloads the latest. */
    @Test
    public void orderMessageTurnsEachFrontScreenIntoTheOrderDetail() throws Exception {
        signIn("09120000127");
        FirebaseNotificationServise service = Robolectric.setupService(FirebaseNotificationServise.class);
        // Each screen is built in front, receives the message and is then paused before the next
        // screen is built.
        for (Intent screen : new Intent[]{MenuActivity.newIntent(app, "2", false), ProductActivity.newIntent(app, "1", "1"),
                AddressActivity.newIntent(app, "2")}) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(screen.getComponent().getClassName());
            ActivityController<?> front = Robolectric.buildActivity(type, screen).setup();
            service.onMessageReceived(message("click_action", "REQUEST", "order_id", "7"));
            Intent opened = started();
            // The screen's short class name is the failure message, so a failing case names its
            // screen.
            assertEquals(screen.getComponent().getShortClassName(), OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("7", opened.getStringExtra(OrderDetailActivity.Extra_Order_Id));
            front.pause();
        }
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(app, "3")).setup().get();
        // The current fragment is kept so the wait can detect when the message replaces it.
        Fragment before = detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        service.onMessageReceived(message("click_action", "REQUEST", "order_id", "7"));
        awaitMain(() -> detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != before);
    }

    /** Signed out, an order message opens nothing by itself; a tap opens the screen the click_action names. */
    @Test
    public void tapOpensTheScreenTheClickActionNames() throws Exception {
        FirebaseNotificationServise service = Robolectric.setupService(FirebaseNotificationServise.class);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(MainActivity.class).setup();
        service.onMessageReceived(message("click_action", "REQUEST", "order_id", "7"));
        awaitMain(() -> true);
        // Signed out, the message posts a notification, but no activity is started.
        assertNull(nextStarted());
        // Each case is click_action, optional provider_id and the expected class name or URL.
        // "Open_Foods" with provider 2 opens the menu, while "open_foods" with 1 and an unknown
        // action both open MainActivity.
        String[][] cases = {{"Open_Foods", "2", MenuActivity.class.getName()}, {"open_foods", "1", MainActivity.class.getName()},
                {"update_app", null, "https://www.shop.example/home/update"},
                {"open_instagram", null, "https://www.instagram.com/sampleshop/"}, {"other", null, MainActivity.class.getName()}};
        for (String[] c : cases) {
            service.onMessageReceived(c[1] == null ? message("click_action", c[0])
                    : message("click_action", c[0], "provider_id", c[1]));
            // Each message replaces notification 0, so its content intent belongs to the current
            // case.
            shadowOf(manager).getNotification(0).contentIntent.send();
            Intent tapped = started();
            // Intents that name a component are compared by class name, and the others by their
            // data URL.
            assertEquals(c[0], c[2], tapped.getComponent() != null ? tapped.getComponent().getClassName() : tapped.getDataString());
        }
        service.onMessageReceived(new RemoteMessage.Builder("x").addData("title", "تخفیف").build());   // data alone, no body
        // A title alone still posts a notification with that title.
        assertEquals("تخفیف", shadowOf(manager).getNotification(0).extras.getString(Notification.EXTRA_TITLE));
    }
}
