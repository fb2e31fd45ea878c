/*
 * Describes one row of the body-history trend list for Epoxy. The trend attribute supplies an
 * icon, a title and a description as resource ids, and binding writes them into views that
 * ButterKnife filled in when the holder was attached to its layout.
 */
package com.fenvatia.scale.ui.activity.main.body;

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

@EpoxyModelClass(layout = R.layout.item_body_history_trend)
public abstract class BodyHistoryTrendModel extends EpoxyModelWithHolder {
    /**
     * Must be set before binding, because bindHolder reads it without a check. Its getImageId,
     * getTitle and getDesc values are passed to setImageResource and getString, so they are
     * resource ids.
     */
    @EpoxyAttribute
    EnumBodyTrend trend;

    public static class WSDItemHolder extends EpoxyHolder {
        @BindView(R.id.tv_trend_title)
        TextView mTrendTitleTv;
        @BindView(R.id.iv_trend)
        ImageView mTrendIv;
        @BindView(R.id.tv_trend_desc)
        TextView mTrendDescTv;
        View rootView;
        @Override
        protected void bindView(View view) {
            // Keeps the inflated row view. ButterKnife.bind then runs the generated _ViewBinding,
            // which fills the three annotated fields.
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void bind(Object holder) {
        bindHolder((WSDItemHolder) holder);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((WSDItemHolder) holder);
    }

    /**
     * Both bind overloads end up here. Their casts throw ClassCastException for any holder that is
     * not a WSDItemHolder. The text is resolved through the application context and not the row's
     * own context.
     */
    public void bindHolder(WSDItemHolder viewHolder) {
        super.bind(viewHolder);
        viewHolder.mTrendIv.setImageResource(trend.getImageId());
        viewHolder.mTrendDescTv.setText(MainApplication.mContext.getString(trend.getDesc()));
        viewHolder.mTrendTitleTv.setText(MainApplication.mContext.getString(trend.getTitle()));
    }
}
