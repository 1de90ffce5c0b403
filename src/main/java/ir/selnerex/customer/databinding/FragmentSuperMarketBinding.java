/*
 * Binds a fragment_super_market view tree whose root is a CoordinatorLayout and exposes three
 * required children: a RecyclerView, a shimmer placeholder and a SwipeRefreshLayout. Both inflate
 * overloads end in bind. bind looks up each child by ID under the root and builds the object only
 * when all three are found, so a binding never holds a null field.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ir.selnerex.customer.R;

/**
 * Holds the views with IDs from R.layout.fragment_super_market that SuperMarketFragment reads.
 */
public final class FragmentSuperMarketBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSuperMarkets;

  @NonNull
  public final ShimmerFrameLayout shimmerViewSupermarketList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutSuperMarkets;

  private FragmentSuperMarketBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerViewSuperMarkets,
      @NonNull ShimmerFrameLayout shimmerViewSupermarketList,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutSuperMarkets) {
    this.rootView = rootView;
    this.recyclerViewSuperMarkets = recyclerViewSuperMarkets;
    this.shimmerViewSupermarketList = shimmerViewSupermarketList;
    this.swipeRefreshLayoutSuperMarkets = swipeRefreshLayoutSuperMarkets;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's own root, which bind
    // then casts. Attaching by hand afterwards keeps that true when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_super_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperMarketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared throw. id always holds the ID
    // being looked up, so the message names the first missing view, checked in the order recycler,
    // shimmer, swipe layout.
    missingId: {
      id = R.id.recyclerViewSuperMarkets;
      RecyclerView recyclerViewSuperMarkets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSuperMarkets == null) {
        break missingId;
      }

      id = R.id.shimmer_view_supermarket_list;
      ShimmerFrameLayout shimmerViewSupermarketList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewSupermarketList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutSuperMarkets;
      SwipeRefreshLayout swipeRefreshLayoutSuperMarkets = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutSuperMarkets == null) {
        break missingId;
      }

      // The cast requires the root view to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSuperMarketBinding((CoordinatorLayout) rootView, recyclerViewSuperMarkets,
          shimmerViewSupermarketList, swipeRefreshLayoutSuperMarkets);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
