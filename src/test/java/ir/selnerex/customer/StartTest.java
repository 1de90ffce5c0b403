/*
 * Checks the app's start-up wiring. The generated resource ids must resolve to this package's
 * names, and the manifest's label and theme must match them. The launcher intent must open
 * MainActivity with its provider list filled. The launch test also prints the provider texts and
 * draws the window into target/start.png. It then walks the four bottom tabs, comparing the
 * fragment the navigation host shows after each selection.
 */
package ir.selnerex.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.selnerex.customer.ui.dashboard.DashboardFragment;
import ir.selnerex.customer.ui.home.HomeFragment;
import ir.selnerex.customer.ui.orders.OrdersFragment;
import ir.selnerex.customer.ui.supermarket.SuperMarketFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

public class StartTest extends AppTest {

    @Test
    public void committedIdsResolveToTheAppsResources() {
        Resources r = app.getResources();
        assertEquals("ir.selnerex.customer:string/app_name", r.getResourceName(R.string.app_name));
        // The launcher label must be the app_name string.
        assertEquals(app.getString(R.string.app_name), app.getApplicationInfo().loadLabel(app.getPackageManager()));
        assertEquals("ir.selnerex.customer:style/Theme.Customer", r.getResourceName(R.style.Theme_Customer));
        assertEquals("ir.selnerex.customer:style/SplashTheme", r.getResourceName(R.style.SplashTheme));
        assertEquals(R.style.Theme_Customer, app.getApplicationInfo().theme);
    }

    /** The README's start command: the launcher's first screen, printed and drawn to target/start.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launcherOpensTheHomeTabAndEachTabItsFragment() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        RecyclerView providers = main.findViewById(R.id.recycleViewProvider);
        // First waits for the adapter to have items, then for rows to be laid out, since the texts
        // are read from child views.
        awaitMain(() -> providers.getAdapter() != null && providers.getAdapter().getItemCount() > 0);
        awaitMain(() -> providers.getChildCount() > 0);
        System.out.println("First screen: " + texts(providers));
        View root = main.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view; NATIVE graphics mode makes draw
        // produce real pixels.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value of 100 has no effect for PNG, which is lossless.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        assertTrue(texts(providers).contains("رستوران شب‌های تهران"));

        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals(4, nav.getMenu().size());
        assertEquals(HomeFragment.class, shownTab(main));
        // The tabs are selected in an order that ends back on home; each index pairs a tab with
        // the fragment expected in fragments.
        int[] tabs = {R.id.navigation_group, R.id.navigation_orders, R.id.navigation_dashboard, R.id.navigation_home};
        Class<?>[] fragments = {SuperMarketFragment.class, OrdersFragment.class, DashboardFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(tabs[i]);
            awaitMain(() -> true);
            assertEquals(fragments[i], shownTab(main));
        }
    }

    private static Class<?> shownTab(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        // The tab fragment is the primary navigation fragment of the navigation host's child
        // manager.
        return host.getChildFragmentManager().getPrimaryNavigationFragment().getClass();
    }
}
