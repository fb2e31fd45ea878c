/*
 * Wraps the view tree of the activity_scale_search layout, whose root is a FrameLayout, and
 * exposes seventeen of its descendants as typed final fields. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing root to bind. Both paths end in
 * bind, which looks up each child by id in a fixed order and only then calls the private
 * constructor. Once built, an instance only holds these references and does no further lookups, so
 * each field keeps pointing at the same view for the life of the binding.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityScaleSearchBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. It is the same object bind received, cast to
   * FrameLayout, so bind throws ClassCastException if the layout's root element is of another
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is set once in the constructor from a lookup that bind has already
   * null-checked, so none is null on a constructed instance. The declared type must match the view
   * class used in the layout, or the cast in bind fails first.
   */
  @NonNull
  public final LinearLayout scaleSearchBindFailBtnLayout;

  @NonNull
  public final TextView scaleSearchBindFailExitBtn;

  @NonNull
  public final ConstraintLayout scaleSearchBindFailLayout;

  @NonNull
  public final TextView scaleSearchBindFailRetryBtn;

  @NonNull
  public final LinearLayout scaleSearchBindFailTipsLayout;

  @NonNull
  public final TextView scaleSearchBindFailTipsTv;

  @NonNull
  public final TextView scaleSearchBindFinishBtn;

  @NonNull
  public final ConstraintLayout scaleSearchBindSuccessLayout;

  @NonNull
  public final TextView scaleSearchJumpBtn;

  @NonNull
  public final ConstraintLayout scaleSearchSearchLayout;

  @NonNull
  public final LinearLayout scaleSearchSetWifiSuccessLayout;

  @NonNull
  public final LinearLayout scaleSearchSetWifiTipsLayout;

  @NonNull
  public final ImageView searchBindFailImg;

  @NonNull
  public final ImageView searchBindFailScaleImg;

  @NonNull
  public final ImageView searchBindFinishImg;

  @NonNull
  public final ImageView searchBindFinishScaleImg;

  @NonNull
  public final TextView searchBindFinishTv;

  /**
   * Private, so bind is the only way to build an instance. It only stores its arguments and does
   * no checking of its own, relying on the null checks bind has already made.
   */
  private ActivityScaleSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout scaleSearchBindFailBtnLayout,
      @NonNull TextView scaleSearchBindFailExitBtn,
      @NonNull ConstraintLayout scaleSearchBindFailLayout,
      @NonNull TextView scaleSearchBindFailRetryBtn,
      @NonNull LinearLayout scaleSearchBindFailTipsLayout,
      @NonNull TextView scaleSearchBindFailTipsTv, @NonNull TextView scaleSearchBindFinishBtn,
      @NonNull ConstraintLayout scaleSearchBindSuccessLayout,
      @NonNull TextView scaleSearchJumpBtn, @NonNull ConstraintLayout scaleSearchSearchLayout,
      @NonNull LinearLayout scaleSearchSetWifiSuccessLayout,
      @NonNull LinearLayout scaleSearchSetWifiTipsLayout, @NonNull ImageView searchBindFailImg,
      @NonNull ImageView searchBindFailScaleImg, @NonNull ImageView searchBindFinishImg,
      @NonNull ImageView searchBindFinishScaleImg, @NonNull TextView searchBindFinishTv) {
    this.rootView = rootView;
    this.scaleSearchBindFailBtnLayout = scaleSearchBindFailBtnLayout;
    this.scaleSearchBindFailExitBtn = scaleSearchBindFailExitBtn;
    this.scaleSearchBindFailLayout = scaleSearchBindFailLayout;
    this.scaleSearchBindFailRetryBtn = scaleSearchBindFailRetryBtn;
    this.scaleSearchBindFailTipsLayout = scaleSearchBindFailTipsLayout;
    this.scaleSearchBindFailTipsTv = scaleSearchBindFailTipsTv;
    this.scaleSearchBindFinishBtn = scaleSearchBindFinishBtn;
    this.scaleSearchBindSuccessLayout = scaleSearchBindSuccessLayout;
    this.scaleSearchJumpBtn = scaleSearchJumpBtn;
    this.scaleSearchSearchLayout = scaleSearchSearchLayout;
    this.scaleSearchSetWifiSuccessLayout = scaleSearchSetWifiSuccessLayout;
    this.scaleSearchSetWifiTipsLayout = scaleSearchSetWifiTipsLayout;
    this.searchBindFailImg = searchBindFailImg;
    this.searchBindFailScaleImg = searchBindFailScaleImg;
    this.searchBindFinishImg = searchBindFinishImg;
    this.searchBindFinishScaleImg = searchBindFinishScaleImg;
    this.searchBindFinishTv = searchBindFinishTv;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScaleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root is not added anywhere and
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScaleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still handing over parent lets the inflater build layout params from a
    // non-null parent, while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_scale_search, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attaching, so the lookups in bind run on the same tree whether or not it
    // was added to parent.
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds all seventeen ids, whether freshly inflated or already on
   * screen; it inflates nothing itself. rootView must be a FrameLayout for the final cast to work.
   */
  @NonNull
  public static ActivityScaleSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labeled block with break instead of returning. At that point
    // id still holds the resource id of the lookup that failed, so the code after the block can
    // name it. Lookups run in this fixed order, so if both scale_search_bind_fail_exit_btn and
    // scale_search_jump_btn are absent, the error names only scale_search_bind_fail_exit_btn.
    missingId: {
      id = R.id.scale_search_bind_fail_btn_layout;
      // findViewById searches rootView and its descendants. If the view found has the wrong class,
      // the cast throws ClassCastException here rather than the NullPointerException at the end.
      LinearLayout scaleSearchBindFailBtnLayout = (LinearLayout) rootView.findViewById(id);
      if (scaleSearchBindFailBtnLayout == null) {
        break missingId;
      }

      id = R.id.scale_search_bind_fail_exit_btn;
      TextView scaleSearchBindFailExitBtn = (TextView) rootView.findViewById(id);
      if (scaleSearchBindFailExitBtn == null) {
        break missingId;
      }

      id = R.id.scale_search_bind_fail_layout;
      ConstraintLayout scaleSearchBindFailLayout = (ConstraintLayout) rootView.findViewById(id);
      if (scaleSearchBindFailLayout == null) {
        break missingId;
      }

      id = R.id.scale_search_bind_fail_retry_btn;
      TextView scaleSearchBindFailRetryBtn = (TextView) rootView.findViewById(id);
      if (scaleSearchBindFailRetryBtn == null) {
        break missingId;
      }

      id = R.id.scale_search_bind_fail_tips_layout;
      LinearLayout scaleSearchBindFailTipsLayout = (LinearLayout) rootView.findViewById(id);
      if (scaleSearchBindFailTipsLayout == null) {
        break missingId;
      }

      id = R.id.scale_search_bind_fail_tips_tv;
      TextView scaleSearchBindFailTipsTv = (TextView) rootView.findViewById(id);
      if (scaleSearchBindFailTipsTv == null) {
        break missingId;
      }

      id = R.id.scale_search_bind_finish_btn;
      TextView scaleSearchBindFinishBtn = (TextView) rootView.findViewById(id);
      if (scaleSearchBindFinishBtn == null) {
        break missingId;
      }

      id = R.id.scale_search_bind_success_layout;
      ConstraintLayout scaleSearchBindSuccessLayout = (ConstraintLayout) rootView.findViewById(id);
      if (scaleSearchBindSuccessLayout == null) {
        break missingId;
      }

      id = R.id.scale_search_jump_btn;
      TextView scaleSearchJumpBtn = (TextView) rootView.findViewById(id);
      if (scaleSearchJumpBtn == null) {
        break missingId;
      }

      id = R.id.scale_search_search_layout;
      ConstraintLayout scaleSearchSearchLayout = (ConstraintLayout) rootView.findViewById(id);
      if (scaleSearchSearchLayout == null) {
        break missingId;
      }

      id = R.id.scale_search_set_wifi_success_layout;
      LinearLayout scaleSearchSetWifiSuccessLayout = (LinearLayout) rootView.findViewById(id);
      if (scaleSearchSetWifiSuccessLayout == null) {
        break missingId;
      }

      id = R.id.scale_search_set_wifi_tips_layout;
      LinearLayout scaleSearchSetWifiTipsLayout = (LinearLayout) rootView.findViewById(id);
      if (scaleSearchSetWifiTipsLayout == null) {
        break missingId;
      }

      id = R.id.search_bind_fail_img;
      ImageView searchBindFailImg = (ImageView) rootView.findViewById(id);
      if (searchBindFailImg == null) {
        break missingId;
      }

      id = R.id.search_bind_fail_scale_img;
      ImageView searchBindFailScaleImg = (ImageView) rootView.findViewById(id);
      if (searchBindFailScaleImg == null) {
        break missingId;
      }

      id = R.id.search_bind_finish_img;
      ImageView searchBindFinishImg = (ImageView) rootView.findViewById(id);
      if (searchBindFinishImg == null) {
        break missingId;
      }

      id = R.id.search_bind_finish_scale_img;
      ImageView searchBindFinishScaleImg = (ImageView) rootView.findViewById(id);
      if (searchBindFinishScaleImg == null) {
        break missingId;
      }

      id = R.id.search_bind_finish_tv;
      TextView searchBindFinishTv = (TextView) rootView.findViewById(id);
      if (searchBindFinishTv == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups have returned non-null views.
      return new ActivityScaleSearchBinding((FrameLayout) rootView, scaleSearchBindFailBtnLayout,
          scaleSearchBindFailExitBtn, scaleSearchBindFailLayout, scaleSearchBindFailRetryBtn,
          scaleSearchBindFailTipsLayout, scaleSearchBindFailTipsTv, scaleSearchBindFinishBtn,
          scaleSearchBindSuccessLayout, scaleSearchJumpBtn, scaleSearchSearchLayout,
          scaleSearchSetWifiSuccessLayout, scaleSearchSetWifiTipsLayout, searchBindFailImg,
          searchBindFailScaleImg, searchBindFinishImg, searchBindFinishScaleImg, searchBindFinishTv);
    }
    // Turns the numeric id into its resource name, such as
    // "com.fenvatia.scale:id/scale_search_jump_btn", so the message is readable. Throwing here means
    // a partly filled binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
