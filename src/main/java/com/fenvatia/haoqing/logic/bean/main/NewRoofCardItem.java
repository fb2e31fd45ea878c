/*
 * Drives the home screen's top weight card. It inflates the card, loads the current user's most
 * recent weight chart from the database, and renders the weight, its date, a comparison with an
 * earlier record and a grid of body-composition blocks graded by a score report. refreshCard is
 * the single render path: loadLatestChart, the pre-draw hook and the database listeners in this
 * package all end in it, and they share latestWeightChart, userId and holder6 with it.
 * onCreateHolder must run first, because it creates holder6 and snapshots the user, visitor and
 * hide state that later calls read. The EventBus, account, countdown and database registrations
 * made there and in onHide are undone in onRelease.
 */
package com.fenvatia.haoqing.logic.bean.main;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.base.common.DeviceUtils;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.WeightScoreCalculator;
import account.UserChangeListener;
import com.fenvatia.haoqing.account.export.AccountEvents;
import account.AccountModule;
import account.AccountModuleKt;
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import app.util7.BodyFormulaUtil;
import com.fenvatia.haoqing.common.EnumBodyShape;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import app.util7.ResourceUtils;
import app.util7.SchemeRouter;
import com.fenvatia.haoqing.common.UserManager;
import app.util7.WeightCompareHelper;
import app.storage.DatabaseConfig;
import app.devicecontrol.BleDeviceHelper;
import com.fenvatia.haoqing.integral.export.CountdownListener;
import com.fenvatia.haoqing.integral.export.IntegralExports;
import com.fenvatia.haoqing.integral.export.IntegralReportExtKt;
import com.fenvatia.haoqing.logic.advertisement.bean.NewUserGiftBean;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.db.EntityClassHolder;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import app.AppManager;
import analytics2.SensorsTracker;
import app.scale.config.ScaleModels;
import com.fenvatia.haoqing.scale.api.ble.api.BleApi;
import com.fenvatia.haoqing.scale.api.ble.api.BleLogger;
import com.fenvatia.haoqing.service.AccountService;
import app.alert3.BaseAlertListener;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.ui.activity.main.body.BodyDetailActivity;
import com.fenvatia.haoqing.ui.activity.main.body.EnumBodyComposition;
import com.fenvatia.haoqing.ui.activity.main.change.NewPhysicalDataActivity;
import com.fenvatia.haoqing.ui.activity.main.measure.viewholder.RoofCardHolder;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractMainCard;
import com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.HistorySettingsChecker;
import com.fenvatia.haoqing.ui.view.BodyParamBlockView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;
import app.routing.WebViewNavigator;
import app.date.DensityUtils;
import com.fenvatia.scale.R;
import app.util2.BmiUtil;
import app.util2.ModelHolder;
import app.util2.ClickInterceptListener;
import com.fenvatia.utils.common.DimenUtils;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.StringUtils;

import logging.Logger;
import app.registry.ServiceRegistry;
import score.holder.ScoreReportHolder;
import com.fenvatia.haoqing.common.eventbus.EventBusEvents;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.libpag.PAGFile;

/**
 * 动态信息
 */
public class NewRoofCardItem extends AbstractMainCard implements UserChangeListener, AppManager.Listener, CountdownListener {

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Database listeners for WeightChart and WeightInfo rows, created by registerDbListeners and
     * removed from DatabaseConfig in onRelease. Keeping the references lets a re-registration
     * remove the previous pair first.
     */
    private EntityClassHolder<WeightChart> weightChartListener;
    private EntityClassHolder<WeightInfo> weightInfoListener;
    /**
     * Most recent chart shown on the card, package-visible so WeightChartListener and
     * LatestChartUpdater can read and replace it. Null means there is no chart yet, which sends
     * their next update through waitForPreDraw instead of a direct refresh; resetUser sets it back
     * to null.
     */
    WeightChart latestWeightChart;
    /**
     * Current user's id. The database listeners drop rows whose user id differs, and
     * loadLatestChart queries by it.
     */
    int userId;
    /**
     * Weight unit of the current user, overwritten from the profile in onCreateHolder and
     * resetUser. resetUser compares it with incoming profiles to detect a unit change.
     */
    int unit = 3;
    /**
     * Profile snapshot passed to the score calculator and read for sex, height and unit when
     * grading body shape and building the normal-weight range, so it must be set before any
     * refresh with data.
     */
    private UserBase userBase;
    /**
     * True when the user id is 199999999. It is read when the click handlers are bound, so it
     * decides whether they use the login-confirm intercept.
     */
    private boolean isVisitor = false;
    private WeightCompareHelper compareLoader;
    private WeightScoreCalculator scoreCalculator;
    /**
     * Score report built from the latest chart in refreshCard and handed to the detail screens.
     * refreshBodyParams reads its indexes, where an index of 2 passes true as the normal flag.
     */
    private ScoreReportVo scoreReport;
    /**
     * Comparison text and earlier WeightInfo from the compare helper's report callback, handed to
     * the physical-data and body-detail screens. Both are cleared when the comparison shows no
     * data or a zero change.
     */
    private String weightText;
    private WeightInfo compareInfo;
    /**
     * Recomputed on each refreshCard: hasFat from WeightBaseService.hasWeightInfo for the user,
     * hasScaleData from HistorySettingsChecker. Together with bound devices they decide whether
     * the muscle block and the expanded layout are shown.
     */
    private boolean hasFat = false;
    private boolean hasScaleData = false;
    /**
     * True when the last refresh came from a created or updated record (fromCreate or fromUpdate).
     * It enables analytics in refreshBodyParams and is passed on to the physical-data screen.
     */
    private boolean fromRecordUpdate = false;

    /**
     * Origin codes for refreshCard's formType. Only fromCreate and fromUpdate change behaviour;
     * fromLoad is the plain reload case.
     */
    final int fromLoad = 100, fromCreate = 101, fromUpdate = 102;

    /**
     * View holder created in onCreateHolder. It is null before that, which is why most methods
     * check it before touching views.
     */
    RoofCardHolder holder6;

    /**
     * Whether the weight figures are masked. It is loaded per user from the cache in
     * onCreateHolder, toggled and saved by onHideShowClick, and reapplied at the end of each
     * refreshCard so new values stay masked.
     */
    private boolean hideWeightData;
    LayoutInflater inflater;
    /**
     * Parsed from the new_user_credit_exchange_info config. A null bean, or a switch other than 1,
     * keeps the daily tip and the record-weight guide hidden.
     */
    private NewUserGiftBean userGiftBean;

    public NewRoofCardItem(View itemView) {
        super(itemView);
    }

