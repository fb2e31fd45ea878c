/*
 * Binds the intelligent_recog_item_only layout, a RelativeLayout root with an AvatarView and a
 * name TextView. These use the same ids as in IntelligentRecogItemBinding, with no check image.
 * The inflate methods delegate to bind, which checks both children in order and throws a
 * NullPointerException naming the first id not found.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.AvatarView;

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
    // parent supplies only layout parameters; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.intelligent_recog_item_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntelligentRecogItemOnlyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If the avatar is missing, the name lookup never runs and the error reports ir_user_iv; if
    // only the name is missing, id was reassigned and ir_user_name is reported.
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

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new IntelligentRecogItemOnlyBinding((RelativeLayout) rootView, irUserIv, irUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
