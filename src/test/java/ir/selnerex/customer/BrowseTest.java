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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.selnerex.customer.ui.home.HomeFragment;
import ir.selnerex.customer.ui.main.ItemListDialogFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Issue 7: browsing providers, the supermarket and a restaurant menu, from the launcher on. */
public class BrowseTest extends AppTest {
    private static final String SUPER = "سوپرمارکت ستاره", RESTAURANT = "رستوران شب‌های تهران";

    private MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        RecyclerView list = main.findViewById(R.id.recycleViewProvider);
        awaitMain(() -> list.getChildCount() > 0);
        return main;
    }

    /** Clicks the list row showing the text and returns the activity the click started. */
    private Intent open(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return nextStarted();
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    private static Fragment homeTab(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void homeListsProvidersWithBadgesRefreshesAndOpensEach() throws Exception {
        signIn("09120000701");
        MainActivity main = home();
        RecyclerView list = main.findViewById(R.id.recycleViewProvider);
        assertEquals(List.of(SUPER, "0.0 ★", "باز", "(0)", "30-60 دقیقه", " تا ٪20"), texts(list.getChildAt(0)));
        assertEquals(List.of("کافه آفتاب", "0.0 ★", "تعطیل", "(0)", "15 دقیقه"), texts(list.getChildAt(3)));
        assertTrue(texts(list.getChildAt(1)).containsAll(List.of("4.5 ★", "(2)", "30-45 دقیقه")));

        // pull to refresh: a new list, and the orders badge checked again
        MutableLiveData<Boolean> hasOrder = (MutableLiveData<Boolean>) main.mainViewModel.getHasOrder();
        awaitMain(() -> hasOrder.getValue() != null);
        hasOrder.setValue(null);
        RecyclerView.Adapter<?> before = list.getAdapter();
        SwipeRefreshLayout swipe = main.findViewById(R.id.swp_refresh_provider_list);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertTrue(swipe.isRefreshing());
        awaitMain(() -> list.getAdapter() != before && !swipe.isRefreshing() && list.getChildCount() == 4);
        awaitMain(() -> Boolean.FALSE.equals(hasOrder.getValue()));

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
        assertTrue(video.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString()
                .endsWith("/" + R.raw.video));
        AdapterViewFlipper slider = main.findViewById(R.id.slider);
        awaitMain(() -> slider.getAdapter() != null);
        assertEquals(View.VISIBLE, video.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, video.getVisibility());
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertEquals(5, slider.getAdapter().getCount());

        String[] expected = {MenuActivity.class.getName() + " 2", groupActivity.class.getName() + " 1",
                "https://www.instagram.com/sampleshop/", "https://t.me/sampleshop", "https://example.com/"};
        for (String want : expected) {
            slider.getCurrentView().findViewById(R.id.image_view).performClick();
            Intent started = nextStarted();
            String got = Intent.ACTION_VIEW.equals(started.getAction()) ? started.getDataString()
                    : started.getComponent().getClassName() + " " + started.getExtras().getString(
                    MenuActivity.class.getName().equals(started.getComponent().getClassName()) ? "extra_provider_id" : "provider_id");
            assertEquals(want, got);
            slider.showNext();
        }
    }

    @Test
    public void aStoreTypePickedInTheFilterSheetFiltersTheList() {
        MainActivity main = home();
        HomeFragment homeFragment = (HomeFragment) homeTab(main);
        main.findViewById(R.id.filter_iv).performClick();
        awaitMain(() -> !homeFragment.getChildFragmentManager().getFragments().isEmpty());
        DialogFragment sheet = (DialogFragment) homeFragment.getChildFragmentManager().getFragments().get(0);
        assertTrue(sheet instanceof ItemListDialogFragment);
        RecyclerView types = sheet.getDialog().findViewById(R.id.list);
        awaitMain(() -> types.getChildCount() == 4);
        assertEquals(List.of("SuperMarket", "Restaurant", "FastFood", "Cafe"), texts(types));
        types.getChildAt(1).performClick();
        awaitMain(() -> sheet.getDialog() == null || !sheet.getDialog().isShowing());
        RecyclerView list = main.findViewById(R.id.recycleViewProvider);
        awaitMain(() -> list.getChildCount() == 1);
        assertEquals(RESTAURANT, texts(list.getChildAt(0)).get(0));
    }

    @Test
    public void supermarketsTabListsOnlySupermarketsAndOpensTheirPage() {
        MainActivity main = home();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_group);
        awaitMain(() -> main.findViewById(R.id.recyclerViewSuperMarkets) != null);
        RecyclerView list = main.findViewById(R.id.recyclerViewSuperMarkets);
        awaitMain(() -> list.getChildCount() > 0);
        assertEquals(1, list.getChildCount());
        Intent market = open(list, SUPER);
        assertEquals(groupActivity.class.getName(), market.getComponent().getClassName());
        assertEquals("1", market.getStringExtra(groupActivity.EXTRA_PROVIDER_ID));
    }
}
