/*
 * Wraps the fragment_basket_bottom_sheet layout: a LinearLayout root with a dragHandle image
 * button above a RecyclerView for the basket. The inflate overloads create the views and call
 * bind. bind looks up both children and returns the holder, or throws when either one is absent.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.selnerex.customer.R;

public final class FragmentBasketBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton dragHandle;

  /**
   * This class sets no layout manager or adapter, so the caller must supply them before the list
   * can show items.
   */
  @NonNull
  public final RecyclerView recyclerViewBasket;

  private FragmentBasketBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton dragHandle, @NonNull RecyclerView recyclerViewBasket) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.recyclerViewBasket = recyclerViewBasket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasketBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_basket_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasketBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out and reports its id.
    int id;
    missingId: {
      // Checked first, so if both children are missing the error names dragHandle.
      id = R.id.dragHandle;
      ImageButton dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.recyclerViewBasket;
      RecyclerView recyclerViewBasket = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBasket == null) {
        break missingId;
      }

      // The cast makes getRoot return a LinearLayout; a layout whose root is another class throws
      // ClassCastException here.
      return new FragmentBasketBottomSheetBinding((LinearLayout) rootView, dragHandle,
          recyclerViewBasket);
    }
    // The message names the missing view by resource name, for example
    // "ir.selnerex.customer:id/dragHandle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
