/*
 * Wraps the notfication_access_dialog layout: a RelativeLayout root with a bottom line image, yes,
 * no and not-now buttons, a nested RelativeLayout and a text view, all exposed as final typed
 * fields. Both inflate overloads end in bind, which resolves the six child ids before building the
 * holder. A missing child aborts construction with an exception naming its id, so no partly filled
 * instance can exist.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.selnerex.customer.R;

/**
 * A view binding class for the layout file notfication_access_dialog.xml.
 */
public final class NotficationAccessDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView bottomline;
    @NonNull
    public final AppCompatButton noBtn;
    @NonNull
    public final AppCompatButton notNowBtn;
    @NonNull
    public final RelativeLayout orderDetailsLayout;
    @NonNull
    public final TextView orderNumberText;
    @NonNull
    public final AppCompatButton yesBtn;

    /**
     * Called only from bind, after all six lookups have returned non-null views.
     */
    private NotficationAccessDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView bottomline, @NonNull AppCompatButton noBtn,
            @NonNull AppCompatButton notNowBtn, @NonNull RelativeLayout orderDetailsLayout,
            @NonNull TextView orderNumberText, @NonNull AppCompatButton yesBtn) {
        this.rootView = rootView;
        this.bottomline = bottomline;
        this.noBtn = noBtn;
        this.notNowBtn = notNowBtn;
        this.orderDetailsLayout = orderDetailsLayout;
        this.orderNumberText = orderNumberText;
        this.yesBtn = yesBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotficationAccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null. The view is inflated without
     * attaching, so the dialog root, and not parent, reaches bind.
     */
    @NonNull
    public static NotficationAccessDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notfication_access_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs six lookups in a fixed order: bottomline, no_btn, not_now_btn,
     * order_details_layout, order_number_text, yes_btn. The first null stops the rest.
     */
    @NonNull
    public static NotficationAccessDialogBinding bind(@NonNull View rootView) {
        int id;
        // The block ends in a return, so the code after it runs only through a break, and id then
        // still holds the lookup that failed.
        missingId: {
            id = R.id.bottomline;
            ImageView bottomline = ViewBindings.findChildViewById(rootView, id);
            if (bottomline == null) {
                break missingId;
            }

            id = R.id.no_btn;
            AppCompatButton noBtn = ViewBindings.findChildViewById(rootView, id);
            if (noBtn == null) {
                break missingId;
            }

            id = R.id.not_now_btn;
            AppCompatButton notNowBtn = ViewBindings.findChildViewById(rootView, id);
            if (notNowBtn == null) {
                break missingId;
            }

            id = R.id.order_details_layout;
            RelativeLayout orderDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderDetailsLayout == null) {
                break missingId;
            }

            id = R.id.order_number_text;
            TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
            if (orderNumberText == null) {
                break missingId;
            }

            id = R.id.yes_btn;
            AppCompatButton yesBtn = ViewBindings.findChildViewById(rootView, id);
            if (yesBtn == null) {
                break missingId;
            }

            return new NotficationAccessDialogBinding((RelativeLayout) rootView, bottomline, noBtn,
                    notNowBtn, orderDetailsLayout, orderNumberText, yesBtn);
        }
        // The resource name becomes part of the NullPointerException message; for example, a
        // missing yes_btn is reported only after the other five lookups have succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
