/*
 * Binds the activity_main view tree to typed fields: inflate builds the tree from the layout and
 * passes its root to bind, which looks up each required id in turn and either builds the binding
 * or throws naming the first id it could not find. Because the constructor is private and bind
 * calls it only after every lookup succeeded, each view field of an instance is non-null.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.selnerex.customer.R;

/**
 * Holds the views with IDs from R.layout.activity_main that MainActivity reads.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View linearProviderContinuBuy;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TextView providerButton;

  private ActivityMainBinding(@NonNull View rootView, @NonNull View linearProviderContinuBuy,
      @NonNull BottomNavigationView navView, @NonNull TextView providerButton) {
    this.rootView = rootView;
    this.linearProviderContinuBuy = linearProviderContinuBuy;
    this.navView = navView;
    this.providerButton = providerButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout; a non-null parent still supplies layout
    // params for root, and attaching is done by addView below, so attachToParent may be true only
    // with a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id last looked up, so after any break it names the view that was
    // missing.
    missingId: {
      id = R.id.linear_provider_continu_buy;
      View linearProviderContinuBuy = ViewBindings.findChildViewById(rootView, id);
      if (linearProviderContinuBuy == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.provider_button;
      TextView providerButton = ViewBindings.findChildViewById(rootView, id);
      if (providerButton == null) {
        break missingId;
      }

      return new ActivityMainBinding(rootView, linearProviderContinuBuy, navView, providerButton);
    }
    // Reached only by a break; for example, when linear_provider_continu_buy is found but nav_view
    // is not, id is R.id.nav_view here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
