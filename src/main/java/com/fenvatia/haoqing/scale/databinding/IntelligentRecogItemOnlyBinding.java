/*
 * Binds the intelligent_recog_item_only layout, which has the avatar and name children of the item
 * row but no check view. inflate always hands off to bind. bind finds the avatar first and then
 * the name, and keeps both in final fields next to the RelativeLayout root.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.AvatarView;

public final class IntelligentRecogItemOnlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView irUserIv;

  @NonNull
  public final TextView irUserName;

  private IntelligentRecogItemOnlyBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView irUserIv, @NonNull TextView irUserName) {
    this.rootView = rootView;
    this.irUserIv = irUserIv;
    this.irUserName = irUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntelligentRecogItemOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntelligentRecogItemOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching happens only through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.intelligent_recog_item_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntelligentRecogItemOnlyBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // With two lookups, id ends as ir_user_iv when the avatar is missing and as ir_user_name when
    // only the name is missing; the avatar case never reaches the name lookup.
    missingId: {
      id = R.id.ir_user_iv;
      AvatarView irUserIv = rootView.findViewById(id);
      if (irUserIv == null) {
        break missingId;
      }

      id = R.id.ir_user_name;
      TextView irUserName = rootView.findViewById(id);
      if (irUserName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws before any binding exists.
      return new IntelligentRecogItemOnlyBinding((RelativeLayout) rootView, irUserIv, irUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
