/*
 * Builds and runs the top card of the home list: the latest weight, the change since the previous
 * weigh-in, and a row of body-composition blocks. onCreateHolder inflates the layout, reads the
 * current user, and registers the holder with EventBus, the account notifier, the countdown
 * service, the database and the scale service; onUnbind removes each of these. Every reload goes
 * through checkDeviceExit, then an asynchronous query, then refreshView. refreshView fills the
 * weight view, the score report, the daily tip and the blocks, then restarts the comparison
 * loader, whose callback schedules a sync to the watch. Fields written by refreshView (lastWeight,
 * scoreReport, the device flags) and by the comparison callbacks (lastWeightText, lastWeightInfo)
 * are later read by the click handlers that open the detail screens.
 */
package app.home.cards;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import account.AccountChangeNotifier;
import account.AccountModule;
import account.AccountModuleKt;
import account.UserChangeListener;
import com.fenvatia.haoqing.account.export.AccountEvents;

import com.fenvatia.haoqing.ui.ActivityStack;

import analytics2.SensorsTracker;

import app.devicecontrol.ScaleCheckLogger;

import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.WeightScoreCalculator;
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.bean.WearOSWeightBean;
import com.fenvatia.haoqing.common.EnumBodyShape;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.advertisement.bean.HomeShowInfoBean;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.db.EntityClassHolder;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.scale.export.WeightType;
import com.fenvatia.haoqing.service.AccountService;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.ui.activity.main.body.BodyDetailActivity;
import com.fenvatia.haoqing.ui.activity.main.body.EnumBodyComposition;
import com.fenvatia.haoqing.ui.activity.main.change.NewPhysicalDataActivity;
import com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.HistorySettingsChecker;
import com.fenvatia.haoqing.ui.view.BodyParamBlockView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.devicecontrol.BleDeviceHelper;

import display.DensityUtil;

import app.scale.config.ScaleModels;

import fold.FoldUtil;

import app.util7.BodyFormulaUtil;
import app.util7.ResourceUtils;
import app.util7.SchemeRouter;
import app.util7.UserInfoUtil;
import app.util7.WeightCompareHelper;

import app.list.holder.ExposureViewHolder;

import com.fenvatia.haoqing.common.eventbus.EventBusEvents;

import app.logging.FileLogger;

import app.AppManager;

import app.alert3.BaseAlertListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.libpag.PAGFile;

import app.registry.ServiceRegistry;

import app.scale.service.ScaleManager;
import app.scale.service.UserServiceKt;
import app.scale.service.WeightListener;

import score.holder.ScoreReportHolder;

import app.storage.DatabaseConfig;

import core.di.CountdownCallback;
import core.di.IntegralTaskListener;
import core.di.ServiceLocatorKt;

import app.util2.BmiUtil;
import app.util2.ClickInterceptListener;
import app.util2.ModelHolder;

import app.date.DateUtils2;
import app.date.DensityUtils;
import app.date.NumberUtils;
import app.date.StringUtil;

import app.viewholder.WeightViewHolder;

import app.share.ShareHolders;

import flags.AppFlags;

import app.routing.WebViewNavigator;

import java.util.Date;
import java.util.List;

/**
 * Each listener role is registered in onCreateHolder, initViews or registerDbListener, and each
 * registration shown has a matching removal in onUnbind.
 */
public class RoofCardHolder extends ExposureViewHolder implements WeightListener, UserChangeListener, AppManager.Listener, CountdownCallback {
    /**
     * Replaced on every refreshView through loadCompareData, which releases the old instance
     * first; it is set to null after unbind.
     */
    private WeightCompareHelper compareLoader;
    private WeightViewHolder binding;
    /**
     * The record the card currently shows. refreshView and the database listener set it. resetUser
     * clears it so that the next inserted record counts as newer. Its createTime is compared in
     * isNewerThan.
     */
    private WeightChart lastWeight;
    /**
     * The earlier record handed over by the comparison report callback; it is passed unchanged to
     * the detail screens and is null when there is nothing to compare.
     */
    private WeightInfo lastWeightInfo;
    /**
     * Loaded per user from the cache in onCreateHolder, flipped by the header icons and written
     * back to the cache in onHeaderClick.
     */
    private boolean isHidden;
    private UserBase user;
    /**
     * The default is overwritten from the user in onCreateHolder; resetUser compares it with the
     * incoming unit to decide whether a refresh is needed.
     */
    private int unitCode = 3;
    /**
     * Used as the query argument in loadLastWeightData and as the filter in LastWeightListener;
     * database events for any other user id are ignored.
     */
    private int userId;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Action codes for refreshView; only ACTION_CREATE and ACTION_UPDATE make fromRefresh true.
     */
    private final int ACTION_REFRESH = 100;
    private final int ACTION_CREATE = 101;
    private final int ACTION_UPDATE = 102;
    private WeightScoreCalculator scoreReportBuilder;
    private boolean isVisitor = false;
    private LayoutInflater inflater;
    /**
     * These three flags hold the values from the most recent refreshView. The click handlers and
     * showPhysicalDataIfFresh read them later, so they describe the state at the last refresh, not
     * at the moment of the click.
     */
    boolean hasScaleDevice;
    boolean hasWeightData;
    boolean fromRefresh;
    /**
     * Comparison text from the report callback, forwarded to the detail screens; it is cleared
     * when the comparison shows no data or a zero change.
     */
    private String lastWeightText;
    /**
     * Built only when refreshView has a non-null chart; refreshBodyParams reads it only on that
     * same non-null path.
     */
    private ScoreReportVo scoreReport;
    private EntityClassHolder<WeightChart> dbListener;

    /**
     * Parsed from the "home_show_info" config string in onCreateHolder. A null value leaves both
     * the daily tip and the record guide hidden.
     */
    private HomeShowInfoBean homeShowInfo;

    /**
     * 把首页当前显示的体重与对比数据同步给手表端
     */
    private final Runnable wearSyncRunnable = new Runnable() {
        // Runs on the main handler 500 ms after the latest comparison update; see
        // scheduleRefreshDelayed.
        @Override
        public void run() {
            try {
                // The weight number is sent only when the shown record is from today. Otherwise an
                // empty string goes out, while the unit and the comparison are still sent.
                boolean isToday = lastWeight != null && DateUtils2.isSameDay(lastWeight.getCreateTime(), new Date());
                if (binding != null && binding.weightImageNumView != null && binding.weightCompareResultView != null) {
                    String weightText = isToday ? binding.weightImageNumView.getNumberText() : "";
                    String unitText = binding.weightImageNumView.getUnitText();
                    String compareText = binding.weightCompareResultView.getNumberText();
                    boolean isUp = binding.weightCompareResultView.isUp();
                    String bottomText = binding.weightCompareResultView.getBottomText();
                    // The snapshot is stored in the static AppFlags field and an EventBus token is
                    // posted; any exception in this block drops the sync without a log.
                    AppFlags.wearOSWeight = new WearOSWeightBean(weightText, unitText, compareText, isUp, bottomText,
                            System.currentTimeMillis());
                    EventBus.getDefault().post(new ShareHolders.Token2());
                }
            } catch (Throwable ignored) {
            }
        }
    };

    @Override
    public void onChanged(boolean show) {
    }

    public RoofCardHolder(View itemView) {
        super(itemView);
    }

    /**
     * Always true, so the card is shown even when the user has no records; the empty state is
     * drawn by refreshView.
     */
    @Override
    public boolean hasData() {
        return true;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_roof_card_new;
    }

