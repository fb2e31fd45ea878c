/*
 * Renders one weight record in an Epoxy list as a card showing a time-of-day icon, the weight, a
 * fat-or-BMI headline and a body-composition section that can be expanded. Epoxy fills item,
 * expanded and the two listeners. bind(holder) redraws everything from those values. bind(holder,
 * previousModel) compares the previous expanded flag with the new one, and when the flag has
 * flipped it only animates the section open or closed. The expand and collapse animations share
 * state by storing their running AnimatorSet as a tag on the body container, and
 * cancelBodyAnimation stops that set before any new animation or full bind. The holder's views are
 * filled by Butter Knife when Epoxy calls bindView.
 */
package com.fenvatia.scale.ui.activity.zalvadex.detail.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.ui.view.ImageDraweeView;

@EpoxyModelClass(layout = R.layout.weight_summary_detail_content_layout)
public abstract class WSDItemModel extends EpoxyModelWithHolder<WSDItemModel.WSDItemHolder> {
    /**
     * This is the source of every text, status background and the time type, and bind dereferences
     * it without a null check.
     */
    @EpoxyAttribute
    ZalvaDexDetailItem item;
    /**
     * This flag takes part in the model's equality, so toggling it makes Epoxy treat the model as
     * changed and call bind(holder, previousModel) with the old model.
     */
    @EpoxyAttribute
    boolean expanded;
    /**
     * The listeners are excluded from hashing, so passing a new listener instance alone does not
     * count as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnLongClickListener longClickListener;

    /**
     * Performs a full redraw of header, listeners and section state. It is used on first bind and
     * whenever the expanded flag did not change.
     */
    @Override
    public void bind(WSDItemHolder holder) {
        // Time types 2000, 2001 and 2002 choose the morning, afternoon and night placeholder. Any
        // other value leaves whatever placeholder this recycled holder already had.
        int time = item.getTimeType();
        GenericDraweeHierarchy gh = holder.svTime.getHierarchy();
        if (time == 2000) {
            gh.setPlaceholderImage(R.drawable.hq_weight_detail_morning);
        } else if (time == 2001) {
            gh.setPlaceholderImage(R.drawable.hq_weight_detail_afternoon);
        } else if (time == 2002) {
            gh.setPlaceholderImage(R.drawable.hq_weight_detail_night);
        }

        // The same typeface is applied to the weight and to the headline value on every bind.
        Typeface typeface = FontUtils.getTypeface(MainApplication.mContext);
        holder.tvWeight.setTypeface(typeface);
        holder.tvFatOrBmiValue.setTypeface(typeface);

        holder.tvTime.setText(item.getTimeText());
        holder.tvWeight.setText(item.getWeightText());
        holder.tvFatOrBmiTitle.setText(item.getFatOrBmiTitle());
        holder.tvFatOrBmiValue.setText(item.getFatOrBmiValue());
        // Each status view gets a background resource and a text from the item, so the pill's
        // color and label come together.
        holder.tvFatStatus.setBackgroundResource(item.getFatStatusBg());
        holder.tvFatStatus.setText(item.getFatStatus());

        // Only expandable items get the tap listener. Otherwise it is cleared so a recycled row
        // does not keep an earlier item's listener, and the arrow becomes INVISIBLE so it still
        // keeps its space in the layout.
        if (item.isExpandable()) {
            holder.llExpand.setOnClickListener(clickListener);
            holder.imgExpand.setVisibility(View.VISIBLE);
        } else {
            holder.llExpand.setOnClickListener(null);
            holder.imgExpand.setVisibility(View.INVISIBLE);
        }
        // The long-press listener is set whether or not the item can expand.
        holder.llExpand.setOnLongClickListener(longClickListener);

        // Any animation still running on this recycled container is stopped first, otherwise its
        // per-frame height updates would keep overwriting the state forced below.
        cancelBodyAnimation(holder.llBodyComposition);
        if (expanded) {
            // A rotation of 0 means expanded and 180 means collapsed, matching the end values of
            // expand and collapse.
            holder.imgExpand.setRotation(0f);
            ViewGroup.LayoutParams bodyParams = holder.llBodyComposition.getLayoutParams();
            // The height is reset to WRAP_CONTENT because collapse leaves a height of 0 and expand
            // leaves a fixed pixel height. Alpha is reset because collapse fades the container to
            // 0.
            bodyParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.llBodyComposition.setLayoutParams(bodyParams);
            holder.llBodyComposition.setAlpha(1f);
            // Section texts are bound only while expanded, which is why the expand path in
            // bind(holder, previousModel) binds them itself before animating.
            bindBodyComposition(holder);
        } else {
            holder.imgExpand.setRotation(180f);
        }
        // Only visibility is set for a collapsed row, so its height and alpha can stay at whatever
        // a previous collapse left behind.
        holder.llBodyComposition.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies each metric's status background, status text and value into the section. It reads
     * only from item and does not touch visibility or size.
     */
    private void bindBodyComposition(WSDItemHolder holder) {
        holder.tvBmiStatus.setBackgroundResource(item.getBmiStatusBg());
        holder.tvBmiStatus.setText(item.getBmiStatus());
        holder.tvBmiValue.setText(item.getBmiValue());

        holder.tvMuscleStatus.setBackgroundResource(item.getMuscleStatusBg());
        holder.tvMuscleStatus.setText(item.getMuscleStatus());
        holder.tvMuscleValue.setText(item.getMuscleValue());

        holder.tvVisceralFatStatus.setBackgroundResource(item.getVisceralFatStatusBg());
        holder.tvVisceralFatStatus.setText(item.getVisceralFatStatus());
        holder.tvVisceralFatValue.setText(item.getVisceralFatValue());

        holder.tvBmrStatus.setBackgroundResource(item.getBmrStatusBg());
        holder.tvBmrStatus.setText(item.getBmrStatus());
        holder.tvBmrValue.setText(item.getBmrValue());

        holder.tvProteinStatus.setBackgroundResource(item.getProteinStatusBg());
        holder.tvProteinStatus.setText(item.getProteinStatus());
        holder.tvProteinValue.setText(item.getProteinValue());

        holder.tvBodyAgeStatus.setBackgroundResource(item.getBodyAgeStatusBg());
        holder.tvBodyAgeStatus.setText(item.getBodyAgeStatus());
        holder.tvBodyAgeValue.setText(item.getBodyAgeValue());

        holder.tvBoneStatus.setBackgroundResource(item.getBoneStatusBg());
        holder.tvBoneStatus.setText(item.getBoneStatus());
        holder.tvBoneValue.setText(item.getBoneValue());

        holder.tvWaterStatus.setBackgroundResource(item.getWaterStatusBg());
        holder.tvWaterStatus.setText(item.getWaterStatus());
        holder.tvWaterValue.setText(item.getWaterValue());

        holder.tvFatMassStatus.setBackgroundResource(item.getFatMassStatusBg());
        holder.tvFatMassStatus.setText(item.getFatMassStatus());
        holder.tvFatMassValue.setText(item.getFatMassValue());

        // For lean body mass, normal weight and shape the value view is hidden, and only the
        // status is shown. Lean mass and normal weight also get no status background.
        holder.tvLessBodyMassStatus.setText(item.getLessBodyMassStatus());
        holder.tvLessBodyMassValue.setVisibility(View.GONE);

        holder.tvBodyFatIndexStatus.setBackgroundResource(item.getBodyFatIndexStatusBg());
        holder.tvBodyFatIndexStatus.setText(item.getBodyFatIndexStatus());
        holder.tvBodyFatIndexValue.setText(item.getBodyFatIndexValue());

        holder.tvFatLevelStatus.setBackgroundResource(item.getFatLevelStatusBg());
        holder.tvFatLevelStatus.setText(item.getFatLevelStatus());
        holder.tvFatLevelValue.setText(item.getFatLevelValue());

        holder.tvNormalWeightStatus.setText(item.getNormalWeightStatus());
        holder.tvNormalWeightValue.setVisibility(View.GONE);

        holder.tvShapeStatus.setBackgroundResource(item.getShapeStatusBg());
        holder.tvShapeStatus.setText(item.getShapeStatus());
        holder.tvShapeValue.setVisibility(View.GONE);
    }

    /**
     * Looks up the AnimatorSet that expand or collapse stored under the container's own id as the
     * tag key. A missing tag or any non-Animator tag is ignored.
     */
    private static void cancelBodyAnimation(View body) {
        Object running = body.getTag(R.id.weight_summary_detail_body_composition_container);
        if (running instanceof Animator) {
            ((Animator) running).cancel();
        }
    }

    /**
     * Shrinks the container from its current measured height to 0 while fading it from 1 to 0 and
     * turning the arrow from 0 to 180, all three running together for 300 ms.
     */
    private void collapse(View body, View indivatorView) {
        cancelBodyAnimation(body);
        // The start height is whatever the last layout pass measured; for example 600 px makes the
        // height step down from 600 to 0.
        int initialHeight = body.getMeasuredHeight();

        ViewGroup.LayoutParams params = body.getLayoutParams();

        // ObjectAnimator drives the view's alpha and rotation through their property names.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(body, "alpha", 1f, 0f);
        alphaAnimator.setDuration(300);
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(indivatorView, "rotation", 0, 180);
        rotationAnimator.setDuration(300);

        ValueAnimator heightAnimator = ValueAnimator.ofInt(initialHeight, 0);
        heightAnimator.setDuration(300);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the new height into the same LayoutParams object and reassigns
                // it so the view is laid out at that height.
                params.height = (Integer) animation.getAnimatedValue();
                body.setLayoutParams(params);
            }
        });

        heightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The container is hidden only once the height reaches 0, so the shrinking itself
                // stays visible.
                body.setVisibility(View.GONE);
            }
        });

        // The set is stored as a tag before it starts, so the next cancelBodyAnimation on this
        // container can find and stop it.
        AnimatorSet set = new AnimatorSet();
        body.setTag(R.id.weight_summary_detail_body_composition_container, set);
        set.playTogether(alphaAnimator, heightAnimator, rotationAnimator);
        set.start();
    }

    /**
     * Grows the container from 0 to its natural height while fading it in and turning the arrow
     * from 180 back to 0, all over 300 ms.
     */
    private void expand(View body, View indivatorView) {
        cancelBodyAnimation(body);
        // The container is measured without constraints to learn the height to grow to, since a
        // GONE view has no current size.
        body.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int targetHeight = body.getMeasuredHeight();

        final ViewGroup.LayoutParams params = body.getLayoutParams();
        // The height is forced to 0 before the view becomes visible, so the first frame does not
        // flash at full height.
        params.height = 0;
        body.setLayoutParams(params);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(body, "alpha", 0f, 1f);
        alphaAnimator.setDuration(300);
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(indivatorView, "rotation", 180, 0);
        rotationAnimator.setDuration(300);
        // For example, a target of 480 px moves the height from 0 to 480. The container then keeps
        // that fixed height until a later full bind restores WRAP_CONTENT.
        ValueAnimator heightAnimator = ValueAnimator.ofInt(0, targetHeight);
        heightAnimator.setDuration(300);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (Integer) animation.getAnimatedValue();
                body.setLayoutParams(params);
            }
        });

        heightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The container is collapsed as GONE, so it must become visible when the height
                // animation starts for the growth to be seen.
                body.setVisibility(View.VISIBLE);
            }
        });

        AnimatorSet set = new AnimatorSet();
        body.setTag(R.id.weight_summary_detail_body_composition_container, set);
        set.playTogether(alphaAnimator, heightAnimator, rotationAnimator);
        set.start();
    }

    /**
     * The cast assumes the previous model is also a WSDItemModel. The XOR is true only when the
     * expanded flag differs between the old and new model.
     */
    @Override
    public void bind(WSDItemHolder holder, EpoxyModel<?> previousModel) {
        boolean old = ((WSDItemModel) previousModel).expanded;
        if (old ^ expanded) {
            // Going from collapsed to expanded fills the section texts first, because the
            // collapsed bind skipped them. On either flip only the section and the arrow change,
            // so header texts keep what the previous bind set.
            if (!old) {
                // 展开动画
                bindBodyComposition(holder);
                expand(holder.llBodyComposition, holder.imgExpand);
            } else {
                collapse(holder.llBodyComposition, holder.imgExpand);
            }
        } else {
            // When the flag is unchanged a full redraw runs, and that also cancels any animation
            // left on the container.
            bind(holder);
        }
    }

    /**
     * Only the card's click listener is cleared here. The header row's listeners are replaced on
     * every full bind instead.
     */
    @Override
    public void unbind(WSDItemHolder holder) {
        super.unbind(holder);
        holder.cvParent.setOnClickListener(null);
    }

    /**
     * The view fields are filled by Butter Knife through bindView, which Epoxy calls with the
     * inflated item view.
     */
    public static class WSDItemHolder extends EpoxyHolder {
        @BindView(R.id.weight_summary_detail_item_parent_layout)
                CardView cvParent;
        @BindView(R.id.weight_summary_detail_expandable_container)
                LinearLayout llExpand;
        /**
         * This container is the one that expands and collapses, and its id is also the tag key for
         * its running animation.
         */
        @BindView(R.id.weight_summary_detail_body_composition_container)
                LinearLayout llBodyComposition;

        @BindView(R.id.weight_summary_detail_time_indicate_dv)
                ImageDraweeView svTime;
        @BindView(R.id.weight_summary_detail_time_tv)
                AppCompatTextView tvTime;
        @BindView(R.id.weight_summary_detail_weight_tv)
                AppCompatTextView tvWeight;
        @BindView(R.id.weight_summary_detail_fat_title)
                AppCompatTextView tvFatOrBmiTitle;
        /**
         * The title is set from the item, so this title and value slot can show either fat or BMI
         * depending on the item.
         */
        @BindView(R.id.weight_summary_detail_fat_tv)
                AppCompatTextView tvFatOrBmiValue;
        /**
         * This arrow is rotated to 0 when expanded and to 180 when collapsed. It is INVISIBLE for
         * items that cannot expand.
         */
        @BindView(R.id.weight_summary_detail_expand)
                AppCompatImageView imgExpand;
        @BindView(R.id.weight_summary_detail_fat_status)
                AppCompatTextView tvFatStatus;

        @BindView(R.id.weight_summary_detail_bmi_value)
                AppCompatTextView tvBmiValue;
        @BindView(R.id.weight_summary_detail_bmi_status)
                AppCompatTextView tvBmiStatus;
        @BindView(R.id.weight_summary_detail_muscle_value)
                AppCompatTextView tvMuscleValue;
        @BindView(R.id.weight_summary_detail_muscle_status)
                AppCompatTextView tvMuscleStatus;
        @BindView(R.id.weight_summary_detail_visceral_fat_value)
                AppCompatTextView tvVisceralFatValue;
        @BindView(R.id.weight_summary_detail_visceral_fat_status)
                AppCompatTextView tvVisceralFatStatus;
        @BindView(R.id.weight_summary_detail_bmr_value)
                AppCompatTextView tvBmrValue;
        @BindView(R.id.weight_summary_detail_bmr_status)
                AppCompatTextView tvBmrStatus;
        @BindView(R.id.weight_summary_detail_protein_value)
                AppCompatTextView tvProteinValue;
        @BindView(R.id.weight_summary_detail_protein_status)
                AppCompatTextView tvProteinStatus;
        @BindView(R.id.weight_summary_detail_body_age_value)
                AppCompatTextView tvBodyAgeValue;
        @BindView(R.id.weight_summary_detail_body_age_status)
                AppCompatTextView tvBodyAgeStatus;
        @BindView(R.id.weight_summary_detail_bone_value)
                AppCompatTextView tvBoneValue;
        @BindView(R.id.weight_summary_detail_bone_status)
                AppCompatTextView tvBoneStatus;
        @BindView(R.id.weight_summary_detail_water_value)
                AppCompatTextView tvWaterValue;
        @BindView(R.id.weight_summary_detail_water_status)
                AppCompatTextView tvWaterStatus;
        @BindView(R.id.weight_summary_detail_fat_mass_value)
                AppCompatTextView tvFatMassValue;
        @BindView(R.id.weight_summary_detail_fat_mass_status)
                AppCompatTextView tvFatMassStatus;
        /**
         * The lean-mass value view is always hidden by bindBodyComposition, and only its status
         * text is shown.
         */
        @BindView(R.id.weight_summary_detail_less_body_mass_value)
                AppCompatTextView tvLessBodyMassValue;
        @BindView(R.id.weight_summary_detail_less_body_mass_status)
                AppCompatTextView tvLessBodyMassStatus;
        @BindView(R.id.weight_summary_detail_shape_value)
                AppCompatTextView tvShapeValue;
        @BindView(R.id.weight_summary_detail_shape_status)
                AppCompatTextView tvShapeStatus;
        @BindView(R.id.weight_summary_detail_body_fat_index_value)
                AppCompatTextView tvBodyFatIndexValue;
        @BindView(R.id.weight_summary_detail_body_fat_index_status)
                AppCompatTextView tvBodyFatIndexStatus;
        @BindView(R.id.weight_summary_detail_fat_level_value)
                AppCompatTextView tvFatLevelValue;
        @BindView(R.id.weight_summary_detail_fat_level_status)
                AppCompatTextView tvFatLevelStatus;
        @BindView(R.id.weight_summary_detail_normal_weight_value)
                AppCompatTextView tvNormalWeightValue;
        @BindView(R.id.weight_summary_detail_normal_weight_status)
                AppCompatTextView tvNormalWeightStatus;

        /**
         * The Unbinder returned by ButterKnife.bind is not kept, so the view fields stay set for
         * the life of the holder.
         */
        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
