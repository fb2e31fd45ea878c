/*
 * Binds a question screen: title and subtitle texts, a RecyclerView of answers, a next label, and
 * a grade tip made of an image, its background view and a ConstraintLayout Group. bind resolves
 * all seven children by id below the root or throws naming the first absent one. inflate creates
 * the layout and then delegates to bind, and callers read the fields and getRoot afterward.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class FragmentVelroNoQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Setting visibility on this Group applies it to each view the group references, so related
   * views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupGradeTip;

  @NonNull
  public final ImageView ivGradeTip;

  /**
   * Typed as View, not ImageView, so image methods need a cast.
   */
  @NonNull
  public final View ivGradeTipBg;

  @NonNull
  public final RecyclerView rvQuestionAnswer;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvQuestionSubTitle;

  @NonNull
  public final TextView tvQuestionTitle;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private FragmentVelroNoQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupGradeTip, @NonNull ImageView ivGradeTip, @NonNull View ivGradeTipBg,
      @NonNull RecyclerView rvQuestionAnswer, @NonNull TextView tvNext,
      @NonNull TextView tvQuestionSubTitle, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.groupGradeTip = groupGradeTip;
    this.ivGradeTip = ivGradeTip;
    this.ivGradeTipBg = ivGradeTipBg;
    this.rvQuestionAnswer = rvQuestionAnswer;
    this.tvNext = tvNext;
    this.tvQuestionSubTitle = tvQuestionSubTitle;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run group_grade_tip, iv_grade_tip, iv_grade_tip_bg, rv_question_answer, tv_next,
   * tv_question_sub_title, tv_question_title. The Group is resolved like any other child view.
   */
  @NonNull
  public static FragmentVelroNoQuestionBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.group_grade_tip;
      Group groupGradeTip = ViewBindings.findChildViewById(rootView, id);
      if (groupGradeTip == null) {
        break missingId;
      }

      id = R.id.iv_grade_tip;
      ImageView ivGradeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGradeTip == null) {
        break missingId;
      }

      id = R.id.iv_grade_tip_bg;
      View ivGradeTipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGradeTipBg == null) {
        break missingId;
      }

      id = R.id.rv_question_answer;
      RecyclerView rvQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_question_sub_title;
      TextView tvQuestionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so bind requires the root of the layout and not one of
      // its children.
      return new FragmentVelroNoQuestionBinding((ConstraintLayout) rootView, groupGradeTip,
          ivGradeTip, ivGradeTipBg, rvQuestionAnswer, tvNext, tvQuestionSubTitle, tvQuestionTitle);
    }
    // Only reached through a break. For example, a missing tv_next leaves id at R.id.tv_next and
    // the message ends with id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentVelroNoQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams during inflation, but attaching is done by addView, so the result
   * from inflate is always the layout root that bind expects.
   */
  @NonNull
  public static FragmentVelroNoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_weight_target_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
