/*
 * Binds the weight_summary_detail_header_layout layout: a FrameLayout root holding one
 * AppCompatTextView with ID weight_summary_detail_header_title, exposed as
 * zalvaDexDetailHeaderTitle. The inflate overloads build the tree and pass its root to bind. bind
 * finds the title by ID and either returns the binding or throws NullPointerException with the
 * resource name.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;

public final class ZalvaDexDetailHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView zalvaDexDetailHeaderTitle;

  private ZalvaDexDetailHeaderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView zalvaDexDetailHeaderTitle) {
    this.rootView = rootView;
    this.zalvaDexDetailHeaderTitle = zalvaDexDetailHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalvaDexDetailHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalvaDexDetailHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater returns the layout root itself; when attaching
    // is requested, the root is added to parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.weight_summary_detail_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalvaDexDetailHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and ends in the exception below.
    int id;
    missingId: {
      id = R.id.weight_summary_detail_header_title;
      AppCompatTextView zalvaDexDetailHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexDetailHeaderTitle == null) {
        break missingId;
      }

      // The root is cast only after the title is found, so a root of the wrong type shows up as
      // ClassCastException rather than as the missing-view message.
      return new ZalvaDexDetailHeaderLayoutBinding((FrameLayout) rootView,
          zalvaDexDetailHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
