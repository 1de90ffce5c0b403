/*
 * Holds typed references to every view the layout R.layout.activity_address must contain, so
 * callers use fields instead of repeated id lookups. Both inflate methods build the view tree and
 * then call bind; bind can also take a tree that already exists. bind looks up each required id in
 * a fixed order and passes the results to the private constructor. An instance keeps no state
 * beyond these final references. bind throws instead of returning when any required view is
 * absent.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ir.selnerex.customer.R;
import ir.selnerex.customer.Utility.AutoResizeTextView;

/**
 * Meets the ViewBinding contract through getRoot. Every view field is final and is set once by the
 * constructor.
 */
public final class ActivityAddressBinding implements ViewBinding {

    /**
     * The top of the inflated tree. It is private and reached only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The public fields are named after their layout ids in camel case. For example, the id
     * address_name1 becomes addressName1 and order_details_Innerlayout becomes
     * orderDetailsInnerlayout.
     */
    @NonNull
    public final EditText addressName1;

    @NonNull
    public final TextView afterTv;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ImageView bottomline;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final EditText commentEd;

    @NonNull
    public final TextView commentTextView;

    @NonNull
    public final TextView hesabTv;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout linLayoutAddress;

    @NonNull
    public final LinearLayout linLayoutPayMethod;

    @NonNull
    public final LinearLayout linLayoutSendMethod;

    @NonNull
    public final LinearLayout linLayoutTimeSendMethod;

    @NonNull
    public final LinearLayout linear121;

    @NonNull
    public final LinearLayout linearComment;

    @NonNull
    public final LinearLayout linearTypeOrder;

    /**
     * Not a view but the binding of the included loading layout. bind builds it from the view
     * found under R.id.loading, so that layout's children are reached through this object's own
     * fields.
     */
    @NonNull
    public final LoadingBinding loading;

    /**
     * Declared with the app's own AutoResizeTextView type. The layout must use that class at this
     * id, or the implicit cast in bind throws a ClassCastException.
     */
    @NonNull
    public final AutoResizeTextView noSupportCash;

    @NonNull
    public final LinearLayout orderDetailsInnerlayout;

    @NonNull
    public final RelativeLayout orderDetailsLayout;

    @NonNull
    public final RelativeLayout orderDetailsLayoutPlace;

    @NonNull
    public final LinearLayout paykDeliveryType;

    /**
     * Each radio button is bound as its own field next to the RadioGroup fields. Callers can check
     * a button directly or read a group's checked id. Which button belongs to which group comes
     * only from the layout, not from this class.
     */
    @NonNull
    public final RadioButton radioAfter;

    @NonNull
    public final RadioButton radioChash;

    @NonNull
    public final RadioButton radioFast;

    @NonNull
    public final RadioButton radioOnline;

    @NonNull
    public final RadioButton radioPayk1;

    @NonNull
    public final RadioGroup radioPayment;

    @NonNull
    public final RadioGroup radioSendTime;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final AppCompatButton sendRequestButton;

    @NonNull
    public final Spinner spTime;

    @NonNull
    public final TextView sumCostText;

    @NonNull
    public final TextView support;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final ImageView topline;

    @NonNull
    public final TextView txt;

    /**
     * Also an AutoResizeTextView, with the same type rule as noSupportCash.
     */
    @NonNull
    public final AutoResizeTextView txtArea;

    @NonNull
    public final TextView typeDeliveryTextView;

    @NonNull
    public final TextView typePayTextView;

    @NonNull
    public final TextView typeTimeTextView;

