/*
 * Holds four child views of the layout item_weight_target_daily_sport, under a ConstraintLayout
 * root: an ImageDraweeView, a container typed as plain View, and two TextViews. Both inflate
 * overloads end in bind. bind resolves the children in a fixed order and throws
 * NullPointerException naming the first id it cannot find, so a constructed binding never has a
 * null field.
 */
package com.fenvatia.haoqing.velrono.export.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.velrono.export.R;

/**
 * A view binding class for the layout <b>item_weight_target_daily_sport</b>
 */
public final class ItemVelroNoDailySportBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id iv_weight_target_daily_sport.
   */
  @NonNull
  public final ImageDraweeView ivVelroNoDailySport;

  /**
   * Typed as View, so any view class that carries the id layout_sport satisfies the lookup.
   */
  @NonNull
  public final View layoutSport;

  /**
   * Found under tv_weight_target_daily_sport_content, and the name view below under
   * tv_weight_target_daily_sport_name.
   */
  @NonNull
  public final TextView tvVelroNoDailySportContent;

  @NonNull
  public final TextView tvVelroNoDailySportName;

  private ItemVelroNoDailySportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivVelroNoDailySport, @NonNull View layoutSport,
      @NonNull TextView tvVelroNoDailySportContent,
      @NonNull TextView tvVelroNoDailySportName) {
    this.rootView = rootView;
    this.ivVelroNoDailySport = ivVelroNoDailySport;
    this.layoutSport = layoutSport;
    this.tvVelroNoDailySportContent = tvVelroNoDailySportContent;
    this.tvVelroNoDailySportName = tvVelroNoDailySportName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVelroNoDailySportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVelroNoDailySportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and attached manually. This keeps bind's argument the
    // item root, which the ConstraintLayout cast needs.
    View root = inflater.inflate(R.layout.item_weight_target_daily_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVelroNoDailySportBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups is image, layout_sport, content, name. The first one that returns null
    // breaks out with id set to that view's id. For example, if only the name view is missing, id
    // is tv_weight_target_daily_sport_name.
    missingId: {
      id = R.ViewIds.iv_weight_target_daily_sport;
      ImageDraweeView ivVelroNoDailySport = ViewBindings.findChildViewById(rootView, id);
      if (ivVelroNoDailySport == null) {
        break missingId;
      }

      id = R.ViewIds.layout_sport;
      View layoutSport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSport == null) {
        break missingId;
      }

      id = R.ViewIds.tv_weight_target_daily_sport_content;
      TextView tvVelroNoDailySportContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoDailySportContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_weight_target_daily_sport_name;
      TextView tvVelroNoDailySportName = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoDailySportName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemVelroNoDailySportBinding((ConstraintLayout) rootView,
          ivVelroNoDailySport, layoutSport, tvVelroNoDailySportContent,
          tvVelroNoDailySportName);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
