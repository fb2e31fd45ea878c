/*
 * Gives typed access to a drink-record layout: a ConstraintLayout root with a water view, several
 * images and text views, and a nested title section. inflate creates the tree from the layout
 * resource and passes it to bind, which resolves every child by id in declaration order. The title
 * is wrapped in its own binding along the way, and the instance is built only after all nine
 * children are present. A single missing child aborts the whole bind, so no partial binding is
 * ever returned.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.WaterView;

public final class FragmentTrainDashboardRecordDrinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemMainDrink;

  @NonNull
  public final ImageView itemMainDrinkAdd;

  @NonNull
  public final TextView itemMainGoal;

  @NonNull
  public final ImageView ivBottomRipple;

  @NonNull
  public final ImageView ivRecordTip;

  /**
   * This is a nested binding for the included title layout, not a view; its own fields give access
   * to the title's children.
   */
  @NonNull
  public final ItemCommonMainTitleBinding layoutTitle;

  @NonNull
  public final TextView tvDrinkAlreadyTitle;

  @NonNull
  public final TextView tvRecordTip;

  /**
   * This is typed as the app's WaterView, so a plain view under this id fails at lookup rather
   * than later.
   */
  @NonNull
  public final WaterView waterView;

  private FragmentTrainDashboardRecordDrinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemMainDrink, @NonNull ImageView itemMainDrinkAdd,
      @NonNull TextView itemMainGoal, @NonNull ImageView ivBottomRipple,
      @NonNull ImageView ivRecordTip, @NonNull ItemCommonMainTitleBinding layoutTitle,
      @NonNull TextView tvDrinkAlreadyTitle, @NonNull TextView tvRecordTip,
      @NonNull WaterView waterView) {
    this.rootView = rootView;
    this.itemMainDrink = itemMainDrink;
    this.itemMainDrinkAdd = itemMainDrinkAdd;
    this.itemMainGoal = itemMainGoal;
    this.ivBottomRipple = ivBottomRipple;
    this.ivRecordTip = ivRecordTip;
    this.layoutTitle = layoutTitle;
    this.tvDrinkAlreadyTitle = tvDrinkAlreadyTitle;
    this.tvRecordTip = tvRecordTip;
    this.waterView = waterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainDashboardRecordDrinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainDashboardRecordDrinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only provides layout parameters; the root is added to it below when
    // requested, which avoids adding it twice.
    View root = inflater.inflate(R.layout.fragment_train_dashboard_record_drink, parent, false);
    // This requires a non-null parent whenever attachToParent is true; a null parent throws
    // NullPointerException on the add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainDashboardRecordDrinkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The id is updated before each lookup so that, on a miss, it names the view that failed.
      // For example, with item_main_drink and item_main_drink_add present but item_main_goal
      // absent, the report names item_main_goal.
      id = R.id.item_main_drink;
      TextView itemMainDrink = ViewBindings.findChildViewById(rootView, id);
      if (itemMainDrink == null) {
        break missingId;
      }

      id = R.id.item_main_drink_add;
      ImageView itemMainDrinkAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemMainDrinkAdd == null) {
        break missingId;
      }

      id = R.id.item_main_goal;
      TextView itemMainGoal = ViewBindings.findChildViewById(rootView, id);
      if (itemMainGoal == null) {
        break missingId;
      }

      id = R.id.iv_bottom_ripple;
      ImageView ivBottomRipple = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRipple == null) {
        break missingId;
      }

      id = R.id.iv_record_tip;
      ImageView ivRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordTip == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The lookup returns a plain View because only the nested binding interprets the included
      // title layout.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs right after the title is found, so an exception from it propagates
      // before tv_drink_already_title and later ids are looked up.
      ItemCommonMainTitleBinding binding_layoutTitle = ItemCommonMainTitleBinding.bind(layoutTitle);

      id = R.id.tv_drink_already_title;
      TextView tvDrinkAlreadyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkAlreadyTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_tip;
      TextView tvRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip == null) {
        break missingId;
      }

      id = R.id.water_view;
      WaterView waterView = ViewBindings.findChildViewById(rootView, id);
      if (waterView == null) {
        break missingId;
      }

      // This requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException on this cast.
      return new FragmentTrainDashboardRecordDrinkBinding((ConstraintLayout) rootView, itemMainDrink,
          itemMainDrinkAdd, itemMainGoal, ivBottomRipple, ivRecordTip, binding_layoutTitle,
          tvDrinkAlreadyTitle, tvRecordTip, waterView);
    }
    // Control arrives here only via a break, with id naming the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
