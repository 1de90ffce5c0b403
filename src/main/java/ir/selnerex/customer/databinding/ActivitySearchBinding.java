/*
 * Binds the activity_search view tree to typed fields: bind looks up six required ids in a fixed
 * order and builds the binding only when all of them exist, and inflate creates the tree from the
 * layout before delegating to bind. A missing id ends bind with an exception carrying that id's
 * resource name, so a layout edit that drops or renames one of these views fails as soon as bind
 * runs.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.selnerex.customer.R;

/**
 * Holds the views with IDs from R.layout.activity_search that SearchActivity reads.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View cardViewBack;

  @NonNull
  public final TextView orderButton;

  @NonNull
  public final RecyclerView searchRecyclerView;

  /**
   * The AppCompat SearchView; a view with this id of the framework android.widget.SearchView class
   * would fail the cast in bind.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View shimmerProductSearch;

  @NonNull
  public final View showBasketFoods;

  private ActivitySearchBinding(@NonNull View rootView, @NonNull View cardViewBack,
      @NonNull TextView orderButton, @NonNull RecyclerView searchRecyclerView,
      @NonNull SearchView searchView, @NonNull View shimmerProductSearch,
      @NonNull View showBasketFoods) {
    this.rootView = rootView;
    this.cardViewBack = cardViewBack;
    this.orderButton = orderButton;
    this.searchRecyclerView = searchRecyclerView;
    this.searchView = searchView;
    this.shimmerProductSearch = shimmerProductSearch;
    this.showBasketFoods = showBasketFoods;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cardView_back;
      View cardViewBack = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBack == null) {
        break missingId;
      }

      id = R.id.order_button;
      TextView orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.search_recyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      // Found under searchView; a view with this id of another class throws ClassCastException at
      // this assignment.
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shimmer_product_search;
      View shimmerProductSearch = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProductSearch == null) {
        break missingId;
      }

      id = R.id.show_basket_foods;
      View showBasketFoods = ViewBindings.findChildViewById(rootView, id);
      if (showBasketFoods == null) {
        break missingId;
      }

      // Only reached when all six lookups returned a view.
      return new ActivitySearchBinding(rootView, cardViewBack, orderButton, searchRecyclerView,
          searchView, shimmerProductSearch, showBasketFoods);
    }
    // Example: with cardView_back and order_button found but search_recyclerView missing, id is
    // R.id.search_recyclerView and the message ends in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
