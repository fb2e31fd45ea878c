/*
 * Binds the item_setting_statistics layout, exposing an ImageDraweeView, a LinearLayout, a plain
 * View and three TextViews as final public fields under a GeneralRoundConstraintLayout root. Both
 * inflate overloads build the tree and delegate to bind. bind finds each child by ID in
 * declaration order and builds the binding through the private constructor, or throws an exception
 * naming the first ID it could not find. bind also works on any existing tree that has the same
 * IDs and root type.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemSettingStatisticsBinding implements ViewBinding {
  /**
   * bind casts the root to GeneralRoundConstraintLayout, so the layout's root must be that class
   * or one of its subclasses.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivStatisticsType;

  @NonNull
  public final LinearLayout layoutExistSyncDataTip;

  /**
   * Typed as a plain View, so any widget that carries R.id.setting_item_dot satisfies the lookup.
   */
  @NonNull
  public final View settingItemDot;

  @NonNull
  public final TextView tvStatisticsTypeSubTitle;

  @NonNull
  public final TextView tvStatisticsTypeTitle;

  @NonNull
  public final TextView tvStatisticsValue;

  private ItemSettingStatisticsBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageDraweeView ivStatisticsType, @NonNull LinearLayout layoutExistSyncDataTip,
      @NonNull View settingItemDot, @NonNull TextView tvStatisticsTypeSubTitle,
      @NonNull TextView tvStatisticsTypeTitle, @NonNull TextView tvStatisticsValue) {
    this.rootView = rootView;
    this.ivStatisticsType = ivStatisticsType;
    this.layoutExistSyncDataTip = layoutExistSyncDataTip;
    this.settingItemDot = settingItemDot;
    this.tvStatisticsTypeSubTitle = tvStatisticsTypeSubTitle;
    this.tvStatisticsTypeTitle = tvStatisticsTypeTitle;
    this.tvStatisticsValue = tvStatisticsValue;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, so bind always receives
    // the item's own root.
    View root = inflater.inflate(R.layout.item_setting_statistics, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingStatisticsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id tracks the lookup in progress, so the code after this block can report which view failed.
    missingId: {
      id = R.id.iv_statistics_type;
      ImageDraweeView ivStatisticsType = ViewBindings.findChildViewById(rootView, id);
      if (ivStatisticsType == null) {
        break missingId;
      }

      id = R.id.layout_exist_sync_data_tip;
      LinearLayout layoutExistSyncDataTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutExistSyncDataTip == null) {
        break missingId;
      }

      id = R.id.setting_item_dot;
      // This lookup is not narrowed to a widget subclass, so only the ID has to match.
      View settingItemDot = ViewBindings.findChildViewById(rootView, id);
      if (settingItemDot == null) {
        break missingId;
      }

      id = R.id.tv_statistics_type_sub_title;
      TextView tvStatisticsTypeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsTypeSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_statistics_type_title;
      TextView tvStatisticsTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_statistics_value;
      TextView tvStatisticsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsValue == null) {
        break missingId;
      }

      // Every one of the six lookups returned non-null by this point, so no field of the result is
      // null.
      return new ItemSettingStatisticsBinding((GeneralRoundConstraintLayout) rootView,
          ivStatisticsType, layoutExistSyncDataTip, settingItemDot, tvStatisticsTypeSubTitle,
          tvStatisticsTypeTitle, tvStatisticsValue);
    }
    // Example: if setting_item_dot is missing, the scan stops right after the
    // layout_exist_sync_data_tip lookup succeeds, and the three TextView IDs after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
