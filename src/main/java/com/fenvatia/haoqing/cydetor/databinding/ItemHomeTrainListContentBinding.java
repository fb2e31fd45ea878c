/*
 * Binds the item_home_train_list_content layout, whose root is a GeneralRoundConstraintLayout
 * holding a logo image, a status image and two text labels. Either inflate overload inflates the
 * layout and passes the root to bind, which resolves the four children by id in order and returns
 * a binding only when all exist. A missing child ends in an exception carrying its resource name.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemHomeTrainListContentBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as GeneralRoundConstraintLayout, so callers get the rounded
   * container's own API without a cast.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivSportPlanItemLogo;

  @NonNull
  public final ImageView ivSportPlanItemStatus;

  @NonNull
  public final TextView tvSportPlanItemIntro;

  @NonNull
  public final TextView tvSportPlanItemName;

  private ItemHomeTrainListContentBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageDraweeView ivSportPlanItemLogo, @NonNull ImageView ivSportPlanItemStatus,
      @NonNull TextView tvSportPlanItemIntro, @NonNull TextView tvSportPlanItemName) {
    this.rootView = rootView;
    this.ivSportPlanItemLogo = ivSportPlanItemLogo;
    this.ivSportPlanItemStatus = ivSportPlanItemStatus;
    this.tvSportPlanItemIntro = tvSportPlanItemIntro;
    this.tvSportPlanItemName = tvSportPlanItemName;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTrainListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTrainListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned View is the layout root that bind casts;
    // the parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.item_home_train_list_content, parent, false);
    // Callers that attach must pass a non-null parent, since it receives addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrainListContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Four lookups, each setting id first; on the first null the block is left and the later
    // lookups are skipped.
    missingId: {
      id = com.fenvatia.scale.R.id.iv_sport_plan_item_logo;
      ImageDraweeView ivSportPlanItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPlanItemLogo == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_sport_plan_item_status;
      ImageView ivSportPlanItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPlanItemStatus == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_sport_plan_item_intro;
      TextView tvSportPlanItemIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvSportPlanItemIntro == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_sport_plan_item_name;
      TextView tvSportPlanItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportPlanItemName == null) {
        break missingId;
      }

      // A root that is not a GeneralRoundConstraintLayout fails at this cast with
      // ClassCastException.
      return new ItemHomeTrainListContentBinding((GeneralRoundConstraintLayout) rootView,
          ivSportPlanItemLogo, ivSportPlanItemStatus, tvSportPlanItemIntro, tvSportPlanItemName);
    }
    // Only reached by a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
