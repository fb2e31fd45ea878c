/*
 * Epoxy model for a date header row. It inflates weight_history_date_layout and writes the date
 * attribute into its one TextView.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.scale.R;

@EpoxyModelClass(layout = R.layout.weight_history_date_layout)
public abstract class WeightHistoryDateModel extends EpoxyModelWithHolder<WeightHistoryDateModel.WSDHeaderHolder> {

    @EpoxyAttribute
    String date;

    @Override
    public void bind(WSDHeaderHolder holder) {
        super.bind(holder);
        holder.tvDate.setText(date);
    }


    public static class WSDHeaderHolder extends EpoxyHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;

        @Override
        protected void bindView(View view) {
            // ButterKnife.bind runs the matching binding class, which fills tvDate from the row
            // view before bind sets its text.
            ButterKnife.bind(this, view);
        }
    }
}
