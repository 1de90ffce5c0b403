/*
 * Shows search results in one RecyclerView mixing providers and foods. Each element's runtime
 * class picks its view type, layout and holder. Taps are forwarded to the supplied
 * OnItemClickListener. The adapter mutates the caller's list in place. setProviderResults clears
 * and refills it, and setFoodResults appends, so calling them in that order puts providers above
 * foods.
 */
package ir.selnerex.customer.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.Models.ProviderModel;
import ir.selnerex.customer.R;
import ir.selnerex.customer.Utility.NumberFormatter;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PROVIDER = 0;
    private static final int TYPE_FOOD     = 1;

    private final Context                   context;
    /**
     * The list passed to the constructor is cleared and added to directly, so it must be mutable.
     * It should hold only ProviderModel or Food elements.
     */
    private final List<Object>              items;           // ProviderModel | Food
    /**
     * Receives provider and food taps; it is not null-checked before use in the holders.
     */
    private final OnItemClickListener       listener;

    /* ── interface کلیک ── */
    public interface OnItemClickListener {
        void onProviderClick(ProviderModel provider);
        void onFoodClick(Food food);
    }

    /* ── سازنده ── */
    public SearchResultAdapter(Context context, List<Object> items, OnItemClickListener listener) {
        this.context  = context;
        this.items    = items;
        this.listener = listener;
    }

    /* ── به‌روزرسانی از خارج ── */
    public void setProviderResults(List<Object> results) {
        // Clearing first makes this the reset step for a new search; any food results from an
        // earlier search are dropped too.
        items.clear();
        items.addAll(results);
        notifyDataSetChanged();
    }

    public void setFoodResults(List<Food> foods) {
        // Nothing is cleared here, so foods follow whatever is already in the list.
        items.addAll(foods);
        notifyDataSetChanged();
    }

    public void clearResults() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a ProviderModel gets the food type. onBindViewHolder then casts it
        // to Food.
        return items.get(position) instanceof ProviderModel ? TYPE_PROVIDER : TYPE_FOOD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_PROVIDER) {
            view = LayoutInflater.from(context).inflate(R.layout.item_provider, parent, false);
            return new ProviderViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_food, parent, false);
            return new FoodViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, which matches the view type chosen in getItemViewType
        // for the same position.
        if (holder instanceof  ProviderViewHolder) {
            ProviderModel provider = (ProviderModel) items.get(position);
            ((ProviderViewHolder) holder).bind(provider);
        } else if (holder instanceof FoodViewHolder) {
            Food food = (Food) items.get(position);
            ((FoodViewHolder) holder).bind(food);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /* ── ViewHolder فروشنده ── */
    class ProviderViewHolder extends RecyclerView.ViewHolder {
        TextView tvProviderName;

        ProviderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvProviderName = itemView.findViewById(R.id.tv_provider_name);
        }

        void bind(ProviderModel provider) {
            tvProviderName.setText(provider.getName());
            // The listener is reattached on every bind so a recycled row reports the item it now
            // shows.
            itemView.setOnClickListener(v -> listener.onProviderClick(provider));
        }
    }

    /* ── ViewHolder غذا ── */
    class FoodViewHolder extends RecyclerView.ViewHolder {
        TextView tvFoodName, tvProviderName, tvFoodPrice, tvFoodDiscount;
        ImageView imgFoodIcon;

        FoodViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFoodName      = itemView.findViewById(R.id.tv_food_name);
            tvProviderName  = itemView.findViewById(R.id.tv_food_provider);
            tvFoodPrice     = itemView.findViewById(R.id.tv_food_price);
            tvFoodDiscount  = itemView.findViewById(R.id.tv_food_discount);
            imgFoodIcon     = itemView.findViewById(R.id.img_food_icon);
        }

        void bind(Food food) {
            tvFoodName.setText(food.getName());
            tvProviderName.setText(food.getProviderName());
            // The price is comma-grouped by NumberFormatter and inserted into the R.string.price
            // template.
            tvFoodPrice.setText(context.getString(
                    R.string.price,
                    NumberFormatter.formatWithCommas(food.getPrice())));
            // Any nonzero percent is shown, for example 15 as "15%". Zero hides the view so a
            // recycled row does not keep an old discount.
            if (food.getPercent() != 0) {
                tvFoodDiscount.setVisibility(View.VISIBLE);
                tvFoodDiscount.setText(food.getPercent() + "%");
            }
            else tvFoodDiscount.setVisibility(View.GONE);
            // Every food row uses the same bundled restaurant icon.
            imgFoodIcon.setImageResource(R.drawable.restaurant);
            itemView.setOnClickListener(v -> listener.onFoodClick(food));
        }
    }
}
