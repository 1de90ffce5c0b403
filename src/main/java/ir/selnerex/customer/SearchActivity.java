/*
 * Shows a product search screen for one provider. The user submits a query of at least two
 * characters, the BasketViewModel runs the search, and the menu it returns fills a two-column grid
 * of products with quantity buttons. The basket comes back from the same view model as LiveData.
 * It is copied into the static orderedFoods list and summed up on the order button as a total cost
 * and item count. Quantity taps in the grid, and in the basket bottom sheet through the
 * ChangeBasketFood callbacks, go to the view model. Back navigation first clears a non-empty query
 * and only then closes the screen.
 */
package ir.selnerex.customer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import ir.selnerex.customer.Adapter.BasketBottomSheetDialogFragment;
import ir.selnerex.customer.Adapter.ChangeBasketFood;
import ir.selnerex.customer.App.AppController;
import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.Repository.ProviderMenuResponse;
import ir.selnerex.customer.Utility.Authorization;
import ir.selnerex.customer.Utility.AutoResizeTextView;
import ir.selnerex.customer.Utility.NumberFormatter;
import ir.selnerex.customer.Utility.RialTextView;
import ir.selnerex.customer.Utility.Setting;
import ir.selnerex.customer.ViewModel.BasketViewModel;
import ir.selnerex.customer.databinding.ActivitySearchBinding;
import ir.selnerex.customer.ui.product.ProductActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements ChangeBasketFood so the basket bottom sheet can send its quantity edits through this
 * activity to the same view model the grid uses.
 */
public class SearchActivity extends AppCompatActivity implements ChangeBasketFood {
    /**
     * Extra keys shared by newIntent and onCreate; they must match on both sides.
     */
    private static final String KEY_PROVIDER_ID = "provider_id";
    private static final String KEY_SOURCE = "source";
    private RecyclerView recyclerView;
    private MyAdapter adapter;
    private SearchView searchView;
    private List<Food> productList = new ArrayList<>();
    ActivitySearchBinding binding;
    private BasketViewModel basketViewModel;
    private String providerId;
    /**
     * Static, so it is shared by every instance of this activity. updateBasket rebuilds it from
     * the latest basket, and checkMinSendCost reads it.
     */
    public static final ArrayList<Food> orderedFoods = new ArrayList<>();
    /**
     * Minimum order cost as a numeric string. It is set only by setInformation when a search
     * response arrives.
     */
    private String mMinCost;

    /**
     * The provider id is required: onCreate throws without it. The source is optional and, when
     * present, is saved in Setting for the back handling.
     */
    public static Intent newIntent(Context context, String providerId, String source) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(KEY_PROVIDER_ID, providerId);
        intent.putExtra(KEY_SOURCE, source);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        if (intent != null) {
            // A launch without the provider extra ends creation with an exception. A present extra
            // with a null source leaves the previously saved search source unchanged.
            if (intent.hasExtra(KEY_PROVIDER_ID)) {
                providerId = intent.getStringExtra(KEY_PROVIDER_ID);
                String source = intent.getStringExtra(KEY_SOURCE);
                if (source != null)
                    Setting.getInstance(this).setSearchPref(source);
            } else throw new IllegalArgumentException("Provider ID is required!");
        }