    /**
     * Private, so instances come only from bind, which supplies every argument already checked for
     * null. The parameter order must match the argument list in bind. Many neighbours share a
     * type, such as afterTv and commentTextView, so a swap would still compile and silently bind
     * the wrong view.
     */
    private ActivityAddressBinding(@NonNull CoordinatorLayout rootView,
                                   @NonNull EditText addressName1, @NonNull TextView afterTv,
                                   @NonNull AppBarLayout appbar, @NonNull ImageView bottomline,
                                   @NonNull CardView cardView, @NonNull EditText commentEd,
                                   @NonNull TextView commentTextView, @NonNull TextView hesabTv,
                                   @NonNull ImageView ivBack, @NonNull LinearLayout linLayoutAddress,
                                   @NonNull LinearLayout linLayoutPayMethod,
                                   @NonNull LinearLayout linLayoutSendMethod,
                                   @NonNull LinearLayout linLayoutTimeSendMethod,
                                   @NonNull LinearLayout linear121,
                                   @NonNull LinearLayout linearComment,
                                   @NonNull LinearLayout linearTypeOrder,
                                   @NonNull LoadingBinding loading,
                                   @NonNull AutoResizeTextView noSupportCash,
                                   @NonNull LinearLayout orderDetailsInnerlayout,
                                   @NonNull RelativeLayout orderDetailsLayout,
                                   @NonNull RelativeLayout orderDetailsLayoutPlace,
                                   @NonNull LinearLayout paykDeliveryType,
                                   @NonNull RadioButton radioAfter, @NonNull RadioButton radioChash,
                                   @NonNull RadioButton radioFast, @NonNull RadioButton radioOnline,
                                   @NonNull RadioButton radioPayk1, @NonNull RadioGroup radioPayment,
                                   @NonNull RadioGroup radioSendTime, @NonNull NestedScrollView scroll,
                                   @NonNull AppCompatButton sendRequestButton, @NonNull Spinner spTime,
                                   @NonNull TextView sumCostText, @NonNull TextView support,
                                   @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
                                   @NonNull TextView toolbarTitle, @NonNull ImageView topline,
                                   @NonNull TextView txt, @NonNull AutoResizeTextView txtArea,
                                   @NonNull TextView typeDeliveryTextView,
                                   @NonNull TextView typePayTextView,
                                   @NonNull TextView typeTimeTextView) {
        // Plain assignments with no checks of their own. The non-null promise of the annotations
        // rests entirely on the checks in bind.
        this.rootView = rootView;
        this.addressName1 = addressName1;
        this.afterTv = afterTv;
        this.appbar = appbar;
        this.bottomline = bottomline;
        this.cardView = cardView;
        this.commentEd = commentEd;
        this.commentTextView = commentTextView;
        this.hesabTv = hesabTv;
        this.ivBack = ivBack;
        this.linLayoutAddress = linLayoutAddress;
        this.linLayoutPayMethod = linLayoutPayMethod;
        this.linLayoutSendMethod = linLayoutSendMethod;
        this.linLayoutTimeSendMethod = linLayoutTimeSendMethod;
        this.linear121 = linear121;
        this.linearComment = linearComment;
        this.linearTypeOrder = linearTypeOrder;
        this.loading = loading;
        this.noSupportCash = noSupportCash;
        this.orderDetailsInnerlayout = orderDetailsInnerlayout;
        this.orderDetailsLayout = orderDetailsLayout;
        this.orderDetailsLayoutPlace = orderDetailsLayoutPlace;
        this.paykDeliveryType = paykDeliveryType;
        this.radioAfter = radioAfter;
        this.radioChash = radioChash;
        this.radioFast = radioFast;
        this.radioOnline = radioOnline;
        this.radioPayk1 = radioPayk1;
        this.radioPayment = radioPayment;
        this.radioSendTime = radioSendTime;
        this.scroll = scroll;
        this.sendRequestButton = sendRequestButton;
        this.spTime = spTime;
        this.sumCostText = sumCostText;
        this.support = support;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.topline = topline;
        this.txt = txt;
        this.txtArea = txtArea;
        this.typeDeliveryTextView = typeDeliveryTextView;
        this.typePayTextView = typePayTextView;
        this.typeTimeTextView = typeTimeTextView;
    }

