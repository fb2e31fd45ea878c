/*
 * Wraps the dialog_new_user_main_home_popup layout. bind locates fifteen child views by id and
 * stores them in final fields, and keeps the root separately for getRoot. Callers reach the views
 * either through inflate, which builds the tree from the layout and then delegates to bind, or by
 * calling bind on a tree inflated elsewhere. bind fails fast on the first absent id, so a returned
 * binding never carries a null view. The countdown area is exposed as three title/value TextView
 * pairs plus their LinearLayout container, so callers can update each pair on its own.
 */
package com.fenvatia.haoqing.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class DialogNewUserMainHomePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNewUserHomeCountdownBg;

  /**
   * Typed as the app's ImageDraweeView, so the view under this id must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final ImageDraweeView ivNewUserHomePopupBg;

  /**
   * A ConstraintLayout nested inside the root and found by its own id. It is a different object
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutNewUserCountdownInfo;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Countdown slots come in numbered title/value pairs: 1, 2 and 3 each have both a title and a
   * value field.
   */
  @NonNull
  public final TextView tvCountdown1Title;

  @NonNull
  public final TextView tvCountdown1Value;

  @NonNull
  public final TextView tvCountdown2Title;

  @NonNull
  public final TextView tvCountdown2Value;

  @NonNull
  public final TextView tvCountdown3Title;

  @NonNull
  public final TextView tvCountdown3Value;

  @NonNull
  public final TextView tvNewUserHomePopupSubTitle;

  @NonNull
  public final TextView tvNewUserHomePopupTitle;

  @NonNull
  public final TextView tvNewUserReceiveCountdownTitle;

  /**
   * Reachable only from bind, which passes every argument after its null check.
   */
  private DialogNewUserMainHomePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivNewUserHomeCountdownBg,
      @NonNull ImageDraweeView ivNewUserHomePopupBg, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutNewUserCountdownInfo, @NonNull TextView tvConfirm,
      @NonNull TextView tvCountdown1Title, @NonNull TextView tvCountdown1Value,
      @NonNull TextView tvCountdown2Title, @NonNull TextView tvCountdown2Value,
      @NonNull TextView tvCountdown3Title, @NonNull TextView tvCountdown3Value,
      @NonNull TextView tvNewUserHomePopupSubTitle, @NonNull TextView tvNewUserHomePopupTitle,
      @NonNull TextView tvNewUserReceiveCountdownTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNewUserHomeCountdownBg = ivNewUserHomeCountdownBg;
    this.ivNewUserHomePopupBg = ivNewUserHomePopupBg;
    this.layoutContent = layoutContent;
    this.layoutNewUserCountdownInfo = layoutNewUserCountdownInfo;
    this.tvConfirm = tvConfirm;
    this.tvCountdown1Title = tvCountdown1Title;
    this.tvCountdown1Value = tvCountdown1Value;
    this.tvCountdown2Title = tvCountdown2Title;
    this.tvCountdown2Value = tvCountdown2Value;
    this.tvCountdown3Title = tvCountdown3Title;
    this.tvCountdown3Value = tvCountdown3Value;
    this.tvNewUserHomePopupSubTitle = tvNewUserHomePopupSubTitle;
    this.tvNewUserHomePopupTitle = tvNewUserHomePopupTitle;
    this.tvNewUserReceiveCountdownTitle = tvNewUserReceiveCountdownTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserMainHomePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserMainHomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned View is the layout root itself rather than
    // the parent. Attaching, if asked for, is a separate addView.
    View root = inflater.inflate(R.layout.dialog_new_user_main_home_popup, parent, false);
    // Setting attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserMainHomePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_new_user_home_countdown_bg;
      ImageView ivNewUserHomeCountdownBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserHomeCountdownBg == null) {
        break missingId;
      }

      id = R.id.iv_new_user_home_popup_bg;
      // findChildViewById is generic, so the view is cast to ImageDraweeView on assignment. A
      // different class under this id throws ClassCastException instead of breaking out of the
      // block.
      ImageDraweeView ivNewUserHomePopupBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserHomePopupBg == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_new_user_countdown_info;
      LinearLayout layoutNewUserCountdownInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewUserCountdownInfo == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_countdown_1_title;
      TextView tvCountdown1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown1Title == null) {
        break missingId;
      }

      id = R.id.tv_countdown_1_value;
      TextView tvCountdown1Value = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown1Value == null) {
        break missingId;
      }

      id = R.id.tv_countdown_2_title;
      TextView tvCountdown2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown2Title == null) {
        break missingId;
      }

      id = R.id.tv_countdown_2_value;
      TextView tvCountdown2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown2Value == null) {
        break missingId;
      }

      id = R.id.tv_countdown_3_title;
      TextView tvCountdown3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown3Title == null) {
        break missingId;
      }

      id = R.id.tv_countdown_3_value;
      TextView tvCountdown3Value = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown3Value == null) {
        break missingId;
      }

      id = R.id.tv_new_user_home_popup_sub_title;
      TextView tvNewUserHomePopupSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserHomePopupSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_user_home_popup_title;
      TextView tvNewUserHomePopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserHomePopupTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_user_receive_countdown_title;
      TextView tvNewUserReceiveCountdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserReceiveCountdownTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast of the root still throws if it is
      // not a ConstraintLayout.
      return new DialogNewUserMainHomePopupBinding((ConstraintLayout) rootView, ivClose,
          ivNewUserHomeCountdownBg, ivNewUserHomePopupBg, layoutContent, layoutNewUserCountdownInfo,
          tvConfirm, tvCountdown1Title, tvCountdown1Value, tvCountdown2Title, tvCountdown2Value,
          tvCountdown3Title, tvCountdown3Value, tvNewUserHomePopupSubTitle,
          tvNewUserHomePopupTitle, tvNewUserReceiveCountdownTitle);
    }
    // Example: if tv_countdown_2_title were missing, the first eight lookups pass and id holds
    // tv_countdown_2_title at the break. The exception names that id, and the later six are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
