/*
 * Binds activity_week_report_describe, whose LinearLayout root holds one required TextView with id
 * tvDesc. inflate builds the tree and calls bind, which looks up that child and passes it with the
 * root to the private constructor, or throws if the child is missing.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;

/**
 * 周报描述详情的视图绑定类
 *
 * <p>
 *     布局文件地址：{@link R.layout#activity_week_report_describe}
 * </p>
 */
public final class ActivityWeekReportDescribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null on a built instance, because bind constructs one only after finding this view.
   */
  @NonNull
  public final TextView tvDesc;

  private ActivityWeekReportDescribeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeekReportDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. Passing attachToParent as true needs a non-null parent,
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivityWeekReportDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_week_report_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeekReportDescribeBinding bind(@NonNull View rootView) {
    // A missing required child view ends in a NullPointerException naming its id.
    int id;
    missingId: {
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the tree's root is of
      // another type.
      return new ActivityWeekReportDescribeBinding((LinearLayout) rootView, tvDesc);
    }
    // The full resource name of tvDesc goes into the exception message, so the failure names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
