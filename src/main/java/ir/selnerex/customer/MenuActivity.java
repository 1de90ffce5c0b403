/*
 * Shows one provider's menu. onCreate reads the provider id from the launching intent and loads
 * the header photo, either from a stored file or by a background download. It then asks
 * BasketViewModel for the menu, and setInformation builds one tab page per food group when the
 * menu arrives. Each change to the basket LiveData rebuilds the static orderedFoods list and
 * redraws the order button and the free-delivery bar; checkMinSendCost sums that same list against
 * the menu's minimum. App bar scrolling feeds updateView, which switches the toolbar between a
 * transparent expanded look and a white collapsed look with tabs.
 */
package ir.selnerex.customer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ir.selnerex.customer.Adapter.BasketBottomSheetDialogFragment;
import ir.selnerex.customer.Adapter.ChangeBasketFood;
import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.Models.ProviderLab;
import ir.selnerex.customer.Models.ProviderModel;
import ir.selnerex.customer.Repository.ProviderMenuResponse;
import ir.selnerex.customer.Utility.Authorization;
import ir.selnerex.customer.Utility.NumberFormatter;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.Utility.ThumbnailDownloader;
import ir.selnerex.customer.Utility.ViewPager2HeightTransformer;
import ir.selnerex.customer.ViewModel.BasketViewModel;
import ir.selnerex.customer.databinding.ActivityMenuBinding;

import java.io.File;
import java.util.ArrayList;

public class MenuActivity extends AppCompatActivity implements ChangeBasketFood {

    /**
     * Extra keys written by newIntent and read back in onCreate.
     */
    private static final String EXTRA_PROVIDER_ID = "extra_provider_id";
    private static final String EXTRA_STORED_PHOTO = "extra_stored_photo";
    /**
     * Static copy of the basket rows for this provider. It is cleared when a screen is created,
     * rebuilt on every basket change and summed by checkMinSendCost.
     */
    public static final ArrayList<Food> orderedFoods = new ArrayList<>();
    private final String TAG = "MenuActivity";
    /**
     * Scroll fraction at or above which the header counts as collapsed; an offset of -240 over a
     * 300 px range gives 0.8, which collapses.
     */
    public static final float SWITCH_BOUND = 0.8F;
    /**
     * Second element of cashCollapseState: WAIT_FOR_SWITCH after a callback that kept the
     * direction, SWITCHED after one that flipped it.
     */
    public static final int WAIT_FOR_SWITCH = 0;
    public static final int SWITCHED = 1;
    /**
     * The direction (first element) reuses the same two values: 0 means expanded and 1 means
     * collapsed.
     */
    public static final int TO_EXPANDED = WAIT_FOR_SWITCH;
    public static final int TO_COLLAPSED = SWITCHED;
    ActivityMenuBinding binding;
    /**
     * Created only when the photo must be downloaded and null otherwise, which onDestroy checks.
     */
    ThumbnailDownloader<ImageView> mThumbnailThread;
    /**
     * Pixel sizes read from dimension resources in onCreate.
     */
    private float EXPAND_AVATAR_SIZE = 0;

    private float COLLAPSE_IMAGE_SIZE = 0;

    private float horizontalToolbarAvatarMargin = 0;

    /**
     * Last (direction, switch flag) pair from updateView. It is null until the first offset
     * callback, so that call only records state and changes no views.
     */
    private Pair<Integer, Integer> cashCollapseState = null;

