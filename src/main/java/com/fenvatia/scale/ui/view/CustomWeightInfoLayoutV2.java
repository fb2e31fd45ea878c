/*
 * A RelativeLayout for the main page's weight panel. It shows the newest or a chosen weight record
 * with a BMI and score line, animates live readings while someone stands on the scale, and fades a
 * flow button and the title in and out. Records reach it in three ways: DataObserverManager chart
 * callbacks registered in the constructor, AccountLogicManager user-action and weight-data
 * listeners, and the MeasureCallback methods. latestChart holds the newest known record and
 * displayedChart the one on screen, and updateDisplay writes a record to the views on the UI
 * thread. Views are looked up in onFinishInflate, so any callback that touches them relies on
 * inflation having finished.
 */
package com.fenvatia.scale.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.data.ScoreCalculator;
import com.fenvatia.scale.data.WeightChartHelper;
import com.fenvatia.scale.common.EnumWeightUnit;
import com.fenvatia.scale.common.MainPageListener;
import app.util2.NetworkUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.anim.AnimatorUtils;
import com.fenvatia.scale.common.thread.ThreadPoolHelper;
import logging.Logger;
import com.fenvatia.scale.lib.util.NumberUtil;
import app.date.StringUtil;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.login.AccountLogicManager.USER_ACTION_TYPE;
import com.fenvatia.scale.logic.login.WeightType;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.VisitorActivity;
import com.fenvatia.scale.ui.activity.main.measure.MeasureCallback;
import com.fenvatia.scale.ui.activity.main.measure.view.MainTitleLayout;
import com.fenvatia.scale.ui.view.main.WeightProcessingView;
import com.fenvatia.scale.ui.view.main.imagenumview.WeightAnimationListener;
import com.fenvatia.haoqing.ui.view.main.imagenumview.WeightProgressImageNumView;
import com.fenvatia.scale.observer.DataObserverManager;
import com.fenvatia.scale.service.data.DataCallback;
import com.fenvatia.scale.service.report.ScoreReportManager;
import com.fenvatia.scale.service.stat.event.EventTracker;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 主页有关称重的封装view
 */
