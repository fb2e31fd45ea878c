/*
 * Binds the dialog_taldalix_game_guide layout. inflate creates the tree, and bind casts the root
 * to FrameLayout and then finds ll_guide_1 and ll_guide_2 in that order before calling the private
 * constructor. A missing guide container ends in a NullPointerException naming its id.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Binding for dialog_taldalix_game_guide. flContent is the root view itself; the two guide
 * containers are required children.
 */
public final class DialogTaldalixGameGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llGuide1;

  @NonNull
  public final LinearLayout llGuide2;

  private DialogTaldalixGameGuideBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llGuide1,
      @NonNull LinearLayout llGuide2) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llGuide1 = llGuide1;
    this.llGuide2 = llGuide2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaldalixGameGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaldalixGameGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's FrameLayout; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_taldalix_game_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaldalixGameGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      // The cast precedes both lookups, so a root of another type throws a ClassCastException
      // before any id is checked.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.ll_guide_1;
      LinearLayout llGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (llGuide1 == null) {
        break missingId;
      }

      // Reached only when ll_guide_1 exists; if both are missing, ll_guide_1 is the one reported.
      id = R.id.ll_guide_2;
      LinearLayout llGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (llGuide2 == null) {
        break missingId;
      }

      return new DialogTaldalixGameGuideBinding((FrameLayout) rootView, flContent, llGuide1, llGuide2);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
