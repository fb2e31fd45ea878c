/*
 * Main-screen card showing the current user's latest weight, a change against an earlier weighing,
 * and a scrollable row of body-composition blocks. createViewHolder binds the views, captures the
 * user, starts a load through checkExitDeviceAndLoad, and registers with EventBus,
 * AccountLogicManager and the database observers ChartLoadCallback and InfoLoadCallback before
 * wiring clicks. Load paths end in refreshView, which stores currentChart, sets the weight number,
 * rebuilds the score report, fills the blocks and restarts the comparison. currentChart,
 * hasDevice, hasHistory, scoreReport, compareDate and compareInfo are shared state handed to the
 * detail screens; release undoes the registrations and unbinds the views.
 */
package com.fenvatia.scale.logic.bean.main;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.BodyCompareHelper;
import app.util7.BodyFormulaUtil;
import display.DensityUtil;
import app.date.DensityUtils;
import com.fenvatia.scale.common.EnumBodyShape;
import com.fenvatia.scale.common.HeightFormatter;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.common.LinkUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinHelper;
import com.fenvatia.scale.lib.util.BodyIndexUtil;
import com.fenvatia.scale.lib.util.VisitorInterceptor;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.login.WeightType;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.ui.activity.main.body.BodyDetailActivity;
import com.fenvatia.haoqing.ui.activity.main.change.NewPhysicalDataActivity;
import com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity;
import com.fenvatia.haoqing.ui.view.BodyParamBlockView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightResultView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.DimenUtil;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AbstractDBChange;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractMainCard;
import unnamed.AnalyticsTracker;
import unnamed.BaseObserver;
import unnamed.BodyIndexCalculator;
import unnamed.DbChangeManager;
import logging.DebugLogger;
import unnamed.DeviceManager;
import unnamed.EventMessages;
import unnamed.FoodEvents;
import unnamed.LoginLogic;
import logging.Logger;
import unnamed.MainCardViewHolder;
import unnamed.QueryCallback;
import unnamed.ScoreReportManager;
import unnamed.WeightChartDao;
import unnamed.WeightChartDao2;

