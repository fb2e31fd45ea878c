/*
 * Epoxy model for one run record row. Epoxy creates a WSDHeaderHolder, which fills its view fields
 * through ButterKnife. bind then copies the record bean's date, run type, distance, pace, duration
 * and energy into those views, and attaches the click and long-click listeners. It shows the cover
 * image only when the bean has an image URL, and adjusts the divider inset and the bottom margin
 * depending on whether the record is the last of its day.
 */
package com.fenvatia.runningmodule.activity.record.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.utils.common.DateUtils2;
import display.DensityUtil;
import app.date.NumberUtils;
import app.date.StringUtil;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.ui.view.ImageDraweeView;

@EpoxyModelClass(layout = R.layout.run_history_item)
public abstract class RunRecordContentModel extends EpoxyModelWithHolder<RunRecordContentModel.WSDHeaderHolder> {


    /**
     * DoNotHash keeps the listeners out of model equality, so the fresh lambda created on every
     * build does not by itself force a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnLongClickListener longClickListener;


    /**
     * The item takes part in equality, so a changed item makes Epoxy bind the row again.
     */
    @EpoxyAttribute
    LastRecordItem item;

    @Override
    public void bind(WSDHeaderHolder holder) {
        super.bind(holder);
        Context context = holder.mCalorieTv.getContext();
        holder.mDistanceTv.setTypeface(FontUtils.getTypeface(holder.mCalorieTv.getContext()));
        RunRecordBean runRecordBean = item.getRunRecord();
        // A target type of 0 shows the free-run label, and any other value shows the target-run
        // label.
        String type = runRecordBean.getTargetType() == 0 ? context.getResources().getString(R.string.run_type_free) :
                context.getResources().getString(R.string.run_type_target);
        holder.mDateAndTypeTv.setText(item.getDateTime() + "  " + type);
        // The distance is divided by 1000f and formatted with a precision argument of 2. For
        // example, 5234 becomes 5.234 before formatting.
        holder.mDistanceTv.setText(NumberUtils.formatFloatHalfUp(runRecordBean.getDistance() / 1000f, 2));
        holder.mSpeedTv.setText(DateUtils2.formatPace(runRecordBean.getAvgPace()));
        holder.mDurationTv.setText(DateUtils2.formatDuration(runRecordBean.getDuration()));
        // Appending an empty string turns whatever formatEnergy returns into the text to set.
        holder.mCalorieTv.setText(com.fenvatia.utils.common.NumberUtils.formatEnergy((float) runRecordBean.getEnergy()) + "");
        holder.mContentLayout.setOnClickListener(clickListener);
        holder.mContentLayout.setOnLongClickListener(longClickListener);
        // With a non-empty URL the cover is shown with 5dp corners converted to pixels.
        if (StringUtil.isNotEmpty(runRecordBean.getImgUrl())) {
            holder.mCoverIv.setVisibility(View.VISIBLE);
            holder.mCoverIv.setCornerRadius((float) DensityUtil.dipToPx(context, 5)).setImageUrl(runRecordBean.getImgUrl());
        } else {
            // INVISIBLE rather than GONE keeps the cover's space, so rows with and without a cover
            // line up.
            holder.mCoverIv.setVisibility(View.INVISIBLE);
        }
        // The last record of a day gets a full-width divider and no bottom margin
        ConstraintLayout.LayoutParams lineLayoutParams = (ConstraintLayout.LayoutParams) holder.mLineView.getLayoutParams();
        // Both branches assign the margin because holders are recycled. Without the else, a row
        // that was once last would keep its zero inset.
        if (item.isLast()) {
            lineLayoutParams.leftMargin = DensityUtil.dipToPx(context, 0);
        } else {
            lineLayoutParams.leftMargin = DensityUtil.dipToPx(context, 111);
        }
        holder.mLineView.setLayoutParams(lineLayoutParams);
        // The content params are rebuilt on every bind with full width and a fixed 102dp height.
        // Only the bottom margin differs: 0 for the day's last record, 16dp otherwise.
        ConstraintLayout.LayoutParams contentParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(context, 102));
        if (item.isLast()) {
            contentParams.bottomMargin = DensityUtil.dipToPx(context, 0);
        } else {
            contentParams.bottomMargin = DensityUtil.dipToPx(context, 16);
        }
        holder.mContentLayout.setLayoutParams(contentParams);

    }


    /**
     * The view fields are filled once per inflated row in bindView, and are reused for every
     * record bound to that row.
     */
    public static class WSDHeaderHolder extends EpoxyHolder {

        @BindView(R.id.content_layout)
        ConstraintLayout mContentLayout;
        @BindView(R.id.tv_dete_and_type)
        TextView mDateAndTypeTv;
        @BindView(R.id.tv_speed)
        TextView mSpeedTv;
        @BindView(R.id.tv_duration)
        TextView mDurationTv;
        @BindView(R.id.tv_calorie)
        TextView mCalorieTv;
        @BindView(R.id.iv_cover)
        ImageDraweeView mCoverIv;
        @BindView(R.id.tv_distance)
        TextView mDistanceTv;
        @BindView(R.id.view_line)
        View mLineView;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
