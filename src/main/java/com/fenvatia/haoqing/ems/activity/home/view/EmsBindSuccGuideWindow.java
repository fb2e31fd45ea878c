/*
 * A four-step overlay shown after binding. It inflates four arrow tips and four next buttons,
 * shows one tip at a time, and is removed after the last step. show takes one ArrowPoint per tip,
 * sets each tip's top margin from it, aims each arrow horizontally after layout, and then adds the
 * overlay full size to the activity's decor view. Finishing the last step saves the success-guide
 * flag as "1". The background swallows taps, so only the next buttons move the guide on.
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
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.preferences.EmsPreferences;

import app.logging.FileLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 绑定成功引导
 */
public class EmsBindSuccGuideWindow extends FrameLayout {


    /**
     * First step shown; the constructor starts the guide here.
     */
    private final int guideIndex = 0;

    /**
     * 父布局
     */
    private ViewGroup rootView;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    /**
     * 弹窗view
     */
    private View mView = null;
    private Context mContext = null;


    /**
     * 4个引导线
     */
    List<ArrowRoundRectView> listArrows = new ArrayList<>();

    /**
     * 下一步
     */
    List<TextView> listNexts = new ArrayList<>();

    /**
     * One ArrowPoint per tip, indexed like listArrows, and replaced by the list passed to show.
     */
    List<ArrowPoint> listStartPoints;

    @SuppressLint("WrongConstant")
    public EmsBindSuccGuideWindow(Context context) {
        super(context);
        this.mContext = context;
        listStartPoints = new ArrayList<>();
        mView = getLayout();

        View bg_layout = mView.findViewById(R.id.id_window_more_bg_layout);
        bg_layout.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        // Tips and next buttons are paired by list position: guide_1 with tv_guide_next1, and so
        // on.
        listArrows.add(mView.findViewById(R.id.guide_1));
        listArrows.add(mView.findViewById(R.id.guide_2));
        listArrows.add(mView.findViewById(R.id.guide_3));
        listArrows.add(mView.findViewById(R.id.guide_4));

        listNexts.add(mView.findViewById(R.id.tv_guide_next1));
        listNexts.add(mView.findViewById(R.id.tv_guide_next2));
        listNexts.add(mView.findViewById(R.id.tv_guide_next3));
        listNexts.add(mView.findViewById(R.id.tv_guide_next4));

        for (int i = 0; i < listNexts.size(); i++) {
            // Copy of i for the lambda. The button at index n shows step n + 1, e.g. the button at
            // index 1 shows guide_3, while the button at index 3 ends the guide instead.
            int index = i;
            listNexts.get(i).setOnClickListener(v -> {
                if (index == listNexts.size() - 1) {
                    dismiss();
                    EmsPreferences.Companion.instance().saveShowGuideSucc("1");
                } else {
                    showGuideIndex(index + 1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            });
        }

        showGuideIndex(guideIndex);
    }


    /**
     * 消失
     */
    private void dismiss() {
        // Before show has run, rootView is null and nothing happens. Otherwise the layout listener
        // is removed first, so it cannot touch the tips after the overlay is removed.
        if (null == rootView) {
            return;
        }
        getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        rootView.removeView(this);

    }


    /**
     * 显示指定的 引导
     *
     * @param index
     */
    private void showGuideIndex(int index) {
        // Exactly one tip is visible for an index from 0 to 3; any other index hides all four.
        for (int i = 0; i < listArrows.size(); i++) {
            if (i == index) {
                listArrows.get(i).setVisibility(VISIBLE);
            } else {
                listArrows.get(i).setVisibility(GONE);
            }
        }
    }

    /**
     * 获取布局view
     */
    public View getLayout() {
        return LayoutInflater.from(mContext).inflate(
                R.layout.ems_popwindow_guide, this);
    }


    /**
     * listStartPoints must hold at least four points, one per tip, or get throws
     * IndexOutOfBoundsException. When the activity is null or finishing, this returns before
     * changing anything.
     */
    public void show(Activity mActivity, final List<ArrowPoint> listStartPoints) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        this.listStartPoints = listStartPoints;
        // Arrow x is computed after layout, when each guide's getX is final. The listener is
        // removed on dismiss, so it repeats on every layout pass while shown.
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                for (int i = 0; i < listArrows.size(); i++) {
                    ArrowPoint arrowPoint = listStartPoints.get(i);
                    ArrowRoundRectView arrowRoundRectView = listArrows.get(i);
                    arrowRoundRectView.builderStartPoint((int) (arrowPoint.getmArrowStartX() - arrowRoundRectView.getX()));
                }


            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);


        // Top margins are set before the overlay is attached, so the first layout already places
        // each tip at its rect start Y. The cast requires each tip's parent to be a FrameLayout.
        for (int i = 0; i < listArrows.size(); i++) {
            ArrowPoint arrowPoint = listStartPoints.get(i);
            FileLogger.debug("robin", " setListStartPoints  " + arrowPoint);
            ArrowRoundRectView arrowRoundRectView = listArrows.get(i);
            ViewGroup.LayoutParams layoutParams = arrowRoundRectView.getLayoutParams();
            FrameLayout.LayoutParams rectLayoutParams = (LayoutParams) layoutParams;
            rectLayoutParams.topMargin = (int) arrowPoint.getmRectStartY();
            rectLayoutParams.topMargin = (int) arrowPoint.getmRectStartY();

            arrowRoundRectView.setLayoutParams(rectLayoutParams);
        }
        show(mActivity);
    }

    /**
     * Adds this overlay full size to the decor view and keeps that view as rootView for dismiss;
     * it is only called from the public show, after the tips are positioned.
     */
    private void show(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // 获取Activity的布局容器，并添加默认创建的view
        rootView = (ViewGroup) mActivity.getWindow().getDecorView();

        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.addView(this, layoutParams);

    }


}