    /**
     * The covariant return type narrows ViewBinding's View to CoordinatorLayout, so callers get
     * the concrete layout without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // The same object bind received, not a copy.
        return rootView;
    }

    /**
     * Same as calling inflate(inflater, null, false). The tree is created with no parent, so its
     * root layout attributes are not resolved against any container and nothing is attached.
     */
    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because
     * parent.addView is then called on it.
     */
    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is fixed to false even when the caller asks to attach, so the inflater
        // returns the layout's own root rather than the parent. Passing parent still lets the
        // inflater build layout params suited to that container.
        View root = inflater.inflate(R.layout.activity_address, parent, false);
        // Attaching is done separately with addView, which keeps the layout params created by the
        // inflate call above.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the view was attached. If an id is missing, the exception comes
        // after the view may already have been added to parent.
        return bind(root);
    }

    /**
     * Accepts any existing tree whose root is a CoordinatorLayout. The cast at the end throws
     * ClassCastException for any other root, but only after every lookup has succeeded.
     */
    @NonNull
    public static ActivityAddressBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the failure message can name the missing view.
        int id;
        // Labeled block: each failed lookup breaks out of it and skips the return, landing on the
        // throw below with id still holding the id that failed. Only the first missing view in
        // this order is reported, even if later ones are missing too.
        missingId: {
            id = R.id.address_name1;
            // findChildViewById is generic, so the expected type comes from the variable's
            // declared type. If the view at this id is of another class, the implicit cast throws
            // ClassCastException here rather than yielding null.
            EditText addressName1 = ViewBindings.findChildViewById(rootView, id);
            if (addressName1 == null) {
                break missingId;
            }

            id = R.id.after_tv;
            TextView afterTv = ViewBindings.findChildViewById(rootView, id);
            if (afterTv == null) {
                break missingId;
            }

            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.bottomline;
            ImageView bottomline = ViewBindings.findChildViewById(rootView, id);
            if (bottomline == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.comment_ed;
            EditText commentEd = ViewBindings.findChildViewById(rootView, id);
            if (commentEd == null) {
                break missingId;
            }

            id = R.id.comment_textView;
            TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
            if (commentTextView == null) {
                break missingId;
            }

            id = R.id.hesab_tv;
            TextView hesabTv = ViewBindings.findChildViewById(rootView, id);
            if (hesabTv == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.lin_layout_address;
            LinearLayout linLayoutAddress = ViewBindings.findChildViewById(rootView, id);
            if (linLayoutAddress == null) {
                break missingId;
            }

            id = R.id.lin_layout_pay_method;
            LinearLayout linLayoutPayMethod = ViewBindings.findChildViewById(rootView, id);
            if (linLayoutPayMethod == null) {
                break missingId;
            }

            id = R.id.lin_layout_send_method;
            LinearLayout linLayoutSendMethod = ViewBindings.findChildViewById(rootView, id);
            if (linLayoutSendMethod == null) {
                break missingId;
            }

            id = R.id.lin_layout_time_send_method;
            LinearLayout linLayoutTimeSendMethod = ViewBindings.findChildViewById(rootView, id);
            if (linLayoutTimeSendMethod == null) {
                break missingId;
            }

            id = R.id.linear121;
            LinearLayout linear121 = ViewBindings.findChildViewById(rootView, id);
            if (linear121 == null) {
                break missingId;
            }

            id = R.id.linear_comment;
            LinearLayout linearComment = ViewBindings.findChildViewById(rootView, id);
            if (linearComment == null) {
                break missingId;
            }

            id = R.id.linear_type_order;
            LinearLayout linearTypeOrder = ViewBindings.findChildViewById(rootView, id);
            if (linearTypeOrder == null) {
                break missingId;
            }

            // Looked up as a plain View because it is the root of an included layout, and only its
            // presence is checked here.
            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // Wrapping happens inside the block, so a missing loading view is reported with this
            // id. Any exception thrown inside LoadingBinding.bind is not caught here and
            // propagates to the caller.
            LoadingBinding binding_loading = LoadingBinding.bind(loading);

            id = R.id.no_support_cash;
            AutoResizeTextView noSupportCash = ViewBindings.findChildViewById(rootView, id);
            if (noSupportCash == null) {
                break missingId;
            }

            id = R.id.order_details_Innerlayout;
            LinearLayout orderDetailsInnerlayout = ViewBindings.findChildViewById(rootView, id);
            if (orderDetailsInnerlayout == null) {
                break missingId;
            }

            id = R.id.order_details_layout;
            RelativeLayout orderDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderDetailsLayout == null) {
                break missingId;
            }

            id = R.id.order_details_layout_place;
            RelativeLayout orderDetailsLayoutPlace = ViewBindings.findChildViewById(rootView, id);
            if (orderDetailsLayoutPlace == null) {
                break missingId;
            }

            id = R.id.payk_delivery_type;
            LinearLayout paykDeliveryType = ViewBindings.findChildViewById(rootView, id);
            if (paykDeliveryType == null) {
                break missingId;
            }

            id = R.id.radio_after;
            RadioButton radioAfter = ViewBindings.findChildViewById(rootView, id);
            if (radioAfter == null) {
                break missingId;
            }

            id = R.id.radio_chash;
            RadioButton radioChash = ViewBindings.findChildViewById(rootView, id);
            if (radioChash == null) {
                break missingId;
            }

            id = R.id.radio_fast;
            RadioButton radioFast = ViewBindings.findChildViewById(rootView, id);
            if (radioFast == null) {
                break missingId;
            }

            id = R.id.radio_online;
            RadioButton radioOnline = ViewBindings.findChildViewById(rootView, id);
            if (radioOnline == null) {
                break missingId;
            }

            id = R.id.radio_payk1;
            RadioButton radioPayk1 = ViewBindings.findChildViewById(rootView, id);
            if (radioPayk1 == null) {
                break missingId;
            }

            // The two RadioGroup lookups come after their buttons. This order only decides which
            // id gets reported first when several are missing; it says nothing about how the views
            // are nested.
            id = R.id.radio_payment;
            RadioGroup radioPayment = ViewBindings.findChildViewById(rootView, id);
            if (radioPayment == null) {
                break missingId;
            }

            id = R.id.radio_send_time;
            RadioGroup radioSendTime = ViewBindings.findChildViewById(rootView, id);
            if (radioSendTime == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.send_request_button;
            AppCompatButton sendRequestButton = ViewBindings.findChildViewById(rootView, id);
            if (sendRequestButton == null) {
                break missingId;
            }

            id = R.id.sp_time;
            Spinner spTime = ViewBindings.findChildViewById(rootView, id);
            if (spTime == null) {
                break missingId;
            }

            id = R.id.sum_cost_text;
            TextView sumCostText = ViewBindings.findChildViewById(rootView, id);
            if (sumCostText == null) {
                break missingId;
            }

            id = R.id.support;
            TextView support = ViewBindings.findChildViewById(rootView, id);
            if (support == null) {
                break missingId;
            }

            // TabLayout and the other Material and AndroidX types follow the same rule: the class
            // at each id must match the declared type.
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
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

            id = R.id.topline;
            ImageView topline = ViewBindings.findChildViewById(rootView, id);
            if (topline == null) {
                break missingId;
            }

            id = R.id.txt;
            TextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            id = R.id.txt_area;
            AutoResizeTextView txtArea = ViewBindings.findChildViewById(rootView, id);
            if (txtArea == null) {
                break missingId;
            }

            id = R.id.type_delivery_textView;
            TextView typeDeliveryTextView = ViewBindings.findChildViewById(rootView, id);
            if (typeDeliveryTextView == null) {
                break missingId;
            }

            id = R.id.type_pay_textView;
            TextView typePayTextView = ViewBindings.findChildViewById(rootView, id);
            if (typePayTextView == null) {
                break missingId;
            }

            // Last check. Once it passes, every local above is known to be non-null.
            id = R.id.type_time_textView;
            TextView typeTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (typeTimeTextView == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter list exactly, which here matches
            // the lookup order. The loading slot receives binding_loading rather than the raw
            // view.
            return new ActivityAddressBinding((CoordinatorLayout) rootView, addressName1, afterTv,
                    appbar, bottomline, cardView, commentEd, commentTextView, hesabTv, ivBack,
                    linLayoutAddress, linLayoutPayMethod, linLayoutSendMethod, linLayoutTimeSendMethod,
                    linear121, linearComment, linearTypeOrder, binding_loading, noSupportCash,
                    orderDetailsInnerlayout, orderDetailsLayout, orderDetailsLayoutPlace,
                    paykDeliveryType, radioAfter, radioChash, radioFast, radioOnline, radioPayk1,
                    radioPayment, radioSendTime, scroll, sendRequestButton, spTime, sumCostText,
                    support, tabLayout, toolbar, toolbarTitle, topline, txt, txtArea,
                    typeDeliveryTextView, typePayTextView, typeTimeTextView);
        }
        // Reached only through a break, so id always holds the failed lookup's id. getResourceName
        // turns that number into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if comment_ed were absent, the message would end with a full resource name such
        // as ir.selnerex.customer:id/comment_ed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
