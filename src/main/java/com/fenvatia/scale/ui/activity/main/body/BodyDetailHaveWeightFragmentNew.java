/*
 * Shows the detail page for one body index, picked by the inherited mBodyType, from a measurement
 * passed in the fragment arguments. onCreateView reads the arguments and registers with EventBus,
 * then runs initView, initDescriptions, initKnowledgeTexts, setupUmTypes, bindChartData,
 * initEvent, updateRecommend and initTrend in that order. bindChartData is the core: it computes
 * the standard result for the chosen index, records a display value in VALUE_MAP, fills the score
 * popup items, top tips, knowledge or advice block, and the score status. Views and adapters made
 * in initView, and the text maps filled by initDescriptions, must exist before bindChartData runs.
 * Recommendations are refreshed again when a BodyRecommendSuccess event arrives.
 */
package com.fenvatia.scale.ui.activity.main.body;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.youzan.YouzanHelper;
import app.util7.BodyFormulaUtil;
import com.fenvatia.scale.common.BodyShapeUtils;
import com.fenvatia.scale.common.EnumBodyShape;
import com.fenvatia.scale.common.EnumStandardDateType;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.bean.StandardResult;
import com.fenvatia.scale.ui.activity.main.ScorePopup;
import app.ui.popup.FoodNutritionAdapter;
import com.fenvatia.scale.ui.dialog.BaseDropDownPopup;
import com.fenvatia.scale.ui.view.BodyShapeNewView;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BodyIndexCalculator;
import unnamed.AnalyticsTracker;
import unnamed.EventMessages;
import logging.Logger;
import unnamed.ScoreReportManager;
import unnamed.AppPreferences;
import unnamed.WeightChartDao;

/**
 * mBodyType, mContext, mRootView, mCenterCard, mEventNames, DESC_RES_IDS and VALUE_MAP are not
 * declared here and are inherited from BodyCardUtils; most code below indexes arrays with
 * mBodyType, so it must be a valid index for them.
 */
public class BodyDetailHaveWeightFragmentNew extends BodyCardUtils {
    /**
     * The two bases are single bits (8192 = 1<<13, 4096 = 1<<12) ORed with mBodyType. Types 0 to
     * 14 fit in the low four bits, so keys never collide: type 3 gives 8195 in the normal set and
     * 4099 in the high set.
     */
    private static final int KEY_BASE_NORMAL = 8192;
    private static final int KEY_BASE_HIGH = 4096;
    /**
     * Created lazily in bindChartData and reused; every score item method depends on it, so they
     * run only after that creation.
     */
    private BodyIndexCalculator mDataHelper = null;
    private BodyShapeNewView mBodyShapeView;
    /**
     * Stays null for body types 3, 7, 11, 12 and 13, because their switch branches never call
     * calculate; it is also handed to showTopTips, which does not read it.
     */
    private StandardResult mCurrentBodyData = null;
    private LinearLayout mMoreLayout = null;
    private TextView mMoreTv = null;
    private BaseDropDownPopup mBottomPopup = null;
    /**
     * Recreated empty at the start of each bindChartData. The add*ScoreItems methods append to it
     * and hand the same list to the popup.
     */
    private List<ScorePopup.ScoreItem> mScoreItems = null;
    /**
     * Set only when the weight falls outside the limits. Otherwise it keeps its earlier value,
     * which is 0 on a first call.
     */
    private float mWeightDiff;
    private WeightChart mWeightChart;
    private WeightInfo mLastWeight;
    private String mTimeString;
    /**
     * Overwritten by each add*ScoreItems method. Only index 1 is read, as the band whose min and
     * max are taken as the standard range.
     */
    private List<StandardResult> mStandardList = null;
    /**
     * Both limits are in the user's display unit. They are written only in addWeightScoreItems and
     * read by BodyTrendUtils.getWeightTip in showTopTips, so for other body types they stay 0.
     */
    private float mLowerWeightLimit;
    private float mUpperWeightLimit;
    protected Unbinder mUnbinder;
    /**
     * Keyed by a KEY_BASE_* bit ORed with the body type and filled in initDescriptions.
     * getKnowledgeText reads from it.
     */
    private final HashMap<Integer, String> mKnowledgeTexts = new HashMap<>();
    /**
     * Maps body type 0 to 14 to a fixed label string, filled in initDescriptions.
     */
    private final HashMap<Integer, String> mUmTypes = new HashMap<>();
    private BodyRecommendBean mRecommendBean;
    BodyGoodsAdapter mRecommendAdapter;
    FoodNutritionAdapter mAdviceAdapter;
    @BindView(R.id.ll_recommend_goods)
    LinearLayout mRecommendGoodsLayout;
    @BindView(R.id.recommend_recycler)
    RecyclerView mRecommendRecycle;
    @BindView(R.id.ll_advice)
    ConstraintLayout mAdviceLayout;
    @BindView(R.id.recycle_advice)
    RecyclerView mAdviceRecycle;
    @BindView(R.id.body_score_view)
    BodyScoreView mBodyScoreView;
    @BindView(R.id.have_weight_topDes)
    LinearLayout mTopTipsLayout;
    @BindView(R.id.ll_trend)
    LinearLayout mTreadLayout;
    @BindView(R.id.iv_trend)
    ImageView mTrendIv;
    @BindView(R.id.tv_trend_title)
    TextView mTrendTv;
    @BindView(R.id.ll_buy_device)
    LinearLayout mBuyDeviceLl;
    @BindView(R.id.bodyScrollView)
    NestedScrollView bodyScrollView;
    @BindView(R.id.tv_konwleage_content)
    TextView mKonwLedgeTv;
    @BindView(R.id.konwledge_layout)
    ConstraintLayout mKonwledgeLayout;
    /**
     * Fetched once from ScoreReportManager in bindChartData. While it is null, bindChartData takes
     * the short path with no per-type calculation.
     */
    private ScoreReportVo mScoreReport;


