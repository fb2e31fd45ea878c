/*
 * Holds typed references to the views of the activity_week_report_web layout: a FrameLayout root,
 * an inner container frame, and a notice row in notReportLayout made of an icon, a text and a
 * close image. Both inflate overloads inflate the layout and hand its root to bind. bind finds the
 * five required views in a fixed order and only then builds the binding through the private
 * constructor, so a returned instance never holds a null view.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityWeekReportWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.container and distinct from the root, although both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView notLastweekReportClose;

  @NonNull
  public final AppCompatImageView notLastweekReportIcon;

  @NonNull
  public final AppCompatTextView notLastweekReportTv;

  @NonNull
  public final RelativeLayout notReportLayout;

  /**
   * Private, so instances come only from bind after all five lookups have succeeded.
   */
  private ActivityWeekReportWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatImageView notLastweekReportClose,
      @NonNull AppCompatImageView notLastweekReportIcon,
      @NonNull AppCompatTextView notLastweekReportTv, @NonNull RelativeLayout notReportLayout) {
    this.rootView = rootView;
    this.container = container;
    this.notLastweekReportClose = notLastweekReportClose;
    this.notLastweekReportIcon = notLastweekReportIcon;
    this.notLastweekReportTv = notLastweekReportTv;
    this.notReportLayout = notReportLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeekReportWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeekReportWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added on the following lines
    // only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_week_report_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeekReportWebBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still set to the ID it searched for, so the order of
    // the lookups decides which name is reported when several are absent. With both container and
    // not_report_layout missing, the message names container.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.not_lastweek_report_close;
      AppCompatImageView notLastweekReportClose = rootView.findViewById(id);
      if (notLastweekReportClose == null) {
        break missingId;
      }

      id = R.id.not_lastweek_report_icon;
      AppCompatImageView notLastweekReportIcon = rootView.findViewById(id);
      if (notLastweekReportIcon == null) {
        break missingId;
      }

      id = R.id.not_lastweek_report_tv;
      AppCompatTextView notLastweekReportTv = rootView.findViewById(id);
      if (notLastweekReportTv == null) {
        break missingId;
      }

      id = R.id.not_report_layout;
      RelativeLayout notReportLayout = rootView.findViewById(id);
      if (notReportLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException even
      // if all five IDs were found.
      return new ActivityWeekReportWebBinding((FrameLayout) rootView, container,
          notLastweekReportClose, notLastweekReportIcon, notLastweekReportTv, notReportLayout);
    }
    // getResourceName yields the package, type and entry name, so the crash message shows which
    // ID, such as not_report_layout, the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
