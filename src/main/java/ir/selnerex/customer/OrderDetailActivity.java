/*
 * Hosts OrderDetailFragment for one order id, or for "LAST" when the intent carries none. While in
 * the foreground, an app-internal "OPEN_NEW_ACTIVITY" broadcast replaces the shown fragment with
 * the "LAST" order. A content observer on the notification-listener setting is also registered in
 * onResume and removed in onPause.
 */
package ir.selnerex.customer;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ir.selnerex.customer.ui.orderDetail.OrderDetailFragment;

public class OrderDetailActivity extends AppCompatActivity {
    /**
     * Extra key set by newIntent and read in onCreate.
     */
    public static final String Extra_Order_Id = "ir.selnerex.customer.orderId";
    private String orderId;
    /**
     * Settings URI that mSettingsObserver watches while the screen is resumed.
     */
    private final Uri ENABLED_NOTIFICATION_LISTENERS_URI = Settings.Secure.getUriFor("enabled_notification_listeners");
    private ContentResolver mCR;
    private IntentFilter filter;
    /**
     * Every matching broadcast swaps in the "LAST" order, whatever extras the broadcast carries.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            FragmentManager fm = getSupportFragmentManager();
            OrderDetailFragment fragment = OrderDetailFragment.newInstance("LAST");
            fm.beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    };
    public static Intent newIntent(Context packageContext, String orderId) {
        Intent intent = new Intent(packageContext, OrderDetailActivity.class);
        intent.putExtra(Extra_Order_Id, orderId);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_order);

        Bundle extras = getIntent().getExtras();
        // An intent with no extras at all is read as one without an id.
        if (extras == null)
            extras = Bundle.EMPTY;
        if (extras != null) {
            // A missing key falls back to "LAST". mCR is set here because onResume and onPause
            // both use it.
            orderId = extras.getString(Extra_Order_Id, "LAST");
            mCR = getContentResolver();
            FragmentManager fm = getSupportFragmentManager();
            // On recreation the fragment manager restores the existing fragment, so a new one is
            // added only on first creation.
            Fragment fragment = fm.findFragmentById(R.id.fragment_container);
            if (fragment == null) {
                OrderDetailFragment detailFragment = OrderDetailFragment.newInstance(orderId);
                fm.beginTransaction()
                        .add(R.id.fragment_container, detailFragment)
                        .commit();
            }
        }

    }
    private final ContentObserver mSettingsObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {

        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        filter = new IntentFilter("OPEN_NEW_ACTIVITY");
        // Not exported, so only this app's broadcasts arrive; this registration pairs with the
        // unregister in onPause.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        mCR.registerContentObserver(ENABLED_NOTIFICATION_LISTENERS_URI, false, mSettingsObserver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCR.unregisterContentObserver(mSettingsObserver);
        unregisterReceiver(mReceiver);
    }
}
