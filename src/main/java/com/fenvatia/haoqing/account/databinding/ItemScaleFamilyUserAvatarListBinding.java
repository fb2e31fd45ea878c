/*
 * Holds the avatar image and two text views of a list item whose root is a LinearLayout. Either
 * inflate variant builds the layout and passes its root to bind, which looks up iv_head,
 * tv_head_name and tv_relevance in that order. If any is absent, bind throws a
 * NullPointerException naming the first missing ID instead of returning a partial holder.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemScaleFamilyUserAvatarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageDraweeView ivHead;

  @NonNull
  public final TextView tvHeadName;

  @NonNull
  public final TextView tvRelevance;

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
    // Attaching happens by hand after inflation, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_scale_family_user_avatar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScaleFamilyUserAvatarListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so on a failed lookup the break carries the exact missing
    // ID to the message below. When all three are found, the root is cast to LinearLayout.
    missingId: {
      id = R.id.iv_head;
      ImageDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_head_name;
      TextView tvHeadName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadName == null) {
        break missingId;
      }

      id = R.id.tv_relevance;
      TextView tvRelevance = ViewBindings.findChildViewById(rootView, id);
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
