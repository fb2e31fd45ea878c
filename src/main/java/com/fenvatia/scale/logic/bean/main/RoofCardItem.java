/*
 * Runs the top card of a RecyclerView home screen: it inflates and binds the card, loads the
 * user's latest WeightChart and fills either the scale layout or the no-device layout. The scale
 * layout holds the weight number, the score, the BMI/fat/muscle blocks and a list of body
 * composition rows. Data arrives from an async database query at creation, from the
 * DataObserverManager callbacks ChartCallback and WeightListCallback, from AccountLogicManager
 * user changes and from EventBus events; data updates end in refreshView or refreshWeightCompare.
 * refreshView must build scoreReport with ScoreCalculator before refreshBodyParams reads it. The
 * expand and collapse state lives in allDataExpanded and isAnimating, which the animation methods
 * change only when their animators finish.
 */
package com.fenvatia.scale.logic.bean.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.service.ScoreCalculator;
import com.fenvatia.scale.service.UploadCallback;
import com.fenvatia.scale.service.UserBaseUploader;
import com.fenvatia.scale.service.WeightChartHelper;
import app.util7.BodyFormulaUtil;
import app.date.DensityUtils;
import com.fenvatia.scale.common.EnumBodyShape;
import com.fenvatia.scale.common.EnumWeightUnit;
import com.fenvatia.scale.common.FragmentType;
import com.fenvatia.scale.common.HeightUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.common.SchemeEvents;
import com.fenvatia.scale.common.UnitUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.WeightCompare;
import com.fenvatia.scale.common.event.EventCenter;
import logging.Logger;
import com.fenvatia.scale.deviceinfo.bean.DeviceCommonBean;
import app.date.DisplayUtil;
import app.util2.LocationUtil;
import com.fenvatia.scale.lib.util.NumberUtil;
import com.fenvatia.scale.lib.util.SafeClickListener;
import app.date.StringUtil;
import com.fenvatia.scale.lib.util.event.ManualRecordEvent;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.login.WeightType;
import com.fenvatia.scale.module.db.DataCallback;
import com.fenvatia.scale.module.db.DbQuery;
import unnamed.QueryCallback;
import com.fenvatia.scale.module.event.GpsDialogDismissEvent;
import com.fenvatia.scale.module.score.ScoreReportManager;
import com.fenvatia.scale.module.statistics.TrackerManager;
import com.fenvatia.scale.module.statistics.sensors.EventTracker;
import com.fenvatia.scale.observer.DataObserverManager;
import com.fenvatia.haoqing.scale.activity.search.ScaleSearchActivity;
import com.fenvatia.scale.scale.api.ble.instance.DeviceInfoManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.GpsStateHelper;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.ui.activity.main.VisitorActivity;
import com.fenvatia.haoqing.ui.activity.main.body.BodyDetailActivity;
import com.fenvatia.scale.ui.activity.main.card.MainCardItem;
import com.fenvatia.scale.ui.activity.main.measure.ScaleGuideDialog;
import com.fenvatia.scale.ui.activity.main.measure.ScaleGuideListener;
import com.fenvatia.haoqing.logic.bean.main.recipe.CardViewHolder;
import com.fenvatia.scale.ui.activity.main.share.ShareHealthActivity;
import com.fenvatia.scale.ui.view.BodyCompositionItemView;
import com.fenvatia.haoqing.ui.view.BodyParamBlockView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import guide.GuideBuilder;
import com.fenvatia.scale.ui.view.guideview.GuideConfig;
import com.fenvatia.haoqing.ui.view.guideview.GuideHightLightView;
import com.fenvatia.scale.ui.view.guideview.LightType;
import com.fenvatia.haoqing.ui.view.main.MainGradientBgView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightResultView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;
import com.fenvatia.skin.lib.manager.SkinManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives user changes after onAttach adds it to AccountLogicManager. The two
 * WeightChangeListener callbacks have empty bodies, so weight data reaches the card through the
 * observers set up in registerDataObservers.
 */
public class RoofCardItem extends MainCardItem  implements AccountLogicManager.UserChangeListener, AccountLogicManager.WeightChangeListener{
    private static final String TAG = "RoofCardItem";

    @BindView(R.id.more_data_image)
    AppCompatImageView moreDataArrowImageView;

    @BindView(R.id.weight_num_layout)
    LinearLayout mWeightNumLayout;

    @BindView(R.id.weight_input_layout)
    View mWeightInputLayout;

    @BindView(R.id.weight_input_btn)
    View mWeightInputBtn;

    @BindView(R.id.no_device_more)
    View mNoDeviceMoreLayout;

    @BindView(R.id.no_device_weight_change)
    View mNoDeviceWeightChangeLayout;

    @BindView(R.id.weight_info_cover_iv)
    ImageDraweeView mWeightInfoCoverIv;

    @BindView(R.id.main_body_share_layout)
    RelativeLayout shareLayout;

    @BindView(R.id.main_body_score_layout)
    LinearLayout bodyScoreLayout;

    @BindView(R.id.main_body_other_layout)
    LinearLayout mOtherInfoLayout;

    @BindView(R.id.body_data_list_ll)
    LinearLayout mBodyDataListLl;

    @BindView(R.id.main_all_data_arrow)
    AppCompatImageView showAllDataArrowView;

    @BindView(R.id.main_all_data_arrow_expand_layout)
    RelativeLayout allDataExpandLayout;

    @BindView(R.id.main_all_data_arrow_layer)
    AppCompatImageView mainAllDataArrowLayer;

    @BindView(R.id.main_all_data_arrow_ll)
    RelativeLayout allDataArrowLayout; // 展开arrow栏
    @BindView(R.id.main_only_four_layout)
    RelativeLayout moreDataLayout; // 更多数据展开视图

    @BindView(R.id.main_all_data_layout)
    LinearLayout allDataLayout; // 完整展开数据视图

    @BindView(R.id.main_body_only_three_layout)
    ConstraintLayout onlyThreeDataLayout; // 只显示3个的视图

    @BindView(R.id.gradient_bg_view)
    MainGradientBgView rootBgView; // 渐变背景View

    @BindView(R.id.main_no_device)
    RelativeLayout mNoDeviceLayout; // 没有体脂秤布局
    @BindView(R.id.tv_no_device_weight_last_time)
    TextView mNodeviceweightLastTimeTv; // 上次记录时间
    @BindView(R.id.tv_no_device_weight_change)
    TextView mNodeviceweightChangeTv; // 数值变化
    @BindView(R.id.iv_no_device_weight_change)
    ImageView mNodeviceweightChangeIv; // 箭头方向
    @BindView(R.id.no_devices_weight_compare_result_view)
    MagicWeightResultView mNoDeviceWeightCompareResultView; // 体重动画
    @BindView(R.id.no_device_weight_num)
    MagicWeightViewNew mNoDeviceWeightView;
    @BindView(R.id.ll_no_device_bmi)
    LinearLayout mNoDeviceBmiLayout;

    @BindView(R.id.tv_no_device_bmi_value)
    TextView mNodeviceBmiValueTv; // bmi
    @BindView(R.id.tv_no_device_bmi_type)
    TextView mNodeviceBmiTypeTv; // 类型

    @BindView(R.id.body_param_fat_layout)
    View mFatLayout; // fat 布局
    @BindView(R.id.body_param_fat)
    BodyParamBlockView mBodyParamFat;
    @BindView(R.id.body_param_muscle)
    BodyParamBlockView mBodyParamMuscle;
    @BindView(R.id.body_param_bmi)
    BodyParamBlockView mBodyParamBmi;

    @BindView(R.id.body_param_muscle_layout)
    View mMuscleLayout;
    @BindView(R.id.body_param_bmi_layout)
    View mBMILayout;

    @BindView(R.id.main_body_score_value)
    AppCompatTextView bodyScoreTextView;

    @BindView(R.id.main_only_three_line_1)
    View onlyThreeLineOne;

    @BindView(R.id.main_only_three_line_2)
    View onlyThreeLineTwo;

    @BindView(R.id.no_device_christmas_top_bg)
    ImageView mNoDeviceChristmasBgIv;
    @BindView(R.id.main_all_data_mid_img)
    AppCompatImageView mChirstmasDataMidIv;

    @BindView(R.id.ll_gps) LinearLayout gpsLayout;
    @BindView(R.id.roof_card_gps_weekreport_layout)
    LinearLayout gps_week_rootlayout;

    /**
     * These rows are bound by numeric resource ids, not R.id names. onBodyParamClick switches on
     * the same numbers to choose the detail type, so a changed id must be changed in both places.
     */
    @BindView(2131298747)
    BodyCompositionItemView visceralfatItemView;
    @BindView(2131298736)
    BodyCompositionItemView fatIndexItemView;
    @BindView(2131298734)
    BodyCompositionItemView fatLevelItemView;
    @BindView(2131298731)
    BodyCompositionItemView bmrItemView;
    @BindView(2131298735)
    BodyCompositionItemView fatMassItemView;
    @BindView(2131298748)
    BodyCompositionItemView waterItemView;
    @BindView(2131298742)
    BodyCompositionItemView proteinItemView;
    @BindView(2131298732)
    BodyCompositionItemView boneItemView;
    @BindView(2131298729)
    BodyCompositionItemView bodyAgeItemView;
    @BindView(2131298739)
    BodyCompositionItemView normalWeightItemView;
    @BindView(2131298737)
    BodyCompositionItemView lessFatMassItemView;
    @BindView(2131298745)
    BodyCompositionItemView bodyShapeItemView;

    @BindView(R.id.mv_weight)
    MagicWeightViewNew mMagicWeightView;

    @BindView(R.id.mv_weight_compare_result_view)
    MagicWeightResultView magicWeightResultView; // 体重变化

    /**
     * Wraps the inflated root. animateDataExpand reads its itemView position and casts the
     * itemView's parent to the RecyclerView it scrolls.
     */
    CardViewHolder itemViewHolder;

    /**
     * Holds the state from before a transition for the whole of an animation, because
     * animateDataExpand flips it only in the end listener of its height animator.
     */
    private boolean allDataExpanded; // 是否点击展开完整数据

    /**
     * Recomputed by every refreshView. onBodyParamClick reads it to decide whether a muscle click
     * opens the detail page or the scale guide dialog.
     */
    private boolean hasFatData;

    /**
     * Set from an existence check with DbQuery type 15 for the current user in refreshView and
     * checked again in onBodyParamClick. refreshBodyParams receives it as isHasNoFat.
     */
    private boolean hasNonManualWeightInfo;

    /**
     * compareWeightInfo and compareDate are filled by the ChartInfoCallback in
     * refreshWeightCompare and passed to BodyDetailActivity. Both are set back to null when the
     * comparison reports no data or a "0.0" difference.
     */
    private WeightInfo compareWeightInfo ;
    private String compareDate ;
    /**
     * Snapshot taken in onCreateViewHolder and replaced in onUserChange. ScoreCalculator and
     * refreshBodyParams use this field, while refreshView picks its layout branch from a fresh
     * UserManager copy.
     */
    private UserBase userBase;
    /**
     * Latest chart on screen. It is null before the first load, after onUserChange clears it, or
     * when the user has no chart, and shareWeightResult refuses to share while it is null.
     */
    WeightChart weightChart;
    /**
     * Set at the start of animateDataExpand and cleared when the arrow rotation that follows the
     * height animation ends, or right away when shareLayout is null. collapseAllData ignores
     * clicks while it is set.
     */
    private boolean isAnimating; // 是否正在执行动画

