/*
 * Connects a CourseSettingDialog to the views in its inflated root, implementing ButterKnife's
 * Unbinder. The constructor writes fifteen views into the dialog's fields. It also gives six
 * min/max volume icons click listeners that forward to three quick-click handlers on the dialog,
 * one handler per tip, count and background-music pair. unbind reverses all of this once, clearing
 * the dialog's fields and detaching every listener. Calling it a second time is an error. The
 * dialog's fields are only valid between construction and unbind.
 */
package com.fenvatia.scale.ui.activity.course.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.target.DialogScrollView;

/**
 * Holds the dialog being bound plus the six clickable icons. It keeps the icons so that unbind can
 * remove their listeners later without looking the views up again.
 */
public class CourseSettingDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields this binding fills. A null value marks the binding as already cleared,
     * and unbind checks it to reject a second call.
     */
    private CourseSettingDialog target;
    /**
     * The six volume icons are kept only so unbind can detach their listeners. The dialog never
     * receives references to them.
     */
    private View maxTipVolumeView;
    private View maxBgmVolumeView;
    private View minBgmVolumeView;
    private View maxNumVolumeView;
    private View minTipVolumeView;
    private View minNumVolumeView;

    /**
     * Must run on the UI thread after the dialog's layout has been inflated into view. Every
     * lookup is required, so a missing id or a view of the wrong class stops construction at that
     * lookup.
     */
    @UiThread
    public CourseSettingDialog_ViewBinding(CourseSettingDialog courseSettingDialog, View view) {
        this.target = courseSettingDialog;
        // The quoted text names the dialog member being filled and appears in the exception
        // ButterKnife throws when the view is absent or has the wrong type.
        courseSettingDialog.scroll = Utils.findRequiredViewAsType(view, R.id.scroll, "field 'scroll'", DialogScrollView.class);
        courseSettingDialog.mTipsSeekbar = Utils.findRequiredViewAsType(view, R.id.seekbar_tip, "field 'mTipsSeekbar'", SeekBar.class);
        courseSettingDialog.mNumSeekbar = Utils.findRequiredViewAsType(view, R.id.seekbar_num, "field 'mNumSeekbar'", SeekBar.class);
        courseSettingDialog.mBgmSeekbar = Utils.findRequiredViewAsType(view, R.id.seekbar_bgm, "field 'mBgmSeekbar'", SeekBar.class);
        courseSettingDialog.mBgmSwitch = Utils.findRequiredViewAsType(view, R.id.switch_bgm, "field 'mBgmSwitch'", Switch.class);
        courseSettingDialog.mBgmVolumeLayout = Utils.findRequiredViewAsType(view, R.id.layout_bgm_volume, "field 'mBgmVolumeLayout'", LinearLayout.class);
        courseSettingDialog.ropeV2SettingLayout = Utils.findRequiredViewAsType(view, R.id.rope_v2_setting_layout, "field 'ropeV2SettingLayout'", LinearLayout.class);
        courseSettingDialog.maxHeartRatLayout = Utils.findRequiredViewAsType(view, R.id.maxHeartRatLayout, "field 'maxHeartRatLayout'", LinearLayout.class);
        courseSettingDialog.heartRateWarnSwitch = Utils.findRequiredViewAsType(view, R.id.heartRateWarnSwitch, "field 'heartRateWarnSwitch'", Switch.class);
        courseSettingDialog.heartRateBurnSwitch = Utils.findRequiredViewAsType(view, R.id.heartRateBurnSwitch, "field 'heartRateBurnSwitch'", Switch.class);
        courseSettingDialog.maxHeartRateTv = Utils.findRequiredViewAsType(view, R.id.maxHeartRateTv, "field 'maxHeartRateTv'", TextView.class);
        courseSettingDialog.mTvActionTipVolume = Utils.findRequiredViewAsType(view, R.id.tv_action_tip_volume_title, "field 'mTvActionTipVolume'", TextView.class);
        courseSettingDialog.mTvActionNumVolume = Utils.findRequiredViewAsType(view, R.id.tv_action_num_volume_title, "field 'mTvActionNumVolume'", TextView.class);
        courseSettingDialog.mLlActionNumVolume = Utils.findRequiredViewAsType(view, R.id.ll_action_num_volume_title, "field 'mLlActionNumVolume'", LinearLayout.class);
        courseSettingDialog.mRvBgmList = Utils.findRequiredViewAsType(view, R.id.rv_bgm_list, "field 'mRvBgmList'", RecyclerView.class);
        // The min and max tip icons share one handler, which receives the clicked view so it can
        // tell the two apart by id. DebouncingOnClickListener drops repeated clicks that arrive
        // before the first one has been handled.
        View minTipView = Utils.findRequiredView(view, R.id.iv_min_volume_tip, "method 'onTipVolumeQuickClickEvent'");
        this.minTipVolumeView = minTipView;
        minTipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                courseSettingDialog.onTipVolumeQuickClickEvent(view2);
            }
        });
        // This is the second half of the tip pair and goes to the same handler as the min icon
        // above.
        View maxTipView = Utils.findRequiredView(view, R.id.iv_max_volume_tip, "method 'onTipVolumeQuickClickEvent'");
        this.maxTipVolumeView = maxTipView;
        maxTipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                courseSettingDialog.onTipVolumeQuickClickEvent(view2);
            }
        });
        // The count-volume icons follow the same min/max pattern with their own handler.
        View minNumView = Utils.findRequiredView(view, R.id.iv_min_volume_num, "method 'onNumVolumeQuickClickEvent'");
        this.minNumVolumeView = minNumView;
        minNumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                courseSettingDialog.onNumVolumeQuickClickEvent(view2);
            }
        });
        View maxNumView = Utils.findRequiredView(view, R.id.iv_max_volume_num, "method 'onNumVolumeQuickClickEvent'");
        this.maxNumVolumeView = maxNumView;
        maxNumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                courseSettingDialog.onNumVolumeQuickClickEvent(view2);
            }
        });
        // The background-music icons follow the same pattern as the other two pairs.
        View minBgmView = Utils.findRequiredView(view, R.id.iv_min_volume_bgm, "method 'onBgmVolumeQuickClickEvent'");
        this.minBgmVolumeView = minBgmView;
        minBgmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                courseSettingDialog.onBgmVolumeQuickClickEvent(view2);
            }
        });
        View maxBgmView = Utils.findRequiredView(view, R.id.iv_max_volume_bgm, "method 'onBgmVolumeQuickClickEvent'");
        this.maxBgmVolumeView = maxBgmView;
        maxBgmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                courseSettingDialog.onBgmVolumeQuickClickEvent(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseSettingDialog courseSettingDialog = this.target;
        if (courseSettingDialog != null) {
            // Nulling target first makes any later unbind fall through to the exception, even
            // though the fields below are still being cleared.
            this.target = null;
            courseSettingDialog.scroll = null;
            courseSettingDialog.mTipsSeekbar = null;
            courseSettingDialog.mNumSeekbar = null;
            courseSettingDialog.mBgmSeekbar = null;
            courseSettingDialog.mBgmSwitch = null;
            courseSettingDialog.mBgmVolumeLayout = null;
            courseSettingDialog.ropeV2SettingLayout = null;
            courseSettingDialog.maxHeartRatLayout = null;
            courseSettingDialog.heartRateWarnSwitch = null;
            courseSettingDialog.heartRateBurnSwitch = null;
            courseSettingDialog.maxHeartRateTv = null;
            courseSettingDialog.mTvActionTipVolume = null;
            courseSettingDialog.mTvActionNumVolume = null;
            courseSettingDialog.mLlActionNumVolume = null;
            courseSettingDialog.mRvBgmList = null;
            // Each listener is removed before its reference is dropped. Clicks that arrive after
            // unbind then cannot reach the dialog's handlers.
            this.minTipVolumeView.setOnClickListener(null);
            this.minTipVolumeView = null;
            this.maxTipVolumeView.setOnClickListener(null);
            this.maxTipVolumeView = null;
            this.minNumVolumeView.setOnClickListener(null);
            this.minNumVolumeView = null;
            this.maxNumVolumeView.setOnClickListener(null);
            this.maxNumVolumeView = null;
            this.minBgmVolumeView.setOnClickListener(null);
            this.minBgmVolumeView = null;
            this.maxBgmVolumeView.setOnClickListener(null);
            this.maxBgmVolumeView = null;
            return;
        }
        // Reached only when target is already null, that is on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
