/*
 * Binds a list_item_provider tree, whose root is a ConstraintLayout, to eleven typed child views:
 * text fields, a LinearLayout, a CardView and a NetworkImageView. inflate builds the tree and
 * calls bind, which finds each child once and passes them all to the private constructor. A
 * missing view stops bind at the first gap and raises an exception naming that id. The fields are
 * final, so one binding serves one tree only.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;

import ir.selnerex.customer.R;

public final class ListItemProviderBinding implements ViewBinding {
  /**
   * The private root is exposed through getRoot; all eleven fields lie beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView crdViewImage;

  @NonNull
  public final TextView freeDeliveryText;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final LinearLayout lnrLytMeal;

  @NonNull
  public final TextView providerCountRating;

  @NonNull
  public final TextView providerDiscountText;

  @NonNull
  public final NetworkImageView providerImage;

  @NonNull
  public final TextView providerNameText;

  @NonNull
  public final TextView providerPreparationTime;

  @NonNull
  public final TextView providerStatusText;

  @NonNull
  public final TextView providerTypeText;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field is ever null.
   */
  private ListItemProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView crdViewImage, @NonNull TextView freeDeliveryText,
      @NonNull TextView itemId, @NonNull LinearLayout lnrLytMeal,
      @NonNull TextView providerCountRating, @NonNull TextView providerDiscountText,
      @NonNull NetworkImageView providerImage, @NonNull TextView providerNameText,
      @NonNull TextView providerPreparationTime, @NonNull TextView providerStatusText,
      @NonNull TextView providerTypeText) {
    this.rootView = rootView;
    this.crdViewImage = crdViewImage;
    this.freeDeliveryText = freeDeliveryText;
    this.itemId = itemId;
    this.lnrLytMeal = lnrLytMeal;
    this.providerCountRating = providerCountRating;
    this.providerDiscountText = providerDiscountText;
    this.providerImage = providerImage;
    this.providerNameText = providerNameText;
    this.providerPreparationTime = providerPreparationTime;
    this.providerStatusText = providerStatusText;
    this.providerTypeText = providerTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that LayoutInflater returns the inflated root rather than parent; the
    // manual addView below attaches it instead.
    View root = inflater.inflate(R.layout.list_item_provider, parent, false);
    // parent must be non-null here, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProviderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // The ids are looked up exactly as written in the layout, some in snake_case and some in
      // camelCase, so renaming an id there means changing the matching R.id reference here.
      id = R.id.crd_view_image;
      CardView crdViewImage = ViewBindings.findChildViewById(rootView, id);
      if (crdViewImage == null) {
        break missingId;
      }

      id = R.id.freeDeliveryText;
      TextView freeDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (freeDeliveryText == null) {
        break missingId;
      }

      id = R.id.item_id;
      // This view is bound as a TextView, so the view with this id must be a TextView or a
      // subclass of it.
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.lnrLytMeal;
      LinearLayout lnrLytMeal = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytMeal == null) {
        break missingId;
      }

      id = R.id.provider_count_rating;
      TextView providerCountRating = ViewBindings.findChildViewById(rootView, id);
      if (providerCountRating == null) {
        break missingId;
      }

      id = R.id.providerDiscountText;
      TextView providerDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (providerDiscountText == null) {
        break missingId;
      }

      id = R.id.providerImage;
      // The result is assigned to a NetworkImageView, so the view with this id must be of that
      // type.
      NetworkImageView providerImage = ViewBindings.findChildViewById(rootView, id);
      if (providerImage == null) {
        break missingId;
      }

      id = R.id.providerNameText;
      TextView providerNameText = ViewBindings.findChildViewById(rootView, id);
      if (providerNameText == null) {
        break missingId;
      }

      id = R.id.providerPreparationTime;
      TextView providerPreparationTime = ViewBindings.findChildViewById(rootView, id);
      if (providerPreparationTime == null) {
        break missingId;
      }

      id = R.id.providerStatusText;
      TextView providerStatusText = ViewBindings.findChildViewById(rootView, id);
      if (providerStatusText == null) {
        break missingId;
      }

      // This lookup is last; if only this view is missing, ten lookups have already succeeded and
      // id holds R.id.providerTypeText when the block is left.
      id = R.id.providerTypeText;
      TextView providerTypeText = ViewBindings.findChildViewById(rootView, id);
      if (providerTypeText == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ListItemProviderBinding((ConstraintLayout) rootView, crdViewImage, freeDeliveryText,
          itemId, lnrLytMeal, providerCountRating, providerDiscountText, providerImage,
          providerNameText, providerPreparationTime, providerStatusText, providerTypeText);
    }
    // getResourceName turns the id left by the failed lookup into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
