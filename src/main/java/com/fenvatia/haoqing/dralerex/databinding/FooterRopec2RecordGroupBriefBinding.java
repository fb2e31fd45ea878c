/*
 * Wraps an inflated footer layout holding two arrow images in a typed holder, so callers reach
 * both images through fields instead of repeated lookups. Both inflate overloads end in bind,
 * which resolves each child by id and either returns a complete holder or throws, so a holder with
 * a missing view is never built.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.dralerex.R;

public final class FooterRopec2RecordGroupBriefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView briefArrowDown;

  @NonNull
  public final ImageView briefArrowUp;

  private FooterRopec2RecordGroupBriefBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView briefArrowDown, @NonNull ImageView briefArrowUp) {
    this.rootView = rootView;
    this.briefArrowDown = briefArrowDown;
    this.briefArrowUp = briefArrowUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterRopec2RecordGroupBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterRopec2RecordGroupBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it, and
    // attaching is done separately below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.footer_ropec2_record_group_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterRopec2RecordGroupBriefBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view id that was not found.
    int id;
    // Down is checked before up, so a layout missing both arrows reports brief_arrow_down.
    missingId: {
      id = com.fenvatia.scale.R.id.brief_arrow_down;
      ImageView briefArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (briefArrowDown == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.brief_arrow_up;
      ImageView briefArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (briefArrowUp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new FooterRopec2RecordGroupBriefBinding((ConstraintLayout) rootView, briefArrowDown,
          briefArrowUp);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
