/*
 * Wraps one inflated item_product tree and keeps typed references to fifteen of its child views,
 * so callers read fields instead of repeating view lookups. inflate builds the tree and passes it
 * to bind; bind can also be called on a tree that already exists. bind resolves every id once and
 * hands the results to the private constructor, which only stores them. All fields are final, so a
 * binding stays tied to the one tree it was built from, and a new tree needs a new binding.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;

import ir.selnerex.customer.R;
import ir.selnerex.customer.Utility.AutoResizeTextView;
import ir.selnerex.customer.Utility.RialTextView;

public final class ItemProductBinding implements ViewBinding {
  /**
   * The root is private and is read through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton decreaseButton;

  @NonNull
  public final CardView foodImageCard;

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

  @NonNull
  public final NetworkImageView menuFoodImage;

  @NonNull
  public final AutoResizeTextView menuFoodNameText;

  @NonNull
  public final RialTextView menuFoodPriceText;

  @NonNull
  public final RelativeLayout percentLayout;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final TextView statusText;

  /**
   * The constructor is private so that every instance goes through bind, which has already checked
   * that each argument was found in the same tree and is not null.
   */
  private ItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull CardView cardView,
      @NonNull ImageButton decreaseButton, @NonNull CardView foodImageCard,
      @NonNull TextView foodOrderCount, @NonNull ImageButton increaseButton,
      @NonNull AutoResizeTextView menuFoodContentText, @NonNull TextView menuFoodDiscountText,
      @NonNull TextView menuFoodFakePriceText, @NonNull NetworkImageView menuFoodImage,
      @NonNull AutoResizeTextView menuFoodNameText, @NonNull RialTextView menuFoodPriceText,
      @NonNull RelativeLayout percentLayout, @NonNull RelativeLayout statusLayout,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cardView = cardView;
    this.decreaseButton = decreaseButton;
    this.foodImageCard = foodImageCard;
    this.foodOrderCount = foodOrderCount;
    this.increaseButton = increaseButton;
    this.menuFoodContentText = menuFoodContentText;
    this.menuFoodDiscountText = menuFoodDiscountText;
    this.menuFoodFakePriceText = menuFoodFakePriceText;
    this.menuFoodImage = menuFoodImage;
    this.menuFoodNameText = menuFoodNameText;
    this.menuFoodPriceText = menuFoodPriceText;
    this.percentLayout = percentLayout;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost view of the bound tree; every child field lies somewhere beneath it.
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed instead of attachToParent because, with attach set to false, LayoutInflater
    // returns the inflated root rather than parent, and bind needs the root; a non-null parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    // Attaching is done by hand here; parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id that failed; for
      // example, if buttons_layout is found but cardView is not, id equals R.id.cardView and the
      // message names that view. ViewBindings.findChildViewById searches beneath rootView, not
      // rootView itself.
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

      id = R.id.food_image_card;
      CardView foodImageCard = ViewBindings.findChildViewById(rootView, id);
      if (foodImageCard == null) {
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

      // This is reached only when all fifteen lookups succeed; the cast requires the root to be a
      // ConstraintLayout, and any other root type throws ClassCastException instead of the
      // missing-view error.
      return new ItemProductBinding((ConstraintLayout) rootView, buttonsLayout, cardView,
          decreaseButton, foodImageCard, foodOrderCount, increaseButton, menuFoodContentText,
          menuFoodDiscountText, menuFoodFakePriceText, menuFoodImage, menuFoodNameText,
          menuFoodPriceText, percentLayout, statusLayout, statusText);
    }
    // Runs only after a break; getResourceName turns the numeric id into its resource name, in the
    // form package:id/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding is ever built with a null field, so a layout that lacks a
    // required view fails at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