    /**
     * The order matters. The binding must exist before any refresh. isVisitor must be set before
     * the bind*Clicks calls, which capture the intercept type when they run. homeShowInfo must be
     * loaded before refreshView reaches updateDailyTip.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        inflater = LayoutInflater.from(parent.getContext());
        binding = new WeightViewHolder(itemView);
        binding.bindViews();
        // The current user is dereferenced at once, so a user must be signed in or stored before
        // the card is created.
        user = UserInfoUtil.getInstance().getCurrentUser();
        unitCode = user.getUnit();
        userId = user.getUserId();
        // 游客账号
        isVisitor = UserInfoUtil.getInstance().getStoredUId() == 199999999;
        // The hidden state is stored per user id, so switching users can give a different initial
        // state.
        isHidden = ServiceRegistry.getInstance().getCache().isHomeDataHidden(user.getUserId());
        loadHomeShowInfo();
        // This starts the first data load. The database query is asynchronous, so the matching
        // refreshView runs after this method has registered its listeners and bound its views.
        checkDeviceExit(parent.getContext());
        // EventBus throws if the same subscriber is registered twice, so registration happens only
        // when the holder is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        registerDbListener(parent.getContext());
        bindViewWidthsAndListeners();
        bindWeightClicks(binding.recordGuideLayout);
        bindHeaderClicks(binding.moreLayout, binding.weightImageNumView, binding.weightCompareResultView,
                binding.weightVisibleImage, binding.weightHideImage);
        // Sets the eye icons from the stored flag before any data arrives; setHidden applies it to
        // the values later, in refreshView.
        updateHideIcons();
        return binding;
    }

    @Override
    public void onUnbind() {
        // Every removal below mirrors a registration from onCreateHolder, initViews or
        // registerDbListener. Without them the holder would keep getting callbacks that touch
        // views after unbind.
        super.onUnbind();
        AccountModuleKt.userChangeNotifier(AccountModule.INSTANCE).removeAccountListener(this);
        ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion).removeCallback(this);
        DatabaseConfig.getInstance(BaseApplication.mContext).removeDaoListener(dbListener);
        UserServiceKt.toUserService(ScaleManager.INSTANCE).removeListener(this);
        AppManager.getInstance().removeListener(this);
        if (binding != null && binding.dailyWeightTipView != null) {
            binding.dailyWeightTipView.stop();
        }
        dbListener = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // A CompositeDisposable that has been disposed also disposes anything added later, so the
        // holder is not meant to be bound again after this.
        disposables.dispose();
        if (compareLoader != null) {
            compareLoader.release();
            compareLoader = null;
        }
        // Cancels a pending watch sync so that the runnable does not read views after unbind.
        ActivityStack.getInstance().getMainHandler().removeCallbacks(wearSyncRunnable);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Registers for resetUser (account changes) and for onFinish and onTick (countdown);
        // onUnbind removes both.
        AccountModuleKt.userChangeNotifier(AccountModule.INSTANCE).addAccountListener(this);
        ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion).addCallback(this);
    }

    private void registerDbListener(Context context) {
        // At most one LastWeightListener per holder stays registered; calling this again replaces
        // the earlier one.
        if (dbListener != null) {
            DatabaseConfig.getInstance(context.getApplicationContext()).removeDaoListener(dbListener);
        }
        dbListener = new LastWeightListener(context);
        DatabaseConfig.getInstance(context.getApplicationContext()).addDaoListener(dbListener);
        // Registers for onWeightChanged, so the scale service can trigger a reload after saving
        // weight info.
        UserServiceKt.toUserService(ScaleManager.INSTANCE).addListener(this);
    }

    private void loadHomeShowInfo() {
        // The JSON is read once, at creation. Later changes to this config reach the card only
        // when a new holder is created.
        String json = ServiceRegistry.getInstance().getConfig().getStr("home_show_info");
        homeShowInfo = FDJsonUtil.fromJson(json, HomeShowInfoBean.class);
    }

    private void bindViewWidthsAndListeners() {
        // The 15 value cells get a fixed width of 108 dp. setBodyParamLayout later changes only
        // the first three, between 108 and 100 dp. The normal-weight cell is not resized here, but
        // it still gets a click handler.
        int width = DensityUtil.dpToPx(108.0f);
        setViewsWidth(width,
                binding.bmiLayout,
                binding.fatLayout,
                binding.muscleLayout,
                binding.shapeLayout,
                binding.visceralFatLayout,
                binding.fayIndexLayout,
                binding.fatLevelLayout,
                binding.bmrLayout,
                binding.waterLayout,
                binding.fatMassLayout,
                binding.proteinLayout,
                binding.boneLayout,
                binding.ageLayout,
                binding.lessFatMassLayout,
                binding.heartRateLayout);
        bindBodyParamClicks(
                binding.bmiLayout,
                binding.fatLayout,
                binding.muscleLayout,
                binding.shapeLayout,
                binding.visceralFatLayout,
                binding.fayIndexLayout,
                binding.fatLevelLayout,
                binding.bmrLayout,
                binding.waterLayout,
                binding.fatMassLayout,
                binding.proteinLayout,
                binding.boneLayout,
                binding.ageLayout,
                binding.normalWeightLayout,
                binding.lessFatMassLayout,
                binding.heartRateLayout);
    }

    /**
     * 更新显示/隐藏数据的图标
     */
    private void updateHideIcons() {
        // The two icons are mutually exclusive: the visible-eye icon shows while the data is
        // shown, and the hide icon shows while it is hidden.
        if (binding != null && binding.weightVisibleImage != null) {
            binding.weightVisibleImage.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        }
        if (binding != null && binding.weightHideImage != null) {
            binding.weightHideImage.setVisibility(isHidden ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The single reload entry point. If the user record still has exitDevice 0 but local weight
     * info exists, the flag is set to 1 locally and pushed to the server. Success, failure and
     * error all continue to loadLastWeightData, so the card reloads whatever the network result.
     * Otherwise it loads directly. A null context returns without reloading.
     */
    private void checkDeviceExit(Context context) {
        if (context == null) {
            return;
        }
        UserBase currentUser = UserInfoUtil.getInstance().getCurrentUser();
        // The same check as hasScaleDevice in refreshView: weight info for the stored uid, with
        // 0.0F as the threshold argument.
        boolean hasInfo = new WeightBaseService(context.getApplicationContext()).hasWeightInfo(UserInfoUtil.getInstance().getStoredUId(), 0.0F);
        if (currentUser.getExitDevice() == 0 && hasInfo) {
            currentUser.setExitDevice((short) 1);
            new AccountService(context.getApplicationContext()).editUserData(currentUser, new BaseAlertListener<HttpResponse>() {
                @Override
                public void onSuccess(Object response) {
                    loadLastWeightData(context);
                }

                @Override
                public void onFailure(Object error) {
                    loadLastWeightData(context);
                }

                @Override
                public void onError(Object error) {
                    loadLastWeightData(context);
                }
            }, true);
        } else {
            loadLastWeightData(context);
        }
    }

    private void loadLastWeightData(Context context) {
        // The query selector 4 uses the userId field as read when the query is built; the callback
        // receives a single WeightChart, or null when no row matches.
        WeightChartDBManager manager = new WeightChartDBManager(context, 4, new Object[]{userId});
        manager.asyncQueryOne(WeightChart.class, result -> {
            FileLogger.debug("tubage10", " loadLastWeightData  onResult = ");
            // A null result still calls refreshView, which draws the empty "no weight data" state.
            refreshView(context, result != null ? ((WeightChart) result) : null, ACTION_REFRESH);
        });

    }

    /**
     * There are two top-level branches, chosen by the user's exitDevice flag. Both show the weight
     * with its date, or zero with the no-data text. The non-zero branch also fixes the view height
     * at 148 dp and clears the no-data mode. In the exitDevice-0 branch a null chart leaves
     * lastWeight unchanged.
     */
    private void refreshView(Context context, WeightChart chart, int action) {
        if (binding == null || binding.weightImageNumView == null
                || binding.weightCompareResultView == null) return;

        UserBase currentUser = UserInfoUtil.getInstance().getCurrentUser();
        // Recomputed on every refresh and kept in fields for later click handling.
        hasScaleDevice = new WeightBaseService(context.getApplicationContext()).hasWeightInfo(UserInfoUtil.getInstance().getStoredUId(), 0.0F);
        hasWeightData = new HistorySettingsChecker().hasWeightChartData();
        //判断是否是体脂秤
        if (currentUser.getExitDevice() == 0) {
            if (chart != null) {
                lastWeight = chart;
                // formatWeight converts using the current user's unit and precision, not the
                // cached unitCode.
                binding.weightImageNumView.setNumber(formatWeight(chart.getWeight()));
                String dateText = MagicWeightViewNew.formatDateText(chart.getCreateTime());

                binding.weightImageNumView.setShowBottomText(true);
                binding.weightImageNumView.setShowUnit(true);
                binding.weightImageNumView.setShowBottomIcon(false);
                binding.weightImageNumView.setBottomText(dateText);
                binding.weightImageNumView.setBottomGravity(Gravity.CENTER_HORIZONTAL);
                binding.weightImageNumView.postInvalidate();

                // The report is built from the holder's user field, not the freshly read
                // currentUser. It is published to ScoreReportHolder so other screens read the same
                // report.
                scoreReportBuilder = new WeightScoreCalculator(chart, user);
                scoreReport = scoreReportBuilder.getReport();
                ScoreReportHolder.getInstance().setReport(scoreReport);
                // The tip shows only when the latest record is not from today. Example: a record
                // from yesterday gives isSameDay false, so updateDailyTip(false) plays the tip if
                // the remote switch is on.
                updateDailyTip(DateUtils2.isSameDay(chart.getCreateTime(), new Date()));
            } else {

                // Zero passes through roundWeightValue unchanged, because only positive values are
                // rounded.
                binding.weightImageNumView.setNumber(formatWeight(0));
                binding.weightImageNumView.setShowBottomText(true);
                binding.weightImageNumView.setShowUnit(true);
                binding.weightImageNumView.setShowBottomIcon(false);
                binding.weightImageNumView.setBottomText(ResourceUtils.getString(R.string.noweightdata));
                binding.weightImageNumView.setBottomGravity(Gravity.CENTER_HORIZONTAL);
                binding.weightImageNumView.postInvalidate();

                binding.weightCompareResultView.setShowBottomText(true);
                // Placeholder text that the comparison callback overwrites when it returns data.
                binding.weightCompareResultView.setBottomText("无对比数据");
                updateDailyTip(false);
            }
        } else {
            FileLogger.debug("tubage11", "roofcard refreshView 有体脂秤！" );
            if (chart != null) {

                ViewGroup.LayoutParams layoutParams = binding.weightImageNumView.getLayoutParams();
                // Only this branch forces the weight view height, converting 148 dp with
                // DensityUtils.
                layoutParams.height = DensityUtils.dpToPx(context, 148.0F);
                binding.weightImageNumView.setLayoutParams(layoutParams);

                lastWeight = chart;
                binding.weightImageNumView.setNoData(false);
                scoreReportBuilder = new WeightScoreCalculator(chart, user);
                scoreReport = scoreReportBuilder.getReport();
                ScoreReportHolder.getInstance().setReport(scoreReport);

                binding.weightImageNumView.setNumber(formatWeight(chart.getWeight()));
                String dateText = MagicWeightViewNew.formatDateText(chart.getCreateTime());

                binding.weightImageNumView.setShowBottomText(true);
                binding.weightImageNumView.setShowUnit(true);
                binding.weightImageNumView.setShowBottomIcon(false);
                binding.weightImageNumView.setBottomGravity(Gravity.CENTER_HORIZONTAL);
                binding.weightImageNumView.setBottomText(dateText);
                binding.weightImageNumView.postInvalidate();
                updateDailyTip(DateUtils2.isSameDay(chart.getCreateTime(), new Date()));
            } else {
                // Unlike the other branch, a missing record clears lastWeight here. Later database
                // events then treat any record as newer.
                lastWeight = chart;
                binding.weightImageNumView.setNumber(formatWeight(0));
                binding.weightImageNumView.setShowBottomText(true);
                binding.weightImageNumView.setShowUnit(true);
                binding.weightImageNumView.setShowBottomIcon(false);
                binding.weightImageNumView.setBottomGravity(Gravity.CENTER_HORIZONTAL);
                binding.weightImageNumView.setBottomText(ResourceUtils.getString(R.string.noweightdata));
                binding.weightImageNumView.postInvalidate();

                binding.weightCompareResultView.setShowBottomText(true);
                binding.weightCompareResultView.setBottomText("无对比数据");
                updateDailyTip(false);
            }

        }

        try {
            // True only for refreshes caused by a database insert. The initial load and the
            // pre-draw refresh pass ACTION_REFRESH and give false. The flag also controls the
            // analytics profile upload in refreshBodyParams.
            fromRefresh = action == ACTION_UPDATE || action == ACTION_CREATE;
            boolean hasBindDevice = BleDeviceHelper.getBoundDevices().size() > 0;
            // The third argument is true when the user has history data or any bound device; it
            // selects the muscle display in refreshBodyParams.
            refreshBodyParams(chart, hasScaleDevice, hasWeightData || hasBindDevice, fromRefresh);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The comparison is restarted after every refresh, so the compare view and the three
        // change badges follow the newly shown record.
        loadCompareData();
        FileLogger.logError("=======是否隐藏首页卡片数据" + isHidden);
        // Reapplies the hidden flag so that the values just written respect it.
        setHidden(isHidden);
    }

    private void loadCompareData() {
        // The previous loader is released before it is replaced, so only one loader is held at a
        // time.
        if (compareLoader != null) {
            compareLoader.release();
        }
        compareLoader = new WeightCompareHelper(BaseApplication.mContext, new WeightCompareHelper.CompareTextCallback() {

            @Override
            public void onCompareText(String result, String bottomText, boolean isUp) {
                if (getBinding() == null || getBinding().weightCompareResultView == null) {
                    return;
                }
                if (StringUtil.isNullOrEmpty(result)) {
                    getBinding().weightCompareResultView.setNoData(true);
                } else {
                    getBinding().weightCompareResultView.setNoData(false);
                    getBinding().weightCompareResultView.setNumber(result);
                    getBinding().weightCompareResultView.setShowBottomText(true);
                    getBinding().weightCompareResultView.setBottomText(bottomText);
                    getBinding().weightCompareResultView.setUp(isUp);
                }
                getBinding().weightCompareResultView.invalidate();
                // Bursts of comparison updates are debounced into one watch sync.
                scheduleRefreshDelayed();

                // A comparison with the no-data text, or a zero change written as "0.0" or "0.00",
                // clears the stored comparison and the three badges. For example, two equal
                // weights at two-decimal precision give "0.00".
                if (bottomText.equals(ResourceUtils.getString(R.string.weight_compare_no_data)) || result.equals("0.0") || result.equals("0.00")) {
                    setLastWeightText(null);
                    setLastWeightInfo(null);
                    resetCompareViews();
                } else {
                    if (isUp) {
                        ResourceUtils.getString(R.string.weightadd);
                    } else {
                        ResourceUtils.getString(R.string.weightre);
                    }
                }
            }
        }, new WeightCompareHelper.CompareReportCallback() {
            @Override
            public void onCompareReport(String compareText, WeightChart lastweight, WeightInfo lastInfo) {
                try {
                    setLastWeightText(compareText);
                    setLastWeightInfo(lastInfo);
                    if (lastInfo == null) {
                        getBinding().fatBlock.updateStatus(false, false, "");
                        getBinding().muscleBlock.updateStatus(false, false, "");
                        getBinding().bmiBlock.updateStatus(false, false, "");
                        return;
                    }
                    // Fat and muscle badges appear only when both records have a non-zero fat
                    // value; otherwise both are cleared, while BMI is still computed below.
                    if (lastInfo.getFat() == 0 || lastweight.getFat() == 0) {
                        getBinding().fatBlock.updateStatus(false, false, "");
                        getBinding().muscleBlock.updateStatus(false, false, "");
                    } else {
                        // Values are rounded to one decimal before subtracting, so the badge
                        // matches the displayed numbers. Example: 25.04 rounds to 25.0 and 25.36
                        // rounds to 25.4, so fatMinus is -0.4, which gives an arrow flag of false
                        // and the text "0.4".
                        float originFat = NumberUtils.roundHalfUp(lastweight.getFat(), 1);
                        float newFat = NumberUtils.roundHalfUp(lastInfo.getFat(), 1);
                        float fatMinus = originFat - newFat;

                        float originMuscle = NumberUtils.roundHalfUp(lastweight.getMuscle(), 1);
                        float newMuscle = NumberUtils.roundHalfUp(lastInfo.getMuscle(), 1);
                        float muscleMinus = originMuscle - newMuscle;

                        getBinding().fatBlock.updateStatus(true, fatMinus > 0, NumberUtils.formatFloatHalfUp(Math.abs(fatMinus), 1));
                        getBinding().muscleBlock.updateStatus(true, muscleMinus > 0, NumberUtils.formatFloatHalfUp(Math.abs(muscleMinus), 1));
                    }

                    // The BMI difference is taken from unrounded values and rounded only when
                    // formatted; the flag is true when lastweight's BMI is higher.
                    float bmi = lastweight.getBmi() - lastInfo.getBmi();

                    getBinding().bmiBlock.updateStatus(true, bmi > 0, NumberUtils.formatFloatHalfUp(Math.abs(bmi), 1));


                } catch (Exception e) {
                    // Any exception leaves the badges in whatever state was reached, and the
                    // stored text and info stay as already set.
                    e.printStackTrace();
                }
            }
        });
        compareLoader.refreshCurrentUser();

    }

    private void scheduleRefreshDelayed() {
        // Removing before posting means several calls within 500 ms produce a single run of
        // wearSyncRunnable.
        ActivityStack.getInstance().getMainHandler().removeCallbacks(wearSyncRunnable);
        ActivityStack.getInstance().getMainHandler().postDelayed(wearSyncRunnable, 500L);
    }


    @Override
    public void onWeightChanged(@NonNull WeightType weightType) {
        FileLogger.debug("tubage10", "resetWeightData weightType = " + weightType);
        if (weightType == WeightType.weightInfo) {
            if (lastWeight != null) {
                ScaleCheckLogger.INSTANCE.logInfo("获取体重数据： 云端拉取数据结束，保存本地成功后通知 " + System.currentTimeMillis());
                ActivityStack.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        checkDeviceExit(BaseApplication.mContext);
                    }
                });
            }
        }
    }

    @Override
    public void onFinish() {
        if (binding != null && binding.dailyWeightTipView != null) {
            binding.dailyWeightTipView.stop();
            binding.dailyWeightTipView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onTick(long ms) {

    }


    @Override
    public void resetUser(UserBase user, USER_ACTION_TYPE type) {
        if (user == null || binding == null || binding.weightImageNumView == null) {
            return;
        }

        if (ActivityStack.getInstance().containsActivity(binding.weightImageNumView.getContext(), NewVisitorActivity.class)) {
            return;
        }

        if (user.getUserId() == 199999999 || user.getStatus() == 3) {
            return;
        }
        //当前用户被选中，体重单位和以前不一样，刷新UI
        if ((type == USER_ACTION_TYPE.RESET || type == USER_ACTION_TYPE.UPDATE) && user.getUserId() == userId && (user.getUnit() != unitCode || user.getBirthday() != this.user.getBirthday())) {
            // Settings are re-read from UserInfoUtil rather than taken from the parameter, which
            // is used only for filtering.
            this.user = UserInfoUtil.getInstance().getCurrentUser();
            unitCode = this.user.getUnit();
            userId = this.user.getUserId();
            // Clearing lastWeight makes the next inserted record count as newer in
            // LastWeightListener.
            lastWeight = null;
            // Posting runs the reload on the view's UI queue; the binding is checked again because
            // the holder may have been unbound by then.
            binding.weightImageNumView.post(new Runnable() {
                @Override
                public void run() {
                    if (getBinding() != null && getBinding().weightImageNumView != null) {
                        checkDeviceExit(getBinding().weightImageNumView.getContext());
                    }
                }
            });
            return;
        }

        // Unlike the case above, this one does not check the user id, so data changes for any
        // non-visitor user reload the card.
        if (type == USER_ACTION_TYPE.RESETDATA || type == USER_ACTION_TYPE.DELETE_WEIGHT_DATA || type == USER_ACTION_TYPE.ADD || type == USER_ACTION_TYPE.RESET_PRECISION) {
            this.user = UserInfoUtil.getInstance().getCurrentUser();
            userId = this.user.getUserId();
            unitCode = this.user.getUnit();
            lastWeight = null;
            binding.weightImageNumView.post(new Runnable() {
                @Override
                public void run() {
                    if (getBinding() != null && getBinding().weightImageNumView != null) {
                        checkDeviceExit(getBinding().weightImageNumView.getContext());
                    }
                }
            });
        }
    }

    /**
     * Database listener for WeightChart changes of the shown user. A record dated other than today
     * triggers a full reload through checkDeviceExit. Today's records update lastWeight directly
     * or schedule a reload.
     */
    private class LastWeightListener extends EntityClassHolder<WeightChart> {
        private final Context context;
        /**
         * The last pending delayed reload from onAfterDelete, kept so that a newer delete can
         * cancel it.
         */
        private Runnable runnable = null;

        public LastWeightListener(Context context) {
            this.context = context;
        }

        @Override
        public void onBeforeInsert(final WeightChart t) {
            super.onBeforeInsert(t);
            if (t == null || (t != null && t.getUserId() == userId)) {
                if (t.getDateNum() != DateUtils2.getDateNum(new Date())) {
                    checkDeviceExit(binding.itemView.getContext());
                    return;
                }
                setLastWeight(t);
                FileLogger.debug("tubage10", " AbstractDBChange onCreate WeightChart t = " + t);
                ActivityStack.getInstance().runOnMainThread(() -> {
                    refreshView(context, getLastWeight(), ACTION_CREATE);
                    // A record with visceraFat equal to 200 refreshes the card but does not open
                    // the physical-data screen.
                    if(t.getVisceraFat()==200){
                        return;
                    }
                    showPhysicalDataIfFresh(t);
                });
            }
        }

        @Override
        public void onAfterDelete(final WeightChart t) {
            super.onAfterDelete(t);
            if (t == null || (t != null && t.getUserId() == userId)) {

                if (t.getDateNum() != DateUtils2.getDateNum(new Date())) {
                    checkDeviceExit(binding.itemView.getContext());
                    return;
                }
                //上一次计算的只有数据库中最新的一条
                if (getLastWeight() == null || (getLastWeight().getCreateTime() != null && t.getCreateTime().getTime() > getLastWeight().getCreateTime().getTime())) {
                    if (runnable != null) {
                        ActivityStack.getInstance().getMainHandler().removeCallbacks(runnable);
                    }
                    runnable = () -> checkDeviceExit(context);
                    ActivityStack.getInstance().getMainHandler().postDelayed(runnable, 400);
                }
            }
        }

        /**
         * A strict comparison of creation times in milliseconds; callers check that lastWeight is
         * non-null first, because lastWeight is dereferenced here.
         */
        private boolean isNewerThan(final WeightChart weightChart) {
            return weightChart.getCreateTime().getTime() > getLastWeight().getCreateTime().getTime();
        }

        @Override
        public void onBatchDeleted(List<WeightChart> entityList) {
            super.onBatchDeleted(entityList);
            if (entityList == null || entityList.size() < 1) return;
            // Only the last record of the batch is checked, both for the user filter and for the
            // date.
            WeightChart t = entityList.get(entityList.size() - 1);
            if (t == null || (t != null && t.getUserId() == userId)) {
                if (t.getDateNum() != DateUtils2.getDateNum(new Date())) {
                    checkDeviceExit(binding.itemView.getContext());
                    return;
                }
                // With nothing shown yet, or a record newer than the shown one, the latest record
                // is reloaded from the database on the main thread. An older one is ignored.
                if (getLastWeight() == null || isNewerThan(t)) {
                    ActivityStack.getInstance().runOnMainThread(() -> checkDeviceExit(context));
                }
            }
        }

        @Override
        public void onBatchInserted(List<WeightChart> entityList) {
            super.onBatchInserted(entityList);
            if (entityList == null || entityList.size() < 1) return;
            // As with batch deletes, the last record of the batch stands for the whole insert.
            WeightChart t = entityList.get(entityList.size() - 1);
            if (t == null || (t != null && t.getUserId() == userId)) {
                if (t.getDateNum() != DateUtils2.getDateNum(new Date())) {
                    checkDeviceExit(binding.itemView.getContext());
                    return;
                }
                ActivityStack.getInstance().runOnMainThread(new LastWeightRunnable(t));
            }
        }

        /**
         * Compares the chart with lastWeight when it runs on the main thread, not when it was
         * posted.
         */
        private class LastWeightRunnable implements Runnable {
            private final WeightChart chart;

            public LastWeightRunnable(WeightChart t) {

                this.chart = t;
            }

            @Override
            public void run() {
                // With nothing shown, the refresh waits for the next pre-draw pass. A newer record
                // refreshes at once with ACTION_UPDATE. An older or equal record is ignored.
                if (getLastWeight() == null) {
                    setLastWeight(chart);
                    setupPreDrawRefresh(context);
                } else if (isNewerThan(chart)) {
                    setLastWeight(chart);
                    refreshView(context, getLastWeight(), ACTION_UPDATE);
                }
            }
        }
    }

    /**
     * A one-shot listener: it removes itself, then refreshes with ACTION_REFRESH, so fromRefresh
     * ends up false. Returning true lets the frame draw.
     */
    private void setupPreDrawRefresh(Context context) {
        if (binding == null || binding.weightImageNumView == null) return;
        binding.weightImageNumView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (getBinding() != null && getBinding().weightImageNumView.getViewTreeObserver() != null) {
                    getBinding().weightImageNumView.getViewTreeObserver().removeOnPreDrawListener(this);
                }

                refreshView(context, getLastWeight(), ACTION_REFRESH);
                return true;
            }
        });
    }

