/*
 * Binds the order detail layout: its CoordinatorLayout root and the views beneath it that the
 * screen reads or changes, among them the toolbar, scroll area, status rows, price views, buttons,
 * a shimmer container and an included loading layout. Instances are made only through bind; the
 * two inflate overloads create the tree from fragment_order_detail and pass its root along. bind
 * resolves every required id under that root in a fixed order and moves the results into final
 * fields through the private constructor. The first id that cannot be found stops the sequence and
 * is reported by resource name in a NullPointerException. The object holds no state beyond these
 * references.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import ir.selnerex.customer.R;
import ir.selnerex.customer.Utility.RialTextView;

/**
 * Each public field is final and is assigned once in the constructor from a lookup that already
 * checked it against null, so code holding an instance can use any field without its own null
 * check.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete CoordinatorLayout type, which is
   * the view a caller attaches to a parent or hands back as a screen's content.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout addressLinear;

  @NonNull
  public final TextView addressTextview;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton arriveButton;

  @NonNull
  public final ImageView bottomline;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Filled from the id cardView, which keeps its camel case in the resource name, unlike most ids
   * here, which use underscores.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView commentStatusTextView;

  @NonNull
  public final TextView confirmCommentTextView;

  @NonNull
  public final ImageView confirmProviderImageView;

  @NonNull
  public final RecyclerView detailOrderRecyclerView;

  @NonNull
  public final LinearLayout foodInfoLinear;

  /**
   * itemName and the other RialTextView fields come from the project's own view class. bind reads
   * them with the same id lookup as the platform views, so the layout must use that class under
   * these ids.
   */
  @NonNull
  public final RialTextView itemName;

  @NonNull
  public final ImageView ivBack;

  /**
   * Unlike the other fields, this holds a nested binding object rather than a view. It is produced
   * by LoadingBinding.bind from the view found under the id loading, so the included layout's own
   * children are reached through it.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView numberOrderTextview;

  /**
   * The four numbered status rows map one to one to the ids order_status_1_linear_layout through
   * order_status_4_linear_layout. They are checked in that numeric order during bind.
   */
  @NonNull
  public final LinearLayout orderStatus1LinearLayout;

  @NonNull
  public final LinearLayout orderStatus2LinearLayout;

  @NonNull
  public final LinearLayout orderStatus3LinearLayout;

  @NonNull
  public final LinearLayout orderStatus4LinearLayout;

  @NonNull
  public final TextView orderStatusTextView;

  @NonNull
  public final TextView orderTimeTextView;

  @NonNull
  public final AppCompatButton payButton;

  @NonNull
  public final RialTextView paykPriceTextView;

  @NonNull
  public final TextView paymentCommentTextView;

  @NonNull
  public final ImageView paymentImageView;

  @NonNull
  public final AppCompatButton peygiriButton;

  @NonNull
  public final TextView preparingCommentTextView;

  @NonNull
  public final ImageView preparingProviderImageView;

  @NonNull
  public final LinearLayout progressOrderLinear;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView sendCommentTextView;

  @NonNull
  public final ImageView sendProviderImageView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewFood;

  @NonNull
  public final LinearLayout statusLinear;

  /**
   * Read from sum_price_textView, the one id in this layout that mixes an upper-case letter into
   * an underscore name; renaming either side breaks the lookup.
   */
  @NonNull
  public final RialTextView sumPriceTextView;

  @NonNull
  public final TextView timeConfirmTextView;

  @NonNull
  public final TextView timePaymentTextView;

  @NonNull
  public final TextView timePreparingTextView;

  @NonNull
  public final TextView timeSendTextView;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout totalPriceLinear;

  @NonNull
  public final RialTextView totalPriceTextview;

  /**
   * Private, so the only way to get an instance is through bind. That guarantees every argument
   * has passed its null check before it is stored, and the parameter order must match the argument
   * list in bind's return statement exactly.
   */
  private FragmentOrderDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addressLinear, @NonNull TextView addressTextview,
      @NonNull AppBarLayout appbar, @NonNull AppCompatButton arriveButton,
      @NonNull ImageView bottomline, @NonNull AppCompatButton cancelButton,
      @NonNull CardView cardView, @NonNull TextView commentStatusTextView,
      @NonNull TextView confirmCommentTextView, @NonNull ImageView confirmProviderImageView,
      @NonNull RecyclerView detailOrderRecyclerView, @NonNull LinearLayout foodInfoLinear,
      @NonNull RialTextView itemName, @NonNull ImageView ivBack, @NonNull LoadingBinding loading,
      @NonNull TextView numberOrderTextview, @NonNull LinearLayout orderStatus1LinearLayout,
      @NonNull LinearLayout orderStatus2LinearLayout, @NonNull LinearLayout orderStatus3LinearLayout,
      @NonNull LinearLayout orderStatus4LinearLayout, @NonNull TextView orderStatusTextView,
      @NonNull TextView orderTimeTextView, @NonNull AppCompatButton payButton,
      @NonNull RialTextView paykPriceTextView, @NonNull TextView paymentCommentTextView,
      @NonNull ImageView paymentImageView, @NonNull AppCompatButton peygiriButton,
      @NonNull TextView preparingCommentTextView, @NonNull ImageView preparingProviderImageView,
      @NonNull LinearLayout progressOrderLinear, @NonNull NestedScrollView scroll,
      @NonNull TextView sendCommentTextView, @NonNull ImageView sendProviderImageView,
      @NonNull ShimmerFrameLayout shimmerViewFood, @NonNull LinearLayout statusLinear,
      @NonNull RialTextView sumPriceTextView, @NonNull TextView timeConfirmTextView,
      @NonNull TextView timePaymentTextView, @NonNull TextView timePreparingTextView,
      @NonNull TextView timeSendTextView, @NonNull TextView timerTextView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull LinearLayout totalPriceLinear,
      @NonNull RialTextView totalPriceTextview) {
    this.rootView = rootView;
    this.addressLinear = addressLinear;
    this.addressTextview = addressTextview;
    this.appbar = appbar;
    this.arriveButton = arriveButton;
    this.bottomline = bottomline;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.commentStatusTextView = commentStatusTextView;
    this.confirmCommentTextView = confirmCommentTextView;
    this.confirmProviderImageView = confirmProviderImageView;
    this.detailOrderRecyclerView = detailOrderRecyclerView;
    this.foodInfoLinear = foodInfoLinear;
    this.itemName = itemName;
    this.ivBack = ivBack;
    this.loading = loading;
    this.numberOrderTextview = numberOrderTextview;
    this.orderStatus1LinearLayout = orderStatus1LinearLayout;
    this.orderStatus2LinearLayout = orderStatus2LinearLayout;
    this.orderStatus3LinearLayout = orderStatus3LinearLayout;
    this.orderStatus4LinearLayout = orderStatus4LinearLayout;
    this.orderStatusTextView = orderStatusTextView;
    this.orderTimeTextView = orderTimeTextView;
    this.payButton = payButton;
    this.paykPriceTextView = paykPriceTextView;
    this.paymentCommentTextView = paymentCommentTextView;
    this.paymentImageView = paymentImageView;
    this.peygiriButton = peygiriButton;
    this.preparingCommentTextView = preparingCommentTextView;
    this.preparingProviderImageView = preparingProviderImageView;
    this.progressOrderLinear = progressOrderLinear;
    this.scroll = scroll;
    this.sendCommentTextView = sendCommentTextView;
    this.sendProviderImageView = sendProviderImageView;
    this.shimmerViewFood = shimmerViewFood;
    this.statusLinear = statusLinear;
    this.sumPriceTextView = sumPriceTextView;
    this.timeConfirmTextView = timeConfirmTextView;
    this.timePaymentTextView = timePaymentTextView;
    this.timePreparingTextView = timePreparingTextView;
    this.timeSendTextView = timeSendTextView;
    this.timerTextView = timerTextView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.totalPriceLinear = totalPriceLinear;
    this.totalPriceTextview = totalPriceTextview;
  }

  /**
   * Returns the same root object that bind received, narrowed to CoordinatorLayout by the cast
   * done in bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root is inflated without parent-derived
   * layout parameters and the caller must place it somewhere itself.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a parent present, the inflater uses
   * it to build fitting layout parameters for the root.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when the caller asked to attach, because adding happens on
    // the next lines; the inflater therefore returns the layout's own root, which bind then
    // receives.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path that creates a binding, including inflation, ends in bind, so the id checks and
    // the missing-view error apply the same way whichever entry point is used.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all required ids, for example a root that was inflated
   * elsewhere. Each lookup searches beneath rootView, and the root itself must be a
   * CoordinatorLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. Because
    // id is overwritten just before each search, it always names the lookup that failed, and the
    // views found so far are simply discarded.
    missingId: {
      // The order of the lookups decides which id is reported when several are missing. If both
      // address_linear and toolbar were absent, this first check fails and the message names
      // address_linear.
      id = R.id.address_linear;
      // The generic lookup converts the result to the declared type, so a view under this id of
      // another class throws ClassCastException instead of breaking to the missing-id path.
      LinearLayout addressLinear = ViewBindings.findChildViewById(rootView, id);
      if (addressLinear == null) {
        break missingId;
      }

      id = R.id.address_textview;
      TextView addressTextview = ViewBindings.findChildViewById(rootView, id);
      if (addressTextview == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.arrive_button;
      AppCompatButton arriveButton = ViewBindings.findChildViewById(rootView, id);
      if (arriveButton == null) {
        break missingId;
      }

      id = R.id.bottomline;
      ImageView bottomline = ViewBindings.findChildViewById(rootView, id);
      if (bottomline == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.comment_status_text_view;
      TextView commentStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentStatusTextView == null) {
        break missingId;
      }

      id = R.id.confirm_comment_text_view;
      TextView confirmCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmCommentTextView == null) {
        break missingId;
      }

      id = R.id.confirm_provider_image_view;
      ImageView confirmProviderImageView = ViewBindings.findChildViewById(rootView, id);
      if (confirmProviderImageView == null) {
        break missingId;
      }

      id = R.id.detail_order_recycler_view;
      RecyclerView detailOrderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailOrderRecyclerView == null) {
        break missingId;
      }

      id = R.id.food_info_linear;
      LinearLayout foodInfoLinear = ViewBindings.findChildViewById(rootView, id);
      if (foodInfoLinear == null) {
        break missingId;
      }

      id = R.id.item_name;
      RialTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The included loading layout is found as a plain View because only its root is needed here;
      // its presence is checked before any binding is attempted.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // This nested binding is created only after the null check above. What happens if the
      // included layout lacks its own views is decided inside LoadingBinding.bind, not by this
      // block.
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      id = R.id.number_order_textview;
      TextView numberOrderTextview = ViewBindings.findChildViewById(rootView, id);
      if (numberOrderTextview == null) {
        break missingId;
      }

      // The four status rows are looked up one after another, so a missing row with a lower number
      // is reported ahead of a missing row with a higher number.
      id = R.id.order_status_1_linear_layout;
      LinearLayout orderStatus1LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus1LinearLayout == null) {
        break missingId;
      }

      id = R.id.order_status_2_linear_layout;
      LinearLayout orderStatus2LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus2LinearLayout == null) {
        break missingId;
      }

      id = R.id.order_status_3_linear_layout;
      LinearLayout orderStatus3LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus3LinearLayout == null) {
        break missingId;
      }

      id = R.id.order_status_4_linear_layout;
      LinearLayout orderStatus4LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus4LinearLayout == null) {
        break missingId;
      }

      id = R.id.order_status_text_view;
      TextView orderStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTextView == null) {
        break missingId;
      }

      id = R.id.order_time_text_view;
      TextView orderTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeTextView == null) {
        break missingId;
      }

      id = R.id.pay_button;
      AppCompatButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // payk_price_text_view resolves to a RialTextView like the other price ids; its result is
      // assigned without any conversion, so the declared type must match the layout.
      id = R.id.payk_price_text_view;
      RialTextView paykPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (paykPriceTextView == null) {
        break missingId;
      }

      id = R.id.payment_comment_text_view;
      TextView paymentCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCommentTextView == null) {
        break missingId;
      }

      id = R.id.payment_image_view;
      ImageView paymentImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentImageView == null) {
        break missingId;
      }

      id = R.id.peygiri_button;
      AppCompatButton peygiriButton = ViewBindings.findChildViewById(rootView, id);
      if (peygiriButton == null) {
        break missingId;
      }

      id = R.id.preparing_comment_text_view;
      TextView preparingCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (preparingCommentTextView == null) {
        break missingId;
      }

      id = R.id.preparing_provider_image_view;
      ImageView preparingProviderImageView = ViewBindings.findChildViewById(rootView, id);
      if (preparingProviderImageView == null) {
        break missingId;
      }

      id = R.id.progress_order_linear;
      LinearLayout progressOrderLinear = ViewBindings.findChildViewById(rootView, id);
      if (progressOrderLinear == null) {
        break missingId;
      }

      // The scroll container is required like any other view here; removing it from the layout
      // would make every bind call throw, not just leave this field empty.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.send_comment_text_view;
      TextView sendCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentTextView == null) {
        break missingId;
      }

      id = R.id.send_provider_image_view;
      ImageView sendProviderImageView = ViewBindings.findChildViewById(rootView, id);
      if (sendProviderImageView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_food;
      ShimmerFrameLayout shimmerViewFood = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewFood == null) {
        break missingId;
      }

      id = R.id.status_linear;
      LinearLayout statusLinear = ViewBindings.findChildViewById(rootView, id);
      if (statusLinear == null) {
        break missingId;
      }

      // The id keeps its mixed case, sum_price_textView, so this lookup must use exactly that
      // spelling.
      id = R.id.sum_price_textView;
      RialTextView sumPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (sumPriceTextView == null) {
        break missingId;
      }

      id = R.id.time_confirm_text_view;
      TextView timeConfirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeConfirmTextView == null) {
        break missingId;
      }

      id = R.id.time_payment_text_view;
      TextView timePaymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (timePaymentTextView == null) {
        break missingId;
      }

      id = R.id.time_preparing_text_view;
      TextView timePreparingTextView = ViewBindings.findChildViewById(rootView, id);
      if (timePreparingTextView == null) {
        break missingId;
      }

      id = R.id.time_send_text_view;
      TextView timeSendTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeSendTextView == null) {
        break missingId;
      }

      id = R.id.timer_text_view;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.total_price_linear;
      LinearLayout totalPriceLinear = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLinear == null) {
        break missingId;
      }

      // This is the last lookup, so passing its check means every earlier check also passed, and
      // control continues to the return below.
      id = R.id.total_price_textview;
      RialTextView totalPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTextview == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the root is cast here. A
      // layout whose root is not a CoordinatorLayout fails with ClassCastException only after all
      // child lookups have succeeded.
      return new FragmentOrderDetailBinding((CoordinatorLayout) rootView, addressLinear,
          addressTextview, appbar, arriveButton, bottomline, cancelButton, cardView,
          commentStatusTextView, confirmCommentTextView, confirmProviderImageView,
          detailOrderRecyclerView, foodInfoLinear, itemName, ivBack, loadingBinding,
          numberOrderTextview, orderStatus1LinearLayout, orderStatus2LinearLayout,
          orderStatus3LinearLayout, orderStatus4LinearLayout, orderStatusTextView,
          orderTimeTextView, payButton, paykPriceTextView, paymentCommentTextView,
          paymentImageView, peygiriButton, preparingCommentTextView, preparingProviderImageView,
          progressOrderLinear, scroll, sendCommentTextView, sendProviderImageView,
          shimmerViewFood, statusLinear, sumPriceTextView, timeConfirmTextView,
          timePaymentTextView, timePreparingTextView, timeSendTextView, timerTextView, toolbar,
          toolbarTitle, totalPriceLinear, totalPriceTextview);
    }
    // Runs only after a break. getResourceName turns the stored id into a name of the form
    // package:id/entry, so the message points to the exact view that must be added to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure, so a layout mismatch surfaces at bind time
    // rather than later as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
