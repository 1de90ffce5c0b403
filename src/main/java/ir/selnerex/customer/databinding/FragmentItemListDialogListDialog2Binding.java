/*
 * Binds the second list dialog layout: an accept button, a close icon and a NestedScrollView, with
 * the ConstraintLayout root itself exposed as list. The inflate overloads inflate the layout and
 * hand the root to bind, which looks up the three children in turn. It returns a binding when all
 * are found and throws with the missing view's resource name otherwise.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.selnerex.customer.R;

public final class FragmentItemListDialogListDialog2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final ImageView closeIv;

  /**
   * Refers to the same object as getRoot, because bind assigns the root view here rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout list;

  @NonNull
  public final NestedScrollView scroll;

  private FragmentItemListDialogListDialog2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptButton, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout list, @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.closeIv = closeIv;
    this.list = list;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemListDialogListDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemListDialogListDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the new root; attaching happens by hand below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_item_list_dialog_list_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemListDialogListDialog2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to the missing view's ID.
    missingId: {
      id = R.id.accept_button;
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only below the root and would never
      // match the root itself. The cast throws ClassCastException if the root is not a
      // ConstraintLayout, and because it comes before the scroll lookup, it runs even when scroll
      // is missing.
      ConstraintLayout list = (ConstraintLayout) rootView;

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      return new FragmentItemListDialogListDialog2Binding((ConstraintLayout) rootView, acceptButton,
          closeIv, list, scroll);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
