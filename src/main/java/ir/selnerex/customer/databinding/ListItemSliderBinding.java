/*
 * Binds a list_item_slider tree, whose root is a ConstraintLayout, to a CardView and the
 * NetworkImageView inside the layout. inflate builds the tree and passes it to bind, which finds
 * both children or throws, naming the first missing id.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;

import ir.selnerex.customer.R;

public final class ListItemSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardSlider;

  @NonNull
  public final NetworkImageView imageView;

  private ListItemSliderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardSlider,
      @NonNull NetworkImageView imageView) {
    this.rootView = rootView;
    this.cardSlider = cardSlider;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflated root, not parent, comes back for bind; attaching, if
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.list_item_slider, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSliderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // card_slider is checked before image_view, so if both are absent the message names
      // card_slider.
      id = R.id.card_slider;
      CardView cardSlider = ViewBindings.findChildViewById(rootView, id);
      if (cardSlider == null) {
        break missingId;
      }

      id = R.id.image_view;
      NetworkImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after both children have been found.
      return new ListItemSliderBinding((ConstraintLayout) rootView, cardSlider, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
