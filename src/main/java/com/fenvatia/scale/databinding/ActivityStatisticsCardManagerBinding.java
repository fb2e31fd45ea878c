/*
 * Binds the statistics card manager layout, keeping typed references to its RecyclerView,
 * CustomTitleView and tip TextView. inflate builds the view tree and hands its root to bind, which
 * can also be called on a root that already exists. bind resolves each required child once and
 * throws on the first one that is absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityStatisticsCardManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStatisticsCard;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TextView tvStatisticsManagerTip;

  private ActivityStatisticsCardManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStatisticsCard, @NonNull CustomTitleView titleLayout,
      @NonNull TextView tvStatisticsManagerTip) {
    this.rootView = rootView;
    this.rvStatisticsCard = rvStatisticsCard;
    this.titleLayout = titleLayout;
    this.tvStatisticsManagerTip = tvStatisticsManagerTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsCardManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsCardManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, and bind needs
    // that root. A non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_statistics_card_manager, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsCardManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the first missing view. For
      // example, if rv_statistics_card exists but title_layout does not, the message names
      // title_layout and tv_statistics_manager_tip is never looked up.
      id = R.id.rv_statistics_card;
      RecyclerView rvStatisticsCard = rootView.findViewById(id);
      if (rvStatisticsCard == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_statistics_manager_tip;
      TextView tvStatisticsManagerTip = rootView.findViewById(id);
      if (tvStatisticsManagerTip == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ActivityStatisticsCardManagerBinding((ConstraintLayout) rootView, rvStatisticsCard,
          titleLayout, tvStatisticsManagerTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
