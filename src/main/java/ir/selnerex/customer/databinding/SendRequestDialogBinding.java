/*
 * Wraps the send_request_dialog layout: a RelativeLayout root with a bottom line image, yes and no
 * buttons, a nested RelativeLayout and a text view. It has the same fields as
 * NotficationAccessDialogBinding minus notNowBtn, and looks up the same id constants, so these ids
 * resolve in both layouts. inflate passes the inflated root to bind, which resolves five ids and
 * throws at the first missing one.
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
 * A view binding class for the layout file send_request_dialog.xml.
 */
public final class SendRequestDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView bottomline;
    @NonNull
    public final AppCompatButton noBtn;
    @NonNull
    public final RelativeLayout orderDetailsLayout;
    @NonNull
    public final TextView orderNumberText;
    @NonNull
    public final AppCompatButton yesBtn;

    /**
     * Called only from bind, after all five children have been found.
     */
    private SendRequestDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView bottomline, @NonNull AppCompatButton noBtn,
            @NonNull RelativeLayout orderDetailsLayout, @NonNull TextView orderNumberText,
            @NonNull AppCompatButton yesBtn) {
        this.rootView = rootView;
        this.bottomline = bottomline;
        this.noBtn = noBtn;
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
    public static SendRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the dialog root is returned; with attachToParent
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.send_request_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run bottomline, no_btn, order_details_layout, order_number_text, yes_btn. There is
     * no not_now_btn lookup here, so a layout that also contains that view still binds.
     */
    @NonNull
    public static SendRequestDialogBinding bind(@NonNull View rootView) {
        int id;
        // A null result breaks out of this label with id still set to the failing lookup.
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

            // The cast requires a RelativeLayout root and throws ClassCastException for any other
            // type.
            return new SendRequestDialogBinding((RelativeLayout) rootView, bottomline, noBtn,
                    orderDetailsLayout, orderNumberText, yesBtn);
        }
        // Reached only through a break; for example, a missing order_number_text is reported after
        // the first three lookups have succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
