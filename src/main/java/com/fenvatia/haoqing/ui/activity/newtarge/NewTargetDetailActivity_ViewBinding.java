/*
 * Binds the views of a target-detail activity's layout to that activity's fields, and clears them
 * again later. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor accepts any root, records the activity as its target and fills twelve
 * fields. Each field is filled by a required-view lookup that fails when the id is absent or, for
 * typed fields, when the view has another class. unbind nulls the same twelve fields and the
 * target, so each binding can be unbound only once.
 */
package com.fenvatia.haoqing.ui.activity.newtarge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetDetailCharView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.scale.R;

public class NewTargetDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as cleared.
     */
    private NewTargetDetailActivity target;

    @UiThread
    public NewTargetDetailActivity_ViewBinding(NewTargetDetailActivity newTargetDetailActivity) {
        // The decor view contains the whole window, so every id in the activity's content can be
        // found under it; the layout must already be set on the window when this runs.
        this(newTargetDetailActivity, newTargetDetailActivity.getWindow().getDecorView());
    }

    @UiThread
    public NewTargetDetailActivity_ViewBinding(NewTargetDetailActivity newTargetDetailActivity, View source) {
        this.target = newTargetDetailActivity;
        // Each lookup throws if the id is missing, and the quoted text names the field in that
        // error; any lookup failure therefore ends construction.
        newTargetDetailActivity.customTitleView = Utils.findRequiredViewAsType(source, R.id.target_title, "field 'customTitleView'", CustomTitleView.class);
        newTargetDetailActivity.mPlanLayout = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'mPlanLayout'", LinearLayout.class);
        newTargetDetailActivity.mPlanWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_plan_weight, "field 'mPlanWeightTv'", TextView.class);
        newTargetDetailActivity.mPlanWeightTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_plan_weight_title, "field 'mPlanWeightTitleTv'", TextView.class);
        newTargetDetailActivity.mActualweightTv = Utils.findRequiredViewAsType(source, R.id.tv_actual_weight, "field 'mActualweightTv'", TextView.class);
        newTargetDetailActivity.mActualweightStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_actual_weight_status, "field 'mActualweightStatusTv'", TextView.class);
        newTargetDetailActivity.mPlanDateTv = Utils.findRequiredViewAsType(source, R.id.tv_plan_date, "field 'mPlanDateTv'", TextView.class);
        newTargetDetailActivity.mActualDateTv = Utils.findRequiredViewAsType(source, R.id.tv_actual_date, "field 'mActualDateTv'", TextView.class);
        newTargetDetailActivity.charView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'charView'", NewTargetDetailCharView.class);
        newTargetDetailActivity.mGoodsContentLl = Utils.findRequiredViewAsType(source, R.id.ll_good_content, "field 'mGoodsContentLl'", LinearLayout.class);
        newTargetDetailActivity.mRecommendGoodsLl = Utils.findRequiredViewAsType(source, R.id.ll_recommend_goods, "field 'mRecommendGoodsLl'", LinearLayout.class);
        // Uses the untyped lookup, so this field takes whatever View carries the id, without a
        // class check.
        newTargetDetailActivity.mRecommendGoYouZan = Utils.findRequiredView(source, R.id.ll_recommend_go_youzan, "field 'mRecommendGoYouZan'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        NewTargetDetailActivity newTargetDetailActivity = this.target;
        if (newTargetDetailActivity != null) {
            // The target is cleared before the fields, so a second call finds null and throws
            // below rather than running twice.
            this.target = null;
            newTargetDetailActivity.customTitleView = null;
            newTargetDetailActivity.mPlanLayout = null;
            newTargetDetailActivity.mPlanWeightTv = null;
            newTargetDetailActivity.mPlanWeightTitleTv = null;
            newTargetDetailActivity.mActualweightTv = null;
            newTargetDetailActivity.mActualweightStatusTv = null;
            newTargetDetailActivity.mPlanDateTv = null;
            newTargetDetailActivity.mActualDateTv = null;
            newTargetDetailActivity.charView = null;
            newTargetDetailActivity.mGoodsContentLl = null;
            newTargetDetailActivity.mRecommendGoodsLl = null;
            newTargetDetailActivity.mRecommendGoYouZan = null;
            return;
        }
        // Reached only on a repeated unbind of the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
