/*
 * Binds a RunFinishActivity to the views of its layout and later unbinds them. Construction either
 * takes an explicit root or uses the activity window's decor view, looks up each view by id into
 * the activity's fields, and routes clicks on six controls to the activity's onClickEvent. unbind
 * clears all those fields and detaches the six listeners, and throws if called again on the same
 * binding.
 */
package com.fenvatia.runningmodule.activity.runfinish;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.activity.runfinish.view.RunFinishCurveView;
import com.fenvatia.runningmodule.activity.runfinish.view.RunFinishSpeedView;
import com.fenvatia.haoqing.running.activity.runfinish.view.RunMapLineView;
import com.fenvatia.haoqing.running.activity.runfinish.view.RunMoodSelectLayout;
import com.fenvatia.scale.ui.view.CustomScrollView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * One instance covers one bind and unbind pair; the activity field doubles as the bound-or-cleared
 * flag.
 */
public class RunFinishActivity_ViewBinding implements Unbinder {
    private RunFinishActivity activity;
    /**
     * These six View fields are kept so unbind can remove their listeners; share and back have no
     * activity field, so nothing else here refers to them.
     */
    private View gpsSettingLayoutView;
    private View speedOpenLayoutView;
    private View privacyImageView;
    private View returnLocationImageView;
    private View shareLayoutView;
    private View backLayoutView;

