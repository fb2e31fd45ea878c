/*
 * Binds the weight_history_month_layout layout, whose FrameLayout root has one looked-up child, an
 * AppCompatTextView. inflate passes the new root to bind, which finds that child. If the child is
 * absent, bind throws a NullPointerException naming the ID; otherwise it returns a binding holding
 * both views.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;

public final class WeightHistoryMonthLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name differs from the layout ID it is bound from: bind fills it from
   * weight_summary_detail_header_title.
   */
  @NonNull
  public final AppCompatTextView zalvaDexDetailHeaderTitle;

  private WeightHistoryMonthLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView zalvaDexDetailHeaderTitle) {
    this.rootView = rootView;
    this.zalvaDexDetailHeaderTitle = zalvaDexDetailHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightHistoryMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightHistoryMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weight_history_month_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightHistoryMonthLayoutBinding bind(@NonNull View rootView) {
    // Only one lookup is needed, so the error is raised inline instead of through a labeled block;
    // the message names this ID's full resource name.
    int id = com.fenvatia.scale.R.id.weight_summary_detail_header_title;
    AppCompatTextView zalvaDexDetailHeaderTitle = ViewBindings.findChildViewById(rootView, id);
    if (zalvaDexDetailHeaderTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to FrameLayout here; a root of another type fails with ClassCastException.
    return new WeightHistoryMonthLayoutBinding((FrameLayout) rootView, zalvaDexDetailHeaderTitle);
  }
}
