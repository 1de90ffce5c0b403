/*
 * Binds the views of activity_code once, so the screen reads them as typed fields. inflate builds
 * the layout and passes its root to bind. bind looks up each required ID in a fixed order, wraps
 * the included loading layout in its own LoadingBinding, and throws on the first ID it cannot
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

import ir.selnerex.customer.R;

/**
 * Holds the views with IDs from R.layout.activity_code that CodeActivity reads.
 */
public final class ActivityCodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View codeAcceptButton;

  @NonNull
  public final EditText codeText;

  @NonNull
  public final View ivBack;

  /**
   * Not a plain view: a LoadingBinding that wraps the view found under R.id.loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final View loginForm;

  @NonNull
  public final TextView newCodeBtn;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final TextView timeText;

  private ActivityCodeBinding(@NonNull View rootView, @NonNull View codeAcceptButton,
      @NonNull EditText codeText, @NonNull View ivBack, @NonNull LoadingBinding loading,
      @NonNull View loginForm, @NonNull TextView newCodeBtn, @NonNull TextView phoneNumberTv,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.codeAcceptButton = codeAcceptButton;
    this.codeText = codeText;
    this.ivBack = ivBack;
    this.loading = loading;
    this.loginForm = loginForm;
    this.newCodeBtn = newCodeBtn;
    this.phoneNumberTv = phoneNumberTv;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root, with no parent to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterwards; passing true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception below, with id still
    // holding the ID that was missing.
    missingId: {
      id = R.id.code_accept_button;
      View codeAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (codeAcceptButton == null) {
        break missingId;
      }

      id = R.id.code_text;
      EditText codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading layout is bound right after it is found, before the remaining lookups run.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.login_form;
      View loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.new_code_btn;
      TextView newCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (newCodeBtn == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded.
      return new ActivityCodeBinding(rootView, codeAcceptButton, codeText, ivBack, binding_loading,
          loginForm, newCodeBtn, phoneNumberTv, timeText);
    }
    // Names the first missing view by its full resource name: with code_text absent, the message
    // ends in that ID's name, and no later ID is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
