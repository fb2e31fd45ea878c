package com.fenvatia.haoqing.health.weekreport;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.haoqing.health.R;

/**
 * Same row as WeekReportItemModel but with another layout. Here clicks are attached only to
 * cl_content, not to the whole item view.
 */
@EpoxyModelClass(layout = R.layout.item_week_hook_period_line_new)
public abstract class WeekReportNewModel extends EpoxyModelWithHolder<WeekReportNewModel.WSDItemHolder> {
    @EpoxyAttribute
    String dateText;

    @EpoxyAttribute
    int index;

    /**
     * Excluded from hashing so a fresh lambda on each build does not count as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    public WeekReportNewModel() {
    }

    @Override
    public void bind(final WeekReportNewModel.WSDItemHolder holder) {
        holder.mDateTv.setText(dateText);
        // Taps outside cl_content do not reach this listener.
        holder.contentLayout.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(final WSDItemHolder holder) {
        super.unbind(holder);
    }

    public static class WSDItemHolder extends EpoxyHolder {
        @BindView(R.id.tv_new_date)
        TextView mDateTv;

        @BindView(R.id.cl_content)
        ConstraintLayout contentLayout;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
