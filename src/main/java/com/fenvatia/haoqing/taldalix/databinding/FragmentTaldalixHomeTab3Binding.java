/*
 * Wraps the view tree of fragment_taldalix_home_tab3 in an object whose fields point straight at
 * twelve child views. Callers either inflate the layout through one of the two inflate methods or
 * hand an existing tree to bind. Both routes end in bind, which looks up each id in a fixed order
 * and only then calls the private constructor. If any lookup comes back null, bind stops at that
 * id and throws, so no half-filled binding is returned. The object holds references only and keeps
 * no other state.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.taldalix.home.TaldalixPowerTextView;
import com.fenvatia.haoqing.ui.view.GradientColorTextView;

/**
 * Holds the views of fragment_taldalix_home_tab3, looked up once so callers use fields instead of
 * repeated id searches. Every field is non-null once an instance exists.
 */
public final class FragmentTaldalixHomeTab3Binding implements ViewBinding {
  /**
   * Outer FrameLayout of the layout and the same object that bind received. getRoot returns it,
   * and every other field is a view found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flStart;

  @NonNull
  public final ImageView ivCountdownGo;

  @NonNull
  public final ImageView ivTipAnim;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llNowTime;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final TaldalixPowerTextView powerText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final GradientColorTextView tvCountdown;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final TextView tvNumber;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is a view
   * already found under rootView.
   */
  private FragmentTaldalixHomeTab3Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flStart, @NonNull ImageView ivCountdownGo,
      @NonNull ImageView ivTipAnim, @NonNull LinearLayout llGroup,
      @NonNull LinearLayout llNowTime, @NonNull LinearLayout llNumber,
      @NonNull TaldalixPowerTextView powerText, @NonNull ProgressBar progressBar,
      @NonNull GradientColorTextView tvCountdown, @NonNull TextView tvGroup,
      @NonNull TextView tvNowTime, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.flStart = flStart;
    this.ivCountdownGo = ivCountdownGo;
    this.ivTipAnim = ivTipAnim;
    this.llGroup = llGroup;
    this.llNowTime = llNowTime;
    this.llNumber = llNumber;
    this.powerText = powerText;
    this.progressBar = progressBar;
    this.tvCountdown = tvCountdown;
    this.tvGroup = tvGroup;
    this.tvNowTime = tvNowTime;
    this.tvNumber = tvNumber;
  }

  /**
   * Meets the ViewBinding contract with the narrower FrameLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until something adds it to a parent.
   */
  @NonNull
  public static FragmentTaldalixHomeTab3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaldalixHomeTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching. Had the inflater attached, it would return
    // the parent instead of the layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_taldalix_home_tab3, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaldalixHomeTab3Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw below, with id
    // still holding the lookup that failed. For example, if fl_start is found but iv_countdown_go
    // is not, the break leaves id set to R.id.iv_countdown_go, and the later checks never run.
    missingId: {
      id = R.id.fl_start;
      FrameLayout flStart = ViewBindings.findChildViewById(rootView, id);
      if (flStart == null) {
        break missingId;
      }

      id = R.id.iv_countdown_go;
      ImageView ivCountdownGo = ViewBindings.findChildViewById(rootView, id);
      if (ivCountdownGo == null) {
        break missingId;
      }

      id = R.id.iv_tip_anim;
      ImageView ivTipAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivTipAnim == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_now_time;
      LinearLayout llNowTime = ViewBindings.findChildViewById(rootView, id);
      if (llNowTime == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.power_text;
      TaldalixPowerTextView powerText = ViewBindings.findChildViewById(rootView, id);
      if (powerText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      GradientColorTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_now_time;
      TextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTime == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A root of another class passed to bind
      // fails here with ClassCastException, after all lookups have succeeded.
      return new FragmentTaldalixHomeTab3Binding((FrameLayout) rootView, flStart, ivCountdownGo,
          ivTipAnim, llGroup, llNowTime, llNumber, powerText, progressBar, tvCountdown, tvGroup,
          tvNowTime, tvNumber);
    }
    // getResourceName gives the full package:type/entry name, so the message names the id that is
    // absent from the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
