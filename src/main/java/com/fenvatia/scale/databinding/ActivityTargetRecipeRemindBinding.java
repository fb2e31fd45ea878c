/*
 * Binds the views of the activity_target_recipe_remind layout to typed fields. These are three
 * ConstraintLayout rows, each with a Switch and text views, a scroll view, a title view, a confirm
 * text view and an included notification-tip layout. inflate creates the tree and passes its root
 * to bind. bind checks twenty children by id in a fixed order and throws at the first that is
 * absent. The included layout is first found as a plain View, then wrapped by
 * ViewSystemNotificationTipBinding.bind, and the constructor stores that nested binding rather
 * than the raw view. All fields are final and set once, so they stay tied to the tree bind was
 * given.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomScrollView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityTargetRecipeRemindBinding implements ViewBinding {
  /**
   * Top ConstraintLayout of the layout, exposed through getRoot and distinct from the three row
   * layouts below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSystemNotificationTip;

  @NonNull
  public final ConstraintLayout layoutMorning;

  @NonNull
  public final ConstraintLayout layoutNight;

  @NonNull
  public final ConstraintLayout layoutNoon;

  @NonNull
  public final Switch switchMorning;

  @NonNull
  public final Switch switchNight;

  @NonNull
  public final Switch switchNoon;

  @NonNull
  public final CustomScrollView targetRecipeReminderScrollview;

  @NonNull
  public final TextView time1;

  /**
   * Holds the binding made from the tipsLayout view, so callers use that binding's type rather
   * than a raw View.
   */
  @NonNull
  public final ViewSystemNotificationTipBinding tipsLayout;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMorning;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final TextView tvNoon;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTimeMorning;

  @NonNull
  public final TextView tvTimeNight;

  @NonNull
  public final TextView tvTimeNoon;

  private ActivityTargetRecipeRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSystemNotificationTip, @NonNull ConstraintLayout layoutMorning,
      @NonNull ConstraintLayout layoutNight, @NonNull ConstraintLayout layoutNoon,
      @NonNull Switch switchMorning, @NonNull Switch switchNight, @NonNull Switch switchNoon,
      @NonNull CustomScrollView targetRecipeReminderScrollview, @NonNull TextView time1,
      @NonNull ViewSystemNotificationTipBinding tipsLayout, @NonNull CustomTitleView titleLayout,
      @NonNull TextView tvConfirm, @NonNull TextView tvMorning, @NonNull TextView tvNight,
      @NonNull TextView tvNoon, @NonNull TextView tvTime2, @NonNull TextView tvTime3,
      @NonNull TextView tvTimeMorning, @NonNull TextView tvTimeNight,
      @NonNull TextView tvTimeNoon) {
    this.rootView = rootView;
    this.flSystemNotificationTip = flSystemNotificationTip;
    this.layoutMorning = layoutMorning;
    this.layoutNight = layoutNight;
    this.layoutNoon = layoutNoon;
    this.switchMorning = switchMorning;
    this.switchNight = switchNight;
    this.switchNoon = switchNoon;
    this.targetRecipeReminderScrollview = targetRecipeReminderScrollview;
    this.time1 = time1;
    this.tipsLayout = tipsLayout;
    this.titleLayout = titleLayout;
    this.tvConfirm = tvConfirm;
    this.tvMorning = tvMorning;
    this.tvNight = tvNight;
    this.tvNoon = tvNoon;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTimeMorning = tvTimeMorning;
    this.tvTimeNight = tvTimeNight;
    this.tvTimeNoon = tvTimeNoon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTargetRecipeRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetRecipeRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses the parent to build layout params but
    // returns the layout root itself, which bind needs. The attach is done separately below.
    View root = inflater.inflate(R.layout.activity_target_recipe_remind, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTargetRecipeRemindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the id last looked up, skipping construction and
    // going straight to the exception.
    missingId: {
      id = R.id.fl_system_notification_tip;
      FrameLayout flSystemNotificationTip = rootView.findViewById(id);
      if (flSystemNotificationTip == null) {
        break missingId;
      }

      // From here the ids use camelCase, such as layoutMorning, unlike the underscore ids above.
      // Each must match the layout file exactly.
      id = R.id.layoutMorning;
      ConstraintLayout layoutMorning = rootView.findViewById(id);
      if (layoutMorning == null) {
        break missingId;
      }

      id = R.id.layoutNight;
      ConstraintLayout layoutNight = rootView.findViewById(id);
      if (layoutNight == null) {
        break missingId;
      }

      id = R.id.layoutNoon;
      ConstraintLayout layoutNoon = rootView.findViewById(id);
      if (layoutNoon == null) {
        break missingId;
      }

      id = R.id.switchMorning;
      Switch switchMorning = rootView.findViewById(id);
      if (switchMorning == null) {
        break missingId;
      }

      id = R.id.switchNight;
      Switch switchNight = rootView.findViewById(id);
      if (switchNight == null) {
        break missingId;
      }

      id = R.id.switchNoon;
      Switch switchNoon = rootView.findViewById(id);
      if (switchNoon == null) {
        break missingId;
      }

      id = R.id.target_recipe_reminder_scrollview;
      CustomScrollView targetRecipeReminderScrollview = rootView.findViewById(id);
      if (targetRecipeReminderScrollview == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = rootView.findViewById(id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      // Found first as a plain View, so a missing include is reported under this layout's
      // tipsLayout id, like any other view.
      View tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }
      // Runs right after the null check and before the remaining lookups. An exception thrown
      // inside that call leaves this method at once, without reaching the missing-id report below.
      ViewSystemNotificationTipBinding binding_tipsLayout = ViewSystemNotificationTipBinding.bind(tipsLayout);

      // id is reassigned here, so from now on a failure names title_layout or a later id, never
      // tipsLayout.
      id = R.id.title_layout;
      CustomTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMorning;
      TextView tvMorning = rootView.findViewById(id);
      if (tvMorning == null) {
        break missingId;
      }

      id = R.id.tvNight;
      TextView tvNight = rootView.findViewById(id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tvNoon;
      TextView tvNoon = rootView.findViewById(id);
      if (tvNoon == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvTime3;
      TextView tvTime3 = rootView.findViewById(id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tvTimeMorning;
      TextView tvTimeMorning = rootView.findViewById(id);
      if (tvTimeMorning == null) {
        break missingId;
      }

      id = R.id.tvTimeNight;
      TextView tvTimeNight = rootView.findViewById(id);
      if (tvTimeNight == null) {
        break missingId;
      }

      id = R.id.tvTimeNoon;
      TextView tvTimeNoon = rootView.findViewById(id);
      if (tvTimeNoon == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The unchecked cast needs the layout's root
      // element to be a ConstraintLayout. The argument order must follow the constructor's
      // parameters, since many of them share the type TextView, and a swap would still compile.
      return new ActivityTargetRecipeRemindBinding((ConstraintLayout) rootView,
          flSystemNotificationTip, layoutMorning, layoutNight, layoutNoon, switchMorning, switchNight,
          switchNoon, targetRecipeReminderScrollview, time1, binding_tipsLayout, titleLayout,
          tvConfirm, tvMorning, tvNight, tvNoon, tvTime2, tvTime3, tvTimeMorning, tvTimeNight,
          tvTimeNoon);
    }
    // Example: if tvTime3 is absent, the lookups stop after tvTime2, id holds R.id.tvTime3, and
    // the message ends with its package:id/tvTime3 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
