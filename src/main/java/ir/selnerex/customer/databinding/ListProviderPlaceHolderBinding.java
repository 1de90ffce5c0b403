/*
 * Binds a list_provider_place_holder tree, whose root is a ConstraintLayout, to three CardView
 * children. inflate creates the tree and passes it to bind, which looks up each id in turn and
 * either builds the binding or throws, naming the first id it could not find.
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

public final class ListProviderPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView animalImage;

  @NonNull
  public final CardView animalName;

  @NonNull
  public final CardView animalType;

  private ListProviderPlaceHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView animalImage, @NonNull CardView animalName, @NonNull CardView animalType) {
    // The fields are assigned once here and point into the same tree as rootView.
    this.rootView = rootView;
    this.animalImage = animalImage;
    this.animalName = animalName;
    this.animalType = animalType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProviderPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProviderPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root rather than parent, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.list_provider_place_holder, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProviderPlaceHolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // These ids match the first three that ListPlaceHolderBinding looks up, and bind checks
      // nothing else besides the root type, so any tree with a ConstraintLayout root holding these
      // three ids is accepted.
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

      // The cast to ConstraintLayout runs only after the three lookups succeed; any other root
      // type throws ClassCastException.
      return new ListProviderPlaceHolderBinding((ConstraintLayout) rootView, animalImage,
          animalName, animalType);
    }
    // id still holds the value set before the failed lookup, so the message names the exact view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
