/*
 * Wraps the receipt_item layout: a LinearLayout row with three RialTextView fields for count, name
 * and price. bind resolves those ids in order and builds the instance, throwing with the name of
 * the first missing id. inflate inflates the layout, may attach it to a parent, and passes the
 * root to bind.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.selnerex.customer.R;
import ir.selnerex.customer.Utility.RialTextView;

/**
 * A view binding class for the layout file receipt_item.xml.
 */
public final class ReceiptItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RialTextView itemCount;
    @NonNull
    public final RialTextView itemName;
    @NonNull
    public final RialTextView itemPrice;

    /**
     * Reached only from bind, so each field holds a view that was found.
     */
    private ReceiptItemBinding(@NonNull LinearLayout rootView, @NonNull RialTextView itemCount,
            @NonNull RialTextView itemName, @NonNull RialTextView itemPrice) {
        this.rootView = rootView;
        this.itemCount = itemCount;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiptItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiptItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the row root is returned; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.receipt_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All three children must be RialTextView. The generic result of findChildViewById is cast on
     * assignment, so a view of another type that has one of these ids throws ClassCastException
     * instead of being bound.
     */
    @NonNull
    public static ReceiptItemBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this label with id left at that lookup; for example, a
        // missing item_price is reported after item_count and item_name have been found.
        missingId: {
            id = R.id.item_count;
            RialTextView itemCount = ViewBindings.findChildViewById(rootView, id);
            if (itemCount == null) {
                break missingId;
            }

            id = R.id.item_name;
            RialTextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.item_price;
            RialTextView itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new ReceiptItemBinding((LinearLayout) rootView, itemCount, itemName, itemPrice);
        }
        // Builds the error text from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
