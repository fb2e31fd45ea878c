/*
 * Binds the required ads_rl view of a MoreViewHolder to its adsRl field and nulls it again on
 * unbind; ButterKnife.bind in that holder's constructor builds this binding.
 */
package com.fenvatia.scale.ui.activity.main.weekreport;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class WeekReportRecommendAdapter$MoreViewHolder_ViewBinding implements Unbinder {
    private WeekReportRecommendAdapter.MoreViewHolder target;

    @UiThread
    public WeekReportRecommendAdapter$MoreViewHolder_ViewBinding(WeekReportRecommendAdapter.MoreViewHolder target, View source) {
        this.target = target;

        // Fails at once, naming the field, if the layout lacks ads_rl or that view is not a
        // RelativeLayout.
        target.adsRl = Utils.findRequiredViewAsType(source, R.id.ads_rl, "field 'adsRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekReportRecommendAdapter.MoreViewHolder target = this.target;
        // A second unbind throws here, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adsRl = null;
    }
}
