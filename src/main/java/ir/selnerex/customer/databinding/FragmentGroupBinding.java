/*
 * Binds the group layout, whose root is a CoordinatorLayout, to typed fields covering its app bar,
 * toolbar, category list, shimmer placeholder, search button and text views. Either inflate
 * overload inflates the layout and passes the root to bind. bind checks each required child in
 * turn, and returns a binding only when all of them are present. The constructor is private, so
 * bind is the only way to create an instance.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import ir.selnerex.customer.R;

/**
 * Holds one reference per view and no other state. It adds no behaviour beyond the ViewBinding
 * contract.
 */
public final class FragmentGroupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView instagramIv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView minCostText;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final LinearLayout searchButton;

  @NonNull
  public final ShimmerFrameLayout shimmerCategoryProduct;

  @NonNull
  public final TextView slognText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleSupermarket;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Called only from bind once all twelve lookups have returned non-null views, so every public
   * field is set for the life of the instance.
   */
  private FragmentGroupBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CardView cardView, @NonNull TextView instagramIv, @NonNull ImageView ivBack,
      @NonNull TextView minCostText, @NonNull RecyclerView recyclerViewCategories,
      @NonNull LinearLayout searchButton, @NonNull ShimmerFrameLayout shimmerCategoryProduct,
      @NonNull TextView slognText, @NonNull TextView statusText, @NonNull TextView titleSupermarket,
      @NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardView = cardView;
    this.instagramIv = instagramIv;
    this.ivBack = ivBack;
    this.minCostText = minCostText;
    this.recyclerViewCategories = recyclerViewCategories;
    this.searchButton = searchButton;
    this.shimmerCategoryProduct = shimmerCategoryProduct;
    this.slognText = slognText;
    this.statusText = statusText;
    this.titleSupermarket = titleSupermarket;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so root is the new layout root rather
    // than parent, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_group, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block with id still set to the ID that failed, and
    // control reaches the throw below.
    missingId: {
      id = R.id.app_bar;
      // Returns null when no descendant of rootView has this ID; rootView itself is never matched.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.instagram_iv;
      TextView instagramIv = ViewBindings.findChildViewById(rootView, id);
      if (instagramIv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.min_cost_text;
      TextView minCostText = ViewBindings.findChildViewById(rootView, id);
      if (minCostText == null) {
        break missingId;
      }

      id = R.id.recyclerView_categories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      id = R.id.search_button;
      LinearLayout searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.shimmer_category_product;
      // The assignment casts to ShimmerFrameLayout, so a view found under this ID that has another
      // class throws ClassCastException instead of being treated as missing.
      ShimmerFrameLayout shimmerCategoryProduct = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryProduct == null) {
        break missingId;
      }

      id = R.id.slogn_text;
      TextView slognText = ViewBindings.findChildViewById(rootView, id);
      if (slognText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title_supermarket;
      TextView titleSupermarket = ViewBindings.findChildViewById(rootView, id);
      if (titleSupermarket == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast to CoordinatorLayout after every child is found. A differently typed root throws
      // ClassCastException at this point.
      return new FragmentGroupBinding((CoordinatorLayout) rootView, appBar, cardView, instagramIv,
          ivBack, minCostText, recyclerViewCategories, searchButton, shimmerCategoryProduct,
          slognText, statusText, titleSupermarket, toolbar);
    }
    // Reports the missing view by resource name, e.g. ir.selnerex.customer:id/toolbar, rather than
    // by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field, so callers never get an incomplete
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
