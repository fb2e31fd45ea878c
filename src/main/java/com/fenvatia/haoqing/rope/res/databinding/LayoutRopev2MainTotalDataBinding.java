/*
 * Binds the views of the total-data layout. inflate() builds the view tree and passes its root to
 * bind(), which finds nine child views by id and hands them, with the root, to the private
 * constructor. A binding exists only when every lookup succeeds, so callers read the public fields
 * without null checks. Every path ends in bind(), whether the caller inflates here or passes a
 * root that is already inflated.
 */
package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.rope.res.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

/**
 * Holds the views of layout_dralerex_main_total_data. bind() looks them up once, so every field is
 * non-null once an instance exists.
 */
public final class LayoutRopev2MainTotalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageDraweeView bigProductImg;

  @NonNull
  public final TextView continueDayTv;

  @NonNull
  public final LinearLayout continueLayout;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final TextView todayTotalCountTv;

  @NonNull
  public final LinearLayout totalCountLayout;

  @NonNull
  public final TextView totalCountTv;

  @NonNull
  public final LinearLayout totalDayLayout;

  @NonNull
  public final TextView totalDayTv;

  /**
   * Private, so bind() is the only way to build an instance, and it passes only views it has
   * already checked for null.
   */
  private LayoutRopev2MainTotalDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageDraweeView bigProductImg, @NonNull TextView continueDayTv,
      @NonNull LinearLayout continueLayout, @NonNull TextView moreBtn,
      @NonNull TextView todayTotalCountTv, @NonNull LinearLayout totalCountLayout,
      @NonNull TextView totalCountTv, @NonNull LinearLayout totalDayLayout,
      @NonNull TextView totalDayTv) {
    this.rootView = rootView;
    this.bigProductImg = bigProductImg;
    this.continueDayTv = continueDayTv;
    this.continueLayout = continueLayout;
    this.moreBtn = moreBtn;
    this.todayTotalCountTv = todayTotalCountTv;
    this.totalCountLayout = totalCountLayout;
    this.totalCountTv = totalCountTv;
    this.totalDayLayout = totalDayLayout;
    this.totalDayTv = totalDayTv;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not turned into layout
   * params; use the three-argument form when the root goes into a container.
   */
  @NonNull
  public static LayoutRopev2MainTotalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2MainTotalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still gives the root layout params from parent, and
    // the inflater returns the new root rather than parent, so the root is what reaches bind().
    View root = inflater.inflate(R.layout.layout_dralerex_main_total_data, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2MainTotalDataBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // Lookups run in a fixed order. For example, if the first four views are found but
    // todayTotalCountTv is not, the block exits with id set to R.id.todayTotalCountTv, and the
    // last four views are never searched.
    missingId: {
      id = R.id.bigProductImg;
      ImageDraweeView bigProductImg = ViewBindings.findChildViewById(rootView, id);
      if (bigProductImg == null) {
        break missingId;
      }

      id = R.id.continueDayTv;
      TextView continueDayTv = ViewBindings.findChildViewById(rootView, id);
      if (continueDayTv == null) {
        break missingId;
      }

      id = R.id.continueLayout;
      LinearLayout continueLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueLayout == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      TextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.todayTotalCountTv;
      TextView todayTotalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTotalCountTv == null) {
        break missingId;
      }

      id = R.id.totalCountLayout;
      LinearLayout totalCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalCountLayout == null) {
        break missingId;
      }

      id = R.id.totalCountTv;
      TextView totalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTv == null) {
        break missingId;
      }

      id = R.id.totalDayLayout;
      LinearLayout totalDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalDayLayout == null) {
        break missingId;
      }

      id = R.id.totalDayTv;
      TextView totalDayTv = ViewBindings.findChildViewById(rootView, id);
      if (totalDayTv == null) {
        break missingId;
      }

      // The cast runs only after all nine views are found, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new LayoutRopev2MainTotalDataBinding((LinearLayout) rootView, bigProductImg,
          continueDayTv, continueLayout, moreBtn, todayTotalCountTv, totalCountLayout, totalCountTv,
          totalDayLayout, totalDayTv);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the absent view, for example one ending in id/moreBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
