/*
 * Connects the activity_register view tree to typed fields, including a nested LoadingBinding for
 * the included loading layout. inflate builds the tree and passes its root to bind. bind finds
 * each id in order, wraps the loading view in its own binding at once, and then calls the private
 * constructor. The first id with no view ends the search with an exception naming it.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.selnerex.customer.R;

/**
 * Holds the views with IDs from R.layout.activity_register that RegisterActivity reads.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View ivBack;

  @NonNull
  public final EditText lastNameText;

  /**
   * Holds the nested binding object, not the loading view that was found.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final View loginBtn;

  @NonNull
  public final View loginForm;

  /**
   * nameText, lastNameText and phoneNumberText are EditTexts, so callers can read their current
   * input straight from these fields.
   */
  @NonNull
  public final EditText nameText;

  @NonNull
  public final EditText phoneNumberText;

  @NonNull
  public final View registerButton;

  private ActivityRegisterBinding(@NonNull View rootView, @NonNull View ivBack,
      @NonNull EditText lastNameText, @NonNull LoadingBinding loading, @NonNull View loginBtn,
      @NonNull View loginForm, @NonNull EditText nameText, @NonNull EditText phoneNumberText,
      @NonNull View registerButton) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lastNameText = lastNameText;
    this.loading = loading;
    this.loginBtn = loginBtn;
    this.loginForm = loginForm;
    this.nameText = nameText;
    this.phoneNumberText = phoneNumberText;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params are made
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to this method; addView below runs only when asked and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_back;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lastName_text;
      EditText lastNameText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameText == null) {
        break missingId;
      }

      // The included layout's root carries this id, so it is found like any other view.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Built before login_btn is looked up, so any exception from the nested bind escapes before
      // the remaining ids are checked.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.login_btn;
      View loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_form;
      View loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.name_text;
      EditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneNumber_text;
      EditText phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.register_button;
      View registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // Passes binding_loading, not the raw loading view, into the loading field.
      return new ActivityRegisterBinding(rootView, ivBack, lastNameText, binding_loading, loginBtn,
          loginForm, nameText, phoneNumberText, registerButton);
    }
    // Example: if iv_back is found but lastName_text is missing, id is R.id.lastName_text and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
