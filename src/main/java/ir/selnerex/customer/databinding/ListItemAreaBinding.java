/*
 * Binds a list_item_area tree, whose root is a LinearLayout, to a RialTextView and a TextView.
 * inflate creates the tree and hands it to bind, which finds both children and throws, naming the
 * first one it cannot find.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.selnerex.customer.R;
import ir.selnerex.customer.Utility.RialTextView;

public final class ListItemAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RialTextView listViewAreaCost;

  @NonNull
  public final TextView listViewAreaNameTv;

  private ListItemAreaBinding(@NonNull LinearLayout rootView,
      @NonNull RialTextView listViewAreaCost, @NonNull TextView listViewAreaNameTv) {
    this.rootView = rootView;
    this.listViewAreaCost = listViewAreaCost;
    this.listViewAreaNameTv = listViewAreaNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the call returns the inflated root itself, which bind
    // needs; parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.list_item_area, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAreaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // The RialTextView is checked first; if both views are absent, the error names
      // list_view_area_cost.
      id = R.id.list_view_area_cost;
      // The lookup result is assigned to a RialTextView, so the view with this id must be of that
      // type.
      RialTextView listViewAreaCost = ViewBindings.findChildViewById(rootView, id);
      if (listViewAreaCost == null) {
        break missingId;
      }

      id = R.id.list_view_area_name_tv;
      TextView listViewAreaNameTv = ViewBindings.findChildViewById(rootView, id);
      if (listViewAreaNameTv == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a wrong root type shows up
      // as ClassCastException, not as a missing-view error.
      return new ListItemAreaBinding((LinearLayout) rootView, listViewAreaCost, listViewAreaNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
