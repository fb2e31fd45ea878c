/*
 * Gives typed access to the views of the input_guide_user_relation layout, including a WheelPicker
 * and several text and container views. Both inflate overloads lead to bind, which checks seven
 * required children in turn and either builds the binding or throws. The root is both rootView and
 * bgView, so it has to be a RelativeLayout.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public final class InputGuideUserRelationBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to bgView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final TextView btnBackTv;

  @NonNull
  public final TextView btnSaveTv;

  @NonNull
  public final WheelPicker mWheelRelation;

  @NonNull
  public final RelativeLayout relationContent;

  @NonNull
  public final TextView relationTv;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final LinearLayout topView;

  /**
   * Private; bind calls it only after all seven child lookups succeed.
   */
  private InputGuideUserRelationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgView, @NonNull TextView btnBackTv, @NonNull TextView btnSaveTv,
      @NonNull WheelPicker mWheelRelation, @NonNull RelativeLayout relationContent,
      @NonNull TextView relationTv, @NonNull RelativeLayout titleRl,
      @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnBackTv = btnBackTv;
    this.btnSaveTv = btnSaveTv;
    this.mWheelRelation = mWheelRelation;
    this.relationContent = relationContent;
    this.relationTv = relationTv;
    this.titleRl = titleRl;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputGuideUserRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an inflation with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputGuideUserRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the inflated layout root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.input_guide_user_relation, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputGuideUserRelationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks to the code after this block, leaving id on the ID that failed.
    missingId: {
      // The root itself becomes bgView; a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout bgView = (RelativeLayout) rootView;
      id = com.fenvatia.scale.R.id.btn_back_tv;
      TextView btnBackTv = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.btn_save_tv;
      TextView btnSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.mWheelRelation;
      // The cast to WheelPicker happens on assignment, so a view of another type under this ID
      // throws ClassCastException rather than reaching the null check; the same holds for every
      // typed lookup here.
      WheelPicker mWheelRelation = ViewBindings.findChildViewById(rootView, id);
      if (mWheelRelation == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.relation_content;
      RelativeLayout relationContent = ViewBindings.findChildViewById(rootView, id);
      if (relationContent == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.relation_tv;
      TextView relationTv = ViewBindings.findChildViewById(rootView, id);
      if (relationTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.titleRl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new InputGuideUserRelationBinding((RelativeLayout) rootView, bgView, btnBackTv,
          btnSaveTv, mWheelRelation, relationContent, relationTv, titleRl, topView);
    }
    // For example, a layout without relation_tv stops at that check, and getResourceName renders
    // its ID in "package:type/entry" form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
