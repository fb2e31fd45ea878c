/*
 * Holds typed references to the views of the layout_rope_home_data layout, whose root must be a
 * ConstraintLayout. The inflate overloads build the tree and pass its root to bind. bind looks up
 * six child views by ID and hands them, with the root, to the private constructor. A missing child
 * ends in a NullPointerException naming its ID.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutRopeHomeDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it from the root itself, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout contentData;

  @NonNull
  public final LinearLayout ivRank;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvAllNum;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  private LayoutRopeHomeDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentData, @NonNull LinearLayout ivRank, @NonNull TextView text,
      @NonNull TextView tvAllNum, @NonNull TextView tvEnergy, @NonNull TextView tvNum,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.contentData = contentData;
    this.ivRank = ivRank;
    this.text = text;
    this.tvAllNum = tvAllNum;
    this.tvEnergy = tvEnergy;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRopeHomeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopeHomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, if asked for, is done by the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rope_home_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopeHomeDataBinding bind(@NonNull View rootView) {
    // Cast done before any lookup, so a root of another type throws ClassCastException before a
    // missing child can be reported.
    ConstraintLayout contentData = (ConstraintLayout) rootView;

    // Assigned before each lookup so that, after a break, it names the view that was not found;
    // for example, a layout without tv_energy breaks with id equal to R.id.tv_energy, and the
    // message carries that ID's resource name.
    int id;
    missingId: {
      id = R.id.iv_rank;
      LinearLayout ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_all_num;
      TextView tvAllNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNum == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so it cannot fail here.
      return new LayoutRopeHomeDataBinding((ConstraintLayout) rootView, contentData, ivRank, text,
          tvAllNum, tvEnergy, tvNum, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
