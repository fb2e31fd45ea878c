/*
 * Describes one past-week row in the report list, inflated from item_health_week_report. Epoxy
 * generates the WeekReportItemModel_ subclass that the controller builds. bind copies the date
 * text onto the holder's TextView and puts the click listener on the whole row.
 */
package com.fenvatia.scale.ui.activity.health.weekreport;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.scale.R;

@EpoxyModelClass(layout = R.layout.item_health_week_report)
public abstract class WeekReportItemModel extends EpoxyModelWithHolder<WeekReportItemModel.WSDItemHolder> {

    @EpoxyAttribute
    String dateText;

    /**
     * Excluded from the model hash, so the new lambda created on every build does not by itself
     * make Epoxy rebind the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    /**
     * Hashed along with dateText, so a row is rebound when either value changes.
     */
    @EpoxyAttribute
    int startDate;

    @Override
    public void bind(WSDItemHolder holder) {
        holder.mDateTv.setText(dateText);
        holder.rootView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(WSDItemHolder holder) {
        super.unbind(holder);
    }

    public static class WSDItemHolder extends EpoxyHolder {

        @BindView(R.id.tv_new_date)
        TextView mDateTv;
        /**
         * The row's root view, kept so bind can attach the click listener to the whole row.
         */
        View rootView;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
