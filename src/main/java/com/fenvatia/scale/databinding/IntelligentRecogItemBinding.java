/*
 * Binds the intelligent_recog_item layout, a RelativeLayout root with a check ImageView, an
 * AvatarView and a name TextView, to typed fields. Both inflate methods end in bind, which looks
 * up the three children in order and throws a NullPointerException naming the first one missing. A
 * constructed instance therefore holds only non-null views.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.AvatarView;

public final class IntelligentRecogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView irCheck;

  @NonNull
  public final AvatarView irUserIv;

  @NonNull
  public final TextView irUserName;

  private IntelligentRecogItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView irCheck,
      @NonNull AvatarView irUserIv, @NonNull TextView irUserName) {
    this.rootView = rootView;
    this.irCheck = irCheck;
    this.irUserIv = irUserIv;
    this.irUserName = irUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntelligentRecogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntelligentRecogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout parameters here; when attachToParent is true the root is added
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.intelligent_recog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntelligentRecogItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the throw with id holding the lookup that failed, e.g.
    // R.id.ir_user_iv when the avatar is absent even if the name is absent too.
    missingId: {
      id = R.id.ir_check;
      ImageView irCheck = rootView.findViewById(id);
      if (irCheck == null) {
        break missingId;
      }

      id = R.id.ir_user_iv;
      // The generic findViewById result is cast to AvatarView; a view with this id of another type
      // throws ClassCastException here.
      AvatarView irUserIv = rootView.findViewById(id);
      if (irUserIv == null) {
        break missingId;
      }

      id = R.id.ir_user_name;
      TextView irUserName = rootView.findViewById(id);
      if (irUserName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new IntelligentRecogItemBinding((RelativeLayout) rootView, irCheck, irUserIv,
          irUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
