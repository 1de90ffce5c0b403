/*
 * Wraps one inflated delegate_menu_item row: a LinearLayout root holding an image, name and
 * content texts, price texts, order-count controls with increase and decrease buttons, a progress
 * bar, and status and percent layouts. inflate reads the layout and passes the root to bind, which
 * finds sixteen children by id in a fixed order and stores them with the root in final public
 * fields. A caller reads or updates these fields instead of calling findViewById again; the holder
 * keeps no other state.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;

import ir.selnerex.customer.R;
import ir.selnerex.customer.Utility.AutoResizeTextView;
import ir.selnerex.customer.Utility.RialTextView;

public final class DelegateMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton decreaseButton;

  /**
   * Refers to the same view as rootView, because bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout delegateFoodItem;

  @NonNull
  public final TextView foodId;

  @NonNull
  public final TextView foodOrderCount;

  @NonNull
  public final ImageButton increaseButton;

  @NonNull
  public final AutoResizeTextView menuFoodContentText;

  @NonNull
  public final TextView menuFoodDiscountText;

  @NonNull
  public final TextView menuFoodFakePriceText;

  /**
   * A Volley NetworkImageView, which can fetch its picture from a URL given to setImageUrl
   * together with an ImageLoader.
   */
  @NonNull
  public final NetworkImageView menuFoodImage;

  @NonNull
  public final AutoResizeTextView menuFoodNameText;

  @NonNull
  public final RialTextView menuFoodPriceText;

  @NonNull
  public final RelativeLayout percentLayout;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final TextView statusText;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found. The root is passed twice, once as rootView and once as delegateFoodItem.
   */
  private DelegateMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull CardView cardView,
      @NonNull ImageButton decreaseButton, @NonNull LinearLayout delegateFoodItem,
      @NonNull TextView foodId, @NonNull TextView foodOrderCount, @NonNull ImageButton increaseButton,
      @NonNull AutoResizeTextView menuFoodContentText, @NonNull TextView menuFoodDiscountText,
      @NonNull TextView menuFoodFakePriceText, @NonNull NetworkImageView menuFoodImage,
      @NonNull AutoResizeTextView menuFoodNameText, @NonNull RialTextView menuFoodPriceText,
      @NonNull RelativeLayout percentLayout, @NonNull ProgressBar progress1,
      @NonNull RelativeLayout statusLayout, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cardView = cardView;
    this.decreaseButton = decreaseButton;
    this.delegateFoodItem = delegateFoodItem;
    this.foodId = foodId;
    this.foodOrderCount = foodOrderCount;
    this.increaseButton = increaseButton;
    this.menuFoodContentText = menuFoodContentText;
    this.menuFoodDiscountText = menuFoodDiscountText;
    this.menuFoodFakePriceText = menuFoodFakePriceText;
    this.menuFoodImage = menuFoodImage;
    this.menuFoodNameText = menuFoodNameText;
    this.menuFoodPriceText = menuFoodPriceText;
    this.percentLayout = percentLayout;
    this.progress1 = progress1;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent from which to build
    // layout parameters, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and when attachToParent is set the view is added below
    // instead, so inflation and attachment are two separate steps.
    View root = inflater.inflate(R.layout.delegate_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMenuItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out and reports its id.
    int id;
    // Each lookup stores its id first, so when a check fails, id still holds that view's id and
    // the message after the block names the first missing view in this order. For example, a
    // layout lacking both food_id and status_text reports food_id.
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.decrease_button;
      ImageButton decreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseButton == null) {
        break missingId;
      }

      // The root itself needs no lookup, and id is left unchanged because this step cannot fail.
      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout delegateFoodItem = (LinearLayout) rootView;

      id = R.id.food_id;
      TextView foodId = ViewBindings.findChildViewById(rootView, id);
      if (foodId == null) {
        break missingId;
      }

      id = R.id.food_order_count;
      TextView foodOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (foodOrderCount == null) {
        break missingId;
      }

      id = R.id.increase_button;
      ImageButton increaseButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseButton == null) {
        break missingId;
      }

      id = R.id.menu_food_content_text;
      AutoResizeTextView menuFoodContentText = ViewBindings.findChildViewById(rootView, id);
      if (menuFoodContentText == null) {
        break missingId;
      }

      id = R.id.menu_food_discount_text;
      TextView menuFoodDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (menuFoodDiscountText == null) {
        break missingId;
      }

      id = R.id.menu_food_fake_price_text;
      TextView menuFoodFakePriceText = ViewBindings.findChildViewById(rootView, id);
      if (menuFoodFakePriceText == null) {
        break missingId;
      }

      id = R.id.menu_food_image;
      NetworkImageView menuFoodImage = ViewBindings.findChildViewById(rootView, id);
      if (menuFoodImage == null) {
        break missingId;
      }

      id = R.id.menu_food_name_text;
      AutoResizeTextView menuFoodNameText = ViewBindings.findChildViewById(rootView, id);
      if (menuFoodNameText == null) {
        break missingId;
      }

      id = R.id.menu_food_price_text;
      RialTextView menuFoodPriceText = ViewBindings.findChildViewById(rootView, id);
      if (menuFoodPriceText == null) {
        break missingId;
      }

      id = R.id.percent_layout;
      RelativeLayout percentLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentLayout == null) {
        break missingId;
      }

      id = R.id.progress1;
      ProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.status_layout;
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The argument order must match the
      // constructor's parameter order, since several neighbours share a type such as TextView or
      // ImageButton and a swap would still compile.
      return new DelegateMenuItemBinding((LinearLayout) rootView, buttonsLayout, cardView,
          decreaseButton, delegateFoodItem, foodId, foodOrderCount, increaseButton,
          menuFoodContentText, menuFoodDiscountText, menuFoodFakePriceText, menuFoodImage,
          menuFoodNameText, menuFoodPriceText, percentLayout, progress1, statusLayout, statusText);
    }
    // getResourceName turns the numeric id into a "package:type/name" string, for example
    // "ir.selnerex.customer:id/status_text".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than by returning null, so
    // callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
