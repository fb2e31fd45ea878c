/*
 * Epoxy model for the calorie ring header. It keeps the values to show as attributes and copies
 * them onto a holder whose views ButterKnife finds. Epoxy calls the bind overloads: a full bind
 * goes straight to bindViews. A bind with a previous model goes through bindChanges, which chooses
 * between an entry animation, an animated move from the ring's old state, a plain rebind, or no
 * rebind at all. bindViews is the single place that writes values onto the views.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.HealthSignInExerciseDietProgressView;

@EpoxyModelClass(layout = R.layout.health_sign_in_circle_header_layout)
public abstract class HSICircleHeaderModel extends EpoxyModelWithHolder {
    @EpoxyAttribute
    String suggestTips;
    @EpoxyAttribute
    String caloriesTips;
    @EpoxyAttribute
    float bmrPercent;
    @EpoxyAttribute
    String restCalories;
    @EpoxyAttribute
    String dietIntakeCalories;
    @EpoxyAttribute
    String exerciseCalories;
    @EpoxyAttribute
    boolean isShowSwitchDateAnimation;
    @EpoxyAttribute
    boolean isShowReturnToday;
    @EpoxyAttribute
    float exercisePercent;
    @EpoxyAttribute
    boolean isShowFirstLoadAnimation;
    /**
     * Left out of Epoxy's change hashing, so a new listener instance by itself does not mark the
     * model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener returnTodayClickListener;
    // 切换日期动画
    @EpoxyAttribute
    boolean shouldPlayAnimation;

    /**
     * The untyped overloads only cast and forward to the typed methods; a holder of another class
     * throws ClassCastException.
     */
    @Override
    public void bind(Object holder) {
        bind((HSICircleHeaderHolder) holder);
    }

    @Override
    public void bind(Object holder, EpoxyModel previousModel) {
        bindChanges((HSICircleHeaderHolder) holder, previousModel);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bind((HSICircleHeaderHolder) holder);
    }

    @Override
    public void bind(EpoxyHolder holder, EpoxyModel previousModel) {
        bindChanges((HSICircleHeaderHolder) holder, previousModel);
    }

    public void bind(HSICircleHeaderHolder holder) {
        bindViews(holder);
    }

    public void bindChanges(HSICircleHeaderHolder holder, EpoxyModel<?> previousModel) {
        // Assumes the previous model is an HSICircleHeaderModel; any other model type throws
        // ClassCastException.
        HSICircleHeaderModel model = (HSICircleHeaderModel)previousModel;
        // Checked first, so when both flags turn on at once, the entry animation wins and the
        // date-switch animation is skipped.
        if (model.isShowFirstLoadAnimation != isShowFirstLoadAnimation && isShowFirstLoadAnimation){  // 首次加载动画
            bindViews(holder);
            holder.circleView.playEntryAnimation();
        } else if(model.shouldPlayAnimation != shouldPlayAnimation && shouldPlayAnimation) { // 切换日期动画
            // 动画获取以前的动画起始位置和角度
            float oldFinishSweepAngle = holder.circleView.getProgressSweepAngle();
            float oldExtraStartAngle = holder.circleView.getExtraProgressStartAngle();
            float oldExtraFinishSweepAngle = holder.circleView.getExtraProgressSweepAngle();
            int oldEatDiffCal = holder.circleView.getCenterNum();

            bindViews(holder);
            holder.circleView.animateTo(oldFinishSweepAngle, oldExtraStartAngle,oldExtraFinishSweepAngle,oldEatDiffCal);
        }else if (!model.isShowFirstLoadAnimation && !model.shouldPlayAnimation) {
            bind(holder);
        }

    }

    private void bindViews(HSICircleHeaderHolder holder) {
        // restCalories must be an integer string; Integer.valueOf throws NumberFormatException for
        // "12.5" or null. The ring receives the magnitude and a sign flag: "-150" passes 150 and
        // false, "200" passes 200 and true, and "0" passes 0 and false.
        int intDiffCal = Integer.valueOf(restCalories);
        holder.circleView.bindData(bmrPercent, exercisePercent, suggestTips, caloriesTips, Math.abs(intDiffCal), intDiffCal > 0);

        holder.circleView.postInvalidate();
        holder.tvDietCalories.setText(dietIntakeCalories);
        holder.tvExerciseCalories.setText(exerciseCalories);
        // GONE rather than INVISIBLE, so the return control takes no layout space while hidden.
        holder.tvReturnToday.setVisibility(isShowReturnToday ? View.VISIBLE: View.GONE);

        holder.tvReturnToday.setOnClickListener(returnTodayClickListener);
    }

    public float getBmrPercent() {
        return bmrPercent;
    }

    public float getExercisePercent() {
        return exercisePercent;
    }

    public static class HSICircleHeaderHolder extends  EpoxyHolder{

        @BindView(R.id.health_sign_circle_view)
        HealthSignInExerciseDietProgressView circleView;

        // 饮食摄入的卡路里
        @BindView(R.id.tv_food_uptake_val)
        AppCompatTextView tvDietCalories;
        // 运动消耗卡路里
        @BindView(R.id.tv_run_consume_val)
        AppCompatTextView tvExerciseCalories;

        @BindView(R.id.tv_health_sign_in_return_today)
        AppCompatTextView tvReturnToday;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);

            tvReturnToday.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_health_sign_in_return_today,0);

            Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/DINCond-Bold.otf");// 设置字体
            tvDietCalories.setTypeface(typeface);
            tvExerciseCalories.setTypeface(typeface);
        }
    }
}
