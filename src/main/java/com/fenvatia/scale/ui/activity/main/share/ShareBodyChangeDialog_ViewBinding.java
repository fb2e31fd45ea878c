/*
 * Wires the dialog's annotated fields to the views of its inflated layout and later undoes that
 * wiring. The constructor looks up each view by id, casts it to the field's type and stores it on
 * the dialog; three of those views also get debounced click listeners that forward to
 * onCliceEvent. ShareBodyChangeDialog obtains an instance through ButterKnife.bind and calls
 * unbind from onDestroyView, which clears every field and listener so later callbacks see null
 * views.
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

public class ShareBodyChangeDialog_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks this binding as cleared.
     */
    private ShareBodyChangeDialog target;

    /**
     * The three clickable views are kept so unbind can detach their listeners after the dialog's
     * own fields are cleared.
     */
    private View shareClickView;

    private View closeView;

    private View cancelView;

    @UiThread
    public ShareBodyChangeDialog_ViewBinding(ShareBodyChangeDialog target, View source) {
        this.target = target;

        View view;
        target.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.share_health_avatar, "field 'mUserAvatarIv'", AvatarView.class);
        target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickNameTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
        target.mBodyLastIv = Utils.findRequiredViewAsType(source, R.id.iv_body_last, "field 'mBodyLastIv'", ImageView.class);
        target.mBodyNowIv = Utils.findRequiredViewAsType(source, R.id.iv_body_now, "field 'mBodyNowIv'", ImageView.class);
        target.mDaysNumTv = Utils.findRequiredViewAsType(source, R.id.tv_days_num, "field 'mDaysNumTv'", TextView.class);
        target.mBodyChangeTv = Utils.findRequiredViewAsType(source, R.id.tv_body_change, "field 'mBodyChangeTv'", TextView.class);
        target.mBodyChangeArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_body_change_arrow, "field 'mBodyChangeArrowIv'", ImageView.class);
        target.mWeightChangeTv = Utils.findRequiredViewAsType(source, R.id.tv_right_value, "field 'mWeightChangeTv'", TextView.class);
        target.mWeightChangeArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_weight_change_arrow, "field 'mWeightChangeArrowIv'", ImageView.class);
        target.mWeightUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'mWeightUnitTv'", TextView.class);

        target.mBodyLastTv = Utils.findRequiredViewAsType(source, R.id.tv_last_body, "field 'mBodyLastTv'", TextView.class);
        target.mBodyNowTv = Utils.findRequiredViewAsType(source, R.id.tv_last_now, "field 'mBodyNowTv'", TextView.class);
        target.mShareQrLl = Utils.findRequiredViewAsType(source, R.id.ll_share_qr, "field 'mShareQrLl'", LinearLayout.class);
        target.mShareClickFl = Utils.findRequiredViewAsType(source, R.id.fl_share_click, "field 'mShareClickFl'", FrameLayout.class);
        // The share button is looked up once as a plain View, so the same reference serves the
        // field, the listener and shareClickView. The debouncing listener drops a click that comes
        // right after one already handled.
        view = Utils.findRequiredView(source, R.id.tv_share_click, "field 'mShareClickTv' and method 'onCliceEvent'");
        target.mShareClickTv = Utils.castView(view, R.id.tv_share_click, "field 'mShareClickTv'", TextView.class);
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCliceEvent(clicked);
            }
        });
        // The close icon and cancel text follow the same pattern and reach the same handler, which
        // tells the three apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mCloseIv' and method 'onCliceEvent'");
        target.mCloseIv = Utils.castView(view, R.id.iv_close, "field 'mCloseIv'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCliceEvent(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv' and method 'onCliceEvent'");
        target.mCancelTv = Utils.castView(view, R.id.tv_cancel, "field 'mCancelTv'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCliceEvent(clicked);
            }
        });
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
        target.mQrIv = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'mQrIv'", ImageView.class);

        target.mShareActionLayout = Utils.findRequiredViewAsType(source, R.id.ym_share_action_region, "field 'mShareActionLayout'", YMShareBottomLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareBodyChangeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mUserAvatarIv = null;
        target.mNickNameTv = null;
        target.mDateTv = null;
        target.mBodyLastIv = null;
        target.mBodyNowIv = null;
        target.mDaysNumTv = null;
        target.mBodyChangeTv = null;
        target.mBodyChangeArrowIv = null;
        target.mWeightChangeTv = null;
        target.mWeightChangeArrowIv = null;
        target.mWeightUnitTv = null;
        target.mBodyLastTv = null;
        target.mBodyNowTv = null;
        target.mShareQrLl = null;
        target.mShareClickFl = null;
        target.mShareClickTv = null;
        target.mCloseIv = null;
        target.mCancelTv = null;
        target.mCardView = null;
        target.mQrIv = null;
        target.mShareActionLayout = null;

        shareClickView.setOnClickListener(null);
        shareClickView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
