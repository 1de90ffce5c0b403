/*
 * Shows one provider's menu with the customer's basket for that provider, and leads on to
 * checkout. onCreate reads the category and provider ids, observes BasketViewModel and requests
 * the provider information. When the ProviderMenuResponse arrives, setInformation stores the
 * minimum order cost and the free-delivery threshold, sets the open or closed badge and builds the
 * tabbed pager. Each basket change passes through updateBasket, which copies the items into
 * orderedFoods only when they belong to this provider, then sets the order button and the delivery
 * progress. While the screen is resumed, an "OPEN_NEW_ACTIVITY" broadcast opens the order detail
 * screen.
 */
package ir.selnerex.customer.ui.product;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ir.selnerex.customer.Adapter.BasketBottomSheetDialogFragment;
import ir.selnerex.customer.Adapter.ChangeBasketFood;
import ir.selnerex.customer.AddressActivity;
import ir.selnerex.customer.LoginActivity;
import ir.selnerex.customer.MainActivity;
import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.OrderDetailActivity;
import ir.selnerex.customer.R;
import ir.selnerex.customer.Repository.ProviderMenuResponse;
import ir.selnerex.customer.RetryActivity;
import ir.selnerex.customer.SearchActivity;
import ir.selnerex.customer.Utility.Authorization;
import ir.selnerex.customer.Utility.NumberFormatter;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.Utility.ViewPager2HeightTransformer;
import ir.selnerex.customer.ViewModel.BasketViewModel;
import ir.selnerex.customer.databinding.ActivityProductBinding;
import ir.selnerex.customer.ui.product.ui.main.SectionsPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ProductActivity extends AppCompatActivity implements ChangeBasketFood {

    /**
     * This screen's own list. It holds only basket items of its provider and is what
     * checkMinSendCost sums.
     */
    public final ArrayList<Food> orderedFoods = new ArrayList<>();
    /**
     * Counts "data" errors for this screen. The first two trigger a refetch of the provider
     * information; the third opens the retry screen.
     */
    private int countTryConnect = 0;
    private ActivityProductBinding binding;
    /**
     * Zero means the provider has no free-delivery offer, and the delivery progress bar and text
     * stay hidden.
     */
    private int freeDeliveryThreshold = 0;
    private BasketViewModel mBasketViewModel;

    String providerId;
    String idCategory;
    /**
     * Null until the provider information arrives. It holds plain digits because checkMinSendCost
     * parses it with Long.parseLong.
     */
    private String mMinCost;
    private SectionsPagerAdapter sectionsPagerAdapter;

    /**
     * The extra keys "IdCategory" and "IdProvider" must match the ones onCreate reads.
     */
    public static Intent newIntent(Context packageContext, String categoryId, String providerId) {
        Intent intent = new Intent(packageContext, ProductActivity.class);
        intent.putExtra("IdCategory", categoryId);
        intent.putExtra("IdProvider", providerId);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("product", "oncreate product activity");
        binding = ActivityProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.shimmerProduct.setVisibility(View.VISIBLE);

        orderedFoods.clear();
        setupViewModels();
        observeViewModels();

        // The observers above receive values only once the activity is started. providerId is
        // therefore already set when updateBasket first compares against it.
        idCategory = getIntent().getStringExtra("IdCategory");
        providerId = getIntent().getStringExtra("IdProvider");

        // Returning true consumes every touch, so the progress bar only displays progress and
        // cannot be dragged.
        binding.deliveryProgressBar.setOnTouchListener((v, event) -> {
            return true; // Ignore touch events
        });

        // Logged-in users go to the address screen only when the basket meets the minimum;
        // otherwise a toast shows the minimum. Users who are not logged in go to the login screen.
        // Both hand-offs finish this screen.
        binding.orderButton.setOnClickListener(v -> {
            if (Setting.getInstance(this).readAuthorization() == Authorization.AUTHORIZE) {
                // The minimum is known only once the provider's information has arrived.
                if (mMinCost == null)
                    return;
                if (checkMinSendCost()) {
                    Intent intent = AddressActivity.newIntent(this, providerId);
                    startActivity(intent);
                    finish();
                } else
                    Toast.makeText(this, "حداقل سفارش : " + mMinCost + " تومان", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        });

        //set provider information
        mBasketViewModel.getSuperMarketInfo(providerId, idCategory);


        // The bottom sheet receives this activity as its ChangeBasketFood, so its plus and minus
        // actions go to increaseFood, decreaseFood and updateFood.
        binding.showBasketFoods.setOnClickListener(v -> {
            BasketBottomSheetDialogFragment basketFragment = BasketBottomSheetDialogFragment.newInstance();
            basketFragment.setChangeBasketFood(this);
            basketFragment.show(getSupportFragmentManager(), "BasketBottomSheetDialogFragment");
        });

        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = SearchActivity.newIntent(ProductActivity.this, providerId, "productActivity");
                startActivity(intent);
            }
        });
        binding.cardViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("OPEN_NEW_ACTIVITY");
        // Registration here is paired with unregistering in onPause, so broadcasts are handled
        // only while the screen is in the foreground. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, so the pair must stay balanced.
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mReceiver);
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without "Order_Id" opens the detail screen with "LAST" in place of an
            // id.
            String orderId = intent.getStringExtra("Order_Id");
            Intent intent1;
            if (orderId != null) {
                intent1 = OrderDetailActivity.newIntent(ProductActivity.this, orderId);
            } else {
                intent1 = OrderDetailActivity.newIntent(ProductActivity.this, "LAST");
            }
            startActivity(intent1);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When request code 1 returns RESULT_OK with "executeMethod" true, the basket display is
        // rebuilt from the view model's current value. requireNonNull throws if the basket has not
        // loaded yet.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                boolean executeMethod = data.getBooleanExtra("executeMethod", false);
                if (executeMethod) {
                    updateBasket(Objects.requireNonNull(mBasketViewModel.getFoodsInBasket().getValue()));
                }
            }
        }
    }


    private void setupViewModels() {
        Log.d("product", "setupedViewModel");
        mBasketViewModel = new ViewModelProvider(this).get(BasketViewModel.class);

    }

    private void setupViewPager() {
        Log.d("product", "setuped View Pager ");
    }


    private void observeViewModels() {
        Log.d("product", "observe View models");
        // Observe LiveData from the ViewModel
        mBasketViewModel.getFoodsInBasket().observe(this, this::updateBasket);

        mBasketViewModel.getApiError().observe(this, this::handleApiError);



        mBasketViewModel.getProviderMenu().observe(this, new Observer<ProviderMenuResponse>() {
            @Override
            public void onChanged(ProviderMenuResponse providerMenuResponse) {
                // The loading shimmer stays visible until the first menu response arrives.
                binding.shimmerProduct.setVisibility(View.GONE);
                setInformation(providerMenuResponse);
            }
        });

    }


    private void setInformation(ProviderMenuResponse providerMenuResponse) {

        // The raw string is kept because checkMinSendCost parses it as a long.
        mMinCost = providerMenuResponse.getMinSendCost();
        NumberFormatter.formatWithCommas(mMinCost);

        // Set the business status text
        boolean isOpen = providerMenuResponse.getIsOpen().equals("Open");
        // Set the text and background based on the status
        if (isOpen) {
            binding.statusText.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_corner_green));
            binding.statusText.setText("باز است");
        } else {
            binding.statusText.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_corner_gray));
            binding.statusText.setText("بسته است");
            binding.orderButton.setText("مرکز مورد نظر بسته است ");
            binding.orderButton.setEnabled(false);
        }
        // Make the TextView visible
        binding.statusText.setVisibility(View.VISIBLE);

        binding.storeName.setText(providerMenuResponse.getName());
        // parseInt throws NumberFormatException if the threshold is not a plain integer string.
        freeDeliveryThreshold = Integer.parseInt(providerMenuResponse.getFreeDeliveryThreshold());

        sectionsPagerAdapter = new SectionsPagerAdapter(this, providerMenuResponse);
        binding.viewPager.setAdapter(sectionsPagerAdapter);

        binding.viewPager.setPageTransformer(new ViewPager2HeightTransformer(binding.viewPager));
        // Keeps three pages on each side of the current page alive, which avoids rebuilding nearby
        // menu pages while the user swipes.
        binding.viewPager.setOffscreenPageLimit(3); // Number of off-screen pages to keep in memory
        binding.viewPager.animate().translationX(0).setDuration(1000);


        // Tab titles come from getFoodGroups by position, so that list must be in the same order
        // as the adapter's pages.
        new TabLayoutMediator(binding.tabs,
                binding.viewPager, /* autoRefresh */ true,
                /* smooth scroll */ false,
                (tab, position) -> {
                    tab.setText(providerMenuResponse.getFoodGroups().get(position));
                }).attach();

        // Adjust layout for tab mode based on number of pages
        if (sectionsPagerAdapter.getItemCount() > 4) {
            binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    /**
     * Sums price times count over orderedFoods as longs and compares the total with the minimum.
     * For example, price "45000" with count "2" gives 90000; against a minimum of "100000" the
     * result is false. Callers must make sure mMinCost is not null.
     */
    public boolean checkMinSendCost() {
        long minSendCost = Long.parseLong(mMinCost);
        long sum = 0;
        for (int i = 0; i < orderedFoods.size(); i++) {
            sum += Long.parseLong(orderedFoods.get(i).getPrice()) * Long.parseLong(orderedFoods.get(i).getCount());
        }
        return minSendCost <= sum;
    }


    /**
     * Only the first item's provider is checked, so the basket is taken to hold items from one
     * provider only. If that provider differs from this screen's, orderedFoods stays empty and the
     * button is hidden.
     */
    private void updateBasket(List<Food> foodsInBasket) {
        Log.d("product", "FoodInBasket called.." + foodsInBasket.size());
        orderedFoods.clear();
        if (foodsInBasket.size() > 0) {
            if (foodsInBasket.get(0).getProvider_id() != Integer.valueOf(providerId)) {
                orderedFoods.clear();
                setOrderButton(false, "0", "0", 0);
                return;
            } else {
                int countTotal = 0;
                long PriceTotal = 0;
                for (Food food : foodsInBasket) {

                    countTotal += Integer.parseInt(food.getCount());
                    // The product is computed as a double, and the compound assignment truncates
                    // it back to a long. For example, price "12000" with count "3" adds 36000.
                    PriceTotal += (Long.parseLong(food.getPrice()) * Double.parseDouble(food.getCount()));
                    orderedFoods.add(food);
                }
                // The formatted total goes into the button text. The int cast feeds the progress
                // bar, whose values are ints.
                setOrderButton(true, NumberFormatter.formatWithCommas(Long.toString(PriceTotal)), Integer.toString(countTotal), (int) PriceTotal);
            }
        } else {
            setOrderButton(false, "0", "0", 0);
        }
    }


    private void handleApiError(String apiError) {
        Log.d("product", "Error api ");
        // Codes other than these three are ignored. "provider_id" sends the user back to the main
        // screen.
        switch (apiError) {
            case "json":
                startActivity(RetryActivity.newIntent(ProductActivity.this, "json"));
                finish();
                break;
            case "data":
                // The pre-increment makes the first two "data" errors refetch and the third (count
                // 3 > 2) open the retry screen.
                if (++countTryConnect > 2) {
                    startActivity(RetryActivity.newIntent(ProductActivity.this, "data"));
                    finish();
                } else {
                    mBasketViewModel.getSuperMarketInfo(providerId, idCategory);
                }
                break;
            case "provider_id":
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }


    private void updateSectionsPagerAdapter(Map<String, List<Food>> sectionsResponse) {
        Log.d("product", "update SectionsPagerAdapter  " + sectionsResponse.size());
    }


    @Override
    public void increaseFood(Food food, boolean isFood) {
        // The view model changes the basket. Its basket LiveData then calls updateBasket, which
        // refreshes the button.
        mBasketViewModel.insertOrUpdate(food, isFood);
    }

    @Override
    public void decreaseFood(Food food, boolean isFood) {
        mBasketViewModel.delete(food, isFood);
    }

    @Override
    public void updateFood(Food food, boolean isFood) {
        mBasketViewModel.update(food, isFood);
    }

    /**
     * status true shows the button and the basket shortcut, with totals already formatted by the
     * caller. priceTotalInt is the unformatted total used for free-delivery progress.
     */
    public void setOrderButton(boolean status, String priceTotal, String countTotal, int priceTotalInt) {

        if (status) {
            binding.orderButton.setVisibility(View.VISIBLE);
            // Set up progress bar
            if (freeDeliveryThreshold == 0){
                binding.deliveryProgressBar.setVisibility(View.GONE);
                binding.deliveryProgressText.setVisibility(View.GONE);
            }else {
                binding.deliveryProgressBar.setVisibility(View.VISIBLE);
                binding.deliveryProgressText.setVisibility(View.VISIBLE);
            }


            // Users who are not logged in see a sign-up prompt with the totals, and the progress
            // bar values are not updated.
            if (Setting.getInstance(this).readAuthorization() == Authorization.UNAUTHORIZED) {
                binding.orderButton.setText(getResources().getString(R.string.register_first, priceTotal, countTotal));
            } else {
                binding.orderButton.setText(getResources().getString(R.string.ok_menu, priceTotal, countTotal));
                binding.deliveryProgressBar.setMax(freeDeliveryThreshold);
                binding.deliveryProgressBar.setProgress(priceTotalInt);
                if (freeDeliveryThreshold != 0) {
                    binding.deliveryProgressBar.setMax(freeDeliveryThreshold);
                    binding.deliveryProgressBar.setProgress(priceTotalInt);

                    // Update progress text
                    if (priceTotalInt >= freeDeliveryThreshold) {
                        binding.deliveryProgressText.setText("🎉 ارسال رایگان برای شما فعال شد");
                    } else {
                        int remaining = freeDeliveryThreshold - priceTotalInt;
                        String progressText = String.format("%,d تومان تا ارسال رایگان", remaining);
                        binding.deliveryProgressText.setText(progressText);
                    }
                }
            }
            binding.showBasketFoods.setVisibility(View.VISIBLE);
        } else {
            if (Setting.getInstance(this).readAuthorization() == Authorization.UNAUTHORIZED) {
                binding.orderButton.setText("ابتدا ثبت\u200cنام کنید");
            } else {
                binding.orderButton.setText(getResources().getString(R.string.ok_menu, priceTotal, countTotal));
            }
            binding.orderButton.setVisibility(View.GONE);
            binding.showBasketFoods.setVisibility(View.GONE);
            binding.deliveryProgressBar.setVisibility(View.GONE);
            binding.deliveryProgressText.setVisibility(View.GONE);
        }
    }
}
