/*
 * Binds the views of TargetShareView. The constructor looks up each view by id in a source view
 * and assigns it to the matching field of the target, and unbind sets all of those fields back to
 * null. findRequiredViewAsType throws if an id is missing or has an incompatible class, so the
 * layout must contain every listed id. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.fenvatia.scale.ui.activity.newtrage.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.newtrage.charview.ArcGradualView;
import com.fenvatia.scale.ui.activity.newtrage.charview.NewTargetDetailCharView;
import com.fenvatia.scale.ui.view.RoundAvatarImageView;

/**
 * target is non-null from construction until unbind. A null target marks the cleared state.
 */
public class TargetShareView_ViewBinding implements Unbinder {
    private TargetShareView target;

    /**
     * Uses the target itself as the search root. This works for TargetShareView because its layout
     * is inflated into the view.
     */
    @UiThread
    public TargetShareView_ViewBinding(TargetShareView target) {
        this(target, target);
    }

    @UiThread
    public TargetShareView_ViewBinding(TargetShareView target, View source) {
        this.target = target;

        // The field name, the layout id and the entry here must stay in step, so renaming one
        // requires renaming all three.
        target.userImage = Utils.findRequiredViewAsType(source, R.id.share_user_img, "field 'userImage'", RoundAvatarImageView.class);
        target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.share_user_nickname, "field 'nickname_tv'", TextView.class);
        target.sharetime_tv = Utils.findRequiredViewAsType(source, R.id.share_time, "field 'sharetime_tv'", TextView.class);
        target.shareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'shareImage'", ImageView.class);
        target.arcgradualView = Utils.findRequiredViewAsType(source, R.id.share_circle_layout, "field 'arcgradualView'", ArcGradualView.class);
        target.trophyImage = Utils.findRequiredViewAsType(source, R.id.share_trophy_img, "field 'trophyImage'", ImageView.class);
        target.share_plan_reduceweight_tv = Utils.findRequiredViewAsType(source, R.id.share_plan_reduceweight_tv, "field 'share_plan_reduceweight_tv'", TextView.class);
        target.share_plan_finishday_tv = Utils.findRequiredViewAsType(source, R.id.share_plan_finishday_tv, "field 'share_plan_finishday_tv'", TextView.class);
        target.share_plan_realfinishday_tv = Utils.findRequiredViewAsType(source, R.id.share_plan_realfinishday_tv, "field 'share_plan_realfinishday_tv'", TextView.class);
        // The hare_ spelling is shared by the field and the layout id. It has to match in both
        // places.
        target.hare_plan_realfinishday_layout = Utils.findRequiredViewAsType(source, R.id.hare_plan_realfinishday_layout, "field 'hare_plan_realfinishday_layout'", LinearLayout.class);
        target.share_plan_startweight_tv = Utils.findRequiredViewAsType(source, R.id.share_plan_startweight_tv, "field 'share_plan_startweight_tv'", TextView.class);
        target.share_plan_nowweight_tv = Utils.findRequiredViewAsType(source, R.id.share_plan_nowweight_tv, "field 'share_plan_nowweight_tv'", TextView.class);
        target.share_plan_gotarget_tv = Utils.findRequiredViewAsType(source, R.id.share_plan_gotarget_tv, "field 'share_plan_gotarget_tv'", TextView.class);
        target.share_plan_gotarget_layout = Utils.findRequiredViewAsType(source, R.id.share_plan_gotarget_layout, "field 'share_plan_gotarget_layout'", LinearLayout.class);
        target.share_plan_lostweight_value_tv = Utils.findRequiredViewAsType(source, R.id.share_plan_lostweight_value_tv, "field 'share_plan_lostweight_value_tv'", TextView.class);
        target.share_plan_lostweight_tv = Utils.findRequiredViewAsType(source, R.id.share_plan_lostweight_tv, "field 'share_plan_lostweight_tv'", TextView.class);
        target.qrcode_layout = Utils.findRequiredViewAsType(source, R.id.qrcode_layout, "field 'qrcode_layout'", LinearLayout.class);
        target.share_plan_reduceweight_value = Utils.findRequiredViewAsType(source, R.id.share_plan_reduceweight_value, "field 'share_plan_reduceweight_value'", TextView.class);
        // The view must be a NewTargetDetailCharView or a subclass, or the cast check throws.
        target.chartView = Utils.findRequiredViewAsType(source, R.id.share_plan_result_chartview, "field 'chartView'", NewTargetDetailCharView.class);
    }

    /**
     * Subclasses that override this must call it, so that these fields still get cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        TargetShareView target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call hits the guard above.
        this.target = null;

        // After this point TargetShareView's view fields are null. The avatar callback's null
        // check on userImage covers a bitmap that arrives afterwards.
        target.userImage = null;
        target.nickname_tv = null;
        target.sharetime_tv = null;
        target.shareImage = null;
        target.arcgradualView = null;
        target.trophyImage = null;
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
        target.share_plan_reduceweight_value = null;
        target.chartView = null;
    }
}
