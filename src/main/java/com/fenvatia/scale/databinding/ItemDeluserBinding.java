/*
 * Binds the item_deluser layout, a LinearLayout root with an ImageView and three text views, to
 * public final fields. The inflate overloads build the tree and delegate to bind, which also
 * accepts views inflated elsewhere. bind checks delTv, iconIv, nameTv and remarksTv in that order
 * and throws on the first one that is absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemDeluserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView remarksTv;

  private ItemDeluserBinding(@NonNull LinearLayout rootView, @NonNull TextView delTv,
      @NonNull ImageView iconIv, @NonNull TextView nameTv, @NonNull TextView remarksTv) {
    this.rootView = rootView;
    this.delTv = delTv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.remarksTv = remarksTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeluserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeluserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deluser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeluserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delTv;
      TextView delTv = (TextView) rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = (ImageView) rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      // nameTv uses the same R.id constant as the field in ItemCourseDeviceJumpBinding.
      // findViewById searches only within rootView, so each binding picks up the view from its own
      // layout.
      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.remarksTv;
      TextView remarksTv = (TextView) rootView.findViewById(id);
      if (remarksTv == null) {
        break missingId;
      }

      // The root cast comes last, after all children are found, so a wrong root type shows up as
      // ClassCastException only when every ID is present.
      return new ItemDeluserBinding((LinearLayout) rootView, delTv, iconIv, nameTv, remarksTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
