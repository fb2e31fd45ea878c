/*
 * Gives typed access to the item_medal_info layout: an outer LinearLayout and two text views
 * inside it. bind takes an inflated root, which inflate supplies, and looks up the label and name
 * text views. It throws if either one is absent.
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

public final class ItemMedalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind fills this field with the root view itself, so it and getRoot refer
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llMedalInfo;

  @NonNull
  public final TextView tvMedalLabel;

  @NonNull
  public final TextView tvMedalName;

  private ItemMedalInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMedalInfo,
      @NonNull TextView tvMedalLabel, @NonNull TextView tvMedalName) {
    this.rootView = rootView;
    this.llMedalInfo = llMedalInfo;
    this.tvMedalLabel = tvMedalLabel;
    this.tvMedalName = tvMedalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; the root is attached afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_medal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast, not by lookup, so it never leads to the missing-id path; a root of another
      // type fails here with ClassCastException before any id is set.
      LinearLayout llMedalInfo = (LinearLayout) rootView;

      id = R.id.tv_medal_label;
      TextView tvMedalLabel = rootView.findViewById(id);
      if (tvMedalLabel == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = rootView.findViewById(id);
      if (tvMedalName == null) {
        break missingId;
      }

      return new ItemMedalInfoBinding((LinearLayout) rootView, llMedalInfo, tvMedalLabel,
          tvMedalName);
    }
    // id is always assigned before any break, so this names tv_medal_label or tv_medal_name,
    // whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
