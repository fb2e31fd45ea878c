/*
 * Renders the detail page for one body-composition metric of a single weighing record;
 * bodyComposition selects the metric. onCreateView reads the record, the previous weight and a
 * time string from the arguments, binds the views, and then runs a fixed sequence. initView builds
 * the popup and list adapters, and initTips fills the advice text map. loadData matches the value
 * to a standard band and drives the score label, the extra popup rows, the top descriptions and
 * the advice or knowledge panel. loadRecommend fills goods and expert advice from stored JSON and
 * runs again on each EventBus ChartEvent, and loadTrend picks a trend card from up to 90 days of
 * records.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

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

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.WeightStandardService;
import com.fenvatia.haoqing.common.EnumBodyShape;
import com.fenvatia.haoqing.common.EnumStandardDateType;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.bean.WeightStandard;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.activity.main.BodyCompositeMorePopupWindow;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.HistorySettingsChecker;
import com.fenvatia.haoqing.ui.view.SomatoTypeTreemapView;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.utils.common.EnumDateFormatter;

import app.storage.UserDataFacade;

import app.scale.config.ScaleModels;

import app.ui.ViewClickKt;

import app.routing.WebViewNavigator;

import app.extras2.MallRouter;

import score.holder.ScoreReportHolder;

import device.export.AppConstants;
import device.export.DeviceServicesKt;

import display.DensityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.date.DateUtils2;
import app.date.DensityUtils;
import app.date.NumberUtils;
import app.date.StringUtil;

import app.util7.BodyFormulaUtil;
import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;

/**
 * Keeps view references and computed results in public fields so later steps of the onCreateView
 * sequence can read what earlier steps set; most methods assume initView has already run.
 */
public class BodyCompositionFragment extends BaseDetailFragment
{
    public View rootView;
    public ConstraintLayout adviceLayout;// 专家建议
    public LinearLayout moreLayout = null;
    public TextView moreText = null;
    /**
     * Declared as the abstract popup type but created as BodyCompositeMorePopupWindow in initView;
     * updateMoreItems and the more-button handler cast it back, so a different popup class would
     * break both casts.
     */
    public AbstractPopupWindow morePopup = null;
    /**
     * Replaced with an empty list at the start of every loadData call and then appended by the
     * add*Item methods, so a repeated load does not duplicate rows.
     */
    public List<BodyCompositeMorePopupWindow.MoreItem> moreItems = null;
    public CollectAdapter adviceAdapter;
    public RecyclerView adviceRecycler;
    public RecyclerView recommendRecycler;
    public LinearLayout youzanLayout;//有赞
    public LinearLayout buyDeviceLayout; // 购买设备
    public LinearLayout recommendGoodsLayout; // 推荐商品
    public BodyRecommendGoodAdapter recommendGoodAdapter;
    public ConstraintLayout knowledgeLayout;
    public LinearLayout trendLayout;
    public ImageView trendImage;
    public TextView trendTitle;
    public TextView knowledgeText;
    public BodyRecommendBean recommendBean;
    public NestedScrollView bodyScrollView;

    /**
     * Holds the band list from the most recent add*Item call; each of those methods reads index 1
     * as its reference band, and only when the list has more than one entry.
     */
    public List<WeightStandard> standards = null;
    /**
     * Single-bit flags OR-ed with a metric's composition tag to build tips keys; the description
     * key and the advice key of one metric differ only in this bit, so tags must not use bits
     * 0x1000 or 0x2000 or keys would collide.
     */
    public static final int TAG_ADVICE_FLAG = 0x1000;
    public static final int TAG_DESC_FLAG = 0x2000;

    public LinearLayout treemapLayout = null;//体型树形图布局
    public SomatoTypeTreemapView treemapView;
    public LinearLayout topDescLayout;
    public BodyScoreView scoreView;

    /**
     * Filled once by initTips and read by getCompositionTip; a key that was never put yields null
     * text.
     */
    public final HashMap<Integer, String> tips = new HashMap<>();

    /**
     * Taken lazily from ScoreReportHolder in loadData; while it is null, loadData takes the
     * not-weighed path.
     */
    public ScoreReportVo scoreReport;

    public WeightStandardService standardService = null;
    /**
     * Band that matched the current value; it stays null for metrics without a switch case that
     * sets it, and the score-status block returns early on null.
     */
    public WeightStandard standardResult = null;
    /**
     * Set only by addWeightItem, already in the display unit, and passed to
     * BodyBriefHelper.buildBriefContent in addDescriptions; for other metrics both bounds stay 0.
     */
    public float weightUpperBound;
    public float weightLowerBound;
    /**
     * Distance of the weight outside the bounds, written by addWeightItem only when the weight
     * falls outside them; otherwise it keeps its earlier value, which starts at 0.
     */
    public float weightDeviation;
    /**
     * Record and previous weight come from the argument bundle and may be null; a null weightChart
     * sends loadData down the not-weighed path.
     */
    public WeightChart weightChart;
    public WeightInfo lastWeight;
    public String timeString;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are required: a null bundle fails at the first getSerializable call below.
        Bundle mBundle = getArguments();

        // Inflated with a null parent, so the root's layout params are not taken from the
        // container; the lint check for that is suppressed above.
        rootView = inflater.inflate(R.layout.message_flow_have_weight_body_details_new, null);
        topDescLayout = rootView.findViewById(R.id.have_weight_topDes);
        scoreView = rootView.findViewById(R.id.body_score_view);
        trendLayout = rootView.findViewById(R.id.ll_trend);
        trendImage = rootView.findViewById(R.id.iv_trend);
        trendTitle = rootView.findViewById(R.id.tv_trend_title);
        knowledgeText = rootView.findViewById(R.id.tv_konwleage_content);
        knowledgeLayout = rootView.findViewById(R.id.konwledge_layout);
        adviceLayout = rootView.findViewById(R.id.ll_advice);
        adviceRecycler = rootView.findViewById(R.id.recycle_advice);
        recommendRecycler = rootView.findViewById(R.id.recommend_recycler);
        buyDeviceLayout = rootView.findViewById(R.id.ll_buy_device);
        recommendGoodsLayout = rootView.findViewById(R.id.ll_recommend_goods);
        bodyScrollView = rootView.findViewById(R.id.bodyScrollView);
        youzanLayout = rootView.findViewById(R.id.ll_recommend_go_youzan);


        weightChart = (WeightChart) mBundle.getSerializable("weightChart");
        lastWeight = (WeightInfo) mBundle.getSerializable("lastWeight");
        timeString = mBundle.getString("timeString");
        // EventBus rejects a second registration of the same subscriber, so the check lets
        // onCreateView run again for a recreated view while the instance stays registered until
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: initView assigns bodyDetailCardView, treemapView, moreLayout and
        // morePopup, which bindDetailCard and loadData use; initTips must fill tips before
        // loadData can call refreshCompositionText; and loadRecommend runs after loadData so that
        // its hiding of the advice section overrides what loadData set.
        initView();
        initTips();
        loadUserSettings();
        bindDetailCard(bodyDetailCardView);

