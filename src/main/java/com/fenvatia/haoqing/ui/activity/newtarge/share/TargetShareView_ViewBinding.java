/*
 * Binds the share card's child views to the fields of a TargetShareView and later releases them.
 * The constructor looks up each view by resource id inside a root view, checks its type and writes
 * it straight into the target's fields. unbind clears the same set of fields. The two calls pair
 * once per binding: a second unbind fails because the stored target has already been cleared.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetDetailCharView;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.scale.R;

public class TargetShareView_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind, and null afterwards, which is how a second unbind
     * is detected.
     */
    private TargetShareView target;

    @UiThread
    public TargetShareView_ViewBinding(TargetShareView targetShareView) {
        // The share view is its own root, so every lookup searches its own child hierarchy.
        this(targetShareView, targetShareView);
    }

    @UiThread
    public TargetShareView_ViewBinding(TargetShareView targetShareView, View view) {
        this.target = targetShareView;
        // Each required lookup throws IllegalStateException naming the field if the id is absent
        // from the root or the view has another type. A layout missing any of these ids therefore
        // fails here rather than later with a null field.
        targetShareView.userImage = Utils.findRequiredViewAsType(view, R.id.share_user_img, "field 'userImage'", AvatarView.class);
        targetShareView.nickname_tv = Utils.findRequiredViewAsType(view, R.id.share_user_nickname, "field 'nickname_tv'", TextView.class);
        targetShareView.sharetime_tv = Utils.findRequiredViewAsType(view, R.id.share_time, "field 'sharetime_tv'", TextView.class);
        targetShareView.shareImage = Utils.findRequiredViewAsType(view, R.id.target_share_img, "field 'shareImage'", TextView.class);
        targetShareView.backgroundImg = Utils.findRequiredViewAsType(view, R.id.target_share_bg, "field 'backgroundImg'", ImageView.class);
        targetShareView.share_plan_reduceweight_tv = Utils.findRequiredViewAsType(view, R.id.share_plan_reduceweight, "field 'share_plan_reduceweight_tv'", TextView.class);
        targetShareView.share_plan_finishday_tv = Utils.findRequiredViewAsType(view, R.id.share_plan_finishday_value, "field 'share_plan_finishday_tv'", TextView.class);
        targetShareView.share_plan_realfinishday_tv = Utils.findRequiredViewAsType(view, R.id.share_plan_realfinishday_value, "field 'share_plan_realfinishday_tv'", TextView.class);
        targetShareView.hare_plan_realfinishday_layout = Utils.findRequiredViewAsType(view, R.id.hare_plan_realfinishday_layout, "field 'hare_plan_realfinishday_layout'", LinearLayout.class);
        targetShareView.share_plan_startweight_tv = Utils.findRequiredViewAsType(view, R.id.share_plan_startweight_value, "field 'share_plan_startweight_tv'", TextView.class);
        targetShareView.share_plan_nowweight_tv = Utils.findRequiredViewAsType(view, R.id.share_plan_nowweight_value, "field 'share_plan_nowweight_tv'", TextView.class);
        targetShareView.share_plan_gotarget_tv = Utils.findRequiredViewAsType(view, R.id.share_plan_gotarget_value, "field 'share_plan_gotarget_tv'", TextView.class);
        targetShareView.share_plan_gotarget_layout = Utils.findRequiredViewAsType(view, R.id.share_plan_gotarget_layout, "field 'share_plan_gotarget_layout'", LinearLayout.class);
        targetShareView.share_plan_lostweight_value_tv = Utils.findRequiredViewAsType(view, R.id.share_plan_lostweight_value, "field 'share_plan_lostweight_value_tv'", TextView.class);
        targetShareView.share_plan_lostweight_tv = Utils.findRequiredViewAsType(view, R.id.share_plan_lostweight, "field 'share_plan_lostweight_tv'", TextView.class);
        targetShareView.qrcode_layout = Utils.findRequiredViewAsType(view, R.id.qrcode_layout, "field 'qrcode_layout'", LinearLayout.class);
        targetShareView.share_plan_reduceweight_value = Utils.findRequiredViewAsType(view, R.id.share_plan_reduceweight_value, "field 'share_plan_reduceweight_value'", TextView.class);
        targetShareView.chartView = Utils.findRequiredViewAsType(view, R.id.chartView, "field 'chartView'", NewTargetDetailCharView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The target is read into a local first so the null check and the clearing below act on
        // the same reference.
        TargetShareView targetShareView = this.target;
        if (targetShareView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored target before the fields means any later unbind hits the exception
        // above.
        this.target = null;
        // Nulling every field drops the view references the target held. Code in TargetShareView
        // that reads these fields after unbind must expect null.
        targetShareView.userImage = null;
        targetShareView.nickname_tv = null;
        targetShareView.sharetime_tv = null;
        targetShareView.shareImage = null;
        targetShareView.backgroundImg = null;
        targetShareView.share_plan_reduceweight_tv = null;
        targetShareView.share_plan_finishday_tv = null;
        targetShareView.share_plan_realfinishday_tv = null;
        targetShareView.hare_plan_realfinishday_layout = null;
        targetShareView.share_plan_startweight_tv = null;
        targetShareView.share_plan_nowweight_tv = null;
        targetShareView.share_plan_gotarget_tv = null;
        targetShareView.share_plan_gotarget_layout = null;
        targetShareView.share_plan_lostweight_value_tv = null;
        targetShareView.share_plan_lostweight_tv = null;
        targetShareView.qrcode_layout = null;
        targetShareView.share_plan_reduceweight_value = null;
        targetShareView.chartView = null;
    }
}