        // The listeners below capture this local reference to the search view.
        SearchView searchView = findViewById(R.id.searchView);
        basketViewModel = new ViewModelProvider(this).get(BasketViewModel.class);
        // Each basket change runs updateBasket, which rebuilds orderedFoods and the order button.
        // Passing this activity as owner ties the subscription to its lifecycle.
        basketViewModel.getFoodsInBasket().observe(this, this::updateBasket);
        // Fires when a search returns a menu and undoes the loading state set on submit before the
        // grid is built.
        basketViewModel.getProviderMenu().observe(this, new Observer<ProviderMenuResponse>() {
            @Override
            public void onChanged(ProviderMenuResponse response) {

                // Ends the loading state started on submit or click. The error observer ends it too
                // and shows a toast.
                binding.shimmerProductSearch.setVisibility(View.GONE);
                binding.searchRecyclerView.setVisibility(View.VISIBLE);
                binding.searchView.setEnabled(true);
                setInformation(response);
            }
        });
        // Receives a single changed food from the view model so the matching grid row can show its
        // new count.
        basketViewModel.getUpdatedFood().observe(this, new Observer<Food>() {
            @Override
            public void onChanged(Food food) {
                // The adapter is created only in setInformation: before a search there is no row.
                if (adapter != null) adapter.update(food);
            }
        });
        // The failure path mirrors the success path without building a grid, so a failed search
        // leaves the previous results visible.
        basketViewModel.getApiError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.shimmerProductSearch.setVisibility(View.GONE);
                binding.searchRecyclerView.setVisibility(View.VISIBLE);
                binding.searchView.setEnabled(true);
                Toast.makeText(SearchActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });

        // Opens the field expanded and focused so the user can type at once.
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Queries shorter than two characters never reach the view model: "a" shows a
                // toast, while "ab" starts a search. The field stays disabled until the menu or
                // error observer enables it again, which blocks a second submit while one is
                // pending.
                if (query.length() >= 2) {
                    binding.searchRecyclerView.setVisibility(View.GONE);
                    binding.shimmerProductSearch.setVisibility(View.VISIBLE);
                    binding.searchView.setEnabled(false);
                    basketViewModel.searchProducts(query, providerId);
                } else {
                    Toast.makeText(SearchActivity.this, "عبارت جستجو حداقل دو حرف باشد", Toast.LENGTH_SHORT).show();
                }
                // Returning false lets SearchView also run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone never searches; only submit or a click does.
                return false;
            }
        });
        // A click on the search view repeats the submit path with the text already entered.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String query = searchView.getQuery().toString();
                if (query.length() >= 2) {
                    binding.searchRecyclerView.setVisibility(View.GONE);
                    binding.shimmerProductSearch.setVisibility(View.VISIBLE);
                    basketViewModel.searchProducts(query, providerId);
                    binding.searchView.setEnabled(false);
                } else {
                    Toast.makeText(SearchActivity.this, "عبارت جستجو حداقل دو حرف باشد", Toast.LENGTH_SHORT).show();
                }
            }
        });


        binding.orderButton.setOnClickListener(view -> {

            // Both branches finish this activity, so it does not stay on the back stack after the
            // order button is used.
            if (Setting.getInstance(SearchActivity.this).readAuthorization() == Authorization.AUTHORIZE) {
                startActivity(ProductActivity.newIntent(SearchActivity.this, "1", "1"));
                finish();
            } else {
                startActivity(new Intent(SearchActivity.this, LoginActivity.class));
                finish();
            }
        });
        binding.showBasketFoods.setOnClickListener(view -> {

            // The sheet gets this activity as its ChangeBasketFood, so edits made there reach the
            // view model through increaseFood, decreaseFood and updateFood.
            BasketBottomSheetDialogFragment basketBottomSheetDialogFragment = BasketBottomSheetDialogFragment.newInstance();
            basketBottomSheetDialogFragment.setChangeBasketFood(SearchActivity.this);
            basketBottomSheetDialogFragment.show(getSupportFragmentManager(), "BasketBottomSheetDialogFragment");

        });
        // Two-step close: a tap with text in the query only clears it and drops focus, and a tap
        // with an empty query closes the screen. The same rule is used by the back callback below.
        binding.cardViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String query = searchView.getQuery().toString();
                if (!query.isEmpty()) {
                    searchView.setQuery("", false);
                    searchView.clearFocus();
                } else {
                    // The search pref was saved in onCreate from the source extra. When it equals
                    // "productActivity", the caller gets RESULT_OK with executeMethod set to true;
                    // otherwise the screen finishes without setting a result.
                    if ("productActivity".equals(Setting.getInstance(SearchActivity.this).getSearchPref())) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("executeMethod", true);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    } else {
                        finish();
                    }
                }
            }
        });
        // Enabled from the start, so it replaces the default back behavior with the same two-step
        // rule while this activity's lifecycle is active.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                String query = searchView.getQuery().toString();
                if (!query.isEmpty()) {
                    searchView.setQuery("", false);
                    searchView.clearFocus();
                } else {
                    if ("productActivity".equals(Setting.getInstance(SearchActivity.this).getSearchPref())) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("executeMethod", true);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    } else {
                        finish();
                    }
                }
            }
        };

        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

    }

    /**
     * Sums price times count over orderedFoods and compares the sum with the minimum. It needs a
     * search response first, because mMinCost is set only there. Example: a minimum of "50000" and
     * foods of 20000 x 2 and 15000 x 1 give 55000, so it returns true; 49999 would return false.
     */
    public boolean checkMinSendCost() {
        long minCost = Long.parseLong(mMinCost);
        long foodPrice = 0;

        for (int i = 0; i < orderedFoods.size(); i++) {
            foodPrice += Long.parseLong(orderedFoods.get(i).getPrice()) * Long.parseLong(orderedFoods.get(i).getCount());
        }

        return minCost <= foodPrice;
    }

    /**
     * Runs for each menu response. It stores the minimum cost, reflects the open state on the
     * order button and rebuilds the grid.
     */
    private void setInformation(ProviderMenuResponse response) {


        mMinCost = response.getMinSendCost();
        // Any status other than exactly "Open" (a case-sensitive equals) disables the order button
        // and replaces its text.
        if (!response.getIsOpen().equals("Open")) {
            binding.orderButton.setText("مرکز مورد نظر بسته است ");
            binding.orderButton.setEnabled(false);
        }
        // An empty result still builds a new adapter, so the grid then holds only the footer row.
        if (response.getFoods().size() == 0) {
            Toast.makeText(SearchActivity.this, "یافت نشد", Toast.LENGTH_SHORT).show();
        }
        recyclerView = findViewById(R.id.search_recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SearchActivity.this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // A new adapter replaces the previous one on every response. It keeps the response's own
        // list, so later update calls change those Food objects in place.
        adapter = new MyAdapter(response.getFoods(), basketViewModel, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Mirrors the basket into orderedFoods and computes the total count and cost shown on the
     * order button.
     */
    private void updateBasket(List<Food> foodList) {

        Log.d("product", "FoodInBasket called.." + foodList.size());
        // Clearing first makes the list a copy of the latest basket instead of adding to old
        // entries.
        orderedFoods.clear();
        if (foodList.size() > 0) {
            if (foodList.get(0).getProvider_id() != 1) {
                orderedFoods.clear();
                setOrderButton(false, "0", "0");
                return;
            }
            long cost = 0;
            int count = 0;

            // Example: foods priced "30000" with count "2" and "10000" with count "1" give a count
            // of 3 and a cost of 70000.
            for (Food f : foodList) {
                count += Integer.parseInt(f.getCount());
                cost += Long.parseLong(f.getPrice()) * Double.parseDouble(f.getCount());
                orderedFoods.add(f);
            }
            // The cost goes through NumberFormatter before it is placed in the button text.
            String costString = Long.toString(cost);
            costString = NumberFormatter.formatWithCommas(costString);
            setOrderButton(true, costString, Integer.toString(count));
        } else {
            setOrderButton(false, "0", "0");
        }
    }

    /**
     * Shows or hides both the order button and the basket button together. The button text comes
     * from a string resource filled with cost and count, and a different text is used when the
     * user is unauthorized.
     */
    public void setOrderButton(boolean enabled, String cost, String count) {
        if (enabled) {
            binding.orderButton.setVisibility(View.VISIBLE);
            if (Setting.getInstance(this).readAuthorization() == Authorization.UNAUTHORIZED) {
                binding.orderButton.setText(getResources().getString(R.string.register_first, cost, count));
            } else {
                binding.orderButton.setText(getResources().getString(R.string.ok_menu, cost, count));
            }
            binding.showBasketFoods.setVisibility(View.VISIBLE);
        } else {
            // The disabled branch still sets the text before hiding the button, so the text is
            // ready if another path shows the button.
            if (Setting.getInstance(this).readAuthorization() == Authorization.UNAUTHORIZED) {
                binding.orderButton.setText("ابتدا ثبت نام کنید");
            } else {
                binding.orderButton.setText(getResources().getString(R.string.ok_menu, cost, count));
            }
            binding.orderButton.setVisibility(View.GONE);
            binding.showBasketFoods.setVisibility(View.GONE);
        }
    }

    /**
     * The three ChangeBasketFood callbacks pass the food and the firstLocation flag unchanged to
     * the matching view model operation.
     */
    @Override
    public void increaseFood(Food food, boolean firstLocation) {
        basketViewModel.insertOrUpdate(food, firstLocation);
    }

    @Override
    public void decreaseFood(Food food, boolean firstLocation) {
        basketViewModel.delete(food, firstLocation);
    }

    @Override
    public void updateFood(Food food, boolean firstLocation) {
        basketViewModel.update(food, firstLocation);
    }

    /**
     * Grid adapter showing one product row per Food, plus a trailing footer row. Quantity taps
     * change the Food in place and tell the view model.
     */
    public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_ITEM = 1;
        private static final int TYPE_FOOTER = 2;

        /**
         * The list from the search response. The position after its last index is reserved for the
         * footer.
         */
        List<Food> Foods;
        private BasketViewModel basketViewModel;
        private Context mContext;
        View view;
        /**
         * These two fields are shared by all holders. pos is written by a picture click and read
         * by the dialog's show listener.
         */
        Dialog bigImageDialog;
        int pos = 1;

        public MyAdapter(List<Food> foods, BasketViewModel basketViewModel, Context context) {
            this.basketViewModel = basketViewModel;
            Foods = foods;
            mContext = context;
        }

        /**
         * Swaps the whole list and redraws every row.
         */
        void setFoods(List<Food> Foods) {
            this.Foods = Foods;
            notifyDataSetChanged();
        }

        /**
         * The footer view type inflates item_footer; any other type builds a product holder with
         * its picture dialog.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (viewType == TYPE_FOOTER) {
                View v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_footer, viewGroup, false);

                return new FooterViewHolder(v);
            } else {


                view = LayoutInflater.from(mContext).inflate(R.layout.item_product, viewGroup, false);
                ProductViewHolder productViewHolder = new ProductViewHolder(view);

                // A new Dialog is made for each product holder and stored in the shared field. The
                // click listener reads that field only when the click happens.
                bigImageDialog = new Dialog(mContext);

                // The position is recorded before show, because the show listener reads pos to
                // choose which food to display.
                productViewHolder.picture.setOnClickListener(v -> {
                    pos = productViewHolder.getBindingAdapterPosition();
                    bigImageDialog.setContentView(R.layout.big_picture);
                    Objects.requireNonNull(bigImageDialog.getWindow()).setBackgroundDrawableResource(R.color.blacks);
                    bigImageDialog.show();
                });
                // On each show it fills the dialog with the tapped food's content and its big
                // picture, loaded through the app's shared Volley ImageLoader.
                bigImageDialog.setOnShowListener(dialog -> {
                    Food menuFood = Foods.get(pos);
                    NetworkImageView imageView = bigImageDialog.findViewById(R.id.big_image);
                    TextView menu_food_content_text = bigImageDialog.findViewById(R.id.menu_food_content_text);
                    menu_food_content_text.setText(menuFood.getContent());
                    ImageLoader imageLoader_new = AppController.getInstance().getImageLoader();
                    imageView.setImageUrl(menuFood.getBigPicture(), imageLoader_new);

                    imageView.setErrorImageResId(R.drawable.error_image);
                });

                return productViewHolder;
            }
        }

        /**
         * Fills a product row from its Food and wires the plus and minus buttons. Footer holders
         * are left as inflated.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ProductViewHolder) {
                final Food food = Foods.get(position);
                ImageLoader imageLoader = AppController.getInstance().getImageLoader();
                ((ProductViewHolder) holder).name.setText(food.getName());
                ((ProductViewHolder) holder).content.setText(food.getContent());
                ((ProductViewHolder) holder).price.setText(getString(R.string.price, NumberFormatter.formatWithCommas(food.getPrice())));
                // A percent of 0 hides the discount area. Otherwise, a percent of 15 shows "15%"
                // and the original price, with the strike-through flag ORed into the existing
                // paint flags.
                if (food.getPercent() == 0) {
                    ((ProductViewHolder) holder).percentLayout.setVisibility(View.GONE);
                } else {
                    ((ProductViewHolder) holder).percentLayout.setVisibility(View.VISIBLE);
                    ((ProductViewHolder) holder).percentText.setText(String.format("%s%%", food.getPercent()));
                    ((ProductViewHolder) holder).fakePriceText.setText(NumberFormatter.formatWithCommas(String.valueOf(food.getOriginalPrice())));
                    ((ProductViewHolder) holder).fakePriceText.setPaintFlags(((ProductViewHolder) holder).fakePriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // An empty picture URL skips the network load, so the default image set below is
                // shown.
                if (!food.getPicture().equalsIgnoreCase(""))

                    ((ProductViewHolder) holder).picture.setImageUrl(food.getPicture(), imageLoader);

                ((ProductViewHolder) holder).picture.setDefaultImageResId(R.drawable.error_image);
                ((ProductViewHolder) holder).picture.setErrorImageResId(R.drawable.error_image);
                ((ProductViewHolder) holder).foodCount.setText(food.getCount());
                ((ProductViewHolder) holder).cardView.setVisibility(food.getCardVisibility() ? View.VISIBLE : View.GONE);


                // Marking the holder non-recyclable keeps it from being reused, so the views set
                // here and the listeners that capture this food stay tied to this row.
                holder.setIsRecyclable(false);
                // Status 1 hides the badge, status 2 shows a green badge and status 3 shows a gray
                // one. Other values leave the badge as it was inflated.
                if (food.getStatus() == 1) {
                    ((ProductViewHolder) holder).statusText.setText("");
                    ((ProductViewHolder) holder).statusText.setTextSize(15);

                    ((ProductViewHolder) holder).statusLayout.setVisibility(View.GONE);
                } else if (food.getStatus() == 2) {
                    ((ProductViewHolder) holder).statusText.setText("ویژه");
                    // Green background
                    ((ProductViewHolder) holder).statusLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_corner_green));
                    ((ProductViewHolder) holder).statusLayout.setVisibility(View.VISIBLE);
                } else if (food.getStatus() == 3) {
                    ((ProductViewHolder) holder).statusText.setText("ناموجود");
                    // Gray background
                    ((ProductViewHolder) holder).statusLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_corner_gray));
                    ((ProductViewHolder) holder).statusLayout.setVisibility(View.VISIBLE);
                }

                ((ProductViewHolder) holder).increaseFood.setOnClickListener(view -> {
                    // Status 3 blocks adding with a toast. Otherwise a count of "2" becomes "3",
                    // the card is shown, and the food goes to insertOrUpdate with firstLocation
                    // set to false.
                    if (food.getStatus() == 3) {
                        Toast.makeText(mContext, "ناموجود", Toast.LENGTH_SHORT).show();
                    } else {
                        food.setCardVisibility(true);
                        int count = Integer.parseInt((food.getCount())) + 1;
                        food.setCount(Integer.toString(count));
                        ((ProductViewHolder) holder).foodCount.setText(food.getCount());
                        ((ProductViewHolder) holder).cardView.setVisibility(food.getCardVisibility() ? View.VISIBLE : View.GONE);
                        basketViewModel.insertOrUpdate(food, false);
                    }
                });

                ((ProductViewHolder) holder).decreaseFood.setOnClickListener(view -> {
                    // At "0" the tap does nothing. "1" becomes 0, which hides the card and deletes
                    // the food from the basket. "3" becomes "2" and is sent as an update.
                    int count = Integer.parseInt((food.getCount()));
                    if (count == 0)
                        return;
                    else if (count > 0)
                        --count;
                    if (count == 0)
                        food.setCardVisibility(false);
                    food.setCount(Integer.toString(count));
                    ((ProductViewHolder) holder).foodCount.setText(food.getCount());
                    ((ProductViewHolder) holder).cardView.setVisibility(food.getCardVisibility() ? View.VISIBLE : View.GONE);
                    if (count <= 0)
                        basketViewModel.delete(food, false);
                    else
                        basketViewModel.update(food, false);
                });
            }

        }

        /**
         * Finds the first row whose id matches, copies the incoming count into it, and hides its
         * card when the count is 0 or less. A food that is not in this result list is ignored.
         * Example: an incoming count of "0" for a shown row hides that row's card.
         */
        public void update(Food food) {
            int pos = -1;
            for (int i = 0; i < Foods.size(); i++) {
                if (Foods.get(i).getId().equals(food.getId())) {
                    pos = i;
                    break;
                }
            }
            if (pos != -1) {
                if (Integer.parseInt(food.getCount()) <= 0) {
                    Foods.get(pos).setCardVisibility(false);
                }
                Foods.get(pos).setCount(food.getCount());
                notifyDataSetChanged();
            }
        }

        /**
         * Example: 4 foods give 5 positions, and position 4 is the footer.
         */
        @Override
        public int getItemCount() {
            // One extra row for the footer
            return Foods.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The position equal to Foods.size() is the one right after the last food, which is
            // the footer row.
            if (position == Foods.size()) {
                return TYPE_FOOTER;
            }
            return TYPE_ITEM;
        }

        /**
         * Looks up the item_product views once per holder so binding does not search the layout
         * again.
         */
        public class ProductViewHolder extends RecyclerView.ViewHolder {

            private final TextView foodId;
            private final AutoResizeTextView name;
            private final AutoResizeTextView content;
            private final RialTextView price;
            private final NetworkImageView picture;
            private final ImageButton increaseFood;
            private final ImageButton decreaseFood;
            private final TextView foodCount;
            private final CardView cardView;
            private final RelativeLayout statusLayout;
            private final TextView statusText;
            private final RelativeLayout percentLayout;
            private final TextView percentText;
            private final TextView fakePriceText;

            public ProductViewHolder(View view) {
                super(view);
                foodId = view.findViewById(R.id.food_id);
                name = view.findViewById(R.id.menu_food_name_text);
                content = view.findViewById(R.id.menu_food_content_text);
                price = view.findViewById(R.id.menu_food_price_text);
                picture = view.findViewById(R.id.menu_food_image);
                increaseFood = view.findViewById(R.id.increase_button);
                decreaseFood = view.findViewById(R.id.decrease_button);
                foodCount = view.findViewById(R.id.food_order_count);
                cardView = view.findViewById(R.id.cardView);
                statusLayout = view.findViewById(R.id.status_layout);
                statusText = view.findViewById(R.id.status_text);
                percentLayout = view.findViewById(R.id.percent_layout);
                percentText = view.findViewById(R.id.menu_food_discount_text);
                fakePriceText = view.findViewById(R.id.menu_food_fake_price_text);
            }
        }

        /**
         * Holds the footer layout only; it has no data to bind.
         */
        public class FooterViewHolder extends RecyclerView.ViewHolder {

            public FooterViewHolder(View view) {
                super(view);
            }
        }
    }
}
