/*
 * Describes the highlighted head row for the newest week, inflated from
 * item_health_week_report_head. Epoxy generates the WeekReportNewModel_ subclass that the
 * controller uses. bind sets the date range text and attaches the click listener to the content
 * layout rather than to the row's root.
 */
package com.fenvatia.scale.ui.activity.health.weekreport;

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

@EpoxyModelClass(layout = R.layout.item_health_week_report_head)
public abstract class WeekReportNewModel extends EpoxyModelWithHolder<WeekReportNewModel.WSDItemHolder> {

    @EpoxyAttribute
    String dateText;

    /**
     * Not hashed, so the new lambda created on each build does not count as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @EpoxyAttribute
    int startDate;

    @Override
    public void bind(WSDItemHolder holder) {
        holder.mDateTv.setText(dateText);
        // Only taps inside cl_content reach the listener.
        holder.contentLayout.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(WSDItemHolder holder) {
        super.unbind(holder);
    }

    public static class WSDItemHolder extends EpoxyHolder {

        @BindView(R.id.tv_new_date)
        TextView mDateTv;
        @BindView(R.id.cl_content)
        ConstraintLayout contentLayout;

        @Override
        protected void bindView(View itemView) {
            // Unlike the item holder, this holder keeps no root view, since clicks go to
            // contentLayout.
            ButterKnife.bind(this, itemView);
        }
    }
}
