/*
 * Binds the activity_newmain layout. inflate builds the tree, bind confirms four required views by
 * id, and the private constructor stores them beside the ConstraintLayout root. Callers get the
 * tab bar, the tip view and two FrameLayout containers directly. The two containers share a type,
 * so only their field names tell them apart.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTabLayout;
import com.fenvatia.haoqing.ui.view.HomeFindTipView;

public final class ActivityNewmainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeFindTipView findTipsView;

  /**
   * A FrameLayout with the same type as tabContent; pick the field by name, because the compiler
   * cannot catch a mix-up between the two.
   */
  @NonNull
  public final FrameLayout flipFoldMainContent;

  @NonNull
  public final CustomTabLayout mainTabCustom;

  @NonNull
  public final FrameLayout tabContent;

  private ActivityNewmainBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeFindTipView findTipsView, @NonNull FrameLayout flipFoldMainContent,
      @NonNull CustomTabLayout mainTabCustom, @NonNull FrameLayout tabContent) {
    this.rootView = rootView;
    this.findTipsView = findTipsView;
    this.flipFoldMainContent = flipFoldMainContent;
    this.mainTabCustom = mainTabCustom;
    this.tabContent = tabContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root so bind can cast it to ConstraintLayout;
    // attaching is done below if the caller requests it.
    View root = inflater.inflate(R.layout.activity_newmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewmainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in this order and id is set before each one, so a break reports the first
    // missing view.
    missingId: {
      id = R.id.find_tips_view;
      HomeFindTipView findTipsView = ViewBindings.findChildViewById(rootView, id);
      if (findTipsView == null) {
        break missingId;
      }

      id = R.id.flip_fold_main_content;
      FrameLayout flipFoldMainContent = ViewBindings.findChildViewById(rootView, id);
      if (flipFoldMainContent == null) {
        break missingId;
      }

      id = R.id.main_tab_custom;
      CustomTabLayout mainTabCustom = ViewBindings.findChildViewById(rootView, id);
      if (mainTabCustom == null) {
        break missingId;
      }

      id = R.id.tab_content;
      FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      // Both FrameLayout arguments share a type, so their order here must match the constructor's
      // parameters or the fields would be swapped without any error.
      return new ActivityNewmainBinding((ConstraintLayout) rootView, findTipsView,
          flipFoldMainContent, mainTabCustom, tabContent);
    }
    // Reached only on a break; the message includes the resource name, for example one ending in
    // id/tab_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
