/*
 * Relays weighing events to the MagicWeightView child, which is looked up only once inflation
 * finishes, so no callback may arrive before that. Two flags drive the layout. inWeightMode is set
 * only through onWeightModeChanged, and while it is true onWeightRead, onWeightReadFail and
 * onWeighing return before touching anything. weightFailed records whether the latest event was a
 * failed read. A live reading either restarts the child's number animation or, once the child
 * reports weight mode, is converted to the current user's unit and drawn.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.WeighingCallback;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.scale.logic.bean.WeightInfo;
import com.fenvatia.scale.ui.activity.main.measure.MeasureWeightCallback;
import com.fenvatia.scale.ui.view.main.imagenumview.MagicWeightView;
import com.fenvatia.scale.ui.view.main.imagenumview.ImageNumListener;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;

import unnamed.AnalyticsTracker;
import logging.Logger;

public class CustomWeightInfoLayoutV3 extends RelativeLayout implements View.OnClickListener, MeasureWeightCallback, WeighingCallback {
    private ImageNumListener animationListener;
    public MagicWeightView weightImageNumView;

    /**
     * Set true by onWeightReadFail and cleared by onWeightRead and onWeighing; while true, the
     * animation start listener skips its analytics event.
     */
    private boolean weightFailed;

    private boolean inWeightMode;
    private final boolean initialized;

    public CustomWeightInfoLayoutV3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.weightFailed = false;
        this.inWeightMode = false;
        initialized = true;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation is done, so the child lookup happens here rather
        // than in the constructor.
        initViews();
    }

    private void initViews() {
        weightImageNumView = (MagicWeightView) this.findViewById(R.id.weight_image_num_view);
        animationListener = new ImageNumListener() {
            @Override
            public void onAnimationStart() {
                // The c_info_auto event is logged only for animations that start when the last
                // weight event was not a failed read.
                if (!weightFailed) {
                    AnalyticsTracker.onEvent("c_info_auto");
                }
            }

            @Override
            public void onAnimationEnd() {
                if (weightFailed) {
                }
            }

            @Override
            public void onAnimationReset() {
            }
        };
        weightImageNumView.getAnimationHelper().setAnimationListener(animationListener);

        weightImageNumView.setOnClickListener(this);
    }

    @Override
    public void onWeightRead(WeightInfo newWeightInfo, ImageNumListener listener) {
        Logger.e("gg", "weightinfoReaded");
        if (inWeightMode) {
            return;
        }
        this.weightFailed = false;
        weightImageNumView.setIsWeightFail(weightFailed);
    }

    @Override
    public void onWeightReadFail() {
        Logger.e("gg", "weightinfoReadFail");
        if (inWeightMode) {
            return;
        }
        // The flag is both handed to the child and read later by the animation start listener.
        this.weightFailed = true;
        weightImageNumView.setIsWeightFail(weightFailed);
        weightImageNumView.getAnimationHelper().showResult(false, 0, "");
        weightImageNumView.getAnimationHelper().showResult(false, 0, "");
        showFailState();
    }

    @Override
    public void onWeighing(float weight, String mac) {
        if (inWeightMode) {
            return;
        }
        this.weightFailed = false;

        // While the child is not in weight mode, the reading itself is not shown: the text is
        // cleared and the number animation starts instead. Readings are displayed only after the
        // child reports weight mode.
        if (!weightImageNumView.isInWeightMode()) {
            weightImageNumView.setNumberText(null);
            weightImageNumView.getAnimationHelper().startAnimation(0, 0, 89);

            resetAnimation();

        } else {
            // Readings that arrive mid-animation are dropped, not queued, so the running animation
            // is never overwritten.
            if (weightImageNumView.getAnimationHelper().isAnimating()) {
                return;
            }

            // The raw value is converted to the current user's unit before display.
            float realWeight = convertWeight(weight);
            weightImageNumView.setNumber(realWeight);
            // postInvalidate only schedules a redraw and may be called from a thread other than
            // the UI thread.
            weightImageNumView.postInvalidate();
        }
    }

    private float convertWeight(float weightkg) {
        // The current user's unit code is read on every call, so a unit change takes effect on the
        // next reading; UserManager must have a current user at this point.
        EnumWeightUnit unit = EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit());

        return NumberUtils.convertToUnit(unit, weightkg, 1);
    }

    private void resetAnimation() {
    }


    @Override
    public void onWeightModeChanged(boolean active) {
        inWeightMode = active;
        if (inWeightMode) {
            // Clearing the child's mode means that the first reading after this layout leaves
            // weight mode goes through the animation branch of onWeighing again.
            weightImageNumView.setIsInWeightMode(false);
        }
    }

    @Override
    public void onWeightChartChanged(WeightChart recordBean, boolean weightUnitChanged) {
    }

    private void showFailState() {
    }

    @Override
    public void showWeightChart(WeightChart recordBean) {
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A click on the number view is only reported to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
