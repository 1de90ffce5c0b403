package ir.selnerex.customer;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void committedIdsResolveToTheAppsResources() {
        Application app = RuntimeEnvironment.getApplication();
        Resources r = app.getResources();
        assertEquals("ir.selnerex.customer:string/app_name", r.getResourceName(R.string.app_name));
        assertEquals(app.getString(R.string.app_name), app.getApplicationInfo().loadLabel(app.getPackageManager()));
        assertEquals("ir.selnerex.customer:style/Theme.Customer", r.getResourceName(R.style.Theme_Customer));
        assertEquals("ir.selnerex.customer:style/SplashTheme", r.getResourceName(R.style.SplashTheme));
        assertEquals(R.style.Theme_Customer, app.getApplicationInfo().theme);
    }
}
