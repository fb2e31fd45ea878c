/*
 * A four-step guide overlay added full screen to an activity's decor view. The four arrow bubbles
 * and four "next" texts are paired by index, and only one bubble is visible at a time, starting
 * with the first. Each "next" shows the following bubble, except the fourth, which removes the
 * overlay and saves the guide as shown. show places each bubble at its point's rect start y and
 * keeps every arrow aimed at its point's arrow x on each layout pass until dismissal.
 */
package com.fenvatia.emsmodule.activity.home.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ems.preferences.EmsPreferences;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class EmsBindSuccGuideWindow extends FrameLayout {
    private Context mContext = null;
    private View mView = null;
    /**
     * Bubbles in step order. Index i pairs with listNexts index i and with startPoints index i.
     */
    List<ArrowRoundRectView> listArrows = new ArrayList<>();
    List<TextView> listNexts = new ArrayList<>();
    /**
     * Step shown first when the overlay is built.
     */
    private final int guideIndex = 0;
    private ViewGroup rootView;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    @SuppressLint("WrongConstant")
    public EmsBindSuccGuideWindow(Context context) {
        super(context);
        mContext = context;
        // Starts as an empty list so the field is not null before show replaces it.
        listStartPoints = new ArrayList<>();
        mView = getLayout();
        View bg_layout = mView.findViewById(R.id.id_window_more_bg_layout);
        // As with the bind guide, the background listener consumes taps so the screen behind stays
        // inert.
        bg_layout.setOnClickListener(v -> {
            // 防止点击事件传递到下层的图层
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        listArrows.add(mView.findViewById(R.id.guide_1));
        listArrows.add(mView.findViewById(R.id.guide_2));
        listArrows.add(mView.findViewById(R.id.guide_3));
        listArrows.add(mView.findViewById(R.id.guide_4));

        listNexts.add((mView.findViewById(R.id.tv_guide_next1)));
        listNexts.add((mView.findViewById(R.id.tv_guide_next2)));
        listNexts.add((mView.findViewById(R.id.tv_guide_next3)));
        listNexts.add((mView.findViewById(R.id.tv_guide_next4)));

        for (int i = 0; i < listNexts.size(); i++) {
            // A copy of the loop index, captured so each "next" knows its own step.
            int finalI = i;
            listNexts.get(i).setOnClickListener(v -> {
                // With four steps the last index is 3. Tapping "next" at step 0 shows step 1,
                // while tapping it at step 3 removes the overlay.
                if (finalI == listNexts.size() - 1) {
                    dismiss();
                    EmsPreferences.Companion.instance().saveShowGuideSucc("1");
                } else {
                    showGuideIndex((finalI + 1));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        showGuideIndex(guideIndex);
    }

    /**
     * Returns early if the overlay was never attached. Otherwise it removes the layout listener so
     * arrows stop updating once the overlay is gone.
     */
    private void dismiss() {
        if (rootView == null) {
            return;
        }
        getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        rootView.removeView(this);
    }

    /**
     * Makes only the bubble at index visible and hides the others with GONE. An index outside 0..3
     * hides them all.
     */
    private void showGuideIndex(int index) {
        for (int i = 0; i < listArrows.size(); i++) {
            if (i == index) {
                listArrows.get(i).setVisibility(View.VISIBLE);
            } else {
                listArrows.get(i).setVisibility(View.GONE);
            }
        }
    }


    public View getLayout() {
        return LayoutInflater.from(mContext).inflate(R.layout.ems_popwindow_guide, this);
    }

    List<ArrowPoint> listStartPoints;

    /**
     * startPoints needs at least four entries in bubble order, since every bubble reads
     * startPoints.get(i). It returns early, with nothing registered, for a missing or finishing
     * activity.
     */
    public void show(Activity activity, List<ArrowPoint> startPoints) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        this.listStartPoints = startPoints;
        // Registered before the overlay is attached and removed on dismiss, so arrow positions are
        // recomputed on every layout pass while shown.
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                for (int i = 0; i < listArrows.size(); i++) {
                    ArrowPoint arrowPoint = startPoints.get(i);

                    ArrowRoundRectView arrowRoundRectView = listArrows.get(i);

                    // The arrow x is made relative to the bubble's left edge, e.g. arrow x 500 and
                    // bubble x 120 give 380.
                    int leftStartPoint = (int) (arrowPoint.getmArrowStartX()- arrowRoundRectView.getX());

                    arrowRoundRectView.builderStartPoint(leftStartPoint);
                }
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);

        // Top margins are set before attaching, so the first layout already places each bubble at
        // its rect start y.
        for (int i = 0; i < listArrows.size(); i++) {
            ArrowPoint arrowPoint = startPoints.get(i);
            Logger.log("jdoe" , " setListStartPoints  " + arrowPoint);
            ArrowRoundRectView view = ((ArrowRoundRectView) listArrows.get(i));
            FrameLayout.LayoutParams lps = (FrameLayout.LayoutParams) view.getLayoutParams();
            lps.topMargin = (int) arrowPoint.getmRectStartY();
            lps.topMargin = (int) arrowPoint.getmRectStartY();
            view.setLayoutParams(lps);
        }
        show(activity);

    }


    /**
     * Adds this overlay full screen on top of the activity's decor view. It must run only once per
     * instance, because addView rejects a view that already has a parent.
     */
    private void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        rootView = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        rootView.addView(this, params);
    }

}
