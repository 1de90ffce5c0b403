/*
 * Binds a layout whose FrameLayout root contains a RecyclerView with id menu_recyclerView. Both
 * inflate overloads produce the view tree and pass its root to bind. bind finds the RecyclerView
 * below that root and returns the binding, or throws a NullPointerException that names the id when
 * it is absent.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.selnerex.customer.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView menuRecyclerView;

  private FragmentMenuBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView menuRecyclerView) {
    this.rootView = rootView;
    this.menuRecyclerView = menuRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout parameters without adding
    // it. When attachToParent is true, the following addView does the adding, so the view is added
    // exactly once.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup in the block, a break can only mean menu_recyclerView was not found, so
    // the message after the block always names that id.
    missingId: {
      id = R.id.menu_recyclerView;
      // The generic lookup adapts to the declared type, so a view under this id that is not a
      // RecyclerView fails with ClassCastException rather than returning null.
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast assumes that root type in the layout and throws ClassCastException
      // otherwise.
      return new FragmentMenuBinding((FrameLayout) rootView, menuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
