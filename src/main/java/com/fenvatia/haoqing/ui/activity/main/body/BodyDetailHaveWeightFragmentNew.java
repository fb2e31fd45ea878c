/*
 * Shows the detail page for one body-composition metric of a weighed measurement. onCreateView
 * reads the measurement, the previous weight and a time string from the arguments, then builds the
 * views, tip texts, score colour, recommendations and trend section in a fixed order.
 * updateCompositionView picks a standard indicator according to bodyComposition. For fat, muscle,
 * water and normal weight it also fills a list of extra items shown in a popup. Tip text comes
 * from a map keyed by the composition tag combined with a high or low BMI flag, and from
 * BodyTipHelper. Recommended goods and expert advice are parsed from JSON kept in AccountPrefs and
 * are reparsed whenever a BodyRecommendEvent arrives.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.WeightStandardService;
import com.fenvatia.haoqing.common.BodyCompositionCalculator;
import com.fenvatia.haoqing.common.EnumBodyShape;
import com.fenvatia.haoqing.common.EnumStandardDateType;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.db.AccountPrefs;
import com.fenvatia.haoqing.device.export.DeviceInfoExtKt;
import com.fenvatia.haoqing.expendfunction.ViewClickUtils;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.bean.BodyIndicatorBean;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.scale.ScaleEvents;
import com.fenvatia.haoqing.ui.activity.main.BodyCompositeMorePopupWindow;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.WeightHistoryHelper;
import com.fenvatia.haoqing.ui.view.SomatoTypeTreemapView;
import com.fenvatia.haoqing.webview.export.aroute.WebRouter;
import com.fenvatia.lib.application.BaseApplication;
import app.date.DensityUtils;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import report.ScoreReportManager;
import web.WebOpener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail fragment for a measurement that has a weight. It relies on the base class for
 * bodyComposition, cardView, context, weightUnit and unitEnabled, and uses them in every build
 * step.
 */
public class BodyDetailHaveWeightFragmentNew extends AbstractBodyDetailFragmentNew {


    /**
     * Bit flag ORed with a composition tag to form a tipMap key. Keys stay distinct only while
     * composition tags leave this bit and TIP_FLAG_LOW_BMI clear.
     */
    private static final int TIP_FLAG_HIGH_BMI = 0x1000;
    private static final int TIP_FLAG_LOW_BMI = 0x2000;

    TextView knowledgeText;

    BodyScoreView scoreView;

    RecyclerView adviceRecycler;

    ConstraintLayout knowledgeLayout;

    ConstraintLayout adviceLayout;

    private LinearLayout weightTreemapLayout;

    private SomatoTypeTreemapView treemapView;

    LinearLayout topDescLayout;

    LinearLayout trendLayout;

    ImageView trendImage;

    TextView trendTitle;

    LinearLayout buyDeviceLayout;

    RecyclerView recommendRecycler;

    LinearLayout goodsLayout;

    NestedScrollView scrollView;

    LinearLayout youzanLayout;

    /**
     * Created lazily in updateCompositionView and then reused on later calls, so each build*Items
     * method may assume it is set.
     */
    private WeightStandardService standardService = null;

    // 指标值，指标等级，指标评语等
    private BodyIndicatorBean indicator = null;

    /**
     * Hidden in initView. A build*Items method shows it again only when the chart has fat above 0
     * and the user is 18 or older.
     */
    private LinearLayout moreLayout = null;

    private TextView moreText = null;

    /**
     * Built in initView as a BodyCompositeMorePopupWindow. refreshMoreItems and showMorePopup cast
     * it back to that type.
     */
    private AbstractPopupWindow morePopup = null;

    /**
     * Replaced with a new list at the start of each updateCompositionView, so items from an
     * earlier pass are not carried over.
     */
    private List<BodyCompositeMorePopupWindow.MoreItem> moreItems = null;

    /**
     * Overwritten by every build*Items call. Entry 1 is read as the standard band, and lists with
     * fewer than two entries fall back to defaults.
     */
    private List<BodyIndicatorBean> indicatorList = null;

    /**
     * Distance, in the display unit, from the weight to the nearest normal-weight bound. Only
     * buildWeightItems sets it, and it keeps its earlier value, initially 0, when the weight lies
     * inside the bounds.
     */
    private float diffValue;

    /**
     * Set only by buildWeightItems, so for other compositions it stays 0. It is passed, with
     * upperBound, to BodyTipHelper.getTrendTip.
     */
    private float lowerBound;

    private float upperBound;

    /**
     * Filled once by initTipMap and read by getKnowledgeTip. A key is a composition tag ORed with
     * one of the two BMI flags.
     */
    private final HashMap<Integer, String> tipMap = new HashMap<>();

    BodyRecommendCollectAdapter collectAdapter;
    BodyRecommendGoodAdapter goodAdapter;

    /**
     * weightChart, lastWeightInfo and timeString are read from the fragment arguments in
     * onCreateView, before any build step uses them.
     */
    private WeightChart weightChart;
    private WeightInfo lastWeightInfo;
    private ScoreReportVo scoreReport;
    private String timeString;


    /**
     * Root of the inflated layout. Every findViewById in this fragment goes through it, so it must
     * be set before initView runs.
     */
    protected View rootView2;


    /**
     * Hands the whole list to the popup. Every build*Items method calls it after appending, so the
     * popup always shows the current list.
     */
    private void refreshMoreItems() {
        ((BodyCompositeMorePopupWindow) morePopup).setMoreItems(moreItems);
    }

