/*
 * Collects the views of the input_guide_user_relation layout into one holder. The root is a
 * RelativeLayout that is reused as bgView. bind finds seven children in order: the back and save
 * text views, the mWheelRelation picker, relation_content, relation_tv, titleRl and top_view.
 * Unlike the other guide screens, top_view must be a LinearLayout here. A missing child ends bind
 * with a NullPointerException naming its id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public final class InputGuideUserRelationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, so it is always the same object as rootView.
   */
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

  /**
   * Typed as LinearLayout, whereas the age, height and weight bindings keep their top_view as a
   * plain View.
   */
  @NonNull
  public final LinearLayout topView;

  private InputGuideUserRelationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgView, @NonNull TextView btnBackTv, @NonNull TextView btnSaveTv,
      @NonNull WheelPicker mWheelRelation, @NonNull RelativeLayout relationContent,
      @NonNull TextView relationTv, @NonNull RelativeLayout titleRl, @NonNull LinearLayout topView) {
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
    // Delegates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputGuideUserRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here lets the inflater derive the root's layout params, while false defers
    // attaching to the branch below.
    View root = inflater.inflate(R.layout.input_guide_user_relation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputGuideUserRelationBinding bind(@NonNull View rootView) {
    // Holds the id under lookup when a break leaves the block.
    int id;
    missingId: {
      // Throws ClassCastException before any child lookup if the root is not a RelativeLayout.
      RelativeLayout bgView = (RelativeLayout) rootView;

      id = R.id.btn_back_tv;
      TextView btnBackTv = (TextView) rootView.findViewById(id);
      if (btnBackTv == null) {
        break missingId;
      }

      id = R.id.btn_save_tv;
      TextView btnSaveTv = (TextView) rootView.findViewById(id);
      if (btnSaveTv == null) {
        break missingId;
      }

      id = R.id.mWheelRelation;
      WheelPicker mWheelRelation = (WheelPicker) rootView.findViewById(id);
      if (mWheelRelation == null) {
        break missingId;
      }

      id = R.id.relation_content;
      RelativeLayout relationContent = (RelativeLayout) rootView.findViewById(id);
      if (relationContent == null) {
        break missingId;
      }

      id = R.id.relation_tv;
      TextView relationTv = (TextView) rootView.findViewById(id);
      if (relationTv == null) {
        break missingId;
      }

      id = R.id.titleRl;
      RelativeLayout titleRl = (RelativeLayout) rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.top_view;
      // A view of another class at top_view throws ClassCastException instead of the missing-id
      // NullPointerException, because the null check only covers an absent view.
      LinearLayout topView = (LinearLayout) rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      return new InputGuideUserRelationBinding((RelativeLayout) rootView, bgView, btnBackTv,
          btnSaveTv, mWheelRelation, relationContent, relationTv, titleRl, topView);
    }
    // If relation_tv is absent, the three lookups after btn_back_tv and btn_save_tv succeed up to
    // it, and the message names relation_tv. Later ids such as titleRl are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
