/*
 * Fills one body-composition detail page for a single measurement. The page is chosen by the
 * inherited pageIndex, and the data is the WeightChart passed in the fragment arguments.
 * onCreateView inflates and binds the views, builds the level-name table, then runs initTopValue.
 * Per page, initTopValue sets the top value, coloured title, brief text and detail text, and for a
 * few pages fills a popup list. It does this with BodyIndexCalculator results and the stored
 * ScoreReportVo. The last BodyCompositionResult and the normal flag from the last setBriefTitle
 * call are shared fields, handed to cardView.bindData at the end, so each branch must set them
 * before the switch exits.
 */
package com.fenvatia.scale.ui.activity.main;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.EnumBodyShape;
import com.fenvatia.scale.common.EnumStandardDateType;
import com.fenvatia.scale.common.EnumWeightUnit;
import com.fenvatia.scale.common.StringFormatUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.BodyShapeCalculator;
import com.fenvatia.scale.common.HeightFormatter;
import com.fenvatia.scale.lib.util.NumberUtils;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.logic.bean.BodyCompositionResult;
import com.fenvatia.scale.logic.manager.ScoreReportManager;
import com.fenvatia.scale.service.BodyIndexCalculator;
import app.bodydetail.BodyDetailAdapter;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.HotgroupCardColorBlockLayout;
import com.fenvatia.haoqing.ui.view.BodyDetailCardView;
import com.fenvatia.scale.ui.view.BodyShapeView;

import java.util.ArrayList;
import java.util.List;

public class BodyDetailHaveWeightFragment extends AbstractBodyDetailFragment {
    private static final String TAG = "BodyDetailHaveWeightFragment";
    private TextView topValueView; // 点击数值小文字
    private TextView briefTitleView; // 层次展示综合
    private TextView briefContentView; // 层次展示简短文字
    private TextView detailContentView;
    /**
     * Deserialized from the "weightChart" argument in onCreateView; every page value below is read
     * from it.
     */
    private WeightChart weightChart;// 完整数据
    private BodyIndexCalculator indexCalculator = null; // 公式封装类
    private BodyCompositionResult result = null;
    /**
     * Filled by initString; a score-report index i selects levelNames[i - 1], so index 2 picks the
     * second entry.
     */
    private String[] levelNames = new String[] {};
    /**
     * Fetched lazily from ScoreReportManager on the first initTopValue call and kept for later
     * calls.
     */
    private ScoreReportVo scoreReport; // 存储标签状态
    private LinearLayout moreLayout = null; // 更多提示
    private TextView moreText = null;
    private BodyDetailAdapter detailAdapter = null;
    /**
     * Rebuilt on each initTopValue call; the show*Detail methods append to it and refreshAdapter
     * hands it to detailAdapter.
     */
    private List<BodyDetailAdapter.BodyDetailItem> detailItems = null;
    private List<BodyCompositionResult> standardList = null;
    /**
     * Written by every setBriefTitle call, so the flag from the last call is the one bindData
     * receives.
     */
    private boolean briefTitleNormal;
    private BodyShapeView bodyShapeView; // 动画身形图
    private HotgroupCardColorBlockLayout colorBlockLayout;

    private LinearLayout topLayout;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments bundle must be set, or the getSerializable call below throws; a missing
        // key leaves weightChart null, and initTopValue then returns without filling anything.
        Bundle bundle = getArguments();
        rootView = inflater.inflate(R.layout.message_flow_have_weight_body_details, null);
        // Views are bound before any data step, because initTopValue and the helpers write into
        // these fields directly.
        initView();
        weightChart = (WeightChart) bundle.getSerializable("weightChart");

        // Must run before initTopValue, since the BMI, fat-rate and fat-mass titles index into
        // levelNames.
        initString();

        initBasicData();

        setVisibleInterface(cardView);

        initTopValue();

        // Only registers the listener; the popup it opens shows whatever detailItems initTopValue
        // has just built.
        initMoreClick();

