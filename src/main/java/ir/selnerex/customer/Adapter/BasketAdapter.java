/*
 * Shows basket foods in a RecyclerView and lets the user raise or lower each food's count from its
 * row. Each click writes the new count into the Food object, updates the row's text, and reports
 * the change through the ChangeBasketFood callback given at construction. updateFoods sorts the
 * incoming list by numeric id and refills the adapter's list in place before redrawing every row.
 */
package ir.selnerex.customer.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.selnerex.customer.Models.Food;
import ir.selnerex.customer.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BasketAdapter extends RecyclerView.Adapter<BasketAdapter.BasketViewHolder> {

    /**
     * The list passed to the constructor; updateFoods clears and refills this same object, so
     * whoever passed it in sees the new contents.
     */
    private List<Food> basketFoods;

    private ChangeBasketFood changeBasketFood;

    public BasketAdapter(List<Food> basketFoods, ChangeBasketFood changeBasketFood) {
        this.basketFoods = basketFoods;
        this.changeBasketFood = changeBasketFood;

    }

    @Override
    public BasketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_basket_food, parent, false);
        return new BasketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BasketViewHolder holder, int position) {
        Food food = basketFoods.get(position);
        holder.bind(food);
    }

    @Override
    public int getItemCount() {
        return basketFoods.size();
    }

    /**
     * Sorts newFoods itself, so the caller's list is reordered too, then replaces all rows and
     * redraws the whole list without item animations.
     */
    public void updateFoods(List<Food> newFoods) {
        // مرتب‌سازی لیست غذاها بر اساس شناسه (id) به صورت صعودی
        Collections.sort(newFoods, new Comparator<Food>() {
            @Override
            public int compare(Food food1, Food food2) {
                // Ids are compared as numbers, not text, so "9" comes before "10"; an id that is
                // not a whole number throws NumberFormatException.
                return Integer.compare(Integer.parseInt(food1.getId()), Integer.parseInt(food2.getId()));
            }
        });

        // پاک کردن لیست فعلی غذاهای سبد خرید
        basketFoods.clear();

        // اضافه کردن لیست جدید غذاهای مرتب شده به سبد خرید
        basketFoods.addAll(newFoods);

        // اطلاع‌رسانی به RecyclerView برای به‌روزرسانی داده‌ها
        notifyDataSetChanged();
    }

    class BasketViewHolder extends RecyclerView.ViewHolder {
        TextView foodName;
        TextView foodCount;
        TextView foodPrice;
        TextView foodId;

        ImageButton increaseFood;
        ImageButton decreaseFood;

        public BasketViewHolder(View itemView) {
            super(itemView);
            foodName = itemView.findViewById(R.id.foodName);
            foodCount = itemView.findViewById(R.id.foodCount);
            increaseFood = itemView.findViewById(R.id.increaseFood);
            decreaseFood = itemView.findViewById(R.id.decreaseFood);
            foodId = itemView.findViewById(R.id.foodId);
        }

        /**
         * Listeners are set again on every bind, so a recycled holder always acts on the food it
         * currently shows; the count is kept as a string and parsed on each click.
         */
        public void bind(Food food) {
            foodId.setText(food.getId());
            foodName.setText(food.getName());
            foodCount.setText(food.getCount());

            // تنظیم شنونده دکمه افزایش
            increaseFood.setOnClickListener(v -> {
                // Example: a count of "2" is parsed, becomes 3, and is stored back as "3".
                int currentCount = Integer.parseInt(food.getCount());
                currentCount++;
                food.setCount(String.valueOf(currentCount));
                foodCount.setText(food.getCount()); // به‌روزرسانی نمایش تعداد
                food.setCardVisibility(true); // مطمئن شدن از اینکه کارت قابل مشاهده است
                // The flag passed to the callback is true on every call from this adapter.
                changeBasketFood.increaseFood(food,true);
            });

            // تنظیم شنونده دکمه کاهش
            decreaseFood.setOnClickListener(v -> {
                int currentCount = Integer.parseInt(food.getCount());
                // A count of 0 or less ignores the click, so this button never takes the count
                // below zero.
                if (currentCount > 0) {
                    currentCount--;
                    food.setCount(String.valueOf(currentCount));
                    foodCount.setText(food.getCount()); // به‌روزرسانی نمایش تعداد

                    // اگر تعداد به صفر برسد، مخفی کردن کارت غذا
                    if (currentCount == 0) {

                        // Only the step that reaches zero reports decreaseFood; for example 1 to 0
                        // calls decreaseFood and hides the card, while 3 to 2 calls updateFood.
                        changeBasketFood.decreaseFood(food,true);
                        food.setCardVisibility(false);
                    } else {
                        changeBasketFood.updateFood(food,true);
                    }
                }
            });
        }

    }
}