        loadData();
        bindListeners();
        loadRecommend();
        loadTrend();
        return rootView;
    }

    /**
     * Binds everything derived from the record: it looks up the band for the current metric, fills
     * the extra popup rows through the add*Item helpers, builds the top descriptions, chooses
     * between the advice panel and the knowledge panel, binds the chart and finally colors the
     * score status by band.
     */
    public void loadData() {
        moreItems = new ArrayList<>();
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        if (scoreReport == null) {
            scoreReport = ScoreReportHolder.getInstance().getReport();
        }
        if (standardService == null) {
            standardService = new WeightStandardService(context);
        }
        // Without a current user nothing is bound, but the standard service and the score report
        // are still cached for a later call.
        if (userBase == null) {
            return;
        }
        //showScoreInfo
        scoreView.setData(weightChart, bodyComposition);
        // Tapping the score view opens the metric's explanation dialog and records the click with
        // the auto-track helper.
        scoreView.setOnClickListenrt(view -> {
            showDetailDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Not-weighed path: the chart is bound with no band, knowledge text is shown for every
        // metric except BMI and HEART_RATE, BODY_SHAPE draws the treemap with zero shape, BMI and
        // fat, and the advice section is hidden before returning.
        if (weightChart == null || scoreReport == null) {
            bodyDetailCardView.bindChart(bodyComposition, weightChart, null);
            if (bodyComposition != EnumBodyComposition.BMI && bodyComposition != EnumBodyComposition.HEART_RATE) {
                refreshCompositionText();
            }
            if (bodyComposition == EnumBodyComposition.BODY_SHAPE) {
                treemapView.setSomatoTypeData(0, userBase.getSex(), userBase.getAge(), 0, 0);
                treemapView.setVisibility(View.VISIBLE);
            }
            // 未称重
            adviceLayout.setVisibility(View.GONE);
            return;
        }

        // Each case matches the metric's value against the user's standard bands for the current
        // weight. FAT_WEIGHT reuses the fat-rate standard, while BODY_FAT_INDEX and FAT_LEVEL look
        // up their own types using the fat rate; cases that call an add*Item helper also fill the
        // popup rows.
        switch (bodyComposition) {
            case BMI:
                standardResult = standardService.findStandard(EnumStandardDateType.TYPE_BMI, userBase, weightChart.getBmi(), weightChart.getWeight());
                break;
            case FAT:
                standardResult = standardService.findStandard(EnumStandardDateType.TYPE_FAT, userBase, weightChart.getFat(), weightChart.getWeight());
                addFatItem(weightChart);
                break;
            case MUSCLE:
                standardResult = standardService.findStandard(EnumStandardDateType.TYPE_MUSCLE, userBase, weightChart.getMuscle(), weightChart.getWeight());
                addMuscleItems(weightChart);
                break;

            case BODY_SHAPE:
                // BODY_SHAPE swaps the top description for the treemap, and the shape class comes
                // from BMI, fat and the user; the treemap is fed only when fat > 0, so a record
                // without fat leaves it empty.
                treemapLayout.setVisibility(View.VISIBLE);
                topDescLayout.setVisibility(View.GONE);
                int bodyShape = BodyFormulaUtil.classifyBodyShape(weightChart.getBmi(), weightChart.getFat(), userBase);
                EnumBodyShape enumBodyShape = EnumBodyShape.get(bodyShape, userBase.getSex());
                if (weightChart.getFat() > 0) {
                    treemapView.setSomatoTypeData(enumBodyShape.getVal(), userBase.getSex(), userBase.getAge(),
                            weightChart.getBmi(), weightChart.getFat());
                }
                break;

            case VISCERAL_FAT:
                standardResult = standardService.findStandard(EnumStandardDateType.TYPE_VISCERAL, userBase, weightChart.getVisfat(), weightChart.getWeight());
                break;
            case BODY_FAT_INDEX:
                standardResult = standardService.findStandard(EnumStandardDateType.TYPE_BODY_FAT_INDEX, userBase, weightChart.getFat(), weightChart.getWeight());
                break;
            case FAT_LEVEL:
                standardResult = standardService.findStandard(EnumStandardDateType.TYPE_FAT_LEVEL, userBase, weightChart.getFat(), weightChart.getWeight());
                break;
            case WATER:
                standardResult = standardService.findStandard(EnumStandardDateType.TYPE_WATER, userBase, weightChart.getWater(), weightChart.getWeight());
                addWaterItems(weightChart);
                break;
            case FAT_WEIGHT:
                standardResult = standardService.findStandard(EnumStandardDateType.TYPE_FAT, userBase, weightChart.getFat(), weightChart.getWeight());
                break;
            case PROTEIN:
                standardResult = standardService.findStandard(EnumStandardDateType.TYPE_PROTEIN, userBase, weightChart.getProtein(), weightChart.getWeight());
                break;
            case NO_FAT_WEIGHT:
                NumberUtils.weightToFloat(weightUnit, BodyFormulaUtil.calcLeanMass(weightChart.getWeight(), weightChart.getFat()), twoDecimal);
                UserInfoUtil.getInstance().isMale();
                break;
            case NORMAL_WEIGHT:
                standardResult = standardService.findStandard(EnumStandardDateType.TYPE_NORMAL_WEIGHT, userBase, weightChart.getBmi(), weightChart.getWeight());
                addWeightItem(weightChart);
                break;

            // Heart-rate bands are built locally rather than looked up, with three levels: at
            // least 100 gives index 3 (100–255), 60–99 gives index 2, and below 60 gives index 1
            // (0–60); a rate of 72, for example, gets index 2 and the normal-status string.
            case HEART_RATE:
                int heartRate = weightChart.getHeartRate();
                standardResult = new WeightStandard();
                standardResult.setCount(3);
                if (heartRate >= 100) {
                    standardResult.setIndex(3);
                    standardResult.setName(ResourceUtils.getString(com.fenvatia.haoqing.res.common.R.string.bmincreasea));
                    standardResult.setStartData(100);
                    standardResult.setEndData(255);
                } else if (heartRate >= 60) {
                    standardResult.setIndex(2);
                    standardResult.setName(ResourceUtils.getString(com.fenvatia.haoqing.res.common.R.string.listStatusNormal));
                    standardResult.setStartData(60);
                    standardResult.setEndData(100);
                } else {
                    standardResult.setIndex(1);
                    standardResult.setName(ResourceUtils.getString(com.fenvatia.haoqing.res.common.R.string.bmireducea));
                    standardResult.setStartData(0f);
                    standardResult.setEndData(60f);
                }
                break;
            default:
                break;
        }
        // Runs after the switch because addDescriptions reads weightLowerBound and
        // weightUpperBound, which addWeightItem sets inside the NORMAL_WEIGHT case.
        addDescriptions(standardResult);
        // A record with a fat reading, or any BMI view, shows the expert-advice section; otherwise
        // the knowledge tip is shown. HEART_RATE then hides both panels below.
        if ((weightChart.getFat() > 0 || bodyComposition == EnumBodyComposition.BMI)) {
            knowledgeLayout.setVisibility(View.GONE);
            adviceLayout.setVisibility(View.VISIBLE);
        } else {
            refreshCompositionText();
            knowledgeLayout.setVisibility(View.VISIBLE);
            adviceLayout.setVisibility(View.GONE);
        }
        //心率knowledgeLayout和adviceLayout一直隐藏
        if (bodyComposition == EnumBodyComposition.HEART_RATE) {
            knowledgeLayout.setVisibility(View.GONE);
            adviceLayout.setVisibility(View.GONE);
        }
        // The chart gets the matched band, which may be null for metrics the switch does not
        // cover.
        bodyDetailCardView.bindChart(bodyComposition, weightChart, standardResult);
        // The status label is set only when the record has fat or the metric is BMI, and never for
        // BODY_SHAPE, BMR, BONE, BODY_AGE or NO_FAT_WEIGHT, which keep the score view without a
        // status.
        if (bodyComposition == EnumBodyComposition.BMI || weightChart.getFat() > 0) {
            if (bodyComposition != EnumBodyComposition.BODY_SHAPE) {
                if (bodyComposition != EnumBodyComposition.BMR
                        && bodyComposition != EnumBodyComposition.BONE
                        && bodyComposition != EnumBodyComposition.BODY_AGE
                        && bodyComposition != EnumBodyComposition.NO_FAT_WEIGHT) {
                    if (standardResult == null) {
                        return;
                    }
                    if (bodyComposition == EnumBodyComposition.HEART_RATE && !BodyFormulaUtil.isValidResistance(weightChart.getHeartRate())) {
                        return;
                    }

                    // Builds this metric's color list from the shared chartColors table through
                    // its index list, so position i of colorArr is the color for the band at that
                    // position.
                    Integer[] indexArr = BodyCompositionScore.getChartIndices(bodyComposition);
                    List<Integer> colorArr = new ArrayList<>();
                    for (int i = 0; i < indexArr.length; i++) {
                        int color = BodyCompositionScore.chartColors[indexArr[i]];
                        colorArr.add(color);
                    }
                    // Converts the 1-based band index to a 0-based color position. For
                    // VISCERAL_FAT the shift is two, so index 1 or 2 maps to 0, index 3 to 1 and
                    // index 4 to 2; the clamp below maps an index of 0 or less to 0.
                    int pos = standardResult.getIndex() - 1;
                    if (bodyComposition == EnumBodyComposition.VISCERAL_FAT) {
                        int which = standardResult.getIndex();
                        pos = which <= 1 ? 0 : which - 2;
                    }
                    if (pos <= 0) {
                        pos = 0;
                    }

                    scoreView.setBodyStatus(standardResult.getName(), colorArr.get(pos));
                }
            }
        }
    }

    /**
     * Pushes the whole accumulated list to the popup; it relies on initView having created
     * morePopup as a BodyCompositeMorePopupWindow.
     */
    public final void updateMoreItems() {
        ((BodyCompositeMorePopupWindow) morePopup).setItems(moreItems);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden more button takes no space.
     */
    public final void setMoreVisible(boolean visible) {
        moreLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds one popup row holding how many weight units of fat lie outside the reference band,
     * using index 1 of the fat bands.
     */
    public final void addFatItem(WeightChart weightChart) {
        standards = standardService.listStandards(EnumStandardDateType.TYPE_FAT, UserInfoUtil.getInstance().getCurrentUser(), this.weightChart.getWeight());
        // The more button is shown only for users aged 18 or over whose record has a fat reading;
        // the same condition is repeated in each add*Item helper.
        if (weightChart.getFat() > 0 && UserInfoUtil.getInstance().getCurrentUser().getAge() >= 18) {
            setMoreVisible(true);
        }
        float weightDeviation = 0;
        // With fewer than two bands there is no reference band, and the deviation stays 0.
        if (standards.size() > 1) {
            float fatLowerWeight = weightChart.getWeight() * (standards.get(1).getStartData() / 100f);
            float fatUpperWeight = weightChart.getWeight() * (standards.get(1).getEndData() / 100f);

            // Example: a weight of 70 with a 10–20% band gives bounds of 7 and 14; fat of 25%
            // gives a fat weight of 17.5, so the deviation is 3.5. A fat weight inside the band
            // leaves 0.
            float fatWeight = weightChart.getWeight() * (weightChart.getFat() / 100f);
            // 低于下限时偏差为(体脂下限-体脂重量)，高于上限时偏差为(体脂重量-体脂上限)
            if (fatWeight < fatLowerWeight) {
                weightDeviation = Math.abs(fatLowerWeight - fatWeight);
            } else if (fatWeight > fatUpperWeight) {
                weightDeviation = Math.abs(fatUpperWeight - fatWeight);
            }
        }

        BodyCompositeMorePopupWindow.MoreItem fatItem = new BodyCompositeMorePopupWindow.MoreItem();
        fatItem.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        fatItem.setTitle(context.getResources().getString(R.string.fat_scale));
        // formatValue converts from the stored unit to the display unit before the row shows it.
        fatItem.setValue(formatValue(weightDeviation));
        fatItem.setSubtitle(context.getResources().getString(R.string.fat_scale_describe));
        moreItems.add(fatItem);

        updateMoreItems();
    }

    /**
     * Converts a weight value to the display unit and precision through the fragment's weightUnit
     * and twoDecimal settings.
     */
    public final float formatValue(float value) {
        return NumberUtils.weightToFloat(weightUnit, value, twoDecimal);
    }

    /**
     * Picks the tip text for the current metric: a BMI above 22 selects the advice variant, while
     * a null record or a BMI of 22 or less selects the description variant; for example, BMI 23.1
     * gives TAG_ADVICE_FLAG | tag.
     */
    public String getCompositionTip() {
        boolean fatOrthin = weightChart != null && weightChart.getBmi() > 22;//胖 true
        int key = fatOrthin ? TAG_ADVICE_FLAG : TAG_DESC_FLAG;
        key |= bodyComposition.getCompositionTag();
        return tips.get(key);
    }

    /**
     * Adds two popup rows, the muscle weight itself and its shortfall below the start of the
     * reference band; a value above the band counts as no deviation.
     */
    public final void addMuscleItems(WeightChart weightChart) {
        if (weightChart.getFat() > 0 && UserInfoUtil.getInstance().getCurrentUser().getAge() >= 18) {
            setMoreVisible(true);
        }
        standards = standardService.listStandards(EnumStandardDateType.TYPE_MUSCLE, UserInfoUtil.getInstance().getCurrentUser(), this.weightChart.getWeight());
        float muscleWeight = 0;
        float muscleWeightDeviation = 0;
        if (standards.size() > 1) {
            // Example: a weight of 70 with 40% muscle gives 28; a band starting at 45% gives 31.5,
            // so the shortfall is 3.5.
            muscleWeight = weightChart.getWeight() * (weightChart.getMuscle() / 100f);
            float muscleStandardWeight = weightChart.getWeight() * (standards.get(1).getStartData() / 100f);

            if (muscleWeight < muscleStandardWeight) {
                muscleWeightDeviation = Math.abs(muscleWeight - muscleStandardWeight);
            }
        }

        BodyCompositeMorePopupWindow.MoreItem item = new BodyCompositeMorePopupWindow.MoreItem();
        item.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        item.setTitle(context.getResources().getString(R.string.muscle_weight));
        item.setValue(formatValue(muscleWeight));
        item.setSubtitle(context.getResources().getString(R.string.muscle_weight_describe));
        moreItems.add(item);

        BodyCompositeMorePopupWindow.MoreItem muscleitem = new BodyCompositeMorePopupWindow.MoreItem();
        muscleitem.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        muscleitem.setTitle(context.getResources().getString(R.string.muscle_weight_scale));
        muscleitem.setValue(formatValue(muscleWeightDeviation));
        muscleitem.setSubtitle(context.getResources().getString(R.string.muscle_weight_scale_describe));
        moreItems.add(muscleitem);

        updateMoreItems();
    }

    /**
     * Stores two texts per metric, one under TAG_DESC_FLAG and one under TAG_ADVICE_FLAG; BMI and
     * HEART_RATE map to empty strings, so their knowledge text is empty.
     */
    public void initTips() 
    {
        tips.put(EnumBodyComposition.BMI.getCompositionTag() | TAG_DESC_FLAG,
                "");
        tips.put(EnumBodyComposition.FAT.getCompositionTag() | TAG_DESC_FLAG,
                "运动后肌肉拉伸和放松非常重要，5-10分钟就能起到比较好的效果。" +
                        "其中辅助工具，如泡沫轴，筋膜枪，筋膜球，能够更好的帮助肌肉放松。" +
                        "泡沫轴需要学习正确的使用方法，筋膜枪上手非常容易，能够充分放松深层肌肉，效果较显著。\n" +
                        "重点推荐：泡沫轴，筋膜枪，筋膜球");
        tips.put(EnumBodyComposition.MUSCLE.getCompositionTag() | TAG_DESC_FLAG,
                "动物蛋白含有人体所需的全部8种必须氨基酸，所以被称为全蛋白。并且氨基酸比例和人体接近，所以人体吸收率高。\n" +
                        "重点推荐：鸡蛋，鱼肉，鸡胸肉，去皮鸡腿，牛肉，瘦猪肉");
        tips.put(EnumBodyComposition.BODY_SHAPE.getCompositionTag() | TAG_DESC_FLAG,
                "现代社会人们喜欢口感良好的精致碳水，但适当补充粗粮有助于我们养成更好的身材。粗粮由于低升糖指数可以让血糖水平更稳定，" +
                        "高膳食纤维可以让我们的肠道更健康且更有饱腹感。\n" +
                        "重点推荐：全麦面包，魔芋，燕麦，玉米，红薯，糙米饭");
        tips.put(EnumBodyComposition.VISCERAL_FAT.getCompositionTag() | TAG_DESC_FLAG,
                "男性腰围>90厘米，女性腰围>85厘米都有内脏脂肪堆积。内脏脂肪过多会增加冠心病，糖尿病并发症的风险。" +
                        "要减少内脏脂肪必须要减少酒精和高热量高脂肪食物的摄入。\n" +
                        "重点推荐：牛奶，酸奶，藤黄果，壳聚糖，酸梅汤，大麦茶，红豆薏米，玉米汁");
        tips.put(EnumBodyComposition.BODY_FAT_INDEX.getCompositionTag() | TAG_DESC_FLAG,
                "体内湿气过重容易导致肥胖和体虚。改变作息拒绝熬夜，口味清淡都有助于祛湿，也可以多吃薏米，红豆，冬瓜等祛湿的食物。\n" +
                        "重点推荐：薏米红豆，海带，山药，冬瓜，绿豆，莲藕");
        tips.put(EnumBodyComposition.FAT_LEVEL.getCompositionTag() | TAG_DESC_FLAG,
                "早餐是一天中极其重要的一顿，早晨由于十多个小时未进食，身体处于营养，能量，水分都缺乏的状态。" +
                        "这时一顿丰盛的早餐能够很好地满足我们的身体需求，让我们能量满满地开始一天的生活工作。\n" +
                        "重点推荐：全麦面包，魔芋，燕麦，玉米，红薯，糙米饭");
        tips.put(EnumBodyComposition.BMR.getCompositionTag() | TAG_DESC_FLAG,
                "健身完后在第一时间补充乳清蛋白能够让肌肉恢复更快。乳清蛋白被称为蛋白之王，不仅包含人体全部所需的8种必须氨基酸，还能被人体快速吸收。\n" +
                        "重点推荐：乳清蛋白，增肌粉，蛋白粉");
        tips.put(EnumBodyComposition.WATER.getCompositionTag() | TAG_DESC_FLAG,
                "运动时不能只补充纯水。由于汗液会让我们流失大量电解质，如果只补充水分会进一步让体内电解质稀释，" +
                        "会让我们出现脱水，无力，昏厥等状况。所以要在水中加入适量盐。\n补水不能只在运动渴了的时候，日餐饮食补水也是非常重要的。\n" +
                        "重点推荐：牛奶，豆浆，酸奶，绿茶，大麦茶，菊花茶，南瓜粥，小米粥");
        tips.put(EnumBodyComposition.FAT_WEIGHT.getCompositionTag() | TAG_DESC_FLAG,
                "鸡胸肉中蛋白质含量高，脂肪含量低，而且热量低，营养价值完全不输牛肉，但价格低得多。所以在健身圈中备受大家推崇，" +
                        "无论增肌还是减脂鸡胸肉都是不错的选择。\n重点推荐：鸡胸肉，去皮鸡腿，牛肉");
        tips.put(EnumBodyComposition.PROTEIN.getCompositionTag() | TAG_DESC_FLAG,
                "每一次健身的顺序都应该是热身→力量→有氧。有氧的目的是消耗更多脂肪，但人体能量供给的顺序是肌糖原→肝糖原→脂肪，" +
                        "所以尽量先消耗糖原才能让脂肪燃烧比例增加。力量训练会消耗大量糖原，之后再进行有氧可以提升脂肪燃烧效率。" +
                        "\n大家运动完后记得及时补充蛋白质和碳水哦。\n重点推荐：鸡蛋，牛肉，鸡肉，鱼肉，乳清蛋白，蛋白棒\n");
        tips.put(EnumBodyComposition.BONE.getCompositionTag() | TAG_DESC_FLAG,
                "我们可以通过运动，尤其是力量训练，和充足的钙摄入量来增加骨量。骨量的增加也意味着我们运动能力越来越强，" +
                        "为以后塑造完美身材打下基础。\n重点推荐：牛奶，钙片，牛肉，哑铃，瑜伽垫，筋膜枪");
        tips.put(EnumBodyComposition.BODY_AGE.getCompositionTag() | TAG_DESC_FLAG,
                "健身时期零食的选择也是关键，嘴馋是我们的天性，这种欲望不能堵只能疏。" +
                        "低卡，高蛋白，高膳食纤维的零食是非常好的选择。\n重点推荐：牛肉干，粗粮饼干，蛋白棒，腰果，花生，核桃，红枣");
        tips.put(EnumBodyComposition.NO_FAT_WEIGHT.getCompositionTag() | TAG_DESC_FLAG,
                "肌肉因为力量而存在，健身房能够自由调整肌肉需要克服的阻力，能够让肌肉得到高效锻炼。" +
                        "家庭徒手健身则更方便，时间成本更少，而且更安全。打开乐动app首页“跟我练”，跟着健身模特运动起来吧。" +
                        "记得运动后及时补充营养和能量哦。\n重点推荐：鸡胸肉，牛肉，鱼肉，鸡蛋，蛋白棒，乳清蛋白粉，全麦面包");
        tips.put(EnumBodyComposition.NORMAL_WEIGHT.getCompositionTag() | TAG_DESC_FLAG,
                "不要只盯着体重哦，相比体重你更应该关注自己体脂率，肌肉率和各个身体维度的变化。" +
                        "只有通过各个指标来看才能说明你身体现在的状况。\n重点推荐：鸡胸肉，牛肉，鱼肉，鸡蛋，燕麦，全麦面包，魔芋，玉米");
        tips.put(EnumBodyComposition.HEART_RATE.getCompositionTag() | TAG_DESC_FLAG,
                "");

        tips.put(EnumBodyComposition.BMI.getCompositionTag() | TAG_ADVICE_FLAG,
                "");
        tips.put(EnumBodyComposition.FAT.getCompositionTag() | TAG_ADVICE_FLAG,
                "持续30分钟以上，运动心率为最大心率的60%-75%的有氧运动才具有较好的燃脂效果。但单纯的有氧运动会使皮质醇分泌增加，肌肉分解，" +
                        "所以需要增加力量训练，运动后请及时补充蛋白质。\n重点推荐：鸡蛋，鱼肉，虾蟹，牛肉，左旋肉碱");
        tips.put(EnumBodyComposition.MUSCLE.getCompositionTag() | TAG_ADVICE_FLAG,
                "每天运动的黄金时间是16:00-19:00，此时人体体温较高，运动不易受伤。推荐晚饭前运动，运动后可以及时补充充足的营养和能量，" +
                        "有助于肌肉生长和身体恢复。运动后晚餐可以增加蛋白质占比，外加些果蔬。" + "\n重点推荐：去皮鸡腿，鱼肉，鸡胸肉，牛肉，玉米，燕麦，大豆");
        tips.put(EnumBodyComposition.BODY_SHAPE.getCompositionTag() | TAG_ADVICE_FLAG,
                "人体本来就很美，想要性感的身材，低体脂率是关键。很多减肥者控制好晚餐就能顺利瘦下来，记住20:00以后不进食，" +
                        "一块鸡胸肉+一碗西蓝花+半个玉米是晚餐经典搭配。\n重点推荐：鸡胸肉，去皮鸡腿，胡萝卜，西蓝花，玉米，紫薯，糙米饭");
        tips.put(EnumBodyComposition.VISCERAL_FAT.getCompositionTag() | TAG_ADVICE_FLAG,
                "男性腰围>90厘米，女性腰围>85厘米都有内脏脂肪堆积。内脏脂肪过多会增加冠心病，糖尿病并发症的风险。" +
                        "要减少内脏脂肪必须要减少酒精和高热量高脂肪食物的摄入。\n重点推荐：牛奶，酸奶，藤黄果，壳聚糖，酸梅汤，大麦茶，红豆薏米，玉米汁");
        tips.put(EnumBodyComposition.BODY_FAT_INDEX.getCompositionTag() | TAG_ADVICE_FLAG,
                "体内湿气过重容易导致水肿肥胖，及时除湿可以起到不错的瘦身效果。改变作息拒绝熬夜，口味清淡都有助于祛湿，" +
                        "也可以多吃薏米，红豆，冬瓜等祛湿的食物。\n重点推荐：薏米红豆，海带，山药，冬瓜，绿豆，莲藕");
        tips.put(EnumBodyComposition.FAT_LEVEL.getCompositionTag() | TAG_ADVICE_FLAG, "很多减肥者为了减肥不吃早饭，这其实是有碍减肥的。" +
                "早餐对于减肥者来说尤为重要，因为晚餐吃得少，早晨身体处于能量，营养，水分都缺乏的状态。丰盛的早餐不仅能够满足身体需求，" +
                "而且能够使身体一整天不处于对能量需求过盛的情况，有助于我们控制食欲。" + "\n重点推荐：全麦面包，魔芋，燕麦，玉米，红薯，糙米饭");
        tips.put(EnumBodyComposition.BMR.getCompositionTag() | TAG_ADVICE_FLAG,
                "高强度间歇训练（HIIT）是比有氧训练更高效的燃脂运动。全力运动30s，休息10s为一个循环，每天8-10个循环就能起到不错的燃脂效果。" +
                        "由于身体在全力运动时出现氧亏现象，运动结束后的燃脂效果能持续10-48h。如果运动后出现肌肉酸痛的现象，" +
                        "需要用充分的肌肉拉伸和放松来缓解。\n重点推荐：瑜伽垫，筋膜枪，泡沫轴，俯卧撑支架，弹力带");
        tips.put(EnumBodyComposition.WATER.getCompositionTag() | TAG_ADVICE_FLAG,
                "有的减肥者因为担心喝水增重而尽量少饮水，这是不对的。减肥期间由于需要身体处于代谢比较旺盛的状态，" +
                        "所以对于水的需求更大，每天的饮水量应当在1.5-2L。\n重点推荐：牛奶，豆浆，酸奶，绿茶，大麦茶，菊花茶，南瓜粥，小米粥");
        tips.put(EnumBodyComposition.FAT_WEIGHT.getCompositionTag() | TAG_ADVICE_FLAG,
                "减肥期间如何在吃得少的情况下避免出现饥饿感是关键。选择膳食纤维多饱腹感强的食物和少吃多餐都是不错的方法。" +
                        "在正餐之间吃些水果和坚果是不错的选择。\n重点推荐：苹果，圣女果，腰果，巴旦木，榛子，开心果，花生，杏仁，核桃");
        tips.put(EnumBodyComposition.PROTEIN.getCompositionTag() | TAG_ADVICE_FLAG,
                "减少肌肉流失是减肥时应该重视的问题，因为肌肉流失会导致身体变成易胖体质。单纯的有氧运动和减少食物摄入都会导致肌肉流失，" +
                        "这时力量训练就尤为重要。\n重点推荐：鸡蛋，牛肉，鸡肉，鱼肉，乳清蛋白，蛋白棒");
        tips.put(EnumBodyComposition.BONE.getCompositionTag() | TAG_ADVICE_FLAG,
                "节食会导致女性月经紊乱甚至闭经，月经紊乱和闭经会直接导致骨量流失，这种流失是不可逆的，一旦发生就不可能完全恢复。" +
                        "年轻时候就发生骨量流失，这辈子的骨量水平都不可能理想，年纪大了后有极大的可能因为骨质疏松而骨折。" +
                        "\n重点推荐：牛奶，钙片，牛肉，哑铃，瑜伽垫，筋膜枪");
        tips.put(EnumBodyComposition.BODY_AGE.getCompositionTag() | TAG_ADVICE_FLAG, "减肥期间要完全控制自己的食欲是不可能的，要学会恰当地疏导自己的欲望。" +
                "可以准备一些如牛肉干，粗粮饼，坚果等低卡零食，规定好每天可以吃多少，这样可以缓解嘴馋，又能够控制摄入量。" +
                "\n重点推荐：牛肉干，粗粮饼干，蛋白棒，腰果，花生，核桃，红枣");
        tips.put(EnumBodyComposition.NO_FAT_WEIGHT.getCompositionTag() | TAG_ADVICE_FLAG,
                "瘦下来很重要，更重要的是养成不易胖体质，增加去脂体重就是养成不易胖体质的关键。通过力量训练就能够增加睾酮的分泌，" +
                        "睾酮能够促进肌肉的生长，增加去脂体重。\n重点推荐：鸡蛋，牛肉，鸡肉，鱼肉，虾蟹，牛奶，大豆");
        tips.put(EnumBodyComposition.NORMAL_WEIGHT.getCompositionTag() | TAG_ADVICE_FLAG,
                "不要只盯着体重哦，相比体重你更应该关注自己体脂率，肌肉率和各个身体维度的变化。光体重数字下降不能说明你的身材越来越好，" +
                        "身体越来越健康，只有通过各个指标来看才能说明你身体现在的状况。\n重点推荐：鸡胸肉，牛肉，鱼肉，鸡蛋，燕麦，全麦面包，魔芋，玉米");
        tips.put(EnumBodyComposition.HEART_RATE.getCompositionTag() | TAG_ADVICE_FLAG ,
                "");
    }

    /**
     * Delivered on the main thread so loadRecommend can touch views; only the recommendations are
     * refreshed, not the body data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodyRecommendGetSucc(ScaleModels.ChartEvent event) {
        loadRecommend();
    }

    /**
     * Wires the more-button popup and the throttled shop entry; it must run after initView, which
     * assigns moreLayout and morePopup.
     */
    private void bindListeners() {
        moreLayout.setOnClickListener(v -> {
            // The popup arrow points at the horizontal center of the more button, shifted left by
            // 15dp, and the popup opens 12dp below the button's top edge in screen coordinates.
            int[] location = new int[2];
            moreLayout.getLocationOnScreen(location);
            int rootViewPadding = DensityUtil.dp2px(12);
            ((BodyCompositeMorePopupWindow) morePopup).setArrowPosition(location[0] + moreLayout.getWidth() / 2 - DensityUtils.dip2px(context, 15));
            morePopup.showBottom(location[0], location[1] + rootViewPadding, 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The shop entry goes through the throttled click helper with a 1000 argument, and the id
        // check routes the click to onYouzanClick.
        ViewClickKt.setThrottledClickListeners(new View[]{youzanLayout}, 1000, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                int id = view.getId();

                if (id == R.id.ll_recommend_go_youzan) {
                    onYouzanClick(view);
                }

                return null;
            }
        });

    }

    /**
     * Opens the mall home page for the fixed URL through MallRouter, passing 2 as its last
     * argument.
     */
    public void onYouzanClick(View view)
    {
        String url ="https://shop.example/v2/showcase/homepage?alias=SHOP_ALIAS_PLACEHOLDER";

        MallRouter.startHomeFromContext(view.getContext(),url,2);
    }

    /**
     * Reads the stored recommendation JSON for every metric and shows the entry for the current
     * one; if parsing yields null, it returns without changing visibility.
     */
    public final void loadRecommend() {
        recommendBean = JSON.parseObject(UserDataFacade.getBodyRecommendData(), BodyRecommendBean.class);
        if (recommendBean == null) {
            return;
        }
        BodyRecommendBean.BodyBean bodyBean = recommendBean.getBodyBeanByType(bodyComposition);
        // The goods section is shown only for a non-empty goods list and hidden otherwise.
        if (bodyBean != null && bodyBean.getGoods() != null && bodyBean.getGoods().size() > 0) {
            recommendGoodAdapter.setGoods(bodyBean.getGoods());
            recommendGoodsLayout.setVisibility(View.VISIBLE);
        } else {
            recommendGoodsLayout.setVisibility(View.GONE);
        }
        // This method can only hide the advice section, never show it, so visibility comes from
        // loadData; once hidden here, it stays hidden until loadData runs again.
        if (bodyBean != null && bodyBean.getExpertAdvice() != null && bodyBean.getExpertAdvice().size() > 0) {
            adviceAdapter.setItems(bodyBean.getExpertAdvice());
        } else {
            adviceLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Shows a dialog with the metric's name and top description, both loaded from the metric's
     * string resources.
     */
    public final void showDetailDialog() {
        BodyDetailDialog smallDialogFragment = new BodyDetailDialog();
        Bundle args = new Bundle();
        String title = ResourceUtils.getString(bodyComposition.getCompositionName());
        String message = ResourceUtils.getString(bodyComposition.getTopDescIds());
        args.putString("title", title);
        args.putString("message", message);
        smallDialogFragment.setArguments(args);

        // Skipped when the activity is gone or finishing, so no dialog is committed to a departing
        // activity.
        if (getActivity() != null && !getActivity().isFinishing()) {
            smallDialogFragment.show(getChildFragmentManager(), "BodyDetailDialog");
        }
    }

    /**
     * Binds the views loadData depends on and builds the popup and both list adapters; it must run
     * before loadData, bindDetailCard and bindListeners.
     */
    public void initView() {
        bodyDetailCardView = rootView.findViewById(R.id.have_weight_center_layout);
        treemapLayout = rootView.findViewById(R.id.ll_weight_treemap);
        treemapView = rootView.findViewById(R.id.weight_treemap);

        moreLayout = rootView.findViewById(R.id.id_more_layout);
        moreText = rootView.findViewById(R.id.id_more_tv);
        // measure(0, 0) measures with an unspecified size, so the views have measured sizes before
        // the first layout pass.
        moreLayout.measure(0, 0);
        moreText.measure(0, 0);

        // 初始化 more tips popup
        morePopup = new BodyCompositeMorePopupWindow(getContext());
        // Hidden until an add*Item helper finds a fat reading for an adult user.
        setMoreVisible(false);

        recommendGoodAdapter = new BodyRecommendGoodAdapter(getContext());
        recommendRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off and focus is disabled, so both lists scroll with the
        // NestedScrollView and do not take focus.
        recommendRecycler.setNestedScrollingEnabled(false);
        recommendRecycler.setHasFixedSize(true);
        recommendRecycler.setAdapter(recommendGoodAdapter);
        recommendRecycler.setFocusable(false);

        adviceAdapter = new CollectAdapter(getContext(), 1);
        adviceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adviceRecycler.setNestedScrollingEnabled(false);
        adviceRecycler.setHasFixedSize(true);
        adviceRecycler.setAdapter(adviceAdapter);
        adviceRecycler.setFocusable(false);
    }

    /**
     * Shows the tip chosen by getCompositionTip; a missing key leaves the text null.
     */
    public final void refreshCompositionText() {
        knowledgeText.setText(getCompositionTip());
    }

    /**
     * Fills the top description area with up to two lines: the brief content from BodyBriefHelper,
     * then either the recall description or the range advice.
     */
    public final void addDescriptions(WeightStandard standardResult) {
        List<CharSequence> descList = new ArrayList<>();
        String weightDes = BodyBriefHelper.buildBriefContent(bodyComposition, timeString,
                weightChart, lastWeight, weightUpperBound, weightLowerBound);
        if (StringUtil.isNotEmpty(weightDes)) {
            descList.add(weightDes);
        }
        // The recall description shows when the body report has been opened 3 times or fewer, or
        // when the last session is at least 30 days old, and only if the metric has a description
        // resource.
        int bodyEnterCount = UserDataFacade.getBodyEnterNumber();
        long lastCallTime = UserDataFacade.getBodyLastEnterTime();
        String desc4Call = "";
        // 2592000000L = 30天
        if ((bodyEnterCount <= 3 || System.currentTimeMillis() - lastCallTime >= 2592000000L)
                && bodyComposition.getTopDescIds() > 0) {
            desc4Call = context.getResources().getString(bodyComposition.getTopDescIds());
        }
        // Only a BMI view or a record with fat gets the suggestion list, which may replace the
        // recall text.
        if (bodyComposition == EnumBodyComposition.BMI || weightChart.getFat() > 0)
        {
            List<Object> suggestion = BodyBriefHelper.buildSuggestionList(bodyComposition, weightChart, lastWeight);
            // The list must hold a String at index 0 and a Boolean at index 1; any other shape
            // fails these casts.
            String advice = (String) suggestion.get(0);
            boolean isInsideBmiRange = (Boolean) suggestion.get(1);
            //在安全区域或者没有召回描述时，显示建议内容
            desc4Call = isInsideBmiRange || !StringUtil.isNotEmpty(desc4Call) ? advice : desc4Call;
        }
        if (StringUtil.isNotEmpty(desc4Call)) {
            descList.add(desc4Call);
        }
        if (descList.size() == 0) {
            topDescLayout.setVisibility(View.GONE);
        } else {
            topDescLayout.setVisibility(View.VISIBLE);
            // Old views are removed first, so repeated calls do not stack descriptions.
            topDescLayout.removeAllViews();
            for (int i = 0; i < descList.size(); i++) {
                // Each line is a new TextView at 12sp with 3dp of extra line spacing and an 8dp
                // top margin.
                TextView descView = new TextView(getContext());
                descView.setText(descList.get(i));
                descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                descView.setLineSpacing(DensityUtils.dip2px(getContext(), 3), 1f);
                descView.setTextColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.new_gray_color));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = DensityUtils.dip2px(getContext(), 8);
                descView.setLayoutParams(params);
                topDescLayout.addView(descView);
            }
        }
    }

    /**
     * Adds two popup rows, the water weight and its distance outside index 1 of the water bands;
     * the deviation stays 0 inside the band or when there are fewer than two bands.
     */
    public final void addWaterItems(WeightChart weightChart) {
        standards = standardService.listStandards(EnumStandardDateType.TYPE_WATER, UserInfoUtil.getInstance().getCurrentUser(), this.weightChart.getBmi());

        if (weightChart.getFat() > 0 && UserInfoUtil.getInstance().getCurrentUser().getAge() >= 18) {
            setMoreVisible(true);
        }
        float waterDeviation = 0;
        float weightWaterWeight = 0;
        if (standards.size() > 1) {
            float waterLowerWeight = weightChart.getWeight() * (standards.get(1).getStartData() / 100f);
            float waterUpperWeight = weightChart.getWeight() * (standards.get(1).getEndData() / 100f);
            // Example: a weight of 60 with a 55–65% band gives bounds of 33 and 39; water of 50%
            // gives 30, so the deviation is 3.
            weightWaterWeight = weightChart.getWeight() * (weightChart.getWater() / 100f);

            if (weightWaterWeight < waterLowerWeight) {
                waterDeviation = Math.abs(waterLowerWeight - weightWaterWeight);
            } else if (weightWaterWeight > waterUpperWeight) {
                waterDeviation = Math.abs(waterUpperWeight - weightWaterWeight);
            }
        }

        BodyCompositeMorePopupWindow.MoreItem item = new BodyCompositeMorePopupWindow.MoreItem();
        item.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        item.setTitle(context.getResources().getString(R.string.water_scale_weight));
        item.setValue(formatValue(weightWaterWeight));
        item.setSubtitle(context.getResources().getString(R.string.water_scale_weight_describe));
        moreItems.add(item);

        BodyCompositeMorePopupWindow.MoreItem muscleitem = new BodyCompositeMorePopupWindow.MoreItem();
        muscleitem.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        muscleitem.setTitle(context.getResources().getString(R.string.water_scale));
        muscleitem.setValue(formatValue(waterDeviation));
        muscleitem.setSubtitle(context.getResources().getString(R.string.water_scale_describe));
        moreItems.add(muscleitem);

        updateMoreItems();
    }

    /**
     * Computes the healthy weight range for the user's height, in the display unit, and the
     * distance of the current weight outside it, then adds one popup row.
     */
    public final void addWeightItem(WeightChart weightChart) {
        standards = standardService.listStandards(EnumStandardDateType.TYPE_NORMAL_WEIGHT, UserInfoUtil.getInstance().getCurrentUser(), this.weightChart.getBmi());
        if (weightChart.getFat() > 0 && UserInfoUtil.getInstance().getCurrentUser().getAge() >= 18) {
            setMoreVisible(true);
        }
        // Height in cm times 0.01 gives metres; the fallback range is BMI 18.5–24 times height
        // squared, so 170 cm gives 53.465 to 69.36 before unit conversion.
        double heightInMetre = UserInfoUtil.getInstance().getCurrentUser().getHeight() * 0.01f;
        weightLowerBound = (float) (18.5 * Math.pow(heightInMetre, 2));
        weightUpperBound = (float) (24 * Math.pow(heightInMetre, 2));
        // With bands, each bound is the band's BMI times height in cm squared times 0.0001; for
        // example, 18.5 × 170 × 0.0001 × 170 = 53.465, which is then converted to the display
        // unit. Without bands, the converted fallback is passed through roundToInt and 0.5 is
        // added.
        if (standards.size() > 1) {
            weightLowerBound = NumberUtils.weightToFloat(weightUnit, standards.get(1).getStartData() * UserInfoUtil.getInstance().getCurrentUser().getHeight() * 0.0001f * UserInfoUtil.getInstance().getCurrentUser().getHeight(), twoDecimal);
            weightUpperBound = NumberUtils.weightToFloat(weightUnit, standards.get(1).getEndData() * UserInfoUtil.getInstance().getCurrentUser().getHeight() * 0.0001f * UserInfoUtil.getInstance().getCurrentUser().getHeight(), twoDecimal);
        } else {
            weightLowerBound = NumberUtils.roundToInt(NumberUtils.weightToFloat(weightUnit, weightLowerBound, twoDecimal)) + 0.5f;
            weightUpperBound = NumberUtils.roundToInt(NumberUtils.weightToFloat(weightUnit, weightUpperBound, twoDecimal)) + 0.5f;
        }
        // Compared in the display unit on both sides; inside the range, weightDeviation is not
        // written and keeps its earlier value.
        if (formatValue(weightChart.getWeight()) < weightLowerBound) {
            weightDeviation = Math.abs(weightLowerBound - formatValue(weightChart.getWeight()));
        } else if (formatValue(weightChart.getWeight()) > weightUpperBound) {
            weightDeviation = Math.abs(weightUpperBound - formatValue(weightChart.getWeight()));
        }
        BodyCompositeMorePopupWindow.MoreItem item = new BodyCompositeMorePopupWindow.MoreItem();
        item.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        item.setTitle(context.getResources().getString(R.string.weight_scale));
        // The row value goes through the display-rounding helper instead of formatValue, because
        // the deviation is already in the display unit.
        item.setValue(NumberUtils.roundWeightForDisplay(weightUnit, weightDeviation, twoDecimal));
        item.setSubtitle(context.getResources().getString(R.string.weight_scale_describe));
        moreItems.add(item);

        updateMoreItems();
    }

    /**
     * Chooses between the buy-device card and a trend card built from this user's records over the
     * last 90 days.
     */
    public void loadTrend() {
        // Now in seconds minus 90 days gives the window start; both ends are converted to date
        // numbers for the query.
        int mLastCheckTime = DateUtils2.toSeconds(new Date());
        int mLastCheckTimes = DateUtils2.subtractDaysFromSeconds(90, mLastCheckTime); //90天前
        Date mHistoryStartTimes = new Date(mLastCheckTimes * 1000L);
        int mHistoryStartTime = DateUtils2.getDateNum(mHistoryStartTimes);
        int mHistoryEndTime = DateUtils2.getDateNum(new Date());
        boolean haveWeightData = new WeightBaseService(BaseApplication.mContext).hasWeightInfo(UserInfoUtil.getInstance().getUserId(), 0);

        boolean historySettings = new HistorySettingsChecker().hasWeightChartData();

        boolean haveScales = DeviceServicesKt.toJService(AppConstants.Companion).getDeviceCommonList().size() > 0;

        // Only when there is no stored weight, no history chart data and no device: BMI shows both
        // the buy card and the trend card, and other metrics hide both. Otherwise both keep their
        // inflated visibility.
        if (!haveWeightData && !historySettings && !haveScales) {
            if (bodyComposition == EnumBodyComposition.BMI) {
                buyDeviceLayout.setVisibility(View.VISIBLE);
                trendLayout.setVisibility(View.VISIBLE);
            } else {
                buyDeviceLayout.setVisibility(View.GONE);
                trendLayout.setVisibility(View.GONE);
            }
        }
        // The buy card opens the scale purchase page in the web view with type 36 and records the
        // click.
        buyDeviceLayout.setOnClickListener(v -> {
            WebViewNavigator.openMainWithType(getContext(),
                    "https://scale.example/buyScale/", 36);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A hidden trend card needs no query, so the method returns before touching the database.
        if (trendLayout.getVisibility() == View.GONE) {
            return;
        }
        // The query type depends on whether the metric is BMI; the query passes the user id, the
        // start and end date numbers, and 15.
        int queryType = bodyComposition ==
                EnumBodyComposition.BMI ? 23
                : 22;
        WeightChartDBManager mDBManager = new WeightChartDBManager(getContext(), queryType,
                new Object[]{UserInfoUtil.getInstance().getUserId(), mHistoryStartTime, mHistoryEndTime, 15});
        List<WeightChart> weightChartList = mDBManager.query(WeightChart.class);
        EnumBodyTrend bodyTrend = BodyBriefHelper.getBodyTrend(getContext(), bodyComposition, weightChartList);
        // No trend result, or the HEART_RATE metric, hides the card.
        if (bodyTrend == null || bodyComposition == EnumBodyComposition.HEART_RATE) {
            trendLayout.setVisibility(View.GONE);
        } else {
            // The weight and no-weight trend types show their title alone; other types append the
            // look-more text after a full-width comma.
            if (bodyTrend.getType() == EnumBodyTrend.TREND_TYPE_WEIGHT.getType()
                    || bodyTrend.getType() == EnumBodyTrend.TREND_TYPE_NO_WEIGHT.getType()) {
                trendTitle.setText(getResources().getString(bodyTrend.getTitle()));
            } else {
                trendTitle.setText(getResources().getString(bodyTrend.getTitle()) + "，"
                        + getResources().getString(R.string.body_trend_look_more));
            }
            trendImage.setImageResource(bodyTrend.getImageId());
            // Tapping the card opens the history screen for this metric and trend.
            trendLayout.setOnClickListener(v -> {
                BodyHistoryActivity.to(getContext(), bodyComposition, bodyTrend);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Unregisters in onDestroy, matching the registration made in onCreateView; the check there
     * keeps a recreated view from registering twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
