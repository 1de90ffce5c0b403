/*
 * Binds an item_provider tree, whose root is a LinearLayout, to an icon ImageView and a name
 * TextView. inflate builds the tree and calls bind, which looks up both children and throws,
 * naming the first one it cannot find.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.selnerex.customer.R;

public final class ItemProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStoreIcon;

  @NonNull
  public final TextView tvProviderName;

  private ItemProviderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStoreIcon,
      @NonNull TextView tvProviderName) {
    this.rootView = rootView;
    this.imgStoreIcon = imgStoreIcon;
    this.tvProviderName = tvProviderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that LayoutInflater returns the inflated root rather than parent;
    // attaching is done on the next lines, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // The icon is checked first, so a tree missing both views reports img_store_icon.
      id = R.id.img_store_icon;
      ImageView imgStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreIcon == null) {
        break missingId;
      }

      id = R.id.tv_provider_name;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // when both children exist.
      return new ItemProviderBinding((LinearLayout) rootView, imgStoreIcon, tvProviderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
