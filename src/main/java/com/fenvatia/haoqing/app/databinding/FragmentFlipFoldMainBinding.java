/*
 * Gives typed access to the eight required views inside the fragment_flip_fold_main layout, whose
 * root is a ConstraintLayout. The static inflate methods create the layout and pass it to bind.
 * bind checks each id in turn before calling the private constructor, so no field of a returned
 * binding is null. The fields are final references captured once. A view later removed from the
 * tree is still referenced here.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;

public final class FragmentFlipFoldMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget carrying bottom_view satisfies the lookup.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout homeTab;

  @NonNull
  public final ImageView ivFlipFoldMainTabHome;

  @NonNull
  public final ImageView ivFlipFoldMainTabRecord;

  @NonNull
  public final LinearLayout recordTab;

  @NonNull
  public final TextView tvFlipFoldMainTabHome;

  @NonNull
  public final TextView tvFlipFoldMainTabRecord;

  /**
   * Declared as an androidx ViewPager. A layout that placed a class that is not a ViewPager under
   * vp_flip_fold_main would fail inside bind with ClassCastException, not the missing-view error.
   */
  @NonNull
  public final ViewPager vpFlipFoldMain;

  private FragmentFlipFoldMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull LinearLayout homeTab,
      @NonNull ImageView ivFlipFoldMainTabHome, @NonNull ImageView ivFlipFoldMainTabRecord,
      @NonNull LinearLayout recordTab, @NonNull TextView tvFlipFoldMainTabHome,
      @NonNull TextView tvFlipFoldMainTabRecord, @NonNull ViewPager vpFlipFoldMain) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.homeTab = homeTab;
    this.ivFlipFoldMainTabHome = ivFlipFoldMainTabHome;
    this.ivFlipFoldMainTabRecord = ivFlipFoldMainTabRecord;
    this.recordTab = recordTab;
    this.tvFlipFoldMainTabHome = tvFlipFoldMainTabHome;
    this.tvFlipFoldMainTabRecord = tvFlipFoldMainTabRecord;
    this.vpFlipFoldMain = vpFlipFoldMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlipFoldMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root that the caller must place into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlipFoldMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only to build layout parameters for the root. Attachment comes
    // from attachToParent on the next lines, which also keeps the returned view the new root
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_flip_fold_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlipFoldMainBinding bind(@NonNull View rootView) {
    // Each step below stores the id first and then looks it up, so a break leaves id pointing at
    // the missing view.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.home_tab;
      LinearLayout homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.iv_flip_fold_main_tab_home;
      ImageView ivFlipFoldMainTabHome = ViewBindings.findChildViewById(rootView, id);
      if (ivFlipFoldMainTabHome == null) {
        break missingId;
      }

      id = R.id.iv_flip_fold_main_tab_record;
      ImageView ivFlipFoldMainTabRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivFlipFoldMainTabRecord == null) {
        break missingId;
      }

      // The record group's container is checked after both tab icons. With several views absent,
      // the earliest one in this order is the one reported.
      id = R.id.record_tab;
      LinearLayout recordTab = ViewBindings.findChildViewById(rootView, id);
      if (recordTab == null) {
        break missingId;
      }

      id = R.id.tv_flip_fold_main_tab_home;
      TextView tvFlipFoldMainTabHome = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipFoldMainTabHome == null) {
        break missingId;
      }

      id = R.id.tv_flip_fold_main_tab_record;
      TextView tvFlipFoldMainTabRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipFoldMainTabRecord == null) {
        break missingId;
      }

      id = R.id.vp_flip_fold_main;
      ViewPager vpFlipFoldMain = ViewBindings.findChildViewById(rootView, id);
      if (vpFlipFoldMain == null) {
        break missingId;
      }

      // All eight lookups have passed. The ConstraintLayout cast is the first and only check on
      // the root's type.
      return new FragmentFlipFoldMainBinding((ConstraintLayout) rootView, bottomView, homeTab,
          ivFlipFoldMainTabHome, ivFlipFoldMainTabRecord, recordTab, tvFlipFoldMainTabHome,
          tvFlipFoldMainTabRecord, vpFlipFoldMain);
    }
    // For example, with bottom_view and home_tab present but iv_flip_fold_main_tab_home absent,
    // control breaks at the third lookup. The exception text then carries that id's resource name.
    final String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
