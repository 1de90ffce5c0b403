/*
 * Wraps the no_order_yet layout and gives typed access to a guideline, an icon image and a text
 * view under a ConstraintLayout root. Instances come from bind, called either directly or through
 * inflate, and one exists only when all three children were found.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.selnerex.customer.R;

/**
 * A view binding class for the layout file no_order_yet.xml.
 */
public final class NoOrderYetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView iconIv;
    @NonNull
    public final TextView textView2;

    /**
     * Called only by bind, with references that have already been checked for null.
     */
    private NoOrderYetBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
            @NonNull ImageView iconIv, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.iconIv = iconIv;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoOrderYetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoOrderYetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot set to false returns the layout root itself; the optional
        // addView then attaches it by hand.
        View root = inflater.inflate(R.layout.no_order_yet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks guideline, icon_iv and textView2 in that order. A null result jumps past the return,
     * so if textView2 is absent, the message names textView2 after the first two lookups have
     * succeeded.
     */
    @NonNull
    public static NoOrderYetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.icon_iv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root and throws ClassCastException for any other
            // type.
            return new NoOrderYetBinding((ConstraintLayout) rootView, guideline, iconIv, textView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
