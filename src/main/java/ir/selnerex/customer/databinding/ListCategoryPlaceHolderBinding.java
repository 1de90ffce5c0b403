/*
 * Binds a list_category_place_holder tree, whose root is a ConstraintLayout, to three CardView
 * children. inflate creates the tree and passes it to bind, which checks the three ids in order
 * and either builds the binding or throws with the name of the first id not found.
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

public final class ListCategoryPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView animalImage;

  @NonNull
  public final CardView animalImage1;

  @NonNull
  public final CardView animalImage2;

  private ListCategoryPlaceHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView animalImage, @NonNull CardView animalImage1,
      @NonNull CardView animalImage2) {
    // The fields are final and set only here, so the three cards always belong to the same tree as
    // rootView.
    this.rootView = rootView;
    this.animalImage = animalImage;
    this.animalImage1 = animalImage1;
    this.animalImage2 = animalImage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCategoryPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCategoryPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes LayoutInflater return the new root rather than parent,
    // which is what bind must receive; a non-null parent is still used for the root's layout
    // params.
    View root = inflater.inflate(R.layout.list_category_place_holder, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCategoryPlaceHolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // Lookups run in the order animal_image, animal_image1, animal_image2; if only the last is
      // absent, id ends as R.id.animal_image2 and that name appears in the message.
      id = R.id.animal_image;
      CardView animalImage = ViewBindings.findChildViewById(rootView, id);
      if (animalImage == null) {
        break missingId;
      }

      id = R.id.animal_image1;
      CardView animalImage1 = ViewBindings.findChildViewById(rootView, id);
      if (animalImage1 == null) {
        break missingId;
      }

      id = R.id.animal_image2;
      CardView animalImage2 = ViewBindings.findChildViewById(rootView, id);
      if (animalImage2 == null) {
        break missingId;
      }

      // bind checks only that the ids are present and that the root type is right, so any tree
      // with a ConstraintLayout root holding these three ids is accepted.
      return new ListCategoryPlaceHolderBinding((ConstraintLayout) rootView, animalImage,
          animalImage1, animalImage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
