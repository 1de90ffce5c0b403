/*
 * Maps the activity_product view tree onto typed fields in one pass: inflate builds the tree and
 * hands the root to bind, and bind resolves the eleven required ids in a fixed order before
 * calling the private constructor. If any id has no view, no binding is made, and bind throws with
 * the resource name of the first id that failed.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.selnerex.customer.R;

/**
 * Holds the views with IDs from R.layout.activity_product that ProductActivity reads.
 */
public final class ActivityProductBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View cardViewBack;

  @NonNull
  public final ProgressBar deliveryProgressBar;

  @NonNull
  public final TextView deliveryProgressText;

  @NonNull
  public final TextView orderButton;

  /**
   * The search field is a plain View, not a SearchView, so callers can use only View methods on it
   * without a cast.
   */
  @NonNull
  public final View search;

  @NonNull
  public final View shimmerProduct;

  @NonNull
  public final View showBasketFoods;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView storeName;

  /**
   * tabs and viewPager are only stored side by side; nothing in this class links them, so any
   * connection between them must be set up by the caller.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores references only; bind null-checks every view before calling it.
   */
  private ActivityProductBinding(@NonNull View rootView, @NonNull View cardViewBack,
      @NonNull ProgressBar deliveryProgressBar, @NonNull TextView deliveryProgressText,
      @NonNull TextView orderButton, @NonNull View search, @NonNull View shimmerProduct,
      @NonNull View showBasketFoods, @NonNull TextView statusText, @NonNull TextView storeName,
      @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cardViewBack = cardViewBack;
    this.deliveryProgressBar = deliveryProgressBar;
    this.deliveryProgressText = deliveryProgressText;
    this.orderButton = orderButton;
    this.search = search;
    this.shimmerProduct = shimmerProduct;
    this.showBasketFoods = showBasketFoods;
    this.statusText = statusText;
    this.storeName = storeName;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; when it is true, root is added by addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, control skips the return and reaches the throw, with id naming the view that
    // was null.
    missingId: {
      id = R.id.cardView_back;
      View cardViewBack = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBack == null) {
        break missingId;
      }

      id = R.id.delivery_progress_bar;
      // The target type comes from this declaration; a view with this id of another class fails
      // with ClassCastException here, not with the missing-id message.
      ProgressBar deliveryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryProgressBar == null) {
        break missingId;
      }

      id = R.id.delivery_progress_text;
      TextView deliveryProgressText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryProgressText == null) {
        break missingId;
      }

      id = R.id.order_button;
      TextView orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.search;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.shimmer_product;
      View shimmerProduct = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProduct == null) {
        break missingId;
      }

      id = R.id.show_basket_foods;
      View showBasketFoods = ViewBindings.findChildViewById(rootView, id);
      if (showBasketFoods == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Eleven views plus the root, in constructor order; the compiler cannot tell the TextViews
      // among them apart, so only their position keeps each one on its own field.
      return new ActivityProductBinding(rootView, cardViewBack, deliveryProgressBar,
          deliveryProgressText, orderButton, search, shimmerProduct, showBasketFoods, statusText,
          storeName, tabs, viewPager);
    }
    // Example: with every id up to order_button found but search absent, id equals R.id.search and
    // the message ends in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
