/*
 * Holds typed references into the dialog_rating layout: a submit button, a review text field, a
 * rating bar, and two labels for an order date and a provider name, all under a LinearLayout root.
 * The inflate overloads create the view tree and pass its root to bind. bind locates the five
 * children in order and builds the holder, or throws naming the first child it cannot find.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.selnerex.customer.R;

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etReview;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvProviderName;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private DialogRatingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etReview, @NonNull RatingBar ratingBar, @NonNull TextView tvOrderDate,
      @NonNull TextView tvProviderName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etReview = etReview;
    this.ratingBar = ratingBar;
    this.tvOrderDate = tvOrderDate;
    this.tvProviderName = tvProviderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for the root, while
    // attachToRoot stays false so the separate addView call is the only place the view is
    // attached. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_review;
      EditText etReview = ViewBindings.findChildViewById(rootView, id);
      if (etReview == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_provider_name;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the field type, so a layout with a different
      // root class fails here with ClassCastException.
      return new DialogRatingBinding((LinearLayout) rootView, btnSubmit, etReview, ratingBar,
          tvOrderDate, tvProviderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
