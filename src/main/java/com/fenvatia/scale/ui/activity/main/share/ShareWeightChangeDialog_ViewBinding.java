/*
 * Connects the dialog's fields to views in the inflated layout and routes three clicks to its
 * onCliceEvent. The constructor looks up each id, and a missing view or one of the wrong type
 * raises an exception that names the field. It keeps the three clickable views so that unbind can
 * detach their listeners. unbind clears the target's view fields and those listeners; it may run
 * only once, and a second call throws.
 */
package com.fenvatia.scale.ui.activity.main.share;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.share.compose.base.YMShareBottomLayout;
import com.fenvatia.scale.ui.view.AvatarView;

public class ShareWeightChangeDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as released.
     */
    private ShareWeightChangeDialog target;

    /**
     * Kept only so unbind can remove their listeners; the share view has no field on the target.
     */
    private View closeClickView;
    private View cancelClickView;
    private View shareClickView;

    @UiThread
    public ShareWeightChangeDialog_ViewBinding(ShareWeightChangeDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, and the quoted
        // text names what needed the view.
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
        target.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.share_health_avatar, "field 'mUserAvatarIv'", AvatarView.class);
        target.mShareQrLl = Utils.findRequiredViewAsType(source, R.id.ll_share_qr, "field 'mShareQrLl'", LinearLayout.class);
        target.mShareClickFl = Utils.findRequiredViewAsType(source, R.id.fl_share_click, "field 'mShareClickFl'", FrameLayout.class);
        target.curveView = Utils.findRequiredViewAsType(source, R.id.curveView, "field 'curveView'", ShareWeightReportCurveView.class);
        target.mDaysNumTv = Utils.findRequiredViewAsType(source, R.id.tv_days_num, "field 'mDaysNumTv'", TextView.class);
        target.mWeightChangeTv = Utils.findRequiredViewAsType(source, R.id.tv_right_value, "field 'mWeightChangeTv'", TextView.class);
        target.mWeightChangeArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_weight_change_arrow, "field 'mWeightChangeArrowIv'", ImageView.class);
        target.mWeightUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'mWeightUnitTv'", TextView.class);
        target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mLevelIv'", ImageView.class);
        target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_level_text, "field 'mLevelTv'", TextView.class);

        // Looked up as a plain view first so that it can both be cast into mCloseIv and given the
        // click listener.
        View closeView = Utils.findRequiredView(source, R.id.iv_close, "field 'mCloseIv' and method 'onCliceEvent'");
        target.mCloseIv = Utils.castView(closeView, R.id.iv_close, "field 'mCloseIv'", ImageView.class);
        closeClickView = closeView;
        // Debounced listener that forwards to onCliceEvent, which dismisses the dialog for this
        // id.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCliceEvent(v);
            }
        });

        View cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv' and method 'onCliceEvent'");
        target.mCancelTv = Utils.castView(cancelView, R.id.tv_cancel, "field 'mCancelTv'", TextView.class);
        cancelClickView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCliceEvent(v);
            }
        });

        target.mQrIv = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'mQrIv'", ImageView.class);
        target.mShareActionLayout = Utils.findRequiredViewAsType(source, R.id.ym_share_action_region, "field 'mShareActionLayout'", YMShareBottomLayout.class);

        // 绑定分享按钮点击事件
        View shareView = Utils.findRequiredView(source, R.id.tv_share_click, "method 'onCliceEvent'");
        // Only the listener references this view; it is cached so unbind can clear it.
        shareClickView = shareView;
        // Forwards to onCliceEvent, which logs the share click and switches the dialog to share
        // mode.
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCliceEvent(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ShareWeightChangeDialog target = this.target;
        // A null target means unbind has already run; only one call is allowed.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before anything else so that a repeated call hits the exception above.
        this.target = null;

        // Nulling the views lets the dialog's delayed and async callbacks see that the UI is gone,
        // which they check before drawing.
        target.mCardView = null;
        target.mUserAvatarIv = null;
        target.mShareQrLl = null;
        target.mShareClickFl = null;
        target.curveView = null;
        target.mDaysNumTv = null;
        target.mWeightChangeTv = null;
        target.mWeightChangeArrowIv = null;
        target.mWeightUnitTv = null;
        target.mLevelIv = null;
        target.mLevelTv = null;
        target.mCloseIv = null;
        target.mCancelTv = null;
        target.mQrIv = null;
        target.mShareActionLayout = null;

        // Listeners are removed so the views no longer hold the target through their click
        // handlers.
        closeClickView.setOnClickListener(null);
        closeClickView = null;

        cancelClickView.setOnClickListener(null);
        cancelClickView = null;

        shareClickView.setOnClickListener(null);
        shareClickView = null;
    }
}
