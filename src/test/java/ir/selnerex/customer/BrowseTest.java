/*
 * Drives the app's browsing screens end to end under Robolectric, starting from the home screen
 * built by the inherited helpers. It covers the provider list, the intro video and slider, the
 * filter sheet, the supermarkets tab, a supermarket's categories and product tabs, restaurant
 * menus with their basket sheet, the home bar that resumes a basket, and the reviews screen. Each
 * test clicks views, then waits with awaitMain for asynchronous data and UI work before it asserts
 * texts and started Intents. Some tests stop the shared Volley RequestQueue, swap
 * ProjectSettings.apiUrl or park disk-IO tasks to force an order between network answers, basket
 * queries and taps, and each such change is undone inside the test.
 */
package ir.selnerex.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import ir.selnerex.customer.Adapter.BasketBottomSheetDialogFragment;
import ir.selnerex.customer.App.AppController;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.ui.home.HomeFragment;
import ir.selnerex.customer.ui.product.ProductActivity;
import ir.selnerex.customer.ui.main.ItemListDialogFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Browsing providers, the supermarket and a restaurant menu, from the launcher on. */
public class BrowseTest extends AppTest {
    /**
     * Provider names as the home list shows them, used both as expected texts and as the row texts
     * that open and tap look up.
     */
    private static final String SUPER = "سوپرمارکت ستاره", RESTAURANT = "رستوران شب‌های تهران";

    /**
     * The home tab's fragment is the primary navigation fragment in the NavHost's child manager,
     * not the host itself; callers cast the result to the type they expect.
     */
    private static Fragment homeTab(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void homeListsProvidersWithBadgesRefreshesAndOpensEach() throws Exception {
        signIn("09120000701");
        MainActivity main = home();
        RecyclerView list = main.findViewById(R.id.recycleViewProvider);
        // Texts of a provider row in view order: name, rating, open state, review count, delivery
        // time and offer. Row 0 is the supermarket and row 3 the closed cafe with free delivery.
        assertEquals(List.of(SUPER, "0.0 ★", "باز", "(0)", "30-60 دقیقه", " تا ٪20"), texts(list.getChildAt(0)));
        assertEquals(List.of("کافه آفتاب", "0.0 ★", "تعطیل", "(0)", "15 دقیقه", "ارسال رایگان"), texts(list.getChildAt(3)));
        assertTrue(texts(list.getChildAt(2)).containsAll(List.of("4.0 ★", "(1)", "20-30 دقیقه")));   // no test rates it

        // pull to refresh: a new list, and the orders badge checked again
        MutableLiveData<Boolean> hasOrder = (MutableLiveData<Boolean>) main.mainViewModel.getHasOrder();
        // Waits for the first orders-badge answer and then clears it to null, so the FALSE awaited
        // after the refresh can only come from the check the refresh starts.
        awaitMain(() -> hasOrder.getValue() != null);
        hasOrder.setValue(null);
        RecyclerView.Adapter<?> before = list.getAdapter();
        SwipeRefreshLayout swipe = main.findViewById(R.id.swp_refresh_provider_list);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, which runs the app's refresh code without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The spinner turns on at once; the wait then needs a new adapter instance, the spinner
        // off and four rows again.
        assertTrue(swipe.isRefreshing());
        awaitMain(() -> list.getAdapter() != before && !swipe.isRefreshing() && list.getChildCount() == 4);
        awaitMain(() -> Boolean.FALSE.equals(hasOrder.getValue()));

        // A restaurant row opens MenuActivity with provider id 2 under the plain
        // "extra_provider_id" key, while the supermarket row opens groupActivity with id 1 under
        // its EXTRA_PROVIDER_ID constant.
        Intent menu = open(list, RESTAURANT);
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("2", menu.getStringExtra("extra_provider_id"));
        Intent market = open(list, SUPER);
        assertEquals(groupActivity.class.getName(), market.getComponent().getClassName());
        assertEquals("1", market.getStringExtra(groupActivity.EXTRA_PROVIDER_ID));
    }

    @Test
    public void introVideoGivesWayToTheSliderWhoseTapsFollowTheirLinkType() {
        MainActivity main = home();
        PlayerView video = main.findViewById(R.id.videoView);
        // The player's media item is the raw video resource, so its URI ends with "/" followed by
        // R.raw.video.
        assertTrue(video.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString()
                .endsWith("/" + R.raw.video));
        AdapterViewFlipper slider = main.findViewById(R.id.slider);
        awaitMain(() -> slider.getAdapter() != null);
        assertEquals(View.VISIBLE, video.getVisibility());
        // Advancing the main looper's clock by six seconds lets the timed switch run: the video
        // goes GONE and the slider with its five slides is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, video.getVisibility());
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertEquals(5, slider.getAdapter().getCount());

        // One expected result per slide, in slider order: two in-app screens with their provider
        // ids, then three web links.
        String[] expected = {MenuActivity.class.getName() + " 2", groupActivity.class.getName() + " 1",
                "https://www.instagram.com/sampleshop/", "https://t.me/sampleshop", "https://example.com/"};
        for (String want : expected) {
            slider.getCurrentView().findViewById(R.id.image_view).performClick();
            Intent started = nextStarted();
            // An ACTION_VIEW intent is compared by its data URL and any other by class name plus
            // provider id. The id is read from extra_provider_id for MenuActivity and from
            // provider_id otherwise, giving strings such as "...groupActivity 1".
            String got = Intent.ACTION_VIEW.equals(started.getAction()) ? started.getDataString()
                    : started.getComponent().getClassName() + " " + started.getExtras().getString(
                    MenuActivity.class.getName().equals(started.getComponent().getClassName()) ? "extra_provider_id" : "provider_id");
            assertEquals(want, got);
            // Moves the flipper on, so the next loop pass clicks the image of the following slide.
            slider.showNext();
        }

        // the player goes with the home tab's view
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_group);
        // Switching tabs drops the home tab's view; after two idle seconds the ExoPlayer behind
        // the view must report isReleased.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(((ExoPlayer) video.getPlayer()).isReleased());
    }

