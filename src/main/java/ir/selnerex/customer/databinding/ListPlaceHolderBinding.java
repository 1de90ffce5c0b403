/*
 * Binds a list_place_holder tree, whose root is a ConstraintLayout, to four CardView children.
 * inflate creates the tree and calls bind, which checks the four ids in order and throws, naming
 * the first id not found. The same animal_ ids are looked up by other bindings too; each search
 * covers only the tree it is given, so they do not interfere.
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

public final class ListPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView animalImage;

  @NonNull
  public final CardView animalName;

  @NonNull
  public final CardView animalType;

  @NonNull
  public final CardView animalType1;

  private ListPlaceHolderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView animalImage,
      @NonNull CardView animalName, @NonNull CardView animalType, @NonNull CardView animalType1) {
    // The four cards are fixed at construction and always come from the same tree as rootView.
    this.rootView = rootView;
    this.animalImage = animalImage;
    this.animalName = animalName;
    this.animalType = animalType;
    this.animalType1 = animalType1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the call returns the inflated root, which bind needs; parent, when
    // non-null, still supplies its layout params.
    View root = inflater.inflate(R.layout.list_place_holder, parent, false);
    // parent must be non-null if attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPlaceHolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // The order is animal_image, animal_name, animal_type, animal_type1; for example, a tree
      // lacking only animal_type1 passes three checks and the message names animal_type1.
      id = R.id.animal_image;
      CardView animalImage = ViewBindings.findChildViewById(rootView, id);
      if (animalImage == null) {
        break missingId;
      }

      id = R.id.animal_name;
      CardView animalName = ViewBindings.findChildViewById(rootView, id);
      if (animalName == null) {
        break missingId;
      }

      id = R.id.animal_type;
      CardView animalType = ViewBindings.findChildViewById(rootView, id);
      if (animalType == null) {
        break missingId;
      }

      id = R.id.animal_type1;
      CardView animalType1 = ViewBindings.findChildViewById(rootView, id);
      if (animalType1 == null) {
        break missingId;
      }

      // bind checks only that the ids are present and that the root type is right, so any tree
      // with a ConstraintLayout root holding these four ids is accepted.
      return new ListPlaceHolderBinding((ConstraintLayout) rootView, animalImage, animalName,
          animalType, animalType1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