public class CustomWeightInfoLayoutV2 extends RelativeLayout implements View.OnClickListener, MeasureCallback, MainPageListener,
        AccountLogicManager.UserActionListener, AccountLogicManager.WeightDataListener {
    public static int instanceCount = 0;
    private String logTag = "CustomWeightInfoLayoutV2";

    private UserBase user;

    private WeightProgressImageNumView weightView;

    private WeightProcessingView processingView;

    /**
     * The id of the user whose data is shown; resetUser compares it with the incoming user to
     * decide whether to reload.
     */
    private int userId;

    /**
     * Replaced by the user's unit in initViews; resetUser uses it to spot a change of unit.
     */
    private int unit = 3;

    private Button flowButton;
    private AnimatedViewHolder<Button> buttonHolder;
    private AnimatedViewHolder<MainTitleLayout> titleHolder;

    private MainTitleLayout titleLayout;

    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;

    private WeightChartHelper weightChartHelper;

    private DataCallback<WeightChart> weightChartCallback;

    /**
     * Set by onWeightInfoReadFail and cleared by onWeighing and onWeightInfoRead. While it is
     * true, the animation listener skips the auto action and leaves the processing view hidden.
     */
    private boolean weightFailed = false;
    /**
     * Set by onMeasureModeChanged; while it is true, onWeighing, onWeightInfoRead and
     * onWeightInfoReadFail return at once.
     */
    private boolean measuring = false;

    private WeightAnimationListener animationListener;

    /**
     * Written on a pool thread inside bmiScoreText and read by updateDisplay for the score text.
     */
    private ScoreReportVo scoreReport;

    private ScoreCalculator scoreCalculator;

    /**
     * 最新一条体重记录
     */
    private WeightChart latestChart;

    /**
     * 当前正在显示的体重记录
     */
    private WeightChart displayedChart;

    /**
     * Set by showHistoryWeight; decides whether a finished weight animation fires the auto action.
     */
    private boolean autoRefresh = true;
    private boolean flowClicked = false;

    public CustomWeightInfoLayoutV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 注册数据观察以及账户监听
        initDataObserver();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The weight view also sends its clicks here, but only the flow button triggers the
        // action; the tracking call below runs for every click.
        if (v.getId() == R.id.main_msg_flow) {
            flowClicked = true;
            placeholderAction(1024);
            EventTracker.track("c_info");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 注销数据观察
        DataObserverManager.getInstance(getContext()).unregister(weightChartCallback);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private boolean hasLatestChart() {
        return latestChart != null;
    }

    private void initViews() {
        weightView = (WeightProgressImageNumView) this.findViewById(R.id.customweightinfoview);
        processingView = (WeightProcessingView) this.findViewById(R.id.weight_processing_view);

        // Removed again in unregisterListeners.
        AccountLogicManager.getInstance().addUserActionListener(this);

        flowButton = (Button) this.findViewById(R.id.main_msg_flow);
        buttonHolder = new AnimatedViewHolder<>(flowButton);
        titleLayout = (MainTitleLayout) this.findViewById(R.id.main_title);
        titleHolder = new AnimatedViewHolder<>(titleLayout);

        weightChartHelper = new WeightChartHelper(getContext());

        // 获取当前user
        user = UserManager.getInstance().getCurrentUser();
        // The unit and id are cached so that resetUser can tell whether the user's data has to be
        // reloaded.
        unit = user.getUnit();
        userId = user.getUserId();

        // Passing null makes setLatestChart read the newest record from the database.
        setLatestChart(null);
        // A null record here puts the view into its no-history state instead of showing a weight.
        updateDisplay(latestChart, false);

        // The loading animation starts only when no record exists yet and the network is
        // connected.
        startLoading();

        animationListener = new WeightAnimationListener() {

            @Override
            public void onAnimationFinished() {
                if (weightFailed)
                    return;

                if (autoRefresh) {
                    EventTracker.track("c_info_auto");

                    placeholderAction(0);
                }
            }

            @Override
            public void onStartProcessingProgress() {
                processingView.startProgressAnimation();
            }

            @Override
            public void onShowProcessing() {
                if (weightFailed)
                    return;

                processingView.show();
            }
        };
        weightView.setWeightProgressImageNumAnimationListener(animationListener);
        processingView.setWeightProgressImageNumAnimationListener(animationListener);

        weightView.setOnClickListener(this);
        buttonHolder.getView().setOnClickListener(this);

        // 首次绘制前显示标题
        if (titleLayout != null) {
            // The listener removes itself, so showTitle runs once, just before the title is first
            // drawn; returning true lets that draw go ahead.
            titleLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    titleLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    showTitle();
                    return true;
                }
            });
        }

    }

    private void initDataObserver() {
        // 设置称重历史数据更新监听
        weightChartCallback = new DataCallback<WeightChart>() {
            @Override
            public void onChartUpdated(WeightChart w) {
                super.onChartUpdated(w);

                setLatestChart(w);

                // latestChart always takes the updated record, but the screen is refreshed only
                // when that record is newer than the one displayed.
                if (displayedChart != null && displayedChart.getCreateTime() != null
                        && w.getCreateTime().getTime() > displayedChart.getCreateTime().getTime()) {
                    updateDisplay(latestChart, false);
                }
            }

            @Override
            public void onChartAdded(WeightChart w) {
                super.onChartAdded(w);
                // A single added record is always shown at once, without animation.
                setLatestChart(w);
                updateDisplay(latestChart, false);
            }

            @Override
            public void onChartsAdded(List<WeightChart> newlist) {
                super.onChartsAdded(newlist);
                if (newlist != null && newlist.size() >= 1) {
                    // 取得修改的最后一条
                    WeightChart w = newlist.get(newlist.size() - 1);

                    // When the first record arrives, the entry animation plays and the display is
                    // updated when it ends; otherwise only latestChart moves forward and the
                    // screen is left as it is.
                    if (latestChart == null) {
                        setLatestChart(w);
                        playEntryAnimation();
                    } else if (isNewerThanLatest(w)) {
                        setLatestChart(w);
                    }
                }
            }

            @Override
            public void onChartsUpdated(List<WeightChart> newlist) {
                super.onChartsUpdated(newlist);
                if (newlist != null && newlist.size() >= 1) {
                    // 取得修改的最后一条
                    WeightChart w = newlist.get(newlist.size() - 1);

                    if (latestChart == null) {
                        setLatestChart(w);
                        playEntryAnimation();
                    } else if (isNewerThanLatest(w)) {
                        setLatestChart(w);
                    }
                }
            }

            // Compares creation times in milliseconds; callers reach it only after checking that
            // latestChart is not null.
            private boolean isNewerThanLatest(WeightChart w) {
                return w.getCreateTime().getTime() > latestChart.getCreateTime().getTime();
            }
        };
        DataObserverManager.getInstance(getContext().getApplicationContext()).register(weightChartCallback);

        AccountLogicManager.getInstance().addWeightDataListener(this);
    }

    private boolean isActivityActive() {
        return ActivityStack.getInstance().isActivityAlive(getContext());
    }

    private void playEntryAnimation() {

        // Runs on the UI thread, then waits for the next pre-draw so the show animation starts
        // only once weightView is laid out.
        ActivityStack.getInstance().runOnUiThread(new Runnable() {

            /**
             * 主页读取到最新体重记录的时候，播放等待view到显示view的动画
             */
            @Override
            public void run() {
                weightView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        weightView.getViewTreeObserver().removeOnPreDrawListener(this);

                        weightView.playShowAnimation(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                // Reads latestChart when the animation ends, so a record that
                                // arrived during the animation is the one shown.
                                updateDisplay(latestChart, false);
                            }
                        });

                        return true;
                    }
                });
            }
        });
    }

    private void fadeInButton() {
        // The opposite fade is cancelled first, so the two animators never drive the alpha at the
        // same time.
        AnimatorUtils.cancel(hideAnimator);

        // A 500 ms alpha fade from 0 to 1 is built once and reused; at its start the button is
        // made visible and enabled.
        if (showAnimator == null) {
            showAnimator = AnimatorUtils.createAlphaAnimator(buttonHolder.getView(), 0, 1, 500, null, buttonHolder.wrapListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    showView(buttonHolder.getView());
                    buttonHolder.getView().setEnabled(true);
                }
            }));
        } else if (showAnimator.getListeners() == null) {
            showAnimator.addListener(buttonHolder.wrapListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    showView(buttonHolder.getView());
                    buttonHolder.getView().setEnabled(true);
                }
            }));
        }

        showAnimator.start();
    }

    private void fadeOutButton() {
        // In weight mode the fade-out is skipped when the button is already not visible or its
        // holder is still animating.
        if (weightView.isInWeightMode() && (buttonHolder.getVisibility() != View.VISIBLE || buttonHolder.isAnimating())) {
            return;
        }

        AnimatorUtils.cancel(showAnimator);

        if (hideAnimator == null) {
            hideAnimator = AnimatorUtils.createAlphaAnimator(buttonHolder.getView(), 1, 0, 500, null, buttonHolder.wrapListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // The button is disabled while it fades. At the end it is set to GONE and
                    // enabled again, so a later fade-in finds it clickable.
                    buttonHolder.getView().setEnabled(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    hideView(buttonHolder.getView());
                    buttonHolder.getView().setEnabled(true);
                }
            }));
        } else if (hideAnimator.getListeners() == null) {
            hideAnimator.addListener(buttonHolder.wrapListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    buttonHolder.getView().setEnabled(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    hideView(buttonHolder.getView());
                    buttonHolder.getView().setEnabled(true);
                }
            }));
        }

        hideAnimator.start();
    }

    /**
     * 初始化动画状态
     */
    private void startLoading() {
        if (!hasLatestChart()) {
            if (NetworkUtil.isConnected(getContext())) {
                weightView.startLoadingAnimation();
            }
        }
    }

    private void showTitle() {
        if (titleLayout != null) {
            titleLayout.showUserAndDevice();
            titleLayout.showConnectState();
        }
    }

    private void hideTitle() {
        if (titleLayout != null) {
            titleLayout.hideUserAndDevice();
            titleLayout.hideConnectState();
        }
    }

    /**
     * 设定最新一条体重记录
     * 
     * @param chart 为空的时候从数据库读取，否则使用该记录
     */
    private void setLatestChart(WeightChart chart) {
        // Creates the helper on demand if it has not been set yet.
        if (chart == null) {
            if (weightChartHelper == null) {
                weightChartHelper = new WeightChartHelper(getContext());
            }
            // This can be null when the user has no records, and updateDisplay then shows the
            // no-history state.
            latestChart = weightChartHelper.getLatestChart(user.getUserId());
        } else {
            latestChart = chart;
        }
    }

    private void showView(View v) {
        // Only hidden views are changed; a view that is already visible is left alone.
        if (v.getVisibility() == GONE || v.getVisibility() == INVISIBLE) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新显示的体重记录
     */
    private void updateDisplay(final WeightChart weightChart, final boolean animate) {
        ActivityStack.getInstance().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (weightChart != null) {
                    // Set before the views are updated; onChartUpdated compares new records
                    // against it.
                    displayedChart = weightChart;

                    weightView.setIsNoHistoryWeight(false);
                    // bmiScoreText can block for up to 500 ms, and it also refreshes scoreReport,
                    // which the score text below reads, so it must run first.
                    String bmiScoreText = bmiScoreText(weightChart);
                    weightView.setBmiScoreString(bmiScoreText);
                    weightView.setNum(toDisplayWeight(weightChart.getWeight()));

                    // The score is shown only for records with a fat value above 0; a record with
                    // fat 0 shows no score text.
                    boolean isShowScore = weightChart.getFat() > 0;

                    if (isShowScore)
                        weightView.setScoreText(getResources().getString(R.string.newmain_score,
                                NumberUtil.toInt(scoreReport != null ? scoreReport.getScoreTotal() : 0.0F)));

                    // Without animation the final state is set at once. With animation, the
                    // measure animation plays, and its end reaches
                    // animationListener.onAnimationFinished.
                    if (!animate) {
                        buttonHolder.setVisibility(View.VISIBLE);
                        weightView.setIsLoadingData(false);

                        weightView.setShowBottomText(true);
                        weightView.setShowUnit(true);
                        weightView.setBottomText(bmiScoreText);
                        weightView.postInvalidate();
                        if (processingView.getVisibility() == VISIBLE) {
                            processingView.setVisibility(GONE);
                        }
                    } else {
                        weightView.playMeasureAnimation(isShowScore);
                    }
                } else {
                    // No record: hide the processing view and the button and show the no-history
                    // state.
                    processingView.hide();

                    weightView.setIsNoHistoryWeight(true);
                    weightView.postInvalidate();

                    weightView.setIsLoadingData(false);
                    hideView(buttonHolder.getView());
                }
            }
        });
    }

    /**
     * Computes the score report on a pool thread and waits for it for at most 500 ms. An
     * interrupt, a failure or a timeout yields an empty string, and a null chart yields null. The
     * wait does not cancel the task, so after a timeout it can still finish and update scoreReport
     * later.
     */
    private String bmiScoreText(WeightChart chart) {
        if (chart == null)
            return null;

        ThreadPoolHelper ins = ThreadPoolHelper.getInstance();
        Future<String> future = ins.submit(255, new Callable<String>() {
            @Override
            public String call() throws Exception {
                scoreCalculator = new ScoreCalculator(chart, user);
                scoreReport = scoreCalculator.createReport();
                // The report is also shared through ScoreReportManager, so other screens can read
                // the same score.
                ScoreReportManager.getInstance().setScoreReport(scoreReport);
                float bmiScore = NumberUtil.roundTo(chart.getBmi(), 1);
                Logger.debug(logTag, "CustomWeightInfoLayoutV2 bmi score = " + bmiScore);
                String bmiName = scoreReport.getIndexBmiName();
                // With a BMI category name the text holds both the value and the name; without one
                // it holds only the value.
                if (StringUtil.isNotEmpty(bmiName)) {
                    return getResources().getString(R.string.newmain_bmi_score_description, bmiScore, bmiName);
                } else {
                    return getResources().getString(R.string.newmain_bmi_description, bmiScore);
                }
            }
        });

        try {
            return future.get(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return "";
        } catch (ExecutionException e) {
            return "";
        } catch (TimeoutException e) {
            return "";
        }
    }

    private void resetTitle() {
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (titleLayout != null) {
                    // Only the parts of the title that are currently hidden are shown again.
                    titleLayout.showIfHidden();
                    titleLayout.showConnectStateIfHidden();
                }
            }
        });
    }

    private void hideView(View v) {
        // Only visible views are changed to GONE; an INVISIBLE view stays INVISIBLE.
        if (v.getVisibility() == VISIBLE) {
            v.setVisibility(GONE);
        }
    }

    /**
     * Undoes the registrations made in the constructor and in initViews, and clears the user from
     * the title.
     */
    public void unregisterListeners() {
        AccountLogicManager.getInstance().removeUserActionListener(this);
        DataObserverManager.getInstance(getContext()).unregister(weightChartCallback);

        AccountLogicManager.getInstance().removeWeightDataListener(this);

        if (titleLayout != null) {
            titleLayout.clearUser();
        }
    }

    @Override
    public void showHistoryWeight(WeightChart historyChart, boolean autoRefresh) {
        if (!isActivityActive())
            return;

        // Stored before the display update, so the animation listener later knows whether to fire
        // the auto action.
        this.autoRefresh = autoRefresh;

        // autoRefresh also acts as the animate flag: true plays the measure animation, false shows
        // the record at once.
        updateDisplay(historyChart, autoRefresh);
    }

    @Override
    public void showMeasuredWeight(WeightChart weightChart) {
        if (weightChart == null)
            return;

        fadeOutButton();

        // Unlike the history path, the views here are updated directly, and the auto action always
        // fires when the number animation ends.
        displayedChart = weightChart;

        weightView.setIsNoHistoryWeight(false);
        String bmiScoreText = bmiScoreText(weightChart);
        weightView.setBmiScoreString(bmiScoreText);
        weightView.setBottomText(bmiScoreText);
        weightView.setNum(toDisplayWeight(weightChart.getWeight()));

        weightView.animateToNum(toDisplayWeight(weightChart.getWeight()), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                EventTracker.track("c_info_auto");
                placeholderAction(0);

            }
        });
    }

    @Override
    public void onLoadedDataFromCloud(boolean isInit) {
        // Only a non-initial cloud load that found no local record ends the loading state and
        // shows no-history.
        if (!isInit && !hasLatestChart()) {
            Logger.debug("debugtag", "loadedDataFromCloud.....");
            ActivityStack.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    weightView.setIsNoHistoryWeight(true);
                    weightView.setIsLoadingData(false);
                    weightView.postInvalidate();
                }
            });

        }
    }

    private float toDisplayWeight(float weight) {
        // The unit is read from the current user on each call rather than from the cached field,
        // and the result is rounded to one decimal.
        EnumWeightUnit weightUnit = EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit());
        return NumberUtil.convertWeight(weightUnit, weight, 1);
    }

    /**
     * 切换用户的时候，重新显示数据以及更新标题
     */
    @Override
    public void resetUser(final UserBase userBase, USER_ACTION_TYPE type) {
        Logger.debug("debugtag", "resetUser resetUser.....");
        // Nothing is reset while the visitor screen is the current activity.
        if (ActivityStack.getInstance().isCurrentActivity(getContext(), VisitorActivity.class))
            return;

        if (userBase == null) {
            return;
        }

        if (userBase.getStatus() == 3) {
            return;
        }

        // && binds tighter than ||. A reload happens on RESET for a different user, on RESET for
        // the same user whose unit or birthday changed, or on any RESETDATA, DELETE_WEIGHT_DATA or
        // ADD event.
        if (type == USER_ACTION_TYPE.RESET && userBase.getUserId() != userId
                || type == USER_ACTION_TYPE.RESET && userBase.getUserId() == userId
                && (userBase.getUnit() != unit || userBase.getBirthday() != user.getBirthday())
                || type == USER_ACTION_TYPE.RESETDATA || type == USER_ACTION_TYPE.DELETE_WEIGHT_DATA
                || type == USER_ACTION_TYPE.ADD) {
            // The user is read again from UserManager rather than taken from userBase.
            user = UserManager.getInstance().getCurrentUser();
            userId = user.getUserId();

            unit = user.getUnit();

            setLatestChart(null);
            updateDisplay(latestChart, false);

            resetTitle();

            ActivityStack.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Brings the button back if an earlier fade left it fully transparent.
                    if (buttonHolder.getView().getAlpha() == 0) {
                        buttonHolder.getView().setAlpha(1);
                    }
                }
            });
        }
    }

    @Override
    public void onWeightTypeChanged(WeightType weightType) {
        if (!isActivityActive())
            return;
    }

    /**
     * 称重中
     */
    @Override
    public void onWeighing(float weight, String num) {
        if (measuring)
            return;

        weightFailed = false;

        // The first reading outside weight mode starts the weighing animation. It runs from the
        // last weight down to 60% of it, e.g. 70.0 to 42.0, or from 0 to 89 when there is no
        // record, and the title is hidden.
        if (!weightView.isInWeightMode()) {
            float from = 0;
            float to = 0;

            if (latestChart == null) {
                from = 0;
                to = 89;
            } else {
                from = toDisplayWeight(latestChart.getWeight());
                to = from * 0.6f;
            }

            weightView.startWeighingAnimation(from, 0, to);

            hideTitle();
        } else {
            fadeOutButton();

            // While the view is still animating, the live number is not updated, so it does not
            // jump mid-animation.
            if (weightView.isAnimating())
                return;

            float displayWeight = toDisplayWeight(weight);
            weightView.setNum(displayWeight);
            weightView.postInvalidate();
        }
    }

    @Override
    public void onWeightInfoRead(WeightInfo weightInfoDto, WeightAnimationListener lis) {
        Logger.info("gg", "weightinfoReaded");
        if (measuring)
            return;

        weightFailed = false;
        weightView.setIsWeightFail(weightFailed);
    }

    @Override
    public void onWeightInfoReadFail() {
        Logger.info("gg", "weightinfoReadFail");
        if (measuring)
            return;

        weightFailed = true;
        weightView.setIsWeightFail(weightFailed);

        // The latest weight in the display unit, or 0 with no record; bmiScoreText then returns
        // null.
        float bottomText = 0f;
        if (latestChart != null) {
            bottomText = toDisplayWeight(latestChart.getWeight());
        }
        weightView.showWeightFail(latestChart == null, bottomText, bmiScoreText(latestChart));

        processingView.hide();

        // The button comes back only when there is a record to show behind it.
        if (hasLatestChart()) {
            fadeInButton();
        }

        showTitle();
    }

    @Override
    public void onMeasureModeChanged(boolean onMeasuring) {
        this.measuring = onMeasuring;

        // Entering measure mode turns off the view's weight mode; leaving it only clears the flag.
        if (onMeasuring) {
            weightView.setIsInWeightMode(false);
        }
    }

    /**
     * 更新title
     * 
     * @param user 当前用户
     */
    public void updateUserTitle(UserBase user) {
        if (titleLayout != null) {
            titleLayout.updateVisitorState(user);
        }
    }

    private void placeholderAction(int requestCode) {
    }
}