    @Test
    public void aStoreTypePickedInTheFilterSheetFiltersTheList() {
        MainActivity main = home();
        HomeFragment homeFragment = (HomeFragment) homeTab(main);
        // The filter sheet is added to the home fragment's child manager, so the wait polls that
        // manager rather than the activity's.
        main.findViewById(R.id.filter_iv).performClick();
        awaitMain(() -> !homeFragment.getChildFragmentManager().getFragments().isEmpty());
        DialogFragment sheet = (DialogFragment) homeFragment.getChildFragmentManager().getFragments().get(0);
        assertTrue(sheet instanceof ItemListDialogFragment);
        RecyclerView types = sheet.getDialog().findViewById(R.id.list);
        awaitMain(() -> types.getChildCount() == 4);
        // Store types in sheet order. Clicking index 1, Restaurant, must close the sheet and leave
        // one provider row, the restaurant.
        assertEquals(List.of("SuperMarket", "Restaurant", "FastFood", "Cafe"), texts(types));
        awaitMain(() -> ((ImageView) types.getChildAt(0).findViewById(R.id.image)).getDrawable() != null);   // Meal: the icon
        types.getChildAt(1).performClick();
        // The sheet counts as closed once its dialog is gone or no longer showing.
        awaitMain(() -> sheet.getDialog() == null || !sheet.getDialog().isShowing());
        RecyclerView list = main.findViewById(R.id.recycleViewProvider);
        awaitMain(() -> list.getChildCount() == 1);
        assertEquals(RESTAURANT, texts(list.getChildAt(0)).get(0));
    }

    @Test
    public void supermarketsTabListsOnlySupermarketsAndOpensTheirPage() throws Exception {
        MainActivity main = home();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_group);
        // The supermarkets list exists only once the tab's fragment view is created, so the first
        // wait polls for the view and the second for its rows.
        awaitMain(() -> main.findViewById(R.id.recyclerViewSuperMarkets) != null);
        RecyclerView list = main.findViewById(R.id.recyclerViewSuperMarkets);
        awaitMain(() -> list.getChildCount() > 0);
        // Exactly one row: the supermarket is the only provider of that type among the four.
        assertEquals(1, list.getChildCount());
        Intent market = open(list, SUPER);
        assertEquals(groupActivity.class.getName(), market.getComponent().getClassName());
        assertEquals("1", market.getStringExtra(groupActivity.EXTRA_PROVIDER_ID));

