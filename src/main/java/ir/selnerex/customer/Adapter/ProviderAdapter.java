/*
 * Adapts a list of provider models to RecyclerView rows. Each row shows the name, a coloured
 * status badge, rating and rating count, a network image, preparation time, maximum discount and a
 * free-delivery flag. Tapping a row first tries to save the image the row is showing to the file
 * that ProviderLab returns for that provider. It then opens groupActivity for supermarket-type
 * providers, or MenuActivity with the provider id and whether the save worked. setData swaps in a
 * new list and redraws every row.
 */
package ir.selnerex.customer.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import ir.selnerex.customer.App.AppController;
import ir.selnerex.customer.MenuActivity;
import ir.selnerex.customer.Models.ProviderLab;
import ir.selnerex.customer.Models.ProviderModel;
import ir.selnerex.customer.R;
import ir.selnerex.customer.Utility.ProjectSettings;
import ir.selnerex.customer.groupActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProviderAdapter extends RecyclerView.Adapter<ProviderAdapter.ProviderHolder> {

    private final Context context;
    /**
     * Not final because setData replaces it; the constructor keeps the caller's list reference
     * rather than copying it.
     */
    private List<ProviderModel> providers;

    public ProviderAdapter(Context context, List<ProviderModel> providers) {
        this.context = context;
        this.providers = providers;
    }

    @Override
    public ProviderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.list_item_provider, parent, false);
        return new ProviderHolder(view);
    }

    @Override
    public void onBindViewHolder(ProviderHolder holder, int position) {

        ProviderModel provider = providers.get(position);
        holder.bindProvider(provider);

    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    public void setData(List<ProviderModel> p) {
        // A null argument becomes an empty list, so getItemCount and onBindViewHolder never
        // dereference null.
        if (p == null) providers = new ArrayList<>();
        else providers = p;
        // With no diffing, every visible row is rebound.
        notifyDataSetChanged();
    }

    public class ProviderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Set on each bind and read in onClick, so a recycled holder always opens the provider it
         * currently shows.
         */
        private ProviderModel mProvider;
        TextView name, status, type, count, providerId, discount, preparationTime, freeDelivery;
        NetworkImageView image;
        ImageLoader imageLoader;

        public ProviderHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // Taken from the app-wide AppController singleton; bindProvider fetches it again if it
            // is still null at bind time.
            imageLoader = AppController.getInstance().getImageLoader();
            name = itemView.findViewById(R.id.providerNameText);
            status = itemView.findViewById(R.id.providerStatusText);
            type = itemView.findViewById(R.id.providerTypeText);
            image = itemView.findViewById(R.id.providerImage);
            providerId = itemView.findViewById(R.id.item_id);
            count = itemView.findViewById(R.id.provider_count_rating);
            discount = itemView.findViewById(R.id.providerDiscountText);
            preparationTime = itemView.findViewById(R.id.providerPreparationTime);
            freeDelivery = itemView.findViewById(R.id.freeDeliveryText);
        }

        public void bindProvider(ProviderModel provider) {
            mProvider = provider;
            name.setText(mProvider.getName());
            String providerStatus = mProvider.getStatus();
            // The raw status "Holiday" is shown as the localized holiday string on gray and "Open"
            // as the localized open string on green. Any other value is shown as is on gray.
            if (providerStatus.equals("Holiday")) {
                providerStatus = context.getString(R.string.holiday);
                status.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_gray));
            } else if (providerStatus.equals("Open")) {
                providerStatus = context.getString(R.string.open);
                status.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_green));
            } else {
                status.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_gray));            }
            if (imageLoader == null) {
                imageLoader = AppController.getInstance().getImageLoader();
            }
            // For example, id "12" gives ProjectSettings.url + "content/images/providers/12.jpg?".
            // The NetworkImageView loads it through the shared Volley ImageLoader.
            image.setImageUrl(ProjectSettings.
                    url + "content/images/providers/" + mProvider.getId() + ".jpg?", imageLoader);
            status.setText(providerStatus);
            // The score is printed with a trailing star, and the rating count is wrapped in
            // parentheses on the next line.
            type.setText(mProvider.getScore() + " ★");
            count.setText("(" + mProvider.getCount() + ")");
            providerId.setText(mProvider.getId());
            int preparationTimeMin = mProvider.getPrepareTimeMin();
            int preparationTimeMax = mProvider.getPrepareTimeMax();
            // Visibility is set in both branches because holders are recycled and would otherwise
            // keep the last row's state. Min 0 and max 0 hides the field. Min 20 and max 0, or 20
            // and 20, shows a single "20". Min 20 and max 30 shows "20-30".
            if (preparationTimeMin <= 0 && preparationTimeMax <= 0) {
                preparationTime.setVisibility(View.GONE);
            } else {
                preparationTime.setVisibility(View.VISIBLE);
                if (preparationTimeMin == preparationTimeMax || preparationTimeMax == 0)
                    preparationTime.setText(preparationTimeMin + " دقیقه");
                else preparationTime.setText(preparationTimeMin + "-" + preparationTimeMax + " دقیقه");
            }
            // Shown only for a positive percent. Zero or negative hides the view.
            int max_discount_percent = mProvider.getMaxDiscountPercent();
            if (max_discount_percent > 0) {
                discount.setVisibility(View.VISIBLE);
                discount.setText(" تا ٪" + max_discount_percent);
            } else
                discount.setVisibility(View.GONE);
            // Also set both ways so a recycled row does not keep a stale badge.
            if (mProvider.isDeliveryFree())
                freeDelivery.setVisibility(View.VISIBLE);
            else
                freeDelivery.setVisibility(View.GONE);

        }

        @Override
        public void onClick(View v) {
            // Reported to MenuActivity so it knows whether the photo file was written. It becomes
            // true only after the compress, flush and close all finish without an IOException.
            boolean storedPhoto = false;
            File photo = ProviderLab.get(context).getPhotoFile(mProvider);
            //store provider photo
            if (photo != null && image.getDrawable() != null) {
                // Runs only when ProviderLab gives a file and the image view already has a
                // drawable. The view's drawing cache bitmap is written as a JPEG at quality 90. On
                // IOException the error is logged and the provider still opens.
                try {
                    image.setDrawingCacheEnabled(true);
                    Bitmap bitmap = image.getDrawingCache();
                    FileOutputStream out = new FileOutputStream(photo);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                    out.close();
                    storedPhoto = true;
                    Log.d("PHOTO", "stored photo in storage");

                } catch (IOException e) {
                    Log.d("error", "failed to store photo" + e.getMessage());
                }
            }
            //open provider
            if (mProvider.getType() != null
                    && mProvider.getType().equalsIgnoreCase("SuperMarket")) {
                // Reached only when the type equals "SuperMarket", ignoring case. A null type
                // takes the else branch.
                Log.d("kalalemarket", "this supermarket provider clicked with id " + mProvider.getId());
                //launch group activity for supermarkets
                Intent intent = new Intent(context, groupActivity.class);
                // groupActivity receives just the provider id under the "provider_id" key; the
                // stored-photo flag is not passed here.
                intent.putExtra("provider_id", mProvider.getId());
                context.startActivity(intent);
            } else {
                // Every non-supermarket provider, including one with a null type, opens the menu
                // screen.
                Log.d("kalalemarket", "this fastfood provider clicked with id " + mProvider.getId());
                //launch activity to display menu
                Intent intent = MenuActivity
                        .newIntent(context, mProvider.getId(), storedPhoto);
                context.startActivity(intent);
            }
        }
    }
}
