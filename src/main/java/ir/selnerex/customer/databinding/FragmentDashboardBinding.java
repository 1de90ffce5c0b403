/*
 * Gives typed, non-null access to the twenty child views of the dashboard layout and to its
 * ConstraintLayout root. Both inflate overloads end in bind, and code that already holds an
 * inflated view can call bind directly. bind finds every view once, in a fixed order, and then
 * either returns a complete binding or throws. The constructor is private and only bind calls it,
 * so no instance ever has a null field. The binding stores the references it is given and adds no
 * state of its own.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.selnerex.customer.R;

/**
 * Implementing ViewBinding lets code written against that interface get the root through getRoot
 * without knowing this concrete layout class.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, while the child views are public final fields
   * that callers read directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomline2;

  @NonNull
  public final TextView navItemAbout;

  @NonNull
  public final TextView navItemCallUs;

  @NonNull
  public final TextView navItemChangeInfo;

  @NonNull
  public final TextView navItemExit;

  @NonNull
  public final TextView navItemHelp;

  @NonNull
  public final RelativeLayout navItemLogin;

  @NonNull
  public final TextView navItemMessageUs;

  @NonNull
  public final RelativeLayout navItemRegister;

  @NonNull
  public final RelativeLayout navItemRewards;

  @NonNull
  public final RelativeLayout navItemRewards2;

  @NonNull
  public final RelativeLayout navItemUpdate;

  @NonNull
  public final TextView textDashboard;

  @NonNull
  public final TextView textPhoneNumber;

  @NonNull
  public final TextView txtRewardDescription;

  @NonNull
  public final TextView txtRewardDescription2;

  @NonNull
  public final TextView txtRewardTitle;

  @NonNull
  public final TextView txtRewardTitle2;

  @NonNull
  public final TextView txtUpdate;

  @NonNull
  public final TextView txtVersion;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomline2,
      @NonNull TextView navItemAbout, @NonNull TextView navItemCallUs,
      @NonNull TextView navItemChangeInfo, @NonNull TextView navItemExit,
      @NonNull TextView navItemHelp, @NonNull RelativeLayout navItemLogin,
      @NonNull TextView navItemMessageUs, @NonNull RelativeLayout navItemRegister,
      @NonNull RelativeLayout navItemRewards, @NonNull RelativeLayout navItemRewards2,
      @NonNull RelativeLayout navItemUpdate, @NonNull TextView textDashboard,
      @NonNull TextView textPhoneNumber, @NonNull TextView txtRewardDescription,
      @NonNull TextView txtRewardDescription2, @NonNull TextView txtRewardTitle,
      @NonNull TextView txtRewardTitle2, @NonNull TextView txtUpdate,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.bottomline2 = bottomline2;
    this.navItemAbout = navItemAbout;
    this.navItemCallUs = navItemCallUs;
    this.navItemChangeInfo = navItemChangeInfo;
    this.navItemExit = navItemExit;
    this.navItemHelp = navItemHelp;
    this.navItemLogin = navItemLogin;
    this.navItemMessageUs = navItemMessageUs;
    this.navItemRegister = navItemRegister;
    this.navItemRewards = navItemRewards;
    this.navItemRewards2 = navItemRewards2;
    this.navItemUpdate = navItemUpdate;
    this.textDashboard = textDashboard;
    this.textPhoneNumber = textPhoneNumber;
    this.txtRewardDescription = txtRewardDescription;
    this.txtRewardDescription2 = txtRewardDescription2;
    this.txtRewardTitle = txtRewardTitle;
    this.txtRewardTitle2 = txtRewardTitle2;
    this.txtUpdate = txtUpdate;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with true would return parent rather
    // than the new root, and bind needs the new root. Passing parent still lets the inflater
    // create matching layout params.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // With attachToParent true and a null parent, this throws NullPointerException, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the return and falls through to the error path. id
    // always holds the last ID tried, which at that point is the view that was missing.
    missingId: {
      id = R.id.bottomline2;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null on a miss. The generic result is cast to the declared type on assignment, so a view
      // with the right ID but the wrong class throws ClassCastException here instead of reaching
      // the break.
      ImageView bottomline2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomline2 == null) {
        break missingId;
      }

      id = R.id.nav_item_about;
      TextView navItemAbout = ViewBindings.findChildViewById(rootView, id);
      if (navItemAbout == null) {
        break missingId;
      }

      id = R.id.nav_item_call_us;
      TextView navItemCallUs = ViewBindings.findChildViewById(rootView, id);
      if (navItemCallUs == null) {
        break missingId;
      }

      id = R.id.nav_item_change_info;
      TextView navItemChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (navItemChangeInfo == null) {
        break missingId;
      }

      id = R.id.nav_item_exit;
      TextView navItemExit = ViewBindings.findChildViewById(rootView, id);
      if (navItemExit == null) {
        break missingId;
      }

      id = R.id.nav_item_help;
      TextView navItemHelp = ViewBindings.findChildViewById(rootView, id);
      if (navItemHelp == null) {
        break missingId;
      }

      // Example: if nav_item_login is absent, id is set to R.id.nav_item_login, the lookup returns
      // null, the break runs, and the exception message ends in id/nav_item_login. No later lookup
      // runs.
      id = R.id.nav_item_login;
      RelativeLayout navItemLogin = ViewBindings.findChildViewById(rootView, id);
      if (navItemLogin == null) {
        break missingId;
      }

      id = R.id.nav_item_message_us;
      TextView navItemMessageUs = ViewBindings.findChildViewById(rootView, id);
      if (navItemMessageUs == null) {
        break missingId;
      }

      id = R.id.nav_item_register;
      RelativeLayout navItemRegister = ViewBindings.findChildViewById(rootView, id);
      if (navItemRegister == null) {
        break missingId;
      }

      id = R.id.nav_item_rewards;
      RelativeLayout navItemRewards = ViewBindings.findChildViewById(rootView, id);
      if (navItemRewards == null) {
        break missingId;
      }

      id = R.id.nav_item_rewards2;
      RelativeLayout navItemRewards2 = ViewBindings.findChildViewById(rootView, id);
      if (navItemRewards2 == null) {
        break missingId;
      }

      id = R.id.nav_item_update;
      RelativeLayout navItemUpdate = ViewBindings.findChildViewById(rootView, id);
      if (navItemUpdate == null) {
        break missingId;
      }

      id = R.id.text_dashboard;
      TextView textDashboard = ViewBindings.findChildViewById(rootView, id);
      if (textDashboard == null) {
        break missingId;
      }

      id = R.id.text_phoneNumber;
      TextView textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txt_reward_description;
      TextView txtRewardDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardDescription == null) {
        break missingId;
      }

      id = R.id.txt_reward_description2;
      TextView txtRewardDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardDescription2 == null) {
        break missingId;
      }

      id = R.id.txt_reward_title;
      TextView txtRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardTitle == null) {
        break missingId;
      }

      id = R.id.txt_reward_title2;
      TextView txtRewardTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardTitle2 == null) {
        break missingId;
      }

      id = R.id.txt_update;
      TextView txtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // This cast runs only after all twenty child lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view exception.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, bottomline2, navItemAbout,
          navItemCallUs, navItemChangeInfo, navItemExit, navItemHelp, navItemLogin, navItemMessageUs,
          navItemRegister, navItemRewards, navItemRewards2, navItemUpdate, textDashboard,
          textPhoneNumber, txtRewardDescription, txtRewardDescription2, txtRewardTitle,
          txtRewardTitle2, txtUpdate, txtVersion);
    }
    // Turns the numeric ID into its resource name so the message reads like
    // ir.selnerex.customer:id/txt_version instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates to whoever called bind or inflate; nothing here catches it or
    // returns a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