public class NewRoofCardItem extends AbstractMainCard implements
        AccountLogicManager.AccountChangeListener,
        AccountLogicManager.WeightTypeListener {
    /**
     * ButterKnife binding made in createViewHolder; release unbinds it and sets it to null.
     */
    Unbinder binder;

    /**
     * Starts at 3 until createViewHolder reads the user's unit; onUserAction compares it with the
     * incoming user to decide whether a RESET needs a reload.
     */
    private int unit = 3;

    /**
     * Snapshot of the current user, used for the score calculator, body shape and standard weight;
     * replaced on account and gender-change events.
     */
    private UserBase user;

    private LayoutInflater inflater;
    /**
     * Both observers are kept so registerDataCallbacks can unregister the previous pair and
     * release can unregister the current one.
     */
    private AbstractDBChange<WeightChart> chartCallback;
    private AbstractDBChange<WeightInfo> infoCallback;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The views below stay null until createViewHolder binds them, and ButterKnife sets them back
     * to null on unbind, which is why many methods check them first.
     */
    @BindView(R.id.iv_add_weight)
    ImageView mImageViewAddWeight;

    @BindView(R.id.ll_more)
    LinearLayout mLinearLayoutMore;

    @BindView(R.id.weight_image_num_view)
    MagicWeightViewNew mMagicWeightView;

    @BindView(R.id.iv_weight_visible)
    ImageView mImageViewWeightVisible;

    @BindView(R.id.iv_weight_hide)
    ImageView mImageViewWeightHide;

    @BindView(R.id.iv_right_shadow)
    ImageView mImageViewShadow;

    @BindView(R.id.sv_body_param)
    HorizontalScrollView mHorizontalScrollViewBodyParam;

    @BindView(R.id.body_param_bmi)
    BodyParamBlockView mBodyParamBmi;

    @BindView(R.id.body_param_muscle)
    BodyParamBlockView mBodyParamMuscle;

    @BindView(R.id.body_param_fat)
    BodyParamBlockView mBodyParamFat;

    @BindView(R.id.body_param_shape)
    BodyParamBlockView mBodyParamShape;

    @BindView(R.id.body_param_visceralfat)
    BodyParamBlockView mBodyParamVisceralfat;

    @BindView(R.id.body_param_fay_index)
    BodyParamBlockView mBodyParamFayIndex;

    @BindView(R.id.body_param_fat_level)
    BodyParamBlockView mBodyParamFatLevel;

    @BindView(R.id.body_param_bmr)
    BodyParamBlockView mBodyParamBmr;

    @BindView(R.id.body_param_water)
    BodyParamBlockView mBodyParamWater;

    @BindView(R.id.body_param_fat_mass)
    BodyParamBlockView mBodyParamFatMass;

    @BindView(R.id.body_param_protein)
    BodyParamBlockView mBodyParamProtein;

    @BindView(R.id.body_param_bone)
    BodyParamBlockView mBodyParamBone;

    @BindView(R.id.body_param_age)
    BodyParamBlockView mBodyParamAge;

    @BindView(R.id.body_param_normal_weight)
    BodyParamBlockView mBodyParamNormalWeight;

    @BindView(R.id.body_param_less_fat_mass)
    BodyParamBlockView mBodyParamLessFatMass;

    /**
     * The *_layout wrappers receive click listeners, widths and visibility; the BodyParamBlockView
     * fields receive the values and status text.
     */
    @BindView(R.id.body_param_bmi_layout)
    View mBMILayout;

    @BindView(R.id.body_param_fat_layout)
    View mFatLayout;

    @BindView(R.id.body_param_muscle_layout)
    View mMuscleLayout;

    @BindView(R.id.body_param_bmr_layout)
    View mBmrLayout;

    @BindView(R.id.body_param_bone_layout)
    View mBoneLayout;

    @BindView(R.id.body_param_age_layout)
    View mAgeLayout;

    @BindView(R.id.body_param_fat_level_layout)
    View mFayLevelLayout;

    @BindView(R.id.body_param_fay_index_layout)
    View mFayIndexLayout;

    @BindView(R.id.body_param_fat_mass_layout)
    View mFatMassLayout;

    @BindView(R.id.body_param_protein_layout)
    View mProteinLayout;

    @BindView(R.id.body_param_shape_layout)
    View mShapeLayout;

    @BindView(R.id.body_param_visceralfat_layout)
    View mVisceralfatLayout;

    @BindView(R.id.body_param_water_layout)
    View mWaterLayout;

    @BindView(R.id.body_param_normal_weight_layout)
    View mNormalWeightLayout;

    @BindView(R.id.body_param_less_fat_mass_layout)
    View mLessFatMassLayout;

    @BindView(R.id.weight_num_layout)
    LinearLayout mWeightNumLayout;

    @BindView(R.id.weight_compare_result_view)
    MagicWeightResultView magicWeightResultView;

    /**
     * User whose data the card shows; ChartLoadCallback rejects records with any other user id,
     * and loadLastWeight queries by it.
     */
    int userId;

    /**
     * ChartLoadCallback takes the itemView context from here when it has to reload.
     */
    MainCardViewHolder viewHolder;

    /**
     * Record on display, or null when none is loaded; the callbacks compare incoming records with
     * it, and detail screens receive it.
     */
    WeightChart currentChart;

    /**
     * Rebuilt from each non-null chart in refreshView; its score report is pushed to
     * ScoreReportManager and cached in scoreReport.
     */
    private BodyIndexCalculator chartAnalyzer;

    private ScoreReportVo scoreReport;

    /**
     * Only one comparison runs at a time; loadWeightCompare cancels the previous helper before
     * starting a new one.
     */
    private BodyCompareHelper compareHelper;

    /**
     * compareDate and compareInfo are set by onCompareInfo, cleared when the result shows no
     * change or no data, and forwarded to the detail screens.
     */
    private String compareDate;

    private WeightInfo compareInfo;

    /**
     * hasDevice and hasHistory are recomputed from the database on every refreshView and passed to
     * NewPhysicalDataActivity.
     */
    private boolean hasDevice;

    private boolean hasHistory;

    /**
     * True when the last refresh came from a database create or update event; forwarded to
     * NewPhysicalDataActivity.
     */
    private boolean fromUpdate;

    /**
     * Refresh codes: 100 for direct loads, 101 for a created record, 102 for updated records;
     * ChartLoadCallback passes the literal values 101 and 102.
     */
    private final int loadRefreshCode = 100;

    private final int createRefreshCode = 101;

    private final int updateRefreshCode = 102;

    /**
     * Set once in createViewHolder; the click helpers read it when attaching listeners, so a later
     * change does not rewire existing listeners.
     */
    private boolean isVisitor = false;

    public NewRoofCardItem(View itemView) {
        super(itemView);
    }

    private void setAddWeightClicks(View... views) {
        if (views == null) return;
        // Visitors get LOGIN_CONFIRM_INTERCEPT so onValidClick runs only after the interceptor
        // lets the click through; others get NOT_INTERCEPT.
        VisitorInterceptType type = isVisitor ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT
                : VisitorInterceptType.NOT_INTERCEPT;

        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(new VisitorInterceptor(type) {
                    @Override
                    public void onValidClick(View view) {
                        onManualRecordClick();
                    }
                });
            }
        }
    }

    private void onManualRecordClick() {
        AnalyticsTracker.onEvent("c_home_manualrecord_click");
        // Manual recording is requested by posting a CodeEvent with code 999 on the EventBus
        // rather than opening a screen here.
        EventBus.getDefault().post(new BodyIndexUtil.CodeEvent(999));
    }

    /**
     * Draws currentChart with code 100 on the weight view's next pre-draw; the callbacks use this
     * when the card had no chart yet. Returning true lets that frame draw.
     */
    final void refreshAfterLayout(Context context) {
        if (mMagicWeightView == null) {
            return;
        }

        mMagicWeightView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first, so the refresh happens once rather
                        // than on every frame.
                        if (mMagicWeightView.getViewTreeObserver() != null) {
                            mMagicWeightView.getViewTreeObserver().removeOnPreDrawListener(this);
                        }

                        refreshView(context, currentChart, loadRefreshCode);
                        return true;
                    }
                });
    }

    /**
     * Does nothing when context is null. If the user record still has exit device 0 while the
     * database holds fat data for the signed-in user, the flag is set to 1 and the user is
     * uploaded; the reload then runs from onNext, onError or onSuccess, so the card reloads
     * whether the upload worked or not. Otherwise it reloads at once.
     */
    final void checkExitDeviceAndLoad(Context context) {
        if (context == null) {
            return;
        }

        UserBase userBase = UserManager.getInstance().getCurrentUser();
        boolean hasWeightHistory = new WeightChartDao2(context.getApplicationContext())
                .hasFatData(UserManager.getInstance().getUserId(), 0.0f);
        if (userBase.getExitDevice() == 0 && hasWeightHistory) {
            userBase.setExitDevice((short) 1);
            new LoginLogic(context.getApplicationContext()).updateUser(
                    userBase, new BaseObserver<HttpResponse>() {
                        @Override
                        public void onNext(Object o) {
                            loadLastWeight(context);
                        }

                        @Override
                        public void onError(String str) {
                            loadLastWeight(context);
                        }

                        @Override
                        public void onSuccess(Object o) {
                            loadLastWeight(context);
                        }
                    }, true);
        } else {
            loadLastWeight(context);
        }
    }

    private void loadLastWeight(Context context) {
        // Asynchronous single-row query filtered by the card's userId, not by the signed-in id; a
        // null result reaches refreshView, which then shows the empty state.
        new WeightChartDao(context, 4, new Object[]{Integer.valueOf(userId)})
                .asyncQueryOne(WeightChart.class, new QueryCallback() {
                    @Override
                    public void onResult(Object result) {
                        Logger.debug("tubage10", " loadLastWeightData  onResult = ");
                        WeightChart weightChart = null;
                        if (result != null) {
                            weightChart = (WeightChart) result;
                        }

                        refreshView(context, weightChart, loadRefreshCode);
                    }
                });
    }

    /**
     * Plays the show animations on both weight views; onMainAnimationChangeEvent calls it for
     * states 2 and 3.
     */
    private void stopAnimations() {
        mMagicWeightView.playShowAnimation();
        magicWeightResultView.animateShow();
    }

    /**
     * Plays the hide animations on both weight views; onMainAnimationChangeEvent calls it for
     * state 1.
     */
    private void startAnimations() {
        mMagicWeightView.playHideAnimation();
        magicWeightResultView.animateHide();
    }

    /**
     * Rounds the stored weight, then converts it to the current user's unit with one decimal
     * through NumberUtils.convertUnit.
     */
    private float parseWeight(float realityWeight) {
        DebugLogger.INSTANCE.log(
                "unit测试   parseWeight单位：" + (int) UserManager.getInstance().getCurrentUser().getUnit());
        realityWeight = roundWeight(realityWeight);
        return NumberUtils.convertUnit(
                EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()), realityWeight, 1);
    }

    /**
     * Only positive weights whose String form has three or more fraction digits go through
     * NumberUtils.round(value, 2). Example: "65.5" is returned unchanged, while "65.125" is
     * rounded; zero and negative weights come back as given.
     */
    private float roundWeight(float realityWeight) {
        if (realityWeight > 0) {
            String weightStr = String.valueOf(realityWeight);
            int index = weightStr.indexOf(".");
            if (index > 0) {
                try {
                    if (weightStr.substring(index + 1).length() >= 3) {
                        realityWeight = NumberUtils.round(realityWeight, 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return realityWeight;
    }

    /**
     * Returns early when the views are not bound. The branch taken depends on the user's
     * exit-device flag, then on whether a chart was given; with a chart it stores currentChart,
     * shows the converted weight and relative date, and rebuilds the score report. Body blocks and
     * the weight comparison are refreshed after either branch.
     */
    final void refreshView(Context context, WeightChart weightChart, int refreshCode) {
        boolean fromEvent = false;
        if (mMagicWeightView == null) {
            return;
        }

        UserBase userBase = UserManager.getInstance().getCurrentUser();
        // hasDevice checks fat data for the signed-in user; hasHistory runs query kind 15 for the
        // same id. Both feed the body-block layout and the detail screens.
        hasDevice = new WeightChartDao2(context.getApplicationContext())
                .hasFatData(UserManager.getInstance().getUserId(), 0.0f);
        hasHistory = new WeightChartDao(MainApplication.mContext,
                15, new Object[]{Integer.valueOf(UserManager.getInstance().getUserId())})
                .isExist(WeightChart.class);

        // Only codes 101 and 102 count as events; the 100 used by loads and refreshAfterLayout
        // does not, so only event refreshes report a weighing to SensorsTracker.
        fromEvent = refreshCode == updateRefreshCode || refreshCode == createRefreshCode;
        // Exit device 0 means the profile flag is unset; checkExitDeviceAndLoad sets it to 1 once
        // fat data exists.
        if (userBase.getExitDevice() == 0) {
            if (weightChart != null) {
                currentChart = weightChart;
                mMagicWeightView.setNumber(parseWeight(weightChart.getWeight()));
                String bottomText =
                        MagicWeightViewNew.formatRelativeDate(currentChart.getCreateTime());
                mMagicWeightView.setShowBottomText(true);
                mMagicWeightView.setShowUnit(true);
                mMagicWeightView.setShowBottomIcon(false);
                mMagicWeightView.setBottomText(bottomText);
                mMagicWeightView.setBottomGravity(1);
                mMagicWeightView.postInvalidate();

                // 更新评分数据
                chartAnalyzer = new BodyIndexCalculator(weightChart, user);
                // The score report is pushed to ScoreReportManager and also cached for the
                // physical data screen.
                scoreReport = chartAnalyzer.getScoreReport();
                ScoreReportManager.getInstance().update(scoreReport);
            } else {
                mMagicWeightView.setNumber(0.0f);
                mMagicWeightView.setShowBottomText(true);
                mMagicWeightView.setShowUnit(true);
                mMagicWeightView.setShowBottomIcon(false);
                mMagicWeightView.setBottomText(context.getResources().getString(R.string.main_no_device_no_weight));
                mMagicWeightView.setBottomGravity(1);
                mMagicWeightView.postInvalidate();

                // 对比图
                magicWeightResultView.setShowBottomText(true);
                // Without a chart, the comparison view is also given its no-data bottom text.
                magicWeightResultView.setBottomText("无对比数据");
            }
        } else {
            Logger.debug("tubage11", "roofcard refreshView 有体脂秤！");
            if (weightChart != null) {
                // Only this branch fixes the weight view to 148 dp high and clears its no-data
                // state.
                ViewGroup.LayoutParams rl = mMagicWeightView.getLayoutParams();
                rl.height = DimenUtil.dip2px(context, 148.0F);
                mMagicWeightView.setLayoutParams(rl);

                currentChart = weightChart;
                mMagicWeightView.setNoData(false);

                chartAnalyzer = new BodyIndexCalculator(weightChart, user);
                scoreReport = chartAnalyzer.getScoreReport();
                ScoreReportManager.getInstance().update(scoreReport);

                mMagicWeightView.setNumber(parseWeight(weightChart.getWeight()));
                String bottomText =
                        MagicWeightViewNew.formatRelativeDate(currentChart.getCreateTime());
                mMagicWeightView.setShowBottomText(true);
                mMagicWeightView.setShowUnit(true);
                mMagicWeightView.setShowBottomIcon(false);
                mMagicWeightView.setBottomGravity(1);
                mMagicWeightView.setBottomText(bottomText);
                mMagicWeightView.postInvalidate();
            } else {
                // Unlike the exit-device-0 branch, a missing chart here also clears currentChart,
                // so the callbacks treat the next record as the first one.
                currentChart = weightChart;
                mMagicWeightView.setNumber(0.0f);
                mMagicWeightView.setShowBottomText(true);
                mMagicWeightView.setShowUnit(true);
                mMagicWeightView.setShowBottomIcon(false);
                mMagicWeightView.setBottomGravity(1);
                mMagicWeightView.setBottomText(context.getResources().getString(R.string.main_no_device_no_weight));
                mMagicWeightView.postInvalidate();

                // 对比图
                magicWeightResultView.setShowBottomText(true);
                magicWeightResultView.setBottomText("无对比数据");
            }
        }
        // fromUpdate is stored before the blocks are filled, so screens opened later know how the
        // last refresh started. A JSONException is only logged, so loadWeightCompare still runs
        // afterwards, even for a null chart.
        try {
            fromUpdate = fromEvent;
            refreshBodyParams(weightChart, hasDevice, hasHistory, fromEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 体重变化对比
        loadWeightCompare();
    }

    /**
     * Opens the physical data screen only when the chart was created at most 10000 ms ago, its
     * data source is below 3, the top activity is a live NewMainActivity and the "more" row is not
     * GONE. Example: created 4 s ago opens; 12 s ago does not. A future create time also passes,
     * since the difference is negative. The screen receives currentChart and cached state, not the
     * argument.
     */
    final void openPhysicalDataIfRecent(WeightChart weightChart) {
        long currentTime = DateUtils2.getCurrentMillis();
        long chartTime = weightChart.getCreateTime().getTime();
        long isRecent = currentTime - chartTime;
        if (isRecent <= 10000L && weightChart.getDataSource() < 3) {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity != null && !activity.isFinishing()) {
                if (activity instanceof NewMainActivity) {
                    // mLinearLayoutMore is GONE when setBodyParamExpanded(false) collapsed the
                    // row, so a collapsed card never opens the screen automatically.
                    if (mLinearLayoutMore != null && mLinearLayoutMore.getVisibility() != View.GONE) {
                        NewPhysicalDataActivity.Companion.start(activity, currentChart, hasDevice,
                                hasHistory, fromUpdate, scoreReport, compareDate,
                                compareInfo, true, false, false);
                    }
                }
            }
        }
    }

    /**
     * Cancels any running comparison and starts a new one. The result listener updates the
     * comparison view; the info listener records the compared weighing and sets the change badges
     * on the fat, muscle and BMI blocks.
     */
    private void loadWeightCompare() {
        if (compareHelper != null) {
            compareHelper.cancel();
        }
        compareHelper = new BodyCompareHelper(MainApplication.mContext,
                new BodyCompareHelper.CompareResultListener() {
                    @Override
                    public void onCompareResult(String kg, String percent, boolean isAdd) {
                        if (magicWeightResultView == null) {
                            return;
                        }

                        // An empty kg string puts the comparison view into its no-data state;
                        // otherwise it shows the amount, the percent text and the up or down
                        // direction.
                        if (StringUtils.isEmpty(kg)) {
                            magicWeightResultView.setNoData(true);
                        } else {
                            magicWeightResultView.setNoData(false);
                            magicWeightResultView.setNumber(kg);
                            magicWeightResultView.setShowBottomText(true);
                            magicWeightResultView.setBottomText(percent);
                            magicWeightResultView.setUp(isAdd);
                        }
                        magicWeightResultView.invalidate();
                        // When the percent text equals the no-comparison string or the change is
                        // "0.0", compareDate and compareInfo are cleared so detail screens get no
                        // comparison.
                        if (!percent.equals(MainApplication.mContext.getResources().getString(R.string.weight_compare_no_data)) && !kg.equals("0.0")) {
                            if (isAdd) {
                                MainApplication.mContext.getString(R.string.weightadd);
                            } else {
                                MainApplication.mContext.getString(R.string.weightre);
                            }
                        } else {
                            compareDate = null;
                            compareInfo = null;
                        }
                    }
                }, new BodyCompareHelper.CompareInfoListener() {
            @Override
            public void onCompareInfo(String compareDate, WeightChart chart, WeightInfo info) {
                try {
                    NewRoofCardItem.this.compareDate = compareDate;
                    NewRoofCardItem.this.compareInfo = info;
                    // Without an earlier weighing, all three badges are cleared.
                    if (info == null) {
                        mBodyParamFat.setStatus(false, false, "");
                        mBodyParamMuscle.setStatus(false, false, "");
                        mBodyParamBmi.setStatus(false, false, "");
                    } else {
                        // A zero fat value on either weighing clears the fat and muscle badges;
                        // the BMI badge below is still set.
                        if (info.getFat() == 0 || chart.getFat() == 0) {
                            mBodyParamFat.setStatus(false, false, "");
                            mBodyParamMuscle.setStatus(false, false, "");
                        } else {
                            // Values are rounded to one decimal before subtracting; a positive
                            // difference marks an increase and the badge shows its absolute value.
                            // Example: 22.5 now against 21.9 before shows 0.6 with an upward mark.
                            float diff = NumberUtils.round(chart.getFat(), 1) - NumberUtils.round(info.getFat(), 1);
                            float musDiff = NumberUtils.round(chart.getMuscle(), 1) - NumberUtils.round(info.getMuscle(), 1);
                            mBodyParamFat.setStatus(true, diff > 0, NumberUtils.format(Math.abs(diff), 1));
                            mBodyParamMuscle.setStatus(true, musDiff > 0, NumberUtils.format(Math.abs(musDiff), 1));
                        }
                        // BMI is subtracted without rounding, then formatted to one decimal.
                        float v = chart.getBmi() - info.getBmi();
                        mBodyParamBmi.setStatus(true, v > 0, NumberUtils.format(Math.abs(v), 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        compareHelper.start();
    }

    private void initBodyParamLayouts() {
        // All fifteen block wrappers start at 108 dp wide and open the body detail screen on
        // click.
        setViewsWidth(
                DensityUtil.dip2px(itemView.getContext(), 108.0F),
                mBMILayout, mFatLayout, mMuscleLayout, mShapeLayout, mVisceralfatLayout,
                mFayIndexLayout, mFayLevelLayout, mBmrLayout, mWaterLayout, mFatMassLayout,
                mProteinLayout, mBoneLayout, mAgeLayout, mNormalWeightLayout, mLessFatMassLayout);
        setBodyParamClicks(mBMILayout, mFatLayout, mMuscleLayout, mShapeLayout,
                mVisceralfatLayout, mFayIndexLayout, mFayLevelLayout, mBmrLayout, mWaterLayout,
                mFatMassLayout, mProteinLayout, mBoneLayout, mAgeLayout, mNormalWeightLayout,
                mLessFatMassLayout);
    }

    /**
     * The previous pair of observers is unregistered first, so repeated calls never leave two
     * callbacks updating the same card.
     */
    private void registerDataCallbacks(Context context) {
        if (chartCallback != null) {
            DbChangeManager.getInstance(context.getApplicationContext()).unregisterObserver(chartCallback);
        }
        if (infoCallback != null) {
            DbChangeManager.getInstance(context.getApplicationContext()).unregisterObserver(infoCallback);
        }

        chartCallback = new ChartLoadCallback(this, context);
        infoCallback = new InfoLoadCallback(this, context);
        DbChangeManager.getInstance(context.getApplicationContext()).registerObserver(chartCallback);
        DbChangeManager.getInstance(context.getApplicationContext()).registerObserver(infoCallback);
    }

    private void setViewsVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) view.setVisibility(visibility);
        }
    }

    /**
     * Covers every block except BMI, fat and muscle, which stay visible even when the row is
     * collapsed.
     */
    private void setBodyParamVisibility(int visibility) {
        setViewsVisibility(visibility,
                mShapeLayout, mVisceralfatLayout, mFayIndexLayout,
                mFayLevelLayout, mBmrLayout, mWaterLayout, mFatMassLayout, mProteinLayout,
                mBoneLayout, mAgeLayout, mNormalWeightLayout, mLessFatMassLayout);
    }

    /**
     * Each view's layout params are cast to LinearLayout.LayoutParams, so every view passed must
     * sit in a LinearLayout or the cast throws.
     */
    private void setViewsWidth(int width, View... views) {
        for (View view : views) {
            if (view != null) {
                LinearLayout.LayoutParams lp =
                        (LinearLayout.LayoutParams) view.getLayoutParams();
                lp.width = width;
                view.setLayoutParams(lp);
            }
        }
    }

    /**
     * 刷新BodyParam参数数据
     *
     * @param weightChart body data
     * @param hasFat      有体脂数据，显示完整指标
     * @param hasScale    有体重秤数据，显示体重指标
     * @param antication  是否上报本次测量数据
     */
    private void refreshBodyParams(WeightChart weightChart, boolean hasFat, boolean hasScale,
                                   boolean antication)
            throws JSONException {
        // Generic normal label, used as status for bone, standard weight and lean mass, which have
        // no index rule here.
        String statusText =
                MainApplication.mContext.getResources().getString(R.string.listStatusNormal);

        Logger.debug("tubage11",
                "roofcard refreshView refreshBodyParams！" + "--");

        DeviceManager.getInstance();
        // Decimal count for the fat-mass and lean-mass unit conversions.
        Integer decimals = 1;
        if (weightChart != null) {
            float valueBMI = weightChart.getBmi();
            // Across this method an index of 2 from BodyIndexUtil marks a block as normal, and a
            // non-positive reading shows "--" with normal status. These getters take no arguments;
            // refreshView builds the BodyIndexCalculator for this chart before calling here.
            if (valueBMI > 0) {
                String value = NumberUtils.format(valueBMI, 1);

                setBodyParamValues(BodyIndexUtil.getIndexBmi() == 2,
                        value,
                        BodyIndexUtil.getIndexBmiName(), mBodyParamBmi);
            } else {
                setBodyParamValues(true, "--", "--", mBodyParamBmi);
            }

            // hasFat comes from the device check and hasScale from the history check; either one
            // shows the muscle ratio and expands the row, and the two branches differ only in
            // their log text. With neither, the muscle block turns into an unlock prompt and the
            // row collapses.
            if (hasFat) {
                Logger.debug("tubage11",
                        "roofcard refreshView refreshBodyParams hasFat");
                mBodyParamMuscle.showMuscleRatio();
                float muscelPersent = weightChart.getMuscle();
                if (muscelPersent > 0) {
                    String value = NumberUtils.format(muscelPersent, 1) + "%";
                    setBodyParamValues(BodyIndexUtil.getIndexMuscle() == 2,
                            value, BodyIndexUtil.getIndexMuscleName(), mBodyParamMuscle);
                } else {
                    setBodyParamValues(true, "--", "--", mBodyParamMuscle);
                }

                setBodyParamExpanded(true);
            } else if (hasScale) {
                Logger.debug("tubage11",
                        "roofcard refreshView refreshBodyParams hasScale");
                mBodyParamMuscle.showMuscleRatio();
                float muscelPersent = weightChart.getMuscle();
                if (muscelPersent > 0) {
                    String value = NumberUtils.format(muscelPersent, 1) + "%";
                    setBodyParamValues(BodyIndexUtil.getIndexMuscle() == 2,
                            value, BodyIndexUtil.getIndexMuscleName(), mBodyParamMuscle);
                } else {
                    //肌肉无数据时使用肌肉是否为 正常
                    setBodyParamValues(true, "--", "--", mBodyParamMuscle);
                }

                setBodyParamExpanded(true);
            } else {
                Logger.debug("tubage11",
                        "roofcard refreshView refreshBodyParams no scale!解锁更多");
                mBodyParamMuscle.setNameAndValue("解锁更多", "身体数据");
                setBodyParamExpanded(false);
            }

            // The fat percentage also gates body shape, fat index, fat level and BMR below.
            float fat = weightChart.getFat();
            if (fat > 0) {
                String value = NumberUtils.format(fat, 1) + "%";
                setBodyParamValues(BodyIndexUtil.getIndexFat() == 2, value,
                        BodyIndexUtil.getIndexFatName(), mBodyParamFat);
            } else {
                setBodyParamValues(true, "--", "--", mBodyParamFat);
            }

            // 体型
            if (fat > 0) {
                // Shape comes from BMI, fat and the user's profile and sex; shape codes 1, 3, 4, 9
                // and 10 are shown as not standard, all others as normal.
                EnumBodyShape shape = EnumBodyShape.get(
                        BodyFormulaUtil
                                .getBodyShape(weightChart.getBmi(), weightChart.getFat(), user),
                        user.getSex());
                boolean abnormal = shape.getVal() == 1
                        || shape.getVal() == 3
                        || shape.getVal() == 4
                        || shape.getVal() == 9
                        || shape.getVal() == 10;
                String statusTipText = !abnormal
                        ? mMagicWeightView.getContext().getString(R.string.bmiNormal)
                        : mMagicWeightView.getContext().getString(R.string.not_standard);
                setBodyParamValues(!abnormal, shape.getName(), statusTipText, mBodyParamShape);
            } else {
                setBodyParamValues(true, "--", "--", mBodyParamShape);
            }

            // 内脏脂肪
            boolean visceralNormal = BodyIndexUtil.getIndexVisceral() == 2;
            // Visceral fat is shown as its raw value, with no unit or decimals.
            if (weightChart.getVisfat() > 0) {
                setBodyParamValues(visceralNormal, weightChart.getVisfat() + "", BodyIndexUtil.getIndexVisceralName(),
                        mBodyParamVisceralfat);
            } else {
                setBodyParamValues(true, "--", "--", mBodyParamVisceralfat);
            }

            // 脂肪指数
            if (fat > 0) {
                String value = BodyIndexUtil.getIndexBodyFatIndex() + "";
                setBodyParamValues(BodyIndexUtil.indexBodyFatIndexIsNormal(),
                        value, BodyIndexUtil.getIndexBodyFatName(), mBodyParamFayIndex);
            } else {
                setBodyParamValues(true, "--", "--", mBodyParamFayIndex);
            }

            // 脂肪等级
            if (fat > 0) {
                String value = BodyIndexUtil.getIndexFatLevel() + "";
                setBodyParamValues(BodyIndexUtil.indexFatLevelIsNormal(),
                        value, BodyIndexUtil.getIndexFatLevelName(), mBodyParamFatLevel);
            } else {
                setBodyParamValues(true, "--", "--", mBodyParamFatLevel);
            }

            // 基础代谢
            float bmr = weightChart.getBmr();
            // BMR is hidden when there is no fat reading, even if the chart holds a BMR value.
            if (fat == 0) {
                bmr = 0;
            }
            if (bmr > 0) {
                setBodyParamValues(BodyIndexUtil.getIndexBmr() == 2,
                        NumberUtils.toInt(bmr)
                                + "", BodyIndexUtil.getIndexBmrName(), mBodyParamBmr);
            } else {
                setBodyParamValues(true, "--", "--", mBodyParamBmr);
            }

            // 水分
            if (weightChart.getWater() > 0) {
                setBodyParamValues(
                        BodyIndexUtil.getIndexWater() == 2,
                        NumberUtils.format(weightChart.getWater(), 1) +
                                "%", BodyIndexUtil.getIndexWaterName(),
                        mBodyParamWater);
            } else {
                setBodyParamValues(true, "--", "--", mBodyParamWater);
            }

            // 脂肪量
            if (weightChart.getFat() > 0) {
                // Fat mass comes from weight and fat percentage, converted to the user's weight
                // unit with one decimal and suffixed with the unit name; its status reuses the fat
                // index.
                BodyFormulaUtil.getFatMassValue(weightChart.getWeight(),
                        weightChart.getFat(), 1);
                String value = NumberUtils.convertUnit(
                        UserManager.getInstance().getWeightUnit(),
                        BodyFormulaUtil.getFatMass(weightChart.getWeight(), weightChart.getFat()),
                        decimals) +
                        UserManager.getInstance().getUnitName();
                setBodyParamValues(BodyIndexUtil.getIndexFat() == 2,
                        value, BodyIndexUtil.getIndexFatName(), mBodyParamFatMass);
            } else {
                setBodyParamValues(true, "--", "--", mBodyParamFatMass);
            }

            // 蛋白质
            if (weightChart.getProtein() > 0) {
                setBodyParamValues(BodyIndexUtil.getIndexProtein() == 2,
                        NumberUtils.format(weightChart.getProtein(), 1) +
                                "%", BodyIndexUtil.getIndexProteinName(), mBodyParamProtein);
            } else {
                setBodyParamValues(true, "--", "--", mBodyParamProtein);
            }

            // 骨量
            if (weightChart.getBone() > 0) {
                // Bone is shown as a percentage of body weight, always with normal status.
                // Example: bone 2.6 and weight 65 give 2.6 / 65 * 100 = 4.0%.
                setBodyParamValues(true,
                        NumberUtils.format(
                                weightChart.getBone() / weightChart.getWeight() * 100.0f, 1) +
                                "%", statusText, mBodyParamBone);
            } else {
                setBodyParamValues(true, "--", "--", mBodyParamBone);
            }

            // 身体年龄
            if (weightChart.getSomaAge() > 0) {
                // Body age counts as normal for index 1 or 2.
                setBodyParamValues(
                        (BodyIndexUtil.getIndexSomaAge() == 2 ||
                                BodyIndexUtil.getIndexSomaAge() == 1),
                        weightChart.getSomaAge() + "",
                        BodyIndexUtil.getIndexSomaAgeName(), mBodyParamAge);
            } else {
                setBodyParamValues(true, "--", "--", mBodyParamAge);
            }

            // 标准体重
            String height = HeightFormatter.getStandardWeight(user.getHeight(), user.getUnit())
                    + UserManager.getInstance().getUnitName();
            HeightFormatter.getStandardWeight(user.getHeight(), 1);
            // The standard weight is built from the profile height and unit, so it appears even
            // when the chart lacks body data; its status background is hidden.
            setBodyParamValues(true, height + "", statusText, mBodyParamNormalWeight);
            mBodyParamNormalWeight.setStatusBgVisibility(View.GONE);

            // 去脂体重
            float lessFat = BodyFormulaUtil.getLeanMass(weightChart.getWeight(), weightChart.getFat());
            // Lean mass comes from weight and fat percentage; a non-positive result shows "--".
            if (lessFat > 0) {
                setBodyParamValues(true, NumberUtils.convertUnit(UserManager.getInstance().getWeightUnit(), lessFat, decimals) +
                        UserManager.getInstance().getUnitName(), statusText, mBodyParamLessFatMass);
            } else {
                setBodyParamValues(true, "--", "--", mBodyParamLessFatMass);
            }

            mBodyParamLessFatMass.setStatusBgVisibility(View.GONE);


            // Only event refreshes (codes 101 and 102) report weight and body-fat rate to
            // SensorsTracker, so plain reloads report nothing.
            if (antication) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("weight", weightChart.getWeight());
                    jsonObject.put("body_fat_rate", weightChart.getFat());
                    SensorsTracker.getInstance().trackWeighing(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Without a chart, every block except standard weight shows "--" with normal status;
            // standard weight is still computed from the profile.
            setBodyParamValues(true, "--", "--", mBodyParamBmi,
                    mBodyParamMuscle, mBodyParamFat, mBodyParamShape, mBodyParamVisceralfat,
                    mBodyParamFayIndex, mBodyParamFatLevel, mBodyParamBmr, mBodyParamWater,
                    mBodyParamFatMass, mBodyParamProtein, mBodyParamBone, mBodyParamAge,
                    mBodyParamLessFatMass);
            String height = HeightFormatter.getStandardWeight(user.getHeight(), user.getUnit())
                    + UserManager.getInstance().getUnitName();
            mBodyParamNormalWeight.setValue(height);
            mBodyParamNormalWeight.setResult(
                    true,
                    MainApplication.mContext.getResources().getString(R.string.listStatusNormal));
            mBodyParamNormalWeight.setStatusBgVisibility(View.GONE);

            mBodyParamLessFatMass.setStatusBgVisibility(View.GONE);
        }
    }

    /**
     * Gives every block the same value and status; there is no null check, so all blocks passed
     * must be bound.
     */
    private void setBodyParamValues(boolean normal, String value, String statusText,
                                    BodyParamBlockView... blockViews) {
        for (int i = 0; i < blockViews.length; i++) {
            blockViews[i].setValue(value);
            blockViews[i].setResult(normal, statusText);
        }
    }

    private void setBodyParamHidden(boolean hidden, BodyParamBlockView... blockViews) {
        for (int i = 0; i < blockViews.length; i++) {
            if (blockViews[i] != null) blockViews[i].setMasked(hidden);
        }
    }

    /**
     * Masks all fifteen blocks and both weight views together, or unmasks them; the views
     * themselves decide how a masked value is drawn.
     */
    private void setWeightHidden(boolean hidden) {
        setBodyParamHidden(hidden,
                mBodyParamBmi,
                mBodyParamMuscle,
                mBodyParamFat,
                mBodyParamShape,
                mBodyParamVisceralfat,
                mBodyParamFayIndex,
                mBodyParamFatLevel,
                mBodyParamBmr,
                mBodyParamWater,
                mBodyParamFatMass,
                mBodyParamProtein,
                mBodyParamBone,
                mBodyParamAge,
                mBodyParamLessFatMass,
                mBodyParamNormalWeight);
        if (magicWeightResultView != null) {
            magicWeightResultView.setShowHide(hidden);
            magicWeightResultView.postInvalidate();
        }
        if (mMagicWeightView != null) {
            mMagicWeightView.setShowHide(hidden);
            mMagicWeightView.postInvalidate();
        }
    }

    /**
     * Same interceptor rule as setAddWeightClicks; valid clicks open the body detail screen for
     * the wrapper's index.
     */
    private void setBodyParamClicks(View... views) {
        if (views == null) return;
        VisitorInterceptType type = isVisitor ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT
                : VisitorInterceptType.NOT_INTERCEPT;

        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(new VisitorInterceptor(type) {
                    @Override
                    public void onValidClick(View view) {
                        onBodyParamClick(view);
                    }
                });
            }
        }
    }

    /**
     * Same interceptor rule; valid clicks are dispatched by onClickEvent.
     */
    private void setOnClickEvents(View... views) {
        if (views == null) return;
        VisitorInterceptType type = isVisitor ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT
                : VisitorInterceptType.NOT_INTERCEPT;

        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(new VisitorInterceptor(type) {
                    @Override
                    public void onValidClick(View view) {
                        onClickEvent(view);
                    }
                });
            }
        }
    }

    /**
     * Expanded: shadow and "more" row visible, all blocks shown, the touch listener returns false
     * so the row scrolls, and the first three blocks are 108 dp wide. Collapsed: those hidden, the
     * listener returns true and consumes touches so the row cannot scroll, and the first three are
     * 100 dp wide.
     */
    private void setBodyParamExpanded(boolean isExpanded) {
        if (isExpanded) {
            mImageViewShadow.setVisibility(View.VISIBLE);
            mLinearLayoutMore.setVisibility(View.VISIBLE);
            mHorizontalScrollViewBodyParam.setOnTouchListener(
                    (v, event) -> false);
            setBodyParamVisibility(View.VISIBLE);
            int margin = DensityUtil.dip2px(itemView.getContext(), 108.0F);
            setViewsWidth(margin, mBMILayout, mFatLayout, mMuscleLayout);
        } else {
            mImageViewShadow.setVisibility(View.GONE);
            mLinearLayoutMore.setVisibility(View.GONE);
            mHorizontalScrollViewBodyParam.setOnTouchListener(
                    (v, event) -> true);
            setBodyParamVisibility(View.GONE);
            int margin = DensityUtil.dip2px(itemView.getContext(), 100.0F);
            setViewsWidth(margin, mBMILayout, mFatLayout, mMuscleLayout);
        }
    }

    private void onBodyParamClick(View view) {
        int index = 0;
        // Maps the tapped wrapper to a detail-screen index; BMI has no case, so it opens index 0.
        switch (view.getId()) {
            case R.id.body_param_muscle_layout:
                index = 2;
                break;
            case R.id.body_param_fat_layout:
                index = 1;
                break;
            case R.id.body_param_shape_layout:
                index = 3;
                break;
            case R.id.body_param_visceralfat_layout:
                index = 4;
                break;
            case R.id.body_param_fay_index_layout:
                index = 5;
                break;
            case R.id.body_param_fat_level_layout:
                index = 6;
                break;
            case R.id.body_param_bmr_layout:
                index = 7;
                break;
            case R.id.body_param_water_layout:
                index = 8;
                break;
            case R.id.body_param_fat_mass_layout:
                index = 9;
                break;
            case R.id.body_param_protein_layout:
                index = 10;
                break;
            case R.id.body_param_bone_layout:
                index = 11;
                break;
            case R.id.body_param_age_layout:
                index = 12;
                break;
            case R.id.body_param_less_fat_mass_layout:
                index = 13;
                break;
            case R.id.body_param_normal_weight_layout:
                index = 14;
        }

        // Nothing opens while the weight view is unbound.
        if (mMagicWeightView != null) {
            // A muscle tap without device data rechecks history; with no history and no device
            // from GalteLinHelper, a purchase web page opens instead of the detail screen.
            if (index == 2 && !hasDevice) {
                hasHistory =
                        new WeightChartDao(MainApplication.mContext, 15,
                                new Object[]{Integer.valueOf(UserManager.getInstance().getUserId())})
                                .isExist(WeightChart.class);
                if (!hasHistory && GalteLinHelper.DeviceTypeChecker.getDevices().size() <= 0) {
                    // 去购买
                    DensityUtils.openWebActivity(mMagicWeightView.getContext(),
                            "https://scale-shop.example/buyScale/",
                            36);
                } else {
                    BodyDetailActivity.start(mMagicWeightView.getContext(), "", index,
                            currentChart,
                            compareInfo, compareDate);
                }
            } else {
                BodyDetailActivity.start(mMagicWeightView.getContext(), "", index, currentChart,
                        compareInfo, compareDate);
            }
        }
    }

    /**
     * Ignored for a null user, unbound views, while a NewVisitorActivity is on the stack, for user
     * id 199999999 (the id that sets isVisitor) or for status 3. RESET reloads only for the card's
     * own user when unit or birthday changed; RESETDATA, DELETE_WEIGHT_DATA and ADD always reload.
     */
    @Override
    public void onUserAction(UserBase userBase, AccountLogicManager.USER_ACTION_TYPE type) {
        if (userBase == null) {
            return;
        }

        if (mMagicWeightView == null) {
            return;
        }

        if (ActivityStack.getInstance().containsActivity(mMagicWeightView.getContext(), NewVisitorActivity.class)
                || userBase.getUserId() == 199999999
                || userBase.getStatus() == 3) {
            return;
        }

        if (type == AccountLogicManager.USER_ACTION_TYPE.RESET) {
            if (userBase.getUserId() == this.userId
                    && (userBase.getUnit() != this.unit || userBase.getBirthday() != this.user.getBirthday())) {
                this.user = UserManager.getInstance().getCurrentUser();
                this.userId = this.user.getUserId();
                this.unit = this.user.getUnit();
                // Clearing currentChart lets the next record from the callbacks be taken as the
                // first, whatever its time.
                this.currentChart = null;
                // The reload is posted to the view's queue and rechecks binding, because release
                // may unbind the views before it runs.
                mMagicWeightView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mMagicWeightView != null) {
                            checkExitDeviceAndLoad(mMagicWeightView.getContext());
                        }
                    }
                });
            }
        } else if (type == AccountLogicManager.USER_ACTION_TYPE.RESETDATA
                || type == AccountLogicManager.USER_ACTION_TYPE.DELETE_WEIGHT_DATA
                || type == AccountLogicManager.USER_ACTION_TYPE.ADD) {
            this.user = UserManager.getInstance().getCurrentUser();
            this.userId = this.user.getUserId();
            this.unit = this.user.getUnit();
            this.currentChart = null;
            mMagicWeightView.post(new Runnable() {
                @Override
                public void run() {
                    if (mMagicWeightView != null) {
                        checkExitDeviceAndLoad(mMagicWeightView.getContext());
                    }
                }
            });
        }
    }

    /**
     * Runs on the posting thread, as EventBus does by default. Opens the physical data screen with
     * fromUpdate false and both trailing flags true, except for the visitor id.
     */
    @Subscribe
    public void OnWeightToShareEvent(EventMessages.WeightToShareEvent event) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null && !activity.isFinishing() && UserManager.getInstance().getCurrentUser().getUserId() != 199999999) {
            NewPhysicalDataActivity.Companion.start(activity, currentChart, hasDevice,
                    hasHistory, false, scoreReport, compareDate, compareInfo,
                    false, true, true);
        }
    }

    /**
     * Opens the body detail screen at the index carried by the event, with the card's current
     * chart and comparison.
     */
    @Subscribe
    public void SchemeToCompositionEvent(LinkUtils.SchemeToCompositionEvent event) {
        if (mMagicWeightView == null) return;
        BodyDetailActivity.start(mMagicWeightView.getContext(), "", event.getIndex(), currentChart,
                compareInfo, compareDate);
    }

    /**
     * The "more" row and both weight views open the physical data screen with sharing enabled. The
     * eye icons swap visibility, mask or unmask all values and broadcast WeightHideEvent.
     */
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.ll_more:
            case R.id.weight_image_num_view:
            case R.id.weight_compare_result_view:
                openPhysicalData(true);
                SensorsTracker.getInstance().trackClick("BodyBannerClick");
                break;
            case R.id.iv_weight_visible:
                if (mImageViewWeightVisible != null) {
                    mImageViewWeightVisible.setVisibility(View.GONE);
                }

                if (mImageViewWeightHide != null) {
                    mImageViewWeightHide.setVisibility(View.VISIBLE);
                }
                setWeightHidden(true);
                EventBus.getDefault().post(new FoodEvents.WeightHideEvent(true));
                SensorsTracker.getInstance().trackClick("BodyDateHide");
                break;
            case R.id.iv_weight_hide:
                if (mImageViewWeightVisible != null) {
                    mImageViewWeightVisible.setVisibility(View.VISIBLE);
                }

                if (mImageViewWeightHide != null) {
                    mImageViewWeightHide.setVisibility(View.GONE);
                }
                setWeightHidden(false);
                EventBus.getDefault().post(new FoodEvents.WeightHideEvent(false));
                SensorsTracker.getInstance().trackClick("BodyDateHide");
                break;
        }
    }

    /**
     * Delivered on the main thread; opens the physical data screen without sharing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpPhysicalDataEvent(FoodEvents.JumpPhysicalDataEvent event) {
        openPhysicalData(false);
    }

    /**
     * Skipped when no live top activity exists or the signed-in user is the visitor id; passes the
     * card's cached state.
     */
    private void openPhysicalData(boolean isOpenShare) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null && !activity.isFinishing() && UserManager.getInstance().getCurrentUser().getUserId() != 199999999) {
            // 启动界面
            NewPhysicalDataActivity.Companion.start(activity, currentChart, hasDevice,
                    hasHistory, fromUpdate, scoreReport, compareDate, compareInfo,
                    true, isOpenShare, false);
        }
    }

    @Subscribe
    public void onMainAnimationChangeEvent(EventMessages.MainAnimationChangeEvent event) {
        // State 1 plays the hide animations; states 2 and 3 play the show animations.
        if (event.state == 1) {
            this.startAnimations();
        } else if (event.state == 2) {
            this.stopAnimations();
        } else if (event.state == 3) {
            this.stopAnimations();
        }
    }

    @Subscribe
    public void onUserGenderChangeEvent(EventMessages.UserGenderChangeEvent event) {
        // Later refreshes use the new snapshot, so body shape follows the changed sex.
        this.user = UserManager.getInstance().getCurrentUser();
    }

    @Override
    public void onVisibleChanged(boolean hasData) {

    }

    @Override
    public void init() {
        super.init();
        AccountLogicManager.getInstance().addListener(this);
    }

    /**
     * Unregisters the database observers through the application context, drops account and
     * EventBus registrations, then unbinds the views; after that the bound fields are null, so
     * pending posts and refreshes return early.
     */
    @Override
    public void release() {
        super.release();

        AccountLogicManager.getInstance().removeListener(this);
        DbChangeManager.getInstance(MainApplication.mContext).unregisterObserver(chartCallback);
        DbChangeManager.getInstance(MainApplication.mContext).unregisterObserver(infoCallback);
        AccountLogicManager.getInstance().unregisterListener(this);

        chartCallback = null;
        infoCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
        disposables.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_roof_card_new;
    }

    @Override
    public int getItemType() {
        // Item type 1 pairs with R.layout.item_roof_card_new.
        return 1;
    }

    /**
     * Order matters: views are bound and the user, unit, userId and isVisitor are set before the
     * first load, which reads them. isVisitor must be set before the click listeners are attached,
     * because they read it then.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int type) {
        inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(getLayoutId(), parent, false);
        this.binder = ButterKnife.bind(this, itemView);

        this.viewHolder = new MainCardViewHolder(itemView);

        user = UserManager.getInstance().getCurrentUser();
        unit = user.getUnit();
        userId = user.getUserId();
        // The visitor id 199999999 decides which click interceptor type the listeners get.
        isVisitor = UserManager.getInstance().getUserId() == 199999999;
        checkExitDeviceAndLoad(parent.getContext());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        init();
        registerDataCallbacks(parent.getContext());
        initBodyParamLayouts();
        setAddWeightClicks(mImageViewAddWeight);
        setOnClickEvents(mLinearLayoutMore, mMagicWeightView, magicWeightResultView,
                mImageViewWeightVisible, mImageViewWeightHide);
        return viewHolder;
    }

    @Override
    public void onWeightTypeChanged(WeightType type) {

    }

    @Override
    public boolean isEnabled() {
        return true;
    }


}