    /**
     * Binds an activity directly: the decor view is the window's top-level view, so the lookups
     * search the whole window.
     */
    @UiThread
    public RunFinishActivity_ViewBinding(RunFinishActivity activity) {
        // The layout must already be in the window, for example after setContentView, or the first
        // required lookup throws.
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException if its id is not found under source or the
     * view's class differs from the field type; the quoted text names the field or method in that
     * error.
     */
    @UiThread
    public RunFinishActivity_ViewBinding(final RunFinishActivity activity, View source) {
        this.activity = activity;
        // mMapCoverView is bound as a plain View, so no class check is made on it.
        activity.mMapCoverView = Utils.findRequiredView(source, R.id.map_cover, "field 'mMapCoverView'");
        activity.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
        activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
        activity.mAvatorIv = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'mAvatorIv'", ImageDraweeView.class);
        activity.mUserNameIv = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mUserNameIv'", TextView.class);
        activity.mCreatTimeIv = Utils.findRequiredViewAsType(source, R.id.tv_creattime, "field 'mCreatTimeIv'", TextView.class);
        activity.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mDistanceTv'", TextView.class);
        activity.mUserTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'mUserTimeTv'", TextView.class);
        activity.mAvgSpeedTv = Utils.findRequiredViewAsType(source, R.id.tv_avg_speed, "field 'mAvgSpeedTv'", TextView.class);
        activity.mAvgStepFreqTv = Utils.findRequiredViewAsType(source, R.id.tv_avg_step_freq, "field 'mAvgStepFreqTv'", TextView.class);
        activity.mCalorieTv = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'mCalorieTv'", TextView.class);
        activity.mGpsWeakLayout = Utils.findRequiredViewAsType(source, R.id.ll_gps_weak, "field 'mGpsWeakLayout'", LinearLayout.class);
        activity.mGpsSleepTv = Utils.findRequiredViewAsType(source, R.id.ll_gps_dataerror_text, "field 'mGpsSleepTv'", TextView.class);
        // For views that are both a field and a click target, the untyped lookup comes first so a
        // missing view is reported against the field and onClickEvent, then castView checks the
        // type for the field while the untyped reference gets the listener.
        View view = Utils.findRequiredView(source, R.id.ll_gps_setting_layout, "field 'mGpsErrorGoSetingLayout' and method 'onClickEvent'");
        activity.mGpsErrorGoSetingLayout = Utils.castView(view, R.id.ll_gps_setting_layout, "field 'mGpsErrorGoSetingLayout'", RelativeLayout.class);
        this.gpsSettingLayoutView = view;
        // Debounced so clicks landing before the listener re-enables itself on the main thread are
        // ignored; a double tap on the GPS settings row reaches onClickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view; all six listeners call the same onClickEvent, which tells
                // the controls apart by this argument.
                activity.onClickEvent(p0);
            }
        });
        activity.mMoodLayout = Utils.findRequiredViewAsType(source, R.id.ll_mood, "field 'mMoodLayout'", LinearLayout.class);
        activity.mMoodShowLayout = Utils.findRequiredViewAsType(source, R.id.ll_show_mood, "field 'mMoodShowLayout'", LinearLayout.class);
        activity.mMoodIv = Utils.findRequiredViewAsType(source, R.id.iv_mood, "field 'mMoodIv'", ImageView.class);
        activity.mMoodTv = Utils.findRequiredViewAsType(source, R.id.tv_mood, "field 'mMoodTv'", TextView.class);
        activity.moodSelectLayout = Utils.findRequiredViewAsType(source, R.id.select_mood, "field 'moodSelectLayout'", RunMoodSelectLayout.class);
        activity.speedView = Utils.findRequiredViewAsType(source, R.id.speed_view, "field 'speedView'", RunFinishSpeedView.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_speed_open, "field 'speedOpenLayout' and method 'onClickEvent'");
        activity.speedOpenLayout = Utils.castView(view2, R.id.ll_speed_open, "field 'speedOpenLayout'", FrameLayout.class);
        this.speedOpenLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClickEvent(p0);
            }
        });
        activity.speedOpenIv = Utils.findRequiredViewAsType(source, R.id.iv_speed_open, "field 'speedOpenIv'", ImageView.class);
        // Step frequency and altitude share the RunFinishCurveView class under different ids, so
        // the type check cannot catch the two ids being swapped.
        activity.stepFeeqCurve = Utils.findRequiredViewAsType(source, R.id.step_freq_curve, "field 'stepFeeqCurve'", RunFinishCurveView.class);
        activity.altituteCurve = Utils.findRequiredViewAsType(source, R.id.altitute_curve, "field 'altituteCurve'", RunFinishCurveView.class);
        activity.mSpeedLayout = Utils.findRequiredViewAsType(source, R.id.ll_speed, "field 'mSpeedLayout'", LinearLayout.class);
        activity.mStepFreqLayout = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'mStepFreqLayout'", LinearLayout.class);
        activity.mItemAvgStepFreqTv = Utils.findRequiredViewAsType(source, R.id.tv_item_avg_step_freq, "field 'mItemAvgStepFreqTv'", TextView.class);
        activity.mItemAltituteFreqTv = Utils.findRequiredViewAsType(source, R.id.tv_item_altitute_freq, "field 'mItemAltituteFreqTv'", TextView.class);
        activity.mScrollViewLayout = Utils.findRequiredViewAsType(source, R.id.ll_scrollview, "field 'mScrollViewLayout'", LinearLayout.class);
        activity.mAltituteLayout = Utils.findRequiredViewAsType(source, R.id.ll_altitute, "field 'mAltituteLayout'", LinearLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.iv_privacy, "field 'mPrivacyIv' and method 'onClickEvent'");
        activity.mPrivacyIv = Utils.castView(view3, R.id.iv_privacy, "field 'mPrivacyIv'", ImageView.class);
        this.privacyImageView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClickEvent(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.running_map_location_img, "field 'mReturnLocationIv' and method 'onClickEvent'");
        activity.mReturnLocationIv = Utils.castView(view4, R.id.running_map_location_img, "field 'mReturnLocationIv'", ImageView.class);
        this.returnLocationImageView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClickEvent(p0);
            }
        });
        activity.mapLineView = Utils.findRequiredViewAsType(source, R.id.map_line, "field 'mapLineView'", RunMapLineView.class);
        activity.mTargetCompleteLayout = Utils.findRequiredViewAsType(source, R.id.target_complete_imageview, "field 'mTargetCompleteLayout'", ImageView.class);
        activity.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
        activity.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mTitleLayout'", FrameLayout.class);
        // Share and back are click targets only; no activity field holds them, so onClickEvent
        // sees them only as its argument.
        View view5 = Utils.findRequiredView(source, R.id.share_layout, "method 'onClickEvent'");
        this.shareLayoutView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClickEvent(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.run_finish_back_layout, "method 'onClickEvent'");
        this.backLayoutView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClickEvent(p0);
            }
        });
    }

    /**
     * Breaks the links made by the constructor; overriding subclasses must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        RunFinishActivity activity = this.activity;
        // A repeated unbind finds activity already null and throws instead of clearing a second
        // time.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding counts as unbound from here on.
        this.activity = null;
        // Only the activity's references are dropped; no method is called on any of these views,
        // the map view included.
        activity.mMapCoverView = null;
        activity.mapView = null;
        activity.scrollView = null;
        activity.mAvatorIv = null;
        activity.mUserNameIv = null;
        activity.mCreatTimeIv = null;
        activity.mDistanceTv = null;
        activity.mUserTimeTv = null;
        activity.mAvgSpeedTv = null;
        activity.mAvgStepFreqTv = null;
        activity.mCalorieTv = null;
        activity.mGpsWeakLayout = null;
        activity.mGpsSleepTv = null;
        activity.mGpsErrorGoSetingLayout = null;
        activity.mMoodLayout = null;
        activity.mMoodShowLayout = null;
        activity.mMoodIv = null;
        activity.mMoodTv = null;
        activity.moodSelectLayout = null;
        activity.speedView = null;
        activity.speedOpenLayout = null;
        activity.speedOpenIv = null;
        activity.stepFeeqCurve = null;
        activity.altituteCurve = null;
        activity.mSpeedLayout = null;
        activity.mStepFreqLayout = null;
        activity.mItemAvgStepFreqTv = null;
        activity.mItemAltituteFreqTv = null;
        activity.mScrollViewLayout = null;
        activity.mAltituteLayout = null;
        activity.mPrivacyIv = null;
        activity.mReturnLocationIv = null;
        activity.mapLineView = null;
        activity.mTargetCompleteLayout = null;
        activity.appBarLayout = null;
        activity.mTitleLayout = null;
        // Removing each listener drops the activity reference captured by the anonymous listener
        // the view holds; the View field is nulled afterwards so this binding no longer reaches
        // it.
        this.gpsSettingLayoutView.setOnClickListener(null);
        this.gpsSettingLayoutView = null;
        this.speedOpenLayoutView.setOnClickListener(null);
        this.speedOpenLayoutView = null;
        this.privacyImageView.setOnClickListener(null);
        this.privacyImageView = null;
        this.returnLocationImageView.setOnClickListener(null);
        this.returnLocationImageView = null;
        this.shareLayoutView.setOnClickListener(null);
        this.shareLayoutView = null;
        this.backLayoutView.setOnClickListener(null);
        this.backLayoutView = null;
    }
}
