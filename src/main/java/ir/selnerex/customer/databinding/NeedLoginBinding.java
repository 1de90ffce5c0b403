/*
 * Wraps the need_login layout and exposes its guideline, icon image, login button and text view as
 * typed fields on a ConstraintLayout root. inflate inflates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind resolves the four ids in order and builds the instance
 * only when it finds all of them; otherwise it throws an exception naming the first missing id.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.selnerex.customer.R;

/**
 * A view binding class for the layout file need_login.xml.
 */
public final class NeedLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView iconIv;
    @NonNull
    public final AppCompatButton loginButton;
    @NonNull
    public final TextView textView2;

    /**
     * Reached only from bind, once all four children have been found.
     */
    private NeedLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
            @NonNull ImageView iconIv, @NonNull AppCompatButton loginButton,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.iconIv = iconIv;
        this.loginButton = loginButton;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NeedLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NeedLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that its own root comes back; when attachToParent
        // is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.need_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order guideline, icon_iv, login_button, textView2. The first null breaks
     * out of the labeled block with id still set to that resource, and the code after the block
     * throws NullPointerException with its name. For example, if login_button is absent, the first
     * two lookups succeed and the message names login_button.
     */
    @NonNull
    public static NeedLoginBinding bind(@NonNull View rootView) {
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

            id = R.id.login_button;
            AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException here, even after all children have been found.
            return new NeedLoginBinding((ConstraintLayout) rootView, guideline, iconIv, loginButton,
                    textView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