    private DataCallback<WeightChart> weightChartObserver;
    private DataCallback<WeightInfo> weightInfoObserver;
    /**
     * expandOtherInfo resets this to false before it computes its heights, so its animation runs
     * from 0 up to the measured height.
     */
    private boolean isOtherInfoShown;
    /**
     * Set by collapseAllData and consumed by the end listener in animateDataExpand when the card
     * closes, which posts one ExpandEndEvent and clears the flag.
     */
    private boolean pendingDataEvent = false;
    /**
     * Summary sentence that refreshWeightCompare rebuilds on each comparison: the "not changed"
     * text, or the date, a gain or loss word, the difference and the unit text.
     */
    private String compareText; // 对比文案
    /**
     * Kept so the next refreshWeightCompare can cancel the running comparison before it starts a
     * new one.
     */
    private WeightCompare weightCompareHelper;
    private boolean locationEnabled;
    private ScoreCalculator scoreCalculator;

    /**
     * The value 3 only lasts until onCreateViewHolder reads the user's unit. onUserChange compares
     * the new unit with it to decide whether a RESET needs a reload.
     */
    private int weightUnit = 3; // 单位
    /**
     * Holds the delayed timers from onMainAnimationChangeEvent. onDestroy disposes it, so timers
     * still pending then never call animateDataExpand.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * refreshBodyParams puts device, weight and composition values into it under fixed keys, so
     * each refresh overwrites the values of the previous one.
     */
    private JSONObject analyticsParams = new JSONObject(); // 神策统计参数缓存
    /**
     * Built by ScoreCalculator in refreshView and shared with ScoreReportManager.
     * refreshBodyParams reads the index values and names from it for every row that has data.
     */
    private ScoreReportVo scoreReport;
    /**
     * Filled in onCreateViewHolder and onUserChange. loadLastWeightData queries by this field, so
     * it has to be set before syncUserDeviceState runs.
     */
    int userId; // 用户id
    private Unbinder unbinder;
    private LayoutInflater layoutInflater;

    /**
     * refreshBodyParams updates trends only for 101 and 102. The startup load passes 100, so
     * opening the card does not report trends, while ChartCallback passes 102 and does.
     */
    private int defaultRefreshType = 100;//显示默认首页数据，不做同步
    int refreshTypeSave = 101; //首页保存最新一个数据
    int refreshTypeUpdate = 102;
    /**
     * Set once in onCreateViewHolder before the click listeners are built. Each listener gets
     * LOGIN_CONFIRM_INTERCEPT or NOT_INTERCEPT from this flag as it was at binding time.
     */
    private boolean isVisitor = false; // 是否是游客模式


