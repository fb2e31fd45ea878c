/*
 * Epoxy row model that shows one body trend. bind reads the trend's image, title and description
 * resource ids and fills the three views the holder got from ButterKnife. The strings are resolved
 * through the application context, not the view's own context.
 */
package com.fenvatia.scale.ui.activity.main.body.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.main.body.EnumBodyTrend;

@EpoxyModelClass(layout = R.layout.item_body_history_trend)
public abstract class BodyHistoryTrendModel extends EpoxyModelWithHolder<BodyHistoryTrendModel.WSDItemHolder> {


    /**
     * Must be set before bind, because bind dereferences it at once and a null trend throws.
     */
    @EpoxyAttribute
    EnumBodyTrend trend;

    @Override
    public void bind(WSDItemHolder holder) {
        super.bind(holder);

        holder.mTrendIv.setImageResource(trend.getImageId());
        holder.mTrendDescTv.setText(MainApplication.mContext.getString(trend.getDesc()));
        holder.mTrendTitleTv.setText(MainApplication.mContext.getString(trend.getTitle()));
    }

    public static class WSDItemHolder extends EpoxyHolder {

        @BindView(R.id.tv_trend_title)
        TextView mTrendTitleTv;
        @BindView(R.id.iv_trend)
        ImageView mTrendIv;
        @BindView(R.id.tv_trend_desc)
        TextView mTrendDescTv;

        View rootView;

        @Override
        protected void bindView(View itemView) {
            // rootView keeps the inflated row and is assigned before ButterKnife fills the other
            // fields.
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