    /**
     * Picks the cached recommendation entry for this body type. The goods list shows only when
     * that entry has at least one good. The advice list gets data or is hidden, but it is never
     * made visible here; bindChartData decides when advice shows. It returns early with no change
     * when no recommendation is cached yet. It needs the adapters from initView, and it runs both
     * from onCreateView and on the recommendation event.
     */
    private void updateRecommend() {
        mRecommendBean = AppPreferences.getBodyRecommend();
        if (mRecommendBean == null) {
            return;
        }
        BodyRecommendBean.BodyBean bodyBeanByType = mRecommendBean.getBodyBeanByType(mBodyType);
        if (bodyBeanByType != null && bodyBeanByType.getGoods() != null && bodyBeanByType.getGoods().size() > 0) {
            mRecommendAdapter.setData(bodyBeanByType.getGoods());
            mRecommendGoodsLayout.setVisibility(View.VISIBLE);
        } else {
            mRecommendGoodsLayout.setVisibility(View.GONE);
        }
        if (bodyBeanByType != null && bodyBeanByType.getExpertAdvice() != null && bodyBeanByType.getExpertAdvice().size() > 0) {
            mAdviceAdapter.setData(bodyBeanByType.getExpertAdvice());
        } else {
            mAdviceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Title and message are looked up by mBodyType in a string array and in DESC_RES_IDS. The
     * dialog is not shown while the hosting activity is finishing.
     */
    private void showDetailDialog() {
        BodyDetailDialog bodyDetailDialog = new BodyDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getStringArray(R.array.message_flow_body_detail)[mBodyType]);
        bundle.putString("message", getString(DESC_RES_IDS[mBodyType]));
        bodyDetailDialog.setArguments(bundle);
        if (!getActivity().isFinishing()) {
            bodyDetailDialog.show(getChildFragmentManager(), "BodyDetailDialog");
        }
    }

    /**
     * Logs the display event with this type's event name, then shows the text chosen by
     * getKnowledgeText. The maps must already be filled by initDescriptions.
     */
    private void showKnowledge() {
        AnalyticsTracker.onEvent("s_newelement_notes_share", mEventNames[mBodyType]);
        mKonwLedgeTv.setText(getKnowledgeText());
    }


    /**
     * Builds up to two tip lines. The first is a weight tip that uses the limits set in
     * addWeightScoreItems. The second is either this type's description or a status tip. It
     * dereferences mWeightChart, so the caller must have checked it for null.
     */
    private void showTopTips(StandardResult standard) {
        List<String> list = new ArrayList<>();
        String str = BodyTrendUtils.getWeightTip(mBodyType, mTimeString, mWeightChart, mLastWeight, mUpperWeightLimit, mLowerWeightLimit);
        if (StringUtils.isNotEmpty(str)) {
            list.add(str);
        }

        String nowStr = "";
        int viewShowTime = AppPreferences.getTipShowCount();
        long viewShowLastTime = AppPreferences.getTipLastShowTime();

        // The description shows when the stored show count is at most 3, or when at least 30 days
        // have passed since the last showing, and the resource id is positive. The cast to long
        // comes before the multiplication because 30 days is 2,592,000,000 ms, which exceeds
        // Integer.MAX_VALUE (2,147,483,647). In int arithmetic the product would overflow.
        if ((viewShowTime <= 3 || System.currentTimeMillis() - viewShowLastTime >= (long) 30 * 24 * 60 * 60 * 1000)
                && DESC_RES_IDS[mBodyType] > 0) {
            nowStr = mContext.getResources().getString(DESC_RES_IDS[mBodyType]);
        }

        // getStatusTip returns a two-entry list: a String tip, then a Boolean repeat flag. The
        // status tip replaces the description when the flag is true or when no description was
        // chosen. For non-BMI types this happens only when fat data is present.
        if (mBodyType == 0 || mWeightChart.getFat() > 0.0f) {
            List<Object> list1 = BodyTrendUtils.getStatusTip(mBodyType, mWeightChart, mLastWeight);
            String str2 = (String) list1.get(0);
            boolean isRepeat = (boolean) list1.get(1);
            if (isRepeat || !StringUtils.isNotEmpty(nowStr)) {
                nowStr = str2;
            }
        }

        if (StringUtils.isNotEmpty(nowStr)) {
            list.add(nowStr);
        }

        // removeAllViews clears the old tip views first, so a repeat call does not stack
        // duplicates. Each tip is a 12sp gray TextView with 3dp extra line spacing and an 8dp top
        // margin.
        if (list.size() == 0) {
            mTopTipsLayout.setVisibility(View.GONE);
        } else {
            mTopTipsLayout.setVisibility(View.VISIBLE);
            mTopTipsLayout.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                TextView textView = new TextView(getContext());
                textView.setText(list.get(i));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                textView.setLineSpacing(DensityUtils.dp2px(3.0f), 1.0f);
                textView.setTextColor(getResources().getColor(R.color.new_gray_color));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = DensityUtils.dp2px(8.0f);
                textView.setLayoutParams(layoutParams);
                mTopTipsLayout.addView(textView);
            }
        }
    }