        // a refresh that reaches no server ends the loading state and keeps the list
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayoutSuperMarkets);
        String apiUrl = ProjectSettings.apiUrl;
        // The URL is swapped inside a try whose finally puts the original back, so a failed wait
        // cannot leave later tests pointing at the dead loopback port.
        ProjectSettings.apiUrl = "http://127.0.0.1:1/api/";
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // Turns the spinner on as a swipe would, so the wait below shows that the failed
            // request turns it off again.
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
            awaitMain(() -> !swipe.isRefreshing());
        } finally {
            ProjectSettings.apiUrl = apiUrl;
        }
        // After the failure the list stays visible with its one row, and the shimmer placeholder
        // is hidden.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.shimmer_view_supermarket_list).getVisibility());
        assertEquals(1, list.getChildCount());
    }

    /** Shows the tab's page, then clicks the button in the row showing rowText. */
    private static void tap(Activity activity, int tabs, int tab, String rowText, int button) {
        // Tabs arrive with the asynchronous data, so the wanted tab index may not exist yet when
        // tap is called.
        TabLayout tabLayout = activity.findViewById(tabs);
        awaitMain(() -> tabLayout.getTabAt(tab) != null);
        tabLayout.getTabAt(tab).select();
        View root = activity.getWindow().getDecorView();
        // Rows are looked up from the window's decor view so that rows inside any pager page are
        // found, and the lookup is repeated after the wait to get the view to click.
        awaitMain(() -> row(root, rowText) != null);
        row(root, rowText).findViewById(button).performClick();
        awaitMain(() -> true);
    }

    /**
     * Collects each tab's label in order; String.valueOf turns a null label into the text "null"
     * instead of throwing.
     */
    private static List<String> tabs(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(String.valueOf(tabs.getTabAt(i).getText()));
        return out;
    }

    /** Home -> supermarket -> its page. */
    private groupActivity marketPage() {
        // Builds groupActivity from the Intent the supermarket row starts, and counts it ready
        // once its title shows the supermarket's name.
        groupActivity page = build(groupActivity.class, open(home().findViewById(R.id.recycleViewProvider), SUPER));
        awaitMain(() -> text(page, R.id.title_supermarket).equals(SUPER));
        return page;
    }

    /** Home -> restaurant -> its menu, header loaded. */
    private MenuActivity menu(String name) {
        // Same pattern for a restaurant: the menu counts as loaded once provider_name_workaround
        // shows the given name.
        MenuActivity menu = build(MenuActivity.class, open(home().findViewById(R.id.recycleViewProvider), name));
        awaitMain(() -> text(menu, R.id.provider_name_workaround).equals(name));
        return menu;
    }

    @Test
    public void supermarketPageShowsHeaderAndCategoriesAndOpensProductsSearchAndReviews() {
        groupActivity page = marketPage();
        assertEquals("باز است", text(page, R.id.status_text));
        assertEquals("حداقل سفارش: 100,000 تومان", text(page, R.id.min_cost_text));
        assertEquals("هرچه بخواهید، درب منزل", text(page, R.id.slogn_text));
        RecyclerView grid = page.findViewById(R.id.recyclerView_categories);
        awaitMain(() -> grid.getChildCount() == 5);   // four categories and the footer
        assertTrue(texts(grid).containsAll(List.of("لبنیات", "نوشیدنی", "تنقلات", "خواربار")));
        // Tapping the drinks category opens ProductActivity with category 2 and provider 1 as
        // string extras.
        row(grid, "نوشیدنی").performClick();
        Intent products = nextStarted();
        assertEquals(ProductActivity.class.getName(), products.getComponent().getClassName());
        assertEquals("2", products.getStringExtra("IdCategory"));
        assertEquals("1", products.getStringExtra("IdProvider"));
        page.findViewById(R.id.search_button).performClick();
        Intent search = nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        page.findViewById(R.id.instagram_iv).performClick();
        // On this page instagram_iv starts a screen that receives providerId 1; only that extra is
        // checked here.
        assertEquals("1", nextStarted().getStringExtra("providerId"));
    }

    @Test
    public void productsGoIntoTheBasketAndTheOrderButtonAsksLoginThenMinimumThenAddress() throws Exception {
        groupActivity page = marketPage();
        RecyclerView grid = page.findViewById(R.id.recyclerView_categories);
        awaitMain(() -> row(grid, "لبنیات") != null);
        row(grid, "لبنیات").performClick();
        Intent intent = nextStarted();
        ProductActivity products = build(ProductActivity.class, intent);
        awaitMain(() -> ((TabLayout) products.findViewById(R.id.tabs)).getTabCount() == 3);
        assertEquals(List.of("شیر", "ماست", "پنیر"), tabs(products.findViewById(R.id.tabs)));
        // One item at 38,000 makes the order button visible. No user is signed in yet, so its
        // label asks for login and a click starts LoginActivity.
        tap(products, R.id.tabs, 0, "شیر کم چرب ۱ لیتری", R.id.increase_button);
        TextView order = products.findViewById(R.id.order_button);
        awaitMain(() -> order.getVisibility() == View.VISIBLE);
        assertEquals("ابتدا وارد شوید (38,000 تومان، 1 قلم)", order.getText().toString());
        order.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        signIn("09120000702");
        // Stopping the shared queue holds every Volley request, so the new activity shows its
        // order button before the provider data arrives; the early click must not finish the
        // activity.
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        queue.stop();   // the provider's information is held: the order button is tapped first
        ProductActivity early = build(ProductActivity.class, intent);
        TextView earlyOrder = early.findViewById(R.id.order_button);
        awaitMain(() -> earlyOrder.getVisibility() == View.VISIBLE);
        earlyOrder.performClick();
        assertFalse(early.isFinishing());
        // Restarting the queue lets the held requests run, and a fresh activity is built to see
        // the loaded state.
        queue.start();
        ProductActivity again = build(ProductActivity.class, intent);
        TextView order2 = again.findViewById(R.id.order_button);
        // The item added before sign-in is still in the basket: one item at 38,000.
        awaitMain(() -> order2.getText().toString().equals("ثبت سفارش (38,000 تومان، 1 قلم)"));
        tap(again, R.id.tabs, 2, "پنیر سفید ۴۰۰ گرمی", R.id.increase_button);   // unavailable
        assertEquals("ناموجود", ShadowToast.getTextOfLatestToast());
        // 38,000 is below the 100,000 minimum, so the click only shows the minimum-order toast.
        order2.performClick();
        assertEquals("حداقل سفارش : 100000 تومان", ShadowToast.getTextOfLatestToast());
        // Two taps on the yogurt add 2 × 52,000 to 38,000, giving 142,000 over three items.
        // 858,000 is what is left up to the 1,000,000 free-delivery mark.
        tap(again, R.id.tabs, 1, "ماست ساده ۹۰۰ گرمی", R.id.increase_button);
        tap(again, R.id.tabs, 1, "ماست ساده ۹۰۰ گرمی", R.id.increase_button);
        awaitMain(() -> order2.getText().toString().equals("ثبت سفارش (142,000 تومان، 3 قلم)"));
        assertEquals("858,000 تومان تا ارسال رایگان", text(again, R.id.delivery_progress_text));
        // Signed in and above the minimum, the click moves on to AddressActivity.
        order2.performClick();
        Intent address = nextStarted();
        assertEquals(AddressActivity.class.getName(), address.getComponent().getClassName());
    }

    @Test
    public void menuHeaderTabsBasketSheetAndASecondProvidersFoodReplacingTheBasket() throws Exception {
        signIn("09120000703");
        MenuActivity menu = menu(RESTAURANT);
        ImageView header = menu.findViewById(R.id.fl_background);
        // Waits for the header image to load into fl_background before the header texts are
        // checked.
        awaitMain(() -> header.getDrawable() != null);
        assertEquals("حداقل سفارش: 150,000 تومان", text(menu, R.id.min_cost_text));
        assertEquals("طعم اصیل ایرانی", text(menu, R.id.send_cost_text));
        assertEquals("باز است", text(menu, R.id.status_text));
        TabLayout tabs = menu.findViewById(R.id.tab_layout);
        awaitMain(() -> tabs.getTabCount() == 4);
        assertEquals(List.of("کباب", "خورش", "پیش غذا", "نوشیدنی"), tabs(tabs));
        tap(menu, R.id.tab_layout, 1, "قیمه", R.id.increase_button);   // unavailable
        assertEquals("ناموجود", ShadowToast.getTextOfLatestToast());
        tap(menu, R.id.tab_layout, 3, "دوغ محلی", R.id.increase_button);
        TextView order = menu.findViewById(R.id.order_button);
        awaitMain(() -> order.getText().toString().equals("ثبت سفارش (35,000 تومان، 1 قلم)"));
        order.performClick();
        // One drink at 35,000 is under this restaurant's 150,000 minimum.
        assertEquals("حداقل سفارش : 150000 تومان", ShadowToast.getTextOfLatestToast());
        tap(menu, R.id.tab_layout, 0, "جوجه کباب", R.id.increase_button);
        // Adding one kebab brings the total to 325,000, so the kebab costs 290,000.
        awaitMain(() -> order.getText().toString().equals("ثبت سفارش (325,000 تومان، 2 قلم)"));

        menu.findViewById(R.id.show_basket_foods).performClick();
        // The basket sheet is found by its fragment tag. Its rows come from the basket, so the
        // wait needs both items to be present.
        awaitMain(() -> menu.getSupportFragmentManager().findFragmentByTag("BasketBottomSheetDialogFragment") != null);
        BasketBottomSheetDialogFragment sheet = (BasketBottomSheetDialogFragment)
                menu.getSupportFragmentManager().findFragmentByTag("BasketBottomSheetDialogFragment");
        View sheetView = sheet.requireView();
        awaitMain(() -> row(sheetView, "جوجه کباب") != null && row(sheetView, "دوغ محلی") != null);
        row(sheetView, "جوجه کباب").findViewById(R.id.increaseFood).performClick();
        // The sheet's + on the kebab adds another 290,000, giving 615,000 for three items; the
        // menu's order button follows the basket.
        awaitMain(() -> order.getText().toString().equals("ثبت سفارش (615,000 تومان، 3 قلم)"));
        sheetView.findViewById(R.id.dragHandle).performClick();
        // Clicking the drag handle dismisses the sheet, and the wait checks it is detached before
        // the order button is used again.
        awaitMain(() -> !sheet.isAdded());
        order.performClick();
        assertEquals(AddressActivity.class.getName(), nextStarted().getComponent().getClassName());
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        queue.stop();   // the menu is held: the order button is tapped first
        // MenuActivity.newIntent with provider 2 builds the same menu directly, without going
        // through the home list.
        MenuActivity early = build(MenuActivity.class, MenuActivity.newIntent(app, "2", false));
        TextView earlyOrder = early.findViewById(R.id.order_button);
        awaitMain(() -> earlyOrder.getVisibility() == View.VISIBLE);
        earlyOrder.performClick();
        assertFalse(early.isFinishing());
        queue.start();

        MenuActivity other = menu("فست فود برگرلند");
        tap(other, R.id.tab_layout, 1, "چیزبرگر", R.id.increase_button);
        TextView order3 = other.findViewById(R.id.order_button);
        // One cheeseburger shows 290,000 for a single item, so the first restaurant's three items
        // are no longer in the basket. The 310,000 left means a 600,000 free-delivery mark for
        // this provider.
        awaitMain(() -> order3.getText().toString().equals("ثبت سفارش (290,000 تومان، 1 قلم)"));
        assertEquals("310,000 تومان تا ارسال رایگان", text(other, R.id.delivery_progress_text));
        MainActivity main = home();
        // The home bar names the provider whose food is now in the basket.
        awaitMain(() -> text(main, R.id.provider_button).equals("ادامه خرید از فست فود برگرلند"));
    }

    @Test
    public void theMainBarContinuesToTheBasketsProvider() {
        MenuActivity menu = menu(RESTAURANT);
        tap(menu, R.id.tab_layout, 3, "دوغ محلی", R.id.increase_button);
        // Two drinks put a stored count of 2 for the drink into the basket.
        tap(menu, R.id.tab_layout, 3, "دوغ محلی", R.id.increase_button);
        MainActivity main = home();
        View bar = main.findViewById(R.id.linear_provider_continu_buy);
        awaitMain(() -> bar.getVisibility() == View.VISIBLE);
        assertEquals("ادامه خرید از " + RESTAURANT, text(main, R.id.provider_button));
        main.findViewById(R.id.provider_button).performClick();
        Intent reopen = nextStarted();
        assertEquals("2", reopen.getStringExtra("extra_provider_id"));
        for (int i = 0; i < 3; i++) {   // a page reopened over a full basket shows the stored count; + adds to it
            Queue<Runnable> held = new ConcurrentLinkedQueue<>();
            // Replacing the delegate parks each disk-IO task in held instead of running it, so the
            // menu's rows are bound before the basket answers.
            ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
                @Override
                public void executeOnDiskIO(Runnable task) {
                    held.add(task);   // the basket's queries wait: the menu answers first
                }
            });
            ActivityController<MenuActivity> page = Robolectric.buildActivity(MenuActivity.class, reopen).setup();
            TabLayout tabs = page.get().findViewById(R.id.tab_layout);
            awaitMain(() -> tabs.getTabCount() == 4);
            tabs.getTabAt(3).select();
            View root = page.get().getWindow().getDecorView();
            awaitMain(() -> row(root, "دوغ محلی") != null);
            // The default delegate is restored first, then the parked tasks run on the IO
            // executor, so stored counts reach rows that are already shown; this order is what
            // each pass checks.
            ArchTaskExecutor.getInstance().setDelegate(null);
            held.forEach(ArchTaskExecutor.getIOThreadExecutor()::execute);
            View dough = row(root, "دوغ محلی");
            // Each pass starts from the count the last one left: 2, then 3, then 4. Its + makes
            // that one more.
            String stored = String.valueOf(2 + i);
            awaitMain(() -> ((TextView) dough.findViewById(R.id.food_order_count)).getText().toString().equals(stored));
            assertEquals(View.VISIBLE, dough.findViewById(R.id.cardView).getVisibility());
            dough.findViewById(R.id.increase_button).performClick();
            String more = (3 + i) + " قلم";
            // The first menu activity still follows the basket, so its order button shows the new
            // item count.
            awaitMain(() -> text(menu, R.id.order_button).contains(more));
            // Each reopened page is torn down before the next pass builds its own.
            page.pause().stop().destroy();
        }

        groupActivity page = marketPage();
        RecyclerView grid = page.findViewById(R.id.recyclerView_categories);
        awaitMain(() -> row(grid, "لبنیات") != null);
        row(grid, "لبنیات").performClick();
        ProductActivity products = build(ProductActivity.class, nextStarted());
        awaitMain(() -> ((TabLayout) products.findViewById(R.id.tabs)).getTabCount() == 3);
        // A supermarket product replaces the restaurant's basket, so the home bar now resumes at
        // ProductActivity for provider 1 rather than at a menu.
        tap(products, R.id.tabs, 0, "شیر کم چرب ۱ لیتری", R.id.increase_button);
        MainActivity again = home();
        awaitMain(() -> text(again, R.id.provider_button).equals("ادامه خرید از " + SUPER));
        again.findViewById(R.id.provider_button).performClick();
        Intent started = nextStarted();
        assertEquals(ProductActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("IdProvider"));
    }

    @Test
    public void reviewsShowTheAverageAndEachReview() {
        MenuActivity menu = menu("فست فود برگرلند");   // no test rates it
        // On a menu, instagram_iv carries the reviews label and opens ReviewActivity.
        assertEquals("نظرات کاربران", text(menu, R.id.instagram_iv));
        menu.findViewById(R.id.instagram_iv).performClick();
        Activity reviews = build(ReviewActivity.class, nextStarted());
        awaitMain(() -> text(reviews, R.id.text_view_average_rating).equals("4"));
        RecyclerView list = reviews.findViewById(R.id.recycler_view_reviews);
        // Waits for both the adapter's single item and a bound child view, since the item count
        // can be set before layout.
        awaitMain(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() > 0);
        assertTrue(texts(list).containsAll(List.of("سارا", "★ 4", "پیتزا خوشمزه بود", "1403/09/20")));
        assertEquals(View.GONE, reviews.findViewById(R.id.loading).getVisibility());
    }
}
