/*
 * Binds the shimmer_place_holder_order_detail layout, which has a LinearLayout root and three
 * required CardView children. inflate builds the view tree and passes its root to bind. bind finds
 * each child by ID and wraps all four views in a holder whose fields never change. Callers can
 * inflate a new tree or bind an existing one. In both cases a missing child ends in a
 * NullPointerException naming that resource, so the layout and this class must use the same IDs.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.selnerex.customer.R;

public final class ShimmerPlaceHolderOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView animalName;

  @NonNull
  public final CardView animalName1;

  @NonNull
  public final CardView animalName2;

  private ShimmerPlaceHolderOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CardView animalName, @NonNull CardView animalName1, @NonNull CardView animalName2) {
    this.rootView = rootView;
    this.animalName = animalName;
    this.animalName1 = animalName1;
    this.animalName2 = animalName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceHolderOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPlaceHolderOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so parent only supplies layout params and
    // attaching happens explicitly below. When attachToParent is true, parent must be non-null
    // despite its annotation, because addView is called on it.
    View root = inflater.inflate(R.layout.shimmer_place_holder_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPlaceHolderOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each lookup break out on the first missing child. id keeps the last
    // ID tried, so the message after the block names exactly that view. For example, if
    // animal_name1 is absent, the message names animal_name1 and animal_name2 is never searched.
    missingId: {
      id = R.id.animal_name;
      CardView animalName = ViewBindings.findChildViewById(rootView, id);
      if (animalName == null) {
        break missingId;
      }

      id = R.id.animal_name1;
      CardView animalName1 = ViewBindings.findChildViewById(rootView, id);
      if (animalName1 == null) {
        break missingId;
      }

      id = R.id.animal_name2;
      CardView animalName2 = ViewBindings.findChildViewById(rootView, id);
      if (animalName2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ShimmerPlaceHolderOrderDetailBinding((LinearLayout) rootView, animalName,
          animalName1, animalName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
