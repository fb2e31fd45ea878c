/*
 * Binds the item_train_detail_everyday_new layout, whose root is a GeneralRoundConstraintLayout
 * holding eight required views: a Group, a guide View, a LinearLayout, four TextViews and an
 * ImageView. inflate reads the layout against an optional parent and hands the root to bind. bind
 * finds each view by id in a fixed order and either stores all eight in final fields or throws for
 * the first one missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemTrainDetailEverydayNewBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  /**
   * A ConstraintLayout Group holds no children. Its visibility applies to every view it
   * references, so one call shows or hides that set together.
   */
  @NonNull
  public final Group groupRelax;

  @NonNull
  public final View guideLine;

  /**
   * Bound as a LinearLayout container, so callers can add or remove child rows in it at run time.
   */
  @NonNull
  public final LinearLayout layoutTrainCourse;

  @NonNull
  public final TextView tvCompleteStatus;

  @NonNull
  public final TextView tvDateNum;

  @NonNull
  public final TextView tvRelaxDay;

  /**
   * Despite its prefix, this field is an ImageView, and bind throws ClassCastException if the view
   * with this id is not one.
   */
  @NonNull
  public final ImageView tvRelaxDayLogo;

  @NonNull
  public final TextView tvWeekNum;

  private ItemTrainDetailEverydayNewBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull Group groupRelax, @NonNull View guideLine,
      @NonNull LinearLayout layoutTrainCourse, @NonNull TextView tvCompleteStatus,
      @NonNull TextView tvDateNum, @NonNull TextView tvRelaxDay, @NonNull ImageView tvRelaxDayLogo,
      @NonNull TextView tvWeekNum) {
    this.rootView = rootView;
    this.groupRelax = groupRelax;
    this.guideLine = guideLine;
    this.layoutTrainCourse = layoutTrainCourse;
    this.tvCompleteStatus = tvCompleteStatus;
    this.tvDateNum = tvDateNum;
    this.tvRelaxDay = tvRelaxDay;
    this.tvRelaxDayLogo = tvRelaxDayLogo;
    this.tvWeekNum = tvWeekNum;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDetailEverydayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDetailEverydayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the root itself, sized with params for parent when
    // one is given. It is added to parent afterwards only on request, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_train_detail_everyday_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDetailEverydayNewBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // A failed lookup breaks out of this labeled block with id holding that view's id. Only
    // failure reaches the code after the block, because success returns inside it.
    missingId: {
      // Checks run in field order, so with both guide_line and tv_week_num missing the error names
      // guide_line, and tv_week_num is never looked up.
      id = R.id.group_relax;
      Group groupRelax = rootView.findViewById(id);
      if (groupRelax == null) {
        break missingId;
      }

      id = R.id.guide_line;
      View guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.layout_train_course;
      LinearLayout layoutTrainCourse = rootView.findViewById(id);
      if (layoutTrainCourse == null) {
        break missingId;
      }

      id = R.id.tv_complete_status;
      TextView tvCompleteStatus = rootView.findViewById(id);
      if (tvCompleteStatus == null) {
        break missingId;
      }

      id = R.id.tv_date_num;
      TextView tvDateNum = rootView.findViewById(id);
      if (tvDateNum == null) {
        break missingId;
      }

      id = R.id.tv_relax_day;
      TextView tvRelaxDay = rootView.findViewById(id);
      if (tvRelaxDay == null) {
        break missingId;
      }

      id = R.id.tv_relax_day_logo;
      ImageView tvRelaxDayLogo = rootView.findViewById(id);
      if (tvRelaxDayLogo == null) {
        break missingId;
      }

      id = R.id.tv_week_num;
      TextView tvWeekNum = rootView.findViewById(id);
      if (tvWeekNum == null) {
        break missingId;
      }

      // The root must be a GeneralRoundConstraintLayout. Otherwise this cast throws
      // ClassCastException after all children were found.
      return new ItemTrainDetailEverydayNewBinding((GeneralRoundConstraintLayout) rootView,
          groupRelax, guideLine, layoutTrainCourse, tvCompleteStatus, tvDateNum, tvRelaxDay,
          tvRelaxDayLogo, tvWeekNum);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing tv_date_num
    // reports a name ending in id/tv_date_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
