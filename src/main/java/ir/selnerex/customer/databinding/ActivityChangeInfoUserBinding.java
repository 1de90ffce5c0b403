/*
 * Gives typed access to the views of the layout R.layout.activity_change_info_user, following the
 * same flow as the address binding. inflate builds the tree and hands it to bind. bind looks up
 * each required id in order, and the private constructor stores the results in final fields. A
 * missing id ends in a NullPointerException that names it. A root that is not a ConstraintLayout
 * ends in a ClassCastException, thrown only once every lookup has passed.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import ir.selnerex.customer.R;

/**
 * Meets ViewBinding through getRoot, which returns the stored ConstraintLayout.
 */
public final class ActivityChangeInfoUserBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * A TextInputLayout held separately from nameEdit. Each is looked up by its own id, so the
     * binding never checks that one contains the other.
     */
    @NonNull
    public final TextInputLayout editNameLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final EditText lastNameEdit;

    @NonNull
    public final TextView lastNameLabel;

    @NonNull
    public final TextInputLayout lastNameLayout;

    /**
     * The binding of the included loading layout rather than a view, created from the view at
     * R.id.loading.
     */
    @NonNull
    public final LoadingBinding loading;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final EditText phoneNumberText;

    @NonNull
    public final AppCompatButton saveButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this. lastNameEdit, nameEdit and phoneNumberText are all EditText, so a
     * reordered argument would compile and bind the wrong field.
     */
    private ActivityChangeInfoUserBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppBarLayout appBar,
                                          @NonNull TextInputLayout editNameLayout,
                                          @NonNull ImageView ivBack,
                                          @NonNull EditText lastNameEdit,
                                          @NonNull TextView lastNameLabel,
                                          @NonNull TextInputLayout lastNameLayout,
                                          @NonNull LoadingBinding loading,
                                          @NonNull EditText nameEdit,
                                          @NonNull EditText phoneNumberText,
                                          @NonNull AppCompatButton saveButton,
                                          @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.editNameLayout = editNameLayout;
        this.ivBack = ivBack;
        this.lastNameEdit = lastNameEdit;
        this.lastNameLabel = lastNameLabel;
        this.lastNameLayout = lastNameLayout;
        this.loading = loading;
        this.nameEdit = nameEdit;
        this.phoneNumberText = phoneNumberText;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeInfoUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, since addView is then
     * called on it.
     */
    @NonNull
    public static ActivityChangeInfoUserBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so bind gets the layout's own root. Attaching, when
        // asked for, follows through addView.
        View root = inflater.inflate(R.layout.activity_change_info_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on an already built tree. The root must be a ConstraintLayout for the cast at the end
     * to succeed.
     */
    @NonNull
    public static ActivityChangeInfoUserBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the failure message can name the missing view.
        int id;
        // Any null lookup breaks out of this block with id still naming that lookup, so the first
        // missing view in order is the one reported.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.edit_name_layout;
            TextInputLayout editNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (editNameLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.last_name_edit;
            EditText lastNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (lastNameEdit == null) {
                break missingId;
            }

            id = R.id.last_name_label;
            TextView lastNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLabel == null) {
                break missingId;
            }

            id = R.id.last_name_layout;
            TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLayout == null) {
                break missingId;
            }

            // Fetched as a plain View and only checked for presence before being wrapped.
            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // Exceptions from LoadingBinding.bind are not caught and reach the caller directly.
            LoadingBinding binding_loading = LoadingBinding.bind(loading);

            id = R.id.name_edit;
            EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.phoneNumber_text;
            EditText phoneNumberText = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberText == null) {
                break missingId;
            }

            id = R.id.save_button;
            AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Argument order matches the constructor's parameter list, with binding_loading in the
            // loading slot.
            return new ActivityChangeInfoUserBinding((ConstraintLayout) rootView, appBar, editNameLayout,
                    ivBack, lastNameEdit, lastNameLabel, lastNameLayout, binding_loading, nameEdit,
                    phoneNumberText, saveButton, toolbar);
        }
        // Reached only after a break, so id is the lookup that failed. getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