    /**
     * 刷新首页显示的身体参数
     *
     * @param chart              最新体重数据
     * @param measureMuscleRatio 是否有体脂秤数据
     * @param isBleConnect       是否有历史数据或已绑定设备
     * @param statusClickable    是否上报体重与体脂率
     * @throws JSONException
     */
    private void refreshBodyParams(WeightChart chart, boolean measureMuscleRatio, boolean isBleConnect, boolean statusClickable) throws JSONException {
        if (binding == null) return;
        // The precision flag affects the normal-weight range, the fat mass and the lean mass;
        // other values are always formatted with one decimal or as integers.
        boolean twoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        BleDeviceHelper.getCurrentDevice();
        String listStatusNormal = ResourceUtils.getString(R.string.listStatusNormal);
        FileLogger.debug("tubage11", "roofcard refreshView refreshBodyParams！" + "--");

        // A null chart sets every value block to "--" with a normal status and shows only the
        // normal-weight range. It returns early, so setBodyParamLayout and the analytics upload
        // are skipped.
        if (chart == null) {
            setBlockValues(true, "--", "--",
                    binding.bmiBlock,
                    binding.muscleBlock,
                    binding.fatBlock,
                    binding.shapeBlock,
                    binding.visceralFatBlock,
                    binding.fayIndexBlock,
                    binding.fatLevelBlock,
                    binding.bmrBlock,
                    binding.waterBlock,
                    binding.fatMassBlock,
                    binding.proteinBlock,
                    binding.boneBlock,
                    binding.ageBlock,
                    binding.lessFatMassBlock,
                    binding.heartRateBlock);

            // The range depends only on the user's height and unit, so it is filled even with no
            // record.
            setBlockValues(true, BmiUtil.buildWeightRangeHyphen(user.getHeight(), user.getUnit(), twoDecimal) + UserInfoUtil.getInstance().getWeightUnitName(), ResourceUtils.getString(R.string.listStatusNormal), binding.normalWeightBlock);
            binding.normalWeightBlock.setStatusBgVisibility(View.GONE);
            binding.lessFatMassBlock.setStatusBgVisibility(View.GONE);
            return;

        } else {
            // bmi
            float bmiValue = chart.getBmi();
            // Example: BMI 22.46 is shown as "22.5". Its status is normal when the report's BMI
            // index is 2.
            if (bmiValue > 0) {
                String value = NumberUtils.formatFloatHalfUp(bmiValue, 1);
                setBlockValues(scoreReport.getIndexBmi() == 2, value, scoreReport.getIndexBmiName(), binding.bmiBlock);

            } else {
                setBlockValues(true, "--", "--", binding.bmiBlock);

            }
            //肌肉率
            if (measureMuscleRatio) {
                FileLogger.debug("tubage11", "roofcard refreshView refreshBodyParams hasFat");
                binding.muscleBlock.showMuscleRatio();
                float muscleValue = chart.getMuscle();
                if (muscleValue > 0) {
                    String value = NumberUtils.formatFloatHalfUp(muscleValue, 1) + "%";
                    setBlockValues(scoreReport.getIndexMuscle() == 2, value, scoreReport.getIndexMuscleName(), binding.muscleBlock);
                } else {
                    setBlockValues(true, "--", "--", binding.muscleBlock);
                }
                setBodyParamLayout(true);
            } else if (isBleConnect) {
                FileLogger.debug("tubage11", "roofcard refreshView refreshBodyParams hasScale");
                binding.muscleBlock.showMuscleRatio();
                float muscleValue = chart.getMuscle();
                if (muscleValue > 0) {
                    String value = NumberUtils.formatFloatHalfUp(muscleValue, 1) + "%";
                    setBlockValues(scoreReport.getIndexMuscle() == 2, value, scoreReport.getIndexMuscleName(), binding.muscleBlock);

                } else {
                    setBlockValues(true, "--", "--", binding.muscleBlock);

                }
                setBodyParamLayout(true);

            } else {
                FileLogger.debug("tubage11", "roofcard refreshView refreshBodyParams no scale!解锁更多");
                binding.muscleBlock.setNameAndValue("解锁更多", "身体数据");
                setBodyParamLayout(false);
            }
            // 体脂率
            boolean isDetal = chart.getFat() > 0;
            float fatValue = chart.getFat();
            if (fatValue > 0) {
                String fatStr = NumberUtils.formatFloatHalfUp(fatValue, 1) + "%";
                setBlockValues(scoreReport.getIndexFat() == 2, fatStr, scoreReport.getIndexFatName(), binding.fatBlock);
            } else {
                setBlockValues(true, "--", "--", binding.fatBlock);
            }

            // 身型
            if (isDetal) {
                // The shape comes from BMI, fat and the user, and is mapped with the user's sex.
                EnumBodyShape shape = EnumBodyShape.get(BodyFormulaUtil.classifyBodyShape(
                        chart.getBmi(), chart.getFat(), user), user.getSex());
                // Shape values 1, 3, 4, 9 and 10 get the not_standard text and a false first
                // argument to setBlockValues; every other value gets the bmiNormal text and true.
                boolean normal = shape.getVal() == 1
                        || shape.getVal() == 3
                        || shape.getVal() == 4
                        || shape.getVal() == 9
                        || shape.getVal() == 10;
                String shapeStatus = normal ? ResourceUtils.getString(R.string.not_standard) : ResourceUtils.getString(R.string.bmiNormal);
                setBlockValues(!normal, shape.getName(), shapeStatus, binding.shapeBlock);


            } else {
                setBlockValues(true, "--", "--", binding.shapeBlock);

            }

            // 内脏脂肪
            boolean visfatNormal = scoreReport.getIndexVisceral() == 2;
            if (chart.getVisfat() > 0) {
                setBlockValues(visfatNormal, chart.getVisfat() + "", scoreReport.getIndexVisceralName(), binding.visceralFatBlock

                );
            } else {
                setBlockValues(true, "--", "--", binding.visceralFatBlock);
            }

            // 体脂指数
            if (fatValue > 0) {
                String indexValue = scoreReport.getIndexBodyFatIndex() + "";
                setBlockValues(scoreReport.indexBodyFatIndexIsNormal(), indexValue, scoreReport.getIndexBodyFatName(), binding.fayIndexBlock);
            } else {
                setBlockValues(true, "--", "--", binding.fayIndexBlock);
            }

            // 肥胖等级
            if (fatValue > 0) {
                setBlockValues(scoreReport.indexFatLevelIsNormal(), scoreReport.getIndexFatLevel() + "", scoreReport.getIndexFatLevelName(), binding.fatLevelBlock);
            } else {
                setBlockValues(true, "--", "--", binding.fatLevelBlock);
            }


            // 基础代谢
            float bmr = chart.getBmr();
            // BMR is forced to zero without a fat value, so it shows "--" even if the record holds
            // a BMR. Otherwise it is rounded to an integer.
            if (fatValue == 0) {
                bmr = 0;
            }
            if (bmr > 0) {
                setBlockValues(scoreReport.getIndexBmr() == 2, "" + NumberUtils.roundToInt(bmr), scoreReport.getIndexBmrName(), binding.bmrBlock);

            } else {
                setBlockValues(true, "--", "--", binding.bmrBlock);

            }

            // 水分
            if (chart.getWater() > 0) {
                setBlockValues(scoreReport.getIndexWater() == 2, NumberUtils.formatFloatHalfUp(chart.getWater(), 1) + "%", scoreReport.getIndexWaterName(), binding.waterBlock);

            } else {
                setBlockValues(true, "--", "--", binding.waterBlock);

            }
            // 脂肪量
            if (chart.getFat() > 0) {
                BodyFormulaUtil.weightPercent(chart.getWeight(), chart.getFat(), 1);
                EnumWeightUnit weightUnit = UserInfoUtil.getInstance().getWeightUnit();
                float value = BodyFormulaUtil.calcFatMass(chart.getWeight(), chart.getFat());
                String showValue = NumberUtils.weightToString(weightUnit, value, twoDecimal) + UserInfoUtil.getInstance().getWeightUnitName();
                setBlockValues(scoreReport.getIndexFat() == 2, showValue, scoreReport.getIndexFatName(), binding.fatMassBlock);

            } else {
                setBlockValues(true, "--", "--", binding.fatMassBlock);

            }
            //蛋白质
            if (chart.getProtein() > 0) {
                setBlockValues(scoreReport.getIndexProtein() == 2, NumberUtils.formatFloatHalfUp(chart.getProtein(), 1) + "%", scoreReport.getIndexProteinName(), binding.proteinBlock);

            } else {
                setBlockValues(true, "--", "--", binding.proteinBlock);

            }

            // 骨量
            if (chart.getBone() > 0) {
                // Bone is shown as a percentage of body weight with a fixed normal status.
                // Example: bone 2.8 and weight 70 give 2.8 / 70 * 100 = 4.0, shown as "4.0%".
                String indexBone = NumberUtils.formatFloatHalfUp(chart.getBone() / chart.getWeight() * 100.0f, 1);
                setBlockValues(true, indexBone + "%", listStatusNormal, binding.boneBlock);
            } else {
                setBlockValues(true, "--", "--", binding.boneBlock);

            }


            // 身体年龄
            if (chart.getSomaAge() > 0) {
                // Body age counts as normal for report index 1 or 2.
                setBlockValues(scoreReport.getIndexSomaAge() == 2 || scoreReport.getIndexSomaAge() == 1, "" + chart.getSomaAge(), scoreReport.getIndexSomaAgeName(), binding.ageBlock);
            } else {
                setBlockValues(true, "--", "--", binding.ageBlock);

            }

            // 正常体重范围
            String weightRange = BmiUtil.buildWeightRangeHyphen(user.getHeight(), user.getUnit(), twoDecimal) + UserInfoUtil.getInstance().getWeightUnitName();
            setBlockValues(true, weightRange + "", listStatusNormal, binding.normalWeightBlock);
            binding.normalWeightBlock.setStatusBgVisibility(View.GONE);

            //心率
            int heartRate = chart.getHeartRate();
            // Heart rate is shown only when the validity check passes. 100 or above is marked
            // high, 60 to 99 normal, and below 60 low. Example: 72 gives "72" plus the unit with a
            // normal status.
            if (BodyFormulaUtil.isValidResistance(heartRate)) {
                boolean isShowMuscle = true;
                String statusText;
                if (heartRate >= 100) {
                    isShowMuscle = false;
                    statusText = ResourceUtils.getString(R.string.bmincreasea);
                } else if (heartRate >= 60) {
                    statusText = ResourceUtils.getString(R.string.listStatusNormal);
                } else {
                    isShowMuscle = false;
                    statusText = ResourceUtils.getString(R.string.bmireducea);
                }
                setBlockValues(isShowMuscle, heartRate + ResourceUtils.getString(R.string.physical_heart_rate_unit), statusText, binding.heartRateBlock);
            } else {
                setBlockValues(true, "--", "--", binding.heartRateBlock);
            }

            //去脂体重
            float lowerFat = BodyFormulaUtil.calcLeanMass(chart.getWeight(), chart.getFat());

            if (lowerFat > 0) {
                EnumWeightUnit weightUnit = UserInfoUtil.getInstance().getWeightUnit();
                setBlockValues(true, NumberUtils.weightToString(weightUnit, lowerFat, twoDecimal) + UserInfoUtil.getInstance().getWeightUnitName(), listStatusNormal, binding.lessFatMassBlock);
            } else {
                setBlockValues(true, "--", "--", binding.lessFatMassBlock);
            }
            binding.lessFatMassBlock.setStatusBgVisibility(View.GONE);
        }
        // Uploads weight and fat to the analytics profile only on insert-driven refreshes; chart
        // is non-null here because the null case returned earlier.
        if (statusClickable) {
            try {
                JSONObject object = new JSONObject();
                object.put("weight", chart.getWeight());
                object.put("body_fat_rate", chart.getFat());
                SensorsTracker.getInstance().setProfile(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The callbacks use this accessor and check it for null, because they can fire after unbind.
     */
    public WeightViewHolder getBinding() {
        return binding;
    }

    /**
     * Reads the unit and precision from the current user on each call, so a unit change shows on
     * the next refresh even before unitCode is updated.
     */
    private String formatWeight(float weightKg) {
        ScaleCheckLogger.INSTANCE.logInfo("unit测试   parseWeight单位：" + UserInfoUtil.getInstance().getCurrentUser().getUnit());
        weightKg = roundWeightValue(weightKg);
        return NumberUtils.weightToString(EnumWeightUnit.get(UserInfoUtil.getInstance().getCurrentUser().getUnit()), weightKg, UserInfoUtil.getInstance().hasTwoDecimalPrecision());
    }

    /**
     * Rounds to two places only when the float's decimal string has three or more digits. For
     * example 65.5 has one digit and stays as is, while 65.125 has three and is rounded. Values of
     * zero or below are returned unchanged.
     */
    private float roundWeightValue(float weightKg) {
        if (weightKg > 0) {
            String weightKgStr = String.valueOf(weightKg);
            int dotIndex = weightKgStr.indexOf(".");
            if (dotIndex > 0) {
                try {
                    int decimalLen = weightKgStr.substring(dotIndex + 1).length();
                    if (decimalLen >= 3) {
                        weightKg = NumberUtils.roundHalfUp(weightKg, 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return weightKg;
    }


    private void bindHeaderClicks(View... views) {
        if (views == null) return;
        // The intercept type is chosen once, when binding, from isVisitor; accepted clicks go to
        // onHeaderClick.
        VisitorInterceptType interceptType = isVisitor ?
                VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT : VisitorInterceptType.NOT_INTERCEPT;
        for (View v : views) {
            if (v != null) {
                v.setOnClickListener(new ClickInterceptListener(interceptType) {
                    @Override
                    public void onValidClick(View v) {
                        onHeaderClick(v);
                    }
                });
            }
        }
    }

    private void bindBodyParamClicks(View... views) {
        if (views == null) return;
        // Same visitor interception as the header; accepted clicks go to onBodyParamClick.
        VisitorInterceptType interceptType = isVisitor ?
                VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT : VisitorInterceptType.NOT_INTERCEPT;
        for (View v : views) {
            if (v != null) {
                v.setOnClickListener(new ClickInterceptListener(interceptType) {
                    @Override
                    public void onValidClick(View v) {
                        onBodyParamClick(v);
                    }
                });
            }
        }
    }

    private void bindWeightClicks(View... views) {
        if (views == null) return;
        VisitorInterceptType interceptType = isVisitor ?
                VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT : VisitorInterceptType.NOT_INTERCEPT;
        for (View v : views) {
            if (v != null) {
                v.setOnClickListener(new ClickInterceptListener(interceptType) {
                    @Override
                    public void onValidClick(View v) {
                        // A tap on the record guide hides it and posts ResultCode 999.
                        hideNewMark();
                    }
                });
            }
        }
    }

    public void onHeaderClick(View v) {
        // The eye icons toggle the hidden state, post the new visibility, log the same analytics
        // event name in both directions and save the choice for the shown user. The weight,
        // compare and more views open the physical-data screen with fromHeader true.
        switch (v.getId()) {
            case R.id.iv_weight_visible:
                setHidden(true);
                EventBus.getDefault().post(new EventBusEvents.VisibilityChanged(true));
                SensorsTracker.getInstance().trackNamedEvent("BodyDateHide");
                ServiceRegistry.getInstance().getCache().setHomeDataHidden(user.getUserId(), true);
                break;
            case R.id.iv_weight_hide:
                setHidden(false);
                EventBus.getDefault().post(new EventBusEvents.VisibilityChanged(false));
                SensorsTracker.getInstance().trackNamedEvent("BodyDateHide");
                ServiceRegistry.getInstance().getCache().setHomeDataHidden(user.getUserId(), false);
                break;
            case R.id.ll_more:
            case R.id.weight_compare_result_view:
            case R.id.weight_image_num_view:
                openPhysicalData(true);
                SensorsTracker.getInstance().trackNamedEvent("BodyBannerClick");
                break;
        }
    }

    private void setHidden(boolean hidden) {
        // Hides or shows the values in all 16 blocks and both number views, then swaps the eye
        // icons. The field is updated first so later refreshes reapply the same state.
        isHidden = hidden;
        setBlocksVisible(hidden,
                binding.bmiBlock,
                binding.muscleBlock,
                binding.fatBlock,
                binding.shapeBlock,
                binding.visceralFatBlock,
                binding.fayIndexBlock,
                binding.fatLevelBlock,
                binding.bmrBlock,
                binding.waterBlock,
                binding.fatMassBlock,
                binding.proteinBlock,
                binding.boneBlock,
                binding.ageBlock,
                binding.lessFatMassBlock,
                binding.normalWeightBlock,
                binding.heartRateBlock
        );
        if (binding != null && binding.weightCompareResultView != null) {
            binding.weightCompareResultView.setShowHide(hidden);
            binding.weightCompareResultView.postInvalidate();
        }
        if (binding != null && binding.weightImageNumView != null) {
            binding.weightImageNumView.setShowHide(hidden);
            binding.weightImageNumView.postInvalidate();
        }
        updateHideIcons();
    }


    private void onBodyParamClick(View v) {
        // BMI is the default, so the BMI cell and any unlisted id open the BMI detail.
        EnumBodyComposition composition = EnumBodyComposition.BMI;

        switch (v.getId()) {
            case R.id.body_param_fat_layout:
                composition = EnumBodyComposition.FAT;
                break;
            case R.id.body_param_muscle_layout:
                composition = EnumBodyComposition.MUSCLE;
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
            case R.id.body_param_fat_mass_layout:
                composition = EnumBodyComposition.FAT_WEIGHT;
                break;
            case R.id.body_param_protein_layout:
                composition = EnumBodyComposition.PROTEIN;
                break;
            case R.id.body_param_bone_layout:
                composition = EnumBodyComposition.BONE;
                break;
            case R.id.body_param_age_layout:
                composition = EnumBodyComposition.BODY_AGE;
                break;
            case R.id.body_param_normal_weight_layout:
                composition = EnumBodyComposition.NORMAL_WEIGHT;
                break;
            case R.id.body_param_less_fat_mass_layout:
                composition = EnumBodyComposition.NO_FAT_WEIGHT;
                break;
            case R.id.body_param_heart_rate_layout:
                composition = EnumBodyComposition.HEART_RATE;
                break;
        }
        if (binding != null && binding.weightImageNumView != null) {
            // A muscle tap without scale data re-checks history and bound devices. With either, it
            // opens the muscle detail; with neither, it opens the purchase web page with type 36.
            // It then returns so the detail screen does not open twice.
            if (composition == EnumBodyComposition.MUSCLE) {
                if (!hasScaleDevice) {
                    hasWeightData = new HistorySettingsChecker().hasWeightChartData();
                    boolean hasBindDevice = BleDeviceHelper.getBoundDevices().size() > 0;
                    if (hasWeightData || hasBindDevice) {
                        BodyDetailActivity.start(binding.weightImageNumView.getContext(),
                                "",
                                composition,
                                lastWeight,
                                lastWeightInfo,
                                lastWeightText);
                    } else {
                        WebViewNavigator.openMainWithType(binding.weightImageNumView.getContext(), "https://sq.example/buyScale/", 36);
                    }

                    return;
                }
            }
            BodyDetailActivity.start(binding.weightImageNumView.getContext(),
                    "",
                    composition,
                    lastWeight,
                    lastWeightInfo,
                    lastWeightText);
        }

    }

    private void resetCompareViews() {
        // Same reset as the null case in onCompareReport.
        binding.fatBlock.updateStatus(false, false, "");
        binding.muscleBlock.updateStatus(false, false, "");
        binding.bmiBlock.updateStatus(false, false, "");

    }

    @Subscribe
    public void onMainAnimationChangeEvent(ScaleModels.ScaleMode event) {
        if (event.mode == 1) {
            onAnimationStart();
        } else if (event.mode == 2) {
            onAnimationEnd();
        } else if (event.mode == 3) {
            onAnimationEnd();
        }
    }

    private void onAnimationEnd() {
        binding.weightImageNumView.animateBottomTextShow();
        binding.weightCompareResultView.playShowAnimation();
    }

    private void onAnimationStart() {
        binding.weightImageNumView.animateBottomTextHide();
        binding.weightCompareResultView.playHideAnimation();
    }

    public WeightChart getLastWeight() {
        return lastWeight;
    }

    /**
     * Used by LastWeightListener to show a record before refreshView runs.
     */
    public void setLastWeight(WeightChart lastWeight) {
        this.lastWeight = lastWeight;
    }

    public void setLastWeightText(String lastWeightText) {
        this.lastWeightText = lastWeightText;
    }

    public void setLastWeightInfo(WeightInfo info) {
        this.lastWeightInfo = info;
    }

    private void setMetricViewsVisibility(int visibility) {
        // BMI, fat and muscle always stay visible; the 13 layouts listed follow the argument.
        // Heart rate is then forced off and shown again only when visible and the shown record's
        // deviceVersion is "35".
        setViewsVisibility(visibility,
                binding.shapeLayout,
                binding.visceralFatLayout,
                binding.fayIndexLayout,
                binding.fatLevelLayout,
                binding.bmrLayout,
                binding.waterLayout,
                binding.fatMassLayout,
                binding.proteinLayout,
                binding.boneLayout,
                binding.ageLayout,
                binding.normalWeightLayout,
                binding.lessFatMassLayout,
                binding.heartRateLayout
        );
        binding.heartRateLayout.setVisibility(View.GONE);
        WeightChart weight = getLastWeight();
        if (visibility == View.VISIBLE && weight != null) {
            String deviceVersion = weight.getDeviceVersion();
            if ("35".equals(deviceVersion)) {
                binding.heartRateLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setViewsVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    private void setViewsWidth(int width, View... views) {
        for (View view : views) {
            if (view != null) {
                // Casts to LinearLayout.LayoutParams, so each view passed here must sit in a
                // LinearLayout.
                final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.width = width;
                view.setLayoutParams(layoutParams);
            }
        }
    }


    private void setBodyParamLayout(boolean hasFat) {
        if (binding == null) return;


        // With fat data, the shadow and the more link show, the touch listener returns false so
        // the scroll view can scroll, all metrics show and the first three cells are 108 dp.
        // Without it, everything is hidden, the listener returns true to consume touches and the
        // first three cells shrink to 100 dp.
        if (hasFat) {
            binding.rightShadowImage.setVisibility(View.VISIBLE);
            binding.moreLayout.setVisibility(View.VISIBLE);
            binding.bodyParamScrollView.setOnTouchListener((v, event) -> false);
            setMetricViewsVisibility(View.VISIBLE);
            int width = DensityUtil.dpToPx(108.0f);
            setViewsWidth(width, binding.bmiLayout, binding.fatLayout, binding.muscleLayout);
        } else {
            binding.rightShadowImage.setVisibility(View.GONE);
            binding.moreLayout.setVisibility(View.GONE);
            binding.bodyParamScrollView.setOnTouchListener((v, event) -> true);
            setMetricViewsVisibility(View.GONE);
            int width = DensityUtil.dpToPx(100.0f);
            setViewsWidth(width, binding.bmiLayout, binding.fatLayout, binding.muscleLayout);
        }
    }

    private void setBlocksVisible(boolean hidden, BodyParamBlockView... views) {
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                views[i].setDataHidden(hidden);
            }
        }
    }

    private void setBlockValues(boolean normal, String value, String status, BodyParamBlockView... views) {
        // Applies the same value, status and normal flag to every block passed in.
        for (int i = 0; i < views.length; i++) {
            views[i].setValue(value);
            views[i].setResult(normal, status);
        }
    }

    private void updateDailyTip(boolean pauseOnly) {
        if (binding == null || binding.dailyWeightTipView == null) {
            return;
        }
        // The tip exists only for non-visitors with the remote daily switch set to 1. With
        // pauseOnly true, meaning a record from today, it is hidden and stopped. Otherwise the
        // animation is loaded from assets again and played.
        boolean hasTip = !isVisitor && homeShowInfo != null
                && homeShowInfo.getDailyWeightRemindSwitch() == 1;
        if (!hasTip) {
            binding.dailyWeightTipView.stop();
            binding.dailyWeightTipView.setVisibility(View.GONE);
            return;
        }
        binding.dailyWeightTipView.setVisibility(pauseOnly ? View.GONE : View.VISIBLE);
        if (pauseOnly) {
            binding.dailyWeightTipView.stop();
            return;
        }
        binding.dailyWeightTipView.setComposition(
                PAGFile.Load(binding.dailyWeightTipView.getContext().getAssets(), "pag/weight/pag_daily_weight_record_tip.pag"));
        binding.dailyWeightTipView.setRepeatCount(0);
        binding.dailyWeightTipView.play();
    }

    private void hideNewMark() {
        // Posts ResultCode 999 on every tap, even when the guide is already hidden.
        EventBus.getDefault().post(new ModelHolder.ResultCode(999));
        if (binding != null && binding.recordGuideLayout != null) {
            binding.recordGuideLayout.setVisibility(View.GONE);
        }
    }

    private void showPhysicalDataIfFresh(WeightChart chart) {
        // Opens the physical-data screen only for a record created within the last 10 s with
        // dataSource below 3. Example: a record 4 s old gives 4000 ≤ 10000, so it passes. The main
        // activity must also be on top, the more link visible and the flip device open.
        if (System.currentTimeMillis() - chart.getCreateTime().getTime() <= 10000 && chart.getDataSource() < 3) {
            Activity topActivity = ActivityStack.getInstance().getTopActivity();
            if (topActivity != null && !topActivity.isFinishing() && topActivity instanceof NewMainActivity &&
                    binding != null && binding.moreLayout != null && binding.moreLayout.getVisibility() != View.GONE) {
                if(!FoldUtil.isFlipDeviceClosed(topActivity)){
                    boolean hasBindDevice = BleDeviceHelper.getBoundDevices().size() > 0;
                    NewPhysicalDataActivity.Companion.start(topActivity, lastWeight, hasScaleDevice,
                            hasWeightData || hasBindDevice, fromRefresh, scoreReport, lastWeightText,
                            lastWeightInfo, true, false, false);
                }

            }
        }
    }

    private void openPhysicalData(boolean fromHeader) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        // The visitor id never opens this screen. The flags passed are those saved by the last
        // refreshView.
        if (topActivity != null && !topActivity.isFinishing()) {
            UserBase currentUser = UserInfoUtil.getInstance().getCurrentUser();
            if (currentUser.getUserId() == 199999999) {
                return;
            }
            boolean hasBindDevice = BleDeviceHelper.getBoundDevices().size() > 0;
            NewPhysicalDataActivity.Companion.start(topActivity, lastWeight, hasScaleDevice,
                    hasWeightData || hasBindDevice, fromRefresh, scoreReport, lastWeightText,
                    lastWeightInfo, true, fromHeader, false);
        }
    }

    @Subscribe
    public void OnWeightToShareEvent(ScaleModels.BooleanFlag event) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null && !topActivity.isFinishing()) {
            UserBase currentUser = UserInfoUtil.getInstance().getCurrentUser();
            if (currentUser.getUserId() == 199999999) {
                return;
            }
            boolean hasBindDevice = BleDeviceHelper.getBoundDevices().size() > 0;
            NewPhysicalDataActivity.Companion.start(topActivity, lastWeight, hasScaleDevice,
                    hasWeightData || hasBindDevice, false, scoreReport, lastWeightText,
                    lastWeightInfo, false, true, event.flag);
        }
    }

    @Subscribe
    public void SchemeToCompositionEvent(SchemeRouter.BodyCompositionEvent event) {
        if (binding != null && binding.weightImageNumView != null) {
            BodyDetailActivity.start(binding.weightImageNumView.getContext(),
                    "",
                    event.getComposition(),
                    lastWeight,
                    lastWeightInfo,
                    lastWeightText);
        }
    }

    @Subscribe
    public void onUserGenderChangeEvent(AccountEvents.UserGenderChangeEvent event) {
        user = UserInfoUtil.getInstance().getCurrentUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpPhysicalDataEvent(unnamed.FoodEvents.JumpPhysicalDataEvent event) {
        openPhysicalData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeightRecordGuideEvent(ScaleModels.RecordGuide event) {
        if (binding == null || binding.recordGuideLayout == null) {
            return;
        }
        // Shows the guide for 5 s when the remote switch is 1. The delayed hide checks the binding
        // again, because the holder may have been unbound in the meantime.
        if (homeShowInfo != null && homeShowInfo.getRecordWeightRemindSwitch() == 1) {
            binding.recordGuideLayout.setVisibility(View.VISIBLE);
            binding.recordGuideLayout.postDelayed(() -> {
                if (binding != null && binding.recordGuideLayout != null) {
                    binding.recordGuideLayout.setVisibility(View.GONE);
                }
            }, 5 * 1000);
        } else {
            binding.recordGuideLayout.setVisibility(View.GONE);
        }
    }
}