    /**
     * Converts a stored weight into the current user's unit, looked up through EnumWeightUnit.get.
     * It needs a non-null current user.
     */
    private float convertWeight(float weight) {
        return NumberUtils.toUnitWeight(EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()), weight, 1);
    }


    /**
     * Places the score popup under the "more" control. The arrow offset is the control's center
     * minus 15dp: a control at x = 100 and 80px wide gives an offset of 140 minus 15dp in pixels.
     * The popup opens at the control's screen position.
     */
    private void initEvent() {
        mMoreLayout.setOnClickListener(view -> {
            int[] location = new int[2];
            mMoreLayout.getLocationOnScreen(location);
            ((ScorePopup) mBottomPopup).setArrowOffset(location[0] + mMoreLayout.getWidth() / 2 - DensityUtil.dip2px(mContext, 15.0f));
            mBottomPopup.showBottom(
                    location[0],
                    location[1], 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    /**
     * Hands the current list to the popup after each append, so the popup shows every item added
     * so far.
     */
    private void refreshScoreItems() {
        ((ScorePopup) mBottomPopup).setItems(mScoreItems);
    }

    /**
     * GONE removes the control from layout, so it takes no space while hidden.
     */
    private void setMoreVisible(boolean isVisible) {
        mMoreLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 脂肪弹框计算
     */
    private void addFatScoreItems(WeightChart mCurrentWeightInfo) {
        mStandardList = mDataHelper.getStandardList(EnumStandardDateType.TYPE_FAT,
                UserManager.getInstance().getCurrentUser(), mWeightChart.getWeight());

        float value = 0.0f;

        if (mCurrentWeightInfo.getFat() > 0 && UserManager.getInstance().getCurrentUser().getAge() >= 18) {
            setMoreVisible(true);
        }

        if (mStandardList.size() > 1) {
            float standardMin = mCurrentWeightInfo.getWeight() * (float) (mStandardList.get(1).getMinValue() / 100.0f);
            float standardMax = mCurrentWeightInfo.getWeight() * (float) (mStandardList.get(1).getMaxValue() / 100.0f);
            float mCurrentFatweight = mCurrentWeightInfo.getWeight() * (float) (mCurrentWeightInfo.getFat() / 100.0f);
            if (mCurrentFatweight < standardMin) {
                value = Math.abs(standardMin - mCurrentFatweight);
            } else if (mCurrentFatweight > standardMax) {
                value = Math.abs(standardMax - mCurrentFatweight);
            }
        }

        ScorePopup.ScoreItem fatScale = new ScorePopup.ScoreItem();
        fatScale.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        fatScale.setTitle(mContext.getResources().getString(R.string.fat_scale));
        fatScale.setValue(convertWeight(value));
        fatScale.setDescribe(mContext.getResources().getString(R.string.fat_scale_describe));
        mScoreItems.add(fatScale);
        refreshScoreItems();
    }

    /**
     * 肌肉弹框计算
     */
    private void addMuscleScoreItems(WeightChart mCurrentWeightInfo) {
        float mCurrentmuscleweight = 0.0f;

        float muscleRateValue = 0.0f;

        if (mCurrentWeightInfo.getFat() > 0 && UserManager.getInstance().getCurrentUser().getAge() >= 18) {
            setMoreVisible(true);
        }

        mStandardList = mDataHelper.getStandardList(EnumStandardDateType.TYPE_MUSCLE,
                UserManager.getInstance().getCurrentUser(), mWeightChart.getWeight());

        if (mStandardList.size() > 1) {
            mCurrentmuscleweight = mCurrentWeightInfo.getWeight() * (float) (mCurrentWeightInfo.getMuscle() / 100.0f);
            float muscleStandardValue = mCurrentWeightInfo.getWeight() * (float) (mStandardList.get(1).getMinValue() / 100.0f);
            if (mCurrentmuscleweight < muscleStandardValue) {
                muscleRateValue = Math.abs(mCurrentmuscleweight - muscleStandardValue);
            }
        }

        ScorePopup.ScoreItem musclenormal = new ScorePopup.ScoreItem();
        musclenormal.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        musclenormal.setTitle(mContext.getResources().getString(R.string.muscle_weight));
        musclenormal.setValue(convertWeight(mCurrentmuscleweight));
        musclenormal.setDescribe(mContext.getResources().getString(R.string.muscle_weight_describe));
        mScoreItems.add(musclenormal);

        ScorePopup.ScoreItem musclescaleweight = new ScorePopup.ScoreItem();
        musclescaleweight.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        musclescaleweight.setTitle(mContext.getResources().getString(R.string.muscle_weight_scale));
        musclescaleweight.setValue(convertWeight(muscleRateValue));
        musclescaleweight.setDescribe(mContext.getResources().getString(R.string.muscle_weight_scale_describe));
        mScoreItems.add(musclescaleweight);
        refreshScoreItems();
    }

    /**
     * 水分弹框计算
     */
    private void addWaterScoreItems(WeightChart mCurrentWeightInfo) {
        mStandardList = mDataHelper.getStandardList(EnumStandardDateType.TYPE_WATER,
                UserManager.getInstance().getCurrentUser(), mWeightChart.getBmi());
        float mCurrentWaterWeight = 0.0f;
        float waterValue = 0.0f;

        if (mCurrentWeightInfo.getFat() > 0 && UserManager.getInstance().getCurrentUser().getAge() >= 18) {
            setMoreVisible(true);
        }

        if (mStandardList.size() > 1) {
            float standardMin = mCurrentWeightInfo.getWeight() * (float) (mStandardList.get(1).getMinValue() / 100.0f);
            float standardMax = mCurrentWeightInfo.getWeight() * (float) (mStandardList.get(1).getMaxValue() / 100.0f);
            mCurrentWaterWeight = mCurrentWeightInfo.getWeight() * (float) (mCurrentWeightInfo.getWater() / 100.0f);
            if (mCurrentWaterWeight < standardMin) {
                waterValue = Math.abs(standardMin - mCurrentWaterWeight);
            } else if (mCurrentWaterWeight > standardMax) {
                waterValue = Math.abs(standardMax - mCurrentWaterWeight);
            }
        }

        ScorePopup.ScoreItem skinScale = new ScorePopup.ScoreItem();
        skinScale.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        skinScale.setTitle(mContext.getResources().getString(R.string.water_scale_weight));
        skinScale.setValue(convertWeight(mCurrentWaterWeight));
        skinScale.setDescribe(mContext.getResources().getString(R.string.water_scale_weight_describe));
        mScoreItems.add(skinScale);

        ScorePopup.ScoreItem skinscaleWeight = new ScorePopup.ScoreItem();
        skinscaleWeight.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        skinscaleWeight.setTitle(mContext.getResources().getString(R.string.water_scale));
        skinscaleWeight.setValue(convertWeight(waterValue));
        skinscaleWeight.setDescribe(mContext.getResources().getString(R.string.water_scale_describe));
        mScoreItems.add(skinscaleWeight);
        refreshScoreItems();
    }


    /**
     * 体重弹框计算
     */
    private void addWeightScoreItems(WeightChart mCurrentWeightInfo) {

        mStandardList = mDataHelper.getStandardList(EnumStandardDateType.TYPE_NORMAL_WEIGHT,
                UserManager.getInstance().getCurrentUser(), mWeightChart.getBmi());

        if (mCurrentWeightInfo.getFat() > 0 && UserManager.getInstance().getCurrentUser().getAge() >= 18) {
            setMoreVisible(true);
        }

        UserBase userBase = UserManager.getInstance().getCurrentUser();
        // BMI 18.5 - 24 range converted to weight by height in meters
        double heightMeter = userBase.getHeight() * 0.01f;
        // A height of 170 gives 1.7 m, squared 2.89, so the default range is about 53.47 to 69.36
        // before unit conversion.
        mLowerWeightLimit = (float) (Math.pow(heightMeter, 2.0) * 18.5);
        mUpperWeightLimit = (float) (Math.pow(heightMeter, 2.0) * 24.0);

        // The standard band holds BMI values. BMI × height × height × 0.0001 is BMI × (height in
        // meters)², so it turns each bound into a weight, which is then converted to the user's
        // unit.
        if (mStandardList.size() > 1) {
            mLowerWeightLimit = NumberUtils.toUnitWeight(UserManager.getInstance().getWeightUnit(), mStandardList.get(1)
                    .getMinValue() * UserManager.getInstance().getCurrentUser().getHeight() * 0.0001f * UserManager.getInstance().getCurrentUser().getHeight(), 1);
            mUpperWeightLimit = NumberUtils.toUnitWeight(UserManager.getInstance().getWeightUnit(), mStandardList.get(1)
                    .getMaxValue() * UserManager.getInstance().getCurrentUser().getHeight() * 0.0001f * UserManager.getInstance().getCurrentUser().getHeight(), 1);
        } else {
            // The fallback converts the BMI-based limits with a last argument of 0 and then adds
            // 0.5.
            mLowerWeightLimit = NumberUtils.toUnitWeight(EnumWeightUnit.get(userBase.getUnit()), mLowerWeightLimit, 0) + 0.5f;
            mUpperWeightLimit = NumberUtils.toUnitWeight(EnumWeightUnit.get(userBase.getUnit()), mUpperWeightLimit, 0) + 0.5f;
        }
        // The current weight is converted to the same unit as the limits before the comparison.
        if (convertWeight(mCurrentWeightInfo.getWeight()) < this.mLowerWeightLimit) {
            mWeightDiff = Math.abs(mLowerWeightLimit - convertWeight(mCurrentWeightInfo.getWeight()));
        } else if (convertWeight(mCurrentWeightInfo.getWeight()) > this.mUpperWeightLimit) {
            mWeightDiff = Math.abs(mUpperWeightLimit - convertWeight(mCurrentWeightInfo.getWeight()));
        }

        ScorePopup.ScoreItem weightlightScale = new ScorePopup.ScoreItem();
        weightlightScale.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        weightlightScale.setTitle(mContext.getResources().getString(R.string.weight_scale));
        weightlightScale.setValue(NumberUtils.round(mWeightDiff, 1));
        weightlightScale.setDescribe(mContext.getResources().getString(R.string.weight_scale_describe));
        mScoreItems.add(weightlightScale);
        refreshScoreItems();
    }

    //初始化数据
    public void initTrend() {
        int sixtypreday = DateUtils2.toDayStartSeconds(new Date());
        int sixtypreDatetimestamp = DateUtils2.minusDays(90, sixtypreday);
        int sixtypresDate = DateUtils2.formatToInt(new Date(sixtypreDatetimestamp * 1000L), EnumDateFormatter.DATE_NUM);
        int sevendayDate = DateUtils2.formatToInt(new Date(), EnumDateFormatter.DATE_NUM);
        // Visibility is changed here only when getExitDevice() is 0. Otherwise both rows keep the
        // visibility they already have.
        if (UserManager.getInstance().getCurrentUser().getExitDevice() == 0) {
            if (mBodyType == 0) {
                mBuyDeviceLl.setVisibility(View.VISIBLE);
                mTreadLayout.setVisibility(View.VISIBLE);
            } else {
                mBuyDeviceLl.setVisibility(View.GONE);
                mTreadLayout.setVisibility(View.GONE);
            }
        }
        mBuyDeviceLl.setOnClickListener(view -> {
            DensityUtils.openWebPage(getContext(), "https://shop.example/buyScale/", 36);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // With the trend row hidden, no history query runs.
        if (mTreadLayout.getVisibility() == View.GONE) {
            return;
        }


        List<WeightChart> weightInfo = null;
        // BMI uses query type 23 and every other body type uses 22. The arguments are the user id,
        // the start and end date numbers, and 15.
        int queryType = mBodyType == 0 ? 23 : 22;

        weightInfo = new WeightChartDao(getContext(),
                queryType, new Object[]{UserManager.getInstance().getUserId(), sixtypresDate,
                sevendayDate, 15}).query(WeightChart.class);
        EnumBodyTrend trendBean = BodyTrendUtils.getTrend(getContext(), mBodyType, weightInfo);
        if (trendBean == null) {
            mTreadLayout.setVisibility(View.GONE);
        } else {
            // Weight-type and no-weight trends show only their title. Every other trend gets the
            // "look more" text appended after a full-width comma.
            if (trendBean.getType() == EnumBodyTrend.TREND_TYPE_WEIGHT.getType() || trendBean.getType() == EnumBodyTrend.TREND_TYPE_NO_WEIGHT.getType()) {
                mTrendTv.setText(getResources().getString(trendBean.getTitle()));
            } else {
                mTrendTv.setText(getResources().getString(trendBean.getTitle()) + "，" + getResources().getString(R.string.body_trend_look_more));
            }
            mTrendIv.setImageResource(trendBean.getImageId());
            mTreadLayout.setOnClickListener(view -> {
                BodyHistoryActivity.to(getContext(), mBodyType, trendBean);
                AnalyticsTracker.onEvent("c_newelement_historydata_click", mEventNames[mBodyType]);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // The shown event differs for BMI and for other types. Both carry the trend's label.
            if (mBodyType == 0) {
                AnalyticsTracker.onEvent("s_newbmi_history_share", trendBean.getUmType());
            } else {
                AnalyticsTracker.onEvent("s_newbfr_history_share", trendBean.getUmType());
            }

        }
    }


    /**
     * Views here are found by id. mMoreLayout and mMoreTv are measured with spec 0, which is
     * UNSPECIFIED, so they have measured sizes before layout. "More" starts hidden until a score
     * item method shows it. Both lists turn off nested scrolling so the outer NestedScrollView
     * scrolls them as one page. They also turn off focus, so they do not take focus inside the
     * scroll view.
     */
    public void initView() {
        mCenterCard = mRootView.findViewById(R.id.have_weight_center_layout);
        mBodyShapeView = (BodyShapeNewView) mRootView.findViewById(R.id.body_shape_view);
        mMoreLayout = (LinearLayout) mRootView.findViewById(R.id.id_more_layout);
        mMoreTv = (TextView) mRootView.findViewById(R.id.id_more_tv);
        mMoreLayout.measure(0, 0);
        mMoreTv.measure(0, 0);
        mBottomPopup = new ScorePopup(getContext());
        setMoreVisible(false);
        mRecommendAdapter = new BodyGoodsAdapter(getContext(), mBodyType);
        mRecommendRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecommendRecycle.setNestedScrollingEnabled(false);
        mRecommendRecycle.setHasFixedSize(true);
        mRecommendRecycle.setAdapter(mRecommendAdapter);
        mRecommendRecycle.setFocusable(false);
        mAdviceAdapter = new FoodNutritionAdapter(getContext(), 1);
        mAdviceRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdviceRecycle.setNestedScrollingEnabled(false);
        mAdviceRecycle.setHasFixedSize(true);
        mAdviceRecycle.setAdapter(mAdviceAdapter);
        mAdviceRecycle.setFocusable(false);
    }

    /**
     * Delivered on the main thread, so updateRecommend can touch views directly. It refreshes the
     * lists once recommendations are loaded after the view was built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodyRecommendGetSucc(EventMessages.BodyRecommendSuccess e) {
        Logger.e("BodyDetail", " onBodyRecommendGetSucc  = " + e.getData().toString());
        updateRecommend();
    }

    /**
     * The layout is inflated with no parent, which is why the lint warning is suppressed. The
     * arguments bundle must be present with weightChart, lastWeight and timeString. The
     * registration check matters because EventBus throws when an already registered subscriber
     * registers again.
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        mRootView = inflater.inflate(R.layout.message_flow_have_weight_body_details_new, null);
        mUnbinder = ButterKnife.bind(this, mRootView);
        mWeightChart = (WeightChart) bundle.getSerializable("weightChart");
        mLastWeight = (WeightInfo) bundle.getSerializable("lastWeight");
        mTimeString = bundle.getString("timeString");
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        initView();
        // initDescriptions must run before bindChartData, because bindChartData can call
        // showKnowledge, which reads mKnowledgeTexts.
        initDescriptions();
        initKnowledgeTexts();
        setupUmTypes(mCenterCard);
        // bindChartData must run after initView, because it uses mBottomPopup and mMoreLayout
        // through the score item methods.
        bindChartData();
        initEvent();

        updateRecommend();

        initTrend();
        return mRootView;
    }

    /**
     * Unregisters in onDestroy, which pairs with the registration in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ButterKnife wires this click handler to the view with that id during bind. It logs the store
     * click for this type, then opens the shop page through YouzanHelper.
     */
    @OnClick(R.id.kownle_list_item_go_about)
    public void onGoToYouzan(View v) {
        AnalyticsTracker.onEvent("c_newelement_store_click", mEventNames[mBodyType]);
        YouzanHelper.getInstance().openUrl(getContext(), "https://shop.example/v2/showcase/homepage?alias=YOUR_SHOP_ALIAS", 2);
    }

    /**
     * A BMI above 22 selects the high set; a null chart or a BMI of 22 or less selects the normal
     * set. With BMI 23.1 and type 2 the key is 4096|2 = 4098. A type outside 0 to 14 finds no key
     * and returns null.
     */
    public String getKnowledgeText() {
        boolean isHigh = mWeightChart != null && mWeightChart.getBmi() > 22.0f;
        return mKnowledgeTexts.get((isHigh ? KEY_BASE_HIGH : KEY_BASE_NORMAL) | mBodyType);
    }

    /**
     * Fills both maps for body types 0 to 14.
     */
    public void initDescriptions() {
        mUmTypes.put(0, "C_BMI");
        mUmTypes.put(1, "C_FAT");
        mUmTypes.put(2, "C_MUSCLE");
        mUmTypes.put(3, "C_BODYTYPE");
        mUmTypes.put(4, "C_VISFAT");
        mUmTypes.put(5, "C_FATLEVEL");
        mUmTypes.put(6, "C_BFL");
        mUmTypes.put(7, "C_BMR");
        mUmTypes.put(8, "C_WATER");
        mUmTypes.put(9, "C_FW");
        mUmTypes.put(10, "C_PROTEIN");
        mUmTypes.put(11, "C_BONE");
        mUmTypes.put(12, "C_SOMAAGE");
        mUmTypes.put(13, "C_FM");
        mUmTypes.put(14, "C_NW");

        // The normal set is used for a BMI of 22 or less. Type 0 maps to an empty string, so the
        // BMI page shows no knowledge text.
        mKnowledgeTexts.put(KEY_BASE_NORMAL, "");
        mKnowledgeTexts.put(KEY_BASE_NORMAL | 1, "运动后肌肉拉伸和放松非常重要，5-10分钟就能起到比较好的效果。其中辅助工具，如泡沫轴，筋膜枪，筋膜球，能够更好的帮助肌肉放松。泡沫轴需要学习正确的使用方法，筋膜枪上手非常容易，能够充分放松深层肌肉，效果较显著。\n重点推荐：泡沫轴，筋膜枪，筋膜球");
        mKnowledgeTexts.put(KEY_BASE_NORMAL | 2, "动物蛋白含有人体所需的全部8种必须氨基酸，所以被称为全蛋白。并且氨基酸比例和人体接近，所以人体吸收率高。\n重点推荐：鸡蛋，鱼肉，鸡胸肉，去皮鸡腿，牛肉，瘦猪肉");
        mKnowledgeTexts.put(KEY_BASE_NORMAL | 3, "现代社会人们喜欢口感良好的精致碳水，但适当补充粗粮有助于我们养成更好的身材。粗粮由于低升糖指数可以让血糖水平更稳定，高膳食纤维可以让我们的肠道更健康且更有饱腹感。\n重点推荐：全麦面包，魔芋，燕麦，玉米，红薯，糙米饭");
        mKnowledgeTexts.put(KEY_BASE_NORMAL | 4, "男性腰围>90厘米，女性腰围>85厘米都有内脏脂肪堆积。内脏脂肪过多会增加冠心病，糖尿病并发症的风险。要减少内脏脂肪必须要减少酒精和高热量高脂肪食物的摄入。\n重点推荐：牛奶，酸奶，藤黄果，壳聚糖，酸梅汤，大麦茶，红豆薏米，玉米汁");
        mKnowledgeTexts.put(KEY_BASE_NORMAL | 5, "体内湿气过重容易导致肥胖和体虚。改变作息拒绝熬夜，口味清淡都有助于祛湿，也可以多吃薏米，红豆，冬瓜等祛湿的食物。\n重点推荐：薏米红豆，海带，山药，冬瓜，绿豆，莲藕");
        mKnowledgeTexts.put(KEY_BASE_NORMAL | 6, "早餐是一天中极其重要的一顿，早晨由于十多个小时未进食，身体处于营养，能量，水分都缺乏的状态。这时一顿丰盛的早餐能够很好地满足我们的身体需求，让我们能量满满地开始一天的生活工作。\n重点推荐：全麦面包，魔芋，燕麦，玉米，红薯，糙米饭");
        mKnowledgeTexts.put(KEY_BASE_NORMAL | 7, "健身完后在第一时间补充乳清蛋白能够让肌肉恢复更快。乳清蛋白被称为蛋白之王，不仅包含人体全部所需的8种必须氨基酸，还能被人体快速吸收。\n重点推荐：乳清蛋白，增肌粉，蛋白粉");
        mKnowledgeTexts.put(KEY_BASE_NORMAL | 8, "运动时不能只补充纯水。由于汗液会让我们流失大量电解质，如果只补充水分会进一步让体内电解质稀释，会让我们出现脱水，无力，昏厥等状况。所以要在水中加入适量盐。\n补水不能只在运动渴了的时候，日餐饮食补水也是非常重要的。\n重点推荐：牛奶，豆浆，酸奶，绿茶，大麦茶，菊花茶，南瓜粥，小米粥");
        mKnowledgeTexts.put(KEY_BASE_NORMAL | 9, "鸡胸肉中蛋白质含量高，脂肪含量低，而且热量低，营养价值完全不输牛肉，但价格低得多。所以在健身圈中备受大家推崇，无论增肌还是减脂鸡胸肉都是不错的选择。\n重点推荐：鸡胸肉，去皮鸡腿，牛肉");
        mKnowledgeTexts.put(KEY_BASE_NORMAL | 10, "每一次健身的顺序都应该是热身→力量→有氧。有氧的目的是消耗更多脂肪，但人体能量供给的顺序是肌糖原→肝糖原→脂肪，所以尽量先消耗糖原才能让脂肪燃烧比例增加。力量训练会消耗大量糖原，之后再进行有氧可以提升脂肪燃烧效率。\n大家运动完后记得及时补充蛋白质和碳水哦。\n重点推荐：鸡蛋，牛肉，鸡肉，鱼肉，乳清蛋白，蛋白棒\n");
        mKnowledgeTexts.put(KEY_BASE_NORMAL | 11, "我们可以通过运动，尤其是力量训练，和充足的钙摄入量来增加骨量。骨量的增加也意味着我们运动能力越来越强，为以后塑造完美身材打下基础。\n重点推荐：牛奶，钙片，牛肉，哑铃，瑜伽垫，筋膜枪");
        mKnowledgeTexts.put(KEY_BASE_NORMAL | 12, "健身时期零食的选择也是关键，嘴馋是我们的天性，这种欲望不能堵只能疏。低卡，高蛋白，高膳食纤维的零食是非常好的选择。\n重点推荐：牛肉干，粗粮饼干，蛋白棒，腰果，花生，核桃，红枣");
        mKnowledgeTexts.put(KEY_BASE_NORMAL | 13, "肌肉因为力量而存在，健身房能够自由调整肌肉需要克服的阻力，能够让肌肉得到高效锻炼。家庭徒手健身则更方便，时间成本更少，而且更安全。打开示例app首页“跟我练”，跟着健身模特运动起来吧。记得运动后及时补充营养和能量哦。\n重点推荐：鸡胸肉，牛肉，鱼肉，鸡蛋，蛋白棒，乳清蛋白粉，全麦面包");
        mKnowledgeTexts.put(KEY_BASE_NORMAL | 14, "不要只盯着体重哦，相比体重你更应该关注自己体脂率，肌肉率和各个身体维度的变化。只有通过各个指标来看才能说明你身体现在的状况。\n重点推荐：鸡胸肉，牛肉，鱼肉，鸡蛋，燕麦，全麦面包，魔芋，玉米");

        // The high set is used for a BMI above 22. Type 0 is empty here too.
        mKnowledgeTexts.put(KEY_BASE_HIGH, "");
        mKnowledgeTexts.put(KEY_BASE_HIGH | 1, "持续30分钟以上，运动心率为最大心率的60%-75%的有氧运动才具有较好的燃脂效果。但单纯的有氧运动会使皮质醇分泌增加，肌肉分解，所以需要增加力量训练，运动后请及时补充蛋白质。\n重点推荐：鸡蛋，鱼肉，虾蟹，牛肉，左旋肉碱");
        mKnowledgeTexts.put(KEY_BASE_HIGH | 2, "每天运动的黄金时间是16:00-19:00，此时人体体温较高，运动不易受伤。推荐晚饭前运动，运动后可以及时补充充足的营养和能量，有助于肌肉生长和身体恢复。运动后晚餐可以增加蛋白质占比，外加些果蔬。\n重点推荐：去皮鸡腿，鱼肉，鸡胸肉，牛肉，玉米，燕麦，大豆");
        mKnowledgeTexts.put(KEY_BASE_HIGH | 3, "人体本来就很美，想要性感的身材，低体脂率是关键。很多减肥者控制好晚餐就能顺利瘦下来，记住20:00以后不进食，一块鸡胸肉+一碗西蓝花+半个玉米是晚餐经典搭配。\n重点推荐：鸡胸肉，去皮鸡腿，胡萝卜，西蓝花，玉米，紫薯，糙米饭");
        mKnowledgeTexts.put(KEY_BASE_HIGH | 4, "男性腰围>90厘米，女性腰围>85厘米都有内脏脂肪堆积。内脏脂肪过多会增加冠心病，糖尿病并发症的风险。要减少内脏脂肪必须要减少酒精和高热量高脂肪食物的摄入。\n重点推荐：牛奶，酸奶，藤黄果，壳聚糖，酸梅汤，大麦茶，红豆薏米，玉米汁");
        mKnowledgeTexts.put(KEY_BASE_HIGH | 5, "体内湿气过重容易导致水肿肥胖，及时除湿可以起到不错的瘦身效果。改变作息拒绝熬夜，口味清淡都有助于祛湿，也可以多吃薏米，红豆，冬瓜等祛湿的食物。\n重点推荐：薏米红豆，海带，山药，冬瓜，绿豆，莲藕");
        mKnowledgeTexts.put(KEY_BASE_HIGH | 6, "很多减肥者为了减肥不吃早饭，这其实是有碍减肥的。早餐对于减肥者来说尤为重要，因为晚餐吃得少，早晨身体处于能量，营养，水分都缺乏的状态。丰盛的早餐不仅能够满足身体需求，而且能够使身体一整天不处于对能量需求过盛的情况，有助于我们控制食欲。\n重点推荐：全麦面包，魔芋，燕麦，玉米，红薯，糙米饭");
        mKnowledgeTexts.put(KEY_BASE_HIGH | 7, "高强度间歇训练（HIIT）是比有氧训练更高效的燃脂运动。全力运动30s，休息10s为一个循环，每天8-10个循环就能起到不错的燃脂效果。由于身体在全力运动时出现氧亏现象，运动结束后的燃脂效果能持续10-48h。如果运动后出现肌肉酸痛的现象，需要用充分的肌肉拉伸和放松来缓解。\n重点推荐：瑜伽垫，筋膜枪，泡沫轴，俯卧撑支架，弹力带");
        mKnowledgeTexts.put(KEY_BASE_HIGH | 8, "有的减肥者因为担心喝水增重而尽量少饮水，这是不对的。减肥期间由于需要身体处于代谢比较旺盛的状态，所以对于水的需求更大，每天的饮水量应当在1.5-2L。\n重点推荐：牛奶，豆浆，酸奶，绿茶，大麦茶，菊花茶，南瓜粥，小米粥");
        mKnowledgeTexts.put(KEY_BASE_HIGH | 9, "减肥期间如何在吃得少的情况下避免出现饥饿感是关键。选择膳食纤维多饱腹感强的食物和少吃多餐都是不错的方法。在正餐之间吃些水果和坚果是不错的选择。\n重点推荐：苹果，圣女果，腰果，巴旦木，榛子，开心果，花生，杏仁，核桃");
        mKnowledgeTexts.put(KEY_BASE_HIGH | 10, "减少肌肉流失是减肥时应该重视的问题，因为肌肉流失会导致身体变成易胖体质。单纯的有氧运动和减少食物摄入都会导致肌肉流失，这时力量训练就尤为重要。\n重点推荐：鸡蛋，牛肉，鸡肉，鱼肉，乳清蛋白，蛋白棒");
        mKnowledgeTexts.put(KEY_BASE_HIGH | 11, "节食会导致女性月经紊乱甚至闭经，月经紊乱和闭经会直接导致骨量流失，这种流失是不可逆的，一旦发生就不可能完全恢复。年轻时候就发生骨量流失，这辈子的骨量水平都不可能理想，年纪大了后有极大的可能因为骨质疏松而骨折。\n重点推荐：牛奶，钙片，牛肉，哑铃，瑜伽垫，筋膜枪");
        mKnowledgeTexts.put(KEY_BASE_HIGH | 12, "减肥期间要完全控制自己的食欲是不可能的，要学会恰当地疏导自己的欲望。可以准备一些如牛肉干，粗粮饼，坚果等低卡零食，规定好每天可以吃多少，这样可以缓解嘴馋，又能够控制摄入量。\n重点推荐：牛肉干，粗粮饼干，蛋白棒，腰果，花生，核桃，红枣");
        mKnowledgeTexts.put(KEY_BASE_HIGH | 13, "瘦下来很重要，更重要的是养成不易胖体质，增加去脂体重就是养成不易胖体质的关键。通过力量训练就能够增加睾酮的分泌，睾酮能够促进肌肉的生长，增加去脂体重。\n重点推荐：鸡蛋，牛肉，鸡肉，鱼肉，虾蟹，牛奶，大豆");
        mKnowledgeTexts.put(KEY_BASE_HIGH | 14, "不要只盯着体重哦，相比体重你更应该关注自己体脂率，肌肉率和各个身体维度的变化。光体重数字下降不能说明你的身材越来越好，身体越来越健康，只有通过各个指标来看才能说明你身体现在的状况。\n重点推荐：鸡胸肉，牛肉，鱼肉，鸡蛋，燕麦，全麦面包，魔芋，玉米");
    }

    /**
     * With no current user it returns after only resetting the item list and creating the helpers,
     * so the score view stays unbound.
     */
    public void bindChartData() {
        mScoreItems = new ArrayList<ScorePopup.ScoreItem>();
        UserBase userBase = UserManager.getInstance().getCurrentUser();

        if (mScoreReport == null) {
            mScoreReport = ScoreReportManager.getInstance().getScoreReport();
        }
        if (mDataHelper == null) {
            mDataHelper = new BodyIndexCalculator(mContext);
        }
        if (userBase == null) {
            return;
        }

        mBodyScoreView.bindData(mWeightChart, mBodyType);

        mBodyScoreView.setOnClickListenrt(view -> {
            showDetailDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Short path when the chart or score report is missing. The center card gets no standard
        // result, non-BMI types show knowledge text, the body-shape type shows the shape chart,
        // and advice is hidden.
        if (mWeightChart == null || mScoreReport == null) {

            mCenterCard.bindData(mBodyType, mWeightChart, null);

            if (mBodyType != 0) {
                showKnowledge();
            }

            if (mBodyType == 3) {
                mBodyShapeView.setShapeData(BodyShapeUtils.ALL_SHAPES
                        , BodyShapeUtils.getShapesBySexAndAge(userBase.getSex(), userBase.getAge()));

                mBodyShapeView.setVisibility(View.VISIBLE);
            }

            mAdviceLayout.setVisibility(View.GONE);
            return;
        }

        // Each branch computes the standard result for its index where one exists and stores a
        // string value in VALUE_MAP under the type key. Types 5 and 6 store the computed level
        // instead of a raw reading. Only types 1, 2, 8 and 14 add popup score items.
        switch (mBodyType) {
            case 0:
                mCurrentBodyData = mDataHelper.calculate(EnumStandardDateType.TYPE_BMI, userBase, mWeightChart.getBmi(), mWeightChart.getWeight());
                VALUE_MAP.put(0, "" + mWeightChart.getBmi());
                break;
            case 1:
                mCurrentBodyData = mDataHelper.calculate(EnumStandardDateType.TYPE_FAT, userBase, mWeightChart.getFat(), mWeightChart.getWeight());
                addFatScoreItems(mWeightChart);
                VALUE_MAP.put(1, "" + mWeightChart.getFat());
                break;
            case 2:
                mCurrentBodyData = mDataHelper.calculate(EnumStandardDateType.TYPE_MUSCLE, userBase, mWeightChart.getMuscle(), mWeightChart.getWeight());
                addMuscleScoreItems(mWeightChart);
                VALUE_MAP.put(2, "" + mWeightChart.getMuscle());
                break;
            case 3:
                mBodyShapeView.setVisibility(View.VISIBLE);
                mTopTipsLayout.setVisibility(View.GONE);
                mBodyShapeView.setShapeData(BodyShapeUtils.ALL_SHAPES
                        , BodyShapeUtils.getShapesBySexAndAge(userBase.getSex(), userBase.getAge()));

                int shapeType;
                shapeType = BodyFormulaUtil.getBodyShapeType(mWeightChart.getBmi(), mWeightChart.getFat(), userBase);
                EnumBodyShape bodyShape = EnumBodyShape.get(shapeType, userBase.getSex());
                // With fat data, the point is 0 and the current shape is plotted from BMI and fat;
                // without it, the shape view gets point 8 instead.
                if (mWeightChart.getFat() > 0) {
                    mBodyShapeView.setCurrentShapeTypePoint(0);
                    mBodyShapeView.setCurrentShape(bodyShape.getVal(), mWeightChart.getBmi(), mWeightChart.getFat());
                } else {
                    mBodyShapeView.setCurrentShapeTypePoint(8);
                }
                VALUE_MAP.put(3, "" + bodyShape.getVal());
                break;
            case 4:
                mCurrentBodyData = mDataHelper.calculate(EnumStandardDateType.TYPE_VISCERAL, userBase, mWeightChart.getVisfat(), mWeightChart.getWeight());
                VALUE_MAP.put(4, "" + mWeightChart.getVisfat());
                break;
            case 5:
                mCurrentBodyData = mDataHelper.calculate(EnumStandardDateType.TYPE_BODY_FAT_INDEX, userBase, mWeightChart.getFat(), mWeightChart.getWeight());
                VALUE_MAP.put(5, "" + mCurrentBodyData.getLevel());
                break;
            case 6:
                mCurrentBodyData = mDataHelper.calculate(EnumStandardDateType.TYPE_FAT_LEVEL, userBase, mWeightChart.getFat(), mWeightChart.getWeight());
                VALUE_MAP.put(6, "" + mCurrentBodyData.getLevel());
                break;
            case 7:
                VALUE_MAP.put(7, "" + mWeightChart.getBmr());
                break;
            case 8:
                mCurrentBodyData = mDataHelper.calculate(EnumStandardDateType.TYPE_WATER, userBase, mWeightChart.getWater(), mWeightChart.getWeight());
                addWaterScoreItems(mWeightChart);
                VALUE_MAP.put(8, "" + mWeightChart.getWater());
                break;
            case 9:
                mCurrentBodyData = mDataHelper.calculate(EnumStandardDateType.TYPE_FAT, userBase, mWeightChart.getFat(), mWeightChart.getWeight());
                VALUE_MAP.put(9, "" + BodyFormulaUtil.getFatWeight(mWeightChart.getWeight(), mWeightChart.getFat()));
                break;
            case 10:
                mCurrentBodyData = mDataHelper.calculate(EnumStandardDateType.TYPE_PROTEIN, userBase, mWeightChart.getProtein(), mWeightChart.getWeight());
                VALUE_MAP.put(10, "" + mWeightChart.getProtein());
                break;
            case 11:
                VALUE_MAP.put(11, "" + mWeightChart.getProtein());
                break;
            case 12:
                VALUE_MAP.put(12, "" + mWeightChart.getSomaAge());
                break;
            case 13:
                StringBuilder builder = new StringBuilder();
                builder.append(NumberUtils.toUnitWeight(UserManager.getInstance().getWeightUnit(), BodyFormulaUtil.getLeanBodyMass(mWeightChart.getWeight(), mWeightChart.getFat()), 1));
                builder.append(UserManager.getInstance().getWeightUnitName());
                String bodyDes = builder.toString();
                VALUE_MAP.put(13, "" + BodyFormulaUtil.getLeanBodyMass(mWeightChart.getWeight(), mWeightChart.getFat()));
                break;
            case 14:
                mCurrentBodyData = mDataHelper.calculate(EnumStandardDateType.TYPE_NORMAL_WEIGHT, userBase, mWeightChart.getBmi(), mWeightChart.getWeight());
                addWeightScoreItems(mWeightChart);
                VALUE_MAP.put(14, "" + mWeightChart.getWeight());
                break;
            default:
                break;
        }
        // This runs after the switch, so for type 14 the weight limits used by the tip are already
        // set.
        showTopTips(mCurrentBodyData);


        // With fat data, or for BMI, the advice block shows. Otherwise the knowledge text shows in
        // its place.
        if (mWeightChart.getFat() > 0f || mBodyType == 0) {//显示推荐数据
            mKonwledgeLayout.setVisibility(View.GONE);
            mAdviceLayout.setVisibility(View.VISIBLE);
        } else { //显示预加载知识点
            showKnowledge();
            mKonwledgeLayout.setVisibility(View.VISIBLE);
            mAdviceLayout.setVisibility(View.GONE);
        }

        mCenterCard.bindData(mBodyType, mWeightChart, mCurrentBodyData);

        // Types other than BMI show a score only with fat data and when they have levels
        if (mBodyType != 0 && (!(mWeightChart.getFat() > 0f)
                || mBodyType == 3
                || mBodyType == 7
                || mBodyType == 11
                || mBodyType == 12
                || mBodyType == 13)) {
            return;
        }

        // The score list is built from BodyScoreUtil.SCORES using this type's index table. The
        // level is turned into a zero-based index with level − 1, but visceral fat uses level − 2.
        // An index of 0 or less picks the first score, so level 3 picks entry 2 and visceral level
        // 2 picks entry 0.
        if (mCurrentBodyData != null) {
            Integer[] scores = BodyScoreUtil.getScoreIndexes(mBodyType);
            List<Integer> list = new ArrayList<>();
            for (int i = 0; i < scores.length; i++) {
                list.add(BodyScoreUtil.SCORES[scores[i]]);
            }

            int leve = mCurrentBodyData.getLevel();
            leve = leve - 1;

            if (mBodyType == 4) {
                leve = mCurrentBodyData.getLevel() - 2;
            }

            mBodyScoreView.showStatus(mCurrentBodyData.getStatus(),
                    leve <= 0 ? (list.get(0)) : (list.get(leve)));
        }
    }
}
