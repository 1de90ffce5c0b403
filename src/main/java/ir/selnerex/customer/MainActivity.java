/*
 * Hosts the bottom-navigation screens behind the splash screen and connects them to MainViewModel.
 * Observers on the view model show a continue-shopping bar for the provider of the first basket
 * item, turn API errors into moves to the retry or login screens, and pulse a badge on the orders
 * tab while an order exists. At start, notification access is requested through the runtime
 * permission on Android 13 and later, or through a capped settings prompt before that. Between
 * onResume and onPause a non-exported receiver opens order details and a settings observer is
 * registered, and onResume refreshes the order check for authorized users.
 */
package ir.selnerex.customer;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.badge.BadgeDrawable;
import com.google.firebase.messaging.FirebaseMessaging;

import ir.selnerex.customer.Utility.Authorization;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.ViewModel.MainViewModel;
import ir.selnerex.customer.databinding.ActivityMainBinding;
import ir.selnerex.customer.ui.home.HomeFragment;
import ir.selnerex.customer.ui.product.ProductActivity;

import java.util.Objects;

/**
 * Implements HomeFragment's listener so the home screen can ask for an order re-check through
 * onCheckOrder.
 */
public class MainActivity extends AppCompatActivity implements HomeFragment.OnCheckOrderListener {

    public static String TAGNotification = "firebase";

    private static final int REQUEST_CODE_PERMISSIONS = 1;

    public static String sTagPerm = "PERMISSION";

    /**
     * A private preferences file records how often the pre-Android-13 notification prompt has been
     * shown; it appears at most MAX_SHOW_COUNT times.
     */
    private static final String PREF_NAME = "notification_pref";

    private static final String KEY_SHOW_COUNT = "show_count";

    private static final int MAX_SHOW_COUNT = 3;

    private ActivityMainBinding binding;

    private Dialog notficationAccessDialog;

    MainViewModel mainViewModel;

    private ContentResolver mCR;

    /**
     * The settings URI watched by mSettingsObserver while the activity is resumed.
     */
    private final Uri ENABLED_NOTIFICATION_LISTENERS_URI = Settings.Secure.getUriFor("enabled_notification_listeners");

    /**
     * Provider of the first basket item, used by the continue button; it stays 0 and empty until
     * the basket observer fires with items.
     */
    private int mSelectedProviderId = 0;

    private String mProviderType = "";

    /**
     * The badge's running pulse, cancelled when a new one starts and when the screen is destroyed.
     */
    private ValueAnimator badgeAnimator;

