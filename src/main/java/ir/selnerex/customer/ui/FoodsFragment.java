/*
 * Shows a list of foods with plus and minus controls and keeps each row's count in step with the
 * basket. newInstance puts the list in the arguments. onCreate reads it, casts the host activity
 * to ChangeBasketFood and fetches the activity-scoped BasketViewModel, and onCreateView builds the
 * RecyclerView around RecyclerViewAdapter. The fragment must be created with arguments, because
 * onCreateView relies on foods and basketViewModel, which are set only then. Taps change the Food
 * objects in place and report to the activity, while changes coming back through getUpdatedFood
 * are applied by update.
 */
package ir.selnerex.customer.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FoodsFragment extends Fragment {

    /**
     * Bundle key shared by newInstance and onCreate for the food list.
     */
    private static final String ARG_PARAM1 = "param1";
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private RecyclerViewAdapter adapter;
    View view;
    public ArrayList<Food> foods;
    private boolean isFirstTime = true;
    private ChangeBasketFood changeBasketFood;

    private BasketViewModel basketViewModel;


    // Empty constructor
    public FoodsFragment() {
    }

    /**
     * onCreate assigns the host activity to this field whenever arguments exist, so a listener set
     * before onCreate is overwritten there.
     */
    public void setChangeBasketFood(ChangeBasketFood changeBasketFood) {
        this.changeBasketFood  = changeBasketFood ;
    }

    public static FoodsFragment newInstance(ArrayList<Food> lstFoods) {

        FoodsFragment fragment = new FoodsFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PARAM1, lstFoods);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            foods = getArguments().getParcelableArrayList(ARG_PARAM1);
            try {
                // The host activity must implement ChangeBasketFood. A failed cast is rethrown
                // with the activity named in the message.
                changeBasketFood  = (ChangeBasketFood) requireActivity();
                // Activity scope shares one BasketViewModel, and so one basket state, between this
                // fragment and the rest of the activity.
                basketViewModel = new ViewModelProvider(requireActivity()).get(BasketViewModel.class);

            } catch (ClassCastException e) {
                throw new ClassCastException(requireActivity() + " must implement onSomeEventListener");
            }

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_menu, container, false);

        recyclerView = view.findViewById(R.id.menu_recyclerView);
        layoutManager = new LinearLayoutManager(getContext());

        // The adapter holds the same list object as foods, so changes made by the click handlers
        // and by update show up in both.
        adapter = new RecyclerViewAdapter(getContext(), foods);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // setPadding works in pixels. Adding 100 at the bottom with clipping off lets the last row
        // scroll up past the list's bottom edge.
        recyclerView.setPadding(0 , 0 , 0, 100);
        recyclerView.setClipToPadding(false);

        // Observing with the view lifecycle owner removes the observer when the view is destroyed
        // and registers a new one each time the view is recreated.
        basketViewModel.getUpdatedFood().observe(getViewLifecycleOwner(), food -> {
            adapter.update(food);
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {

        adapter = new RecyclerViewAdapter(getContext(), foods);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(0 , 0 , 0, 100);
        recyclerView.setClipToPadding(false);

    }


    /**
     * Looks up every view of a delegate_menu_item row once, when the holder is created, so binding
     * does not repeat findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView foodId;
        private final AutoResizeTextView name;
        private final AutoResizeTextView content;
        private final RialTextView price;
        private final NetworkImageView picture;
        private final ImageButton increaseFood;
        private final ImageButton decreaseFood;
        private final TextView foodCount;
        private final CardView cardView;
        private final TextView statusText;
        private final RelativeLayout statusLayout;
        private final RelativeLayout percentLayout;
        private final TextView percentText;
        private final TextView fakePriceText;


        public MyViewHolder(View itemView) {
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

    class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        Context mContext;
        List<Food> Foods;
        View view;
        /**
         * Position of the row whose picture was last tapped. The dialog's show listener reads it
         * to choose the food to display.
         */
        int pos = 1;

        /**
         * Each item holder creation replaces this field with a new Dialog and registers a show
         * listener on it. Picture taps read the field at click time, so they always open the most
         * recently created dialog.
         */
        Dialog bigImageDialog;

        /**
         * getItemViewType returns TYPE_FOOTER only for the slot after the last food and TYPE_ITEM
         * for every other position.
         */
        private static final int TYPE_ITEM = 1;
        private static final int TYPE_FOOTER = 2;

        public RecyclerViewAdapter(Context mContext, List<Food> Foods) {
            this.mContext = mContext;
            this.Foods = Foods;
        }

        //init View Holder
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The footer row gets item_footer and no listeners, while every other row gets a food
            // holder with its picture tap wired to the big-image dialog.
            if (viewType == TYPE_FOOTER) {
                // Create a new view for the footer item
                View footerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(footerView);
            } else {
                // Create a new view for the regular item
                view = LayoutInflater.from(mContext).inflate(R.layout.delegate_menu_item, parent, false);
                final MyViewHolder viewHolder = new MyViewHolder(view);

                bigImageDialog = new Dialog(mContext);


                viewHolder.picture.setOnClickListener(view -> {
                    // The position is read at tap time rather than at creation, because rows can
                    // shift after the holder was made.
                    pos = viewHolder.getBindingAdapterPosition();
                    // The content view is set on every tap, so fresh big_picture views exist
                    // before the show listener looks them up.
                    bigImageDialog.setContentView(R.layout.big_picture);
                    Objects.requireNonNull(bigImageDialog.getWindow()).setBackgroundDrawableResource(R.color.blacks);
                    bigImageDialog.show();
                });

                // Runs each time the dialog is shown. It takes the food at pos and fills the large
                // image and the content text from it, falling back to error_image if the load
                // fails.
                bigImageDialog.setOnShowListener(dialog -> {
                    Food food = Foods.get(pos);

                    final NetworkImageView bigImageView = bigImageDialog.findViewById(R.id.big_image);
                    final TextView name = bigImageDialog.findViewById(R.id.menu_food_content_text);
                    name.setText(food.getContent());

                    // get the ImageLoader
                    ImageLoader mImageLoader = AppController.getInstance().getImageLoader();
                    // load the image
                    bigImageView.setImageUrl(food.getBigPicture(), mImageLoader);
                    bigImageView.setErrorImageResId(R.drawable.error_image);

                });
                return viewHolder;
            }
        }

        //bind data
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyViewHolder) {
                // Bind data to the regular item view
                Food food = Foods.get(position);

                ImageLoader mImageLoader = AppController.getInstance().getImageLoader();
                final MyViewHolder viewHolder = (MyViewHolder) holder;

                viewHolder.foodId.setText(food.getId());
                viewHolder.name.setText(food.getName());
                viewHolder.content.setText(food.getContent());

                // The price is comma-grouped by NumberFormatter and inserted into the
                // R.string.price template.
                viewHolder.price.setText(getString(R.string.price, NumberFormatter.formatWithCommas(food.getPrice())));

                // A percent of 0 hides the discount badge. Otherwise the badge shows, for example,
                // 15% from "%s%%", and the original price is shown with a strike-through line.
                if (food.getPercent() == 0) {
                    viewHolder.percentLayout.setVisibility(View.GONE);

                } else {
                    viewHolder.percentLayout.setVisibility(View.VISIBLE);
                    viewHolder.percentText.setText(String.format("%s%%", food.getPercent()));

                    final String formattedPrice = NumberFormatter.formatWithCommas(String.valueOf(food.getOriginalPrice()));

                    viewHolder.fakePriceText.setText(formattedPrice);
                    viewHolder.fakePriceText.setPaintFlags(viewHolder.fakePriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                }

                // An empty picture string skips the network request, leaving the default image set
                // just below.
                if (!food.getPicture().equalsIgnoreCase("")) {
                    viewHolder.picture.setImageUrl(food.getPicture(), mImageLoader);
                }

                viewHolder.picture.setDefaultImageResId(R.drawable.error_image);
                viewHolder.picture.setErrorImageResId(R.drawable.error_image);

                viewHolder.foodCount.setText(food.getCount());
                viewHolder.cardView.setVisibility(food.getCardVisibility() ? View.VISIBLE : View.GONE);

                // Marking the holder non-recyclable keeps each bound row with its own views and
                // click listeners instead of rebinding it for another food.
                holder.setIsRecyclable(false);

                // Food Status

                if (food.getStatus() == 1) {

                    // Status 1 hides the status badge, and statuses 2 and 3 show it with a green
                    // or gray background and their own label. Any other status leaves the badge as
                    // the layout defines it.
                    viewHolder.statusText.setText("");
                    viewHolder.statusText.setTextSize(15);
                    viewHolder.statusLayout.setVisibility(View.GONE);
                }
                else if (food.getStatus() == 2) {

                    viewHolder.statusText.setText("ویژه");
                    viewHolder.statusLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_corner_green));
                    viewHolder.statusLayout.setVisibility(View.VISIBLE);
                }

                else if (food.getStatus() == 3) {

                    viewHolder.statusText.setText("ناموجود");
                    viewHolder.statusLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_corner_gray));
                    viewHolder.statusLayout.setVisibility(View.VISIBLE);
                }



                // Increase number of item
                viewHolder.increaseFood.setOnClickListener(view -> {
                    // Status 3 also blocks increases; the tap only shows a toast with the same
                    // label as the badge.
                    if (food.getStatus() == 3) {
                        Toast.makeText(mContext, "ناموجود", Toast.LENGTH_SHORT).show();
                    } else {

                        food.setCardVisibility(true);

                        // Counts are stored as strings, so each change parses, adjusts and formats
                        // back, for example "2" to "3". A count that is not numeric makes
                        // Integer.parseInt throw NumberFormatException.
                        food.setCount(Integer.toString(Integer.parseInt(food.getCount()) + 1));

                        viewHolder.foodCount.setText(food.getCount());
                        viewHolder.cardView.setVisibility(food.getCardVisibility() ? View.VISIBLE : View.GONE);

                        // The activity is told after the Food and the row already show the new
                        // count.
                        changeBasketFood.increaseFood(food, false);
                    }

                });

                // Decrease number of item
                viewHolder.decreaseFood.setOnClickListener(view -> {

                    int foodCount =  Integer.parseInt(food.getCount());

                    // Nothing happens at zero, so the count never goes below 0 and the activity
                    // gets no call.
                    if (foodCount == 0)
                        return;

                    foodCount =  foodCount > 0 ? foodCount - 1 : foodCount;
                    // Reaching zero hides the count card; for example, "1" becomes "0" and the
                    // card is set to GONE.
                    if (foodCount == 0) {
                        food.setCardVisibility(false);
                    }

                    food.setCount(Integer.toString(foodCount));

                    viewHolder.foodCount.setText(food.getCount());
                    viewHolder.cardView.setVisibility(food.getCardVisibility() ? View.VISIBLE : View.GONE);




                    // A count that reaches zero is reported through decreaseFood, and a count
                    // still above zero goes through updateFood, for example 3 down to 2.
                    if (foodCount <= 0) {
                        changeBasketFood.decreaseFood(food,false);
                    } else {
                        changeBasketFood.updateFood(food,false);
                    }

                });
            } else if (holder instanceof FooterViewHolder) {
                // Nothing to bind for the footer view
            }
        }

        /**
         * Applies a basket change from BasketViewModel. It scans linearly for the first food with
         * the same ID, copies the incoming count, and hides the card when that count is 0 or less.
         * The count card is never shown here. Foods not in this list are ignored.
         */
        public void update(Food food) {

            int foodLocation = -1;

            for (int i = 0; i < foods.size(); i++) {
                if (foods.get(i).getId().equals(food.getId())) {
                    foodLocation = i;
                    break;
                }
            }

            if (foodLocation != -1) {

                if (Integer.parseInt(food.getCount()) <= 0) {
                    foods.get(foodLocation).setCardVisibility(false);
                }

                foods.get(foodLocation).setCount(food.getCount());
                // Rebinds every row, because only the list entry has changed and the row views
                // still show the old count.
                notifyDataSetChanged();

            }
        }

        /**
         * One more than the number of foods so the footer always takes the last position; for
         * example, 4 foods give 5 rows with the footer at position 4.
         */
        @Override
        public int getItemCount() {
            // Plus one for the footer
            return foods.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Check if position is footer
            if (position == foods.size()) {
                return TYPE_FOOTER;
            }
            return TYPE_ITEM;
        }

        /**
         * The footer holder has no views to look up, and onBindViewHolder binds nothing to it.
         */
        public class FooterViewHolder extends RecyclerView.ViewHolder {
            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
