/*
 * Epoxy model for a date header row, showing one title string. The holder binds tv_date through
 * ButterKnife when the row is inflated. bind copies the title into it, and because title is an
 * attribute, a changed title makes Epoxy bind the row again.
 */
package com.fenvatia.runningmodule.activity.record.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.scale.R;

@EpoxyModelClass(layout = R.layout.run_history_section)
public abstract class RunRecordDateHeaderModel extends EpoxyModelWithHolder<RunRecordDateHeaderModel.WSDHeaderHolder> {

    @EpoxyAttribute
    String title;

    @Override
    public void bind(WSDHeaderHolder holder) {
        super.bind(holder);
        holder.tvTitle.setText(title);

    }

    public static class WSDHeaderHolder extends EpoxyHolder {

        @BindView(R.id.tv_date)
        AppCompatTextView tvTitle;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
