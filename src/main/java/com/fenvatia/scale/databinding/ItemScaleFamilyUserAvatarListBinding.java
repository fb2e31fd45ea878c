/*
 * Binds the item_scale_family_user_avatar_list layout to typed final fields: a LinearLayout root
 * holding one ImageDraweeView and two TextViews. The inflate overloads build the view tree and
 * pass it to bind. Callers that already have an inflated view call bind directly. bind checks
 * every required child before the private constructor stores it, so each field is set once and
 * never changes.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemScaleFamilyUserAvatarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageDraweeView ivHead;

  @NonNull
  public final TextView tvHeadName;

  @NonNull
  public final TextView tvRelevance;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument was
   * found.
   */
  private ItemScaleFamilyUserAvatarListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageDraweeView ivHead, @NonNull TextView tvHeadName,
      @NonNull TextView tvRelevance) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvHeadName = tvHeadName;
    this.tvRelevance = tvRelevance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScaleFamilyUserAvatarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScaleFamilyUserAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params for the root
    // without adding it. Attaching then happens by hand on the next line, so attachToParent true
    // with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_scale_family_user_avatar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScaleFamilyUserAvatarListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. When a view is missing and control leaves the block
    // early, id still holds the ID that was not found. For example, if iv_head exists but
    // tv_head_name does not, the message names tv_head_name.
    missingId: {
      id = R.id.iv_head;
      ImageDraweeView ivHead = (ImageDraweeView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_head_name;
      TextView tvHeadName = (TextView) rootView.findViewById(id);
      if (tvHeadName == null) {
        break missingId;
      }

      id = R.id.tv_relevance;
      TextView tvRelevance = (TextView) rootView.findViewById(id);
      if (tvRelevance == null) {
        break missingId;
      }

      return new ItemScaleFamilyUserAvatarListBinding((LinearLayout) rootView, ivHead, tvHeadName,
          tvRelevance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
