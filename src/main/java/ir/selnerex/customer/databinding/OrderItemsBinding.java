/*
 * Wraps the order_items layout: a LinearLayout row with date, status, review and provider-name
 * text views, a provider image of type NetworkImageView and a price view of type RialTextView.
 * inflate feeds the inflated root to bind. bind looks up six child ids and stores the root itself
 * in orderItem, so orderItem and getRoot return the same object. A missing child or a root of
 * another type makes bind throw instead of returning.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;

import ir.selnerex.customer.R;
import ir.selnerex.customer.Utility.AutoResizeTextView;
import ir.selnerex.customer.Utility.RialTextView;

/**
 * A view binding class for the layout file order_items.xml.
 */
public final class OrderItemsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dateOrderText;
    /**
     * Refers to the same LinearLayout as rootView, so anything set on one applies to the other.
     */
    @NonNull
    public final LinearLayout orderItem;
    @NonNull
    public final NetworkImageView providerImage;
    @NonNull
    public final AutoResizeTextView providerNameText;
    @NonNull
    public final TextView reviewOrderText;
    @NonNull
    public final TextView statusOrderText;
    @NonNull
    public final RialTextView totalPriceText;

    private OrderItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView dateOrderText,
            @NonNull LinearLayout orderItem, @NonNull NetworkImageView providerImage,
            @NonNull AutoResizeTextView providerNameText, @NonNull TextView reviewOrderText,
            @NonNull TextView statusOrderText, @NonNull RialTextView totalPriceText) {
        this.rootView = rootView;
        this.dateOrderText = dateOrderText;
        this.orderItem = orderItem;
        this.providerImage = providerImage;
        this.providerNameText = providerNameText;
        this.reviewOrderText = reviewOrderText;
        this.statusOrderText = statusOrderText;
        this.totalPriceText = totalPriceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the row root is returned; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.order_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast that fills orderItem runs after date_order_text is found, so a root of the wrong
     * type shows up as ClassCastException at that step, before the remaining lookups run.
     */
    @NonNull
    public static OrderItemsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The orderItem step after this lookup does not change id, since it is not a lookup
            // and cannot fail with null.
            id = R.id.date_order_text;
            TextView dateOrderText = ViewBindings.findChildViewById(rootView, id);
            if (dateOrderText == null) {
                break missingId;
            }

            // The root layout itself is the order item.
            LinearLayout orderItem = (LinearLayout) rootView;

            // From here on, the id named in any error message is one of the five remaining child
            // views.
            id = R.id.provider_image;
            NetworkImageView providerImage = ViewBindings.findChildViewById(rootView, id);
            if (providerImage == null) {
                break missingId;
            }

            id = R.id.provider_name_text;
            AutoResizeTextView providerNameText = ViewBindings.findChildViewById(rootView, id);
            if (providerNameText == null) {
                break missingId;
            }

            id = R.id.review_order_text;
            TextView reviewOrderText = ViewBindings.findChildViewById(rootView, id);
            if (reviewOrderText == null) {
                break missingId;
            }

            id = R.id.status_order_text;
            TextView statusOrderText = ViewBindings.findChildViewById(rootView, id);
            if (statusOrderText == null) {
                break missingId;
            }

            // Must resolve to a RialTextView; a view of another type with this id fails the
            // assignment with ClassCastException.
            id = R.id.total_price_text;
            RialTextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceText == null) {
                break missingId;
            }

            return new OrderItemsBinding((LinearLayout) rootView, dateOrderText, orderItem,
                    providerImage, providerNameText, reviewOrderText, statusOrderText,
                    totalPriceText);
        }
        // Reached only through a break, with id holding the failed lookup; for example, a missing
        // review_order_text produces a message with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
