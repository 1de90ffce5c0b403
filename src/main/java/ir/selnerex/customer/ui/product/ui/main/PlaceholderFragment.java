/*
 * Shows one group's products in a two-column grid and lets the user change how many of each are in
 * the basket. newInstance packs the product list into the arguments. onCreate reads that list
 * back, takes the host activity as a ChangeBasketFood and gets the activity-scoped
 * BasketViewModel, and onCreateView then builds a ProductAdapter over the list. Plus and minus
 * taps edit the Food objects in place and report each change to the activity. Updated foods
 * published by the view model come back through ProductAdapter.update, which keeps the grid in
 * step, and the adapter adds one footer row after the products.
 */
package ir.selnerex.customer.ui.product.ui.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import ir.selnerex.customer.Adapter.ChangeBasketFood;
import ir.selnerex.customer.App.AppController;
import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.R;
import ir.selnerex.customer.Utility.AutoResizeTextView;
import ir.selnerex.customer.Utility.NumberFormatter;
import ir.selnerex.customer.Utility.RialTextView;
import ir.selnerex.customer.ViewModel.BasketViewModel;
import ir.selnerex.customer.databinding.FragmentProductBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PlaceholderFragment extends Fragment {
    private static final String ARG_CATEGORY = "category";
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_PARAM1 = "param12";
    /**
     * Products shown on this page. The adapter is given this same list reference, so count changes
     * made by taps or by update are seen through both.
     */
    public ArrayList<Food> foods;
    private FragmentProductBinding binding;
    private ChangeBasketFood changeBasketFood;
    private ProductAdapter productAdapter;
    private BasketViewModel mBasketViewModel;

    /**
     * Stores the list under ARG_PARAM1 in the fragment arguments, so a recreated fragment can read
     * it again; onCreate must read it before onCreateView builds the adapter.
     */
    public static PlaceholderFragment newInstance(ArrayList<Food> foods) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PARAM1, foods);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Expects the arguments written by newInstance.
            foods = getArguments().getParcelableArrayList(ARG_PARAM1);
            // The host activity must implement ChangeBasketFood; otherwise this cast fails and the
            // catch below rethrows it with the activity in the message.
            changeBasketFood = (ChangeBasketFood) requireActivity();

            Log.d("product", "on create placefragment...");
            // Scoped to the activity, so every page of the pager shares one BasketViewModel and
            // receives the same updated-food events.
            mBasketViewModel = new ViewModelProvider(requireActivity()).get(BasketViewModel.class);
        } catch (ClassCastException e) {
            throw new ClassCastException(requireActivity()
                    + " must implement onSomeEventListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentProductBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);

        // Two columns; the footer takes one cell like any other item because no custom span lookup
        // is set.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        productAdapter = new ProductAdapter(getContext(), foods);

        recyclerView.setAdapter(productAdapter);

        //observe change of count of food in basket
        mBasketViewModel.getUpdatedFood().observe(getViewLifecycleOwner(), food -> {
                    // Each food published by the basket view model is matched by id against this
                    // page's list; foods from other groups find no match and change nothing.
                    productAdapter.update(food);
                }
        );
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_CATEGORY);
            Log.d("product", "call load product by category...");

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment holds no reference to the destroyed view tree; the
        // adapter and the food list stay in their fields.
        binding = null;
    }

    /**
     * Binds Foods to product cards and adds one footer row at the end. It keeps a dialog for the
     * enlarged picture, and pos holds the position of the last tapped picture.
     */
    public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_FOOTER = 2;
        private static final int TYPE_ITEM = 1;
        Context mContext;
        Dialog bigImageDialog;
        List<Food> Foods;
        View view;
        /**
         * Written by the picture click just before the dialog is shown, then read by the dialog's
         * show listener to pick the food.
         */
        int pos = 1;

        public ProductAdapter(Context context, List<Food> products) {
            mContext = context;
            Foods = products;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The footer is inflated with the parent's context, while product rows use the context
            // passed to the constructor.
            if (viewType == TYPE_FOOTER) {
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(footerView);
            } else {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_product, parent, false);
                ProductViewHolder productViewHolder = new ProductViewHolder(view);

                bigImageDialog = new Dialog(mContext);
                productViewHolder.picture.setOnClickListener(view -> {
                    // pos must be set before show(), because the show listener reads
                    // Foods.get(pos) to fill the dialog.
                    pos = productViewHolder.getBindingAdapterPosition();
                    // The content view is set again on every tap, so the show listener looks up
                    // the image and text views afresh each time.
                    bigImageDialog.setContentView(R.layout.big_picture);
                    Objects.requireNonNull(bigImageDialog.getWindow()).setBackgroundDrawableResource(R.color.blacks);
                    bigImageDialog.show();
                });

                // Runs after show(). It fills the large image and the description from the food at
                // pos, and falls back to error_image if the image fails to load.
                bigImageDialog.setOnShowListener(dialogInterface -> {
                    Food food = Foods.get(pos);
                    NetworkImageView bigImage = bigImageDialog.findViewById(R.id.big_image);
                    TextView textView = bigImageDialog.findViewById(R.id.menu_food_content_text);

                    textView.setText(food.getContent());
                    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
                    bigImage.setImageUrl(food.getBigPicture(), imageLoader);
                    bigImage.setErrorImageResId(R.drawable.error_image);
                });
                return productViewHolder;
            }

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // Only product holders are bound; the footer carries no data.
            if (holder instanceof ProductViewHolder) {

                Food food = Foods.get(position);
                ImageLoader imageLoader = AppController.getInstance().getImageLoader();

                ProductViewHolder productViewHolder = (ProductViewHolder) holder;
                productViewHolder.name.setText(food.getName());
                productViewHolder.content.setText(food.getContent());
                // The price passes through NumberFormatter.formatWithCommas and is placed into the
                // R.string.price template.
                productViewHolder.price.setText(getString(R.string.price, NumberFormatter.formatWithCommas(food.getPrice())));

                // The discount block appears only when percent is nonzero. For example, percent 15
                // shows "15%" next to the original price drawn with a strike-through.
                if (food.getPercent() == 0)
                    productViewHolder.percentLayout.setVisibility(View.GONE);
                else {
                    productViewHolder.percentLayout.setVisibility(View.VISIBLE);
                    productViewHolder.percentText.setText(String.format("%s%%", food.getPercent()));
                    productViewHolder.fakePriceText.setText(NumberFormatter.formatWithCommas(String.valueOf(food.getOriginalPrice())));
                    // ORs in the strike-through flag, which keeps the view's other paint flags.
                    productViewHolder.fakePriceText.setPaintFlags(productViewHolder.fakePriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // An empty picture path skips the network load and leaves the default image.
                if (!food.getPicture().equalsIgnoreCase(""))
                    productViewHolder.picture.setImageUrl(food.getPicture(), imageLoader);

                productViewHolder.picture.setDefaultImageResId(R.drawable.error_image);
                productViewHolder.picture.setErrorImageResId(R.drawable.error_image);
                // count is a numeric string. The plus and minus handlers parse it with
                // Integer.parseInt, so a non-numeric count throws there.
                productViewHolder.foodCount.setText(food.getCount());
                // Follows the food's cardVisibility flag, which the handlers set to true on an
                // increase and to false when the count reaches zero.
                productViewHolder.cardView.setVisibility(food.getCardVisibility() ? View.VISIBLE : View.GONE);

                // The holder is not reused for another position, and the click listeners below
                // capture this row's food object.
                holder.setIsRecyclable(false);


                // Status 1 hides the badge, 2 shows the text on a green badge and 3 on a gray
                // badge; any other value leaves the badge unchanged.
                if (food.getStatus() == 1) {
                    productViewHolder.statusText.setText("");
                    productViewHolder.statusText.setTextSize(15.0f);
                    productViewHolder.statusLayout.setVisibility(View.GONE);
                } else if (food.getStatus() == 2) {
                    productViewHolder.statusText.setText("ویژه");
                    productViewHolder.statusLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_corner_green));
                    productViewHolder.statusLayout.setVisibility(View.VISIBLE);
                } else if (food.getStatus() == 3) {
                    productViewHolder.statusText.setText("ناموجود");
                    productViewHolder.statusLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_corner_gray));
                    productViewHolder.statusLayout.setVisibility(View.VISIBLE);
                }

                productViewHolder.increaseFood.setOnClickListener(view -> {
                    // Status 3 is treated as unavailable: the tap only shows a toast and the count
                    // stays the same.
                    if (food.getStatus() == 3)
                        Toast.makeText(mContext, "ناموجود", Toast.LENGTH_SHORT).show();
                    else {
                        food.setCardVisibility(true);
                        // The count is raised in the Food object itself, so "0" becomes "1" and
                        // the card is shown. The activity is then told through increaseFood.
                        food.setCount(Integer.toString(Integer.parseInt(food.getCount()) + 1));
                        productViewHolder.foodCount.setText(food.getCount());
                        productViewHolder.cardView.setVisibility(food.getCardVisibility() ? View.VISIBLE : View.GONE);
                        changeBasketFood.increaseFood(food, false);
                    }
                });

                productViewHolder.decreaseFood.setOnClickListener(view -> {
                    // A count already at zero is ignored. Otherwise it drops by one: "2" becomes
                    // "1" and updateFood is called, while "1" becomes "0", hides the card and
                    // calls decreaseFood instead.
                    int number = Integer.parseInt(food.getCount());
                    if (number == 0)
                        return;

                    // A negative count is not decremented; it falls through to the number <= 0
                    // branch and is reported through decreaseFood.
                    if (number > 0)
                        number = number - 1;

                    if (number == 0)
                        food.setCardVisibility(false);

                    food.setCount(Integer.toString(number));
                    productViewHolder.foodCount.setText(food.getCount());
                    productViewHolder.cardView.setVisibility(food.getCardVisibility() ? View.VISIBLE : View.GONE);
                    if (number <= 0) {
                        changeBasketFood.decreaseFood(food, false);
                    } else
                        changeBasketFood.updateFood(food, false);
                });
            }
        }

        /**
         * Finds the first food in the page list with the same id and copies the count into it,
         * hiding the card when that count is zero or less. With no match the list is untouched and
         * nothing is redrawn. notifyDataSetChanged rebinds every row, not just the changed one.
         */
        public void update(Food food) {
            int index = -1;
            for (int c = 0; c < foods.size(); c++) {
                if (foods.get(c).getId().equals(food.getId())) {
                    index = c;
                    break;
                }
            }

            if (index != -1) {
                // Parses the incoming count, so a non-numeric value throws NumberFormatException
                // here.
                if (Integer.parseInt(food.getCount()) <= 0) {
                    foods.get(index).setCardVisibility(false);
                }
                foods.get(index).setCount(food.getCount());
                notifyDataSetChanged();
            }
        }


        @Override
        public int getItemCount() {
            // One extra row for the footer. With 4 foods there are 5 rows: positions 0 to 3 are
            // products and 4 is the footer.
            return foods.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == foods.size())
                return TYPE_FOOTER;
            return TYPE_ITEM;
        }

        public class FooterViewHolder extends RecyclerView.ViewHolder {

            public FooterViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        /**
         * Caches the item_product views used by onBindViewHolder and the click handlers, so each
         * lookup happens once per holder.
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
            private final TextView statusText;
            private final RelativeLayout statusLayout;
            private final CardView cardView;

            private final RelativeLayout percentLayout;
            private final TextView percentText;
            private final TextView fakePriceText;

            public ProductViewHolder(@NonNull View itemView) {
                super(itemView);
                foodId = itemView.findViewById(R.id.food_id);
                name = itemView.findViewById(R.id.menu_food_name_text);
                content = itemView.findViewById(R.id.menu_food_content_text);
                price = itemView.findViewById(R.id.menu_food_price_text);
                picture = itemView.findViewById(R.id.menu_food_image);
                increaseFood = itemView.findViewById(R.id.increase_button);
                decreaseFood = itemView.findViewById(R.id.decrease_button);
                foodCount = itemView.findViewById(R.id.food_order_count);
                cardView = itemView.findViewById(R.id.cardView);
                statusLayout = itemView.findViewById(R.id.status_layout);
                statusText = itemView.findViewById(R.id.status_text);
                percentLayout = itemView.findViewById(R.id.percent_layout);
                percentText = itemView.findViewById(R.id.menu_food_discount_text);
                fakePriceText = itemView.findViewById(R.id.menu_food_fake_price_text);
            }
        }
    }
}
