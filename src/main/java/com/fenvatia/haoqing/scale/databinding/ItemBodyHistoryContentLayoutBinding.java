/*
 * Holds typed references to the views of the body history content row, whose FrameLayout root
 * contains two ImageViews and five TextViews. Callers either use an inflate overload, which
 * inflates the layout and ends in bind, or call bind on a root they already have. bind finds each
 * child by id and passes all of them to the private constructor. The fields are final and set once
 * there, so a binding always points at the view tree it was built from.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemBodyHistoryContentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bodyTypeNameTv;

  @NonNull
  public final TextView bodyTypeValueTv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvBoydTypeStatus;

  @NonNull
  public final TextView tvBoydTypeStore;

  @NonNull
  public final TextView tvTime;

  /**
   * This is the root view itself, not a child found by id, so it and getRoot return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout zalvaDexDetailItemParentLayout;

  private ItemBodyHistoryContentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bodyTypeNameTv, @NonNull TextView bodyTypeValueTv,
      @NonNull ImageView ivArrow, @NonNull ImageView ivType, @NonNull TextView tvBoydTypeStatus,
      @NonNull TextView tvBoydTypeStore, @NonNull TextView tvTime,
      @NonNull FrameLayout zalvaDexDetailItemParentLayout) {
    this.rootView = rootView;
    this.bodyTypeNameTv = bodyTypeNameTv;
    this.bodyTypeValueTv = bodyTypeValueTv;
    this.ivArrow = ivArrow;
    this.ivType = ivType;
    this.tvBoydTypeStatus = tvBoydTypeStatus;
    this.tvBoydTypeStore = tvBoydTypeStore;
    this.tvTime = tvTime;
    this.zalvaDexDetailItemParentLayout = zalvaDexDetailItemParentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyHistoryContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyHistoryContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so the same bind path runs either way. Passing attachToParent true
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_body_history_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyHistoryContentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup leaves this block at the first missing view. For example, if iv_arrow is absent
    // while both text views before it are found, id still holds R.id.iv_arrow at the break, and
    // the exception names that resource.
    missingId: {
      id = R.id.body_type_name_tv;
      TextView bodyTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeNameTv == null) {
        break missingId;
      }

      id = R.id.body_type_value_tv;
      TextView bodyTypeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeValueTv == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_boyd_type_status;
      TextView tvBoydTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBoydTypeStatus == null) {
        break missingId;
      }

      id = R.id.tv_boyd_type_store;
      TextView tvBoydTypeStore = ViewBindings.findChildViewById(rootView, id);
      if (tvBoydTypeStore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because it is the view being searched. A root that
      // is not a FrameLayout throws ClassCastException here.
      FrameLayout zalvaDexDetailItemParentLayout = (FrameLayout) rootView;

      return new ItemBodyHistoryContentLayoutBinding((FrameLayout) rootView, bodyTypeNameTv,
          bodyTypeValueTv, ivArrow, ivType, tvBoydTypeStatus, tvBoydTypeStore, tvTime,
          zalvaDexDetailItemParentLayout);
    }
    // This line is reached only through a break. getResourceName turns the integer id into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
