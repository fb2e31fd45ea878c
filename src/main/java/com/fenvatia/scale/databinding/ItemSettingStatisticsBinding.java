/*
 * Binds the item_setting_statistics layout, whose root is a GeneralRoundConstraintLayout, to one
 * ImageDraweeView and three TextViews. inflate creates the view tree, optionally adds it to a
 * parent, and hands it to bind. bind resolves the four children in a fixed order and stops at the
 * first one missing. The returned object keeps only final view references and holds no other
 * state.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemSettingStatisticsBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivStatisticsType;

  @NonNull
  public final TextView tvStatisticsTypeSubTitle;

  @NonNull
  public final TextView tvStatisticsTypeTitle;

  @NonNull
  public final TextView tvStatisticsValue;

  /**
   * Argument order must match the order bind passes them: the image, then the subtitle, title and
   * value texts. All three texts are TextViews, so a swapped pair would still compile.
   */
  private ItemSettingStatisticsBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageDraweeView ivStatisticsType, @NonNull TextView tvStatisticsTypeSubTitle,
      @NonNull TextView tvStatisticsTypeTitle, @NonNull TextView tvStatisticsValue) {
    this.rootView = rootView;
    this.ivStatisticsType = ivStatisticsType;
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
    // The explicit false keeps the inflater from attaching. With attach set to true, inflate would
    // return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.item_setting_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // The search order is icon, subtitle, title, value. When several views are absent, only the
    // first in that order is reported. For example, if both title and value are missing, the
    // message names tv_statistics_type_title.
    missingId: {
      id = R.id.iv_statistics_type;
      ImageDraweeView ivStatisticsType = (ImageDraweeView) rootView.findViewById(id);
      if (ivStatisticsType == null) {
        break missingId;
      }

      id = R.id.tv_statistics_type_sub_title;
      TextView tvStatisticsTypeSubTitle = (TextView) rootView.findViewById(id);
      if (tvStatisticsTypeSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_statistics_type_title;
      TextView tvStatisticsTypeTitle = (TextView) rootView.findViewById(id);
      if (tvStatisticsTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_statistics_value;
      TextView tvStatisticsValue = (TextView) rootView.findViewById(id);
      if (tvStatisticsValue == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a
      // GeneralRoundConstraintLayout or a subclass of it. Otherwise ClassCastException is thrown,
      // even after all four lookups passed.
      return new ItemSettingStatisticsBinding((GeneralRoundConstraintLayout) rootView,
          ivStatisticsType, tvStatisticsTypeSubTitle, tvStatisticsTypeTitle, tvStatisticsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