    /**
     * Gives every listed block the same value text and status flag. Callers pass true with "--" to
     * show an empty, non-flagged block.
     */
    private void setBlockValues(boolean status, String value, String valueStatus, BodyParamBlockView... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setValue(value);
            views[i].setResult(status, valueStatus);
        }
    }


    /**
     * Set true by onTick, and false by onFinish or setCountingDown.
     */
    private boolean countingDown;

    /**
     * isVisible is true when the latest chart was made today; refreshCard passes
     * DateUtils.isSameDay against now. For visitors, a missing gift bean or a daily switch other
     * than 1, the animation is stopped and hidden. Otherwise a record today hides it, and no
     * record today loads and plays the bundled PAG animation. Example: a chart from yesterday
     * gives false, so the tip is shown and played.
     */
    private void updateDailyWeightTip(boolean isVisible) {
        if (holder6 == null || holder6.dailyWeightTip == null) {
            return;
        }

        if (isVisitor || userGiftBean == null || userGiftBean.getDailyWeightRemindSwitch() != 1) {
            holder6.dailyWeightTip.stop();
            holder6.dailyWeightTip.setVisibility(View.GONE);
            return;
        }

        holder6.dailyWeightTip.setVisibility(isVisible ? View.GONE : View.VISIBLE);    //今日有记录不展示
        if (isVisible) {    //今日有记录，直接stop
            holder6.dailyWeightTip.stop();
        } else {    //今日无记录，此处播放
            holder6.dailyWeightTip.setComposition(PAGFile.Load(holder6.dailyWeightTip.getContext().getAssets(), "pag/weight/pag_daily_weight_record_tip.pag"));
            holder6.dailyWeightTip.setRepeatCount(0);
            holder6.dailyWeightTip.play();
        }
    }

    /**
     * Stores the flag and applies it to every block, the weight number and the comparison view,
     * then swaps the eye icons. The block list is read from holder6 before any null check, so this
     * must only run once holder6 exists.
     */
    private void setCardHidden(boolean isHide) {
        hideWeightData = isHide;
        //隐藏数据后去收缩展开
        setBlocksExpanded(isHide,
                holder6.bodyParamBmi,
                holder6.bodyParamMuscle,
                holder6.bodyParamFat,
                holder6.bodyParamShape,
                holder6.bodyParamVisceralFat,
                holder6.bodyParamFayIndex,
                holder6.bodyParamFatLevel,
                holder6.bodyParamBmr,
                holder6.bodyParamWater,
                holder6.bodyParamFatMass,
                holder6.bodyParamProtein,
                holder6.bodyParamBone,
                holder6.bodyParamAge,
                holder6.bodyParamLessFatMass,
                holder6.bodyParamNormalWeight,
                holder6.bodyParamHeartRate);

        if (holder6 != null && holder6.weightCompareResultView != null) {
            holder6.weightCompareResultView.setShowHide(isHide);
            holder6.weightCompareResultView.postInvalidate();
        }

        if (holder6 != null && holder6.weightImageNumView != null) {
            holder6.weightImageNumView.setShowHide(isHide);
            holder6.weightImageNumView.postInvalidate();
        }

        updateToggleIcons();
    }

    /**
     * Sets the data-hidden flag on each non-null block; true masks the value.
     */
    private void setBlocksExpanded(boolean status, BodyParamBlockView... views) {
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                views[i].setDataHidden(status);
            }
        }
    }

    /**
     * Expanded shows the right shadow, the more entry and the extra body fields, lets the
     * parameter scroll view scroll, and sets the first three blocks to 108dp. Collapsed hides
     * them, swallows touches on the scroll view and narrows those blocks to 100dp. Does nothing
     * before onCreateHolder.
     */
    private void setCardExpanded(boolean isExpanded) {
        if (holder6 == null) {
            return;
        }
        if (isExpanded) {
            holder6.rightShadowImage.setVisibility(View.VISIBLE);
            holder6.moreLayout.setVisibility(View.VISIBLE);
            // allowTouch returns false, so touch events still reach the scroll view and it scrolls
            // normally.
            holder6.bodyParamScrollView.setOnTouchListener((view, event) -> allowTouch(view, event));
            setWeightFieldsVisibility(View.VISIBLE);
            int wight = DensityUtils.dp2px(108.0F);
            setViewsWidth(wight,
                    holder6.bodyParamBmiLayout,
                    holder6.bodyParamFatLayout,
                    holder6.bodyParamMuscleLayout);

        } else {
            holder6.rightShadowImage.setVisibility(View.GONE);
            holder6.moreLayout.setVisibility(View.GONE);
            // blockTouch returns true, which consumes each touch, so the scroll view cannot be
            // dragged while collapsed.
            holder6.bodyParamScrollView.setOnTouchListener((view, event) -> blockTouch(view, event));
            setWeightFieldsVisibility(View.GONE);
            int wight = DensityUtils.dp2px(100.0F);
            setViewsWidth(wight,
                    holder6.bodyParamBmiLayout,
                    holder6.bodyParamFatLayout,
                    holder6.bodyParamMuscleLayout);
        }
    }

    private static boolean allowTouch(View view, MotionEvent event) {
        return false;
    }

    private static boolean blockTouch(View view, MotionEvent event) {
        return true;
    }

    /**
     * Opens the physical-data screen automatically for a fresh reading. It gives up in any of
     * these cases: the chart was created more than 10 seconds ago (12000 ms is over 10000), its
     * data source is 3 or higher, the top activity is not a live NewMainActivity, the more entry
     * is hidden because the card is collapsed, or the screen is locked. The screen receives the
     * card's latestWeightChart, not the argument.
     */
    void openPhysicalDataIfRecent(WeightChart weightChart) {
        if (DateUtils.now().getTime() - weightChart.getCreateTime().getTime() > 10 * 1000) {
            return;
        }

        if (weightChart.getDataSource() < 3) {
            Activity topActivity = ActivityStack.getInstance().getTopActivity();
            if (topActivity != null && !topActivity.isFinishing() && (topActivity instanceof NewMainActivity)) {
                if (holder6 != null && holder6.moreLayout != null && holder6.moreLayout.getVisibility() != View.GONE
                        && !DeviceUtils.isScreenLocked(topActivity)) {
                    boolean hasDevice = BleDeviceHelper.getBoundDevices().size() > 0;
                    // Scale data counts as present when history has charts or at least one device
                    // is bound.
                    NewPhysicalDataActivity.Companion.start(topActivity, latestWeightChart, hasFat, hasScaleData || hasDevice, fromRecordUpdate,
                            scoreReport, weightText, compareInfo, true, false, false);
                }
            }

        }
    }

    /**
     * Opens the physical-data screen for the latest chart after a user action, and passes
     * isFromMore on to it. Skipped when the top activity is missing or finishing, or when the user
     * id is 199999999.
     */
    private void openPhysicalData(boolean isFromMore) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null && !topActivity.isFinishing() && UserManager.getInstance().getUser().getUserId() != 199999999) {
            boolean hasDevice = BleDeviceHelper.getBoundDevices().size() > 0;
            NewPhysicalDataActivity.Companion.start(topActivity, latestWeightChart, hasFat, hasScaleData || hasDevice, fromRecordUpdate,
                    scoreReport, weightText, compareInfo, true, isFromMore, false);
        }

    }

    /**
     * Shows or hides the thirteen extra body fields together.
     */
    private void setWeightFieldsVisibility(int visible) {
        setViewsVisibility(visible,
                holder6.bodyParamShapeLayout,
                holder6.bodyParamVisceralFatLayout,
                holder6.bodyParamFayIndexLayout,
                holder6.bodyParamFatLevelLayout,
                holder6.bodyParamBmrLayout,
                holder6.bodyParamWaterLayout,
                holder6.bodyParamFatMassLayout,
                holder6.bodyParamProteinLayout,
                holder6.bodyParamBoneLayout,
                holder6.bodyParamAgeLayout,
                holder6.bodyParamNormalWeightLayout,
                holder6.bodyParamLessFatMassLayout,
                holder6.bodyParamHeartRateLayout);

        // The heart-rate row overrides the argument. It is hidden unless the latest chart's device
        // version is "35", in which case it is shown even when the other fields are gone.
        holder6.bodyParamHeartRateLayout.setVisibility(View.GONE);
        if (latestWeightChart != null && "35".equals(latestWeightChart.getDeviceVersion())) {
            holder6.bodyParamHeartRateLayout.setVisibility(View.VISIBLE);
        }

    }

    private void setViewsVisibility(int visible, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visible);
            }
        }
    }

    /**
     * Each view's layout params are cast to LinearLayout.LayoutParams, so every non-null view
     * passed here must sit in a LinearLayout. Setting the params back applies the new width.
     */
    private void setViewsWidth(int width, View... views) {
        for (View view : views) {
            if (view != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.width = width;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Maps the clicked block's id to the composition the detail screen opens on. Ids with no
     * match, including the BMI block, fall back to BMI.
     */
    private void openBodyDetail(View view) {
        EnumBodyComposition composition = EnumBodyComposition.BMI;
        switch (view.getId()) {
            case R.id.body_param_fat_layout:
                composition = EnumBodyComposition.FAT;
                break;
            case R.id.body_param_shape_layout:
                composition = EnumBodyComposition.BODY_SHAPE;
                break;
            case R.id.body_param_visceralfat_layout:
                composition = EnumBodyComposition.VISCERAL_FAT;
                break;
            case R.id.body_param_fay_index_layout:
                composition = EnumBodyComposition.BODY_FAT_INDEX;
                break;
            case R.id.body_param_fat_level_layout:
                composition = EnumBodyComposition.FAT_LEVEL;
                break;
            case R.id.body_param_bmr_layout:
                composition = EnumBodyComposition.BMR;
                break;
            case R.id.body_param_water_layout:
                composition = EnumBodyComposition.WATER;
                break;
            case R.id.body_param_bone_layout:
                composition = EnumBodyComposition.BONE;
                break;
            case R.id.body_param_age_layout:
                composition = EnumBodyComposition.BODY_AGE;
                break;
            case R.id.body_param_muscle_layout:
                composition = EnumBodyComposition.MUSCLE;
                break;
            case R.id.body_param_heart_rate_layout:
                composition = EnumBodyComposition.HEART_RATE;
                break;
            case R.id.body_param_fat_mass_layout:
                composition = EnumBodyComposition.FAT_WEIGHT;
                break;
            case R.id.body_param_protein_layout:
                composition = EnumBodyComposition.PROTEIN;
                break;
            case R.id.body_param_less_fat_mass_layout:
                composition = EnumBodyComposition.NO_FAT_WEIGHT;
                break;
            case R.id.body_param_normal_weight_layout:
                composition = EnumBodyComposition.NORMAL_WEIGHT;
                break;
            default:
                break;
        }

        if (holder6 != null && holder6.weightImageNumView != null) {
            // Muscle needs body-fat data. When the user has none, scale history is re-read into
            // hasScaleData; with neither history nor a bound device, the shop web page opens
            // instead of the detail screen.
            if (composition == EnumBodyComposition.MUSCLE) {
                if (!hasFat) {
                    hasScaleData = new HistorySettingsChecker().hasWeightChartData();
                    boolean hasDevice = BleDeviceHelper.getBoundDevices().size() > 0;
                    if (!hasScaleData && !hasDevice) {
                        WebViewNavigator.openMainWithType(holder6.weightImageNumView.getContext(), "https://shop.example/buyScale/",
                                36);
                        return;
                    }
                }
            }

            BodyDetailActivity.start(holder6.weightImageNumView.getContext(), "", composition, latestWeightChart, compareInfo, weightText);
        }
    }


    /**
     * Rounds to two decimals only when the float's text has three or more digits after the point;
     * shorter values and non-positive weights pass through unchanged. Example: 65.125f prints as
     * "65.125", whose fraction "125" has length 3, so it is rounded; 65.5f has the fraction "5"
     * and is kept.
     */
    private float trimDecimals(float weight) {
        if (weight > 0.0f) {
            String item = String.valueOf(weight);

            int index = item.indexOf(".");
            if (index > 0) {
                index += 1;

                try {
                    String substring = item.substring(index);
                    if (substring.length() >= 3) {
                        weight = NumberUtils.roundFloat(weight, 2);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        return weight;
    }

    /**
     * Asynchronously queries one WeightChart row for userId through WeightChartDBManager and
     * renders it via onLatestChartLoaded.
     */
    private void loadLatestChart(final Context context) {
        WeightChartDBManager manager = new WeightChartDBManager(context, 4, userId);
        manager.asyncQueryOne(WeightChart.class, weightChart -> onLatestChartLoaded(context, weightChart));
    }

    /**
     * A null result becomes a null chart, which refreshCard renders as the no-data state. The
     * refresh is tagged fromLoad, so no analytics are sent.
     */
    private void onLatestChartLoaded(final Context context, Object t) {
        Logger.info("tubage10", " loadLastWeightData  onResult = " );
        WeightChart weightChart = null;
        if (t != null) {
            weightChart = (WeightChart) t;
        }
        refreshCard(context, weightChart, fromLoad);
    }

    /**
     * Sets fifteen blocks to 108dp and binds the detail click on sixteen. The normal-weight block
     * gets the click but keeps its layout width.
     */
    private void layoutCards() {
        int wight = DensityUtils.dp2px(108.0F);
        setViewsWidth(wight,
                holder6.bodyParamBmiLayout,
                holder6.bodyParamFatLayout,
                holder6.bodyParamMuscleLayout,
                holder6.bodyParamShapeLayout,
                holder6.bodyParamVisceralFatLayout,
                holder6.bodyParamFayIndexLayout,
                holder6.bodyParamFatLevelLayout,
                holder6.bodyParamBmrLayout,
                holder6.bodyParamWaterLayout,
                holder6.bodyParamFatMassLayout,
                holder6.bodyParamProteinLayout,
                holder6.bodyParamBoneLayout,
                holder6.bodyParamAgeLayout,
                holder6.bodyParamLessFatMassLayout,
                holder6.bodyParamHeartRateLayout);

        bindCardClicks(
                holder6.bodyParamBmiLayout,
                holder6.bodyParamFatLayout,
                holder6.bodyParamMuscleLayout,
                holder6.bodyParamShapeLayout,
                holder6.bodyParamVisceralFatLayout,
                holder6.bodyParamFayIndexLayout,
                holder6.bodyParamFatLevelLayout,
                holder6.bodyParamBmrLayout,
                holder6.bodyParamWaterLayout,
                holder6.bodyParamFatMassLayout,
                holder6.bodyParamProteinLayout,
                holder6.bodyParamBoneLayout,
                holder6.bodyParamAgeLayout,
                holder6.bodyParamNormalWeightLayout,
                holder6.bodyParamLessFatMassLayout,
                holder6.bodyParamHeartRateLayout);
    }

    /**
     * Removes any listeners left from an earlier call, then creates a new pair bound to this card
     * and context. This way a second onCreateHolder does not leave duplicates in DatabaseConfig.
     */
    private void registerDbListeners(Context context) {
        if (weightChartListener != null) {
            DatabaseConfig.getInstance(context.getApplicationContext()).removeDaoListener(weightChartListener);
        }
        if (weightInfoListener != null) {
            DatabaseConfig.getInstance(context.getApplicationContext()).removeDaoListener(weightInfoListener);
        }
        weightChartListener = new WeightChartListener(this, context);
        weightInfoListener = new WeightInfoListener(this, context);
        DatabaseConfig.getInstance(context.getApplicationContext()).addDaoListener(weightChartListener);
        DatabaseConfig.getInstance(context.getApplicationContext()).addDaoListener(weightInfoListener);
    }

    /**
     * Reads the JSON config string and parses it into the gift bean. Later code treats a null bean
     * as all switches off.
     */
    private void loadGiftInfo() {
        String giftInfoStr = ServiceRegistry.getInstance().getConfig().getStr("new_user_credit_exchange_info");
        userGiftBean = FDJsonUtil.fromJson(giftInfoStr, NewUserGiftBean.class);
    }

    /**
     * Defers one refresh until the weight view is about to draw. On its first callback the
     * listener removes itself, renders the current latestWeightChart as fromLoad, and returns true
     * so the frame is drawn. Without a holder nothing is scheduled, so latestWeightChart may be
     * set without being shown.
     */
    void waitForPreDraw(final Context context) {
        if (holder6 != null && holder6.weightImageNumView != null) {
            holder6.weightImageNumView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (holder6 != null && holder6.weightImageNumView.getViewTreeObserver() != null) {
                        holder6.weightImageNumView.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    refreshCard(context, latestWeightChart, fromLoad);
                    return true;
                }
            });
        }
    }

    /**
     * Syncs the profile's exit-device flag before loading. When the flag is 0 but
     * WeightBaseService finds weight info for the user, it is set to 1 and saved through
     * AccountService, and the chart loads in the success, failure and error callbacks alike.
     * Otherwise the chart loads directly; a null context does nothing.
     */
    void updateExitDeviceAndLoad(final Context context) {
        if (context == null) {
            return;
        }

        final UserBase user = UserManager.getInstance().getUser();
        boolean isHasDevice = new WeightBaseService(context.getApplicationContext()).hasWeightInfo(UserManager.getInstance().getUserId(), 0.0F);
        if (user.getExitDevice() == 0 && isHasDevice) {
            user.setExitDevice((short) 1);
            new AccountService(context.getApplicationContext()).editUserData(user, new BaseAlertListener<HttpResponse>() {
                @Override
                public void onSuccess(Object response) {
                    loadLatestChart(context);
                }

                @Override
                public void onFailure(Object msg) {
                    loadLatestChart(context);
                }

                @Override
                public void onError(Object response) {
                    loadLatestChart(context);
                }
            }, true);
        } else {
            loadLatestChart(context);
        }
    }

    /**
     * Shows the bottom text and plays the comparison view's show animation; used for animation
     * modes 2 and 3.
     */
    private void stopWeightAnimations() {
        holder6.weightImageNumView.animateBottomTextShow();
        holder6.weightCompareResultView.playShowAnimation();
    }

    /**
     * Hides the bottom text and plays the comparison view's hide animation; used for mode 1.
     */
    private void startWeightAnimations() {
        holder6.weightImageNumView.animateBottomTextHide();
        holder6.weightCompareResultView.playHideAnimation();
    }

    /**
     * Trims extra decimals, then formats the weight in the profile's unit with its precision
     * setting.
     */
    private String formatWeight(float weight) {
        BleLogger.LOG.log("unit测试   parseWeight单位：" + (int) UserManager.getInstance().getUser().getUnit());
        weight = trimDecimals(weight);

        String weightStr = NumberUtils.formatWeightWithUnit(EnumWeightUnit.get(UserManager.getInstance().getUser().getUnit()), weight, UserManager.getInstance().isPrecise());
        return weightStr;
    }

    /**
     * Single render path for the card. It recomputes hasFat and hasScaleData, fills the weight
     * view and score report, then the body blocks, starts a fresh comparison load, and reapplies
     * the hide state last so new values are masked. formType is one of fromLoad, fromCreate or
     * fromUpdate. Returns without effect until the holder and both weight views exist.
     */
    void refreshCard(Context context, WeightChart weightChart, int formType) {
        if (holder6 == null || holder6.weightImageNumView == null || holder6.weightCompareResultView == null) {
            return;
        }

        UserBase user = UserManager.getInstance().getUser();
        hasFat = new WeightBaseService(context.getApplicationContext()).hasWeightInfo(UserManager.getInstance().getUserId(), 0.0F);
        hasScaleData = new HistorySettingsChecker().hasWeightChartData();
        // Both branches render the same weight text. With exitDevice 0, the view height and
        // no-data flag are left alone, and a null chart keeps the previous latestWeightChart. The
        // other branch sets a 148dp height, clears no-data, and stores a null chart too.
        if (user.getExitDevice() == 0) {
            if (weightChart != null) {
                latestWeightChart = weightChart;
                holder6.weightImageNumView.setNumber(formatWeight(weightChart.getWeight()));
                String bottomText = MagicWeightViewNew.formatDateText(weightChart.getCreateTime());
                holder6.weightImageNumView.setShowBottomText(true);
                holder6.weightImageNumView.setShowUnit(true);
                holder6.weightImageNumView.setShowBottomIcon(false);
                holder6.weightImageNumView.setBottomText(bottomText);
                holder6.weightImageNumView.setBottomGravity(1);
                holder6.weightImageNumView.postInvalidate();
                // The report is rebuilt only when there is a chart, which is what lets
                // refreshBodyParams read it on its chart branch. It is also published to
                // ScoreReportHolder.
                scoreCalculator = new WeightScoreCalculator(weightChart, userBase);
                scoreReport = scoreCalculator.buildScoreReport();
                ScoreReportHolder.getInstance().setReport(scoreReport);
                boolean isSameDay = DateUtils.isSameDay(weightChart.getCreateTime(), new Date());
                updateDailyWeightTip(isSameDay);
            } else {
                // No chart: show a zero weight with the no-data text, and the comparison view says
                // there is nothing to compare.
                holder6.weightImageNumView.setNumber(formatWeight(0.f));
                holder6.weightImageNumView.setShowBottomText(true);
                holder6.weightImageNumView.setShowUnit(true);
                holder6.weightImageNumView.setShowBottomIcon(false);
                holder6.weightImageNumView.setBottomText(ResourceUtils.getString(R.string.noweightdata));
                holder6.weightImageNumView.setBottomGravity(1);
                holder6.weightImageNumView.postInvalidate();
                holder6.weightCompareResultView.setShowBottomText(true);
                holder6.weightCompareResultView.setBottomText("无对比数据");
                updateDailyWeightTip(false);
            }
        } else {
            Logger.info("tubage11", "roofcard refreshView 有体脂秤！");
            if (weightChart != null) {
                ViewGroup.LayoutParams lpnum = holder6.weightImageNumView.getLayoutParams();
                lpnum.height = DimenUtils.dp2px(context, 148.0F);
                holder6.weightImageNumView.setLayoutParams(lpnum);

                latestWeightChart = weightChart;
                holder6.weightImageNumView.setNoData(false);
                scoreCalculator = new WeightScoreCalculator(weightChart, userBase);
                scoreReport = scoreCalculator.buildScoreReport();
                ScoreReportHolder.getInstance().setReport(scoreReport);
                holder6.weightImageNumView.setNumber(formatWeight(weightChart.getWeight()));
                String bottomText = MagicWeightViewNew.formatDateText(weightChart.getCreateTime());

                holder6.weightImageNumView.setShowBottomText(true);
                holder6.weightImageNumView.setShowUnit(true);
                holder6.weightImageNumView.setShowBottomIcon(false);
                holder6.weightImageNumView.setBottomGravity(1);
                holder6.weightImageNumView.setBottomText(bottomText);
                holder6.weightImageNumView.postInvalidate();

                boolean isSameDay = DateUtils.isSameDay(weightChart.getCreateTime(), new Date());
                updateDailyWeightTip(isSameDay);
            } else {
                latestWeightChart = weightChart;
                holder6.weightImageNumView.setNumber(formatWeight(0.f));
                holder6.weightImageNumView.setShowBottomText(true);
                holder6.weightImageNumView.setShowUnit(true);
                holder6.weightImageNumView.setShowBottomIcon(false);
                holder6.weightImageNumView.setBottomGravity(1);
                holder6.weightImageNumView.setBottomText(ResourceUtils.getString(R.string.noweightdata));
                holder6.weightImageNumView.postInvalidate();
                holder6.weightCompareResultView.setShowBottomText(true);
                holder6.weightCompareResultView.setBottomText("无对比数据");
                updateDailyWeightTip(false);
            }
        }

        try {
            // Example: a refresh tagged fromUpdate (102) sets fromRecordUpdate true, so
            // refreshBodyParams sends the body-data analytics event; fromLoad (100) leaves it
            // false.
            boolean isClear = (formType == fromUpdate || formType == fromCreate);
            fromRecordUpdate = isClear;
            boolean isHasDevice = BleDeviceHelper.getBoundDevices().size() > 0;
            refreshBodyParams(weightChart, hasFat, hasScaleData || isHasDevice, fromRecordUpdate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        loadWeightCompare();

        Logger.d("=======是否隐藏首页卡片数据" + hideWeightData);
        setCardHidden(hideWeightData);
    }

    /**
     * Fills every body block from the chart. A positive value is formatted and graded by its
     * score-report index, while zero or a negative value shows "--" with the normal flag. Shape,
     * fat index, fat level and BMR need a positive fat rate. With no chart, every block shows "--"
     * except the normal-weight range, which comes from the profile. isAnalyze sends weight and fat
     * rate to analytics.
     */
    private void refreshBodyParams(WeightChart weightChart, boolean hasFat, boolean hasScale, boolean isAnalyze) throws JSONException {
        if (holder6 == null) {
            return;
        }

        String value = ResourceUtils.getString(R.string.listStatusNormal);
        Logger.info("tubage11", new StringBuilder().append("roofcard refreshView refreshBodyParams！").append("--").toString());
        boolean isPrecise = UserManager.getInstance().isPrecise();
        BleApi.clearState();
        if (weightChart != null) {
            float bmi = weightChart.getBmi();
            if (bmi > 0) {
                String bmiStr = NumberUtils.formatFloat(bmi, 1);
                setBlockValues(scoreReport.getIndexBmi() == 2
                        , bmiStr, scoreReport.getIndexBmiName(), holder6.bodyParamBmi);
            } else {
                setBlockValues(true, "--", "--", holder6.bodyParamBmi);
            }

            // Muscle ratio is shown when the user has body-fat data or, failing that, when
            // hasScale is true; both branches format it the same way and expand the card.
            if (hasFat) {
                Logger.info("tubage11", "roofcard refreshView refreshBodyParams hasFat");
                holder6.bodyParamMuscle.showMuscleRatio();
                float muscle = weightChart.getMuscle();
                if (muscle > 0) {
                    String muscleStr = NumberUtils.formatFloat(muscle, 1) + "%";
                    setBlockValues(scoreReport.getIndexMuscle() == 2
                            , muscleStr, scoreReport.getIndexMuscleName(), holder6.bodyParamMuscle);
                } else {
                    setBlockValues(true, "--", "--", holder6.bodyParamMuscle);
                }
                setCardExpanded(true);
            } else {
                if (hasScale) {
                    Logger.info("tubage11", "roofcard refreshView refreshBodyParams hasScale");
                    holder6.bodyParamMuscle.showMuscleRatio();
                    float muscle = weightChart.getMuscle();
                    if (muscle > 0) {
                        String muscleStr = NumberUtils.formatFloat(muscle, 1) + "%";
                        setBlockValues(scoreReport.getIndexMuscle() == 2
                                , muscleStr, scoreReport.getIndexMuscleName(), holder6.bodyParamMuscle);
                    } else {
                        setBlockValues(true, "--", "--", holder6.bodyParamMuscle);
                    }

                    setCardExpanded(true);
                } else {
                    Logger.info("tubage11", "roofcard refreshView refreshBodyParams no scale!解锁更多");
                    // With neither, the muscle block becomes an unlock-more prompt, and
                    // setCardExpanded(false) hides the extra fields and blocks scrolling.
                    holder6.bodyParamMuscle.setNameAndValue("解锁更多", "身体数据");
                    setCardExpanded(false);
                }
            }

            float fatValue = weightChart.getFat();
            if (fatValue > 0) {
                String fatStr = NumberUtils.formatFloat(fatValue, 1) + "%";
                setBlockValues(scoreReport.getIndexFat() == 2
                        , fatStr, scoreReport.getIndexFatName(), holder6.bodyParamFat);
            } else {
                setBlockValues(true, "--", "--", holder6.bodyParamFat);
            }

            if (fatValue > 0) {
                // Body shape comes from BMI, fat rate and the profile's sex. Classification values
                // 1, 3, 4, 9 and 10 are marked not standard; any other value is shown as normal.
                EnumBodyShape bodyShape = EnumBodyShape.get(
                        BodyFormulaUtil.classifyBodyShape(weightChart.getBmi(), weightChart.getFat(), userBase)
                        , userBase.getSex());
                boolean isNotStandard;
                if (bodyShape.getVal() != 1
                        && bodyShape.getVal() != 3
                        && bodyShape.getVal() != 4
                        && bodyShape.getVal() != 9
                        && bodyShape.getVal() != 10) {
                    isNotStandard = false;
                } else {
                    isNotStandard = true;
                }
                String shapeStatus = !isNotStandard ? ResourceUtils.getString(R.string.bmiNormal)
                        : ResourceUtils.getString(R.string.not_standard);
                setBlockValues(!isNotStandard, bodyShape.getName(), shapeStatus, holder6.bodyParamShape);
            } else {
                setBlockValues(true, "--", "--", holder6.bodyParamShape);
            }
            boolean isNormal = (scoreReport.getIndexVisceral() == 2);
            int val = weightChart.getVisfat();

            if (val > 0) {
                setBlockValues(isNormal, "" + weightChart.getVisfat(), scoreReport.getIndexVisceralName(), holder6.bodyParamVisceralFat);
            } else {
                setBlockValues(true, "--", "--", holder6.bodyParamVisceralFat);
            }
            // 体脂指数
            if (fatValue > 0) {
                String score = "" + scoreReport.getIndexBodyFatIndex();
                setBlockValues(scoreReport.indexBodyFatIndexIsNormal(),
                        score, scoreReport.getIndexBodyFatName(), holder6.bodyParamFayIndex);
            } else {
                setBlockValues(true, "--", "--", holder6.bodyParamFayIndex);
            }

            if (fatValue > 0) {
                setBlockValues(scoreReport.indexFatLevelIsNormal(),
                        scoreReport.getIndexFatLevel() + "", scoreReport.getIndexFatLevelName(), holder6.bodyParamFatLevel);
            } else {
                setBlockValues(true, "--", "--", holder6.bodyParamFatLevel);
            }

            float bmr = weightChart.getBmr();
            // BMR is ignored when the fat rate is exactly 0, even if the chart stores a value.
            if (fatValue == 0) {
                bmr = 0;
            }
            if (bmr > 0) {
                setBlockValues(scoreReport.getIndexBmr() == 2,
                        NumberUtils.formatInt(bmr) + "", scoreReport.getIndexBmrName(), holder6.bodyParamBmr);
            } else {
                setBlockValues(true, "--", "--", holder6.bodyParamBmr);
            }

            if (weightChart.getWater() > 0) {
                setBlockValues(scoreReport.getIndexWater() == 2,
                        NumberUtils.formatFloat(weightChart.getWater(), 1) + "%", scoreReport.getIndexWaterName(), holder6.bodyParamWater);
            } else {
                setBlockValues(true, "--", "--", holder6.bodyParamWater);
            }


            if (weightChart.getFat() > 0) {
                float fatRate = BodyFormulaUtil.weightPercent(weightChart.getWeight(), weightChart.getFat(), 1);
                // Fat mass is derived from weight and fat rate via BodyFormulaUtil. It is shown in
                // the user's unit with its label and graded with the fat-rate index.
                float fatMass = BodyFormulaUtil.calcFatMass(weightChart.getWeight(), weightChart.getFat());
                String fatMassStr = NumberUtils.formatWeightWithUnit(UserManager.getInstance().getWeightUnit(), fatMass, isPrecise);
                fatMassStr += UserManager.getInstance().getUnitLabel();
                setBlockValues(scoreReport.getIndexFat() == 2,
                        fatMassStr, scoreReport.getIndexFatName(), holder6.bodyParamFatMass);
            } else {
                setBlockValues(true, "--", "--", holder6.bodyParamFatMass);
            }


            if (weightChart.getProtein() > 0) {
                setBlockValues(scoreReport.getIndexProtein() == 2,
                        NumberUtils.formatFloat(weightChart.getProtein(), 1) + "%", scoreReport.getIndexProteinName(), holder6.bodyParamProtein);
            } else {
                setBlockValues(true, "--", "--", holder6.bodyParamProtein);
            }

            // 骨骼为骨重，显示骨率
            if (weightChart.getBone() > 0) {
                // Bone is stored as a mass and shown as a share of body weight: a bone value of
                // 2.6 at a weight of 65 gives 2.6 / 65 * 100 = 4.0%. Its status is the normal
                // string.
                setBlockValues(true,
                        NumberUtils.formatFloat(weightChart.getBone() / weightChart.getWeight() * 100, 1) + "%", value, holder6.bodyParamBone);
            } else {
                setBlockValues(true, "--", "--", holder6.bodyParamBone);
            }

            if (weightChart.getSomaAge() > 0) {
                // Body age counts as normal for index 1 or 2.
                setBlockValues(scoreReport.getIndexSomaAge() == 2
                                || scoreReport.getIndexSomaAge() == 1
                        , weightChart.getSomaAge() + "", scoreReport.getIndexSomaAgeName(), holder6.bodyParamAge);
            } else {
                setBlockValues(true, "--", "--", holder6.bodyParamAge);
            }
            // The normal-weight range is built from the profile's height and unit, not from the
            // chart.
            String heightStr = BmiUtil.buildWeightRangeHyphen(userBase.getHeight(), userBase.getUnit(), isPrecise);
            heightStr += UserManager.getInstance().getUnitLabel();
            setBlockValues(true,
                    "" + heightStr, value, holder6.bodyParamNormalWeight);
            // 无需展示标准体重状态数据，隐藏即可
            holder6.bodyParamNormalWeight.setStatusBgVisibility(View.GONE);
            //心率
            int heartRate = weightChart.getHeartRate();
            // A heart rate accepted by isValidResistance is graded: 100 or more is high, 60 to 99
            // is normal, below 60 is low. For example, 72 falls in the normal band. Any other
            // value shows "--".
            if (BodyFormulaUtil.isValidResistance(heartRate)) {
                String heartRateStatus;
                boolean isHeartRateNormal;
                if (heartRate >= 100) {
                    heartRateStatus = ResourceUtils.getString(R.string.bmincreasea);
                    isHeartRateNormal = false;
                } else if (heartRate >= 60) {
                    heartRateStatus = ResourceUtils.getString(R.string.listStatusNormal);
                    isHeartRateNormal = true;
                } else {
                    heartRateStatus = ResourceUtils.getString(R.string.bmireducea);
                    isHeartRateNormal = false;
                }
                setBlockValues(isHeartRateNormal,
                        heartRate + ResourceUtils.getString(R.string.physical_heart_rate_unit), heartRateStatus, holder6.bodyParamHeartRate);
            } else {
                setBlockValues(true, "--", "--", holder6.bodyParamHeartRate);
            }
            //去脂体重
            float lessFatWeight = BodyFormulaUtil.calcLeanMass(weightChart.getWeight(), weightChart.getFat());
            // Lean mass is computed from weight and fat rate and shown only when positive; its
            // status badge is hidden.
            if (lessFatWeight > 0) {
                String lessFatMassStr = NumberUtils.formatWeightWithUnit(UserManager.getInstance().getWeightUnit(), lessFatWeight, isPrecise);
                lessFatMassStr += UserManager.getInstance().getUnitLabel();
                setBlockValues(true
                        , lessFatMassStr, value, holder6.bodyParamLessFatMass);
            } else {
                setBlockValues(true, "--", "--", holder6.bodyParamLessFatMass);
            }
            holder6.bodyParamLessFatMass.setStatusBgVisibility(View.GONE);
            // Only refreshes caused by a new or updated record report weight and fat rate to
            // analytics.
            if (isAnalyze) {
                try {
                    JSONObject params = new JSONObject();
                    params.put("weight", weightChart.getWeight());
                    params.put("body_fat_rate", weightChart.getFat());
                    SensorsTracker.getInstance().trackBodyData(params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // No chart: clear every graded block, but still show the normal-weight range.
            setBlockValues(true, "--", "--", holder6.bodyParamBmi, holder6.bodyParamMuscle, holder6.bodyParamFat
                    , holder6.bodyParamShape, holder6.bodyParamVisceralFat, holder6.bodyParamFayIndex, holder6.bodyParamFatLevel
                    , holder6.bodyParamBmr, holder6.bodyParamWater, holder6.bodyParamFatMass, holder6.bodyParamProtein, holder6.bodyParamBone, holder6.bodyParamAge,
                    holder6.bodyParamLessFatMass, holder6.bodyParamHeartRate);
            // 无需展示标准体重状态数据，隐藏即可
            setBlockValues(true, BmiUtil.buildWeightRangeHyphen(userBase.getHeight(), userBase.getUnit(), isPrecise) + UserManager.getInstance().getUnitLabel(),
                    ResourceUtils.getString(R.string.listStatusNormal), holder6.bodyParamNormalWeight);
            holder6.bodyParamNormalWeight.setStatusBgVisibility(View.GONE);
            holder6.bodyParamLessFatMass.setStatusBgVisibility(View.GONE);

        }
    }

    /**
     * Replaces the comparison helper, releasing the previous one first so only one is active, and
     * asks it to compare for the current user. Its text callback fills the comparison view. Its
     * report callback stores weightText and compareInfo and sets the change arrows on the fat,
     * muscle and BMI blocks.
     */
    private void loadWeightCompare() {
        if (compareLoader != null) {
            compareLoader.release();
        }

        compareLoader = new WeightCompareHelper(BaseApplication.mContext, new WeightCompareHelper.CompareTextCallback() {
            @Override
            public void onCompareText(String s, String s1, boolean isUp) {
                if (holder6 == null || holder6.weightCompareResultView == null) {
                    return;
                }
                // An empty change text switches the view to its no-data look.
                if (StringUtils.isEmpty(s)) {
                    holder6.weightCompareResultView.setNoData(true);
                } else {
                    holder6.weightCompareResultView.setNoData(false);
                    holder6.weightCompareResultView.setNumber(s);
                    holder6.weightCompareResultView.setShowBottomText(true);
                    holder6.weightCompareResultView.setBottomText(s1);
                    holder6.weightCompareResultView.setUp(isUp);
                }
                holder6.weightCompareResultView.invalidate();
                // A no-data label or a zero change ("0.0" or "0.00") clears the stored comparison
                // and the block arrows, so the detail screens get no comparison.
                if (s1.equals(ResourceUtils.getString(R.string.weight_compare_no_data)) || s.equals("0.0") || s.equals("0.00")) {
                    weightText = null;
                    compareInfo = null;
                    clearCompareFields();
                } else {
                    String changeWeight = "";
                    if (isUp) {
                        changeWeight = ResourceUtils.getString(R.string.weightadd);
                    } else {
                        changeWeight = ResourceUtils.getString(R.string.weightre);
                    }
                }

            }
        }, new WeightCompareHelper.CompareReportCallback() {
            @Override
            public void onCompareReport(String weightText, WeightChart weightChart, WeightInfo weightInfo) {
                try {
                    NewRoofCardItem.this.weightText = weightText;
                    NewRoofCardItem.this.compareInfo = weightInfo;
                    // No earlier record: clear the arrows.
                    if (null == weightInfo) {
                        setCompareResult(holder6.bodyParamFat, false, false, "");
                        setCompareResult(holder6.bodyParamMuscle, false, false, "");
                        setCompareResult(holder6.bodyParamBmi, false, false, "");
                    } else {
                        // 脂肪
                        if (weightInfo.getFat() != 0 && weightChart.getFat() != 0) {
                            float fatCompare = NumberUtils.roundFloat(weightChart.getFat(), 1) - NumberUtils.roundFloat(weightInfo.getFat(), 1);
                            // 肌肉
                            float muscleCompare = NumberUtils.roundFloat(weightChart.getMuscle(), 1) - NumberUtils.roundFloat(weightInfo.getMuscle(), 1);

                            setCompareResult(holder6.bodyParamFat, true, fatCompare > 0, NumberUtils.formatFloat(Math.abs(fatCompare), 1));
                            setCompareResult(holder6.bodyParamMuscle, true, muscleCompare > 0, NumberUtils.formatFloat(Math.abs(muscleCompare), 1));
                        } else {
                            setCompareResult(holder6.bodyParamFat, false, false, "");
                            setCompareResult(holder6.bodyParamMuscle, false, false, "");
                        }

                        // The BMI delta uses the raw values and is only rounded when formatted.
                        float bmiCompare = weightChart.getBmi() - weightInfo.getBmi();
                        setCompareResult(holder6.bodyParamBmi, true, bmiCompare > 0, NumberUtils.formatFloat(Math.abs(bmiCompare), 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        compareLoader.refreshCurrentUser();
    }

    /**
     * Binds each non-null block to open its detail screen. The intercept type is fixed at bind
     * time from isVisitor, so that flag must be set first.
     */
    private void bindCardClicks(View... views) {
        if (views == null) {
            return;
        }

        VisitorInterceptType type = isVisitor ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT : VisitorInterceptType.NOT_INTERCEPT;

        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(new ClickInterceptListener(type) {
                    @Override
                    public void onValidClick(View view) {
                        openBodyDetail(view);
                    }
                });
            }
        }
    }

    /**
     * Same binding for the number, comparison, more and eye views, routed to onHideShowClick.
     */
    private void bindHideShowClicks(View... views) {
        if (views == null) {
            return;
        }

        VisitorInterceptType type = isVisitor ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT : VisitorInterceptType.NOT_INTERCEPT;

        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(new ClickInterceptListener(type) {
                    @Override
                    public void onValidClick(View view) {
                        onHideShowClick(view);
                    }
                });
            }
        }
    }

    /**
     * Binds the add-weight entry so a tap dismisses the record guide.
     */
    private void bindDetailClicks(View... views) {
        if (views == null) {
            return;
        }

        VisitorInterceptType type = isVisitor ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT : VisitorInterceptType.NOT_INTERCEPT;

        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(new ClickInterceptListener(type) {
                    @Override
                    public void onValidClick(View view) {
                        dismissRecordGuideAndRefresh();
                    }
                });
            }
        }
    }

    private void hideRecordGuide() {
        if (holder6 != null && holder6.bubbleRecordWeightGuide != null) {
            holder6.bubbleRecordWeightGuide.setVisibility(View.GONE);
        }
    }

    private void dismissRecordGuideAndRefresh() {
        // Posts ResultCode 999 on EventBus for other subscribers, then hides the bubble.
        EventBus.getDefault().post(new ModelHolder.ResultCode(999));
        hideRecordGuide();
    }

    private void setCompareResult(BodyParamBlockView pb, boolean compared, boolean isUp, String value) {
        pb.updateStatus(compared, isUp, value);
    }

    /**
     * Clears the change arrows on the fat, muscle and BMI blocks; needs holder6.
     */
    private void clearCompareFields() {
        setCompareResult(holder6.bodyParamFat, false, false, "");
        setCompareResult(holder6.bodyParamMuscle, false, false, "");
        setCompareResult(holder6.bodyParamBmi, false, false, "");
    }

    /**
     * Reloads the card when the account layer reports a relevant change. Nothing happens for a
     * null user, before the holder exists, while NewVisitorActivity is on top, for user id
     * 199999999, or for status 3.
     */
    @Override
    public void resetUser(UserBase user, USER_ACTION_TYPE type) {
        if (user == null || holder6 == null || holder6.weightImageNumView == null || ActivityStack.getInstance().isTopActivity(holder6.weightImageNumView.getContext(), NewVisitorActivity.class)) {
            return;
        }

        if (user.getUserId() == 199999999 || user.getStatus() == 3) {
            return;
        }

        // && binds tighter than ||, so this reads: a RESET of the same user whose unit or birthday
        // changed, or any RESETDATA, DELETE_WEIGHT_DATA, ADD or RESET_PRECISION. Example: a RESET
        // for another user id does not reload.
        if (type == USER_ACTION_TYPE.RESET
                && user.getUserId() == userId
                && (user.getUnit() != unit
                || user.getBirthday() != userBase.getBirthday())
                || type == USER_ACTION_TYPE.RESETDATA
                || type == USER_ACTION_TYPE.DELETE_WEIGHT_DATA
                || type == USER_ACTION_TYPE.ADD
                || type == USER_ACTION_TYPE.RESET_PRECISION) {
            // Profile, id and unit are re-read from UserManager and latestWeightChart is cleared,
            // so the next database event treats the card as empty. The reload is posted to the
            // view's queue.
            userBase = UserManager.getInstance().getUser();
            userId = userBase.getUserId();
            unit = userBase.getUnit();
            latestWeightChart = null;
            holder6.weightImageNumView.post(new Runnable() {
                @Override
                public void run() {
                    if (holder6 != null && holder6.weightImageNumView != null) {
                        updateExitDeviceAndLoad(holder6.weightImageNumView.getContext());
                    }
                }
            });
        }
    }

    @Subscribe
    public void OnWeightToShareEvent(ScaleModels.BooleanFlag scaleEvent) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null && !topActivity.isFinishing() && UserManager.getInstance().getUser().getUserId() != 199999999) {
            boolean hasDevice = BleDeviceHelper.getBoundDevices().size() > 0;
            NewPhysicalDataActivity.Companion.start(topActivity, latestWeightChart, hasFat, hasScaleData || hasDevice, false,
                    scoreReport, weightText, compareInfo, false, true, scaleEvent.flag);
        }

    }

    @Subscribe
    public void SchemeToCompositionEvent(SchemeRouter.BodyCompositionEvent schemeEvent) {
        if (holder6 != null && holder6.weightImageNumView != null) {
            BodyDetailActivity.start(holder6.weightImageNumView.getContext(), "", schemeEvent.getComposition(), latestWeightChart, compareInfo, weightText);
        }
    }

    @Override
    public int getCardType() {
        return 1;
    }

    @Override
    public void onChanged(boolean isVisible) {
    }

    @Override
    public void onFinish() {
        countingDown = false;
        if (holder6 != null && holder6.dailyWeightTip != null) {
            holder6.dailyWeightTip.stop();
            holder6.dailyWeightTip.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpPhysicalDataEvent(unnamed.FoodEvents.JumpPhysicalDataEvent event) {
        openPhysicalData(false);
    }

    @Subscribe
    public void onMainAnimationChangeEvent(ScaleModels.ScaleMode event) {
        if (event.mode == 1) {
            startWeightAnimations();
        } else if (event.mode == 2) {
            stopWeightAnimations();
        } else if (event.mode == 3) {
            stopWeightAnimations();
        }
    }

    @Override
    public void onTick(long untilFinished) {
        countingDown = true;
    }

    @Subscribe
    public void onUserGenderChangeEvent(AccountEvents.UserGenderChangeEvent event) {
        userBase = UserManager.getInstance().getUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeightRecordGuideEvent(ScaleModels.RecordGuide event) {
        if ((holder6 == null || holder6.bubbleRecordWeightGuide == null)) {
            return;
        }

        if (userGiftBean == null || userGiftBean.getRecordWeightRemindSwitch() != 1) {
            holder6.bubbleRecordWeightGuide.setVisibility(View.GONE);
        } else {
            holder6.bubbleRecordWeightGuide.setVisibility(View.VISIBLE);
            holder6.bubbleRecordWeightGuide.postDelayed(this::hideRecordGuide, 5000);
        }
    }

    @Override
    public int getPriority() {
        return R.layout.item_roof_card_new;
    }

    @Override
    public boolean hasItem() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(getPriority(), parent, false);

        holder6 = new RoofCardHolder(view);
        holder6.findViews();

        userBase = UserManager.getInstance().getUser();
        unit = userBase.getUnit();
        userId = userBase.getUserId();
        isVisitor = UserManager.getInstance().getUserId() == 199999999;
        hideWeightData = ServiceRegistry.getInstance().getCache().isHomeDataHidden(userBase.getUserId());

        loadGiftInfo();
        updateExitDeviceAndLoad(parent.getContext());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        onHide();
        registerDbListeners(parent.getContext());

        layoutCards();
        bindDetailClicks( holder6.addWeightIcon);
        bindHideShowClicks(holder6.moreLayout, holder6.weightImageNumView, holder6.weightCompareResultView, holder6.weightVisibleIcon, holder6.weightHideIcon);
        updateToggleIcons();
        return holder6;
    }

    /**
     * Exactly one eye icon is visible: the hide icon while data is masked, the visible icon
     * otherwise.
     */
    private void updateToggleIcons() {
        if (holder6 != null && holder6.weightVisibleIcon != null) {
            holder6.weightVisibleIcon.setVisibility(hideWeightData ? View.GONE : View.VISIBLE);
        }
        if (holder6 != null && holder6.weightHideIcon != null) {
            holder6.weightHideIcon.setVisibility(hideWeightData ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Tapping the number, comparison or more entry opens the physical-data screen. The eye icons
     * toggle masking, announce it via VisibilityChanged, and save the choice per user, so a new
     * holder starts in the same state. Both toggles send the same analytics event.
     */
    public void onHideShowClick(View view) {
        switch (view.getId()) {
            case R.id.weight_image_num_view:
            case R.id.ll_more:
            case R.id.weight_compare_result_view:
                openPhysicalData(true);
                SensorsTracker.getInstance().trackEvent("BodyBannerClick");
                break;
            // iv_weight_hide is the icon shown while data is masked, so tapping it unmasks.
            case R.id.iv_weight_hide:
                setCardHidden(false);
                EventBus.getDefault().post(new EventBusEvents.VisibilityChanged(false));
                SensorsTracker.getInstance().trackEvent("BodyDateHide");
                ServiceRegistry.getInstance().getCache().setHomeDataHidden(userBase.getUserId(), false);
                break;
            case R.id.iv_weight_visible:
                setCardHidden(true);
                EventBus.getDefault().post(new EventBusEvents.VisibilityChanged(true));
                SensorsTracker.getInstance().trackEvent("BodyDateHide");
                ServiceRegistry.getInstance().getCache().setHomeDataHidden(userBase.getUserId(), true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        AccountModuleKt.userChangeNotifier(AccountModule.INSTANCE).addAccountListener(this);
        IntegralReportExtKt.getInstance(IntegralExports.Companion).register(this);
    }

    public void setCountingDown(boolean countingDown) {
        this.countingDown = countingDown;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        AccountModuleKt.userChangeNotifier(AccountModule.INSTANCE).removeAccountListener(this);
        IntegralReportExtKt.getInstance(IntegralExports.Companion).unregister(this);
        DatabaseConfig.getInstance(BaseApplication.mContext).removeDaoListener(weightChartListener);
        DatabaseConfig.getInstance(BaseApplication.mContext).removeDaoListener(weightInfoListener);
        AppManager.getInstance().removeListener(this);
        if (holder6 != null && holder6.dailyWeightTip != null) {
            holder6.dailyWeightTip.stop();
        }
        weightChartListener = null;
        weightInfoListener = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        disposables.dispose();
    }

}
