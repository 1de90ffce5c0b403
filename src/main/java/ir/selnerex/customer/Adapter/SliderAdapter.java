/*
 * Feeds slider images to an AdapterView, loading each SliderItem's imageUrl through the shared
 * Volley ImageLoader. A tap on an image is routed by the item's linkType. "StoreId" opens
 * MenuActivity and "SuperId" opens groupActivity, both with the link as the id. "Instagram",
 * "Telegram" and "Web" open the link in a viewer app. Any other type shows a toast. Items with a
 * null type or a blank link do nothing when tapped.
 */
package ir.selnerex.customer.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import ir.selnerex.customer.App.AppController;
import ir.selnerex.customer.MenuActivity;
import ir.selnerex.customer.Models.SliderItem;
import ir.selnerex.customer.R;
import ir.selnerex.customer.groupActivity;

import java.util.List;

public class SliderAdapter extends BaseAdapter {
    private final List<SliderItem> sliderItems;
    private final LayoutInflater inflater;
    private final ImageLoader imageLoader;

    public SliderAdapter(Context context, List<SliderItem> sliderItems) {
        this.sliderItems = sliderItems;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fetched once in the constructor from the AppController singleton and reused for every
        // slide.
        this.imageLoader = AppController.getInstance().getImageLoader();
    }

    @Override
    public int getCount() {
        return sliderItems.size();
    }

    @Override
    public Object getItem(int position) {
        return sliderItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they are stable only while the list does not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycles convertView when given one. The image URL and click listener are reset below on
        // every call, so reused views show the right item.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_slider, parent, false);
        }

        NetworkImageView imageView = convertView.findViewById(R.id.image_view);
        SliderItem item = sliderItems.get(position);

        // بارگذاری تصویر از URL
        imageView.setImageUrl(item.imageUrl, imageLoader);

        // تنظیم کلیک‌لیسنر با بررسی link و linkType
        imageView.setOnClickListener(v -> {
            String linkType = item.linkType;
            String linkUrl = item.link;

            // Guards the switch below, which would throw on a null string, and skips items with an
            // empty or whitespace-only link.
            if (linkType == null || linkUrl == null || linkUrl.trim().isEmpty()) {
                return;
            }

            // Matching is case-sensitive, so for example "web" falls to the default toast.
            switch (linkType) {
                case "StoreId":
                    // فعالیت فست‌فود
                    openMenuActivity(v.getContext(), linkUrl);
                    break;
                case "SuperId":
                    // فعالیت فروشگاه
                    openSuperActivity(v.getContext(), linkUrl);
                    break;
                case "Instagram":
                case "Telegram":
                case "Web":
                    // باز کردن لینک در مرورگر
                    openLinkInBrowser(v.getContext(), linkUrl);
                    break;
                default:
                    Toast.makeText(v.getContext(), "نوع لینک ناشناخته است", Toast.LENGTH_SHORT).show();
                    break;
            }
        });

        return convertView;
    }

    private void openLinkInBrowser(Context context, String url) {
        try {
            // Any failure, such as no installed app handling the URI, is caught and shown as a
            // toast instead of crashing.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "باز کردن لینک ناموفق بود", Toast.LENGTH_SHORT).show();
        }
    }

    private void openMenuActivity(Context context, String id) {
        try {
            // Passes false for the stored-photo flag because no photo is saved on this path.
            Intent intent = MenuActivity.newIntent(context, id, false);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "باز کردن فروشگاه ناموفق بود", Toast.LENGTH_SHORT).show();
        }
    }

    private void openSuperActivity(Context context, String id) {
        try {
            // The link string is passed unchanged as the id for groupActivity.
            Intent intent = groupActivity.newIntent(context,id);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "باز کردن فروشگاه ناموفق بود", Toast.LENGTH_SHORT).show();
        }
    }
}
