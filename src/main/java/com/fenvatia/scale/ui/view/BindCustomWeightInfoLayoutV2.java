/*
 * Drives a weight number view and a processing view from scale readings and stored weight charts.
 * After inflation, initViews finds the two child views, reads the current user's unit and id, and
 * draws the starting chart. Live readings arrive through onWeightReading, onWeightInfoRead and
 * onWeightReadFail, and each of these does nothing while isSuspended is set. Stored charts come in
 * through showWeightChart and go to showWeight, which updates the views inside a Runnable passed
 * to ActivityStack.runOnUiThread. The isWeightFail flag is shared between the reading callbacks
 * and the animation listener, which uses it to skip the tracking event after a failure.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.EnumWeightUnit;
import com.fenvatia.scale.common.NetworkStatus;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.WeightReadListener;
import com.fenvatia.scale.common.anim.AnimationCallback;
import com.fenvatia.scale.common.task.HttpRequestManager;
import logging.AppLogger;
import com.fenvatia.scale.lib.util.NumberUtils;
import com.fenvatia.utils.common.StringUtils;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.score.ScoreReportManager;
import com.fenvatia.scale.logic.stat.event.EventTracker;
import com.fenvatia.scale.service.ScoreCalculator;
import com.fenvatia.scale.service.WeightChartLoader;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.measure.MeasureCallback;
import com.fenvatia.scale.ui.view.main.BindWeightProcessingView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.WeightProgressImageNumView;
import com.fenvatia.scale.ui.view.main.imagenumview.WeightAnimationListener;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BindCustomWeightInfoLayoutV2 extends RelativeLayout implements WeightReadListener, MeasureCallback {
    public static final int DEFAULT_MODE = 0;

    private WeightProgressImageNumView weightNumView;

    private ScoreCalculator scoreCalculator;

    /**
     * Assigned by the background task in getBmiDescription, so it is written on a worker thread
     * rather than on the view's thread.
     */
    private ScoreReportVo scoreReport;

    private BindWeightProcessingView processingView;

    private String logTag = "BindCustomWeightInfoLayoutV2";

    private WeightChart currentChart;

    /**
     * Starts as a new WeightChart instead of null; hasLastChart, showNoHistoryGuide and the
     * failure path all test it for null.
     */
    private WeightChart lastWeightChart = new WeightChart();

    private WeightChartLoader weightService;

    /**
     * Replaced in initViews by the current user's unit. convertWeight reads the unit from the user
     * again and does not use this field.
     */
    private int unit = 3;

    private UserBase userBase;
    private int userId;

    private WeightAnimationListener animationListener;

    /**
     * Set by onWeightReadFail and cleared by the other reading callbacks. The animation listener
     * reads it to decide whether to track the end event.
     */
    private boolean isWeightFail = false;
    private boolean isSuspended = false;

    public BindCustomWeightInfoLayoutV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation has finished, so the findViewById calls in
        // initViews must run after super.onFinishInflate.
        initViews();
    }

    private void initViews() {
        weightNumView = (WeightProgressImageNumView) findViewById(R.id.bind_weight_image_num_view);
        processingView = (BindWeightProcessingView) findViewById(R.id.bind_weight_processing_view);

        weightService = new WeightChartLoader(getContext());
        userBase = UserManager.getInstance().getCurrentUser();
        unit = userBase.getUnit();
        userId = userBase.getUserId();
        // Draws the starting chart in non-quick mode, which shows the unit and an empty bottom
        // text instead of playing the result animation.
        showWeight(lastWeightChart, false);
        // Shows the loading state only when there is no last chart and the network is available;
        // otherwise the view is left as showWeight set it.
        showNoHistoryGuide();
        // Ties number-view animations to the processing view: progress starts processing, and the
        // end tracks "c_info_auto" only when the last reading did not fail.
        animationListener = new WeightAnimationListener() {
            @Override
            public void onAnimationStart() {
                if (isWeightFail) {
                    return;
                }
            }

            @Override
            public void onAnimationProgress() {
                processingView.startProcessing();
            }

            @Override
            public void onAnimationEnd() {
                if (!isWeightFail) {
                    EventTracker.trackEvent("c_info_auto");
                }
            }
        };

        weightNumView.setWeightProgressImageNumAnimationListener(animationListener);
        // Clears the detecting text so that no placeholder string is drawn while readings are
        // awaited.
        weightNumView.setDetectingString("");
        setupListeners();
    }

    private boolean hasLastChart() {
        return lastWeightChart != null;
    }

    private void showNoHistoryGuide() {
        if (!hasLastChart() && NetworkStatus.isNetworkAvailable(getContext())) {
            weightNumView.showLoading();
        }
    }

    private void setupListeners() {
    }

    private void showWeight(final WeightChart chart, final boolean isQuickMode) {
        // chart and isQuickMode are final so that the Runnable can capture them; all view changes
        // happen inside it.
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (chart != null) {
                            currentChart = chart;
                            weightNumView.setIsNoHistoryWeight(false);
                            weightNumView.setIsLoadingData(false);

                            // The returned text is not used here. The call stores a fresh score
                            // report in ScoreReportManager and can block this thread for up to 500
                            // ms.
                            getBmiDescription(chart);
                            weightNumView.setBmiScoreString("");

                            weightNumView.setNum(convertWeight(chart.getWeight()));

                            boolean isShowFatPercent = false;
                            // 88888888 is the guest user id
                            if (chart.getFat() > 0 && userBase.getUserId() == 88888888) {
                                isShowFatPercent = true;
                            }

                            // showWeightChart passes its isLoading flag as isQuickMode, so a
                            // loading chart plays the result animation and any other chart is
                            // drawn statically with its unit.
                            if (!isQuickMode) {
                                weightNumView.setShowBottomText(true);
                                weightNumView.setShowUnit(true);
                                weightNumView.setBottomText("");
                                weightNumView.postInvalidate();
                            } else {
                                weightNumView.playResultAnimation(isShowFatPercent);
                            }
                        } else {
                            // A null chart stops processing and switches the number view to its
                            // no-history state.
                            processingView.stopProcessing();
                            weightNumView.setIsNoHistoryWeight(true);
                            weightNumView.postInvalidate();
                        }
                    }
                }
        );
    }

    /**
     * Returns null for a null chart and "" for a zero weight. Otherwise it computes the score on
     * HttpRequestManager and waits at most 500 ms, returning "" on timeout, interruption or task
     * failure.
     */
    private String getBmiDescription(final WeightChart chart) {
        if (chart == null) {
            return null;
        }
        if (chart.getWeight() == 0) {
            return "";
        }

        Future<String> bmiTask = HttpRequestManager.getInstance().submit(255, new Callable<String>() {
            @Override
            public String call() throws Exception {
                // A timeout in get does not cancel the task, so a slow calculation can still
                // replace scoreReport and the manager's report after this method has returned "".
                scoreCalculator = new ScoreCalculator(chart, userBase);
                scoreReport = scoreCalculator.calculate();
                ScoreReportManager.getInstance().setScoreReport(scoreReport);
                float bmi = NumberUtils.roundTo(chart.getBmi(), 1);
                String bmiDescription = scoreReport.getIndexBmiName();
                // The BMI value is passed through NumberUtils.roundTo with 1. The category name is
                // added only when the score report supplies a non-empty BMI index name.
                if (StringUtils.isNotEmpty(bmiDescription)) {
                    return getResources().getString(R.string.newmain_bmi_score_description, bmi, bmiDescription);
                } else {
                    return getResources().getString(R.string.newmain_bmi_description, bmi);
                }
            }
        });

        try {
            return bmiTask.get(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return "";
        } catch (ExecutionException e) {
            return "";
        } catch (TimeoutException e) {
            return "";
        }
    }

    private float convertWeight(float weight) {
        // Reads the unit from the current user on every call, so a unit change shows up on the
        // next draw. The weight is converted with precision 1.
        return NumberUtils.convertUnit(EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()), (float) weight, 1);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void updateWeightChart(final WeightChart chart) {
    }

    public void resetProcessingView() {
        processingView.resetProcessing();
    }

    @Override
    public void onWeightReading(final float weight) {
        AppLogger.debug(logTag, "ttt testdev bleReading " + weight + " " + !isSuspended);
        if (!isSuspended) {
            isWeightFail = false;

            // The first reading after the view collapses plays an expand animation, and the
            // reading itself is not shown. With a last weight of 70 in display units, the
            // animation runs from 70 to 42 (60%); with no last weight, it runs from 0 to 89.
            if (!weightNumView.isExpanded()) {
                float fromValue;
                float toValue;
                if (lastWeightChart != null && lastWeightChart.getWeight() != 0) {
                    fromValue = convertWeight(lastWeightChart.getWeight());
                    toValue = fromValue * 0.6f;
                } else {
                    toValue = 89f;
                    fromValue = 0.0f;
                }
                AppLogger.debug(logTag, "ttt testdev fadeOutAndExpandIn  " + fromValue + " " + 0.0f + toValue);
                weightNumView.fadeOutAndExpandIn(fromValue, 0.0f, toValue);
            } else {
                // Readings that arrive while an animation runs are dropped; later readings are
                // converted and drawn directly.
                if (weightNumView.isAnimating()) {
                    return; // 动画
                }

                float num = convertWeight(weight);
                AppLogger.debug(logTag, "ttt testdev setNum  " + num);
                weightNumView.setNum(num);
                // set number
                weightNumView.postInvalidate();
            }
        }
    }

    @Override
    public void onWeightInfoRead(WeightInfo weightInfo, WeightAnimationListener pauseAniListener) {
        if (!isSuspended) {
            // Clears any earlier failure so that the animation end event is tracked again, then
            // lets the caller's listener follow the processing animation.
            isWeightFail = false;
            weightNumView.setIsWeightFail(isWeightFail);
            processingView.setWeightProgressImageNumAnimationListener(pauseAniListener);
            processingView.startProcessing();
        }
    }

    @Override
    public void onWeightReadFail() {
        // Logged before the suspension check, so failures are recorded even while suspended.
        AppLogger.info("gg", "weightinfoReadFail");
        if (!isSuspended) {
            isWeightFail = true;

            weightNumView.setIsWeightFail(isWeightFail);
            float to = 0.0f;
            if (lastWeightChart != null) {
                to = convertWeight(lastWeightChart.getWeight());
            }

            // The fail view animates toward the last weight, or toward 0 when there is no last
            // chart. It is also given the BMI text, which can cost up to 500 ms.
            weightNumView.showWeightFail(lastWeightChart == null, to, getBmiDescription(lastWeightChart));
        }
    }

    @Override
    public void setSuspended(boolean isSuspended) {
        // Suspending turns weight mode off. Resuming only clears the flag and does not turn weight
        // mode back on.
        this.isSuspended = isSuspended;
        if (this.isSuspended) {
            // pause
            weightNumView.setIsInWeightMode(false);
        }
    }


    @Override
    public void showWeightChart(WeightChart weightChart, boolean isLoading) {
        showWeight(weightChart, isLoading);
    }

    public void showWeightSuccess() {
        // Reassigning the same layout params makes the view request a new layout pass before the
        // animation.
        ViewGroup.LayoutParams params = getLayoutParams();
        setLayoutParams(params);

        weightNumView.playSuccessAnimation(new AnimationCallback() {
            @Override
            public void onAnimationStart(View v) {

            }

            @Override
            public void onAnimationEnd(View v) {
                // When the number animation ends, the number view is hidden and the success image
                // is flipped about its centre from 90° to 0° on the Y axis over 200 ms.
                weightNumView.setVisibility(GONE);
                ImageView succView = (ImageView) findViewById(R.id.bind_weight_succ_img);
                succView.setAlpha(1.0f);
                succView.setPivotX(succView.getWidth() / 2);
                succView.setPivotY(succView.getHeight() / 2);
                succView.setRotationY(90);
                AppLogger.info(logTag, succView.getWidth() / 2 + " " + succView.getHeight() / 2);

                succView.animate().rotationY(0f).setDuration(200);
            }
        }, false);
    }

    public void stopProcessingView() {
        processingView.stopProcessing();

    }
}
