/*
 * Wraps the home layout's view tree in an object with typed fields for its tab bar and content
 * frame. inflate builds the tree from the layout resource, attaches it to a parent only on
 * request, and passes it to bind, which can also be called alone on a tree inflated elsewhere.
 * bind casts the root to LinearLayout, so any other root class fails with ClassCastException.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.taldalix.main.TaldalixTabLayout;

/**
 * Holds the views of activity_taldalix_home. Every field is non-null once bind returns, because bind
 * throws instead of leaving one unset.
 */
public final class ActivityTaldalixHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TaldalixTabLayout mainTabCustom;

  @NonNull
  public final FrameLayout tabContent;

  private ActivityTaldalixHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TaldalixTabLayout mainTabCustom, @NonNull FrameLayout tabContent) {
    this.rootView = rootView;
    this.mainTabCustom = mainTabCustom;
    this.tabContent = tabContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaldalixHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaldalixHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the result is the layout's own root rather than the
    // parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_taldalix_home, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaldalixHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing id is reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the id that
    // failed, which the code after the block reads.
    missingId: {
      id = R.id.main_tab_custom;
      TaldalixTabLayout mainTabCustom = rootView.findViewById(id);
      if (mainTabCustom == null) {
        break missingId;
      }

      id = R.id.tab_content;
      FrameLayout tabContent = rootView.findViewById(id);
      if (tabContent == null) {
        break missingId;
      }

      return new ActivityTaldalixHomeBinding((LinearLayout) rootView, mainTabCustom, tabContent);
    }
    // getResourceName turns the int id into its package-qualified name, so the message reads like
    // com.fenvatia.scale:id/tab_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
