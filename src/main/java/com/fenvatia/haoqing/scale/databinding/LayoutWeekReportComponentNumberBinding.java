/*
 * Binds layout_week_report_component_number, a layout whose children are inflated straight into a
 * caller-supplied parent rather than under a root of their own. inflate therefore needs a parent;
 * it inflates into that parent and binds it, so getRoot returns the parent. bind looks up four
 * children by id in order and builds the binding only when all are present; otherwise it throws
 * with the missing id's resource name.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class LayoutWeekReportComponentNumberBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever container the layout was inflated into, not a
   * view declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageDraweeView notDataIv;

  @NonNull
  public final CustomBlockLayout statusBg;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView valueTv;

  private LayoutWeekReportComponentNumberBinding(@NonNull View rootView,
      @NonNull ImageDraweeView notDataIv, @NonNull CustomBlockLayout statusBg,
      @NonNull TextView statusText, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.notDataIv = notDataIv;
    this.statusBg = statusBg;
    this.statusText = statusText;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, since the layout needs one to hold its children. The
   * inflater call attaches the inflated views to parent, and bind then searches parent for them by
   * id.
   */
  @NonNull
  public static LayoutWeekReportComponentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_week_report_component_number, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWeekReportComponentNumberBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // Example: a missing status_text leaves id at R.id.status_text after not_data_iv and status_bg
    // were found, and value_tv is never looked up.
    missingId: {
      id = R.id.not_data_iv;
      ImageDraweeView notDataIv = ViewBindings.findChildViewById(rootView, id);
      if (notDataIv == null) {
        break missingId;
      }

      id = R.id.status_bg;
      CustomBlockLayout statusBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBg == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new LayoutWeekReportComponentNumberBinding(rootView, notDataIv, statusBg, statusText,
          valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
