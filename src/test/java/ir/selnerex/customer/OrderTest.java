/*
 * Drives the customer's order flow end to end under Robolectric against the shared test server.
 * The flows cover building a basket on the restaurant menu, checkout on the address screen, the
 * orders tab, the order detail actions, rating and the home badge. Helpers walk the
 * menu-to-address path, fill and send the address form, and open the orders tab. Other helpers
 * place or move orders straight over HTTP with a bearer token, so a test can set up server state
 * without the UI. Order ids come from the create answer's Model field and are handed to
 * server.status and server.advance to read or move an order's status. The address screen's
 * controller is kept in a field so that send can destroy the screen once it finishes.
 */
package ir.selnerex.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.selnerex.customer.Models.Address;
import ir.selnerex.customer.Models.BasketRepository;
import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.Repository.OrderRepository;
import ir.selnerex.customer.Utility.CustomTabLayout;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.ui.AreaFragment;
import ir.selnerex.customer.ui.orders.OrdersViewModel;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends AppTest {

    /** A restaurant basket over the minimum, the order button, the address form, send. */
    @Test
    public void checkoutCreatesTheOrderEmptiesTheBasketAndOpensItsDetail() throws Exception {
        signIn("09120000022");
        AddressActivity address = addressScreen();
        assertTrue(shown(address).contains("مرکز شهر|"));
        CustomTabLayout days = new CustomTabLayout(address);   // three tabs added in order: the middle one gets the middle look
        for (String day : new String[]{"امروز", "فردا", "پس‌فردا"}) days.addTab(days.newTab().setText(day));
        // The tab strip is child 0 of the layout and each tab view is a child of it, so index 1 is
        // the middle of the three tabs; its background must have been built from
        // tab_middle_background.
        assertEquals(R.drawable.tab_middle_background,
                shadowOf(((ViewGroup) days.getChildAt(0)).getChildAt(1).getBackground()).getCreatedFromResId());
        pickArea(address, 2);   // no delivery price there: the note shows and sending waits
        assertTrue(shown(address).contains(app.getString(R.string.area_not_supported)));
        // The send button stays disabled while the chosen area has no delivery price, so no order
        // can go out for that area.
        assertFalse(address.findViewById(R.id.send_request_button).isEnabled());
        pickArea(address, 1);
        // Switching back to position 1 brings the area name and the amount 350,000 onto the
        // screen.
        assertTrue(shown(address).contains("شهرک غرب|"));
        assertTrue(shown(address).contains("350,000"));

        // The first send is made with the address field still empty.
        address.findViewById(R.id.send_request_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        awaitMain(() -> true);
        // After yes in the confirmation dialog, the screen marks the empty address field with an
        // error instead of finishing.
        assertNotNull(((EditText) address.findViewById(R.id.address_name1)).getError());

        // Choosing cash makes the order pay-in-place, the case whose status skips the payment step
        // checked below.
        address.findViewById(R.id.radio_chash).performClick();
        Intent detail = send(address);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The order id travels as a string extra and is parsed to a long for the server lookups.
        String orderId = detail.getStringExtra(OrderDetailActivity.Extra_Order_Id);
        // A freshly created order starts at status 1.
        assertEquals(1, server.status(Long.parseLong(orderId)));
        // Each advance returns the new status; this first one is not checked, and the second lands
        // on 4.
        server.advance(Long.parseLong(orderId));
        assertEquals(4, server.advance(Long.parseLong(orderId)));   // cash: no payment step
        // Starts at -1 so the wait below cannot pass before the basket observer has reported at
        // least once.
        AtomicInteger left = new AtomicInteger(-1);
        new BasketRepository(app).getAllFoods().observeForever(f -> left.set(f.size()));
        // The basket is read through a new repository over the app's storage; a size of 0 means
        // checkout emptied it.
        awaitMain(() -> left.get() == 0);
    }

    /**
     * Opens the area sheet from the area field, finds the AreaFragment among the screen's
     * fragments and clicks the row at position, passing it as both position and id; get() throws
     * if no sheet opened.
     */
    private static void pickArea(AddressActivity address, int position) {
        address.findViewById(R.id.txt_area).performClick();
        awaitMain(() -> true);
        AreaFragment sheet = (AreaFragment) address.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AreaFragment).findFirst().get();
        ListView areas = sheet.getView().findViewById(R.id.listView_areas);
        // getChildAt sees only rows already laid out, so position must be one of the visible rows.
        areas.performItemClick(areas.getChildAt(position), position, position);
        awaitMain(() -> true);
    }

    /** The orders tab: the login panel signed out; rows by status once a refused token is renewed. */
    @Test
    public void ordersTabListsTheOrdersAfterRenewingARefusedToken() throws Exception {
        // Built before any sign-in in this test, so the orders tab shows the login panel.
        MainActivity out = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) out.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_orders);
        awaitMain(() -> out.findViewById(R.id.need_login) != null);
        assertEquals(View.VISIBLE, out.findViewById(R.id.need_login).getVisibility());

        // Two orders are placed: the first is moved to received and the second is left open, so
        // the list holds one of each.
        String token = signIn("09120000023");
        received(token, order(token, true));
        order(token, true);
        // The stored token is now refused, so ordersTab can only show rows after the app renews
        // it.
        server.forgetTokens();
        ListView list = ordersTab();
        // Only the status texts are kept; the open order must come first and the received one
        // second.
        assertEquals("[سفارش در حال انجام..., تحویل شد]", texts(list).stream()
                .filter(t -> t.equals("تحویل شد") || t.startsWith("سفارش در")).collect(Collectors.toList()).toString());
        // The review link is hidden on the open order and shown, with the comment_order text, on
        // the received one.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.review_order_text).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.review_order_text).getVisibility());
        assertEquals(app.getString(R.string.comment_order),
                ((TextView) list.getChildAt(1).findViewById(R.id.review_order_text)).getText().toString());

        // Counts writes of bearerToken to the Setting preferences, which is how each renewal is
        // seen.
        AtomicInteger renewals = new AtomicInteger();
        SharedPreferences.OnSharedPreferenceChangeListener refuse = (prefs, key) -> {
            if ("bearerToken".equals(key)) {
                renewals.incrementAndGet();
                server.forgetTokens();   // the renewed token is refused too
            }
        };
        // The listener is registered on the same Setting file the app writes its token to, and it
        // is unregistered at the end of the test.
        app.getSharedPreferences("Setting", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(refuse);
        server.forgetTokens();
        // A view model created directly, so the error text it publishes can be collected.
        OrdersViewModel orders = new OrdersViewModel(app);
        List<String> errors = new ArrayList<>();
        orders.getApiError().observeForever(errors::add);
        orders.getOrders();
        awaitMain(() -> errors.contains("data"));   // one renewal, then the error

        // the same refusal ends the main screen's order check, the order detail and the address screen
        OrderRepository.getInstance(app).checkHasActiveOrder();
        // The detail screen is opened with the id string LAST.
        ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(app, "LAST")).setup();
        // A kebab is put straight into the basket so the address screen for provider 2 can be
        // opened directly, without the menu.
        new BasketRepository(app).insert(new Food("201", "کباب", "", "90000", "", "غذا", 1, 2, "رستوران", "Restaurant", 0, "90000"));
        // Kept in the field so it can be destroyed at the end.
        addressController = Robolectric.buildActivity(AddressActivity.class, AddressActivity.newIntent(app, "2")).setup();
        AddressActivity address = addressController.get();
        // The connection error toast shows once the screens give up on the refused token.
        awaitMain(() -> "خطا در برقراری ارتباط با سرور.".equals(ShadowToast.getTextOfLatestToast()));
        // The renewal count is sampled after each of two one-second waits; equal counts mean no
        // screen keeps asking for new tokens after the refusal.
        int[] seen = new int[2];
        for (int i = 0; i < 2; i++) {   // no more tokens asked for in the second second
            long until = System.currentTimeMillis() + 1000;
            awaitMain(() -> System.currentTimeMillis() > until);
            seen[i] = renewals.get();
        }
        assertEquals(seen[0], seen[1]);
        // The address screen's loading indicator is hidden again after the failure.
        assertEquals(View.GONE, address.findViewById(R.id.loading).getVisibility());
        // Both screens are destroyed before the listener is removed.
        detail.pause().stop().destroy();
        addressController.pause().stop().destroy();
        app.getSharedPreferences("Setting", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(refuse);
    }

    /** Pay opens the payment page (unpaid); follow-up dials; received and cancel change the status. */
    @Test
    public void orderDetailPaysConfirmsDeliveryCancelsAndCallsSupport() throws Exception {
        String token = signIn("09120000024");
        // An online-pay order, moved on once, so it waits for payment with the pay button shown.
        long id = order(token, false);
        server.advance(id);
        ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(app, String.valueOf(id))).setup();
        View pay = detail.get().findViewById(R.id.pay_button);
        // Waits for both the pay button and the loaded food name, since the detail screen fills in
        // asynchronously.
        awaitMain(() -> pay.getVisibility() == View.VISIBLE && shown(detail.get()).contains("چلوکباب کوبیده"));
        // The first text of the first status row is provider_confirmed, and of the second row
        // pay_online.
        assertEquals(app.getString(R.string.provider_confirmed),
                texts(detail.get().findViewById(R.id.order_status_1_linear_layout)).get(0));
        assertEquals(app.getString(R.string.pay_online),
                texts(detail.get().findViewById(R.id.order_status_2_linear_layout)).get(0));
        pay.performClick();
        AtomicReference<Intent> page = new AtomicReference<>();
        // updateAndGet keeps the first started intent found and only polls nextStarted while none
        // has been seen, so an intent found in one check is not lost by the next.
        awaitMain(() -> page.updateAndGet(i -> i != null ? i : nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, page.get().getAction());
        // The payment page is served by the test server under payment/.
        assertTrue(page.get().getDataString().startsWith(server.url() + "payment/"));
        // The page is fetched over HTTP and must still report the order as unpaid.
        try (InputStream in = new URL(page.get().getDataString()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("پرداخت نشده"));
        }
        // Opening the page does not pay, so the order stays at status 2.
        assertEquals(2, server.status(id));

        long cash = order(token, true);   // past payment: a cash order, which the provider moves on
        // Three advances, the same number received() uses before confirming delivery, bring the
        // order to the stage where the arrive button shows.
        for (int i = 0; i < 3; i++) server.advance(cash);
        OrderDetailActivity sent = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(app, String.valueOf(cash))).setup().get();
        View arrive = sent.findViewById(R.id.arrive_button);
        awaitMain(() -> arrive.getVisibility() == View.VISIBLE);
        // Both earlier stages, begun and sent, must appear as texts on the screen.
        assertTrue(shown(sent).contains(app.getString(R.string.beginned) + "|"));
        assertTrue(shown(sent).contains(app.getString(R.string.sended) + "|"));
        // The follow-up button starts a dial intent rather than another screen.
        sent.findViewById(R.id.peygiri_button).performClick();
        assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());
        arrive.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        // Confirming delivery must set status 6, the same status received() posts, and the screen
        // must show the received text.
        awaitMain(() -> server.status(cash) == 6 && shown(sent).contains(app.getString(R.string.received)));

        // A new cash order, not advanced, which can still be cancelled.
        long other = order(token, true);
        OrderDetailActivity second = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(app, String.valueOf(other))).setup().get();
        View cancel = second.findViewById(R.id.cancel_button);
        awaitMain(() -> cancel.getVisibility() == View.VISIBLE);
        cancel.performClick();
        // Cancelling sets status 7 on the server and hides the cancel button.
        awaitMain(() -> server.status(other) == 7 && cancel.getVisibility() == View.GONE);

        OrderDetailActivity bare = Robolectric.buildActivity(OrderDetailActivity.class).setup().get();   // no extras: the latest
        awaitMain(() -> shown(bare).contains("چلوکباب کوبیده"));
    }

    /** The orders list's rate link; the button waits for a rating and a comment; the review reaches the provider. */
    @Test
    public void ratingFromTheOrdersListReachesTheProvidersReviews() throws Exception {
        String token = signIn("09120000025");
        // A received order, so its row offers the rate link.
        received(token, order(token, true));
        ListView list = ordersTab();
        list.getChildAt(0).findViewById(R.id.review_order_text).performClick();
        // The rating screen is built from the intent that the link started.
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class, nextStarted()).setup().get();
        Button submit = rating.findViewById(R.id.button_submit);
        // Submit is enabled only when both a rating and a comment are present; a rating of 4 alone
        // leaves it off.
        assertFalse(submit.isEnabled());
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(4);
        assertFalse(submit.isEnabled());
        ((EditText) rating.findViewById(R.id.edit_text_comment)).setText("کباب داغ رسید");
        assertTrue(submit.isEnabled());
        submit.performClick();
        // The screen finishes after the review is sent.
        awaitMain(rating::isFinishing);
        // The review is read back from the provider's review list, fetched with no token.
        assertTrue(get("api/provider/getreview?providerId=2", null).contains("کباب داغ رسید"));
    }

    /** An open order badges the orders tab; the scores are stored for the account tab. */
    @Test
    public void openOrderBadgesTheOrdersTabAndStoresTheScores() throws Exception {
        String token = signIn("09120000026");
        // One order left open, which the main screen must show as a badge on the orders tab.
        order(token, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        awaitMain(() -> nav.getBadge(R.id.navigation_orders).isVisible());
        assertEquals(2, Setting.getInstance(app).getScores().size());
    }

    /** Checkout's error paths: a refused token is renewed for order/create; too many waiting orders and a block send home. */
    @Test
    public void checkoutRenewsARefusedTokenAndGoesHomeWhenRefused() throws Exception {
        // Two waiting orders are made first; the checkout below adds a third and the one after it
        // would be a fourth.
        String token = signIn("09120000122");
        order(token, true);
        order(token, true);
        AddressActivity address = addressScreen();
        // With the token refused, order/create must still go through after a renewal and land on
        // the order's detail screen.
        server.forgetTokens();
        assertEquals(OrderDetailActivity.class.getName(), send(address).getComponent().getClassName());
        AddressActivity fourth = addressScreen();
        fourth.mAddressViewModel.getAddressData().setValue(new Address(   // a saved address in an area no longer offered
                List.of(new Address.UserAddresses("1", "", "99")), fourth.mAddress.getAvailableAreas()));
        // The screen falls back to area 1 instead of keeping the unoffered area 99.
        assertEquals("1", fourth.mAddress.getSelectedArea().areaId);
        assertEquals(MainActivity.class.getName(), send(fourth).getComponent().getClassName());   // a fourth waiting order
        // After the block, the next address screen closes on its own and starts the main screen.
        server.block("09120000122");
        AddressActivity blocked = addressScreen();
        awaitMain(blocked::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The restaurant's menu with one kebab in the basket, its order button, and the address screen it opens. */
    private AddressActivity addressScreen() {
        MenuActivity.orderedFoods.clear();   // a static: it outlives the per-test application
        // Provider 2, the restaurant, opened with its flag set to false.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, MenuActivity.newIntent(app, "2", false)).setup().get();
        // The menu loads from the server; increase_button only exists once a food row is shown.
        awaitMain(() -> menu.findViewById(R.id.increase_button) != null);
        menu.findViewById(R.id.increase_button).performClick();
        // orderedFoods is filled after the click has been handled on the main looper.
        awaitMain(() -> !MenuActivity.orderedFoods.isEmpty());
        menu.findViewById(R.id.order_button).performClick();
        awaitMain(() -> true);
        // nextStarted takes the intent the order button started, and the address screen is built
        // from that same intent.
        Intent toAddress = nextStarted();
        assertEquals(AddressActivity.class.getName(), toAddress.getComponent().getClassName());
        addressController = Robolectric.buildActivity(AddressActivity.class, toAddress).setup();
        AddressActivity address = addressController.get();
        // mAddress is set once the address data arrives; a finishing screen is returned as well,
        // which covers the blocked account.
        awaitMain(() -> address.mAddress != null || address.isFinishing());
        return address;
    }

    /** The last address screen: destroyed once it finishes, as the system would, so it stops watching the basket. */
    private ActivityController<AddressActivity> addressController;

    /** Types an address, sends, confirms; the screen the address screen opens as it closes. */
    private Intent send(AddressActivity address) {
        ((EditText) address.findViewById(R.id.address_name1)).setText("خیابان آزادی");
        // Sending asks for confirmation in a dialog, and only yes sends the order.
        address.findViewById(R.id.send_request_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        awaitMain(address::isFinishing);
        addressController.pause().stop().destroy();
        return nextStarted();
    }

    private ListView ordersTab() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);   // no permission screen in between
        // A new main screen is built on each call.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_orders);
        // Waits for the list and for at least one row, since rows appear only after the orders
        // load.
        awaitMain(() -> main.findViewById(android.R.id.list) != null
                && ((ListView) main.findViewById(android.R.id.list)).getChildCount() > 0);
        return main.findViewById(android.R.id.list);
    }

    /** An order of one kebab at the restaurant, as the address screen sends it. */
    private static long order(String token, boolean cash) throws Exception {
        // PayInPlace carries the cash flag; the order is one kebab, FoodId 201, for provider 2 in
        // area 1, with an empty ScheduledTime.
        String json = "{\"ProviderId\":2,\"AreaId\":1,\"Address\":\"a\",\"PayInPlace\":" + cash
                + ",\"ScheduledTime\":\"\",\"OrderDetailViews\":[{\"FoodId\":201,\"Count\":1}]}";
        // The new order id is the Model field of the create answer.
        return new JSONObject(call("api/order/create", token, "application/json", json)).getLong("Model");
    }

    /** Moves a cash order on to sent and confirms its delivery, as the detail screen does. */
    private static void received(String token, long id) throws Exception {
        // Starting from status 1, three advances move the order on before the delivery is
        // confirmed with status 6.
        for (int i = 0; i < 3; i++) server.advance(id);
        // The empty string body still makes call write a body, so this request goes out as a form
        // POST.
        call("api/order/changestatus?orderId=" + id + "&status=6", token, "application/x-www-form-urlencoded", "");
    }

    private static String get(String path, String token) throws Exception {
        // A null body makes call send a plain GET.
        return call(path, token, null, null);
    }

    private static String call(String path, String token, String type, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        // No Authorization header is set when token is null.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        // Only a body turns the request into a write; HttpURLConnection then sends it as POST.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status outside 200-299 fails the test with the path and the code, for example 401
        // for a refused token.
        if (c.getResponseCode() / 100 != 2) throw new AssertionError(path + " " + c.getResponseCode());
        // The answer is decoded as UTF-8 so that Persian text survives.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