    public RoofCardItem(View view) {
        super(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_roof_card;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The steps below run in a set order. Views are bound first, then the collapsed layout is
        // reset, then the user fields are read, then data loading starts, then the subscriptions
        // are made, and last the listeners are attached.
        layoutInflater = LayoutInflater.from(parent.getContext());
        View rootView = layoutInflater.inflate(getLayoutId(), parent, false);
        // Fills every @BindView field. Each later step touches bound views, so it must come first;
        // the Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, rootView);
        itemViewHolder = new CardViewHolder(rootView);
        // Each new holder starts collapsed, and resetAllDataLayout shows the expand bar and hides
        // the arrow bar to match that state.
        allDataExpanded = false;
        resetAllDataLayout();
        // Reads the unit and user id before syncUserDeviceState, because loadLastWeightData
        // queries by the userId field.
        userBase = UserManager.getInstance().getUserBase();
        weightUnit = userBase.getUnit();
        userId = userBase.getUserId();
        // Compares the current user id with the fixed value 199999999. The result also gates the
        // GPS banner in updateGpsLayout and onGpsDialogDismissEvent.
        isVisitor = UserManager.getInstance().getUserId() == 199999999;
        syncUserDeviceState(parent.getContext());

        // EventBus throws when the same subscriber registers twice, so the check keeps a second
        // call for this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        onAttach();
        // Any observers from an earlier call are replaced rather than doubled.
        registerDataObservers(parent.getContext());

        // The score number is drawn with a font loaded from the app assets.
        final Typeface tfjian2 = Typeface.createFromAsset(mMagicWeightView.getContext().getAssets(), "fonts/HQNUMBER_BOLD_6.OTF");
        bodyScoreTextView.setTypeface(tfjian2);

        // Opens the system location settings. The intent starts only when the top activity is
        // NewMainActivity, with request code 2457 so that activity gets the result; the click is
        // tracked either way.
        gpsLayout.setOnClickListener( v -> {
            Intent  i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Activity topActivity = ActivityStack.getInstance().getCurrentActivity();
            if (topActivity instanceof  NewMainActivity) {
                topActivity.startActivityForResult(i, 2457);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Decides once at creation whether the location banner shows; onGpsDialogDismissEvent can
        // show it again later.
        updateGpsLayout();

        onlyThreeDataLayout.setBackgroundResource(R.drawable.main_body_data_bg_1);
        // Every view listed here opens BodyDetailActivity through onBodyParamClick. The BMI layout
        // has no case of its own there, so it opens type 0.
        setBodyParamClickListeners(mBMILayout, mFatLayout, mMuscleLayout, bodyShapeItemView, visceralfatItemView, fatIndexItemView, fatLevelItemView, bmrItemView, waterItemView, fatMassItemView, proteinItemView, boneItemView, bodyAgeItemView, normalWeightItemView, lessFatMassItemView);
        setShareClickListeners(shareLayout);
        setManualRecordClickListeners(mWeightInputLayout,mWeightInputBtn);
        // Clicks on the weight number area also go to collapseAllData, along with the two arrow
        // bars.
        setCollapseClickListeners(allDataArrowLayout, allDataExpandLayout,mWeightNumLayout);
        setNoDeviceClickListeners(mNoDeviceBmiLayout, mNoDeviceWeightView, mNoDeviceWeightChangeLayout, mNoDeviceMoreLayout);
        setExpandClickListeners(moreDataLayout);
        return itemViewHolder;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        AccountLogicManager.getInstance().addUserListener((AccountLogicManager.UserChangeListener) this);
    }

    private void registerDataObservers(Context context) {
        // The old observers are unregistered first, so repeated calls leave exactly one chart
        // observer and one list observer registered.
        if (weightChartObserver != null) {
            DataObserverManager.getInstance(context.getApplicationContext()).unregister(weightChartObserver);
        }

        if (weightInfoObserver != null) {
            DataObserverManager.getInstance(context.getApplicationContext()).unregister(weightInfoObserver);
        }

        // Both callbacks keep the context passed in here and use it when they refresh.
        weightChartObserver = new ChartCallback(context);
        weightInfoObserver = new WeightListCallback(context);
        DataObserverManager.getInstance(context.getApplicationContext()).register(weightChartObserver);
        DataObserverManager.getInstance(context.getApplicationContext()).register(weightInfoObserver);
    }

    private void syncUserDeviceState(Context context) {
        // Without a context neither the database nor the uploader can be built, so nothing loads.
        if (context == null) {
            return;
        }

        UserBase userBase = UserManager.getInstance().getUserBase();
        // True when the user already has body fat data stored, which means a scale has measured
        // even if the user flag says otherwise.
        boolean isExistWeight = new WeightChartHelper(context.getApplicationContext()).hasFat(UserManager.getInstance().getUserId(), 0.0f);

        // Example: exitDevice is 0 and a stored chart has fat. The flag is set to 1 locally and
        // uploaded, so the next refreshView takes the scale branch instead of the no-device
        // branch.
        if (userBase.getExitDevice() == 0 && isExistWeight) {
            userBase.setExitDevice((short) 1);

            // All three outcomes, success, failure and error, load the data. The card refreshes
            // whether or not the upload worked, and the local flag stays changed.
            new UserBaseUploader(context.getApplicationContext()).upload(userBase, new UploadCallback<HttpResponse>() {
                @Override
                public void onSuccess(Object o) {
                    loadLastWeightData(context);
                }

                @Override
                public void onFailure(Object o) {
                    loadLastWeightData(context);
                }

                @Override
                public void onError(String s) {
                    loadLastWeightData(context);
                }
            }, true);
        } else {
            loadLastWeightData(context);
        }
    }

    // 等体重视图绘制前再刷新
    private void refreshViewOnPreDraw(Context context) {
        // The listener removes itself before it refreshes, so it fires on one pre-draw only. It
        // then redraws the stored weightChart with the default type, which updates no trends.
        if (mMagicWeightView != null) {
            mMagicWeightView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    mMagicWeightView.getViewTreeObserver().removeOnPreDrawListener(this);
                    refreshView(context, weightChart, defaultRefreshType);
                    return true;
                }
            });
        }
    }

    private void loadLastWeightData(Context context) {
        // Queries one WeightChart with query type 4 for the userId field and hands the result to
        // refreshView on the callback. A null result takes the null-chart paths there.
        DbQuery weightListDbQuery = new DbQuery(context, 4, new Object[]{userId});
        weightListDbQuery.asyncQueryOne(WeightChart.class, new QueryCallback() {
            @Override
            public void onResult(Object o) {
                Logger.log("trace10", " loadLastWeightData  onResult = ");
                WeightChart chart = o == null ? null : (WeightChart) o;
                refreshView(context, chart, defaultRefreshType);
            }
        });
    }

    private boolean hasWeightChart() {
        return weightChart != null;
    }

    /**
     * Converts a stored weight into the unit the current UserBase holds when it is called, not the
     * unit cached in weightUnit.
     */
    private float formatWeight(float bodyWeight) {
        return NumberUtil.convertWeight(EnumWeightUnit.get(UserManager.getInstance().getUserBase().getUnit()), bodyWeight, 1);
    }


    private void refreshView(Context context, WeightChart weightChart, int refreshActionType) {
        // Returns when the views are not bound yet or were unbound in onDestroy, so late callbacks
        // do nothing.
        if (mMagicWeightView == null || gpsLayout == null || mNoDeviceWeightView == null) {
            return;
        }
        UserBase userBase = UserManager.getInstance().getUserBase();
        // Both flags are recomputed on every refresh, so they follow newly stored or deleted
        // records.
        hasFatData = new WeightChartHelper(context.getApplicationContext()).hasFat(UserManager.getInstance().getUserId(), 0.0f);
        hasNonManualWeightInfo = new DbQuery(MainApplication.mContext, 15, new Object[]{UserManager.getInstance().getUserId()}).isExist(WeightChart.class);
        Logger.log("trace11","roofcard refreshView weightChart hasFat " + hasFatData  + " isExistNotManualWeightInfo:" + hasNonManualWeightInfo);

        // Takes the no-device path when the fresh user flag is 0. It shows the no-device layout
        // with a 148 dp number view and hides the scale views.
        if (userBase.getExitDevice() == 0) { // 如果没有体脂秤
            setWeightViewsVisibility(false);
            //展开 并显示“解锁更多数据”的视图
            mNoDeviceLayout.setVisibility(View.VISIBLE);

            // The number view's height is fixed here because the device branch gives the same 148
            // dp to its own view.
            ViewGroup.LayoutParams layoutParams = mNoDeviceWeightView.getLayoutParams();
            layoutParams.height = DisplayUtil.dpToPx(context, 148.0f);
            mNoDeviceWeightView.setLayoutParams(layoutParams);
            mNoDeviceWeightView.setBottomGravity(2);

            // gpsLayout位置
            RelativeLayout.LayoutParams gps_week_rootlayout_params = (RelativeLayout.LayoutParams) gps_week_rootlayout.getLayoutParams();
            // Anchors the GPS and week-report block below the no-device layout, since the body
            // card above it is hidden in this branch.
            gps_week_rootlayout_params.addRule(RelativeLayout.BELOW, R.id.main_no_device);
            gps_week_rootlayout.setLayoutParams(gps_week_rootlayout_params);

            // Without a chart the number shows 0 with the "no weight" text and no icon, and the
            // compare view shows its no-data text.
            if (weightChart == null) {
                mNoDeviceWeightView.setNumber(0.0f);
                mNoDeviceWeightView.setShowBottomText(true);
                mNoDeviceWeightView.setShowUnit(true);
                mNoDeviceWeightView.setShowBottomIcon(false);
                mNoDeviceWeightView.setBottomText(context.getResources().getString(R.string.main_no_device_no_weight));

                mNoDeviceWeightView.setBottomGravity(2);
                mNoDeviceWeightView.postInvalidate();

                mNoDeviceWeightCompareResultView.setShowBottomText(true);
                mNoDeviceWeightCompareResultView.setBottomText("无对比数据");
            } else {
                this.weightChart = weightChart;
                mNoDeviceWeightView.setNumber(formatWeight(weightChart.getWeight()));
                String bottomText = MagicWeightViewNew.formatDate(this.weightChart.getCreateTime());
                mNoDeviceWeightView.setShowBottomText(true);
                mNoDeviceWeightView.setShowUnit(true);
                mNoDeviceWeightView.setShowBottomIcon(true);
                mNoDeviceWeightView.setBottomText(bottomText);
                mNoDeviceWeightView.setBottomGravity(2);
                mNoDeviceWeightView.postInvalidate();

                // The score is computed from the chart and the userBase field. It is stored both
                // here and in ScoreReportManager so other screens read the same report.
                scoreCalculator = new ScoreCalculator(weightChart, this.userBase);
                scoreReport = scoreCalculator.getScoreReport();
                ScoreReportManager.getInstance().setScoreReport(scoreReport);
            }

            // Runs for both cases above; the BMI method handles a null chart itself.
            refreshNoDeviceBmi(weightChart);
        } else {
            Logger.log("trace11","roofcard refreshView 有体脂秤！");
            // Scale path: the no-device layout is hidden first and comes back below only if there
            // is no chart.
            mNoDeviceLayout.setVisibility(View.GONE);
            if (weightChart != null) {
                ViewGroup.LayoutParams layoutParams = mMagicWeightView.getLayoutParams();
                layoutParams.height = DisplayUtil.dpToPx(context, 148.0f);
                mMagicWeightView.setLayoutParams(layoutParams);
                setWeightViewsVisibility(true);
                // Resizes the arrow before the weight content is filled in.
                updateArrowSize(!allDataExpanded);
                // gpsLayout位置
                RelativeLayout.LayoutParams gps_week_rootlayout_params = (RelativeLayout.LayoutParams) gps_week_rootlayout.getLayoutParams();
                // The GPS block moves under the body card while the scale layout is visible.
                gps_week_rootlayout_params.addRule(RelativeLayout.BELOW, R.id.body_card);
                gps_week_rootlayout.setLayoutParams(gps_week_rootlayout_params);
                //显示体重相关数据
                this.weightChart = weightChart;

                //布局位置显示
                mMagicWeightView.setNoData(false);
                // Must run before refreshBodyParams below. That method reads scoreReport for every
                // composition row, and a report from an earlier chart would give stale statuses.
                scoreCalculator = new ScoreCalculator(weightChart, this.userBase);
                scoreReport = scoreCalculator.getScoreReport();
                ScoreReportManager.getInstance().setScoreReport(scoreReport);
                // The weight is converted to the user's unit, and the bottom text is the chart's
                // creation time formatted by MagicWeightViewNew.
                mMagicWeightView.setNumber(formatWeight(weightChart.getWeight()));
                String bottomText = MagicWeightViewNew.formatDate(this.weightChart.getCreateTime());
                mMagicWeightView.setShowBottomText(true);
                mMagicWeightView.setShowUnit(true);
                mMagicWeightView.setBottomText(bottomText);
                mMagicWeightView.postInvalidate();
            } else {
                setWeightViewsVisibility(false);
                mNoDeviceLayout.setVisibility(View.VISIBLE);
                this.weightChart = weightChart;
                // The device flag is set but no chart exists, so the no-device layout is shown
                // taller, at 294 dp, with the zero placeholder.
                mNoDeviceLayout.getLayoutParams().height = DisplayUtil.dpToPx(context, 294.0f);
                //展开 并显示“解锁更多数据”的视图
                mNoDeviceLayout.setVisibility(View.VISIBLE);
                // Same anchoring as the no-device branch, because the body card is hidden here as
                // well.
                RelativeLayout.LayoutParams gps_week_rootlayout_params = (RelativeLayout.LayoutParams) gps_week_rootlayout.getLayoutParams();
                gps_week_rootlayout_params.addRule(RelativeLayout.BELOW, R.id.main_no_device);
                gps_week_rootlayout.setLayoutParams(gps_week_rootlayout_params);
                setWeightViewsVisibility(false);
                updateArrowSize(false);
                mNoDeviceWeightView.setNumber(0.0f);
                mNoDeviceWeightView.setShowBottomText(true);
                mNoDeviceWeightView.setShowUnit(true);
                mNoDeviceWeightView.setShowBottomIcon(false);
                mNoDeviceWeightView.setBottomText(context.getResources().getString(R.string.main_no_device_no_weight));
                mNoDeviceWeightView.setBottomGravity(2);
                mNoDeviceWeightView.postInvalidate();

                mNoDeviceWeightCompareResultView.setShowBottomText(true);
                mNoDeviceWeightCompareResultView.setBottomText("无对比数据");

                // Fills the BMI block of the no-device layout with its dash placeholder.
                refreshNoDeviceBmi(weightChart);
            }

            // Example: ChartCallback passes 102, so the fourth argument is true and trends are
            // sent; loadLastWeightData passes 100, so it is false. A null chart reaches the
            // clearing branch of refreshBodyParams.
            try {
                refreshBodyParams(weightChart,hasFatData,hasNonManualWeightInfo,
                        refreshActionType == refreshTypeUpdate || refreshActionType == refreshTypeSave?true:false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs after the blocks are filled, because the comparison callback writes compare
            // values into those same blocks.
            refreshWeightCompare();
        }
    }


    private void refreshNoDeviceBmi(WeightChart weightChart) {
        // 无数据
        if (mNodeviceBmiTypeTv == null) {
           return;
        }
        // A missing chart or a BMI of 0 or less shows a dash. Otherwise the BMI is formatted with
        // one decimal; the type label is the same string either way.
        if (weightChart == null || (weightChart != null && weightChart.getBmi() <= 0f)) {
            mNodeviceBmiValueTv.setText("——");
            mNodeviceBmiTypeTv.setText(mNodeviceBmiTypeTv.getContext().getResources().getString(R.string.main_no_device_body_bmi));
        } else {
            final  String bmiValueStr = NumberUtil.formatFloat(weightChart.getBmi(), 1);
            mNodeviceBmiValueTv.setText(bmiValueStr); // bmi

            mNodeviceBmiTypeTv.setText(mNodeviceBmiTypeTv.getContext().getResources().getString(R.string.main_no_device_body_bmi));
        }

        /**
         * 对比
         */
        WeightCompare weightCompare = new WeightCompare(MainApplication.mContext, new WeightCompare.WeightCompareListener() {
            @Override
            public void onCompare(String diffWeight, String date, boolean isUp) {
                // The callback can arrive after the views are unbound, so it checks them first.
                if (mNodeviceweightChangeTv == null || mNodeviceweightLastTimeTv == null || mNodeviceweightChangeIv == null) {
                   return;
                }
                // The date equals the "no data" string when there is nothing to compare, and "0.0"
                // means no change. Both cases reset the row to the placeholder label and a dash
                // and hide the arrow.
                if (date.equals(MainApplication.mContext.getResources().getString(R.string.weight_compare_no_data)) || diffWeight.equals("0.0")) {
                    mNodeviceweightLastTimeTv.setText(mNodeviceweightChangeTv.getContext().getResources().getString(R.string.mainFat));
                    mNodeviceweightChangeTv.setText("——");
                    mNodeviceweightChangeIv.setVisibility(View.GONE);
                } else {
                    mNodeviceweightLastTimeTv.setText(date);
                    mNodeviceweightChangeIv.setVisibility(View.VISIBLE);
                    mNodeviceweightChangeTv.setText(diffWeight);
                    // The arrow points up when isUp is true and down otherwise, beside the plain
                    // difference text.
                    mNodeviceweightChangeIv.setImageResource(isUp ? R.drawable.main_share_up : R.drawable.main_share_down);
                }
            }
        });
        // A new comparison starts on every call, and this method keeps no handle to cancel an
        // earlier one.
        weightCompare.start();

    }

    private void refreshBodyParams(WeightChart weightChart, boolean isHasFat, boolean isHasNoFat, boolean isUpdateTrends) throws JSONException {
        // Label for rows that have no graded index, used by bone, standard weight and lean mass.
        final String normalTxt = MainApplication.mContext.getResources().getString(R.string.listStatusNormal);
        Logger.log("trace11","roofcard refreshView refreshBodyParams！" + "——");
        // 设备型号
        DeviceCommonBean common = DeviceInfoManager.getCurrentDevice();
        if (common != null) {
            analyticsParams.put("scale_type", common.getDeviceName());
            analyticsParams.put("link_mode", DeviceInfoManager.isWifiDevice(common.getDeviceName()) ? "wifi" : "蓝牙");
        }
        if (weightChart != null) {
            analyticsParams.put("weight", weightChart.getWeight());
            if (StringUtil.isNotEmpty(weightChart.getDeviceVersion())) {
                analyticsParams.put("product_version", Integer.valueOf(weightChart.getDeviceVersion()));
            }

            // BMI
            if (weightChart.getBmi() <= 0f) {
                // A BMI of 0 or less shows dashes and a neutral status. Otherwise the status reads
                // scoreReport, where an index of 2 means normal; that convention is used by every
                // graded row below.
                mBodyParamBmi.setValue("——");
                mBodyParamBmi.setStatus(true, "——");
            } else {
                final String bmiValueStr = NumberUtil.formatFloat(weightChart.getBmi(), 1);
                mBodyParamBmi.setValue(bmiValueStr);
                boolean isBmiNormal = scoreReport.getIndexBmi() == 2;
                mBodyParamBmi.setStatus(isBmiNormal, scoreReport.getIndexBmiName());

                analyticsParams.put("BMI", weightChart.getBmi());
                analyticsParams.put("BMI_type", scoreReport.getIndexBmiName());
            }

            // With fat data the muscle block always shows data or dashes. Without fat data it
            // still does when a non-manual record exists; when neither holds, it shows the unlock
            // prompt instead.
            if (isHasFat) { // 有脂肪率显示
                Logger.log("trace11","roofcard refreshView refreshBodyParams hasFat");
                mBodyParamMuscle.showData();
                if (weightChart.getMuscle() <= 0f) {
                    mBodyParamMuscle.setValue("——");
                    mBodyParamMuscle.setStatus(true, "——");
                } else {
                    final String bodyMuscle = NumberUtil.formatFloat(weightChart.getMuscle(), 1) + "%";

                    mBodyParamMuscle.setValue(bodyMuscle);
                    boolean isMuscleNormal = scoreReport.getIndexMuscle() == 2;
                    mBodyParamMuscle.setStatus(isMuscleNormal, scoreReport.getIndexMuscleName());

                    analyticsParams.put("muscle", weightChart.getMuscle());
                    analyticsParams.put("muscle_type", scoreReport.getIndexMuscleName());
                }
            } else {
                if (isHasNoFat) { // 没有脂肪率，但有非手动记录的体重
                    Logger.log("trace11","roofcard refreshView refreshBodyParams hasScale");
                    mBodyParamMuscle.showData();
                    if (weightChart.getMuscle() <= 0f) {
                        mBodyParamMuscle.setValue("——");
                        mBodyParamMuscle.setStatus(true, "——");
                    } else {
                        final String bodyMuscle = NumberUtil.formatFloat(weightChart.getMuscle(), 1) + "%";

                        mBodyParamMuscle.setValue(bodyMuscle);
                        boolean isMuscleNormal = scoreReport.getIndexMuscle() == 2;
                        mBodyParamMuscle.setStatus(isMuscleNormal, scoreReport.getIndexMuscleName());
                    }
                } else { // 全都没有显示解锁更多数据
                    Logger.log("trace11","roofcard refreshView refreshBodyParams no scale!解锁更多");
                    mBodyParamMuscle.showUnlock("解锁更多", "身体数据");
                }
            }

            // bodyWeight holds the fat percentage from getFat. A value of 0 or less blanks the fat
            // block, the body shape, the fat index, the fat level and the BMR rows.
            float bodyWeight = weightChart.getFat();

            if (bodyWeight <= 0f) {
                mBodyParamFat.setValue("——");
                mBodyParamFat.setStatus(true, "——");
            } else {
                final String bodyFat = NumberUtil.formatFloat(weightChart.getFat(), 1) + "%";

                mBodyParamFat.setValue(bodyFat);
                boolean isFatNormal = scoreReport.getIndexFat() == 2;
                mBodyParamFat.setStatus(isFatNormal, scoreReport.getIndexFatName());

                analyticsParams.put("fat_rate", weightChart.getFat());
                analyticsParams.put("fat_rate_type", scoreReport.getIndexFatName());
            }

            if (bodyWeight > 0f) {

                // The shape is derived from BMI, fat and the userBase field, then looked up by
                // sex. Values 1, 3, 4, 9 and 10 count as not standard; any other value gets the
                // normal label.
                EnumBodyShape shape = EnumBodyShape.get(BodyFormulaUtil.getBodyShape(weightChart.getBmi(), weightChart.getFat(), userBase), userBase.getSex());
                String indexShiftShapeStatus;

                boolean shownStatus = shape.getVal() == 1 || shape.getVal() == 3 ||
                        shape.getVal() == 4 || shape.getVal() == 9 ||
                        shape.getVal() == 10;

                indexShiftShapeStatus = !shownStatus ? mMagicWeightView.getContext().getString(R.string.bmiNormal): mMagicWeightView.getContext().getString(R.string.not_standard);

                analyticsParams.put("shape", shape.getName());
                analyticsParams.put("shape_type", indexShiftShapeStatus);


                // The third argument is the normal flag, so it is the inverse of shownStatus.
                bodyShapeItemView.setData(shape.getName(), indexShiftShapeStatus, !shownStatus);
                if (!shownStatus) {
                    bodyShapeItemView.setImage(R.drawable.hq_icon_body_icon_body_shape);
                } else {
                    bodyShapeItemView.setImage(R.drawable.hq_icon_body_icon_body_shape);
                }
            } else {
                bodyShapeItemView.setData("", "", true);
            }

            // 内脏脂肪等级
            boolean visceralFat = scoreReport.getIndexVisceral() == 2;
            // Visceral fat shows only when positive; its normal flag is computed above even when
            // the row ends up blank.
            if (weightChart.getVisfat() > 0) {
                visceralfatItemView.setData(weightChart.getVisfat() + "", scoreReport.getIndexVisceralName(), visceralFat);

                analyticsParams.put("viscera", weightChart.getVisfat());
                analyticsParams.put("viscera_type", scoreReport.getIndexVisceralName());
            } else {
                visceralfatItemView.setData("", "", true);
            }

            // 肥胖等级指数
            if (bodyWeight > 0f) {
                // The fat index and fat level rows take their value, name and normal check
                // straight from scoreReport.
                fatIndexItemView.setData(scoreReport.getIndexBodyFatIndex() + "", scoreReport.getIndexBodyFatName(), scoreReport.indexBodyFatIndexIsNormal());

                analyticsParams.put("body_fat", scoreReport.getIndexBodyFatIndex());
                analyticsParams.put("body_fat_type", scoreReport.getIndexBodyFatName());
            } else {
                fatIndexItemView.setData("", "", scoreReport.getIndexFat() == 2);
            }

            // 健康等级评估
            if (bodyWeight > 0f) {
                fatLevelItemView.setData(scoreReport.getIndexFatLevel() + "", scoreReport.getIndexFatLevelName(), scoreReport.indexFatLevelIsNormal());

                analyticsParams.put("fat_level", scoreReport.getIndexFatLevel());
                analyticsParams.put("fat_level_type", scoreReport.getIndexFatLevelName());
            } else {
                fatLevelItemView.setData("", "", true);
            }

            // 基础代谢
            float bmr = weightChart.getBmr();
            // The BMR is forced to 0 when the fat is exactly 0, so the row stays blank without fat
            // even if the chart has a BMR. Example: a BMR of 1432.6 with fat 22.0 shows as the
            // rounded integer from NumberUtil.roundToInt.
            if (bodyWeight == 0.00f) {
                bmr = 0;
            }
            if (bmr > 0f) {
                bmrItemView.setData(NumberUtil.roundToInt(bmr) + "", scoreReport.getIndexBmrName(), scoreReport.getIndexBmr() == 2);

                analyticsParams.put("basal_metabolism", NumberUtil.roundToInt(bmr));
                analyticsParams.put("basal_metabolism_type",  scoreReport.getIndexBmrName());
            } else {
                bmrItemView.setData("", "", true);
            }

            // 水分
            if (weightChart.getWater() > 0) {
                // Water and protein are shown as percentages with one decimal and graded by their
                // own indexes.
                waterItemView.setData(NumberUtil.formatFloat(weightChart.getWater(), 1) + "%", scoreReport.getIndexWaterName(), (scoreReport.getIndexWater() == 2));

                analyticsParams.put("water_content", weightChart.getWater());
                analyticsParams.put("water_content_type", scoreReport.getIndexWaterName());
            } else {
                waterItemView.setData("", "", true);
            }

            // 脂肪量
            if (weightChart.getFat() > 0) {
                // Two fat mass values are built. The rounded one goes to analytics, and the
                // displayed one is converted to the user's unit and given the unit name.
                float fatLack = BodyFormulaUtil.getFatMassRounded(weightChart.getWeight(), weightChart.getFat(), 1);
                String fatVal = NumberUtil.convertWeight(UserManager.getInstance().getWeightUnit(), BodyFormulaUtil.getFatMass(weightChart.getWeight(), weightChart.getFat()), 1) + UserManager.getInstance().getUnitName();
                fatMassItemView.setData(fatVal, scoreReport.getIndexFatName(), (scoreReport.getIndexFat() == 2));

                analyticsParams.put("fat_mass", fatLack);
                analyticsParams.put("fat_mass_type", scoreReport.getIndexFatName());
            } else {
                fatMassItemView.setData("", "", true);
            }

            // 蛋白质
            if (weightChart.getProtein() > 0) {
                proteinItemView.setData(NumberUtil.formatFloat(weightChart.getProtein(), 1) + "%", scoreReport.getIndexProteinName(), (scoreReport.getIndexProtein() == 2));

                analyticsParams.put("protein", weightChart.getProtein());
                analyticsParams.put("protein_type", scoreReport.getIndexProteinName());
            } else {
                proteinItemView.setData("", "", true);
            }

            // 骨量
            if (weightChart.getBone() > 0) {
                // Bone is shown as a share of body weight. Example: bone 2.6 and weight 65.0 give
                // 2.6 / 65.0 * 100 = 4.0, shown as "4.0%" with the normal label.
                float bon = weightChart.getBone() / weightChart.getWeight() * 100f;
                String boneText = NumberUtil.formatFloat(bon, 1) + "%";
                boneItemView.setData(boneText, normalTxt, true);

                analyticsParams.put("bone_mass", bon);
                analyticsParams.put("bone_mass_type", normalTxt);
            } else {
                boneItemView.setData("", "", true);
            }

            // 体年龄
            if (weightChart.getSomaAge() > 0) {
                // Body age counts as normal for index 1 as well as 2, unlike the other rows, which
                // only accept 2.
                bodyAgeItemView.setData(weightChart.getSomaAge() + "", scoreReport.getIndexSomaAgeName(), (scoreReport.getIndexSomaAge() == 2 || scoreReport.getIndexSomaAge() == 1));

                analyticsParams.put("physical_age", weightChart.getSomaAge());
                analyticsParams.put("physical_age_type", scoreReport.getIndexSomaAgeName());
            } else {
                bodyAgeItemView.setData("", "", true);
            }

            // 标准体重
            String heightStandard = HeightUtil.getNormalWeightRange(userBase.getHeight(), userBase.getUnit()) + UserManager.getInstance().getUnitName();
            // The displayed range uses the user's unit and name, while analytics gets the range
            // computed with unit 1.
            String heightNoFormat = HeightUtil.getNormalWeightRange(userBase.getHeight(), 1);
            normalWeightItemView.setData("" + heightStandard, normalTxt, true);
            normalWeightItemView.setStatusBgVisibility(View.GONE);
            normalWeightItemView.setBottomLineVisibility(View.GONE);

            analyticsParams.put("normal_weight_range", heightNoFormat);

            // 去脂体重（瘦体重）
            float fatFreeMass = BodyFormulaUtil.getFatFreeMass(weightChart.getWeight(), weightChart.getFat());
            // Lean mass comes from weight and fat. When it is not positive, the row is blanked and
            // its null-status view hidden; its status background is hidden in both cases.
            if (fatFreeMass > 0f) {
                String lackVal = NumberUtil.convertWeight(UserManager.getInstance().getWeightUnit(), fatFreeMass, 1) + UserManager.getInstance().getUnitName();
                lessFatMassItemView.setData(lackVal, normalTxt, true);

                analyticsParams.put("fat_free_weight", fatFreeMass);
            } else {
                lessFatMassItemView.setData("", "", true);
                lessFatMassItemView.setNullStatusVisibility(View.GONE);
            }
            lessFatMassItemView.setStatusBgVisibility(View.GONE);

            // The total score is shown rounded to an integer only when fat is positive; without
            // fat the score is "--".
            boolean fatFlag = weightChart.getFat() > 0;
            if (fatFlag) {
                bodyScoreTextView.setText(String.valueOf(NumberUtil.roundToInt(scoreReport.getScoreTotal())));
            } else {
                bodyScoreTextView.setText("--");
            }

            // A refresh while the card is open reapplies the expanded style to the three blocks.
            if (allDataExpanded) {
                mBodyParamBmi.setParamStyle(allDataExpanded);
                mBodyParamFat.setParamStyle(allDataExpanded);
                mBodyParamMuscle.setParamStyle(allDataExpanded);
            }

            // Sends only weight and fat rate, and only for the save and update refresh types.
            if (isUpdateTrends) {
                try {
                    JSONObject params = new JSONObject();
                    params.put("weight", weightChart.getWeight());
                    params.put("body_fat_rate", weightChart.getFat());
                    TrackerManager.getInstance().updateTrends(params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {
            // Without a chart every block and row is cleared. The standard weight row is the one
            // exception: it still shows the height-based range, because that range needs only the
            // user's height and unit.
            mBodyParamBmi.setValue("——");
            mBodyParamBmi.setStatus(true, "——");

            mBodyParamMuscle.setValue("——");
            mBodyParamMuscle.setStatus(true, "——");

            mBodyParamFat.setValue("——");
            mBodyParamFat.setStatus(true, "——");

            bodyShapeItemView.setData("", "", true);

            visceralfatItemView.setData("", "",true);

            fatIndexItemView.setData("", "",true);

            fatLevelItemView.setData("", "",true);

            bmrItemView.setData("", "",true);

            waterItemView.setData("", "",true);

            fatMassItemView.setData("", "",true);

            proteinItemView.setData("", "",true);

            boneItemView.setData("", "",true);

            bodyAgeItemView.setData("", "",true);

            normalWeightItemView.setData(HeightUtil.getNormalWeightRange(userBase.getHeight(),
                    userBase.getUnit()) + UserManager.getInstance().getUnitName(), MainApplication.mContext.getResources().getString(R.string.listStatusNormal),true);

            normalWeightItemView.setStatusBgVisibility(View.GONE);

            lessFatMassItemView.setData("", "",true);

            lessFatMassItemView.setStatusBgVisibility(View.GONE);

            bodyScoreTextView.setText("--");
        }
    }

    private class WeightListCallback implements DataCallback<WeightInfo> {
        private Context context;

        public WeightListCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onReceive(WeightInfo weightInfo) {
            // A change to the weight list only reruns the comparison; the main numbers are left
            // unchanged.
            Logger.log("trace10", "refresh  by DataCallback 01 offset = " + weightInfo.getOffset());
            Logger.log("trace10", "refresh  by DataCallback 02 = " + weightInfo.getId());
            refreshWeightCompare();
        }
    }

    private void refreshWeightCompare() {
        // Cancels the previous comparison so only the newest one reaches the shared views and the
        // compare fields.
        if (weightCompareHelper != null) {
            weightCompareHelper.cancel();
        }

        weightCompareHelper = new WeightCompare(MainApplication.mContext, new WeightCompare.WeightCompareListener() {
            @Override
            public void onCompare(String diffWeight, String date, boolean isUp) {
                if (magicWeightResultView == null) {
                    return;
                }
                // An empty difference puts the result view into no-data mode. Otherwise it shows
                // the difference, the date text and the up or down state.
                if (StringUtil.isEmpty(diffWeight)) {
                    magicWeightResultView.setNoData(true);
                } else {
                    magicWeightResultView.setNoData(false);
                    magicWeightResultView.setNumber(diffWeight);
                    magicWeightResultView.setShowBottomText(true);
                    magicWeightResultView.setBottomText(date);
                    magicWeightResultView.setUp(isUp);
                }

                magicWeightResultView.invalidate();

                // The same no-data and "0.0" rule as the no-device row. Here it also clears the
                // comparison date and record, so detail pages open without a comparison.
                if (date.equals(MainApplication.mContext.getResources().getString(R.string.weight_compare_no_data)) || diffWeight.equals("0.0")) {
                    compareText = MainApplication.mContext.getResources().getString(R.string.weight_not_change);
                    compareDate = null;
                    compareWeightInfo = null;
                } else {
                    // Example: date "last week", isUp false and diff "0.8" give that date, the
                    // loss word, "0.8" and the unit text joined into one string.
                    String comWeight = isUp ? MainApplication.mContext.getString(R.string.weightadd) : MainApplication.mContext.getString(R.string.weightre);
                    compareText = date + comWeight + diffWeight + UnitUtil.getUnitText(MainApplication.mContext);
                }

            }
        }, new WeightCompare.ChartInfoCallback() {
            @Override
            public void onChartInfo(String strDate, WeightChart weightChart, WeightInfo weightInfo) {
                try {
                // These are stored before the blocks are updated, so they are set even if an
                // update below throws.
                compareDate = strDate;
                compareWeightInfo = weightInfo;
                boolean isUp ;

                // Without a comparison record the three blocks hide their compare values.
                if(weightInfo == null){
                    mBodyParamFat.setCompareValue(false, false,"");
                    mBodyParamMuscle.setCompareValue(false, false,"");
                    mBodyParamBmi.setCompareValue(false, false,"");
                }else {
                    if (weightInfo.getFat() != 0 && weightChart.getFat() != 0) {
                        // Both fat values are rounded to one decimal before subtracting. Example:
                        // chart 22.46 becomes 22.5 and record 21.94 becomes 21.9, so the
                        // difference is 0.6, shown as "0.6" pointing up. Muscle gets its
                        // difference only when both fat values are non-zero.
                        float fatDiffValue = NumberUtil.roundFloat(weightChart.getFat(), 1) - NumberUtil.roundFloat(weightInfo.getFat(), 1);
                        float muscleDiffValue = NumberUtil.roundFloat(weightChart.getMuscle(), 1) - NumberUtil.roundFloat(weightInfo.getMuscle(), 1);

                        isUp = fatDiffValue > 0;
                        mBodyParamFat.setCompareValue(true, isUp, NumberUtil.formatFloat(Math.abs(fatDiffValue), 1));
                        isUp = muscleDiffValue > 0;
                        mBodyParamMuscle.setCompareValue(true, isUp, NumberUtil.formatFloat(Math.abs(muscleDiffValue), 1));
                    } else {
                        mBodyParamFat.setCompareValue(false, false,"");
                        mBodyParamMuscle.setCompareValue(false, false,"");
                    }
                    // The BMI difference is taken without rounding first and shown as an absolute
                    // value with one decimal; the sign sets the direction.
                    float bmiDiffValue = weightChart.getBmi() - weightInfo.getBmi();

                    isUp = bmiDiffValue > 0;
                    mBodyParamBmi.setCompareValue(true, isUp, NumberUtil.formatFloat(Math.abs(bmiDiffValue), 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        weightCompareHelper.start();
    }

    private void resetAllDataLayout() {
        // Puts the card in its collapsed look: the expand bar is shown, the arrow bar is hidden,
        // and the arrow image comes from SkinManager so it follows the current skin.
        mWeightInfoCoverIv.setVisibility(View.GONE);
        allDataExpandLayout.setVisibility(View.VISIBLE);
        allDataArrowLayout.setVisibility(View.GONE);
        allDataArrowLayout.setBackgroundResource(R.drawable.main_body_all_arrow_bg_selector);
        showAllDataArrowView.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.manual_arrow));
    }

    private void animateArrowRotation(boolean isExpand) {
        ObjectAnimator animator;
        // Turns from 0 to 180 degrees when the flag is false and from 180 to 360 otherwise. Either
        // way isAnimating is cleared only when this 300 ms rotation ends.
        if (!isExpand) {
            animator = ObjectAnimator.ofFloat(showAllDataArrowView, "rotation", 0f, 180f);
        } else {
            animator = ObjectAnimator.ofFloat(showAllDataArrowView, "rotation", 180f, 360f);
        }
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimating = false;
            }
        });
        animator.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes what onAttach, registerDataObservers, onCreateViewHolder and the EventBus
        // registration set up. The observer fields are nulled so a later registerDataObservers has
        // nothing stale to unregister.
        AccountLogicManager.getInstance().removeUserListener((AccountLogicManager.UserChangeListener) this);
        DataObserverManager.getInstance(MainApplication.mContext).unregister(weightChartObserver);
        DataObserverManager.getInstance(MainApplication.mContext).unregister(weightInfoObserver);
        AccountLogicManager.getInstance().removeWeightListener((AccountLogicManager.WeightChangeListener) this);
        weightChartObserver = null;
        weightInfoObserver = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            // Unbinding nulls the bound view fields, which is why the callbacks check views for
            // null before using them.
            unbinder.unbind();
            unbinder = null;
        }
        // Cancels any pending animation timers so they never touch the unbound views.
        disposables.dispose();
    }

    @Subscribe
    public void SchemeToCompositionEvent(SchemeEvents.CompositionEvent event) {
        if (mMagicWeightView == null) {
            return;
        }
        // Opens the detail page with the type carried by the event and the stored chart and
        // comparison data.
        BodyDetailActivity.start(mMagicWeightView.getContext(), "", event.getType(), weightChart, compareWeightInfo, compareDate);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigurationChange(EventCenter.ConfigurationEvent event) {
        if (event != null && rootBgView != null) {
             // Recolors the card's gradient background from the colors carried in the event.
             rootBgView.setGradientColors(event.getStartColor(), event.getEndColor());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGpsDialogDismissEvent(GpsDialogDismissEvent event){
      // Visitors never see the banner; for other users it is shown again without checking the
      // location state.
      if(null != gpsLayout && UserManager.getInstance().getUserId() != 199999999)
          gpsLayout.setVisibility(View.VISIBLE);
    }

    // 设置GPS信息显示隐藏
    private void updateGpsLayout() {
          // Visitors keep the banner in its layout state because this returns before any check.
          // For other users it shows only when both the location check and the GPS check report
          // off.
          if(UserManager.getInstance().getUserId() == 199999999){
              return ;
          }
        locationEnabled = LocationUtil.isLocationEnabled(MainApplication.mContext);
        if (!locationEnabled && !GpsStateHelper.isGpsOpen(MainApplication.mContext)) {
            gpsLayout.setVisibility(View.VISIBLE);
        } else {
            gpsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserChange(UserBase userBase, AccountLogicManager.USER_ACTION_TYPE type) {
        // Returns when the views are unbound or when the change belongs to a visitor: the visitor
        // activity is on the stack, the fixed visitor id matches, or the status is 3.
        if (userBase == null) {
            return;
        }

        if (mMagicWeightView == null) {
            return;
        }
        if (ActivityStack.getInstance().containsActivity(mMagicWeightView.getContext(), VisitorActivity.class)
                || userBase.getUserId() == 199999999
                || userBase.getStatus() == 3) {
            // 游客模式
            return;
        }

        // A RESET reloads only for the same user with a changed unit or birthday. RESETDATA,
        // DELETE_WEIGHT_DATA and ADD always reload.
        if ((type == AccountLogicManager.USER_ACTION_TYPE.RESET && userBase.getUserId() == userId && (userBase.getUnit() != weightUnit || userBase.getBirthday() != this.userBase.getBirthday()))
                || type == AccountLogicManager.USER_ACTION_TYPE.RESETDATA
                || type == AccountLogicManager.USER_ACTION_TYPE.DELETE_WEIGHT_DATA
                || type == AccountLogicManager.USER_ACTION_TYPE.ADD) {
            this.userBase = UserManager.getInstance().getUserBase();
            userId = this.userBase.getUserId();
            weightUnit = this.userBase.getUnit();
            // The chart is cleared at once, so shares or detail clicks before the reload see no
            // chart.
            weightChart = null;
            // The reload is posted to the view's queue, so syncUserDeviceState runs on the UI
            // thread after the current work, and it checks again that the view still exists.
            mMagicWeightView.post(new Runnable() {
                @Override
                public void run() {
                    if (mMagicWeightView != null) {
                        syncUserDeviceState(mMagicWeightView.getContext());
                    }
                }
            });
        }
    }

    @Override
    public void onWeightTypeChange(WeightType event) {
    }

    @Override
    public void onWeightDataChange(boolean isDelete) {
    }

    @Subscribe
    public void onGuideViewShowEvent(EventCenter.GuideViewShowEvent event) {
        // The no-device guide shows only while the app-wide guide flag is on and the event type is
        // 2.
        if (!MainApplication.isGuide) {
            return;
        }

        if (event.getType() == 2) {
            showNoDeviceGuide();
        }
    }

    private void showNoDeviceGuide() {
        // Highlights the BMI block of the no-device layout. GuideStateEvent(false) is posted when
        // the guide shows and GuideStateEvent(true) when it is closed or clicked; a click also
        // sets the guide index to 3.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        GuideBuilder guideBuilder = new GuideBuilder(activity);
        List<String> guideTexts = new ArrayList<>();
        guideTexts.add("点击查看");
        guideTexts.add("您的体重专属推荐");
        guideBuilder.setTipMargin(DensityUtils.dpToPx(0.0f)).
                setTips(guideTexts)
                .setCornerRadius((float) DensityUtils.dpToPx(2f))
                .setTipOffset((float) DensityUtils.dpToPx(50f))
                .setTargetView((View) mNoDeviceBmiLayout)
                .setOnGuideClickListener(new GuideHightLightView.OnGuideClickListener() {
                    @Override
                    public void onClose() {
                        EventTracker.trackEventDesc("intro_nodevice_clickout", "关闭无秤成分");
                        EventBus.getDefault().post(new EventCenter.GuideStateEvent(true));
                    }

                    @Override
                    public void onGuideClick() {
                        MainApplication.guideIndex = 3;
                        EventBus.getDefault().post(new EventCenter.GuideStateEvent(true));
                    }
                })
                .setLightType(LightType.Rectangle).build().setAlpha(150).show();
        EventTracker.trackEventDesc("intro_nodevice_pageshow", "无秤成分指引");
        EventBus.getDefault().post(new EventCenter.GuideStateEvent(false));
    }
    /**
     * 首页动画变化执行通知
     *
     * @param event
     */
    @Subscribe
    public void onMainAnimationChangeEvent(EventCenter.MainAnimationEvent event) {
        // Status 1 resumes the number animations and, after 600 ms, runs animateDataExpand(true)
        // if the card is open, which closes it. Status 2 only pauses.
        if (event.status == 1) {
            // Each timer goes into disposables so onDestroy can cancel it, and observeOn moves its
            // work to the main thread.
            disposables.add(Observable.timer(600, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (allDataExpanded) {
                                animateDataExpand(true);
                            }
                        }
                    }));
            resumeMagicWeightViews();
        } else if (event.status == 2) {
            pauseMagicWeightViews();
        } else if (event.status == 3) {
            // Status 3 pauses the animations and, after 200 ms, opens the card if it is closed and
            // the chart has fat. It then asks for the device guide 500 ms later.
            pauseMagicWeightViews();
            if (!allDataExpanded) {
                disposables.add(Observable.timer(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (weightChart != null && weightChart.getFat() > 0f) {
                                    animateDataExpand(false);
                                }
                            }
                        }));
            }

            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showDeviceGuide();
                }
            }, 500L);
        }
    }

    private void showDeviceGuide() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        // Shows only on NewMainActivity, with both guide flags on and the guide index still 0.
        // Setting the index to 1 below keeps the guide from showing twice.
        if (activity == null || !(activity instanceof NewMainActivity)) {
            return;
        }
        if (!MainApplication.isGuide || !MainApplication.isHaveDeviceGuide) {
            return;
        }
        if (MainApplication.guideIndex != 0) {
            return;
        }
        final boolean[] isShow = {true};
        final GuideBuilder builder = new GuideBuilder(activity);
        GuideConfig guideConfig = new GuideConfig();
        // The highlight spans the width of the data list and the height of the list plus the
        // three-block row, starting at the row's position on screen.
        guideConfig.width = mBodyDataListLl.getMeasuredWidth();
        guideConfig.height = mBodyDataListLl.getMeasuredHeight() + onlyThreeDataLayout.getMeasuredHeight();
        int[] location = new int[2];
        onlyThreeDataLayout.getLocationOnScreen(location);
        guideConfig.x = location[0];
        guideConfig.y = location[1];
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // A transparent view the size of the decor view catches the first touch. The guide itself
        // is shown either on that touch or by the 3-second timer, whichever comes first.
        final View lastView = new View(activity);
        lastView.setBackgroundColor(MainApplication.mContext.getResources().getColor(R.color.transparent));
        MainApplication.guideIndex = 1;
        final Handler handlerDelay = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (activity == null || builder == null) {
                    return;
                }
                builder.show();
                EventBus.getDefault().post(new EventCenter.GuideStateEvent(false));
                isShow[0] = false;
                decorView.removeView(lastView);
            }
        };
        // After 3 seconds the guide shows by itself, posts GuideStateEvent(false), marks isShow as
        // used and removes the overlay.
        handlerDelay.postDelayed(runnable, 3000L);
        builder.setOffsetY((float) DensityUtils.dpToPx(-36f))
                .setTargetArea(guideConfig)
                .setOnGuideClickListener(new GuideHightLightView.OnGuideClickListener() {
                    @Override
                    public void onClose() {
                        EventTracker.trackEvent("intro_bodycomponent_close");
                        EventBus.getDefault().post(new EventCenter.GuideStateEvent(true));
                    }

                    @Override
                    public void onGuideClick() {
                        EventTracker.trackEvent("intro_bodycomponent_click");
                        EventBus.getDefault().post(new EventCenter.GuideStateEvent(true));
                    }
                })
                .setCornerRadius((float) DensityUtils.dpToPx(5f))
                .setLightType(LightType.Rectangle).build()
                .setAlpha(150);
        decorView.addView(lastView, new FrameLayout.LayoutParams(-1, -1));

        lastView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();
                // A touch inside the highlighted area removes the overlay and cancels the timer.
                // It returns false so the touch is not consumed and reaches the views below, and
                // the guide does not show.
                if (x <= guideConfig.x + guideConfig.width && x >= guideConfig.x && y <= guideConfig.y + guideConfig.height      //判断是否点击在挖空区域
                        && y >= guideConfig.y) {
                    decorView.removeView(lastView);
                    handlerDelay.removeCallbacks(runnable);
                    return false;
                } else if (isShow[0] != false && builder != null && activity != null) {
                    decorView.removeView(lastView);
                    builder.show();
                    EventBus.getDefault().post(new EventCenter.GuideStateEvent(false));
                    isShow[0] = false;
                    return true;
                } else {
                    // A touch after the guide has already shown just removes the overlay and
                    // cancels the timer.
                    decorView.removeView(lastView);
                    handlerDelay.removeCallbacks(runnable);
                }
                return false;
            }
        });
    }

