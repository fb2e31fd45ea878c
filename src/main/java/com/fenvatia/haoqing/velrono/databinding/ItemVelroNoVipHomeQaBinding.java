/*
 * Wraps the question-and-answer item layout, a ConstraintLayout root with four TextViews stored as
 * tvVelroNoAnswer, tvVelroNoAnswerTitle, tvVelroNoQuestion and tvVelroNoQuestionTitle. inflate
 * builds the tree from its layout resource and passes the root to bind. bind finds the four
 * children in a fixed order before calling the private constructor. Each field name differs from
 * the id it is read from, so renaming an id in the layout means changing the R.id reference in
 * bind; the field name does not change.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemVelroNoVipHomeQaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVelroNoAnswer;

  @NonNull
  public final TextView tvVelroNoAnswerTitle;

  @NonNull
  public final TextView tvVelroNoQuestion;

  @NonNull
  public final TextView tvVelroNoQuestionTitle;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each stored TextView is
   * non-null.
   */
  private ItemVelroNoVipHomeQaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvVelroNoAnswer, @NonNull TextView tvVelroNoAnswerTitle,
      @NonNull TextView tvVelroNoQuestion,
      @NonNull TextView tvVelroNoQuestionTitle) {
    this.rootView = rootView;
    this.tvVelroNoAnswer = tvVelroNoAnswer;
    this.tvVelroNoAnswerTitle = tvVelroNoAnswerTitle;
    this.tvVelroNoQuestion = tvVelroNoQuestion;
    this.tvVelroNoQuestionTitle = tvVelroNoQuestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVelroNoVipHomeQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVelroNoVipHomeQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weight_target_vip_home_qa, parent, false);
    // root is the item itself because inflate was told not to attach it. Attaching happens here
    // and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVelroNoVipHomeQaBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order answer, answer title, question, question title. If only the
    // question title is missing, id ends as R.id.tv_weight_target_question_title, and the three
    // views already found are dropped.
    missingId: {
      id = R.id.tv_weight_target_answer;
      TextView tvVelroNoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoAnswer == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_answer_title;
      TextView tvVelroNoAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_question;
      TextView tvVelroNoQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoQuestion == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_question_title;
      TextView tvVelroNoQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoQuestionTitle == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the cast throws ClassCastException after all four
      // lookups have passed.
      return new ItemVelroNoVipHomeQaBinding((ConstraintLayout) rootView,
          tvVelroNoAnswer, tvVelroNoAnswerTitle, tvVelroNoQuestion,
          tvVelroNoQuestionTitle);
    }
    // getResourceName turns the failing id into its package:type/entry name, and the exception
    // message uses that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
