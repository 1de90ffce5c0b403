/*
 * Lists categories for one provider and adds a footer row after the last category. getItemViewType
 * marks the position equal to the list size as the footer, which is why the item count is one more
 * than the list. Category rows show the name, an image loaded by Glide from a URL built from the
 * image name, and open ProductActivity for that category and the provider id given at
 * construction. updateCategories swaps in a new list and redraws.
 */
package ir.selnerex.customer.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.selnerex.customer.Models.Category;
import ir.selnerex.customer.R;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.ui.product.ProductActivity;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private List<Category> categories;
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Sent with every category click, so all categories in this adapter open products of the same
     * provider.
     */
    private String providerId;

    public CategoryAdapter(Context c, List<Category> categries, String provId) {
        this.categories = categries;
        mContext = c;
        providerId=provId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer is inflated from its own layout and is never filled with data.
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categoris_item, parent, false);
            return new ViewHolder (view);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: with 3 categories, positions 0 to 2 are categories and 3
        // is the footer; an empty list still shows the footer.
        return categories.size()+1;
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders skip binding, which also keeps categories.get from being called with the
        // position equal to the list size.
        if (holder instanceof ViewHolder) {


        Category category = categories.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.mtextView.setText(category.getName());


        // Example: an image name "pizza" gives ProjectSettings.url followed by
        // "content/images/category/pizza.jpg".
        String categoryImageUrl = ProjectSettings.url + "content/images/category/" + category.getImage() + ".jpg";
        Glide.with(mContext)
                .load(categoryImageUrl)
                .into(viewHolder.mImageView);


        // Handle clicks on the item
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.d("kalalemarket", "category clicked with Id : "+providerId+" And category Id : "+category.getId());
                // The category captured for this bind is used, so a recycled row opens the
                // category it currently shows.
                Intent intent = ProductActivity.newIntent(mContext, category.getId(),providerId);
                mContext.startActivity(intent);
            }
        });
        }
    }
    @Override
    public long getItemId(int position) {
        // The id is the row's position, so it follows the place in the list, not the category.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // اگر موقعیت برابر با تعداد کل ایتم‌های داخل لیست باشه، نوع ایتم از نوع فوتر هست
        if (position == categories.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    // این متود برای به روزرسانی داده‌های پیمایشگر است
    public void updateCategories(List<Category> newCategories) {
        // The new list replaces the old reference and all rows are redrawn, including the footer.
        categories = newCategories;
        notifyDataSetChanged();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mtextView;
        public ImageView mImageView;
        public ViewHolder(View view) {
            super(view);
            mtextView = view.findViewById(R.id.textView_category_name);
            mImageView = view.findViewById(R.id.imageView_category);
        }
    }
}
