/*
 * Binds the views of activity_login once, so the screen reads them as typed fields. Both inflate
 * overloads end in bind, which checks six required IDs in a fixed order. It wraps the loading
 * layout in a LoadingBinding and throws a NullPointerException naming the first ID it does not
 * find.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ir.selnerex.customer.R;

/**
 * Holds the views with IDs from R.layout.activity_login that LoginActivity reads.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final View loginButton;

  @NonNull
  public final View loginForm;

  @NonNull
  public final EditText phoneNumberText;

  /**
   * Typed as the Material TextInputLayout, so the view under that ID must be one, or the cast
   * fails at runtime.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  private ActivityLoginBinding(@NonNull View rootView, @NonNull TextView errorTextView,
      @NonNull LoadingBinding loading, @NonNull View loginButton, @NonNull View loginForm,
      @NonNull EditText phoneNumberText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.loading = loading;
    this.loginButton = loginButton;
    this.loginForm = loginForm;
    this.phoneNumberText = phoneNumberText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root: a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id left on the missing ID.
    missingId: {
      id = R.id.error_textView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Bound as soon as it is found, so the returned binding holds a LoadingBinding rather than
      // the raw view.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.login_button;
      View loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_form;
      View loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.phoneNumber_text;
      EditText phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups have found their views.
      return new ActivityLoginBinding(rootView, errorTextView, binding_loading, loginButton,
          loginForm, phoneNumberText, textInputLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so a layout without
    // phoneNumber_text fails with that ID's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