    private BasketViewModel mBasketViewModel;
    private float avatarAnimateStartPointY = 0;
    private float avatarCollapseAnimationChangeWeight = 0;
    boolean isCalculated = false;
    float verticalToolbarAvatarMargin = 0;
    /**
     * Minimum order value as a numeric string from the menu response; null until setInformation
     * runs.
     */
    private String mMinCost;
    private String mProviderID;
    /**
     * A value of 0 hides the delivery progress bar and text in setOrderButton.
     */
    private int freeDeliveryThreshold = 0;
    private final String TAGCOLLAPSE = "collapse";
    /**
     * Builds the launching intent; storedPhoto tells onCreate to use the locally saved header
     * photo when its file exists.
     */
    public static Intent newIntent(Context packageContext, String providerId, boolean storedPhoto) {
        Intent intent = new Intent(packageContext, MenuActivity.class);
        intent.putExtra(EXTRA_PROVIDER_ID, providerId);
        intent.putExtra(EXTRA_STORED_PHOTO, storedPhoto);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.shimmerViewFoodItem.setVisibility(View.VISIBLE);
        // Drops rows left by an earlier screen before the basket observer refills the list.
        MenuActivity.orderedFoods.clear();
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen stays on its shimmer, with no listeners or data requests set
        // up.
        if (bundle == null)
            return;

        // A missing id falls back to "0". The id is later parsed as an int, so it must be numeric.
        mProviderID = bundle.getString(EXTRA_PROVIDER_ID, "0");
        boolean storedPhoto = bundle.getBoolean(EXTRA_STORED_PHOTO, false);
        ProviderModel providerModel = new ProviderModel(mProviderID);

        EXPAND_AVATAR_SIZE = getResources().getDimension(R.dimen.default_expanded_image_size);
        COLLAPSE_IMAGE_SIZE = getResources().getDimension(R.dimen.default_collapsed_image_size);
        horizontalToolbarAvatarMargin = getResources().getDimension(R.dimen.activity_margin);

        // Either shows the saved file directly or queues a download into flBackground. Any
        // exception here is only logged, which leaves the background unset.
        try {
            File photoFile = ProviderLab.get(this).getPhotoFile(providerModel);
            if (storedPhoto && photoFile.exists()) {
                binding.flBackground.setImageDrawable(Drawable.createFromPath(photoFile.toString()));
            } else {
                // new Handler() binds to the looper of the thread running onCreate, which is the
                // main thread.
                mThumbnailThread = new ThumbnailDownloader<>(new Handler());
                mThumbnailThread.setListener((target, thumbnail) -> target.setImageBitmap(thumbnail));

                mThumbnailThread.start();
                mThumbnailThread.getLooper();

                mThumbnailThread.queueThumbnail(binding.flBackground, providerModel.getNetworkPhotoFileName());
            }
        } catch (NullPointerException e) {
            Log.e("ERROR", "NullPointException occurred : " + e.getMessage());
        } catch (Exception e) {
            Log.e("ERROR", "Error Exception : " + e.getMessage());
        }
        // Consumes every touch so the user cannot drag the progress bar.
        binding.deliveryProgressBar.setOnTouchListener((v, event) -> true);
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // One-time geometry, computed on the first callback because view heights are known
            // only after layout.
            if (!isCalculated) {
                float mAvatarMaxScaleUpFactor =
                        appBarLayout.getHeight() - (EXPAND_AVATAR_SIZE + horizontalToolbarAvatarMargin);

                float mTotalScrollRange = appBarLayout.getTotalScrollRange();

                // Example: app bar 400, expanded size 100 and margin 16 give 284; over a scroll
                // range of 300 the start point is about 0.947 and the weight 1/(1-0.947) is about
                // 18.75.
                avatarAnimateStartPointY = Math.abs(mAvatarMaxScaleUpFactor / mTotalScrollRange);

                avatarCollapseAnimationChangeWeight = 1 / (1 - avatarAnimateStartPointY);

                verticalToolbarAvatarMargin = (binding.animToolbar
                        .getHeight() - COLLAPSE_IMAGE_SIZE) * 2;

                isCalculated = true;
            }

            // verticalOffset is 0 when fully expanded and -totalScrollRange when fully collapsed,
            // so the ratio runs from 0 to 1; for example, -150 over 300 gives 0.5.
            updateView(Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange()));
        });

        binding.orderButton.setOnClickListener(view1 -> {
            // Logged-in users go on to address entry if the basket meets the minimum, and guests
            // are sent to login. Both forward paths finish this screen.
            if (Setting.getInstance(this).readAuthorization() == Authorization.AUTHORIZE) {
                // The minimum is known only once the menu has arrived.
                if (mMinCost == null)
                    return;
                if (checkMinSendCost()) {
                    Intent intent2 = AddressActivity.newIntent(this, mProviderID);
                    startActivity(intent2);
                    finish();
                } else {
                    Toast.makeText(MenuActivity.this, "حداقل سفارش : " + mMinCost + " تومان", Toast.LENGTH_SHORT).show();
                }
            } else {
                Intent intent2 = new Intent(MenuActivity.this, LoginActivity.class);
                startActivity(intent2);
                finish();
            }
        });

        // Scoped to this activity, so the ViewModel outlives configuration changes.
        mBasketViewModel = new ViewModelProvider(MenuActivity.this)
                .get(BasketViewModel.class);
        // Rebuilds orderedFoods from the whole basket on each change. A basket whose first row
        // belongs to another provider is treated as empty here, which hides the order button.
        mBasketViewModel.getFoodsInBasket().observe(this, foods -> {
                    MenuActivity.orderedFoods.clear();
                    if (foods.size() > 0) {
                        // Only the first row's provider is compared; Integer.parseInt throws if
                        // mProviderID is not numeric.
                        if (foods.get(0).getProvider_id() != Integer.parseInt(mProviderID)) {
                            MenuActivity.orderedFoods.clear();
                            setOrderButton(false, "0", "0", 0);
                        } else {
                            long total = 0;
                            int count = 0;
                            // Example: rows 12000 × 2 and 5000 × 1 give count 3 and total 29000.
                            // The compound assignment narrows the double product back to long.
                            for (int i = 0; i < foods.size(); i++) {
                                count += Integer.parseInt(foods.get(i).getCount());
                                total += Long.parseLong(foods.get(i).getPrice()) * Double.parseDouble(foods.get(i).getCount());
                                MenuActivity.orderedFoods.add(foods.get(i));
                            }
                            String totalText = NumberFormatter.formatWithCommas(Long.toString(total));
                            String countText = Integer.toString(count);
                            // The total is passed as an int because it feeds the progress bar.
                            setOrderButton(true, totalText, countText, (int) total);
                        }
                    } else {
                        setOrderButton(false, "0", "0", 0);
                    }
                }
        );
        // When the menu arrives, the shimmer is hidden and setInformation fills the header, tabs
        // and mMinCost.
        mBasketViewModel.getProviderMenu().observe(MenuActivity.this, providerMenuResponse -> {
            binding.shimmerViewFoodItem.setVisibility(View.GONE);
            setInformation(providerMenuResponse);
        });
        // "json" goes straight to the retry screen. "data" re-requests the menu, and the third
        // such error (countTryConnect reaching 3) goes to the retry screen instead. "provider_id"
        // returns to the main screen, and any other string is ignored.
        mBasketViewModel.getApiError().observe(this, s -> {
            if (s.equalsIgnoreCase("json")) {
                startActivity(RetryActivity.newIntent(this, "json"));
                finish();
            } else if (s.equalsIgnoreCase("data")) {
                countTryConnect++;
                if (countTryConnect > 2) {
                    startActivity(RetryActivity.newIntent(this, "data"));
                    finish();
                } else {
                    mBasketViewModel.getProviderMenuInfo(mProviderID);
                }
            } else if (s.equalsIgnoreCase("provider_id")) {
                startActivity(new Intent(MenuActivity.this, MainActivity.class));
                finish();
            }
        });
        // First menu request; later ones come only from the "data" retry path above.
        mBasketViewModel.getProviderMenuInfo(mProviderID);
        // The basket sheet reports item changes back through this activity's ChangeBasketFood
        // methods.
        binding.showBasketFoods.setOnClickListener(view -> {
            BasketBottomSheetDialogFragment basketBottomSheetDialogFragment =
                    BasketBottomSheetDialogFragment.newInstance();
            basketBottomSheetDialogFragment.setChangeBasketFood(MenuActivity.this);
            basketBottomSheetDialogFragment.show(getSupportFragmentManager(), "BasketBottomSheetDialogFragment");
        });
        binding.ivBack.setOnClickListener(v -> finish());
    }

    /**
     * ChangeBasketFood callbacks forward to the ViewModel. The basket LiveData change that follows
     * refreshes orderedFoods and the order button.
     */
    @Override
    public void increaseFood(Food food, boolean isAuthorized) {
        mBasketViewModel.insertOrUpdate(food, isAuthorized);
    }

    @Override
    public void decreaseFood(Food food, boolean isAuthorized) {
        mBasketViewModel.delete(food, isAuthorized);
    }

    @Override
    public void updateFood(Food food, boolean isAuthorized) {
        mBasketViewModel.update(food, isAuthorized);
    }

    /**
     * Clears pending thumbnail requests so no download result is delivered to this finished
     * screen's views, and ends the download thread.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mThumbnailThread != null) {
            mThumbnailThread.clearQueue();
            mThumbnailThread.quit();
        }
    }

    /**
     * Changes the toolbar's look only on the callback where the direction flips. Example: state
     * (expanded, 0) with 0.85 builds (collapsed, 0), which differs, so the collapsed branch runs
     * and the state becomes (collapsed, 1). A following 0.9 builds (collapsed, 1), which is equal,
     * so nothing animates and the state becomes (collapsed, 0).
     */
    private void updateView(float percentage) {
        Pair<Integer, Integer> newPair;
        if (percentage < SWITCH_BOUND) {
            newPair = new Pair<>(TO_EXPANDED, ((cashCollapseState != null) ? cashCollapseState.second : 0));
        } else {
            newPair = new Pair<>(TO_COLLAPSED, ((cashCollapseState != null) ? cashCollapseState.second : 0));
        }
        if (cashCollapseState != null && !cashCollapseState.equals(newPair)) {
            switch (newPair.first) {
                case TO_EXPANDED:
                    // Expanded: the name is hidden but keeps its space, the toolbar is transparent
                    // and the tabs leave the layout.
                    binding.providerName.setVisibility(View.INVISIBLE);
                    binding.animToolbar.setBackgroundColor(
                            ContextCompat.getColor(this, R.color.color_transparent));
                    binding.tabLayout.setVisibility(View.GONE);
                    break;
                case TO_COLLAPSED:
                    // Collapsed: the name and tabs fade in over 500 ms on a white toolbar.
                    binding.providerName.setVisibility(View.VISIBLE);
                    binding.providerName.setAlpha(0f);
                    binding.providerName.setTextColor(ContextCompat.getColor(this, R.color.black));
                    binding.providerName.animate().setDuration(500).alpha(1f);

                    binding.animToolbar.setBackgroundColor(
                            ContextCompat.getColor(this, R.color.white));
                    binding.tabLayout.setVisibility(View.VISIBLE);
                    binding.tabLayout.setAlpha(0f);
                    binding.tabLayout.animate().setDuration(500).alpha(1f);
                    break;
            }
            // Marks this callback as the flip, so the next callback in the same direction builds
            // an equal pair and does not animate again.
            cashCollapseState = new Pair<>(newPair.first, SWITCHED);
        } else {
            cashCollapseState = new Pair<>(newPair.first, WAIT_FOR_SWITCH);
        }
    }

    @Override
    protected void onResume() {
        // The receiver is registered only while the screen is in the foreground and must stay
        // paired with the unregister in onPause. Because it is not exported, other apps'
        // broadcasts do not reach it.
        super.onResume();
        IntentFilter filter = new IntentFilter("OPEN_NEW_ACTIVITY");
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mReceiver);
    }

    /**
     * Counts "data" errors from getApiError; it is only ever incremented.
     */
    private int countTryConnect = 0;
    /**
     * Opens the order detail for the broadcast's Order_Id, or for "LAST" when none is given, and
     * leaves this screen open underneath.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String orderId = intent.getStringExtra("Order_Id");
            Intent intent2;
            if (orderId != null) {
                intent2 = OrderDetailActivity.newIntent(MenuActivity.this, orderId);
            } else {
                intent2 = OrderDetailActivity.newIntent(MenuActivity.this, "LAST");
            }
            startActivity(intent2);
        }
    };

    /**
     * True when price × count summed over orderedFoods reaches mMinCost. With a minimum of 50000
     * and one row of 20000 × 2, the total is 40000 and the result is false. mMinCost must be set
     * first, which the order button checks.
     */
    public boolean checkMinSendCost() {
        long minSendCost = Long.parseLong(mMinCost);
        long total = 0;
        for (int i = 0; i < orderedFoods.size(); i++) {
            total += (Long.parseLong(orderedFoods.get(i).getPrice()))
                    * Long.parseLong(orderedFoods.get(i).getCount());
        }
        return minSendCost <= total;
    }

    /**
     * Starts ReviewActivity with the provider details as string extras and keeps this screen open
     * underneath.
     */
    private void openReviews(String providerName, String slogan, String providerAddress) {
        Intent intent = new Intent(this, ReviewActivity.class);
        intent.putExtra("providerId", mProviderID);
        intent.putExtra("provider_name", providerName);
        intent.putExtra("provider_slagon", slogan);
        intent.putExtra("provider_address", providerAddress);
        startActivity(intent);
    }

    /**
     * Runs for each menu response. It sets mMinCost, which unlocks the order button's minimum
     * check, fills the header, stores the free-delivery threshold and builds one tab page per food
     * group.
     */
    private void setInformation(ProviderMenuResponse providerMenuResponse) {
        mMinCost = providerMenuResponse.getMinSendCost();
        binding.providerName.setText(providerMenuResponse.getName());
        binding.providerNameWorkaround.setText(providerMenuResponse.getName());
        binding.minCostText.setText(getResources().getString(R.string.min_cost, NumberFormatter.formatWithCommas(mMinCost)));
        binding.sendCostText.setText(providerMenuResponse.getSlagon());
        binding.sendCostText.setVisibility(View.VISIBLE);
        binding.minCostText.setVisibility(View.VISIBLE);
        binding.instagramIv.setVisibility(View.VISIBLE);

        binding.instagramIv.setOnClickListener(v -> openReviews(providerMenuResponse.getName(),
                providerMenuResponse.getSlagon(),
                providerMenuResponse.getAddress()));

        // Any status other than exactly "Open" counts as closed and disables the order button;
        // nothing here enables it again.
        if (providerMenuResponse.getIsOpen().equals("Open")) {
            binding.statusText.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_corner_green));
            binding.statusText.setText("باز است");
        } else {
            binding.statusText.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_corner_gray));
            binding.statusText.setText("بسته است");
            binding.orderButton.setText("مرکز مورد نظر بسته است ");
            binding.orderButton.setEnabled(false);
        }
        binding.statusText.setVisibility(View.VISIBLE);

        // Must be an integer string; 0 turns off the free-delivery bar in setOrderButton.
        freeDeliveryThreshold = Integer.parseInt(providerMenuResponse.getFreeDeliveryThreshold());

        MyPagerAdapter adapter = new MyPagerAdapter(MenuActivity.this, providerMenuResponse);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setPageTransformer(new ViewPager2HeightTransformer(binding.viewPager));
        // Keeps up to three pages on each side alive, so switching tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(3);

        binding.viewPager.animate().translationX(0).setDuration(1000);

        // Tab titles follow the food group list in page order. autoRefresh true keeps the tabs in
        // sync with the adapter, and smoothScroll false makes a tab click jump straight to its
        // page.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false, (tab, position) -> tab.setText(providerMenuResponse.getFoodGroups().get(position))).attach();

        // More than four groups switch the tabs to scrollable mode.
        if (adapter.getItemCount() > 4) {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }


    /**
     * With enable false, the button, basket shortcut and delivery bar are hidden, though the
     * button text is still set. With enable true, guests see a register prompt, while logged-in
     * users see total and count and, when a threshold is set, progress toward free delivery.
     */
    public void setOrderButton(boolean enable, String price, String count, int totalPrice) {

        if (enable) {
            binding.orderButton.setVisibility(View.VISIBLE);
            if (freeDeliveryThreshold == 0) {
                binding.deliveryProgressBar.setVisibility(View.GONE);
                binding.deliveryProgressText.setVisibility(View.GONE);
            } else {
                binding.deliveryProgressBar.setVisibility(View.VISIBLE);
                binding.deliveryProgressText.setVisibility(View.VISIBLE);
            }
            // For guests only the text is set; the progress bar and its text are not updated.
            if (Setting.getInstance(this).readAuthorization() == Authorization.UNAUTHORIZED) {
                binding.orderButton.setText(getResources().getString(R.string.register_first, price, count));
            } else {
                binding.orderButton.setText(getResources().getString(R.string.ok_menu, price, count));
                binding.deliveryProgressBar.setMax(freeDeliveryThreshold);
                binding.deliveryProgressBar.setProgress(totalPrice);
                if (freeDeliveryThreshold != 0) {
                    binding.deliveryProgressBar.setMax(freeDeliveryThreshold);
                    binding.deliveryProgressBar.setProgress(totalPrice);
                    // Reaching the threshold exactly counts as free delivery.
                    if (totalPrice >= freeDeliveryThreshold) {
                        binding.deliveryProgressText.setText("🎉 ارسال رایگان برای شما فعال شد");
                    } else {
                        // Example: a threshold of 100000 and a total of 65000 give 35000, printed
                        // with grouping separators.
                        int delta = freeDeliveryThreshold - totalPrice;
                        String remaining = String.format("%,d تومان تا ارسال رایگان", delta);
                        binding.deliveryProgressText.setText(remaining);
                    }
                }

            }
            binding.showBasketFoods.setVisibility(View.VISIBLE);
        } else {
            if (Setting.getInstance(this).readAuthorization() == Authorization.UNAUTHORIZED) {
                binding.orderButton.setText("ابتدا ثبت نام کنید");
            } else {
                binding.orderButton.setText(getResources().getString(R.string.ok_menu, price, count));
            }
            binding.orderButton.setVisibility(View.GONE);
            binding.showBasketFoods.setVisibility(View.GONE);
            binding.deliveryProgressBar.setVisibility(View.GONE);
            binding.deliveryProgressText.setVisibility(View.GONE);
        }
    }

}
