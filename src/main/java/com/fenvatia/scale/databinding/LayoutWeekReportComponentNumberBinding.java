/*
 * Wraps the week-report number component so callers get its four child views without repeated
 * lookups. inflate adds the layout's views straight into the given parent and then binds the
 * parent itself, so the parent becomes the root. bind can also be called on any view that already
 * contains these children. Each lookup must succeed, or binding fails with an exception naming the
 * first absent ID.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class LayoutWeekReportComponentNumberBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind, so it is typed as a plain View
   * rather than a specific layout class.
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

  @NonNull
  public static LayoutWeekReportComponentNumberBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress; when a break leaves the labeled block, this is the
    // ID the error message names.
    int id;
    missingId: {
      id = R.id.not_data_iv;
      ImageDraweeView notDataIv = rootView.findViewById(id);
      if (notDataIv == null) {
        // Leaving the block skips the constructor call, so a partly filled binding is never
        // returned.
        break missingId;
      }

      id = R.id.status_bg;
      CustomBlockLayout statusBg = rootView.findViewById(id);
      if (statusBg == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      return new LayoutWeekReportComponentNumberBinding(rootView, notDataIv, statusBg, statusText,
          valueTv);
    }
    // For example, if not_data_iv is found but status_bg is not, id still holds R.id.status_bg and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutWeekReportComponentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are attached directly to it and it then
    // serves as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so no separate addView is
    // needed.
    inflater.inflate(R.layout.layout_week_report_component_number, parent);
    return bind(parent);
  }
}