    /**
     * 首页内页切换回首页 情况刷新
     *
     * @param eventCenter
     */
    @Subscribe
    public void onUserinfoFragmentEvent(EventCenter.UserInfoFragmentEvent eventCenter) {
        // Coming back to the home fragment stops any cover animation and restores full opacity,
        // but only while the cover is visible.
        if (mWeightInfoCoverIv != null && mWeightInfoCoverIv.getVisibility() == View.VISIBLE){
            if (eventCenter.getFragmentType() == FragmentType.ONRESUME) {
                mWeightInfoCoverIv.clearAnimation();
                mWeightInfoCoverIv.setAlpha(1f);
                mWeightInfoCoverIv.invalidate();
            }
        }
    }


    private void pauseMagicWeightViews() {
        // Both views are called without a null check, so this must run only while the views are
        // bound.
        mMagicWeightView.pauseAnimation();
        magicWeightResultView.pauseAnimation();
    }

    private void resumeMagicWeightViews() {
        mMagicWeightView.resumeAnimation();
        magicWeightResultView.resumeAnimation();
    }

    private void collapseAllData() {
        // Clicks while an animation runs are dropped. Otherwise the expand bar is hidden, and
        // pendingDataEvent makes the closing animation post ExpandEndEvent when it ends.
        if (this.isAnimating) {
            return;
        }
        if (allDataExpandLayout != null) {
            allDataExpandLayout.setVisibility(View.GONE);
        }
        pendingDataEvent = true;
        // With isExpand true, the direction is chosen by allDataExpanded: an open card closes, and
        // a closed card opens with the share bar.
        animateDataExpand(true);
    }

