/*
 * Binds ShareTrainReportView's annotated fields to views in its inflated layout, then clears them
 * again. The one-argument constructor uses the view itself as the search root, which is how
 * ButterKnife.bind(this) in ShareTrainReportView reaches it. Each lookup throws if the id is
 * missing or the view has another type, and the quoted field name appears in the message. unbind
 * nulls every field once and throws on a second call.
 */
package com.fenvatia.scale.ui.activity.cydetor.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.cydetor.view.reportCurve.TrainReportCurveView;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarGraphView;
import com.fenvatia.scale.ui.view.RoundAvatarImageView;

public class ShareTrainReportView_ViewBinding implements Unbinder {
    private ShareTrainReportView target;

    @UiThread
    public ShareTrainReportView_ViewBinding(ShareTrainReportView target) {
        // The target is also the search root, so its layout must already be inflated into it.
        this(target, target);
    }

    @UiThread
    public ShareTrainReportView_ViewBinding(ShareTrainReportView target, View source) {
        this.target = target;

        target.barViewTime = Utils.findRequiredViewAsType(source, R.id.barView_time, "field 'barViewTime'", ReportBarGraphView.class);
        target.barViewFat = Utils.findRequiredViewAsType(source, R.id.barView_fat, "field 'barViewFat'", ReportBarGraphView.class);
        target.curveView = Utils.findRequiredViewAsType(source, R.id.curveView, "field 'curveView'", TrainReportCurveView.class);
        // Here the name field is looked up by R.id.tv_name.
        target.mTrainNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTrainNameTv'", TextView.class);
        target.mTrainDataTv = Utils.findRequiredViewAsType(source, R.id.tv_train_date, "field 'mTrainDataTv'", TextView.class);
        target.mTrainDesignImg = Utils.findRequiredViewAsType(source, R.id.img_designation, "field 'mTrainDesignImg'", ImageView.class);
        target.mTrainDesignNameTv = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'mTrainDesignNameTv'", TextView.class);
        target.mAllCourseNumTv = Utils.findRequiredViewAsType(source, R.id.tv_all_course_num, "field 'mAllCourseNumTv'", AppCompatTextView.class);
        target.mAllFatTv = Utils.findRequiredViewAsType(source, R.id.tv_all_fat, "field 'mAllFatTv'", AppCompatTextView.class);
        target.mAllTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'mAllTimeTv'", AppCompatTextView.class);
        target.mCloseLayout = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'mCloseLayout'", FrameLayout.class);
        target.mShareTv = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mShareTv'", TextView.class);
        target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mHeadImg'", RoundAvatarImageView.class);
        target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'mNickNameTv'", TextView.class);
        target.mTodayTv = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTodayTv'", TextView.class);
        target.reportScorlContentLayout = Utils.findRequiredViewAsType(source, R.id.target_plan_share_layout, "field 'reportScorlContentLayout'", ConstraintLayout.class);
        // Every field is bound here; none is optional, so a layout lacking any of these ids fails
        // at bind time.
        target.weightCardView = Utils.findRequiredViewAsType(source, R.id.card_4, "field 'weightCardView'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareTrainReportView target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields so that any repeated call fails at the check above.
        this.target = null;

        target.barViewTime = null;
        target.barViewFat = null;
        target.curveView = null;
        target.mTrainNameTv = null;
        target.mTrainDataTv = null;
        target.mTrainDesignImg = null;
        target.mTrainDesignNameTv = null;
        target.mAllCourseNumTv = null;
        target.mAllFatTv = null;
        target.mAllTimeTv = null;
        target.mCloseLayout = null;
        target.mShareTv = null;
        target.mHeadImg = null;
        target.mNickNameTv = null;
        target.mTodayTv = null;
        target.reportScorlContentLayout = null;
        target.weightCardView = null;
    }
}
