/*
 * Wraps the item_home_train_list_content layout, whose root is a GeneralRoundConstraintLayout
 * holding a logo ImageDraweeView, a status ImageView and intro and name text views. inflate builds
 * the tree and defers to bind. bind resolves the four children in the order logo, status, intro,
 * name and throws on the first missing one, so a binding exists only when all four were found.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemHomeTrainListContentBinding implements ViewBinding {
  /**
   * Typed as the rounded layout class; bind casts the passed view to it, so any other root type
   * fails.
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
    // Inflates against parent only for layout params; passing true here would return the parent
    // instead of this row's root. Adding happens just below and only when asked.
    View root = inflater.inflate(R.layout.item_home_train_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrainListContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_sport_plan_item_logo;
      // findViewById searches the root and its descendants, so the match may be nested below the
      // root.
      ImageDraweeView ivSportPlanItemLogo = rootView.findViewById(id);
      if (ivSportPlanItemLogo == null) {
        break missingId;
      }

      id = R.id.iv_sport_plan_item_status;
      ImageView ivSportPlanItemStatus = rootView.findViewById(id);
      if (ivSportPlanItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_sport_plan_item_intro;
      TextView tvSportPlanItemIntro = rootView.findViewById(id);
      if (tvSportPlanItemIntro == null) {
        break missingId;
      }

      id = R.id.tv_sport_plan_item_name;
      TextView tvSportPlanItemName = rootView.findViewById(id);
      if (tvSportPlanItemName == null) {
        break missingId;
      }

      // The cast runs after all four lookups, so a wrong root type surfaces only once the children
      // are known to exist.
      return new ItemHomeTrainListContentBinding((GeneralRoundConstraintLayout) rootView,
          ivSportPlanItemLogo, ivSportPlanItemStatus, tvSportPlanItemIntro, tvSportPlanItemName);
    }
    // Example: with logo and status present but no tv_sport_plan_item_intro, id holds that id and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
