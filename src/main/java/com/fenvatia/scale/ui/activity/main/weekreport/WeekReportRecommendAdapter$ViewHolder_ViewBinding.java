/*
 * Looks up the four required views of an ad card by id, stores them in the holder's fields, and
 * nulls them all on unbind. ButterKnife.bind in ViewHolder's constructor creates this binding, so
 * the fields are set before that constructor resizes adsRl.
 */
package com.fenvatia.scale.ui.activity.main.weekreport;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class WeekReportRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WeekReportRecommendAdapter.ViewHolder target;

    @UiThread
    public WeekReportRecommendAdapter$ViewHolder_ViewBinding(WeekReportRecommendAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once, naming the field, if the id is missing or the view has
        // another type.
        target.adsIv = Utils.findRequiredViewAsType(source, R.id.ads_iv, "field 'adsIv'", ImageDraweeView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.adsRl = Utils.findRequiredViewAsType(source, R.id.ads_rl, "field 'adsRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekReportRecommendAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adsIv = null;
        target.nameTv = null;
        target.descTv = null;
        target.adsRl = null;
    }
}
