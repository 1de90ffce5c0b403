/*
 * Turns the activity_menu view tree into one object whose public fields point straight at its
 * required views. inflate builds the tree and passes its root to bind. bind looks the ids up one
 * at a time, stops at the first one that is absent and throws with that id's resource name, and
 * otherwise calls the private constructor, which it alone calls. The tree root stays reachable
 * through getRoot.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ir.selnerex.customer.R;

/**
 * Holds the views with IDs from R.layout.activity_menu that MenuActivity reads.
 */
public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Declared only as View, as are instagramIv, ivBack, shimmerViewFoodItem and showBasketFoods, so
   * any subclass method on them needs a cast.
   */
  @NonNull
  public final View animToolbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressBar deliveryProgressBar;

  @NonNull
  public final TextView deliveryProgressText;

  @NonNull
  public final ImageView flBackground;

  @NonNull
  public final View instagramIv;

  @NonNull
  public final View ivBack;

  @NonNull
  public final TextView minCostText;

  @NonNull
  public final TextView orderButton;

  @NonNull
  public final TextView providerName;

  @NonNull
  public final TextView providerNameWorkaround;

  @NonNull
  public final TextView sendCostText;

  @NonNull
  public final View shimmerViewFoodItem;

  @NonNull
  public final View showBasketFoods;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that only bind creates instances; it copies the references as given and checks
   * nothing, so bind must pass its arguments in this parameter order.
   */
  private ActivityMenuBinding(@NonNull View rootView, @NonNull View animToolbar,
      @NonNull AppBarLayout appBar, @NonNull ProgressBar deliveryProgressBar,
      @NonNull TextView deliveryProgressText, @NonNull ImageView flBackground,
      @NonNull View instagramIv, @NonNull View ivBack, @NonNull TextView minCostText,
      @NonNull TextView orderButton, @NonNull TextView providerName,
      @NonNull TextView providerNameWorkaround, @NonNull TextView sendCostText,
      @NonNull View shimmerViewFoodItem, @NonNull View showBasketFoods,
      @NonNull TextView statusText, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.animToolbar = animToolbar;
    this.appBar = appBar;
    this.deliveryProgressBar = deliveryProgressBar;
    this.deliveryProgressText = deliveryProgressText;
    this.flBackground = flBackground;
    this.instagramIv = instagramIv;
    this.ivBack = ivBack;
    this.minCostText = minCostText;
    this.orderButton = orderButton;
    this.providerName = providerName;
    this.providerNameWorkaround = providerNameWorkaround;
    this.sendCostText = sendCostText;
    this.shimmerViewFoodItem = shimmerViewFoodItem;
    this.showBasketFoods = showBasketFoods;
    this.statusText = statusText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The same view bind received, which a caller can pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout
    // root's own layout_ attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; passing parent still lets it build layout params for
    // root, and attachToParent true is honoured by addView below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to the single throw below, with id still
    // set to the id that failed.
    missingId: {
      id = R.id.anim_toolbar;
      // Lookups run top to bottom and stop at the first null, so when several views are missing
      // only the first in this order is reported.
      View animToolbar = ViewBindings.findChildViewById(rootView, id);
      if (animToolbar == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.delivery_progress_bar;
      // findChildViewById returns a generic type, so the cast happens at this assignment: a view
      // with this id that is not a ProgressBar throws ClassCastException instead of taking the
      // missing-id path.
      ProgressBar deliveryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryProgressBar == null) {
        break missingId;
      }

      id = R.id.delivery_progress_text;
      TextView deliveryProgressText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryProgressText == null) {
        break missingId;
      }

      id = R.id.fl_background;
      ImageView flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.instagram_iv;
      View instagramIv = ViewBindings.findChildViewById(rootView, id);
      if (instagramIv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.min_cost_text;
      TextView minCostText = ViewBindings.findChildViewById(rootView, id);
      if (minCostText == null) {
        break missingId;
      }

      id = R.id.order_button;
      TextView orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.provider_name;
      TextView providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      // provider_name and provider_name_workaround are separate ids; finding one does not satisfy
      // the other.
      id = R.id.provider_name_workaround;
      TextView providerNameWorkaround = ViewBindings.findChildViewById(rootView, id);
      if (providerNameWorkaround == null) {
        break missingId;
      }

      id = R.id.send_cost_text;
      TextView sendCostText = ViewBindings.findChildViewById(rootView, id);
      if (sendCostText == null) {
        break missingId;
      }

      id = R.id.shimmer_view_food_item;
      View shimmerViewFoodItem = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewFoodItem == null) {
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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The last check; reaching the return below means all seventeen ids were found.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several are TextViews, so
      // swapping two of them would still compile but bind each field to the wrong view.
      return new ActivityMenuBinding(rootView, animToolbar, appBar, deliveryProgressBar,
          deliveryProgressText, flBackground, instagramIv, ivBack, minCostText, orderButton,
          providerName, providerNameWorkaround, sendCostText, shimmerViewFoodItem, showBasketFoods,
          statusText, tabLayout, viewPager);
    }
    // Example: if anim_toolbar and app_bar are found but delivery_progress_bar is not, id is
    // R.id.delivery_progress_bar here and the message ends with its full resource name of the form
    // package:id/delivery_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
