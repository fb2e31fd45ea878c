/*
 * Binds the intelligent_recog_item layout, a RelativeLayout row with a check ImageView, an
 * AvatarView and a name TextView, to final fields. Both inflate overloads end in bind. bind looks
 * up the three children in the order check, avatar, name, and builds the binding only when all
 * three are found.
 */
package com.fenvatia.haoqing.scale.databinding;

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
import com.fenvatia.haoqing.ui.view.AvatarView;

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
    // Passing parent lets its layout params shape the root, while false leaves attaching to the
    // step below; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.intelligent_recog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntelligentRecogItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Reaching the end of this block means every lookup succeeded. Any break lands on the error
    // path with id holding the failed lookup, for example ir_user_iv when the avatar is absent
    // even though ir_check was found.
    missingId: {
      id = R.id.ir_check;
      ImageView irCheck = rootView.findViewById(id);
      if (irCheck == null) {
        break missingId;
      }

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

      return new IntelligentRecogItemBinding((RelativeLayout) rootView, irCheck, irUserIv,
          irUserName);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
