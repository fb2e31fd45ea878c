/*
 * Binds the item_train_detail_everyday_new layout, a GeneralRoundConstraintLayout root with eight
 * required child views, to typed fields. Either inflate overload inflates the layout and passes
 * its root to bind. bind looks up each id in the order the fields are declared. It either builds
 * the binding or throws an exception naming the first missing id. Construction happens only after
 * every lookup succeeds, so no public field is null on a returned binding.
 */
package com.fenvatia.haoqing.cydetor.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemTrainDetailEverydayNewBinding implements ViewBinding {
  /**
   * Layout root, typed as GeneralRoundConstraintLayout because bind casts the passed view to that
   * class.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group groupRelax;

  /**
   * Typed as a plain View, so any view class with the guide_line id satisfies the lookup.
   */
  @NonNull
  public final View guideLine;

  @NonNull
  public final LinearLayout layoutTrainCourse;

  @NonNull
  public final TextView tvCompleteStatus;

  @NonNull
  public final TextView tvDateNum;

  @NonNull
  public final TextView tvRelaxDay;

  /**
   * Typed as ImageView, unlike the TextView fields around it. The lookup throws ClassCastException
   * if the view under tv_relax_day_logo is not one.
   */
  @NonNull
  public final ImageView tvRelaxDayLogo;

  @NonNull
  public final TextView tvWeekNum;

  /**
   * Private, so instances exist only after bind has found all eight child views.
   */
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
    // Passing false keeps the returned view as the layout root itself. parent, when given, still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_train_detail_everyday_new, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a view already inflated from this layout. Each lookup is typed by the field it fills, so
   * a wrongly typed view with a matching id throws ClassCastException rather than counting as
   * missing.
   */
  @NonNull
  public static ItemTrainDetailEverydayNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.group_relax;
      Group groupRelax = ViewBindings.findChildViewById(rootView, id);
      if (groupRelax == null) {
        break missingId;
      }

      id = R.id.guide_line;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.layout_train_course;
      LinearLayout layoutTrainCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainCourse == null) {
        break missingId;
      }

      id = R.id.tv_complete_status;
      TextView tvCompleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteStatus == null) {
        break missingId;
      }

      id = R.id.tv_date_num;
      TextView tvDateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNum == null) {
        break missingId;
      }

      id = R.id.tv_relax_day;
      TextView tvRelaxDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRelaxDay == null) {
        break missingId;
      }

      // Example: if every view up to tv_relax_day is found but tv_relax_day_logo is absent, id
      // holds R.id.tv_relax_day_logo at the break. The message ends with that resource name, and
      // tv_week_num is never looked up.
      id = R.id.tv_relax_day_logo;
      ImageView tvRelaxDayLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvRelaxDayLogo == null) {
        break missingId;
      }

      id = R.id.tv_week_num;
      TextView tvWeekNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekNum == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must itself be a
      // GeneralRoundConstraintLayout, or this cast throws.
      return new ItemTrainDetailEverydayNewBinding((GeneralRoundConstraintLayout) rootView, groupRelax,
          guideLine, layoutTrainCourse, tvCompleteStatus, tvDateNum, tvRelaxDay, tvRelaxDayLogo,
          tvWeekNum);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
