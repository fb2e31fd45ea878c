/*
 * Binds the activity_statistics_card_manager layout. inflate builds the view tree and passes its
 * root to bind, which finds the card RecyclerView, the title view and the tip TextView by id and
 * stores them in final fields. bind checks the ids in that order and throws NullPointerException
 * naming the first one missing. A layout without rv_statistics_card therefore reports that id even
 * when the others are also absent.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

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
    // Passes a null parent and false, so the view is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsCardManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than the parent.
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_statistics_card_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsCardManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_statistics_card;
      RecyclerView rvStatisticsCard = ViewBindings.findChildViewById(rootView, id);
      if (rvStatisticsCard == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_statistics_manager_tip;
      TextView tvStatisticsManagerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsManagerTip == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout as the layout root, or ClassCastException is thrown.
      return new ActivityStatisticsCardManagerBinding((ConstraintLayout) rootView, rvStatisticsCard,
          titleLayout, tvStatisticsManagerTip);
    }
    // getResourceName gives the full package:type/entry name of the id left by the break, which
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
