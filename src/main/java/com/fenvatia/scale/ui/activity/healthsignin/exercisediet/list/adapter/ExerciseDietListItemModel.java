/*
 * Describes one exercise or diet item row in an Epoxy list. The controller fills the attributes
 * through the builder. bind then shows the title and description, toggles the checked button, the
 * sign-in days text and the pay area, and attaches the row and pay-icon listeners. unbind detaches
 * the row listener when Epoxy recycles the view, and the holder finds its views through
 * ButterKnife before the first bind.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.scale.R;
import app.date.StringUtil;

@EpoxyModelClass(layout = R.layout.exercise_diet_list_item_layout)
public abstract class ExerciseDietListItemModel
    extends EpoxyModelWithHolder<ExerciseDietListItemModel.ExerciseDietListItemHolder> {

  @EpoxyAttribute
  String title;

  @EpoxyAttribute
  String subtitle;

  @EpoxyAttribute
  String description;

  /**
   * When false, the checked button is set to GONE and takes no space in the row.
   */
  @EpoxyAttribute
  boolean checked;

  /**
   * Listeners are excluded from equals and hashCode, so new listener objects on each build do not
   * count as a change to the row.
   */
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  View.OnClickListener clickListener;

  @EpoxyAttribute
  String alreadySignInDaysText;

  /**
   * The controller sets this from whether the entry has non-empty pay text.
   */
  @EpoxyAttribute
  boolean payVisible;

  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  View.OnClickListener payClickListener;

  @Override
  public void bind(ExerciseDietListItemHolder holder) {
    holder.imgBtnChecked.setVisibility(checked ? View.VISIBLE : View.GONE);
    holder.tvTitle.setText(title);
    holder.tvDescription.setText(description);
    // Text that StringUtil.isNotEmpty rejects hides the line with GONE instead of leaving a blank
    // gap.
    if (StringUtil.isNotEmpty(alreadySignInDaysText)) {
      holder.tvAlreadySignInDays.setVisibility(View.VISIBLE);
      holder.tvAlreadySignInDays.setText(alreadySignInDaysText);
    } else {
      holder.tvAlreadySignInDays.setVisibility(View.GONE);
    }

    holder.payLayout.setVisibility(payVisible ? View.VISIBLE : View.GONE);

    holder.clParent.setOnClickListener(clickListener);
    // The pay listener is attached even when the pay area is hidden, but a GONE parent receives no
    // taps, so it fires only while the area is visible.
    holder.payImageView.setOnClickListener(payClickListener);
  }

  @Override
  public void unbind(ExerciseDietListItemHolder holder) {
    // The row listener is cleared after super.unbind, so a recycled view cannot fire the listener
    // of the model it last showed.
    super.unbind(holder);

    holder.clParent.setOnClickListener(null);
  }

  public static class ExerciseDietListItemHolder extends EpoxyHolder {

    @BindView(R.id.cl_exercise_diet_list_item_parent)
    ConstraintLayout clParent;

    @BindView(R.id.tv_exercise_diet_list_item_title)
    AppCompatTextView tvTitle;

    @BindView(R.id.tv_exercise_diet_list_item_description)
    AppCompatTextView tvDescription;

    @BindView(R.id.imBtn_exercise_diet_list_item_checked)
    AppCompatImageButton imgBtnChecked;

    @BindView(R.id.tv_exercise_diet_list_item_already_sign_in_days)
    AppCompatTextView tvAlreadySignInDays;

    @BindView(R.id.exercise_diet_list_item_pay_layout)
    LinearLayout payLayout;

    @BindView(R.id.iv_exercise_diet_list_item_pay)
    AppCompatImageView payImageView;

    @Override
    protected void bindView(View itemView) {
      ButterKnife.bind(this, itemView);
    }
  }
}
