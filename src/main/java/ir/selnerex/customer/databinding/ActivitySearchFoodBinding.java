/*
 * Binds the activity_search_food view tree to typed fields: inflate builds the tree and hands its
 * root to bind, which resolves four required ids in a fixed order, builds the binding only when
 * every one is found, and otherwise throws with the resource name of the first one missing.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.selnerex.customer.R;

/**
 * Holds the views with IDs from R.layout.activity_search_food that SearchFoodActivity reads.
 */
public final class ActivitySearchFoodBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View clearIcon;

  /**
   * Held only as View; progress-bar methods need a cast by the caller.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final RecyclerView recyclerSearchResults;

  @NonNull
  public final EditText searchEditText;

  /**
   * Private; bind is its only caller and null-checks every argument except rootView first.
   */
  private ActivitySearchFoodBinding(@NonNull View rootView, @NonNull View clearIcon,
      @NonNull View progressBar, @NonNull RecyclerView recyclerSearchResults,
      @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.progressBar = progressBar;
    this.recyclerSearchResults = recyclerSearchResults;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView below does, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_search_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFoodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any break, execution falls to the throw after this block, with id still set to the
    // failing lookup.
    missingId: {
      id = R.id.clearIcon;
      View clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerSearchResults;
      RecyclerView recyclerSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearchResults == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // All four lookups succeeded; the root is passed through unchanged.
      return new ActivitySearchFoodBinding(rootView, clearIcon, progressBar, recyclerSearchResults,
          searchEditText);
    }
    // Example: if clearIcon and progressBar are found but recyclerSearchResults is not, id is
    // R.id.recyclerSearchResults here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