    /**
     * Registered as a field initializer, before the activity starts, as the Activity Result API
     * requires; a denial shows the in-app settings dialog.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    Log.d(sTagPerm, "GRanted POST_NOTIFICATIONS permission");
                } else {
                    Log.d(sTagPerm, "Not GRanted POST_NOTIFICATIONS permission");

                    initialNotificationAccessDialog();

                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // installSplashScreen is called before super.onCreate, as the SplashScreen library
        // requires.
        SplashScreen.installSplashScreen(MainActivity.this);

        super.onCreate(savedInstanceState);

        // Forces light mode for the whole app, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        binding = ActivityMainBinding.inflate(getLayoutInflater());

        View root = binding.getRoot();

        setContentView(root);

        mCR = getContentResolver();

        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        HomeFragment homeFragment = new HomeFragment();

        homeFragment.setOnCheckOrderListener(this);

        NavController navController = Navigation.findNavController(MainActivity.this, R.id.nav_host_fragment_activity_main);

        NavigationUI.setupWithNavController(binding.navView, navController);

        binding.navView.setBackground(null);

        // Android 13 (TIRAMISU) and later use the POST_NOTIFICATIONS runtime permission; older
        // versions can only check whether notifications are enabled and point to settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            checkPermission();

        } else {

            checkNotificationPermission();

        }

        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        mainViewModel.getFoodsInBasket().observe(this, foodInBasketEntities -> {

            // Only the first item is read, so the bar always names that item's provider; an empty
            // list hides the bar with INVISIBLE, which keeps its space in the layout.
            if (foodInBasketEntities.size() > 0) {

                mSelectedProviderId = foodInBasketEntities.get(0).getProvider_id();

                mProviderType = foodInBasketEntities.get(0).getProviderType();

                binding.providerButton.setText(getString(R.string.continu_to_provider, foodInBasketEntities.get(0).getProviderName()));

                binding.linearProviderContinuBuy.setVisibility(View.VISIBLE);

            } else {

                binding.linearProviderContinuBuy.setVisibility(View.INVISIBLE);

            }

        });

        mainViewModel.getApiError().observe(this, error -> {

            // Errors are matched by substring in the order JSON, DATA, LOGIN, so a message with
            // more than one keyword takes the first match; other messages are ignored.
            if (error.contains("JSON")) {

                startActivity(RetryActivity.newIntent(MainActivity.this, "JSON"));

                finish();

            } else if (error.contains("DATA")) {

                Log.d("ERROR", "DATA ERROR");

            } else if (error.contains("LOGIN")) {

                Log.d("error ", "login for order view ...");

                startActivity(new Intent(getApplication(), LoginActivity.class));

                Toast.makeText(MainActivity.this, getString(R.string.login_again), Toast.LENGTH_SHORT).show();

                finish();

            }

        });

        mainViewModel.getHasOrder().observe(this, hasOrder -> {

            // The null check guards an unset value before unboxing.
            if (hasOrder != null && hasOrder) {

                // The badge turns light green and then pulses between that color and 0, which as
                // an ARGB int is fully transparent, so it fades in and out.
                binding.navView.getOrCreateBadge(R.id.navigation_orders).setVisible(true);

                BadgeDrawable badge = binding.navView.getOrCreateBadge(R.id.navigation_orders);

                badge.setBackgroundColor(ContextCompat.getColor(MainActivity.this, android.R.color.holo_green_light));

                animateBadgeColor(badge, badge.getBackgroundColor(), 0);

            } else {

                // With no order, the badge loses any number and is hidden.
                binding.navView.getOrCreateBadge(R.id.navigation_orders).clearNumber();

                binding.navView.getOrCreateBadge(R.id.navigation_orders).setVisible(false);

            }

        });

        binding.providerButton.setOnClickListener(v -> {

            // Supermarket providers, matched without regard to case, open ProductActivity; every
            // other type, including the empty default, opens MenuActivity.
            if (mProviderType.equalsIgnoreCase("supermarket")) {

                startActivity(ProductActivity.newIntent(MainActivity.this, "1", String.valueOf(mSelectedProviderId)));

            } else {

                startActivity(MenuActivity.newIntent(MainActivity.this, String.valueOf(mSelectedProviderId), false));

            }

        });

        // The badge starts hidden until the first hasOrder value arrives.
        binding.navView.getOrCreateBadge(R.id.navigation_orders).clearNumber();

        binding.navView.getOrCreateBadge(R.id.navigation_orders).setVisible(false);

    }

    @Override
    protected void onResume() {

        super.onResume();

        // The receiver and the content observer are registered here and removed in onPause, so
        // they are active only in the foreground; RECEIVER_NOT_EXPORTED keeps other apps from
        // delivering OPEN_NEW_ACTIVITY.
        IntentFilter filter = new IntentFilter("OPEN_NEW_ACTIVITY");

        ContextCompat.registerReceiver(MainActivity.this, mReceiver, filter,
                ContextCompat.RECEIVER_NOT_EXPORTED);

        mCR.registerContentObserver(ENABLED_NOTIFICATION_LISTENERS_URI, false, mSettingsObserver);

        // Only authorized users trigger an order check; otherwise the badge is cleared and hidden.
        if (Setting.getInstance(MainActivity.this).readAuthorization() == Authorization.AUTHORIZE) {

            mainViewModel.checkOrder();

        } else {

            binding.navView.getOrCreateBadge(R.id.navigation_orders).clearNumber();

            binding.navView.getOrCreateBadge(R.id.navigation_orders).setVisible(false);

        }

    }

    @Override
    protected void onPause() {

        super.onPause();

        // Pairs with the registration in onResume; both must stay in these two callbacks.
        unregisterReceiver(mReceiver);

        mCR.unregisterContentObserver(mSettingsObserver);

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Cancels the endless badge pulse so it stops updating the badge after the activity is
        // gone, then releases the binding.
        if (badgeAnimator != null) badgeAnimator.cancel();

        binding = null;

    }

    /**
     * Used before Android 13, where there is no runtime permission; the settings prompt is offered
     * only if notifications are disabled.
     */
    public void checkNotificationPermission() {

        NotificationManagerCompat manager = NotificationManagerCompat.from(this);

        if (!manager.areNotificationsEnabled()) showNotificationSettingsDialog();

    }

