/*
 * Defines the Epoxy model for a detail-list header row. The controller sets title, and bind writes
 * it into the holder's text view after ButterKnife has attached that view in bindView.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

@EpoxyModelClass(layout = 5968)
public abstract class WSDHeaderModel extends EpoxyModelWithHolder<WSDHeaderModel.WSDHeaderHolder> {
    @EpoxyAttribute
    String title;

    @Override
    public void bind(WSDHeaderHolder holder) {
        super.bind(holder);
        holder.tvTitle.setText(title);
    }

    public static class WSDHeaderHolder extends EpoxyHolder {
        @BindView(5602)
        AppCompatTextView tvTitle;

        @Override
        protected void bindView(View itemView) {
            // Fills tvTitle through the matching view binding class, which throws if the view is
            // absent.
            ButterKnife.bind(this, itemView);
        }
    }
}
