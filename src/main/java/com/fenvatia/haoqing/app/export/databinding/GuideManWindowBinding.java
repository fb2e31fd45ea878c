/*
 * Binds the views of the guide_man_window layout to typed fields, so callers reach each child
 * without their own lookups. inflate loads the layout and passes the new root to bind. bind finds
 * each required child by id and builds the object only when all are present; otherwise it throws,
 * naming the first missing id. The root is held privately and returned by getRoot, while the
 * children are public final fields set once in the private constructor.
 */
package com.fenvatia.haoqing.app.export.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.app.export.R;
import com.fenvatia.haoqing.ui.view.BubbleLayout;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

/**
 * Instances come only from bind, so every field refers to a view whose lookup succeeded.
 */
public final class GuideManWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bubbleGuideLine;

  /**
   * This is the same view as the root, not a separate child, so it and getRoot() return one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout guideManBgView;

  @NonNull
  public final TextView guideManBtnCancel;

  @NonNull
  public final TextView guideManBtnConfirm;

  @NonNull
  public final LinearLayout guideManBtnLayout;

  @NonNull
  public final ConstraintLayout guideManContentView;

  @NonNull
  public final CustomLottieView guideManSmallMan;

  @NonNull
  public final TextView guideManText;

  @NonNull
  public final BubbleLayout guideManTipsLayout;

  @NonNull
  public final ConstraintLayout guideManTipsOmitLayout;

  @NonNull
  public final TextView guideManTipsOmitText;

  private GuideManWindowBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bubbleGuideLine,
      @NonNull ConstraintLayout guideManBgView, @NonNull TextView guideManBtnCancel,
      @NonNull TextView guideManBtnConfirm, @NonNull LinearLayout guideManBtnLayout,
      @NonNull ConstraintLayout guideManContentView, @NonNull CustomLottieView guideManSmallMan,
      @NonNull TextView guideManText, @NonNull BubbleLayout guideManTipsLayout,
      @NonNull ConstraintLayout guideManTipsOmitLayout, @NonNull TextView guideManTipsOmitText) {
    this.rootView = rootView;
    this.bubbleGuideLine = bubbleGuideLine;
    this.guideManBgView = guideManBgView;
    this.guideManBtnCancel = guideManBtnCancel;
    this.guideManBtnConfirm = guideManBtnConfirm;
    this.guideManBtnLayout = guideManBtnLayout;
    this.guideManContentView = guideManContentView;
    this.guideManSmallMan = guideManSmallMan;
    this.guideManText = guideManText;
    this.guideManTipsLayout = guideManTipsLayout;
    this.guideManTipsOmitLayout = guideManTipsOmitLayout;
    this.guideManTipsOmitText = guideManTipsOmitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideManWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and is not attached; the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideManWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use it for the root's layout parameters without
    // attaching. Attaching happens separately below, and when attachToParent is true the parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.guide_man_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static GuideManWindowBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // Each step sets id before its lookup. When a lookup returns null, the break leaves id holding
    // that view's id, which is reported after the block.
    missingId: {
      id = R.Ids.bubble_guide_line;
      // findChildViewById searches the root's descendants by id. A view with this id but another
      // type fails the assignment cast with ClassCastException instead of taking the missing-id
      // path.
      Guideline bubbleGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (bubbleGuideLine == null) {
        break missingId;
      }

      // The root itself serves as the background view, so it needs no lookup and no missing check.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout guideManBgView = (ConstraintLayout) rootView;

      id = R.Ids.guide_man_btn_cancel;
      TextView guideManBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (guideManBtnCancel == null) {
        break missingId;
      }

      id = R.Ids.guide_man_btn_confirm;
      TextView guideManBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (guideManBtnConfirm == null) {
        break missingId;
      }

      id = R.Ids.guide_man_btn_layout;
      LinearLayout guideManBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideManBtnLayout == null) {
        break missingId;
      }

      id = R.Ids.guide_man_content_view;
      ConstraintLayout guideManContentView = ViewBindings.findChildViewById(rootView, id);
      if (guideManContentView == null) {
        break missingId;
      }

      id = R.Ids.guide_man_small_man;
      CustomLottieView guideManSmallMan = ViewBindings.findChildViewById(rootView, id);
      if (guideManSmallMan == null) {
        break missingId;
      }

      id = R.Ids.guide_man_text;
      TextView guideManText = ViewBindings.findChildViewById(rootView, id);
      if (guideManText == null) {
        break missingId;
      }

      id = R.Ids.guide_man_tips_layout;
      BubbleLayout guideManTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideManTipsLayout == null) {
        break missingId;
      }

      id = R.Ids.guide_man_tips_omit_layout;
      ConstraintLayout guideManTipsOmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideManTipsOmitLayout == null) {
        break missingId;
      }

      id = R.Ids.guide_man_tips_omit_text;
      TextView guideManTipsOmitText = ViewBindings.findChildViewById(rootView, id);
      if (guideManTipsOmitText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. rootView is passed twice, as the root and as
      // guideManBgView.
      return new GuideManWindowBinding((ConstraintLayout) rootView, bubbleGuideLine,
          guideManBgView, guideManBtnCancel, guideManBtnConfirm, guideManBtnLayout,
          guideManContentView, guideManSmallMan, guideManText, guideManTipsLayout,
          guideManTipsOmitLayout, guideManTipsOmitText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without guide_man_text yields a NullPointerException whose message
    // ends in id/guide_man_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