    /**
     * For example, a stored count of 2 shows the dialog and stores 3; after that, 3 < 3 fails and
     * this path never shows the dialog again.
     */
    private void showNotificationSettingsDialog() {

        SharedPreferences prefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE);

        int showCount = prefs.getInt(KEY_SHOW_COUNT, 0);

        if (showCount < MAX_SHOW_COUNT) {

            initialNotificationAccessDialog();

            SharedPreferences.Editor editor = prefs.edit();

            editor.putInt(KEY_SHOW_COUNT, showCount + 1);

            editor.apply();

        }

    }

    private void checkPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) {

                // When the system says a rationale is due, the app's own dialog is shown instead
                // of the system request; otherwise the system prompt is launched and the answer
                // arrives in requestPermissionLauncher.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.POST_NOTIFICATIONS)) {

                    initialNotificationAccessDialog();

                } else {

                    requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);

                }

            }

        }

    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A broadcast carrying Order_Id opens that order; without it, the detail screen
            // receives "LAST".
            String orderId = intent.getStringExtra("Order_Id");

            Intent intent1;

            if (orderId != null) {

                intent1 = OrderDetailActivity.newIntent(MainActivity.this, orderId);

            } else {

                intent1 = OrderDetailActivity.newIntent(MainActivity.this, "LAST");

            }

            startActivity(intent1);

        }
    };

    /**
     * Each leg takes 1000 ms and the animation reverses without end, so one full pulse lasts 2
     * seconds. A pulse already running is cancelled first.
     */
    public void animateBadgeColor(BadgeDrawable badge, int startColor, int endColor) {

        if (badgeAnimator != null) badgeAnimator.cancel();

        // ArgbEvaluator blends each color channel on its own, so the badge passes smoothly between
        // the two colors rather than through raw integer steps.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);

        colorAnimation.setDuration(1000);

        colorAnimation.setRepeatCount(ValueAnimator.INFINITE);

        colorAnimation.setRepeatMode(ValueAnimator.REVERSE);

        // Each frame writes the interpolated color back to the badge.
        colorAnimation.addUpdateListener(animator -> badge.setBackgroundColor((int) animator.getAnimatedValue()));

        // Stored before starting, so the next call or onDestroy can cancel it.
        badgeAnimator = colorAnimation;

        colorAnimation.start();

    }

    /**
     * Builds and shows a new dialog on every call, pointing the user to this app's notification
     * settings. The no button is hidden, so only yes and not now can be tapped, and both store "2"
     * through Setting.
     */
    private void initialNotificationAccessDialog() {

        notficationAccessDialog = new Dialog(MainActivity.this);

        notficationAccessDialog.setContentView(R.layout.notfication_access_dialog);

        Objects.requireNonNull(notficationAccessDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        AppCompatButton noButton = notficationAccessDialog.findViewById(R.id.no_btn);

        AppCompatButton notNowButton = notficationAccessDialog.findViewById(R.id.not_now_btn);

        AppCompatButton yesButton = notficationAccessDialog.findViewById(R.id.yes_btn);

        Intent intent = new Intent();

        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task; EXTRA_APP_PACKAGE
        // aims it at this app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());

        noButton.setVisibility(View.GONE);

        notficationAccessDialog.show();

        noButton.setOnClickListener(view -> {

            Setting.getInstance(MainActivity.this).storeNotficationAccessShowAllTime("3");

            notficationAccessDialog.dismiss();

        });

        yesButton.setOnClickListener(view -> {

            Setting.getInstance(MainActivity.this).storeNotficationAccessShowAllTime("2");

            // Settings are opened before the dialog is dismissed.
            startActivity(intent);

            notficationAccessDialog.dismiss();

        });

        notNowButton.setOnClickListener(view -> {

            Setting.getInstance(MainActivity.this).storeNotficationAccessShowAllTime("2");

            notficationAccessDialog.dismiss();

        });

    }

    /**
     * Registered for the notification-listeners setting while the activity is resumed; onChange
     * takes no action.
     */
    private final ContentObserver mSettingsObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
        }
    };

    /**
     * Called by HomeFragment through OnCheckOrderListener to refresh hasOrder and, with it, the
     * orders badge.
     */
    @Override
    public void onCheckOrder() {

        mainViewModel.checkOrder();

    }

}
