package com.fenvatia.haoqing.health.weekreport;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.haoqing.health.R;

/**
 * Row model for one week. dateText and index take part in Epoxy's change diff; clickListener does
 * not.
 */
@EpoxyModelClass(layout = R.layout.item_week_hook_period_line)
public abstract class WeekReportItemModel extends EpoxyModelWithHolder<WeekReportItemModel.WSDItemHolder> {
    @EpoxyAttribute
    String dateText;

    @EpoxyAttribute
    int index;

    /**
     * Excluded from hashing so the new lambda made on every build does not mark the row as
     * changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    public WeekReportItemModel() {
    }

    @Override
    public void bind(final WeekReportItemModel.WSDItemHolder holder) {
        holder.mDateTv.setText(dateText);
        // The listener covers the whole row view, not only the date text.
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(final WSDItemHolder holder) {
        super.unbind(holder);
    }

    public static class WSDItemHolder extends EpoxyHolder {
        View itemView;
        @BindView(R.id.tv_new_date)
        TextView mDateTv;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
            // Kept so the model can attach the click listener to the whole row.
            this.itemView = itemView;
        }
    }
}
