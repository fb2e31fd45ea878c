/*
 * Binds the two views of the view_train_dashboard_init_title layout, a logo ImageView and a title
 * TextView, to typed fields. inflate adds the layout's views into a required parent and binds that
 * parent as the root. bind checks both ids in order and throws, naming the first one that is
 * absent.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ViewTrainDashboardInitTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivTrainDashboardInitTitleLogo;

  @NonNull
  public final TextView tvTrainDashboardInitTitle;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ViewTrainDashboardInitTitleBinding(@NonNull View rootView,
      @NonNull ImageView ivTrainDashboardInitTitleLogo,
      @NonNull TextView tvTrainDashboardInitTitle) {
    this.rootView = rootView;
    this.ivTrainDashboardInitTitleLogo = ivTrainDashboardInitTitleLogo;
    this.tvTrainDashboardInitTitle = tvTrainDashboardInitTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent always receives the inflated views and becomes what getRoot returns. A null parent
   * fails with the message "parent" before anything is inflated.
   */
  @NonNull
  public static ViewTrainDashboardInitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_train_dashboard_init_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTrainDashboardInitTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if both ids are missing, iv_train_dashboard_init_title_logo is checked first, so
    // its resource name is what the exception reports.
    missingId: {
      id = R.id.iv_train_dashboard_init_title_logo;
      ImageView ivTrainDashboardInitTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainDashboardInitTitleLogo == null) {
        break missingId;
      }

      id = R.id.tv_train_dashboard_init_title;
      TextView tvTrainDashboardInitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDashboardInitTitle == null) {
        break missingId;
      }

      return new ViewTrainDashboardInitTitleBinding(rootView, ivTrainDashboardInitTitleLogo,
          tvTrainDashboardInitTitle);
    }
    // The failing id is converted to its resource name only on this error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
