/*
 * A full-screen guide overlay added to an activity's decor view, holding one tip bubble with an
 * arrow. show attaches the overlay, moves the bubble down to the point's rect start y, and
 * installs a layout listener that keeps the arrow aimed at the point's arrow x. Tapping the bubble
 * saves the guide as shown, posts a GuideBind event and removes the overlay. Taps on the
 * background are caught and only tracked.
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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ems.preferences.EmsPreferences;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import logging.Logger;

public class EmsBindGuideWindow extends FrameLayout {

    private final View bg_layout;
    private Context mContext = null;
    private final LayoutInflater mLayoutInflater = null;
    private View mView = null;
    EmsArrowRoundRectView arrowRoundRectView;
    /**
     * Decor view this overlay was added to. It stays null until show succeeds, which lets dismiss
     * tell whether there is anything to remove.
     */
    private ViewGroup rootView;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;

    @SuppressLint("WrongConstant")
    public EmsBindGuideWindow(Context context) {
        super(context);
        mContext = context;
        // Inflating with this as the parent attaches the layout and returns this view itself, so
        // lookups through mView search the overlay's own children.
        mView = getLayout();
        arrowRoundRectView =  mView.findViewById(R.id.tips_layout);

        bg_layout = mView.findViewById(R.id.id_window_more_bg_layout);
        // A click listener on the full background consumes taps, so they do not reach the activity
        // underneath.
        bg_layout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                Timber.e("rroe: bg_layout onclick!");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The preference is saved before the event is posted, so subscribers to GuideBind already
        // see the guide as shown.
        arrowRoundRectView.setOnClickListener(v->{

            EmsPreferences.Companion.instance().saveShowGuide("1");
            EventBus.getDefault().post(new EmsEventBusIds.GuideBind());
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Does nothing if show never attached the overlay. Otherwise it drops the layout listener
     * before detaching, so no more arrow updates run.
     */
    private void dismiss() {
        if (rootView == null) {
            return;
        }
        if (mLayoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
            mLayoutListener = null;
        }
        rootView.removeView(this);
    }

    public View getLayout() {
        return LayoutInflater.from(mContext).inflate(R.layout.ems_popwindow_guide_search, this);
    }



    /**
     * Returns without showing for a missing or finishing activity. Call it at most once per
     * instance, because addView rejects a view that already has a parent.
     */
    public void show(Activity activity, ArrowPoint arrowPoint) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        rootView = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        rootView.addView(this, params);


        Logger.log("jdoe" , " setListStartPoints  " + arrowPoint);
            FrameLayout.LayoutParams lps = (FrameLayout.LayoutParams) arrowRoundRectView.getLayoutParams();
            // The rect start y is truncated to whole pixels, e.g. 412.7 becomes a top margin of
            // 412.
            lps.topMargin = (int) arrowPoint.getmRectStartY();
            lps.topMargin = (int) arrowPoint.getmRectStartY();
            arrowRoundRectView.setLayoutParams(lps);


        // This listener stays until dismiss, so it runs on every layout pass. It places the arrow
        // relative to the tip's current x, e.g. arrow x 300 and tip x 40 give 260.
        mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                arrowRoundRectView.builderStartPoint((int) (arrowPoint.getmArrowStartX() - arrowRoundRectView.getX()));
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

}
