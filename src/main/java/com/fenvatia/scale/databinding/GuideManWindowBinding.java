/*
 * Binds the guide_man_window layout to typed references for a guide layer made of a bubble tip,
 * text, a CustomLottieView and confirm and cancel buttons. Callers get an instance from one of the
 * inflate overloads, which inflate the layout and hand its root to bind, or by calling bind on a
 * view that is already inflated. bind looks up each required child by id and builds the immutable
 * binding only when all of them are found. Otherwise it throws, naming the first id it could not
 * find.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.BubbleLayout;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

/**
 * 小人引导层
 */public final class GuideManWindowBinding implements ViewBinding {
  
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same object in
   * guideManBgView.
   */
  @NonNull
  private final ConstraintLayout rootView;
  
  @NonNull
  public final Guideline bubbleGuideLine;
  
  /**
   * Not a separate child: bind assigns the root view itself to this field, so changing this view
   * changes the whole layer.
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
  
  /**
   * Private, so instances come only from bind, which passes an argument only after its lookup
   * succeeded.
   */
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
    // With a null parent, the root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static GuideManWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent. parent is still passed so the root gets LayoutParams built for that container.
    View root = inflater.inflate(R.layout.guide_man_window, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static GuideManWindowBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that was not found,
    // and control falls to the throw below. A complete set of views returns from inside the block.
    missingId: {
      id = R.id.bubble_guide_line;
      Guideline bubbleGuideLine = rootView.findViewById(id);
      if (bubbleGuideLine == null) {
        break missingId;
      }
      
      // No lookup here: the root is cast to ConstraintLayout, so this step cannot break out. A
      // root of another type throws ClassCastException instead.
      ConstraintLayout guideManBgView = (ConstraintLayout) rootView;
      id = R.id.guide_man_btn_cancel;
      TextView guideManBtnCancel = rootView.findViewById(id);
      if (guideManBtnCancel == null) {
        break missingId;
      }
      
      id = R.id.guide_man_btn_confirm;
      TextView guideManBtnConfirm = rootView.findViewById(id);
      if (guideManBtnConfirm == null) {
        break missingId;
      }
      
      id = R.id.guide_man_btn_layout;
      LinearLayout guideManBtnLayout = rootView.findViewById(id);
      if (guideManBtnLayout == null) {
        break missingId;
      }
      
      id = R.id.guide_man_content_view;
      ConstraintLayout guideManContentView = rootView.findViewById(id);
      if (guideManContentView == null) {
        break missingId;
      }
      
      id = R.id.guide_man_small_man;
      CustomLottieView guideManSmallMan = rootView.findViewById(id);
      if (guideManSmallMan == null) {
        break missingId;
      }
      
      id = R.id.guide_man_text;
      TextView guideManText = rootView.findViewById(id);
      if (guideManText == null) {
        break missingId;
      }
      
      id = R.id.guide_man_tips_layout;
      BubbleLayout guideManTipsLayout = rootView.findViewById(id);
      if (guideManTipsLayout == null) {
        break missingId;
      }
      
      id = R.id.guide_man_tips_omit_layout;
      ConstraintLayout guideManTipsOmitLayout = rootView.findViewById(id);
      if (guideManTipsOmitLayout == null) {
        break missingId;
      }
      
      id = R.id.guide_man_tips_omit_text;
      TextView guideManTipsOmitText = rootView.findViewById(id);
      if (guideManTipsOmitText == null) {
        break missingId;
      }
      
      return new GuideManWindowBinding((ConstraintLayout) rootView, bubbleGuideLine,
          guideManBgView, guideManBtnCancel, guideManBtnConfirm, guideManBtnLayout,
          guideManContentView, guideManSmallMan, guideManText, guideManTipsLayout,
          guideManTipsOmitLayout, guideManTipsOmitText);
    }
    // Example: if guide_man_btn_confirm is absent, id equals R.id.guide_man_btn_confirm at the
    // break, and the message ends with that resource name. Lookups after the first missing view
    // never run, so only one id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
