/*
 * Binds the first list dialog layout to its CardView, its RecyclerView list and one TextView,
 * under a ConstraintLayout root. The inflate overloads inflate the layout and call bind, which
 * looks up the three children in a fixed order. It returns a binding only when all are present, so
 * every field of an instance is non-null.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.selnerex.customer.R;

/**
 * Unlike the second list dialog binding, list here is a child RecyclerView found by ID, not the
 * root.
 */
public final class FragmentItemListDialogListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textView3;

  /**
   * Only bind calls this, and only with views that have been checked for null.
   */
  private FragmentItemListDialogListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull RecyclerView list, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.list = list;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemListDialogListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemListDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; with attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_item_list_dialog_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemListDialogListDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order sets which view is reported: cardView is checked first, then list, then textView3. A
    // break leaves id set to the ID that failed.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.list;
      // A view found under this ID that is not a RecyclerView throws ClassCastException on
      // assignment, not the missing-view exception.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails only after all
      // three children are found.
      return new FragmentItemListDialogListDialogBinding((ConstraintLayout) rootView, cardView,
          list, textView3);
    }
    // The message uses the resource name, e.g. ir.selnerex.customer:id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
