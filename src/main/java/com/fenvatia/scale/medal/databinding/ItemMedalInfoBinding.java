/*
 * Wraps the item_medal_info layout so callers reach its views through typed fields instead of id
 * lookups. The layout's root is a LinearLayout holding two TextViews. Either inflate overload
 * parses the layout without attaching it and passes the root to bind. bind resolves each child by
 * id once and stores it. If a child cannot be found, binding stops with an exception naming that
 * id.
 */
package com.fenvatia.scale.medal.databinding;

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

public final class ItemMedalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    // With no parent, the XML's layout params are not resolved against any container and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets parent supply layout params. Attaching by
    // hand afterwards keeps root as the inflated LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.item_medal_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalInfoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The root itself doubles as llMedalInfo, so that field and getRoot return the same view;
      // the cast throws ClassCastException for a root that is not a LinearLayout.
      LinearLayout llMedalInfo = (LinearLayout) rootView;

      id = R.id.tv_medal_label;
      TextView tvMedalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalLabel == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      return new ItemMedalInfoBinding((LinearLayout) rootView, llMedalInfo, tvMedalLabel,
          tvMedalName);
    }
    // id holds the lookup that failed: if tv_medal_label is absent, tv_medal_name is never tried
    // and the message names tv_medal_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
