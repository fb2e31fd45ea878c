/*
 * Wires the three views of a body trend row into BodyHistoryTrendModel.WSDItemHolder. The
 * constructor finds the title text, trend image and description text by id and assigns them to the
 * holder, and unbind sets them back to null.
 */
package com.fenvatia.scale.ui.activity.main.body.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class BodyHistoryTrendModel$WSDItemHolder_ViewBinding implements Unbinder {
    private BodyHistoryTrendModel.WSDItemHolder target;

    @UiThread
    public BodyHistoryTrendModel$WSDItemHolder_ViewBinding(BodyHistoryTrendModel.WSDItemHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type.
        target.mTrendTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_trend_title, "field 'mTrendTitleTv'", TextView.class);
        target.mTrendIv = Utils.findRequiredViewAsType(source, R.id.iv_trend, "field 'mTrendIv'", ImageView.class);
        target.mTrendDescTv = Utils.findRequiredViewAsType(source, R.id.tv_trend_desc, "field 'mTrendDescTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BodyHistoryTrendModel.WSDItemHolder target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTrendTitleTv = null;
        target.mTrendIv = null;
        target.mTrendDescTv = null;
    }
}
