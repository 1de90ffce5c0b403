/*
 * Binds the slider_place_holder layout: a ConstraintLayout root with one required CardView child,
 * animal_image. inflate builds the tree detached, attaches it to parent only when asked, and hands
 * the root to bind. bind does the single lookup and wraps both views.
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

import ir.selnerex.customer.R;

public final class SliderPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView animalImage;

  private SliderPlaceHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView animalImage) {
    this.rootView = rootView;
    this.animalImage = animalImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets the parent's layout params, while attaching waits for the
    // check below. With attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.slider_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderPlaceHolderBinding bind(@NonNull View rootView) {
    int id;
    // With one child, the labeled block has a single way out. Breaking out leads to the exception
    // below, which names animal_image, and the ConstraintLayout cast happens only when the child
    // was found.
    missingId: {
      id = R.id.animal_image;
      CardView animalImage = ViewBindings.findChildViewById(rootView, id);
      if (animalImage == null) {
        break missingId;
      }

      return new SliderPlaceHolderBinding((ConstraintLayout) rootView, animalImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
