/*
 * Binds the fragment_area layout, whose root is a FrameLayout containing a close icon, a
 * ConstraintLayout header, a ListView of areas and a RelativeLayout. bind looks up the four
 * children by id and stores them in final fields. Both inflate overloads end in bind, so a holder
 * always has every field set.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.selnerex.customer.R;

public final class FragmentAreaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout header;

  /**
   * A plain ListView, so its rows come from an adapter that the caller sets; this class sets none.
   */
  @NonNull
  public final ListView listViewAreas;

  @NonNull
  public final RelativeLayout rlCustomLayout;

  private FragmentAreaBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout header, @NonNull ListView listViewAreas,
      @NonNull RelativeLayout rlCustomLayout) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.header = header;
    this.listViewAreas = listViewAreas;
    this.rlCustomLayout = rlCustomLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null; the inflated root then stays detached and has
    // no parent-derived layout parameters.
    View root = inflater.inflate(R.layout.fragment_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAreaBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out and reports its id.
    int id;
    // The checks run in the order close_iv, header, listView_areas, rl_custom_layout. Whichever
    // null comes first sets the id reported below, so views missing later in the order are not
    // listed.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.listView_areas;
      ListView listViewAreas = ViewBindings.findChildViewById(rootView, id);
      if (listViewAreas == null) {
        break missingId;
      }

      id = R.id.rl_custom_layout;
      RelativeLayout rlCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomLayout == null) {
        break missingId;
      }

      return new FragmentAreaBinding((FrameLayout) rootView, closeIv, header, listViewAreas,
          rlCustomLayout);
    }
    // getResourceName can itself throw Resources.NotFoundException if the view's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
