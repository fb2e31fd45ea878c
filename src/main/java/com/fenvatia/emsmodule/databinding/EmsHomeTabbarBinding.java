/*
 * Binds the home tab bar layout ems_home_tabbar to typed references. These are a FrameLayout root
 * plus an image, a LinearLayout and a text view for each of two tabs, report and train. inflate
 * wraps LayoutInflater and hands the resulting root to bind. bind resolves all six children by id
 * and either returns a fully populated instance or throws before any instance exists. Callers that
 * already have the inflated tree can call bind alone.
 */
package com.fenvatia.emsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class EmsHomeTabbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The report-tab and train-tab views are looked up independently by id across the whole tree;
   * bind does not check which container holds which image or text.
   */
  @NonNull
  public final ImageView tabEmsReportImg;

  @NonNull
  public final LinearLayout tabEmsReportLayout;

  @NonNull
  public final TextView tabEmsReportText;

  @NonNull
  public final ImageView tabEmsTrainImg;

  @NonNull
  public final LinearLayout tabEmsTrainLayout;

  @NonNull
  public final TextView tabEmsTrainText;

  private EmsHomeTabbarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tabEmsReportImg, @NonNull LinearLayout tabEmsReportLayout,
      @NonNull TextView tabEmsReportText, @NonNull ImageView tabEmsTrainImg,
      @NonNull LinearLayout tabEmsTrainLayout, @NonNull TextView tabEmsTrainText) {
    this.rootView = rootView;
    this.tabEmsReportImg = tabEmsReportImg;
    this.tabEmsReportLayout = tabEmsReportLayout;
    this.tabEmsReportText = tabEmsReportText;
    this.tabEmsTrainImg = tabEmsTrainImg;
    this.tabEmsTrainLayout = tabEmsTrainLayout;
    this.tabEmsTrainText = tabEmsTrainText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsHomeTabbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsHomeTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself, while a non-null parent still lets the
    // inflater build layout params for it.
    View root = inflater.inflate(R.layout.ems_home_tabbar, parent, false);
    // This branch needs a non-null parent; a null parent with attachToParent true throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsHomeTabbarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On a miss, break skips the return, and id still holds the id that was just searched for.
    missingId: {
      id = R.id.tab_ems_report_img;
      ImageView tabEmsReportImg = rootView.findViewById(id);
      if (tabEmsReportImg == null) {
        break missingId;
      }

      id = R.id.tab_ems_report_layout;
      LinearLayout tabEmsReportLayout = rootView.findViewById(id);
      if (tabEmsReportLayout == null) {
        break missingId;
      }

      id = R.id.tab_ems_report_text;
      TextView tabEmsReportText = rootView.findViewById(id);
      if (tabEmsReportText == null) {
        break missingId;
      }

      id = R.id.tab_ems_train_img;
      ImageView tabEmsTrainImg = rootView.findViewById(id);
      if (tabEmsTrainImg == null) {
        break missingId;
      }

      id = R.id.tab_ems_train_layout;
      LinearLayout tabEmsTrainLayout = rootView.findViewById(id);
      if (tabEmsTrainLayout == null) {
        break missingId;
      }

      id = R.id.tab_ems_train_text;
      TextView tabEmsTrainText = rootView.findViewById(id);
      if (tabEmsTrainText == null) {
        break missingId;
      }

      // All six views have been found at this point. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new EmsHomeTabbarBinding((FrameLayout) rootView, tabEmsReportImg, tabEmsReportLayout,
          tabEmsReportText, tabEmsTrainImg, tabEmsTrainLayout, tabEmsTrainText);
    }
    // getResourceName turns the numeric id into its full resource name. For example, when only the
    // train text view is absent, the message ends in id/tab_ems_train_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