        return rootView;
    }

    public void initString() {
        // Positions follow score-report index minus one; the fourth and fifth entries use the same
        // string, so indices 4 and 5 give the same suffix.
        levelNames = new String[] {
                getResources().getString(R.string.bmireducea),
                getResources().getString(R.string.normal),
                getResources().getString(R.string.bmincreasea),
                getResources().getString(R.string.bmincreaseb),
                getResources().getString(R.string.bmincreaseb)
        };
    }

    public void initView() {
        iconView = (ImageView) rootView.findViewById(R.id.have_weight_topImg);
        titleView = (TextView) rootView.findViewById(R.id.have_weight_top_name);
        topValueView = (TextView) rootView.findViewById(R.id.have_weight_top_value);
        descView = (TextView) rootView.findViewById(R.id.have_weight_topDes);
        briefTitleView = (TextView) rootView.findViewById(R.id.have_weight_brief_title);
        briefContentView = (TextView) rootView.findViewById(R.id.have_weight_brief_content);
        detailContentView = (TextView) rootView.findViewById(R.id.have_weight_detail_content);
        cardView = (BodyDetailCardView) rootView.findViewById(R.id.have_weight_center_layout);
        bodyShapeView = (BodyShapeView) rootView.findViewById(R.id.body_shape_view);
        colorBlockLayout = (HotgroupCardColorBlockLayout) rootView.findViewById(R.id.hotgroupCardColorBlockLayout);

        topLayout = (LinearLayout) rootView.findViewById(R.id.body_page_top_ll);

        moreLayout = (LinearLayout) rootView.findViewById(R.id.id_more_layout);
        moreText = (TextView) rootView.findViewById(R.id.id_more_tv);
        // Measures both views with no size limit, so measured sizes exist before the first layout
        // pass.
        moreLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        moreText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        detailAdapter = new BodyDetailAdapter(getContext());

        // The more layout starts hidden; only showFatDetail, showMuscleDetail, showWaterDetail and
        // showNormalWeightDetail turn it on, so it appears only on pages 1, 2, 8 and 14.
        setMoreVisible(false);

    }


    /**
     * 顶部值的显示
     */
    public void initTopValue() {
        // A fresh list per call keeps repeated calls from piling up popup rows.
        detailItems = new ArrayList<>();
        UserBase userBase = UserManager.getInstance().getUser();
        if (scoreReport == null) {
            scoreReport = ScoreReportManager.getInstance().getScoreReport();
        }
        if (indexCalculator == null) {
            indexCalculator = new BodyIndexCalculator(context);
        }
        // Returning here happens before the typed array is obtained, so nothing needs recycling;
        // the views keep their layout text and cardView is not bound.
        if (userBase == null || weightChart == null || scoreReport == null) {
            return;
        }
        // Each entry of this array is a string resource id, read at position pageIndex and falling
        // back to 0 when absent.
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.message_flow_body_detail);

        titleView.setText(context.getString(typedArray.getResourceId(pageIndex, 0)));

        // Each case sets the top value, the title and its normal colour, and the brief and detail
        // texts; cases 7, 11, 12 and 13 leave result unchanged, so bindData gets its earlier value
        // (null on the first run).
        switch (pageIndex) {
            // BMI
            case 0:
                topValueView.setText("(" + NumberUtils.formatDecimal(weightChart.getBmi(), 1) + ")");
                result = indexCalculator.getStandardResult(EnumStandardDateType.TYPE_BMI, userBase,
                        weightChart.getBmi(), weightChart.getWeight());

                // 简短描述
                setBriefContent(result.getBriefContent());
                // 详细描述
                setDetailContent(result.getDetailContent());
                // Guards the array upper bound before indexing; for example getIndexBmi() = 2
                // selects levelNames[1] and colours the title as normal.
                if (scoreReport.getIndexBmi() - 1 < levelNames.length) {
                    setBriefTitle(getString(typedArray.getResourceId(pageIndex, 0)) +
                            levelNames[scoreReport.getIndexBmi() - 1], scoreReport.getIndexBmi() == 2);
                }

                break;
            // 体脂率
            case 1:
                // Shows the body fat rate to one decimal with a percent sign; the title comes from
                // the score report, not from result's level name.
                topValueView.setText("(" + NumberUtils.formatDecimal(weightChart.getFat(), 1) + "%)");
                result = indexCalculator.getStandardResult(EnumStandardDateType.TYPE_FAT, userBase,
                        weightChart.getFat(), weightChart.getWeight());

                if (scoreReport.getIndexFat() - 1 < levelNames.length) {
                    setBriefTitle(getString(typedArray.getResourceId(pageIndex, 0)) +
                            levelNames[scoreReport.getIndexFat() - 1], scoreReport.getIndexFat() == 2);
                }

                // 简短描述
                setBriefContent(result.getBriefContent());
                // 详细描述
                setDetailContent(result.getDetailContent());
                // Adds the one fat-adjustment row and shows the more layout.
                showFatDetail(weightChart);
                break;
            // 肌肉率
            case 2:
                // Muscle titles use the level name from the calculator result, while the normal
                // colour still comes from the score report index.
                topValueView.setText("(" + NumberUtils.formatDecimal(weightChart.getMuscle(), 1) + "%)");
                result = indexCalculator.getStandardResult(EnumStandardDateType.TYPE_MUSCLE, userBase,
                        weightChart.getMuscle(), weightChart.getWeight());

                // 标题
                setBriefTitle(getString(typedArray.getResourceId(pageIndex, 0)) + result.getLevelName(),
                        scoreReport.getIndexMuscle() == 2);
                // 简短描述
                setBriefContent(result.getBriefContent());
                // 详细描述
                setDetailContent(result.getDetailContent());

                showMuscleDetail(weightChart);
                break;

            // 身形
            case 3:
                // Shape page swaps the numeric header for the animated figure, so topValueView is
                // never set here.
                bodyShapeView.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.GONE);
                // The shape type is derived from fat rate and weight, and the title is green only
                // for the standard shape.
                EnumBodyShape shape = EnumBodyShape.get(
                        BodyShapeCalculator.getBodyShapeType(weightChart.getFat(), weightChart.getWeight()));
                setBriefTitle(shape.getName(), shape == EnumBodyShape.BODY_SHAPE_STANDARD);
                // 简短描述
                setBriefContent(shape.getBriefContent());
                // 详细描述
                setDetailContent(shape.getDetailContent());
                bodyShapeView.setShape(shape.getVal());
                break;
            // 内脏脂肪
            case 4:
                // Visceral fat is printed as stored, without decimal formatting.
                topValueView.setText("(" + weightChart.getVisfat() + ")");
                result = indexCalculator.getStandardResult(EnumStandardDateType.TYPE_VISCERAL, userBase,
                        weightChart.getVisfat(), weightChart.getWeight());

                // 标题
                setBriefTitle(getString(typedArray.getResourceId(pageIndex, 0)) + result.getLevelName(),
                        scoreReport.getIndexVisceral() == 2);
                // 简短描述
                setBriefContent(result.getBriefContent());
                // 详细描述
                setDetailContent(result.getDetailContent());
                break;
            //体脂指数
            case 5:
                // This page shows the calculator's own value, so result must be computed before
                // the top text is set.
                result = indexCalculator.getStandardResult(EnumStandardDateType.TYPE_BODY_FAT_INDEX, userBase,
                        weightChart.getFat(), weightChart.getWeight());
                topValueView.setText("(" + result.getValue() + ")");

                setBriefTitle(getString(typedArray.getResourceId(pageIndex, 0)) +
                        result.getLevelName(), scoreReport.indexBodyFatIndexIsNormal());
                // 简短描述
                setBriefContent(result.getBriefContent());
                // 详细描述
                setDetailContent(result.getDetailContent());
                break;
            //脂肪等级
            case 6:
                result = indexCalculator.getStandardResult(EnumStandardDateType.TYPE_FAT_LEVEL, userBase,
                        weightChart.getFat(), weightChart.getWeight());
                topValueView.setText("(" + result.getValue() + ")");

                // Unlike the other pages, the title is the level name alone, without the
                // page-title prefix.
                setBriefTitle(result.getLevelName(), scoreReport.indexFatLevelIsNormal());
                // 简短描述
                setBriefContent(result.getBriefContent());
                // 详细描述
                setDetailContent(result.getDetailContent());
                break;
            //基础代谢
            case 7:
                // Basal metabolism uses no calculator result; all text comes from the score report
                // and two string arrays.
                topValueView.setText("(" + NumberUtils.formatNumber(weightChart.getBmr()) + ")");

                setBriefTitle(getString(typedArray.getResourceId(pageIndex, 0)) +
                        scoreReport.getIndexBmrName(), scoreReport.getIndexBmr() == 2);
                // 简短描述
                // 详细描述
                String briefContent[] = context.getResources().getStringArray(
                        R.array.message_flow_body_detail_bmr_brief);
                String detailContent[] = context.getResources().getStringArray(
                        R.array.message_flow_body_detail_bmr_detail);
                // Score index 2 picks the second entry of both arrays; any other index picks the
                // first.
                int index = scoreReport.getIndexBmr() == 2
                        ? 1
                        : 0;
                // If either array is too short the texts stay unchanged, but the title above is
                // already set.
                if (briefContent == null || detailContent == null || index >= briefContent.length ||
                        index >= detailContent.length) {
                    break;
                }

                setBriefContent(briefContent[index]);
                setDetailContent(detailContent[index]);

                break;
            //水分
            case 8:
                topValueView.setText("(" + NumberUtils.formatDecimal(weightChart.getWater(), 1) + "%)");
                result = indexCalculator.getStandardResult(EnumStandardDateType.TYPE_WATER, userBase,
                        weightChart.getWater(), weightChart.getWeight());

                setBriefTitle(getString(typedArray.getResourceId(pageIndex, 0)) +
                        result.getLevelName(), scoreReport.getIndexWater() == 2);
                // 简短描述
                setBriefContent(result.getBriefContent());
                // 详细描述
                setDetailContent(result.getDetailContent());
                showWaterDetail(weightChart);
                break;
            //脂肪量
            case 9:
                // Fat mass is derived from weight and fat rate, converted to the user's weight
                // unit with one decimal, then suffixed with the unit name.
                String mathResult = NumberUtils.convertWeight(
                        UserManager.getInstance().getWeightUnit(),
                        BodyShapeCalculator.getFatMass(weightChart.getWeight(), weightChart.getFat()),
                        1) +
                        UserManager.getInstance().getWeightUnitName();

                topValueView.setText("(" + mathResult + ")");

                // Reuses the fat-rate standard, so the texts below are fat-rate texts with the
                // wording swapped.
                result = indexCalculator.getStandardResult(EnumStandardDateType.TYPE_FAT, userBase,
                        weightChart.getFat(), weightChart.getWeight());

                if (scoreReport.getIndexFat() - 1 < levelNames.length) {
                    setBriefTitle(getString(typedArray.getResourceId(pageIndex, 0)) +
                            levelNames[scoreReport.getIndexFat() - 1], scoreReport.getIndexFat() == 2);
                }

                // 简短描述
                String reStr = result.getBriefContent();
                if (reStr != null) {
                    // replaceAll treats the fatRatio string as a regular expression, so any regex
                    // metacharacters in it change what is matched.
                    reStr = reStr.replaceAll(getString(R.string.fatRatio), getString(R.string.fat_mass));
                    setBriefContent(reStr);
                }
                // 详细描述
                String dtStr = result.getDetailContent();
                if (dtStr != null) {
                    dtStr = dtStr.replaceAll(getString(R.string.fatRatio), getString(R.string.fat_mass));
                    setDetailContent(dtStr);
                }
                break;
            //蛋白质
            case 10:
                topValueView.setText("(" + NumberUtils.formatDecimal(weightChart.getProtein(), 1) + "%)");
                result = indexCalculator.getStandardResult(EnumStandardDateType.TYPE_PROTEIN, userBase,
                        weightChart.getProtein(), weightChart.getWeight());

                setBriefTitle(getString(typedArray.getResourceId(pageIndex, 0)) +
                        result.getLevelName(), scoreReport.getIndexProtein() == 2);
                // 简短描述
                setBriefContent(result.getBriefContent());
                // 详细描述
                setDetailContent(result.getDetailContent());
                break;
            //骨量率：骨量 / 体重 * 100
            case 11:
                // Bone rate is bone mass over weight as a percent, e.g. bone 2.5 and weight 50
                // give 5.0%.
                float boneMath = weightChart.getBone() / weightChart.getWeight() * 100.0f;

                topValueView.setText("(" + NumberUtils.formatDecimal(boneMath, 1) + "%)");

                // 标题
                setBriefTitle(getString(typedArray.getResourceId(pageIndex, 0))
                        + getString(R.string.listStatusNormal), true);

                // 简短描述
                setBriefContent(getString(R.string.message_flow_body_detail_bone_brief));
                // 详细描述
                setDetailContent(getString(R.string.message_flow_body_detail_bone_detail));

                break;
            // Body-age page; the title counts as normal for score index 1 or 2.
            case 12:
                // 标题
                topValueView.setText("(" + weightChart.getSomaAge() + ")");
                setBriefTitle(getString(typedArray.getResourceId(pageIndex, 0))
                        + scoreReport.getIndexSomaAgeName(),
                        scoreReport.getIndexSomaAge() == 2 || scoreReport.getIndexSomaAge() == 1);
                // 简短描述
                // 详细描述
                String s[] = context.getResources().getStringArray(
                        R.array.message_flow_body_detail_age_brief);
                String ss[] = context.getResources().getStringArray(
                        R.array.message_flow_body_detail_age_detail);
                // Score index 1 maps to the first entry of both arrays, 2 to the second, and so
                // on.
                int indexb = scoreReport.getIndexSomaAge() - 1;
                if (s == null || ss == null || indexb >= s.length || indexb >= ss.length) {
                    break;
                }

                setBriefContent(s[indexb]);
                setDetailContent(ss[indexb]);
                break;
            // Fat-free mass is derived from weight and fat rate and shown in the user's unit.
            case 13:
                String sportCountStr = NumberUtils.convertWeight(
                        UserManager.getInstance().getWeightUnit(),
                        BodyShapeCalculator.getFatFreeMass(weightChart.getWeight(), weightChart.getFat()),
                        1)
                        + UserManager.getInstance().getWeightUnitName();

                topValueView.setText("(" + sportCountStr + ")");

                // Hides the colour block, and sets no title or texts, so briefTitleNormal keeps
                // its earlier value.
                colorBlockLayout.setVisibility(View.GONE);
                break;
            case 14:
                // The standard-weight level is judged from BMI, while the top value shows a
                // standard weight derived from the user's height and unit.
                result = indexCalculator.getStandardResult(EnumStandardDateType.TYPE_NORMAL_WEIGHT, userBase,
                        weightChart.getBmi(), weightChart.getWeight());
                String mathResultStr = HeightFormatter.getStandardWeight(
                        userBase.getHeight(),
                        userBase.getUnit())
                        + StringFormatUtil.format(EnumWeightUnit.get(userBase.getUnit()).getName());
                topValueView.setText("(" + mathResultStr + ")");
                setBriefTitle(getString(R.string.weight) +
                        result.getLevelName(), scoreReport.indexNormalWeightIsNormal());
                // 简短描述
                setBriefContent(result.getBriefContent());
                // 详细描述
                setDetailContent(result.getDetailContent());

                // Adds the weight-adjustment row and shows the more layout.
                showNormalWeightDetail(weightChart);
                break;
            default:
                break;
        }
        // Recycled only after every branch has read its title id, and before bindData.
        typedArray.recycle();
        // The card gets the result and flag left by whichever branch ran above.
        cardView.bindData(pageIndex, weightChart, result, briefTitleNormal);
    }

    /**
     * 点击更多
     */
    private void initMoreClick() {
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to VdsAgent before the popup logic runs.
                VdsAgent.onClick(this, v);
                // Screen coordinates of the more layout become the popup anchor; x is also stored
                // as the adapter's horizontal offset.
                int[] location = new int[2];
                moreLayout.getLocationOnScreen(location);
                ((BodyDetailAdapter) detailAdapter).setOffsetX(location[0]);
                detailAdapter.show(location[0], location[1], 0);
            }
        });
    }

    /**
     * 肌肉
     */
    private void showMuscleDetail(WeightChart weightChart) {
        // Precondition: indexCalculator and detailItems are already set up by initTopValue.
        setMoreVisible(true);
        UserBase mUser = UserManager.getInstance().getUser();
        // The entry at position 1 of the standard list is used as the target range; with one entry
        // or none, both rows show 0.
        standardList = indexCalculator.getStandardList(EnumStandardDateType.TYPE_MUSCLE, mUser,
                this.weightChart.getWeight());
        float suggestWeight = 0.0f; // 推荐增加肌肉斤
        float userWeightVal = 0.0f;
        // Example: weight 60 and muscle 40% give 24; a lower limit of 45% gives 27, so the
        // suggested gain is 3 before unit conversion.
        if (standardList.size() > 1) {
            // 用户当前肌肉斤数
            userWeightVal = weightChart.getWeight() * (weightChart.getMuscle() / 100.0f);
            // 推荐值
            float bestWeightVal = weightChart.getWeight() * (standardList.get(1).getLowerLimit() / 100.0f);

            // Nothing is suggested when muscle already meets the lower limit; there is no upper
            // check.
            if (userWeightVal < bestWeightVal) {
                suggestWeight = Math.abs(userWeightVal - bestWeightVal); // 推荐增加肌肉斤
            }
        }

        // First row shows current muscle mass, second the suggested gain, both in the user's unit
        // with one decimal.
        BodyDetailAdapter.BodyDetailItem bodyDetailItem1 = new BodyDetailAdapter.BodyDetailItem();
        bodyDetailItem1.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        bodyDetailItem1.setTitle(context.getResources().getString(R.string.muscle_weight));
        bodyDetailItem1.setValue(formatValue(userWeightVal));
        bodyDetailItem1.setDescription(context.getResources().getString(R.string.muscle_weight_describe));
        detailItems.add(bodyDetailItem1);

        BodyDetailAdapter.BodyDetailItem bodyDetailItem2 = new BodyDetailAdapter.BodyDetailItem();
        bodyDetailItem2.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        bodyDetailItem2.setTitle(context.getResources().getString(R.string.muscle_weight_scale));
        bodyDetailItem2.setValue(formatValue(suggestWeight));
        bodyDetailItem2.setDescription(context.getResources().getString(R.string.muscle_weight_scale_describe));
        detailItems.add(bodyDetailItem2);

        refreshAdapter();
    }

    /**
     * 脂肪
     */
    private void showFatDetail(WeightChart weightChart) {
        // Target range comes from the second standard entry; fewer than two entries leave the
        // suggestion at 0.
        standardList = indexCalculator.getStandardList(EnumStandardDateType.TYPE_FAT,
                UserManager.getInstance().getUser(), this.weightChart.getWeight());

        setMoreVisible(true);
        float suggestWeight = 0.0f; // 推荐调整体脂斤数

        // Example: weight 60, fat 30% gives 18; a 20–25% range gives 12–15, so the row shows 3 to
        // reduce.
        if (standardList.size() > 1) {
            float sportLow = weightChart.getWeight() * (standardList.get(1).getLowerLimit() / 100.0f);
            float sportHight = weightChart.getWeight() * (standardList.get(1).getUpperLimit() / 100.0f);
            // 用户当前体脂肪斤数
            float userFat = weightChart.getWeight() * (weightChart.getFat() / 100.0f);

            // Below the range gives the amount to add, above it the amount to cut; inside it stays
            // 0, and the sign is dropped either way.
            if (userFat < sportLow) {
                suggestWeight = Math.abs(sportLow - (userFat)); // 推荐增加体脂斤数
            }
            else if (userFat > sportHight) {
                suggestWeight = Math.abs(sportHight - (userFat)); // 推荐减少体脂斤数
            }
        }

        BodyDetailAdapter.BodyDetailItem bodyDetailItem = new BodyDetailAdapter.BodyDetailItem();
        bodyDetailItem.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        bodyDetailItem.setTitle(context.getResources().getString(R.string.fat_scale));
        bodyDetailItem.setValue(formatValue(suggestWeight));
        bodyDetailItem.setDescription(context.getResources().getString(R.string.fat_scale_describe));
        detailItems.add(bodyDetailItem);

        refreshAdapter();
    }

    /**
     * 水分
     */
    private void showWaterDetail(WeightChart weightChart) {
        // The third argument here is BMI, while the range below is still applied as a percent of
        // weight.
        standardList = indexCalculator.getStandardList(EnumStandardDateType.TYPE_WATER,
                UserManager.getInstance().getUser(), this.weightChart.getBmi());

        setMoreVisible(true);
        float userValue = 0.0f;
        float sugValue = 0.0f;
        // Example: weight 60, water 55% gives 33; a 50–65% range gives 30–39, so the suggestion
        // stays 0.
        if (standardList.size() > 1) {
            float sportLow = weightChart.getWeight() * (standardList.get(1).getLowerLimit() / 100.0f);
            float sportHight = weightChart.getWeight() * (standardList.get(1).getUpperLimit() / 100.0f);
            float weight = weightChart.getWeight();
            // 用户当前水分斤数
            userValue = weightChart.getWater() / 100.0f * weight;

            if (userValue < sportLow) {
                sugValue = Math.abs(sportLow - (userValue)); // 推荐增加水分斤数
            }
            else if (userValue > sportHight) {
                sugValue = Math.abs(sportHight - (userValue)); // 推荐减少水分斤数
            }
        }

        // First row is current water mass, second the amount outside the range, both via
        // formatValue.
        BodyDetailAdapter.BodyDetailItem bodyDetailItem1 = new BodyDetailAdapter.BodyDetailItem();
        bodyDetailItem1.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        bodyDetailItem1.setTitle(context.getResources().getString(R.string.water_scale_weight));
        bodyDetailItem1.setValue(formatValue(userValue));
        bodyDetailItem1.setDescription(context.getResources().getString(R.string.water_scale_weight_describe));
        detailItems.add(bodyDetailItem1);

        BodyDetailAdapter.BodyDetailItem bodyDetailItem2 = new BodyDetailAdapter.BodyDetailItem();
        bodyDetailItem2.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        bodyDetailItem2.setTitle(context.getResources().getString(R.string.water_scale));
        bodyDetailItem2.setValue(formatValue(sugValue));
        bodyDetailItem2.setDescription(context.getResources().getString(R.string.water_scale_describe));
        detailItems.add(bodyDetailItem2);

        refreshAdapter();
    }

    /**
     * 标准体重
     */
    private void showNormalWeightDetail(WeightChart weightChart) {
        // The BMI range at position 1 of the standard list, when present, replaces the fixed
        // 18.5–24 defaults below.
        standardList = indexCalculator.getStandardList(EnumStandardDateType.TYPE_NORMAL_WEIGHT,
                UserManager.getInstance().getUser(), this.weightChart.getBmi());

        setMoreVisible(true);
        float suggestWeight = 0.0f; // 推荐调整体重斤数

        UserBase user = UserManager.getInstance().getUser();
        // 根据标准体重区间得出最大最小
        double h = 0.01f * user.getHeight();
        // Default range from BMI 18.5–24 times height in metres squared; height 170 gives 53.465
        // and 69.36.
        float bodyMin = (float) (18.5 * Math.pow(h, 2));
        float bodyMax = (float) (24 * Math.pow(h, 2));
        // Converted with zero decimals, then 0.5 is added to each bound.
        float bestMin = NumberUtils.convertWeight(EnumWeightUnit.get(user.getUnit()), bodyMin, 0) + 0.5f;
        float bestMax = NumberUtils.convertWeight(EnumWeightUnit.get(user.getUnit()), bodyMax, 0) + 0.5f;
        // Lower and upper limit times height in cm squared times 0.0001 gives kilograms; e.g. 18.5
        // at 170 cm gives 53.465.
        if (standardList.size() > 1) {
            bestMin = NumberUtils.convertWeight(
                    UserManager.getInstance().getWeightUnit(),
                    standardList.get(1).getLowerLimit() * UserManager.getInstance().getUser().getHeight() * 0.0001f
                            * UserManager.getInstance().getUser().getHeight(),
                    1);

            bestMax = NumberUtils.convertWeight(
                    UserManager.getInstance().getWeightUnit(),
                    standardList.get(1).getUpperLimit() * UserManager.getInstance().getUser().getHeight() * 0.0001f
                            * UserManager.getInstance().getUser().getHeight(),
                    1);

        }

        // The weight goes through the same unit conversion before it is compared with the
        // converted bounds.
        float welFla = formatValue(weightChart.getWeight());
        if (welFla < bestMin) {
            suggestWeight = Math.abs(bestMin - welFla); // 推荐增加体重
        } else if (welFla > bestMax) {
            suggestWeight = Math.abs(bestMax - welFla); // 推荐减少体重
        }

        BodyDetailAdapter.BodyDetailItem bodyDetailItem = new BodyDetailAdapter.BodyDetailItem();
        bodyDetailItem.setIconRes(R.drawable.more_bodyreport_ingredient_more_color);
        bodyDetailItem.setTitle(context.getResources().getString(R.string.weight_scale));
        // The suggestion is already in display units, so it is only rounded to one decimal, not
        // converted again.
        bodyDetailItem.setValue(NumberUtils.round(suggestWeight, 1));
        bodyDetailItem.setDescription(context.getResources().getString(R.string.weight_scale_describe));
        detailItems.add(bodyDetailItem);

        refreshAdapter();
    }

    /**
     * Hands over the list itself, so rows appended before this call are what the popup shows.
     */
    private void refreshAdapter() {
        (detailAdapter).setItems(detailItems);
    }

    /**
     * 给计算后的数据取1位小数。
     */
    private float formatValue(float value) {
        // Converts a kilogram value into the user's own unit with one decimal; a missing user
        // would throw here.
        UserBase mUser = UserManager.getInstance().getUser();
        return NumberUtils.convertWeight(EnumWeightUnit.get(mUser.getUnit()), value, 1);
    }

    /**
     * 设置更多浮层是否可见
     */
    private void setMoreVisible(boolean visible) {
        moreLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The flag is stored before the text is set, so bindData reflects the most recent title.
     */
    public void setBriefTitle(String briefTitle, boolean isNormal) {
        briefTitleNormal = isNormal;
        if (briefTitle == null) {
            briefTitleView.setText("");
        }
        briefTitleView.setText(briefTitle);

        if (isNormal) {
            // Green marks a normal level; any other level gets the yellow colour.
            briefTitleView.setTextColor(getResources().getColor(R.color.message_flow_body_composition_green_color));
        } else {
            briefTitleView.setTextColor(getResources().getColor(R.color.vis_yellow));
        }
    }

    /**
     * A null text ends up passed to setText as null.
     */
    public void setBriefContent(String briefContent) {
        if (briefContent == null) {
            briefContentView.setText("");
        }
        briefContentView.setText(briefContent);
    }

    public void setDetailContent(String detailContent) {
        if (detailContent == null) {
            detailContentView.setText("");
        }
        detailContentView.setText(detailContent);
    }
}
