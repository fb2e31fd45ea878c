/*
 * Binds the views of the keep-target detail layout into seven fields of its activity and clears
 * them again on unbind. Construction either derives the root from the window's decor view or uses
 * the given root. It stores the activity as target and runs one required lookup per field, which
 * throws for a missing id or, for typed fields, a mismatched class. unbind works only once and
 * nulls the same seven fields.
 */
package com.fenvatia.haoqing.ui.activity.newtarge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetKeepCharView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.scale.R;

public class NewTargetKeepDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and reset to null by the first unbind, which is what the repeat-call
     * check tests.
     */
    private NewTargetKeepDetailActivity target;

    @UiThread
    public NewTargetKeepDetailActivity_ViewBinding(NewTargetKeepDetailActivity newTargetKeepDetailActivity) {
        // The activity's content view must already be set, since all lookups search under the
        // decor view.
        this(newTargetKeepDetailActivity, newTargetKeepDetailActivity.getWindow().getDecorView());
    }

    @UiThread
    public NewTargetKeepDetailActivity_ViewBinding(NewTargetKeepDetailActivity newTargetKeepDetailActivity, View source) {
        this.target = newTargetKeepDetailActivity;
        // A missing id throws, with the quoted field name in the message, so one absent view stops
        // the whole binding.
        newTargetKeepDetailActivity.customTitleView = Utils.findRequiredViewAsType(source, R.id.target_title, "field 'customTitleView'", CustomTitleView.class);
        newTargetKeepDetailActivity.mPlanLayout = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'mPlanLayout'", LinearLayout.class);
        newTargetKeepDetailActivity.mGoodsContentLl = Utils.findRequiredViewAsType(source, R.id.ll_good_content, "field 'mGoodsContentLl'", LinearLayout.class);
        newTargetKeepDetailActivity.mRecommendGoodsLl = Utils.findRequiredViewAsType(source, R.id.ll_recommend_goods, "field 'mRecommendGoodsLl'", LinearLayout.class);
        newTargetKeepDetailActivity.mStartDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mStartDateTv'", TextView.class);
        newTargetKeepDetailActivity.charView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'charView'", NewTargetKeepCharView.class);
        // No class check here, so any View with this id is accepted.
        newTargetKeepDetailActivity.mRecommendGoYouZan = Utils.findRequiredView(source, R.id.ll_recommend_go_youzan, "field 'mRecommendGoYouZan'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        NewTargetKeepDetailActivity newTargetKeepDetailActivity = this.target;
        if (newTargetKeepDetailActivity != null) {
            // Clearing the target first makes a later unbind hit the exception instead of nulling
            // fields twice.
            this.target = null;
            newTargetKeepDetailActivity.customTitleView = null;
            newTargetKeepDetailActivity.mPlanLayout = null;
            newTargetKeepDetailActivity.mGoodsContentLl = null;
            newTargetKeepDetailActivity.mRecommendGoodsLl = null;
            newTargetKeepDetailActivity.mStartDateTv = null;
            newTargetKeepDetailActivity.charView = null;
            newTargetKeepDetailActivity.mRecommendGoYouZan = null;
            return;
        }
        // Thrown only when unbind was already called on this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
