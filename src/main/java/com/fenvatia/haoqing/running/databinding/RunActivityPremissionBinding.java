/*
 * Binds the run_activity_premission layout to typed references for its views. Either inflate
 * overload loads the layout and passes its root to bind. bind looks up fourteen child views by id
 * in a fixed order and builds the binding only when every lookup succeeds. The first lookup that
 * returns null ends the search and raises a NullPointerException naming that id, so no instance
 * ever holds a null field. The root must be a LinearLayout, and getRoot hands that same object
 * back.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class RunActivityPremissionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; it is the view
   * bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout runBgnolimitLayout;

  @NonNull
  public final ImageView runBgnolimitNextbtn;

  @NonNull
  public final TextView runBgnolimitTv;

  @NonNull
  public final RelativeLayout runBgrunLayout;

  @NonNull
  public final ImageView runBgrunNextbtn;

  @NonNull
  public final TextView runBgrunTv;

  @NonNull
  public final LinearLayout runDevicesSettingLayout;

  @NonNull
  public final TextView runNolimitDescTextview;

  @NonNull
  public final TextView runNolimitTitleTextview;

  @NonNull
  public final RelativeLayout runNolimitTitlelayout;

  @NonNull
  public final CustomTitleView runTitle;

  @NonNull
  public final RelativeLayout runWhiteLayout;

  @NonNull
  public final ImageView runWhiteNextbtn;

  @NonNull
  public final TextView runWhiteTv;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check before it is stored.
   */
  private RunActivityPremissionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout runBgnolimitLayout, @NonNull ImageView runBgnolimitNextbtn,
      @NonNull TextView runBgnolimitTv, @NonNull RelativeLayout runBgrunLayout,
      @NonNull ImageView runBgrunNextbtn, @NonNull TextView runBgrunTv,
      @NonNull LinearLayout runDevicesSettingLayout, @NonNull TextView runNolimitDescTextview,
      @NonNull TextView runNolimitTitleTextview, @NonNull RelativeLayout runNolimitTitlelayout,
      @NonNull CustomTitleView runTitle, @NonNull RelativeLayout runWhiteLayout,
      @NonNull ImageView runWhiteNextbtn, @NonNull TextView runWhiteTv) {
    this.rootView = rootView;
    this.runBgnolimitLayout = runBgnolimitLayout;
    this.runBgnolimitNextbtn = runBgnolimitNextbtn;
    this.runBgnolimitTv = runBgnolimitTv;
    this.runBgrunLayout = runBgrunLayout;
    this.runBgrunNextbtn = runBgrunNextbtn;
    this.runBgrunTv = runBgrunTv;
    this.runDevicesSettingLayout = runDevicesSettingLayout;
    this.runNolimitDescTextview = runNolimitDescTextview;
    this.runNolimitTitleTextview = runNolimitTitleTextview;
    this.runNolimitTitlelayout = runNolimitTitlelayout;
    this.runTitle = runTitle;
    this.runWhiteLayout = runWhiteLayout;
    this.runWhiteNextbtn = runWhiteNextbtn;
    this.runWhiteTv = runWhiteTv;
  }

  /**
   * Returns the same LinearLayout passed to bind; the narrowed return type spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view hierarchy.
   */
  @NonNull
  public static RunActivityPremissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunActivityPremissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a given parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.run_activity_premission, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose children carry the fourteen ids. The root must be a
   * LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static RunActivityPremissionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below, while full success returns
    // from inside, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.run_bgnolimit_layout;
      RelativeLayout runBgnolimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (runBgnolimitLayout == null) {
        break missingId;
      }

      id = R.id.run_bgnolimit_nextbtn;
      ImageView runBgnolimitNextbtn = ViewBindings.findChildViewById(rootView, id);
      if (runBgnolimitNextbtn == null) {
        break missingId;
      }

      id = R.id.run_bgnolimit_tv;
      TextView runBgnolimitTv = ViewBindings.findChildViewById(rootView, id);
      if (runBgnolimitTv == null) {
        break missingId;
      }

      id = R.id.run_bgrun_layout;
      RelativeLayout runBgrunLayout = ViewBindings.findChildViewById(rootView, id);
      if (runBgrunLayout == null) {
        break missingId;
      }

      id = R.id.run_bgrun_nextbtn;
      ImageView runBgrunNextbtn = ViewBindings.findChildViewById(rootView, id);
      if (runBgrunNextbtn == null) {
        break missingId;
      }

      id = R.id.run_bgrun_tv;
      TextView runBgrunTv = ViewBindings.findChildViewById(rootView, id);
      if (runBgrunTv == null) {
        break missingId;
      }

      id = R.id.run_devices_setting_layout;
      LinearLayout runDevicesSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (runDevicesSettingLayout == null) {
        break missingId;
      }

      id = R.id.run_nolimit_desc_textview;
      TextView runNolimitDescTextview = ViewBindings.findChildViewById(rootView, id);
      if (runNolimitDescTextview == null) {
        break missingId;
      }

      id = R.id.run_nolimit_title_textview;
      TextView runNolimitTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (runNolimitTitleTextview == null) {
        break missingId;
      }

      id = R.id.run_nolimit_titlelayout;
      RelativeLayout runNolimitTitlelayout = ViewBindings.findChildViewById(rootView, id);
      if (runNolimitTitlelayout == null) {
        break missingId;
      }

      // The lookup is generic, so a view of another class under run_title fails with
      // ClassCastException at this assignment rather than at the null check.
      id = R.id.run_title;
      CustomTitleView runTitle = ViewBindings.findChildViewById(rootView, id);
      if (runTitle == null) {
        break missingId;
      }

      id = R.id.run_white_layout;
      RelativeLayout runWhiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (runWhiteLayout == null) {
        break missingId;
      }

      id = R.id.run_white_nextbtn;
      ImageView runWhiteNextbtn = ViewBindings.findChildViewById(rootView, id);
      if (runWhiteNextbtn == null) {
        break missingId;
      }

      id = R.id.run_white_tv;
      TextView runWhiteTv = ViewBindings.findChildViewById(rootView, id);
      if (runWhiteTv == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views.
      return new RunActivityPremissionBinding((LinearLayout) rootView, runBgnolimitLayout,
          runBgnolimitNextbtn, runBgnolimitTv, runBgrunLayout, runBgrunNextbtn, runBgrunTv,
          runDevicesSettingLayout, runNolimitDescTextview, runNolimitTitleTextview,
          runNolimitTitlelayout, runTitle, runWhiteLayout, runWhiteNextbtn, runWhiteTv);
    }
    // For example, if run_bgrun_tv is absent, the first five lookups succeed and id is left at
    // R.id.run_bgrun_tv. The message ends with that id's full resource name, and later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
