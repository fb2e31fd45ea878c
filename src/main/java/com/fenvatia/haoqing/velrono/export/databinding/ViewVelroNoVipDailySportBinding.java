/*
 * Binds the layout view_weight_target_vip_daily_sport by inflating it straight into a required
 * parent and then binding that parent. This means the parent itself becomes the root, and the
 * layout's own views become its children. bind looks up the RecyclerView, the title TextView and
 * the background view in that order, and throws naming the first id it cannot find.
 */
package com.fenvatia.haoqing.velrono.export.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.velrono.export.R;

/**
 * A view binding class for the layout <b>view_weight_target_vip_daily_sport</b>
 */
public final class ViewVelroNoVipDailySportBinding implements ViewBinding {

  /**
   * This is the parent passed to inflate, not a view created from the layout, which is why it is
   * typed as plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvVelroNoDailySport;

  @NonNull
  public final TextView tvVelroNoDailySportTitle;

  @NonNull
  public final View viewDailySportContentBg;

  private ViewVelroNoVipDailySportBinding(@NonNull View rootView,
      @NonNull RecyclerView rvVelroNoDailySport,
      @NonNull TextView tvVelroNoDailySportTitle, @NonNull View viewDailySportContentBg) {
    this.rootView = rootView;
    this.rvVelroNoDailySport = rvVelroNoDailySport;
    this.tvVelroNoDailySportTitle = tvVelroNoDailySportTitle;
    this.viewDailySportContentBg = viewDailySportContentBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVelroNoVipDailySportBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added directly into it. A null parent
    // fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent. Calling this twice on the same
    // parent adds a second copy of the views.
    inflater.inflate(R.layout.view_weight_target_vip_daily_sport, parent);
    // The lookups run against parent, since that is where the inflated views now sit.
    return bind(parent);
  }

  @NonNull
  public static ViewVelroNoVipDailySportBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed. For example, a missing title leaves id equal
    // to tv_weight_target_daily_sport_title.
    missingId: {
      id = R.ViewIds.rv_weight_target_daily_sport;
      RecyclerView rvVelroNoDailySport = ViewBindings.findChildViewById(rootView, id);
      if (rvVelroNoDailySport == null) {
        break missingId;
      }

      id = R.ViewIds.tv_weight_target_daily_sport_title;
      TextView tvVelroNoDailySportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoDailySportTitle == null) {
        break missingId;
      }

      id = R.ViewIds.view_daily_sport_content_bg;
      View viewDailySportContentBg = ViewBindings.findChildViewById(rootView, id);
      if (viewDailySportContentBg == null) {
        break missingId;
      }

      // There is no cast, so any View passed to bind can be the root as long as it holds the three
      // children.
      return new ViewVelroNoVipDailySportBinding(rootView, rvVelroNoDailySport,
          tvVelroNoDailySportTitle, viewDailySportContentBg);
    }
    // getResourceName turns the failing id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