    private void openManualRecord() {
        // The manual record screen is opened by whoever receives ManualRecordEvent; here the click
        // is only tracked and the event posted.
        EventTracker.trackEvent("c_home_manualrecord_click");
        EventBus.getDefault().post(new ManualRecordEvent());
    }

    /**
     * 展开其他info信息
     */
    @SuppressLint("Range")
    private void expandOtherInfo() {
        // 动画效果
        int matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.UNSPECIFIED);
        // With UNSPECIFIED mode the size passed in is no limit, so measure gives each layout its
        // natural wrap-content height.
        int wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED);

        // Opens the hidden part of the data list: the more-data bar is hidden, the score and
        // other-info sections are shown, and their heights are animated.
        isOtherInfoShown = false;
        moreDataLayout.setVisibility(View.GONE);
        bodyScoreLayout.setVisibility(View.VISIBLE);
        mOtherInfoLayout.setVisibility(View.VISIBLE);
        fatLevelItemView.setBottomLineVisibility(View.VISIBLE);

        // 测量目标高度
        mOtherInfoLayout.measure(matchParentMeasureSpec, wrapContentMeasureSpec);
        allDataLayout.measure(matchParentMeasureSpec, wrapContentMeasureSpec);
        bodyScoreLayout.measure(matchParentMeasureSpec, wrapContentMeasureSpec);

        // allDataLayout's height is taken before the animation, so each frame can add the growing
        // other-info height on top of it.
        int allDataBase = allDataLayout.getMeasuredHeight();
        // 获取目标高度
        int targetHeight = mOtherInfoLayout.getMeasuredHeight();
        // When the other-info list measures 0, the animation uses 368 dp, the same height
        // animateDataExpand gives it.
        if (targetHeight == 0) {
            targetHeight = DensityUtils.dpToPx(368.0f);
        }
        int startHeight = isOtherInfoShown ? targetHeight : 0;
        int endHeight = isOtherInfoShown ? 0 : targetHeight;

        // Clears the arrow bar's top margin; animateDataExpand sets it to 16 dp when closing.
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) allDataArrowLayout.getLayoutParams();
        layoutParam.topMargin = DensityUtils.dpToPx(0.0f);
        allDataArrowLayout.setLayoutParams(layoutParam);
        updateArrowSize(false);

        // 创建高度动画
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        // Animates over 300 ms from startHeight to endHeight with a slowing curve.
        animator.setInterpolator(new DecelerateInterpolator()); // 添加减速效果
        animator.setDuration(300);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (allDataArrowLayout == null || mOtherInfoLayout == null) {
                    return;
                }
                ViewGroup.LayoutParams params = mOtherInfoLayout.getLayoutParams();
                params.height = (int) animation.getAnimatedValue();
                mOtherInfoLayout.setLayoutParams(params);

                ViewGroup.LayoutParams allDataParam = allDataLayout.getLayoutParams();
                // The two layouts grow together. Example: allDataBase 500 px and target 736 px
                // mean that at value 300 the other info is 300 px high and allDataLayout is 800
                // px, ending at 736 and 1236 px.
                allDataParam.height = allDataBase + (isOtherInfoShown ? ((int) animation.getAnimatedValue() - startHeight) : (int) animation.getAnimatedValue());
                allDataLayout.setLayoutParams(allDataParam);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The share bar appears when the animation ends, because isOtherInfoShown is false
                // there.
                if (!isOtherInfoShown) {
                    if (shareLayout != null) {
                        shareLayout.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        animator.start();
    }

    /**
     * 数据展开/折叠的动画
     */
    @SuppressLint("Range")
    private void animateDataExpand(boolean isExpand) {
        // Opens or closes the full data list. It sets up the sections, animates allDataLayout's
        // height, scrolls the list to keep the card in view while closing, and flips
        // allDataExpanded at the end.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        // Returns before isAnimating is set when there is no holder or the current activity is
        // finishing.
        if (itemViewHolder == null || itemViewHolder.itemView == null) return;
        if (activity != null && activity.isFinishing()) {
            return;
        }

        int matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.UNSPECIFIED);
        int wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED);
        // The item view must be attached to a RecyclerView, since its parent is cast to one and
        // scrolled during closing.
        RecyclerView recyclerView = (RecyclerView) itemViewHolder.itemView.getParent();

        if (moreDataLayout == null) {
            return;

        }
        // The item's top in the list. It is negative when the card has scrolled partly off the
        // top, and it drives the scroll corrections below.
        final int currentScrollOffset = itemViewHolder.itemView.getTop();

        isAnimating = true;

        // With isExpand true the other-info section is shown at a fixed 368 dp. With false it is
        // hidden at height 0 and the share and score sections are hidden too.
        if (isExpand) {
            moreDataLayout.setVisibility(View.GONE);
            mOtherInfoLayout.setVisibility(View.VISIBLE);
            bodyScoreLayout.setVisibility(View.VISIBLE);
            fatLevelItemView.setBottomLineVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParams = mOtherInfoLayout.getLayoutParams();
            layoutParams.height = DensityUtils.dpToPx(368.0f);
            mOtherInfoLayout.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) allDataArrowLayout.getLayoutParams();
            layoutParam.topMargin = DensityUtils.dpToPx(0.0f);
            allDataArrowLayout.setLayoutParams(layoutParam);
        } else {
            moreDataLayout.setVisibility(View.VISIBLE);
            mOtherInfoLayout.setVisibility(View.GONE);
            fatLevelItemView.setBottomLineVisibility(View.GONE);

            ViewGroup.LayoutParams layoutParams = mOtherInfoLayout.getLayoutParams();
            layoutParams.height = 0;
            mOtherInfoLayout.setLayoutParams(layoutParams);

            shareLayout.setVisibility(View.GONE);
            bodyScoreLayout.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) allDataArrowLayout.getLayoutParams();
            layoutParam.topMargin = DensityUtils.dpToPx(16.0f);
            allDataArrowLayout.setLayoutParams(layoutParam);
            // The arrow bar gets a 16 dp top margin in this case.
            updateArrowSize(allDataExpanded);
        }
        // 测量目标高度
        allDataLayout.measure(matchParentMeasureSpec, wrapContentMeasureSpec);

        // 获取目标高度
        int targetHeight = allDataLayout.getMeasuredHeight();
        // A closed card grows from 0 to the measured height; an open card shrinks from the
        // measured height to 0. Example: measured 620 px while closed gives 0 to 620 over 300 ms.
        int startHeight = allDataExpanded ? targetHeight : 0;
        int endHeight = allDataExpanded ? 0 : targetHeight;

        // 初始化时需要设置正确的参数
        updateBackgroundAlpha(!allDataExpanded);
        // The background fade and the block style are set for the state being entered, so they run
        // alongside the height change.
        mBodyParamBmi.setParamStyle(!allDataExpanded);
        mBodyParamFat.setParamStyle(!allDataExpanded);
        mBodyParamMuscle.setParamStyle(!allDataExpanded);
        if (allDataExpanded) {
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) allDataArrowLayout.getLayoutParams();
            layoutParam.topMargin = DensityUtils.dpToPx(0.0f);
            allDataArrowLayout.setLayoutParams(layoutParam);
        } else {
            updateArrowSize(allDataExpanded);
        }

        if (allDataExpanded) {
            // Scroll correction runs only when closing. Example: top -900, weight layout top 0 and
            // height 300, allDataLayout top 400 give a threshold of 700; 900 is past it, so the
            // two-stage scroll below is used.
            if (-currentScrollOffset > (mWeightNumLayout.getTop() + mWeightNumLayout.getHeight() + allDataLayout.getTop())) { // 如果位置离顶部较远，回到原本上边，在执行展开分布动画
                // 第一阶段：仅执行scrollby的动画，使其回到最上面
                // 第二阶段：执行展开动画，保持上满原本位置
                // 第一阶段：将当前滚动位置变回0
                ValueAnimator animator1 = ValueAnimator.ofInt(currentScrollOffset + startHeight, 0);
                animator1.setInterpolator(new DecelerateInterpolator());
                animator1.setDuration(300);
                animator1.setStartDelay(300);
                animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (itemViewHolder == null || itemViewHolder.itemView == null) return;
                        if (recyclerView != null) {
                            recyclerView.scrollBy(0, itemViewHolder.itemView.getTop() - (int) animation.getAnimatedValue() );
                        }
                    }
                });
                animator1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        if (itemViewHolder == null || itemViewHolder.itemView == null) return;
                        itemViewHolder.itemView.requestLayout();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation); }
                });
                animator1.start();
                // 第二阶段保持滚动保持上部位置不变的动画
                ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
                // Stage two keeps the card's upper part still while the list shrinks: the wanted
                // top is offset + startHeight - value. Example: offset -900 and start 600 move the
                // top from -900 to -300, and stage one then takes it to 0.
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setDuration(300);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (itemViewHolder == null || itemViewHolder.itemView == null) return;
                        if (recyclerView != null) {
                            recyclerView.scrollBy(0, itemViewHolder.itemView.getTop() - (currentScrollOffset + startHeight - (int) animation.getAnimatedValue()));
                        }
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
                animator.start();
            } else { // 直接在展开动画基础上滚动
                // A card that is only a little way up moves its top straight to 0 with setTop,
                // without scrolling the RecyclerView.
                ValueAnimator scrollAnimator = ValueAnimator.ofInt(currentScrollOffset, 0);
                scrollAnimator.setInterpolator(new DecelerateInterpolator());
                scrollAnimator.setDuration(300);
                scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (itemViewHolder == null || itemViewHolder.itemView == null) return;
                        itemViewHolder.itemView.setTop((int) animation.getAnimatedValue());
                    }
                });
                scrollAnimator.start();
            }
        }
        // 创建高度动画
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        // The main 300 ms animator: each frame sets allDataLayout's height to the animated value.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (allDataLayout == null) return;
                ViewGroup.LayoutParams params = allDataLayout.getLayoutParams();
                params.height = (int) animation.getAnimatedValue();
                allDataLayout.setLayoutParams(params);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Unbound views end here. isAnimating is cleared at once, because no arrow
                // rotation follows to clear it.
                if (shareLayout == null) {
                    isAnimating = false;
                    return;
                }
                // When the card was closed and is now open, the arrow bar replaces the expand bar,
                // and the share bar appears only if isExpand was true.
                if (!allDataExpanded) {
                    if (isExpand) {
                        shareLayout.setVisibility(View.VISIBLE);
                    }
                    showAllDataArrowView.setRotation(180);
                    allDataExpandLayout.setVisibility(View.GONE);
                    allDataArrowLayout.setVisibility(View.VISIBLE);
                } else {
                    // When the card was open and is now closed, the share bar is hidden and the
                    // expand bar comes back. A pending collapse click then gets its
                    // ExpandEndEvent.
                    shareLayout.setVisibility(View.GONE);
                    showAllDataArrowView.setRotation(0);
                    allDataExpandLayout.setVisibility(View.VISIBLE);
                    allDataArrowLayout.setVisibility(View.GONE);

                    if (pendingDataEvent) {
                        EventBus.getDefault().post(new EventCenter.ExpandEndEvent());
                        pendingDataEvent = false;
                    }
                }
                updateArrowSize(allDataExpanded);
                // The rotation starts before the flag flips, so it reads the old state; its end
                // listener is what clears isAnimating.
                animateArrowRotation(allDataExpanded);
                allDataExpanded = !allDataExpanded;
            }
        });

        animator.start();
    }

    private void updateBackgroundAlpha(boolean isExpand) {
        int startAlpha;
        int endAlpha;
        long startDelay = 0;
        // Opening fades the block backgrounds from alpha 33 to 255 at once, with solid divider
        // lines. Closing fades from 255 to 33 after 150 ms, with translucent white dividers.
        if (isExpand) {
            onlyThreeLineOne.setBackgroundColor(Color.parseColor("#ebeef2"));
            onlyThreeLineTwo.setBackgroundColor(Color.parseColor("#ebeef2"));
            startAlpha = 33;
            endAlpha = 255;
            startDelay = 0;
        } else {
            onlyThreeLineOne.setBackgroundColor(Color.parseColor("#33ffffff"));
            onlyThreeLineTwo.setBackgroundColor(Color.parseColor("#33ffffff"));
            startAlpha = 255;
            endAlpha = 33;
            startDelay = 150;
        }
        // View的透明度
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startAlpha, endAlpha);
        valueAnimator.setDuration(300);
        valueAnimator.setStartDelay(startDelay);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (onlyThreeDataLayout != null) {
                    // Each frame loads the background drawables again, sets their alpha to the
                    // frame value and sets them on the two views.
                    Drawable background = onlyThreeDataLayout.getContext().getResources().getDrawable(R.drawable.main_body_data_bg_5);
                    background.setAlpha((int) valueAnimator.getAnimatedValue());
                    onlyThreeDataLayout.setBackground(background);
                }
                if (mBodyDataListLl != null) {
                    Drawable background = mBodyDataListLl.getContext().getResources().getDrawable(R.drawable.main_body_data_bg_4);
                    background.setAlpha((int) valueAnimator.getAnimatedValue());
                    mBodyDataListLl.setBackground(background);
                }
            }
        });
        valueAnimator.start();
    }

    private void updateArrowSize(boolean isExpand) {
        // Hides the arrow layer and the middle image and sets the arrow to a fixed 20 dp square.
        mainAllDataArrowLayer.setVisibility(View.GONE);

        mChirstmasDataMidIv.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = showAllDataArrowView.getLayoutParams();
        layoutParams.width = DensityUtils.dpToPx(20.0f);
        layoutParams.height = DensityUtils.dpToPx(20.0f);
        showAllDataArrowView.setLayoutParams(layoutParams);
    }

    private void setWeightViewsVisibility(boolean isShown) {
        // The weight number, the three-block row, the compare result and the expand bar are shown
        // or hidden together, so the scale layout switches as one unit.
        mWeightNumLayout.setVisibility(isShown ? View.VISIBLE : View.GONE);
        onlyThreeDataLayout.setVisibility(isShown ? View.VISIBLE : View.GONE);
        magicWeightResultView.setVisibility(isShown ? View.VISIBLE : View.GONE);
        allDataExpandLayout.setVisibility(!isShown ? View.GONE : View.VISIBLE);
    }

    private void setBodyParamClickListeners(View... view) {
        if (view == null) {
            return;
        }
        // The intercept type is fixed when the listeners are created, so a later change of
        // isVisitor does not change them. The same pattern is used by each set...ClickListeners
        // method.
        VisitorInterceptType type = isVisitor
                ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT
                : VisitorInterceptType.NOT_INTERCEPT;
        for (View onView : view) {
            if (onView != null) {
                onView.setOnClickListener(new SafeClickListener(type) {
                    @Override
                    public void onSafeClick(View v) {
                        onBodyParamClick(v);
                    }
                });
            }
        }
    }

    private void onBodyParamClick(View v) {
        // Maps the clicked view's id to a detail page type: fat is 1, muscle is 2, and the numeric
        // ids map to 3 to 14. Any other id, including the BMI views, gives 0.
        int type = 0;
        switch (v.getId()) {
            case R.id.body_param_fat_layout:
            case R.id.body_param_fat:
                type = 1;
                break;
            case R.id.body_param_muscle_layout:
            case R.id.body_param_muscle:
                type = 2;
                break;
            case 2131298745: // bodyShapeItemView
                type = 3;
                break;
            case 2131298747: // visceralfatItemView
                type = 4;
                break;
            case 2131298736: // fatIndexItemView
                type = 5;
                break;
            case 2131298734: // fatLevelItemView
                type = 6;
                break;
            case 2131298731: // bmrItemView
                type = 7;
                break;
            case 2131298748: // waterItemView
                type = 8;
                break;
            case 2131298735: // fatMassItemView
                type = 9;
                break;
            case 2131298742: // proteinItemView
                type = 10;
                break;
            case 2131298732: // boneItemView
                type = 11;
                break;
            case 2131298729: // bodyAgeItemView
                type = 12;
                break;
            case 2131298737: // lessFatMassItemView
                type = 13;
                break;
            case 2131298739: // normalWeightItemView
                type = 14;
                break;
            default:
                type = 0;
                break;
        }
        if (mMagicWeightView != null) {
            // A muscle click without fat data checks the records again. When there is still no
            // non-manual record, it shows the scale guide dialog instead of the detail page.
            if (type == 2 && !hasFatData) {
                hasNonManualWeightInfo = new DbQuery(MainApplication.mContext, 15, new Object[]{UserManager.getInstance().getUserId()}).isExist(WeightChart.class);
                if (!hasNonManualWeightInfo) {
                    // The cast expects the top activity to be a FragmentActivity, because the
                    // dialog needs its fragment manager.
                    FragmentActivity activity = (FragmentActivity) ActivityStack.getInstance().getCurrentActivity();
                    EventTracker.trackEventDesc("c_none_homeweigh_click", "了解更多数据");
                    ScaleGuideDialog guideDialog = ScaleGuideDialog.factory.newInstance();
                    guideDialog.setListener(new ScaleGuideListener() {
                        @Override
                        public void onBuyClick() {
                            // The buy button opens a web page, and the search button opens the
                            // scale search screen.
                            DensityUtils.openUrl((Context) v.getContext(), "https://shop.example/scale", 0);
                        }
                        @Override
                        public void onSearchClick() {
                            ScaleSearchActivity.gotoActivity(activity);
                        }
                        @Override
                        public void close() {
                        }
                    });
                    guideDialog.show(activity.getSupportFragmentManager(), "ScaleGuideDialog");
                    return;
                }
            }
            // The detail page gets the current chart and the stored comparison, so what it shows
            // depends on the last refreshWeightCompare.
            BodyDetailActivity.start(mMagicWeightView.getContext(), "", type, weightChart, compareWeightInfo, compareDate);
        }
    }

    private void setShareClickListeners(View... view) {
        if (view == null) {
            return;
        }
        VisitorInterceptType type = isVisitor
                ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT
                : VisitorInterceptType.NOT_INTERCEPT;
        for (View onView : view) {
            if (onView != null) {
                onView.setOnClickListener(new SafeClickListener(type) {
                    @Override
                    public void onSafeClick(View v) {
                        shareWeightResult();
                    }
                });
            }
        }
    }

    /**
     * 分享
     */
    private void shareWeightResult() {
        // Does nothing when there is no live activity. Without a loaded chart it shows a toast
        // instead of opening the share screen.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if(activity == null || activity.isFinishing()){
            return ;
        }
        if (!hasWeightChart()) {
            Toast.makeText(mMagicWeightView.getContext(), "没有称重数据哦", Toast.LENGTH_SHORT).show();
            return;
        }
        ShareHealthActivity.to(activity, weightChart);
    }


    private void setCollapseClickListeners(View... view) {
        if (view == null) {
            return;
        }
        VisitorInterceptType type = isVisitor
                ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT
                : VisitorInterceptType.NOT_INTERCEPT;
        for (View onView : view) {
            if (onView != null) {
                onView.setOnClickListener(new SafeClickListener(type) {
                    @Override
                    public void onSafeClick(View v) {
                        collapseAllData();
                    }
                });
            }
        }
    }

    private void setManualRecordClickListeners(View... view) {
        if (view == null) {
            return;
        }
        VisitorInterceptType type = isVisitor
                ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT
                : VisitorInterceptType.NOT_INTERCEPT;
        for (View onView : view) {
            if (onView != null) {
                onView.setOnClickListener(new SafeClickListener(type) {
                    @Override
                    public void onSafeClick(View v) {
                        openManualRecord();
                    }
                });
            }
        }
    }


    private void setNoDeviceClickListeners(View... view) {
        if (view == null) {
            return;
        }
        VisitorInterceptType type = isVisitor
                ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT
                : VisitorInterceptType.NOT_INTERCEPT;
        for (View onView : view) {
            if (onView != null) {
                onView.setOnClickListener(new SafeClickListener(type) {
                    @Override
                    public void onSafeClick(View v) {
                        onNoDeviceItemClick(v);
                    }
                });
            }
        }
    }

    private void onNoDeviceItemClick(View v) {
        // The BMI block opens detail type 0 and the change row opens type 1. The weight number
        // asks for manual recording, and the more button shows the scale guide dialog; each click
        // is tracked first.
        switch (v.getId()) {
            case R.id.ll_no_device_bmi:
                EventTracker.trackEventDesc("c_none_homeweigh_click", "BMI");
                BodyDetailActivity.start((FragmentActivity) ActivityStack.getInstance().getCurrentActivity(), "", 0, weightChart, compareWeightInfo, compareDate);
                break;
            case R.id.no_device_weight_num:
                EventTracker.trackEventDesc("c_none_homeweigh_click", "体重数字及空白部分");
                EventBus.getDefault().post(new ManualRecordEvent());
                break;
            case R.id.no_device_weight_change:
                EventTracker.trackEventDesc("c_none_homeweigh_click", "体重变化");
                BodyDetailActivity.start((FragmentActivity) ActivityStack.getInstance().getCurrentActivity(), "", 1, weightChart, compareWeightInfo, compareDate);
                break;
            case R.id.no_device_more:
                FragmentActivity activity = (FragmentActivity) ActivityStack.getInstance().getCurrentActivity();
                EventTracker.trackEventDesc("c_none_homeweigh_click", "了解更多数据");
                ScaleGuideDialog guideDialog = ScaleGuideDialog.factory.newInstance();
                guideDialog.setListener(new ScaleGuideListener() {
                    @Override
                    public void onBuyClick() {
                        DensityUtils.openUrl((Context) v.getContext(), "https://shop.example/scale", 0);
                    }
                    @Override
                    public void onSearchClick() {
                        ScaleSearchActivity.gotoActivity(activity);
                    }
                    @Override
                    public void close() {
                    }
                });
                guideDialog.show(activity.getSupportFragmentManager(), "ScaleGuideDialog");
                break;
            default:
                break;
        }
    }

    private void setExpandClickListeners(View... view) {
        if (view == null) {
            return;
        }
        VisitorInterceptType type = isVisitor
                ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT
                : VisitorInterceptType.NOT_INTERCEPT;
        for (View onView : view) {
            if (onView != null) {
                onView.setOnClickListener(new SafeClickListener(type) {
                    @Override
                    public void onSafeClick(View v) {
                        expandOtherInfo();
                    }
                });
            }
        }
    }


    /**
     * 首页图表更新回调
     */
    private class ChartCallback implements DataCallback<WeightChart> {
        /**
         * Kept from registerDataObservers so a later refresh can reach resources and the database.
         */
        private Context context;

        public ChartCallback(Context context) {
            this.context = context;
        }

        //chart可为空
        @Override
        public void onReceive(WeightChart weightChart) {
            // Null charts are ignored, so the shown data stays in place rather than being cleared.
            if (weightChart == null) {
                return;
            }
            Logger.log("trace10", "refresh  by DataCallback = ");
            // Passes the update type, so this refresh also sends weight and fat trends.
            refreshView(context, weightChart, refreshTypeUpdate);
        }
    }
}
