/*
 * Shows a full-screen image advertisement popup whose image click routes a scheme URL, opens a
 * mall page or does nothing depending on actionType, then reports redirectUrl to SensorsTracker
 * and closes. Callers set the URLs and action type through the setters before showBottom, which
 * loads imageUrl into the ad view and disables the shared ToggleState; dismiss enables it again,
 * so it stays disabled only while the popup is up.
 */
package com.fenvatia.haoqing.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.scale.R;

import analytics2.SensorsTracker;
import analytics2.ToggleState;
import app.util7.SchemeRouter;
import app.mall.MallManager;
import app.date.StringUtil;

public class MainIntegralWindow extends AbstractPopupWindow {
    public static final int TYPE_SPECIAL_ACTION = 13;   // 特殊活动跳转（不是常规的积分商城）
    public SimpleDraweeView adImageView;
    public LayoutInflater inflater = null;
    public Context context;
    public String imageUrl, jumpUrl, redirectUrl;
    public int adPosition, actionType;

    @SuppressLint("WrongConstant")
    public MainIntegralWindow(Context context) {
        super(context);
        this.context = context;
        this.setTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setOutsideTouchable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(context);
    }

    /**
     * This form hands marginBottom to AbstractPopupWindow and skips the transparent, full-screen,
     * outside-touch settings of the one-argument constructor.
     */
    public MainIntegralWindow(Context context, int marginBottom) {
        super(context, marginBottom);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getLayout() {
        View rootView = inflater.inflate(R.layout.layout_integral_image_ad, null);
        adImageView = rootView.findViewById(R.id.sdv_ad);
        // The close button dismisses without navigating or tracking the advertisement.
        rootView.findViewById(R.id.btn_ad_close).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        adImageView.setOnClickListener(v -> {
            //处理事件
            switch (actionType) {
                case TYPE_SPECIAL_ACTION:
                    SchemeRouter.handleSchemeUrl(jumpUrl);
                    break;
                case 12:
                    break;
                default:
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        MallManager.getInstance().openPage(context, jumpUrl, 17);
                    }
                    break;
            }
            // Tracking runs for every action type, including 12, whenever redirectUrl has a value.
            if (StringUtil.hasValue(redirectUrl)) {
                SensorsTracker.getInstance().trackAdvertisingPop(redirectUrl);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return rootView;
    }

    @Override
    public boolean isShowFullScreen() {
        return true;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setRedirectUrl(String url) {
        this.redirectUrl = url;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public void showBottom(int parseId, int horContentGravity, int vertContentGravity) {
        super.showBottom(parseId, horContentGravity, vertContentGravity);
        // adImageView is assigned in getLayout, which must have run before this line.
        adImageView.setImageURI(imageUrl);
        ToggleState.getSharedInstance().setEnabled(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ToggleState.getSharedInstance().setEnabled(true);
    }

}
