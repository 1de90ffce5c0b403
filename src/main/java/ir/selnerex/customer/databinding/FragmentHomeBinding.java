/*
 * Binds the home layout, rooted in a CoordinatorLayout, to twelve typed views, among them a search
 * field, a filter row, a swipe-refresh container, a provider RecyclerView with its shimmer
 * placeholder, an AdapterViewFlipper slider and a Media3 PlayerView. The inflate overloads inflate
 * the layout and pass the root to bind. bind looks up each child in a fixed order. It returns a
 * binding only when every lookup succeeds, and otherwise throws with the resource name of the
 * first view it could not find.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import ir.selnerex.customer.R;

/**
 * Its only state is the root and the child references. The views keep their own state, and the
 * binding neither wraps nor manages it.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView filterIv;

  @NonNull
  public final ConstraintLayout linearFilter;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RecyclerView recycleViewProvider;

  @NonNull
  public final ShimmerFrameLayout shimmerViewProviderList;

  @NonNull
  public final AdapterViewFlipper slider;

  @NonNull
  public final ConstraintLayout sliderLayout;

  @NonNull
  public final SwipeRefreshLayout swpRefreshProviderList;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final PlayerView videoView;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull EditText etSearch, @NonNull ImageView filterIv,
      @NonNull ConstraintLayout linearFilter, @NonNull NestedScrollView nestScrollView,
      @NonNull RecyclerView recycleViewProvider,
      @NonNull ShimmerFrameLayout shimmerViewProviderList, @NonNull AdapterViewFlipper slider,
      @NonNull ConstraintLayout sliderLayout, @NonNull SwipeRefreshLayout swpRefreshProviderList,
      @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.etSearch = etSearch;
    this.filterIv = filterIv;
    this.linearFilter = linearFilter;
    this.nestScrollView = nestScrollView;
    this.recycleViewProvider = recycleViewProvider;
    this.shimmerViewProviderList = shimmerViewProviderList;
    this.slider = slider;
    this.sliderLayout = sliderLayout;
    this.swpRefreshProviderList = swpRefreshProviderList;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the layout root, not parent; when attachToParent is
    // true, the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this label skips the return; id then identifies the view that failed, and
    // that is what the message reports.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches only below rootView and yields null on a miss. A view with this
      // ID but another class throws ClassCastException on assignment instead.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filter_iv;
      ImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.linear_filter;
      ConstraintLayout linearFilter = ViewBindings.findChildViewById(rootView, id);
      if (linearFilter == null) {
        break missingId;
      }

      id = R.id.nestScrollView;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.recycleViewProvider;
      RecyclerView recycleViewProvider = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewProvider == null) {
        break missingId;
      }

      id = R.id.shimmer_view_provider_list;
      ShimmerFrameLayout shimmerViewProviderList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewProviderList == null) {
        break missingId;
      }

      id = R.id.slider;
      AdapterViewFlipper slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.slider_layout;
      ConstraintLayout sliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = R.id.swp_refresh_provider_list;
      SwipeRefreshLayout swpRefreshProviderList = ViewBindings.findChildViewById(rootView, id);
      if (swpRefreshProviderList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The last lookup; reaching the return means all twelve required views were found.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after the child checks, so a wrong root
      // type surfaces as ClassCastException rather than as a missing view.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBar, etSearch, filterIv,
          linearFilter, nestScrollView, recycleViewProvider, shimmerViewProviderList, slider,
          sliderLayout, swpRefreshProviderList, toolbar, videoView);
    }
    // Builds the message from the resource name, e.g. ir.selnerex.customer:id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
