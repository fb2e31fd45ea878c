/*
 * Binds the views of NewTargetKeepDetailActivity by id into its fields, and unbind clears them
 * again. Each lookup is required, so if the layout lacks one of the ids the constructor fails
 * instead of leaving a field null.
 */
package com.fenvatia.scale.ui.activity.newtarge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.newtarge.charview.NewTargetKeepCharView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class NewTargetKeepDetailActivity_ViewBinding implements Unbinder {
    private NewTargetKeepDetailActivity activity;

    @UiThread
    public NewTargetKeepDetailActivity_ViewBinding(NewTargetKeepDetailActivity target) {
        // When no root view is given, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewTargetKeepDetailActivity_ViewBinding(NewTargetKeepDetailActivity target, View source) {
        this.activity = target;
        target.customTitleView = Utils.findRequiredViewAsType(source, R.id.target_title, "field 'customTitleView'", CustomTitleView.class);
        target.mPlanLayout = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'mPlanLayout'", LinearLayout.class);
        target.mGoodsContentLl = Utils.findRequiredViewAsType(source, R.id.ll_good_content, "field 'mGoodsContentLl'", LinearLayout.class);
        target.mRecommendGoodsLl = Utils.findRequiredViewAsType(source, R.id.ll_recommend_goods, "field 'mRecommendGoodsLl'", LinearLayout.class);
        target.mStartDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mStartDateTv'", TextView.class);
        target.charView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'charView'", NewTargetKeepCharView.class);
        // This view is looked up as a plain View, which matches the field's type, so no typed
        // lookup is needed.
        target.mRecommendGoYouZan = Utils.findRequiredView(source,R.id.ll_recommend_go_youzan,"field 'mRecommendGoYouZan'");
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        NewTargetKeepDetailActivity target = this.activity;
        // The activity reference is cleared on the first call, so a second unbind throws
        // IllegalStateException instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Setting every bound field to null drops the activity's references to its views.
        target.customTitleView = null;
        target.mPlanLayout = null;
        target.mGoodsContentLl = null;
        target.mRecommendGoodsLl = null;
        target.mStartDateTv = null;
        target.charView = null;
        target.mRecommendGoYouZan = null;
    }
}
