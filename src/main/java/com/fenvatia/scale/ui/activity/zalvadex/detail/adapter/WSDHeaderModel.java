/*
 * Defines the list row that shows a section title: Epoxy inflates the declared layout, the holder
 * looks up its text view through ButterKnife, and bind writes the model's title into it.
 */
package com.fenvatia.scale.ui.activity.zalvadex.detail.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.scale.R;

@EpoxyModelClass(layout = R.layout.weight_summary_detail_header_layout)
public abstract class WSDHeaderModel extends EpoxyModelWithHolder<WSDHeaderModel.WSDHeaderHolder> {

    @EpoxyAttribute
    String title;

    @Override
    public void bind(WSDHeaderHolder holder) {
        super.bind(holder);
        // Runs on every bind, so recycled rows always show this model's title.
        holder.tvTitle.setText(title);
    }

    public static class WSDHeaderHolder extends EpoxyHolder{
        @BindView(R.id.weight_summary_detail_header_title)
        AppCompatTextView tvTitle;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
