/*
 * Binds the fragment_orders view tree, whose root is a CoordinatorLayout, to typed fields, two of
 * which are nested bindings for included layouts. inflate builds the tree and passes its root to
 * bind. bind finds each id in order, wraps each included view in its own binding straight away,
 * and casts the root only once all ids are found, so a missing id is reported before a wrong root
 * type.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.selnerex.customer.R;

/**
 * Holds the views with IDs from R.layout.fragment_orders that OrdersFragment reads; the list
 * itself is the ListFragment's android:id/list.
 */
public final class FragmentOrdersBinding implements ViewBinding {
  /**
   * Stored with the narrower CoordinatorLayout type so getRoot can return it without a cast by the
   * caller.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NeedLoginBinding needLogin;

  @NonNull
  public final NoOrderYetBinding noOrder;

  @NonNull
  public final View shimmerViewOrderList;

  @NonNull
  public final SwipeRefreshLayout swpRefreshOrdersList;

  private FragmentOrdersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NeedLoginBinding needLogin, @NonNull NoOrderYetBinding noOrder,
      @NonNull View shimmerViewOrderList, @NonNull SwipeRefreshLayout swpRefreshOrdersList) {
    this.rootView = rootView;
    this.needLogin = needLogin;
    this.noOrder = noOrder;
    this.shimmerViewOrderList = shimmerViewOrderList;
    this.swpRefreshOrdersList = swpRefreshOrdersList;
  }

  /**
   * Covariant override: callers get a CoordinatorLayout where ViewBinding only promises a View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.need_login;
      View needLogin = ViewBindings.findChildViewById(rootView, id);
      if (needLogin == null) {
        break missingId;
      }
      // The included need_login view is wrapped before no_order is looked up; an exception from
      // the nested bind would leave the remaining ids unchecked.
      NeedLoginBinding binding_needLogin = NeedLoginBinding.bind(needLogin);

      id = R.id.no_order;
      View noOrder = ViewBindings.findChildViewById(rootView, id);
      if (noOrder == null) {
        break missingId;
      }
      NoOrderYetBinding binding_noOrder = NoOrderYetBinding.bind(noOrder);

      id = R.id.shimmer_view_order_list;
      View shimmerViewOrderList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewOrderList == null) {
        break missingId;
      }

      id = R.id.swp_refresh_orders_list;
      SwipeRefreshLayout swpRefreshOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (swpRefreshOrdersList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a CoordinatorLayout;
      // it runs only after every lookup succeeded.
      return new FragmentOrdersBinding((CoordinatorLayout) rootView, binding_needLogin,
          binding_noOrder, shimmerViewOrderList, swpRefreshOrdersList);
    }
    // Example: if need_login is found but no_order is missing, id is R.id.no_order and the message
    // ends in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
