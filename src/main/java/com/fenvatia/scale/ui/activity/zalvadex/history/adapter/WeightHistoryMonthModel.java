/*
 * Epoxy model for a month title row. It inflates weight_history_month_layout and shows the month
 * attribute in the holder's AppCompatTextView.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.scale.R;

@EpoxyModelClass(layout = R.layout.weight_history_month_layout)
public abstract class WeightHistoryMonthModel extends EpoxyModelWithHolder<WeightHistoryMonthModel.WSDHeaderHolder> {
    @EpoxyAttribute
    String month;

    @Override
    public void bind(WSDHeaderHolder holder) {
        super.bind(holder);
        holder.tvTitle.setText(month);
    }

    public static class WSDHeaderHolder extends EpoxyHolder {
        @BindView(R.id.weight_summary_detail_header_title)
        AppCompatTextView tvTitle;

        @Override
        protected void bindView(View view) {
            // ButterKnife.bind fills tvTitle through the matching binding class. bind then needs
            // it to be non-null, so the layout must contain the title id.
            ButterKnife.bind(this, view);
        }
    }
}
