/*
 * Binds the children of the custom_alerttimescrolllayout layout, whose root must be a
 * CustomSelectTimeScrollLayout. The root is exposed twice, as the private rootView behind getRoot
 * and as the public alertscrolllayout field, and both hold the same object. Two scrollers, a top
 * view and two LinearLayouts are looked up by id. The root is taken by cast instead. The inflate
 * overloads inflate unattached, optionally add to a parent, and finish in bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.component.AlertNumberScroller;
import com.fenvatia.haoqing.component.AlertNumberScrollerHour;
import com.fenvatia.haoqing.ui.activity.setting.alert.CustomSelectTimeScrollLayout;

/**
 * 选择器
 */
public final class CustomAlerttimescrolllayoutBinding implements ViewBinding {
  /**
   * Same instance as alertscrolllayout, typed to the custom layout so getRoot needs no cast by
   * callers.
   */
  @NonNull
  private final CustomSelectTimeScrollLayout rootView;

  @NonNull
  public final AlertNumberScrollerHour alertnumberscroller1;

  @NonNull
  public final AlertNumberScroller alertnumberscrollerMin1;

  /**
   * Not found by id: bind fills it with the root view itself, so it can never trigger the
   * missing-view error.
   */
  @NonNull
  public final CustomSelectTimeScrollLayout alertscrolllayout;

  @NonNull
  public final View timeTopView;

  @NonNull
  public final LinearLayout tvAlertcancle;

  @NonNull
  public final LinearLayout tvAlertsubmit;

  private CustomAlerttimescrolllayoutBinding(@NonNull CustomSelectTimeScrollLayout rootView,
      @NonNull AlertNumberScrollerHour alertnumberscroller1,
      @NonNull AlertNumberScroller alertnumberscrollerMin1,
      @NonNull CustomSelectTimeScrollLayout alertscrolllayout, @NonNull View timeTopView,
      @NonNull LinearLayout tvAlertcancle, @NonNull LinearLayout tvAlertsubmit) {
    this.rootView = rootView;
    this.alertnumberscroller1 = alertnumberscroller1;
    this.alertnumberscrollerMin1 = alertnumberscrollerMin1;
    this.alertscrolllayout = alertscrolllayout;
    this.timeTopView = timeTopView;
    this.tvAlertcancle = tvAlertcancle;
    this.tvAlertsubmit = tvAlertsubmit;
  }

  @Override
  @NonNull
  public CustomSelectTimeScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlerttimescrolllayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment give a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlerttimescrolllayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays manual so the inflater returns the custom root that bind casts.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_alerttimescrolllayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlerttimescrolllayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups follow field order. The root assignment in the middle changes no id, so a failure
    // always reports one of the five looked-up views.
    missingId: {
      id = R.id.alertnumberscroller1;
      AlertNumberScrollerHour alertnumberscroller1 = rootView.findViewById(id);
      if (alertnumberscroller1 == null) {
        break missingId;
      }

      id = R.id.alertnumberscrollerMin1;
      AlertNumberScroller alertnumberscrollerMin1 = rootView.findViewById(id);
      if (alertnumberscrollerMin1 == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is another class, before any later
      // lookup runs.
      CustomSelectTimeScrollLayout alertscrolllayout = (CustomSelectTimeScrollLayout) rootView;

      // The implicit generic cast accepts any View for this plain View field, so only a missing id
      // can fail here.
      id = R.id.time_topView;
      View timeTopView = rootView.findViewById(id);
      if (timeTopView == null) {
        break missingId;
      }

      id = R.id.tv_alertcancle;
      LinearLayout tvAlertcancle = rootView.findViewById(id);
      if (tvAlertcancle == null) {
        break missingId;
      }

      id = R.id.tv_alertsubmit;
      LinearLayout tvAlertsubmit = rootView.findViewById(id);
      if (tvAlertsubmit == null) {
        break missingId;
      }

      // The root is cast again for the constructor. The cast cannot fail at this point, because it
      // already succeeded above.
      return new CustomAlerttimescrolllayoutBinding((CustomSelectTimeScrollLayout) rootView,
          alertnumberscroller1, alertnumberscrollerMin1, alertscrolllayout, timeTopView,
          tvAlertcancle, tvAlertsubmit);
    }
    // Reports whichever of the five ids was last assigned, which is the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
