/*
 * Connects TargetShareActivity's fields to its views: the title, the share and trophy images, the
 * arc and chart views, the plan figures with their layouts, and the QR code layout. The
 * constructor assigns each field from Utils.c, passing the source view, a resource id, a
 * description naming the field and the expected class. unbind nulls the same fields in the same
 * order and drops the activity reference, so the binding can be released only once.
 */
package com.fenvatia.scale.ui.activity.newtrage.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.newtrage.charview.ArcGradualView;
import com.fenvatia.scale.ui.activity.newtrage.charview.NewTargetDetailCharView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class TargetShareActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between construction and unbind; null means unbind has already run.
     */
    private TargetShareActivity target;

    @UiThread
    public TargetShareActivity_ViewBinding(TargetShareActivity target) {
        // The decor view spans the whole window, so the activity's content must be set before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TargetShareActivity_ViewBinding(TargetShareActivity target, View source) {
        this.target = target;

        // Each description string names the field its result is assigned to; keep it in step if a
        // field is renamed.
        target.titleView = Utils.c(source, R.id.target_share_title, "field 'titleView'", CustomTitleView.class);
        target.shareImage = Utils.c(source, R.id.target_share_img, "field 'shareImage'", ImageView.class);
        target.arcgradualView = Utils.c(source, R.id.arcgradualView, "field 'arcgradualView'", ArcGradualView.class);
        target.trophyImage = Utils.c(source, R.id.share_trophy_img, "field 'trophyImage'", ImageView.class);
        target.target_state_tv = Utils.c(source, R.id.share_target_state_tv, "field 'target_state_tv'", TextView.class);
        target.share_plan_reduceweight_tv = Utils.c(source, R.id.share_plan_reduceweight, "field 'share_plan_reduceweight_tv'", TextView.class);
        target.share_plan_finishday_tv = Utils.c(source, R.id.share_plan_finishday_value, "field 'share_plan_finishday_tv'", TextView.class);
        target.share_plan_realfinishday_tv = Utils.c(source, R.id.share_plan_realfinishday_value, "field 'share_plan_realfinishday_tv'", TextView.class);
        target.hare_plan_realfinishday_layout = Utils.c(source, R.id.hare_plan_realfinishday_layout, "field 'hare_plan_realfinishday_layout'", LinearLayout.class);
        target.share_plan_startweight_tv = Utils.c(source, R.id.share_plan_startweight_value, "field 'share_plan_startweight_tv'", TextView.class);
        target.share_plan_nowweight_tv = Utils.c(source, R.id.share_plan_nowweight_value, "field 'share_plan_nowweight_tv'", TextView.class);
        target.share_plan_gotarget_tv = Utils.c(source, R.id.share_plan_gotarget_value, "field 'share_plan_gotarget_tv'", TextView.class);
        target.share_plan_gotarget_layout = Utils.c(source, R.id.share_plan_gotarget_layout, "field 'share_plan_gotarget_layout'", LinearLayout.class);
        target.share_plan_lostweight_value_tv = Utils.c(source, R.id.share_plan_lostweight_value, "field 'share_plan_lostweight_value_tv'", TextView.class);
        target.share_plan_lostweight_tv = Utils.c(source, R.id.share_plan_lostweight, "field 'share_plan_lostweight_tv'", TextView.class);
        target.qrcode_layout = Utils.c(source, R.id.qrcode_layout, "field 'qrcode_layout'", LinearLayout.class);
        target.chartView = Utils.c(source, R.id.chartView, "field 'chartView'", NewTargetDetailCharView.class);
    }

    @Override
    public void unbind() {
        TargetShareActivity target = this.target;
        // Calling unbind twice throws IllegalStateException, because the first call set target to
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so this binding no longer refers to the activity once unbind starts.
        this.target = null;

        // Each field cleared here matches one assignment in the constructor. A field bound there
        // but left out here would still reference its view after unbind.
        target.titleView = null;
        target.shareImage = null;
        target.arcgradualView = null;
        target.trophyImage = null;
        target.target_state_tv = null;
        target.share_plan_reduceweight_tv = null;
        target.share_plan_finishday_tv = null;
        target.share_plan_realfinishday_tv = null;
        target.hare_plan_realfinishday_layout = null;
        target.share_plan_startweight_tv = null;
        target.share_plan_nowweight_tv = null;
        target.share_plan_gotarget_tv = null;
        target.share_plan_gotarget_layout = null;
        target.share_plan_lostweight_value_tv = null;
        target.share_plan_lostweight_tv = null;
        target.qrcode_layout = null;
        target.chartView = null;
    }
}