    private void setMoreLayoutVisible(boolean visible) {
        moreLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds one item: how far the fat mass lies outside the standard band. Example: weight 60 kg,
     * band 20–25 % and fat 28 % give min 12, max 15 and current 16.8 kg, so diff is 1.8 kg. That
     * value is then converted to the display unit. Inside the band diff stays 0. The standard list
     * is looked up with the field's weight, which matches the parameter because
     * updateCompositionView passes the field.
     */
    private void buildFatItems(final WeightChart weightChart) {
        indicatorList = standardService.getStandardList(EnumStandardDateType.TYPE_FAT,
                UserManager.getInstance().getUserBase(), this.weightChart.getWeight());

        float diff = 0;

        // The same fat-and-adult rule appears in every build*Items method. When it is not met, the
        // button stays hidden as initView left it.
        if (weightChart.getFat() > 0 && UserManager.getInstance().getUserBase().getAge() >= 18) {
            setMoreLayoutVisible(true);
        }

        if (indicatorList.size() > 1) {
            // Standard values are percentages. Dividing by 100 turns them into a fraction of body
            // weight, which gives kilograms.
            float min = weightChart.getWeight() * (indicatorList.get(1).getMin() / 100);
            float max = weightChart.getWeight() * (indicatorList.get(1).getMax() / 100);
            float current = weightChart.getWeight() * (weightChart.getFat() / 100);

            // 脂肪量在标准范围內
            if (current >= min && current <= max) {
            } else if (current < min) { // 脂肪量小于标准值
                diff = Math.abs(min - current);
            } else if (current > max) { // 脂肪量大于标准值
                diff = Math.abs(max - current);
            }
        }

        BodyCompositeMorePopupWindow.MoreItem fatItem = new BodyCompositeMorePopupWindow.MoreItem();

        fatItem.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        fatItem.setTitle(context.getResources().getString(R.string.fat_scale));
        // roundValue converts kilograms into the user's weight unit. No separate rounding happens
        // at this point.
        fatItem.setValue(roundValue(diff));
        fatItem.setDescription(context.getResources().getString(R.string.fat_scale_describe));
        moreItems.add(fatItem);

        refreshMoreItems();
    }


    /**
     * 初始化肌肉项目
     *
     * @param weightChart
     */
    private void buildMuscleItems(final WeightChart weightChart) {
        // Adds two items: the muscle mass, and how far it falls short of the standard minimum.
        // Example: weight 70 kg, muscle 40 % and minimum 45 % give 28 kg and 31.5 kg, so the
        // shortfall is 3.5 kg. Muscle above the minimum reports 0, because no upper bound is
        // checked.
        float fatMuscle = 0.0f;
        float muscleKg = 0.0f;

        if (weightChart.getFat() > 0 && UserManager.getInstance().getUserBase().getAge() >= 18) {
            setMoreLayoutVisible(true);
        }

        indicatorList = standardService.getStandardList(EnumStandardDateType.TYPE_MUSCLE,
                UserManager.getInstance().getUserBase(), this.weightChart.getWeight());

        if (indicatorList.size() > 1) {
            // muscleKg is computed only when a standard band exists. With a short list, both items
            // show 0.
            muscleKg = weightChart.getWeight() * (weightChart.getMuscle() / 100);
            float minKg = weightChart.getWeight() * (indicatorList.get(1).getMin() / 100);
            if (muscleKg < minKg) {
                fatMuscle = Math.abs(muscleKg - minKg);
            }
        }

        BodyCompositeMorePopupWindow.MoreItem fatMuscleItem = new BodyCompositeMorePopupWindow.MoreItem();

        fatMuscleItem.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        fatMuscleItem.setTitle(context.getResources().getString(R.string.muscle_weight));
        fatMuscleItem.setValue(roundValue(muscleKg));
        fatMuscleItem.setDescription(context.getResources().getString(R.string.muscle_weight_describe));
        moreItems.add(fatMuscleItem);

        BodyCompositeMorePopupWindow.MoreItem muscleItem = new BodyCompositeMorePopupWindow.MoreItem();

        muscleItem.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        muscleItem.setTitle(context.getResources().getString(R.string.muscle_weight_scale));
        muscleItem.setValue(roundValue(fatMuscle));
        muscleItem.setDescription(context.getResources().getString(R.string.muscle_weight_scale_describe));
        moreItems.add(muscleItem);
        refreshMoreItems();
    }


    /**
     * 初始化水分项目
     */
    private void buildWaterItems(final WeightChart weightChart) {
        // The water standards are looked up with BMI, not weight. Example: weight 60 kg, water 50
        // % and a band of 55–65 % give 30 kg against min 33 and max 39, so the distance is 3 kg.
        // Inside the band the distance stays 0, which is why the middle branch is empty.
        indicatorList = standardService.getStandardList(EnumStandardDateType.TYPE_WATER,
                UserManager.getInstance().getUserBase(), this.weightChart.getBmi());
        float fatWater = 0.0f;
        float weightWater = 0.0f;

        if (weightChart.getFat() > 0 && UserManager.getInstance().getUserBase().getAge() >= 18) {
            setMoreLayoutVisible(true);
        }

        if (indicatorList.size() > 1) {
            float min = weightChart.getWeight() * (indicatorList.get(1).getMin() / 100);
            float max = weightChart.getWeight() * (indicatorList.get(1).getMax() / 100);
            weightWater = weightChart.getWeight() * (weightChart.getWater() / 100);

            if (weightWater < min) {
                fatWater = Math.abs(min - weightWater);
            } else if (!(weightWater > max)) {

            } else {
                fatWater = Math.abs(max - weightWater);
            }
        }

        BodyCompositeMorePopupWindow.MoreItem muscleItem = new BodyCompositeMorePopupWindow.MoreItem();

        muscleItem.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        muscleItem.setTitle(context.getResources().getString(R.string.water_scale_weight));
        muscleItem.setValue(roundValue(weightWater));
        muscleItem.setDescription(context.getResources().getString(R.string.water_scale_weight_describe));
        moreItems.add(muscleItem);

        BodyCompositeMorePopupWindow.MoreItem distanceItem = new BodyCompositeMorePopupWindow.MoreItem();

        distanceItem.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        distanceItem.setTitle(context.getResources().getString(R.string.water_scale));
        distanceItem.setValue(roundValue(fatWater));
        distanceItem.setDescription(context.getResources().getString(R.string.water_scale_describe));
        moreItems.add(distanceItem);

        refreshMoreItems();
    }


    /**
     * 初始化体重项目。
     *
     * @param weightChart 体重数据
     */
    private void buildWeightItems(final WeightChart weightChart) {
        // Adds the distance from the normal-weight range. The range is looked up with BMI, and
        // both bounds are also stored in fields for buildKnowledgeTips.
        indicatorList = standardService.getStandardList(EnumStandardDateType.TYPE_NORMAL_WEIGHT,
                UserManager.getInstance().getUserBase(), this.weightChart.getBmi());

        if (weightChart.getFat() > 0 && UserManager.getInstance().getUserBase().getAge() >= 18) {
            setMoreLayoutVisible(true);
        }

        // Square of height in metres. At 170 cm this is 2.89, so the default BMI limits 18.5 and
        // 24 give about 53.5 kg and 69.4 kg.
        double cl = Math.pow(UserManager.getInstance().getUserBase().getHeight() * 0.01f, 2.0);

        lowerBound = (float) (cl * 18.5);

        upperBound = (float) (cl * 24.0);

        if (indicatorList.size() > 1) {
            // The band's min and max are BMI values. Multiplying by height·height·0.0001 (metres
            // squared) turns them into weights. Example: 18.5 at 170 cm gives 18.5 × 2.89 = 53.465
            // kg before unit conversion.
            lowerBound =
                    NumberUtils.convertWeight(weightUnit,
                            (indicatorList.get(1).getMin()) *
                                    UserManager.getInstance().getUserBase().getHeight() * 0.0001f * UserManager.getInstance().getUserBase().getHeight(),
                            unitEnabled);
            upperBound =
                    NumberUtils.convertWeight(weightUnit,
                            (indicatorList.get(1).getMax()) *
                                    UserManager.getInstance().getUserBase().getHeight() *
                                    0.0001f * UserManager.getInstance().getUserBase().getHeight(),
                            unitEnabled);
        } else {
            // Only this fallback path runs the bounds through NumberUtils.roundFloat and adds 0.5.
            // The two paths can therefore give slightly different bounds for the same limits.
            lowerBound = NumberUtils.roundFloat(NumberUtils.convertWeight(weightUnit, lowerBound, unitEnabled)) + 0.5f;
            upperBound = NumberUtils.roundFloat(NumberUtils.convertWeight(weightUnit, upperBound, unitEnabled)) + 0.5f;
        }

        // The weight is converted to the same unit as the bounds before comparing. Inside the
        // bounds, diffValue is left untouched.
        if (roundValue(weightChart.getWeight()) >= lowerBound && roundValue(weightChart.getWeight()) <= upperBound) {

        } else if (roundValue(weightChart.getWeight()) < lowerBound) {
            diffValue = Math.abs(lowerBound - roundValue(weightChart.getWeight()));
        } else if (roundValue(weightChart.getWeight()) > upperBound) {
            diffValue = Math.abs(upperBound - roundValue(weightChart.getWeight()));
        }

        BodyCompositeMorePopupWindow.MoreItem weightItem = new BodyCompositeMorePopupWindow.MoreItem();

        weightItem.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        weightItem.setTitle(context.getResources().getString(R.string.weight_scale));
        // formatWeight builds the display string from diffValue, using weightUnit and unitEnabled.
        weightItem.setValue(NumberUtils.formatWeight(weightUnit, diffValue, unitEnabled));
        weightItem.setDescription(context.getResources().getString(R.string.weight_scale_describe));
        moreItems.add(weightItem);

        refreshMoreItems();
    }

    private void bindClickListeners() {

        // Opens the popup anchored under the more button.
        moreLayout.setOnClickListener(this::showMorePopup);

        // The store link is debounced, so repeated taps within 1000 ms are ignored. The handler
        // receives the tapped view, and the id check limits the action to that layout.
        ViewClickUtils.setDebounceClick(new View[]{youzanLayout}, 1000L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                if (view.getId() == R.id.ll_recommend_go_youzan){
                    onYouzanClick(view);
                }
                return null;
            }
        });

    }


    /**
     * Places the popup under the more button. Example: a button at x = 100 px that is 80 px wide
     * has its centre at 140 px. At density 2, subtracting 15 dp (30 px) puts the arrow at 110 px.
     * The popup opens 12 dp below the button's top edge, and the click is then reported to the
     * analytics helper.
     */
    @SensorsDataInstrumented
    private void showMorePopup(View view) {
        int[] location = new int[2];
        moreLayout.getLocationOnScreen(location);

        int offsetY = DensityUtils.dp2px(12.0f);
        ((BodyCompositeMorePopupWindow) morePopup).setArrowX(location[0] + moreLayout.getWidth() / 2 - com.fenvatia.utils.common.DisplayUtils.dip2px(context, 15.0f));
        morePopup.showBottom(location[0], location[1] + offsetY, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Attached to scoreView in updateCompositionView. It opens the explanation dialog for the
     * current composition.
     */
    @SensorsDataInstrumented
    private void onScoreClick(View view) {
        showDetailDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Attached to buyDeviceLayout on every updateTrendView call, whether or not the layout is
     * visible.
     */
    @SensorsDataInstrumented
    private void onBuyDeviceClick(View view) {
        WebRouter.openWebUrl(getContext(), "https://shop.example/buyScale/", 36);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Receives the trend computed in updateTrendView and opens the history page for the current
     * composition with it.
     */
    @SensorsDataInstrumented
    private void onTrendClick(EnumBodyTrend bodyTrend, View view) {
        BodyHistoryActivity.to(getContext(), bodyComposition, bodyTrend);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private BodyRecommendBean recommendBean;

    /**
     * Called once from onCreateView and again on each BodyRecommendEvent. It needs goodAdapter and
     * collectAdapter from initView. If parsing yields null, every view keeps its current state.
     */
    private void loadRecommendData() {
        recommendBean = JSON.parseObject(AccountPrefs.getRecommendJson(), BodyRecommendBean.class);
        if (recommendBean == null) {
            return;
        }

        BodyRecommendBean.BodyBean bodyBean = recommendBean.getBodyBeanByType(bodyComposition);

        // The goods section is shown only when the composition's entry has a non-empty goods list.
        if (bodyBean != null && bodyBean.getGoods() != null && bodyBean.getGoods().size() > 0) {
            goodAdapter.setGoods(bodyBean.getGoods());
            goodsLayout.setVisibility(View.VISIBLE);
        } else {
            goodsLayout.setVisibility(View.GONE);
        }

        // Here advice can only be hidden. Making adviceLayout visible is left to
        // updateCompositionView, so stored advice alone does not show the section.
        if (bodyBean != null && bodyBean.getExpertAdvice() != null && bodyBean.getExpertAdvice().size() > 0) {
            collectAdapter.setCollectList(bodyBean.getExpertAdvice());
        } else {
            adviceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Title and message come from the composition's own string resources. The dialog is skipped
     * when no live activity hosts the fragment.
     */
    private void showDetailDialog() {
        BodyDetailDialog dialog = new BodyDetailDialog();
        Bundle bundle = new Bundle();
        String title = ResourceUtils.getString(bodyComposition.getCompositionName());
        String message = ResourceUtils.getString(bodyComposition.getTopDescIds());
        bundle.putString("title", title);
        bundle.putString("message", message);
        dialog.setArguments(bundle);
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
            dialog.show(getChildFragmentManager(), "BodyDetailDialog");
        }
    }

    /**
     * getKnowledgeTip returns null for a missing key. TextView.setText(null) then shows empty
     * text.
     */
    private void refreshKnowledgeText() {
        knowledgeText.setText(getKnowledgeTip());
    }

    /**
     * Builds up to two tip lines: a trend tip from BodyTipHelper, then either the composition's
     * static description or a status tip. The static description is used while the stored tip
     * count is 3 or less, or once 30 days have passed since the stored tip time. Neither value is
     * updated here.
     */
    private void buildKnowledgeTips(BodyIndicatorBean indicator) {
        List<String> tips = new ArrayList<>();
        String trendTip = BodyTipHelper.getTrendTip(bodyComposition, timeString, weightChart, lastWeightInfo, upperBound, lowerBound);
        if (StringUtils.isNotEmpty(trendTip)) {
            tips.add(trendTip);
        }

        String staticTips = "";
        int tipCount = AccountPrefs.getTipCount();
        long tipTime = AccountPrefs.getTipTime();
        // 距上次显示已超过30天
        boolean isTimeout = System.currentTimeMillis() - tipTime >= 2592000000L;
        if ((tipCount <= 3 || isTimeout) && bodyComposition.getTopDescIds() > 0) {
            staticTips = context.getResources().getString(bodyComposition.getTopDescIds());
        }
        // For BMI, or for charts with a fat reading, a status tip is fetched as a two-element list
        // of text and flag. The status text replaces the static one when the flag is true or no
        // static text was chosen.
        boolean isAbnormal = bodyComposition == EnumBodyComposition.BMI || weightChart.getFat() > 0;
        if (isAbnormal) {
            List<Object> preStatic = BodyTipHelper.getStatusTip(bodyComposition, weightChart, lastWeightInfo);
            String statusTip = (String) preStatic.get(0);
            if ((Boolean) preStatic.get(1) || !StringUtils.isNotEmpty(staticTips)) {
                staticTips = statusTip;
            }
        }

        if (StringUtils.isNotEmpty(staticTips)) {
            tips.add(staticTips);
        }

        // With no tips the block is hidden. Otherwise the old children are removed first, so
        // repeated calls do not stack lines, and each tip becomes a 12 sp grey line with 3 dp
        // extra spacing and an 8 dp top margin.
        if (tips.size() == 0) {
            topDescLayout.setVisibility(View.GONE);
        } else {
            topDescLayout.setVisibility(View.VISIBLE);
            topDescLayout.removeAllViews();
            for (int i = 0; i < tips.size(); i++) {
                TextView tv = new TextView(getContext());
                tv.setText(tips.get(i));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setLineSpacing(com.fenvatia.utils.common.DisplayUtils.dip2px(getContext(), 3.0f), 1.0f);
                tv.setTextColor(getResources().getColor(R.color.new_gray_color));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = com.fenvatia.utils.common.DisplayUtils.dip2px(getContext(), 8.0f);
                tv.setLayoutParams(params);
                topDescLayout.addView(tv);
            }
        }
    }

    /**
     * Despite its name, this only converts a kilogram value into the display unit chosen by
     * weightUnit and unitEnabled.
     */
    private float roundValue(float value) {
        return NumberUtils.convertWeight(weightUnit, value, unitEnabled);
    }

    /**
     * Only BMI above 22 selects the high flag. A missing chart or BMI of 22 or less selects the
     * low flag. Example: BMI 23.5 on the FAT page looks up FAT's tag ORed with 0x1000. A
     * combination not in the map returns null.
     */
    public String getKnowledgeTip() {

        int tagFlag = 0;

        if (weightChart != null && weightChart.getBmi() > 22) {
            tagFlag |= TIP_FLAG_HIGH_BMI;
        } else {
            tagFlag |= TIP_FLAG_LOW_BMI;
        }

        return tipMap.get(tagFlag | bodyComposition.getCompositionTag());
    }


    /**
     * Must run before updateCompositionView, which reads the map through getKnowledgeTip. Each
     * composition gets a low-BMI and a high-BMI entry, and BMI and HEART_RATE map to empty text in
     * both.
     */
    public void initTipMap() {
        tipMap.put(EnumBodyComposition.BMI.getCompositionTag() | TIP_FLAG_LOW_BMI, "");
        tipMap.put(EnumBodyComposition.FAT.getCompositionTag() | TIP_FLAG_LOW_BMI, "运动后肌肉拉伸和放松非常重要，5-10分钟就能起到比较好的效果。其中辅助工具，如泡沫轴，筋膜枪，筋膜球，能够更好的帮助肌肉放松。泡沫轴需要学习正确的使用方法，筋膜枪上手非常容易，能够充分放松深层肌肉，效果较显著。\n" +
                "重点推荐：泡沫轴，筋膜枪，筋膜球");
        tipMap.put(EnumBodyComposition.MUSCLE.getCompositionTag() | TIP_FLAG_LOW_BMI, "动物蛋白含有人体所需的全部8种必须氨基酸，所以被称为全蛋白。并且氨基酸比例和人体接近，所以人体吸收率高。\n" +
                "重点推荐：鸡蛋，鱼肉，鸡胸肉，去皮鸡腿，牛肉，瘦猪肉");
        tipMap.put(EnumBodyComposition.BODY_SHAPE.getCompositionTag() | TIP_FLAG_LOW_BMI, "现代社会人们喜欢口感良好的精致碳水，但适当补充粗粮有助于我们养成更好的身材。粗粮由于低升糖指数可以让血糖水平更稳定，高膳食纤维可以让我们的肠道更健康且更有饱腹感。\n" +
                "重点推荐：全麦面包，魔芋，燕麦，玉米，红薯，糙米饭");
        tipMap.put(EnumBodyComposition.VISCERAL_FAT.getCompositionTag() | TIP_FLAG_LOW_BMI, "男性腰围>90厘米，女性腰围>85厘米都有内脏脂肪堆积。内脏脂肪过多会增加冠心病，糖尿病并发症的风险。要减少内脏脂肪必须要减少酒精和高热量高脂肪食物的摄入。\n" +
                "重点推荐：牛奶，酸奶，藤黄果，壳聚糖，酸梅汤，大麦茶，红豆薏米，玉米汁");
        tipMap.put(EnumBodyComposition.BODY_FAT_INDEX.getCompositionTag() | TIP_FLAG_LOW_BMI, "体内湿气过重容易导致肥胖和体虚。改变作息拒绝熬夜，口味清淡都有助于祛湿，也可以多吃薏米，红豆，冬瓜等祛湿的食物。\n" +
                "重点推荐：薏米红豆，海带，山药，冬瓜，绿豆，莲藕");
        tipMap.put(EnumBodyComposition.FAT_LEVEL.getCompositionTag() | TIP_FLAG_LOW_BMI, "早餐是一天中极其重要的一顿，早晨由于十多个小时未进食，身体处于营养，能量，水分都缺乏的状态。这时一顿丰盛的早餐能够很好地满足我们的身体需求，让我们能量满满地开始一天的生活工作。\n" +
                "重点推荐：全麦面包，魔芋，燕麦，玉米，红薯，糙米饭");
        tipMap.put(EnumBodyComposition.BMR.getCompositionTag() | TIP_FLAG_LOW_BMI, "健身完后在第一时间补充乳清蛋白能够让肌肉恢复更快。乳清蛋白被称为蛋白之王，不仅包含人体全部所需的8种必须氨基酸，还能被人体快速吸收。\n" +
                "重点推荐：乳清蛋白，增肌粉，蛋白粉");
        tipMap.put(EnumBodyComposition.WATER.getCompositionTag() | TIP_FLAG_LOW_BMI, "运动时不能只补充纯水。由于汗液会让我们流失大量电解质，如果只补充水分会进一步让体内电解质稀释，会让我们出现脱水，无力，昏厥等状况。所以要在水中加入适量盐。\n" +
                "补水不能只在运动渴了的时候，日餐饮食补水也是非常重要的。\n" +
                "重点推荐：牛奶，豆浆，酸奶，绿茶，大麦茶，菊花茶，南瓜粥，小米粥");
        tipMap.put(EnumBodyComposition.FAT_WEIGHT.getCompositionTag() | TIP_FLAG_LOW_BMI, "鸡胸肉中蛋白质含量高，脂肪含量低，而且热量低，营养价值完全不输牛肉，但价格低得多。所以在健身圈中备受大家推崇，无论增肌还是减脂鸡胸肉都是不错的选择。\n" +
                "重点推荐：鸡胸肉，去皮鸡腿，牛肉");
        tipMap.put(EnumBodyComposition.PROTEIN.getCompositionTag() | TIP_FLAG_LOW_BMI, "每一次健身的顺序都应该是热身→力量→有氧。有氧的目的是消耗更多脂肪，但人体能量供给的顺序是肌糖原→肝糖原→脂肪，所以尽量先消耗糖原才能让脂肪燃烧比例增加。力量训练会消耗大量糖原，之后再进行有氧可以提升脂肪燃烧效率。\n" +
                "大家运动完后记得及时补充蛋白质和碳水哦。\n" +
                "重点推荐：鸡蛋，牛肉，鸡肉，鱼肉，乳清蛋白，蛋白棒\n");
        tipMap.put(EnumBodyComposition.BONE.getCompositionTag() | TIP_FLAG_LOW_BMI, "我们可以通过运动，尤其是力量训练，和充足的钙摄入量来增加骨量。骨量的增加也意味着我们运动能力越来越强，为以后塑造完美身材打下基础。\n" +
                "重点推荐：牛奶，钙片，牛肉，哑铃，瑜伽垫，筋膜枪");
        tipMap.put(EnumBodyComposition.BODY_AGE.getCompositionTag() | TIP_FLAG_LOW_BMI, "健身时期零食的选择也是关键，嘴馋是我们的天性，这种欲望不能堵只能疏。低卡，高蛋白，高膳食纤维的零食是非常好的选择。\n" +
                "重点推荐：牛肉干，粗粮饼干，蛋白棒，腰果，花生，核桃，红枣");
        tipMap.put(EnumBodyComposition.NO_FAT_WEIGHT.getCompositionTag() | TIP_FLAG_LOW_BMI, "肌肉因为力量而存在，健身房能够自由调整肌肉需要克服的阻力，能够让肌肉得到高效锻炼。家庭徒手健身则更方便，时间成本更少，而且更安全。打开示例app首页“跟我练”，跟着健身模特运动起来吧。记得运动后及时补充营养和能量哦。\n" +
                "重点推荐：鸡胸肉，牛肉，鱼肉，鸡蛋，蛋白棒，乳清蛋白粉，全麦面包");
        tipMap.put(EnumBodyComposition.NORMAL_WEIGHT.getCompositionTag() | TIP_FLAG_LOW_BMI, "不要只盯着体重哦，相比体重你更应该关注自己体脂率，肌肉率和各个身体维度的变化。只有通过各个指标来看才能说明你身体现在的状况。\n" +
                "重点推荐：鸡胸肉，牛肉，鱼肉，鸡蛋，燕麦，全麦面包，魔芋，玉米");
        tipMap.put(EnumBodyComposition.HEART_RATE.getCompositionTag() | TIP_FLAG_LOW_BMI, "");

        // The high-BMI set below repeats the same keys as the low-BMI set above, so every tag
        // resolves whichever flag getKnowledgeTip picks.
        tipMap.put(EnumBodyComposition.BMI.getCompositionTag() | TIP_FLAG_HIGH_BMI, "");
        tipMap.put(EnumBodyComposition.FAT.getCompositionTag() | TIP_FLAG_HIGH_BMI, "持续30分钟以上，运动心率为最大心率的60%-75%的有氧运动才具有较好的燃脂效果。但单纯的有氧运动会使皮质醇分泌增加，肌肉分解，所以需要增加力量训练，运动后请及时补充蛋白质。\n" +
                "重点推荐：鸡蛋，鱼肉，虾蟹，牛肉，左旋肉碱");
        tipMap.put(EnumBodyComposition.MUSCLE.getCompositionTag() | TIP_FLAG_HIGH_BMI, "每天运动的黄金时间是16:00-19:00，此时人体体温较高，运动不易受伤。推荐晚饭前运动，运动后可以及时补充充足的营养和能量，有助于肌肉生长和身体恢复。运动后晚餐可以增加蛋白质占比，外加些果蔬。\n" +
                "重点推荐：去皮鸡腿，鱼肉，鸡胸肉，牛肉，玉米，燕麦，大豆");
        tipMap.put(EnumBodyComposition.BODY_SHAPE.getCompositionTag() | TIP_FLAG_HIGH_BMI, "人体本来就很美，想要性感的身材，低体脂率是关键。很多减肥者控制好晚餐就能顺利瘦下来，记住20:00以后不进食，一块鸡胸肉+一碗西蓝花+半个玉米是晚餐经典搭配。\n" +
                "重点推荐：鸡胸肉，去皮鸡腿，胡萝卜，西蓝花，玉米，紫薯，糙米饭");
        tipMap.put(EnumBodyComposition.VISCERAL_FAT.getCompositionTag() | TIP_FLAG_HIGH_BMI, "男性腰围>90厘米，女性腰围>85厘米都有内脏脂肪堆积。内脏脂肪过多会增加冠心病，糖尿病并发症的风险。要减少内脏脂肪必须要减少酒精和高热量高脂肪食物的摄入。\n" +
                "重点推荐：牛奶，酸奶，藤黄果，壳聚糖，酸梅汤，大麦茶，红豆薏米，玉米汁");
        tipMap.put(EnumBodyComposition.BODY_FAT_INDEX.getCompositionTag() | TIP_FLAG_HIGH_BMI, "体内湿气过重容易导致水肿肥胖，及时除湿可以起到不错的瘦身效果。改变作息拒绝熬夜，口味清淡都有助于祛湿，也可以多吃薏米，红豆，冬瓜等祛湿的食物。\n" +
                "重点推荐：薏米红豆，海带，山药，冬瓜，绿豆，莲藕");
        tipMap.put(EnumBodyComposition.FAT_LEVEL.getCompositionTag() | TIP_FLAG_HIGH_BMI, "很多减肥者为了减肥不吃早饭，这其实是有碍减肥的。早餐对于减肥者来说尤为重要，因为晚餐吃得少，早晨身体处于能量，营养，水分都缺乏的状态。丰盛的早餐不仅能够满足身体需求，而且能够使身体一整天不处于对能量需求过盛的情况，有助于我们控制食欲。\n" +
                "重点推荐：全麦面包，魔芋，燕麦，玉米，红薯，糙米饭");
        tipMap.put(EnumBodyComposition.BMR.getCompositionTag() | TIP_FLAG_HIGH_BMI, "高强度间歇训练（HIIT）是比有氧训练更高效的燃脂运动。全力运动30s，休息10s为一个循环，每天8-10个循环就能起到不错的燃脂效果。由于身体在全力运动时出现氧亏现象，运动结束后的燃脂效果能持续10-48h。如果运动后出现肌肉酸痛的现象，需要用充分的肌肉拉伸和放松来缓解。\n" +
                "重点推荐：瑜伽垫，筋膜枪，泡沫轴，俯卧撑支架，弹力带");
        tipMap.put(EnumBodyComposition.WATER.getCompositionTag() | TIP_FLAG_HIGH_BMI, "有的减肥者因为担心喝水增重而尽量少饮水，这是不对的。减肥期间由于需要身体处于代谢比较旺盛的状态，所以对于水的需求更大，每天的饮水量应当在1.5-2L。\n" +
                "重点推荐：牛奶，豆浆，酸奶，绿茶，大麦茶，菊花茶，南瓜粥，小米粥");
        tipMap.put(EnumBodyComposition.FAT_WEIGHT.getCompositionTag() | TIP_FLAG_HIGH_BMI, "减肥期间如何在吃得少的情况下避免出现饥饿感是关键。选择膳食纤维多饱腹感强的食物和少吃多餐都是不错的方法。在正餐之间吃些水果和坚果是不错的选择。\n" +
                "重点推荐：苹果，圣女果，腰果，巴旦木，榛子，开心果，花生，杏仁，核桃");
        tipMap.put(EnumBodyComposition.PROTEIN.getCompositionTag() | TIP_FLAG_HIGH_BMI, "减少肌肉流失是减肥时应该重视的问题，因为肌肉流失会导致身体变成易胖体质。单纯的有氧运动和减少食物摄入都会导致肌肉流失，这时力量训练就尤为重要。\n" +
                "重点推荐：鸡蛋，牛肉，鸡肉，鱼肉，乳清蛋白，蛋白棒");
        tipMap.put(EnumBodyComposition.BONE.getCompositionTag() | TIP_FLAG_HIGH_BMI, "节食会导致女性月经紊乱甚至闭经，月经紊乱和闭经会直接导致骨量流失，这种流失是不可逆的，一旦发生就不可能完全恢复。年轻时候就发生骨量流失，这辈子的骨量水平都不可能理想，年纪大了后有极大的可能因为骨质疏松而骨折。\n" +
                "重点推荐：牛奶，钙片，牛肉，哑铃，瑜伽垫，筋膜枪");
        tipMap.put(EnumBodyComposition.BODY_AGE.getCompositionTag() | TIP_FLAG_HIGH_BMI, "减肥期间要完全控制自己的食欲是不可能的，要学会恰当地疏导自己的欲望。可以准备一些如牛肉干，粗粮饼，坚果等低卡零食，规定好每天可以吃多少，这样可以缓解嘴馋，又能够控制摄入量。\n" +
                "重点推荐：牛肉干，粗粮饼干，蛋白棒，腰果，花生，核桃，红枣");
        tipMap.put(EnumBodyComposition.NO_FAT_WEIGHT.getCompositionTag() | TIP_FLAG_HIGH_BMI, "瘦下来很重要，更重要的是养成不易胖体质，增加去脂体重就是养成不易胖体质的关键。通过力量训练就能够增加睾酮的分泌，睾酮能够促进肌肉的生长，增加去脂体重。\n" +
                "重点推荐：鸡蛋，牛肉，鸡肉，鱼肉，虾蟹，牛奶，大豆");
        tipMap.put(EnumBodyComposition.NORMAL_WEIGHT.getCompositionTag() | TIP_FLAG_HIGH_BMI, "不要只盯着体重哦，相比体重你更应该关注自己体脂率，肌肉率和各个身体维度的变化。光体重数字下降不能说明你的身材越来越好，身体越来越健康，只有通过各个指标来看才能说明你身体现在的状况。\n" +
                "重点推荐：鸡胸肉，牛肉，鱼肉，鸡蛋，燕麦，全麦面包，魔芋，玉米");
        tipMap.put(EnumBodyComposition.HEART_RATE.getCompositionTag() | TIP_FLAG_HIGH_BMI, "");
    }

    /**
     * Rebuilds the metric view from weightChart. It starts the more-items list afresh and lazily
     * loads the score report and standard service, then returns early without a user profile. The
     * score view is bound before the data check, so it is always filled.
     */
    public void updateCompositionView() {

        moreItems = new ArrayList<>();
        UserBase userBase = UserManager.getInstance().getUserBase();

        if (scoreReport == null) {
            scoreReport = ScoreReportManager.getInstance().getScoreReport();
        }

        if (standardService == null) {
            standardService = new WeightStandardService(context);
        }

        if (userBase == null) {
            return;
        }

        scoreView.bindData(weightChart, bodyComposition);
        scoreView.setOnClickListenrt(this::onScoreClick);

        // Without a chart or score report, the card is bound with no indicator. The knowledge text
        // is shown except for BMI and heart rate, and body shape gets an empty treemap for the
        // user's sex and age. Advice is hidden.
        if (weightChart == null || scoreReport == null) {
            cardView.bind(bodyComposition, weightChart, null);

            if(bodyComposition != EnumBodyComposition.BMI && bodyComposition != EnumBodyComposition.HEART_RATE) {
                refreshKnowledgeText();
            }

            if (bodyComposition == EnumBodyComposition.BODY_SHAPE) {
                treemapView.setData(0, userBase.getSex(), userBase.getAge(), 0, 0);
                treemapView.setVisibility(View.VISIBLE);
            }
            adviceLayout.setVisibility(View.GONE);
            return;
        }

        // Chooses the standard type for each composition. BMR, BODY_AGE, BONE and NO_FAT_WEIGHT do
        // not set indicator, so it keeps its earlier value, initially null.
        switch (bodyComposition) {
            case BODY_SHAPE:
                weightTreemapLayout.setVisibility(View.VISIBLE);
                topDescLayout.setVisibility(View.GONE);
                // The body-shape code comes from BMI, fat and the user profile. The treemap gets
                // real data only when a fat reading exists.
                int calcBodyShape = BodyCompositionCalculator.calcBodyShape(weightChart.getBmi(), weightChart.getFat(), userBase);
                EnumBodyShape bodyShape = EnumBodyShape.get(calcBodyShape, userBase.getSex());
                if (weightChart.getFat() > 0) {
                    treemapView.setData(bodyShape.getVal(), userBase.getSex(), userBase.getAge(), weightChart.getBmi(), weightChart.getFat());
                }
                break;
            case NO_FAT_WEIGHT:
                // Fat-free weight is computed and converted to the display unit, then the user
                // info refresh is requested.
                float noFatWeight = BodyCompositionCalculator.calcFatFreeWeight(weightChart.getWeight(), weightChart.getFat());
                noFatWeight = NumberUtils.convertWeight(weightUnit, noFatWeight, unitEnabled);
                UserManager.getInstance().refreshUserInfo();
                break;
            case BMI:
                indicator = standardService.getIndicator(EnumStandardDateType.TYPE_BMI, userBase, weightChart.getBmi(), weightChart.getWeight());
                break;
            case FAT:
                indicator = standardService.getIndicator(EnumStandardDateType.TYPE_FAT, userBase, weightChart.getFat(), weightChart.getWeight());
                buildFatItems(weightChart);
                break;
            case MUSCLE:
                indicator = standardService.getIndicator(EnumStandardDateType.TYPE_MUSCLE,
                        userBase, weightChart.getMuscle(), weightChart.getWeight());
                buildMuscleItems(weightChart);
                break;
            case VISCERAL_FAT:
                indicator = standardService.getIndicator(EnumStandardDateType.TYPE_VISCERAL,
                        userBase, weightChart.getVisfat(), weightChart.getWeight());
                break;
            case BODY_FAT_INDEX:
                indicator = standardService.getIndicator(EnumStandardDateType.TYPE_BODY_FAT_INDEX,
                        userBase, weightChart.getFat(), weightChart.getWeight());
                break;
            case FAT_LEVEL:
                indicator = standardService.getIndicator(EnumStandardDateType.TYPE_FAT_LEVEL,
                        userBase, weightChart.getFat(), weightChart.getWeight());
                break;
            case WATER:
                indicator = standardService.getIndicator(EnumStandardDateType.TYPE_WATER,
                        userBase, weightChart.getWater(), weightChart.getWeight());
                buildWaterItems(weightChart);
                break;
            case BMR:
                break;
            case BODY_AGE:
                break;
            case FAT_WEIGHT://  脂肪重量
                indicator = standardService.getIndicator(EnumStandardDateType.TYPE_FAT, userBase, weightChart.getFat(), weightChart.getWeight());
                break;
            case NORMAL_WEIGHT://  标准体重
                indicator = standardService.getIndicator(EnumStandardDateType.TYPE_NORMAL_WEIGHT, userBase, weightChart.getBmi(), weightChart.getWeight());
                buildWeightItems(weightChart);
                break;
            case PROTEIN://  蛋白质
                indicator = standardService.getIndicator(EnumStandardDateType.TYPE_PROTEIN, userBase, weightChart.getProtein(), weightChart.getWeight());
                break;
            case BONE: //  骨量
                break;
            // Heart rate is graded here instead of by the standard service. Example: 72 bpm gives
            // level 2 with range 60–100, 100 bpm gives level 3, and 59 bpm gives level 1.
            case HEART_RATE:
                int heartRate = weightChart.getHeartRate();
                indicator = new BodyIndicatorBean();
                indicator.setType(3);
                indicator.setValue(heartRate);
                if (heartRate >= 100) {
                    indicator.setLevel(3);
                    indicator.setTitle(ResourceUtils.getString(R.string.bmincreasea));
                    indicator.setMin(100);
                    indicator.setMax(255);
                } else if (heartRate >= 60) {
                    indicator.setLevel(2);
                    indicator.setTitle(ResourceUtils.getString(R.string.listStatusNormal));
                    indicator.setMin(60);
                    indicator.setMax(100);
                } else {
                    indicator.setLevel(1);
                    indicator.setTitle(ResourceUtils.getString(R.string.bmireducea));
                    indicator.setMin(0);
                    indicator.setMax(60);
                }
                break;
            default:
                break;
        }

        // 构建tip文案
        buildKnowledgeTips(indicator);

        //  知识和建议模块显示逻辑
        if (weightChart.getFat() > 0 || bodyComposition == EnumBodyComposition.BMI){
            // A fat reading or the BMI page shows the advice list. Other cases show the knowledge
            // text instead.
            knowledgeLayout.setVisibility(View.GONE);
            adviceLayout.setVisibility(View.VISIBLE);
        } else {
            refreshKnowledgeText();
            knowledgeLayout.setVisibility(View.VISIBLE);
            adviceLayout.setVisibility(View.GONE);
        }

        // Heart rate hides both sections whatever was decided above.
        if (bodyComposition == EnumBodyComposition.HEART_RATE){
            knowledgeLayout.setVisibility(View.GONE);
            adviceLayout.setVisibility(View.GONE);
        }

        // The card is bound with the indicator chosen above, which may be null.
        cardView.bind(bodyComposition, weightChart, indicator);

        // The score colour is set only for BMI, or for charts with a fat reading when the
        // composition is not body shape, BMR, bone, body age or fat-free weight.
        if (bodyComposition != EnumBodyComposition.BMI
                && (!(weightChart.getFat() > 0)
                || bodyComposition == EnumBodyComposition.BODY_SHAPE
                || bodyComposition == EnumBodyComposition.BMR
                || bodyComposition == EnumBodyComposition.BONE
                || bodyComposition == EnumBodyComposition.BODY_AGE
                || bodyComposition == EnumBodyComposition.NO_FAT_WEIGHT)) {
            return;
        }

        if (indicator != null) {
            if (bodyComposition == EnumBodyComposition.HEART_RATE
                    && !BodyCompositionCalculator.isHeartRateValid(weightChart.getHeartRate())){
                return;
            }

            // ranges holds indexes into BodyColorRange.colors, in level order for this
            // composition.
            Integer[] ranges = BodyColorRange.getRanges(bodyComposition);
            List<Integer> rangeColors = new ArrayList<>();
            for (int i = 0; i < ranges.length; i++) {
                rangeColors.add(BodyColorRange.colors[ranges[i]]);
            }
            // Level 1 is the first colour. Visceral fat starts one level later, so its level 2
            // maps to the first colour. Example: level 3 for fat gives index 2, and visceral level
            // 1 gives −1, which the next line clamps to the first colour.
            int badLevel = indicator.getLevel() - 1;
            if (bodyComposition == EnumBodyComposition.VISCERAL_FAT) {
                badLevel = indicator.getLevel() - 2;
            }
            Integer scoreColor = badLevel <= 0 ? rangeColors.get(0) : rangeColors.get(badLevel);
            scoreView.setScore(indicator.getValue(), scoreColor);
        }

    }

    /**
     * Reached only through the debounced click set in bindClickListeners.
     */
    public void onYouzanClick(View view) {
        WebOpener.open(view.getContext(), "https://store.example/v2/showcase/homepage?alias=placeholder", 2);
    }

    /**
     * Works over the last 90 days, with start and end as numeric date values. Visibility changes
     * here only when the user has no weight record, no history and no paired device. In that case
     * BMI shows the buy and trend rows and other compositions hide both; otherwise the rows keep
     * their layout visibility.
     */
    public void updateTrendView() {
        int sec = DateUtils.getDaysBefore(90, DateUtils.getSeconds(new Date()));
        int ymdStart = DateUtils.formatDate(new Date(sec * 1000L), EnumDateFormatter.DATE_NUM);
        int ymdEnd = DateUtils.formatDate(new Date(), EnumDateFormatter.DATE_NUM);
        boolean hasWeightRecord = new WeightBaseService(BaseApplication.mContext).hasWeightRecord(UserManager.getInstance().getUserId(), 0.0f);
        boolean hasHistory = new WeightHistoryHelper().hasHistory();
        boolean hasBluetoothDevice = DeviceInfoExtKt.getDeviceInfo(DeviceType.Companion).getDevices().size() > 0;
        if (!hasWeightRecord && !hasHistory && !hasBluetoothDevice) {
            if (bodyComposition == EnumBodyComposition.BMI) {
                buyDeviceLayout.setVisibility(View.VISIBLE);
                trendLayout.setVisibility(View.VISIBLE);
            } else {
                buyDeviceLayout.setVisibility(View.GONE);
                trendLayout.setVisibility(View.GONE);
            }
        }

        buyDeviceLayout.setOnClickListener(this::onBuyDeviceClick);

        // A hidden trend row needs no query, so the method stops before the database is read.
        if (trendLayout.getVisibility() == View.GONE) {
            return;
        }

        // BMI and other compositions use different query types. The user id, date range and the
        // value 15 are passed to WeightChartDBManager as they stand.
        int type = bodyComposition == EnumBodyComposition.BMI ? 23 : 22;
        WeightChartDBManager manager = new WeightChartDBManager(getContext(), type,
                new Object[]{UserManager.getInstance().getUserId(), ymdStart, ymdEnd, 15});
        List<WeightChart> list = manager.query(WeightChart.class);
        EnumBodyTrend trend = BodyTipHelper.getTrend(getContext(), bodyComposition, list);

        // No trend, or the heart-rate page, hides the row.
        if (trend == null || bodyComposition == EnumBodyComposition.HEART_RATE) {
            trendLayout.setVisibility(View.GONE);
            return;
        }

        // The weight and no-weight trend types show their title alone. Every other type appends
        // the "look more" text after a comma.
        if (trend.getType() == EnumBodyTrend.TREND_TYPE_WEIGHT.getType()
                || trend.getType() == EnumBodyTrend.TREND_TYPE_NO_WEIGHT.getType()) {
            trendTitle.setText(getResources().getString(trend.getTitle()));
        } else {
            trendTitle.setText(getResources().getString(trend.getTitle()) + "，" + getResources().getString(R.string.body_trend_look_more));
        }

        trendImage.setImageResource(trend.getImageId());
        // The lambda captures this trend, so a tap opens history with the value shown.
        trendLayout.setOnClickListener((v) -> onTrendClick(trend, v));
    }


    /**
     * Relies on recommendRecycler and adviceRecycler being looked up in onCreateView first.
     * cardView is the base class field. The popup must exist before updateCompositionView calls
     * refreshMoreItems.
     */
    public void initView() {
        cardView = rootView2.findViewById(R.id.have_weight_center_layout);
        weightTreemapLayout = rootView2.findViewById(R.id.ll_weight_treemap);
        treemapView = rootView2.findViewById(R.id.weight_treemap);
        moreLayout = rootView2.findViewById(R.id.id_more_layout);
        moreText = rootView2.findViewById(R.id.id_more_tv);

        // measure(0, 0) passes unspecified specs, so both views get a measured size before the
        // first layout pass.
        moreLayout.measure(0, 0);
        moreText.measure(0, 0);

        morePopup = new BodyCompositeMorePopupWindow(getContext());

        setMoreLayoutVisible(false);

        goodAdapter = new BodyRecommendGoodAdapter(getContext());
        recommendRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both lists sit inside the page's scroll view. Nested scrolling is turned off and focus
        // is refused, so the outer view scrolls them as one page.
        recommendRecycler.setNestedScrollingEnabled(false);
        recommendRecycler.setHasFixedSize(true);
        recommendRecycler.setAdapter(goodAdapter);
        recommendRecycler.setFocusable(false);

        collectAdapter = new BodyRecommendCollectAdapter(getContext(), 1);
        adviceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adviceRecycler.setNestedScrollingEnabled(false);
        adviceRecycler.setHasFixedSize(true);
        adviceRecycler.setAdapter(collectAdapter);
        adviceRecycler.setFocusable(false);
    }

    /**
     * Delivered on the main thread, so the adapters and views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodyRecommendGetSucc(ScaleEvents.BodyRecommendEvent event){
        loadRecommendData();
    }

    /**
     * Arguments must be present: without them the first getSerializable call fails. The layout is
     * inflated with no parent, which the lint suppression acknowledges.
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        rootView2 = inflater.inflate(R.layout.message_flow_have_weight_body_details_new, null);
        topDescLayout = rootView2.findViewById(R.id.have_weight_topDes);
        scoreView = rootView2.findViewById(R.id.body_score_view);

        trendLayout = rootView2.findViewById(R.id.ll_trend);
        trendImage = rootView2.findViewById(R.id.iv_trend);
        trendTitle = rootView2.findViewById(R.id.tv_trend_title);

        knowledgeText = rootView2.findViewById(R.id.tv_konwleage_content);
        knowledgeLayout = rootView2.findViewById(R.id.konwledge_layout);
        adviceLayout = rootView2.findViewById(R.id.ll_advice);
        adviceRecycler = rootView2.findViewById(R.id.recycle_advice);
        recommendRecycler = rootView2.findViewById(R.id.recommend_recycler);
        buyDeviceLayout = rootView2.findViewById(R.id.ll_buy_device);
        goodsLayout = rootView2.findViewById(R.id.ll_recommend_goods);

        scrollView = rootView2.findViewById(R.id.bodyScrollView);
        youzanLayout = rootView2.findViewById(R.id.ll_recommend_go_youzan);

        weightChart = (WeightChart) args.getSerializable("weightChart");
        lastWeightInfo = (WeightInfo) args.getSerializable("lastWeight");
        timeString = args.getString("timeString");
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // recreated view from failing. The registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The order matters. Adapters and the popup come first, the tip map before any tip lookup,
        // the composition view before the trend view, and recommendations after the adapters
        // exist.
        initView();
        initTipMap();
        initConfig();
        setListener(cardView);
        updateCompositionView();
        bindClickListeners();
        loadRecommendData();

        updateTrendView();
        return rootView2;
    }

    /**
     * Unregisters only when the fragment is destroyed, not when its view is, matching the
     * registration made in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
