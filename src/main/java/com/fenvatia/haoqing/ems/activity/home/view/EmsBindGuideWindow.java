/*
 * An overlay that points at the bind entry on the home screen. show adds it full size to the
 * activity's decor view, places the tip vertically from an ArrowPoint, and aims the tip's arrow
 * horizontally once layout is done. The background swallows taps, so nothing beneath reacts. Only
 * a tap on the tip ends it: that saves the guide flag as "1", posts GuideBind on EventBus and
 * removes the overlay. show sets rootView and mLayoutListener, and dismiss uses and clears them.
 */
package com.fenvatia.haoqing.ems.activity.home.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.preferences.EmsPreferences;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;

import app.logging.FileLogger;

/**
 * 首页引导绑定弹出提示
 */
public class EmsBindGuideWindow extends FrameLayout {


    /**
     * 背景view
     */
    private final View bg_layout;

    /**
     * 提示view
     */
    EmsArrowRoundRectView arrowRoundRectView;

    private ViewGroup rootView;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;

    /**
     * 布局加载器
     */
    private final LayoutInflater mLayoutInflater = null;

    /**
     * 弹窗view
     */
    private View mView = null;
    private Context mContext;

    /**
     * Inflates into this view at once, so the tip and background can be looked up right after
     * getLayout.
     */
    @SuppressLint("WrongConstant")
    public EmsBindGuideWindow(Context context) {
        super(context);
        this.mContext = context;

        mView = getLayout();

        arrowRoundRectView = mView.findViewById(R.id.tips_layout);
        bg_layout = mView.findViewById(R.id.id_window_more_bg_layout);
        // 消费背景点击事件
        bg_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Logger.e("casey: bg_layout onclick!");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A tap on the tip is the only path that removes the overlay. The flag is saved before
        // GuideBind is posted.
        arrowRoundRectView.setOnClickListener(v -> {
            EmsPreferences.Companion.instance().saveShowGuide("1");
            EventBus.getDefault().post(new EmsEventBusIds.GuideBind());
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Does nothing before show has run, since rootView is still null. Otherwise it detaches the
     * layout listener first, so it cannot fire again, then removes the overlay.
     */
    private void dismiss() {
        if (null == rootView) {
            return;
        }
        if (mLayoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
            mLayoutListener = null;
        }
        rootView.removeView(this);

    }


    /**
     * 获取布局view
     */
    public View getLayout() {
        // Inflating with this as root attaches the layout and returns this view itself, not the
        // layout's own root.
        return LayoutInflater.from(mContext).inflate(
                R.layout.ems_popwindow_guide_search, this);
    }


    /**
     * Returns without showing when the activity is null or finishing. Call it once per instance,
     * because adding this view again while it already has a parent throws.
     */
    public void show(Activity mActivity, final ArrowPoint arrowPoint) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        // 获取Activity的布局容器，并添加默认创建的view
        rootView = (ViewGroup) mActivity.getWindow().getDecorView();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.addView(this, layoutParams);

        FileLogger.debug("robin", " setListStartPoints  " + arrowPoint);

        // The cast requires the tip's parent in the layout to be a FrameLayout; the top margin is
        // the rect start Y, truncated to int.
        FrameLayout.LayoutParams layoutParams1 = (LayoutParams) arrowRoundRectView.getLayoutParams();
        layoutParams1.topMargin = (int) arrowPoint.getmRectStartY();
        layoutParams1.topMargin = (int) arrowPoint.getmRectStartY();
        arrowRoundRectView.setLayoutParams(layoutParams1);

        // Runs after layout because the tip's getX is only final then. Example: arrow at 300 with
        // tip x 40 draws the arrow at 260. The listener stays until dismiss, so it repeats on
        // every layout pass while shown.
        mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                arrowRoundRectView.builderStartPoint((int) (arrowPoint.getmArrowStartX() - arrowRoundRectView.getX()));

            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }


}
