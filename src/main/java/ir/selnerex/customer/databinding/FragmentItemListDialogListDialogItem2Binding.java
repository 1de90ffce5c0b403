/*
 * Exposes a layout whose root is itself a TextView, so getRoot and the text field return the same
 * view object. Both inflate overloads create the view and pass it to bind, which only checks for
 * null and casts.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.selnerex.customer.R;

public final class FragmentItemListDialogListDialogItem2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private FragmentItemListDialogListDialogItem2Binding(@NonNull TextView rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemListDialogListDialogItem2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemListDialogListDialogItem2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout parameters that match it;
    // attaching is left to the addView step below, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_item_list_dialog_list_dialog_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemListDialogListDialogItem2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the root is cast to TextView, which throws ClassCastException
    // for any other view type, and that one reference fills both fields.
    TextView text = (TextView) rootView;

    return new FragmentItemListDialogListDialogItem2Binding((TextView) rootView, text);
  }
}
