/*
 * Binds the layout item_home_train_list_skip: a GeneralRoundConstraintLayout root with two
 * required TextViews, emptyPlanNameTv and tv_rest_day. inflate builds the tree and calls bind.
 * bind looks up both children in that order and builds the binding only when both exist, otherwise
 * it throws a NullPointerException naming the first one missing.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemHomeTrainListSkipBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView emptyPlanNameTv;

  @NonNull
  public final TextView tvRestDay;

  private ItemHomeTrainListSkipBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull TextView emptyPlanNameTv, @NonNull TextView tvRestDay) {
    this.rootView = rootView;
    this.emptyPlanNameTv = emptyPlanNameTv;
    this.tvRestDay = tvRestDay;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTrainListSkipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTrainListSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the root is added to parent on the next lines only on
    // request, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.item_home_train_list_skip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrainListSkipBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If emptyPlanNameTv is present but tv_rest_day is not, id holds the tv_rest_day value when
    // the block is left, and the message names tv_rest_day.
    missingId: {
      id = com.fenvatia.scale.R.id.emptyPlanNameTv;
      TextView emptyPlanNameTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlanNameTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_rest_day;
      TextView tvRestDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDay == null) {
        break missingId;
      }

      return new ItemHomeTrainListSkipBinding((GeneralRoundConstraintLayout) rootView,
          emptyPlanNameTv, tvRestDay);
    }
    // The message uses the full resource name, and an id these resources do not know would throw
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
