/*
 * Shows one weight record of the current family member as a scrollable column of body-composition
 * cards, each with a title, icon, description, value text and, for most metrics, a banded progress
 * scale. onCreate must run initStrings, then initView, then initData: initView assigns the card
 * fields that data binding writes into, and bindProgressValues reads the static label arrays that
 * initStrings fills. initData takes the record from the launching intent, or builds an empty one,
 * and derives a ScoreReportVo from it. bindValueTexts fills the headline numbers and
 * bindProgressValues builds each card's scale from the band thresholds that WeightStandardService
 * returns. Most metrics fall back to "--" and a hidden scale when the record has no fat reading.
 */
package com.fenvatia.haoqing.scale.activity.family.bodydetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.WeightScoreCalculator;
import com.fenvatia.haoqing.WeightStandardService;
import com.fenvatia.haoqing.common.EnumBodyShape;
import com.fenvatia.haoqing.common.EnumStandardDateType;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.scale.databinding.ActivityScaleFamilyBodyDetailBinding;
import com.fenvatia.haoqing.scale.view.BodyDetailCardViewNew;
import com.fenvatia.haoqing.scale.view.BodyDetailProgress;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import display.DensityUtil;

import app.util7.BodyFormulaUtil;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;

import app.date.DateUtils2;
import app.date.NumberUtils;

/**
 * Has no presenter; all state lives in the public fields below and is filled once during onCreate.
 */
public class ScaleFamilyMemberBodyDetailActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityScaleFamilyBodyDetailBinding> {

    /**
     * Scrolled once after layout so that the card chosen by bodyIndex sits near the top of the
     * screen.
     */
    public NestedScrollView nestScrollView;

    /**
     * Record being shown; taken from the "weightChart" extra, or an empty record stamped with the
     * family user's id and the current time when the extra is absent.
     */
    public WeightChart weightChart;
    /**
     * Per-metric band indices for weightChart; the 1-based indices select the highlighted band and
     * the green state on each scale.
     */
    public ScoreReportVo scoreReport;
    /**
     * Display unit and precision flag used whenever a mass (fat mass, lean mass, fat-mass band
     * labels) is turned into text.
     */
    public EnumWeightUnit weightUnit;
    public boolean unitFlag;
    /**
     * Family user whose sex, age and profile feed the standards lookup, the score report and the
     * body-shape classification.
     */
    public UserBase userBase;
    /**
     * Built in initData before either bind method runs, since both depend on it.
     */
    public WeightStandardService weightStandardService = null;

    public BodyDetailCardViewNew cardBmi;
    public BodyDetailCardViewNew cardFat;
    public BodyDetailCardViewNew cardMuscle;
    public BodyDetailCardViewNew cardWater;
    public BodyDetailCardViewNew cardProtein;
    public BodyDetailCardViewNew cardVisceral;
    public BodyDetailCardViewNew cardBone;
    public BodyDetailCardViewNew cardBmr;
    public BodyDetailCardViewNew cardBodyage;
    public BodyDetailCardViewNew cardFatmass, cardFatindex, cardLessfat;
    public BodyDetailCardViewNew cardBodyShape;


    /**
     * Holds the twelve cards in the order that bodyIndex refers to; cardBodyShape is not part of
     * it, so it cannot be chosen as the scroll target.
     */
    public List<BodyDetailCardViewNew> cardList; //体脂list集合

    /**
     * Position in cardList to scroll to; clamped in initView to 0..cardList.size()-1, so any
     * out-of-range extra lands on the first or last card.
     */
    public int bodyIndex = 0;

    /**
     * Bottom band labels for the scales, one per band: strs 5 (BMI), strs1 4 (fat), strs2 3
     * (water, protein), strs3 3 (visceral), strs5 2 (muscle), strs4 7 (fat index). They are
     * static, so every onCreate overwrites them with strings from the newest activity's resources.
     */
    public static String[] strs;
    public static String[] strs1;
    public static String[] strs2;
    public static String[] strs3;
    public static String[] strRu;
    public static String[] strs4;
    public static String[] strs5;

    /**
     * Starts this screen for a record; the chart is read back through getSerializableExtra, and
     * bodyIndex picks the card to scroll to.
     */
    public static void to(Context context, WeightChart chart, int bodyIndex) {
        Intent intent = new Intent(context, ScaleFamilyMemberBodyDetailActivity.class);
        intent.putExtra("weightChart", chart);
        intent.putExtra("bodyIndex", bodyIndex);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        // No presenter is used; every value is computed locally from the intent extra and
        // UserInfoUtil.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent with dark icons, so the title bar draws beneath it.
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
        // Order matters: labels first, then views, then data, because each step reads what the one
        // before it produced.
        initStrings();
        initView();
        initData();
    }

    /**
     * Reads the localized band names into the static arrays; each array's length must match the
     * number of bands its scale draws.
     */
    private void initStrings() {
        strs = new String[]{getResources().getString(com.fenvatia.haoqing.res.common.R.string.bmireduceb),
                getResources().getString(com.fenvatia.haoqing.res.common.R.string.listStatusNormal),
                getResources().getString(com.fenvatia.haoqing.res.common.R.string.bmincreasec),
                getResources().getString(com.fenvatia.haoqing.res.common.R.string.bmifat),
                getResources().getString(com.fenvatia.haoqing.res.common.R.string.bmiveryfat)};

        strs1 = new String[]{getResources().getString(com.fenvatia.haoqing.res.common.R.string.bmireducea),
                getResources().getString(com.fenvatia.haoqing.res.common.R.string.listStatusNormal),
                getResources().getString(com.fenvatia.haoqing.res.common.R.string.bmincreasec),
                getResources().getString(com.fenvatia.haoqing.res.common.R.string.bmifat)};
        //颈臀比box
        strs3 = new String[]{getResources().getString(com.fenvatia.haoqing.res.common.R.string.listStatusNormal),
                getResources().getString(com.fenvatia.haoqing.res.common.R.string.bmincreasea),
                getResources().getString(com.fenvatia.haoqing.res.common.R.string.bmincreaseg)};

        strs2 = new String[]{getResources().getString(com.fenvatia.haoqing.res.common.R.string.bmireducea),
                getResources().getString(com.fenvatia.haoqing.res.common.R.string.bmiNormal),
                getResources().getString(com.fenvatia.haoqing.res.common.R.string.bmincreasea)};

        strs5 = new String[]{getResources().getString(com.fenvatia.haoqing.res.common.R.string.bmireducea),
                getResources().getString(com.fenvatia.haoqing.res.common.R.string.bmiNormal)};

        strRu = new String[]{getResources().getString(com.fenvatia.haoqing.res.common.R.string.bmireducea),
                getResources().getString(com.fenvatia.haoqing.res.common.R.string.listStatusNormal),
                getResources().getString(com.fenvatia.haoqing.res.common.R.string.bmincreasec),
                "Высокий"};
        // Seven labels for the fat-index scale, which uses positions 1..n instead of thresholds
        // (see the fat-index block in bindProgressValues).
        strs4 = new String[]{
                getResources().getString(R.string.bmireduceamin),
                getResources().getString(com.fenvatia.haoqing.res.common.R.string.bmireducea),
                getResources().getString(com.fenvatia.haoqing.res.common.R.string.listStatusNormal),
                getResources().getString(R.string.bmigood),
                getResources().getString(com.fenvatia.haoqing.res.common.R.string.bmincreasea),
                getResources().getString(R.string.bmimaxhigh),
                getResources().getString(R.string.bmitophigh)};
    }


    private void initData() {
        // The family user is read before the chart because the fallback record needs its user id.
        userBase = UserInfoUtil.getInstance().getFamilyUser();
        weightChart = (WeightChart) getIntent().getSerializableExtra("weightChart");
        weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        unitFlag = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        if (weightChart == null) {
            weightChart = new WeightChart();
            weightChart.setUserId(userBase.getUserId());
            weightChart.setCreateTime(DateUtils2.now());
        }
        // The report is computed only when none is already set, from the same chart and user that
        // the cards display.
        if (scoreReport == null) {
            scoreReport = new WeightScoreCalculator(weightChart, userBase).getReport();
        }
        weightStandardService = new WeightStandardService(this);

        // Texts are bound before scales; the two calls are independent and only share weightChart,
        // scoreReport and userBase.
        bindValueTexts();
        bindProgressValues();
    }

    /**
     * Binds the card fields, sets the static parts of each card and schedules the initial scroll;
     * it runs before initData so the card fields are non-null when data arrives.
     */
    private void initView() {
        cardBmi = binding.cardBmi;
        cardFat = binding.cardFat;
        cardMuscle = binding.cardMuscle;
        cardWater = binding.cardWater;
        cardProtein = binding.cardProtein;
        cardVisceral = binding.cardVisceral;
        cardBone = binding.cardBone;
        cardBmr = binding.cardBmr;
        cardBodyage = binding.cardBodyage;
        cardFatmass = binding.cardFatmass;
        cardFatindex = binding.cardFatindex;
        cardLessfat = binding.cardLessfat;
        cardBodyShape = binding.cardBodyShape;
        nestScrollView = binding.nestScrollView;

        binding.titleLayout.idTitleLayout.setRightIconVisibility(4)
                .setTitleResource(R.string.body_composition)
                .setBottomLineVisibility(0)
                .setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back)
                .setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
                .setOnClickListener((v -> {
                    // Only the left back icon closes the screen; other clicks in the title bar are
                    // just tracked.
                    if (v.getId() == com.fenvatia.haoqing.base.view.R.ViewIds.id_left_iv) {
                        finish();
                    }
                    // Every title-bar click, the back icon included, is reported to the analytics
                    // helper.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }));
        String bmiTitleString = getResources().getString(R.string.mainOneBMI);
        String fatTitleString = getResources().getString(R.string.mainFat);
        String muscleTitleString = getResources().getString(R.string.listMuscleFont);
        String waterTitleString = getResources().getString(R.string.listMoistureFont);
        String proteinTitleString = getResources().getString(R.string.listProteinFont);
        String visceralTitleString = getResources().getString(R.string.listVisceralFont);
        String boneTitleString = getResources().getString(R.string.listBoneFont);
        String bmrTitleString = getResources().getString(R.string.listBmrFont);
        String bodyAgeTitleString = getResources().getString(R.string.listBodyAgeFont);
        String fatmassTitleString = getResources().getString(R.string.listFatweight);
        String fatindexTitleString = getResources().getString(R.string.listFatIndex);
        String lessfatTitleString = getResources().getString(R.string.listLessFat);
        String bodyShaoeTitleString = getResources().getString(R.string.body_shape);


        // Insertion order defines what each bodyIndex value means: 0 BMI, 1 fat, 2 muscle, 3
        // water, 4 protein, 5 bone, 6 visceral, 7 BMR, 8 fat index, 9 fat mass, 10 body age, 11
        // lean mass.
        cardList = new ArrayList<>();
        cardList.add(cardBmi);
        cardList.add(cardFat);
        cardList.add(cardMuscle);
        cardList.add(cardWater);
        cardList.add(cardProtein);
        cardList.add(cardBone);
        cardList.add(cardVisceral);
        cardList.add(cardBmr);
        cardList.add(cardFatindex);
        cardList.add(cardFatmass);
        cardList.add(cardBodyage);
        cardList.add(cardLessfat);

        cardBmi.setIconResId(R.drawable.body_bmi_icon);
        cardFat.setIconResId(R.drawable.body_fat_icon);
        cardMuscle.setIconResId(R.drawable.body_muscle_icon);
        cardWater.setIconResId(R.drawable.body_water_icon);
        cardProtein.setIconResId(R.drawable.body_protein_icon);
        cardBone.setIconResId(R.drawable.body_bone_icon);
        cardVisceral.setIconResId(R.drawable.body_visfat_icon);
        cardBmr.setIconResId(R.drawable.body_bmr_icon);
        cardFatindex.setIconResId(R.drawable.body_fatindex_icon);
        cardFatmass.setIconResId(R.drawable.body_fatmass_icon);
        cardBodyage.setIconResId(R.drawable.body_sameage_icon);
        cardLessfat.setIconResId(R.drawable.body_lessbodymass_icon);
        cardBodyShape.setIconResId(R.drawable.card_body_shape);


        cardBmi.setDescText(getResources().getString(R.string.userBmiDesc));
        cardFat.setDescText(getResources().getString(R.string.userFatDesc));
        cardMuscle.setDescText(getResources().getString(R.string.userMuscleDesc));
        cardWater.setDescText(getResources().getString(R.string.userWaterDesc));
        cardProtein.setDescText(getResources().getString(R.string.userProteinDesc));
        cardVisceral.setDescText(getResources().getString(R.string.userVisceralDesc));
        cardBone.setDescText(getResources().getString(R.string.userBoneDesc));
        cardBmr.setDescText(getResources().getString(R.string.userBmrDesc));
        cardBodyage.setDescText(getResources().getString(R.string.userBodyAgeDesc));
        cardFatmass.setDescText(getResources().getString(R.string.userfatmassDesc));
        cardFatindex.setDescText(getResources().getString(R.string.userfatindexDesc));
        cardLessfat.setDescText(getResources().getString(R.string.userlessfatDesc));
        cardBodyShape.setDescText(getResources().getString(R.string.userbodyshapeDesc));

        cardBmi.setTitleText(bmiTitleString);
        cardFat.setTitleText(fatTitleString);
        cardMuscle.setTitleText(muscleTitleString);
        cardWater.setTitleText(waterTitleString);
        cardProtein.setTitleText(proteinTitleString);
        cardVisceral.setTitleText(visceralTitleString);
        cardBone.setTitleText(boneTitleString);
        cardBmr.setTitleText(bmrTitleString);
        cardBodyage.setTitleText(bodyAgeTitleString);
        cardFatmass.setTitleText(fatmassTitleString);
        cardFatindex.setTitleText(fatindexTitleString);
        cardLessfat.setTitleText(lessfatTitleString);
        cardBodyShape.setTitleText(bodyShaoeTitleString);

        // These four cards are the ones for which bindProgressValues supplies no band values, only
        // the hidden flag.
        cardBone.updatePadding(false);
        cardBmr.updatePadding(false);
        cardBodyage.updatePadding(false);
        cardLessfat.updatePadding(false);

        bodyIndex = getIntent().getIntExtra("bodyIndex", 0);
        // Clamp the extra into range: for example -3 becomes 0, and 20 becomes 11 with twelve
        // cards.
        if (bodyIndex <= 0) bodyIndex = 0;
        if (bodyIndex >= cardList.size()) bodyIndex = cardList.size() - 1;
        // Posting defers reading getTop until the current onCreate returns, because a view's top
        // is 0 before layout; 16dp is subtracted so the card keeps a small gap above it.
        cardBmi.post(() -> {
            int top = cardList.get(bodyIndex).getTop();
            int topMargin = top - DensityUtil.dpToPx(16f);
            nestScrollView.scrollTo(0, topMargin);
        });
    }

    /**
     * Builds a BodyDetailProgress.ValuesHolder for every card. A typical scale sets values[0]=0
     * and then values[key] to the threshold from mapStandards. It labels the top of each boundary
     * except the last key, so for keys 1..4 you get values [0,s1,s2,s3,s4] and top labels
     * [s1,s2,s3]. The map must hold at least one entry with keys in 1..size, or the array sizing
     * and indexing fail.
     */
    public final void bindProgressValues() {
        // With no fat reading every scale except BMI is hidden; BMI depends only on weight.
        boolean hasFat = weightChart.getFat() > 0;

        BodyDetailProgress.ValuesHolder value;
        float[] values;  //设置主颜色的几个数值
        Map<Integer, Float> standard;

        //BMI:
        value = new BodyDetailProgress.ValuesHolder();
        // Report indices are 1-based while the holder's selected band is 0-based, so BMI index 2
        // selects band 1.
        value.setSelectedIndex(scoreReport.getIndexBmi() - 1);
        // Index 2 counts as the normal band, so only that case is drawn green.
        value.setGreen(scoreReport.getIndexBmi() == 2);
        value.setCurrentValue(weightChart.getBmi());
        value.setBottomLabels(strs);
        standard = weightStandardService.mapStandards(EnumStandardDateType.TYPE_BMI, userBase, weightChart.getWeight());
        // One slot more than there are thresholds, because slot 0 holds the scale's lower end.
        values = new float[standard.size() + 1];
        // One label fewer than there are thresholds: only inner boundaries get a top label, so the
        // highest key is skipped by the length check below.
        String[] labels1 = new String[standard.size() - 1];
        values[0] = 0f;
        for (Integer integer : standard.keySet()) {
            values[integer] = standard.get(integer);
            if ((integer - 1) < labels1.length) {
                labels1[integer - 1] = standard.get(integer) + "";
            }
        }

        // Hidden unless both BMI and weight are non-zero; this is checked separately from hasFat
        // because BMI comes from weight alone.
        value.setHidden(!(weightChart.getBmi() != 0 && weightChart.getWeight() != 0));
        value.setValues(values);
        value.setTopLabels(labels1);
        cardBmi.setBodyProgressValue(value);

        //Fat:
        value = new BodyDetailProgress.ValuesHolder();
        // Same scale layout as BMI, but thresholds are percentages and are labelled with a "%"
        // suffix.
        value.setHidden(!hasFat);
        value.setSelectedIndex(scoreReport.getIndexFat() - 1);
        value.setGreen(scoreReport.getIndexFat() == 2);
        value.setCurrentValue(weightChart.getFat());
        value.setBottomLabels(strs1);
        standard = weightStandardService.mapStandards(EnumStandardDateType.TYPE_FAT, userBase, weightChart.getWeight());
        values = new float[standard.size() + 1];
        String[] labels2 = new String[standard.size() - 1];
        values[0] = 0f;
        for (Integer integer : standard.keySet()) {
            values[integer] = standard.get(integer);
            if ((integer - 1) < labels2.length) {
                labels2[integer - 1] = standard.get(integer) + "%";
            }
        }

        value.setTopLabels(labels2);
        value.setValues(values);
        cardFat.setBodyProgressValue(value);

        //Muscle:
        value = new BodyDetailProgress.ValuesHolder();
        value.setHidden(!hasFat);
        value.setSelectedIndex(scoreReport.getIndexMuscle() - 1);
        value.setGreen(scoreReport.getIndexMuscle() == 2);
        value.setCurrentValue(weightChart.getMuscle());
        // Muscle has only two bottom labels (low, normal), unlike fat's four.
        value.setBottomLabels(strs5);

        standard = weightStandardService.mapStandards(EnumStandardDateType.TYPE_MUSCLE, userBase, weightChart.getWeight());
        values = new float[standard.size() + 1];
        String[] labels3 = new String[standard.size() - 1];
        values[0] = 0f;
        for (Integer integer : standard.keySet()) {
            values[integer] = standard.get(integer);
            if ((integer - 1) < labels3.length) {
                labels3[integer - 1] = standard.get(integer) + "%";
            }
        }

        value.setValues(values);
        value.setTopLabels(labels3);
        cardMuscle.setBodyProgressValue(value);

        //Water:
        value = new BodyDetailProgress.ValuesHolder();
        value.setHidden(!hasFat);
        value.setSelectedIndex(scoreReport.getIndexWater() - 1);
        value.setGreen(scoreReport.getIndexWater() == 2);
        value.setCurrentValue(weightChart.getWater());
        value.setBottomLabels(strs2);
        // Water thresholds are requested with the water value as the third argument, while BMI,
        // fat and muscle pass the body weight.
        standard = weightStandardService.mapStandards(EnumStandardDateType.TYPE_WATER, userBase, weightChart.getWater());
        values = new float[standard.size() + 1];
        String[] labels4 = new String[standard.size() - 1];
        values[0] = 0f;
        for (Integer integer : standard.keySet()) {
            values[integer] = standard.get(integer);
            if ((integer - 1) < labels4.length) {
                labels4[integer - 1] = standard.get(integer) + "%";
            }
        }
        value.setTopLabels(labels4);
        value.setValues(values);
        cardWater.setBodyProgressValue(value);

        //Protein:
        value = new BodyDetailProgress.ValuesHolder();
        value.setHidden(!hasFat);
        value.setSelectedIndex(scoreReport.getIndexProtein() - 1);
        value.setGreen(scoreReport.getIndexProtein() == 2);
        value.setCurrentValue(weightChart.getProtein());
        value.setBottomLabels(strs2);
        // Protein likewise passes its own value to mapStandards and reuses the three-band labels
        // of water.
        standard = weightStandardService.mapStandards(EnumStandardDateType.TYPE_PROTEIN, userBase, weightChart.getProtein());
        values = new float[standard.size() + 1];
        String[] labels5 = new String[standard.size() - 1];
        values[0] = 0f;
        for (Integer integer : standard.keySet()) {
            values[integer] = standard.get(integer);
            if ((integer - 1) < labels5.length) {
                labels5[integer - 1] = standard.get(integer) + "%";
            }
        }
        value.setValues(values);
        value.setTopLabels(labels5);
        cardProtein.setBodyProgressValue(value);

        //Visceral:
        value = new BodyDetailProgress.ValuesHolder();
        value.setHidden(!hasFat);
        // Visceral bands start one key higher than the others, so 2 is subtracted: report index 2
        // selects band 0, which is also the green case.
        value.setSelectedIndex(scoreReport.getIndexVisceral() - 2);
        value.setGreen(scoreReport.getIndexVisceral() == 2);
        value.setCurrentValue(weightChart.getVisfat());
        value.setBottomLabels(strs3);
        standard = weightStandardService.mapStandards(EnumStandardDateType.TYPE_VISCERAL, userBase, weightChart.getVisfat());
        values = new float[standard.size() + 1];
        String[] labels6 = new String[standard.size() - 1];
        values[0] = 0f;
        for (Integer integer : standard.keySet()) {
            // Keys here start at 2, so each threshold is shifted down one slot: keys 2,3,4 fill
            // values[1..3] of a length-4 array, and values[0] stays 0.
            values[integer - 1] = standard.get(integer);
            // With keys 2,3,4 the labels array has length 2; keys 2 and 3 fill it and key 4 is
            // skipped by this check.
            if ((integer - 2) < labels6.length) {
                // Visceral thresholds are shown as whole numbers padded with spaces.
                labels6[integer - 2] = " " + NumberUtils.roundToInt(standard.get(integer)) + " ";
            }
        }
        value.setTopLabels(labels6);
        value.setValues(values);
        cardVisceral.setBodyProgressValue(value);

        //Bone:
        value = new BodyDetailProgress.ValuesHolder();
        // Bone, BMR, body age and lean mass get an empty holder that carries only the hidden flag,
        // so no band scale is configured for them.
        value.setHidden(!hasFat);
        cardBone.setBodyProgressValue(value);

        //Bmr:
        value = new BodyDetailProgress.ValuesHolder();
        value.setHidden(!hasFat);
        cardBmr.setBodyProgressValue(value);

        // ----> 同龄人 SomeAge:
        value = new BodyDetailProgress.ValuesHolder();
        value.setHidden(!hasFat);
        cardBodyage.setBodyProgressValue(value);

        // ----> 脂肪量:
        value = new BodyDetailProgress.ValuesHolder();
        value.setHidden(!hasFat);
        // Fat mass reuses the fat percentage bands, selection and current value; only the top
        // labels differ.
        value.setSelectedIndex(scoreReport.getIndexFat() - 1);
        value.setGreen(scoreReport.getIndexFat() == 2);
        value.setCurrentValue(weightChart.getFat());
        value.setBottomLabels(strs1);
        standard = weightStandardService.mapStandards(EnumStandardDateType.TYPE_FAT, userBase, weightChart.getWeight());
        values = new float[standard.size() + 1];
        String[] labels8 = new String[standard.size() - 1];
        values[0] = 0f;
        for (Integer integer : standard.keySet()) {
            values[integer] = standard.get(integer);
            if ((integer - 1) < labels8.length) {
                float floatFat = standard.get(integer);
                // Each percent threshold is converted to a mass at the current weight and printed
                // in the user's unit, so the bar is positioned by percent while its labels read as
                // masses.
                labels8[integer - 1] = NumberUtils.weightToString(weightUnit, BodyFormulaUtil.calcFatMass(weightChart.getWeight(), floatFat), unitFlag);
            }
        }
        value.setTopLabels(labels8);
        value.setValues(values);
        cardFatmass.setBodyProgressValue(value);

        // ----> 体脂指数:
        value = new BodyDetailProgress.ValuesHolder();
        value.setHidden(!hasFat);
        // The fat index's own value serves as both the selected band (1-based, hence -1) and the
        // current value.
        value.setSelectedIndex(scoreReport.getIndexBodyFatIndex() - 1);
        // Green comes from the report's own normal check, not from index 2 as for the other
        // metrics.
        value.setGreen(scoreReport.indexBodyFatIndexIsNormal());
        value.setCurrentValue(scoreReport.getIndexBodyFatIndex());
        value.setBottomLabels(strs4);
        standard = weightStandardService.mapStandards(EnumStandardDateType.TYPE_BODY_FAT_INDEX, userBase, weightChart.getWeight());
        // With one or no thresholds the holder keeps only its hidden flag, selection and labels,
        // and no scale values are set.
        if (standard.size() > 1) {
            values = new float[standard.size() + 1];
            String[] labels9 = new String[standard.size() - 1];
            // The scale is positional: slot 0 is 1 and slot key is key+1, so keys 1..6 give values
            // [1,2,3,4,5,6,7] and top labels " 2 " through " 6 ", not threshold values.
            values[0] = 1f;
            for (Integer integer : standard.keySet()) {
                values[integer] = integer + 1;
                if ((integer - 1) < labels9.length) {
                    labels9[integer - 1] = " " + (integer + 1) + " ";
                }
            }
            value.setTopLabels(labels9);
            value.setValues(values);
        }
        cardFatindex.setBodyProgressValue(value);

        // ----> 少脂减重:
        value = new BodyDetailProgress.ValuesHolder();
        value.setHidden(!hasFat);
        cardLessfat.setBodyProgressValue(value);

        // Fallbacks are used only when no family user is available: sex 1 and age 18 for the
        // body-shape card.
        short sex = 1;
        int age = 18;
        if (userBase != null) {
            sex = userBase.getSex();
            age = userBase.getAge();
        }

        //体块图
        int bodyShape = BodyFormulaUtil.classifyBodyShape(weightChart.getBmi(), weightChart.getFat(), userBase);
        EnumBodyShape bodyShapeType = EnumBodyShape.get(bodyShape, sex);
        // Without a fat reading the name is "--" and the treemap is drawn with shape 0 and zero
        // BMI and fat.
        String bodyShapeName = weightChart.getFat() > 0 ? bodyShapeType.getName() : "--";
        cardBodyShape.setValueText(bodyShapeName);
        if (weightChart.getFat() > 0) {
            cardBodyShape.showTreemap(bodyShapeType.getVal(), sex, age, weightChart.getBmi(), weightChart.getFat());
        } else {
            cardBodyShape.showTreemap(0, sex, age, 0f, 0f);
        }
    }

    /**
     * Fills the headline value of each card. Percent metrics are rounded half-up to one decimal;
     * BMR is rounded to an integer, and fat mass and lean mass are printed in the user's unit
     * followed by the unit name. When there is no fat reading every card except BMI shows "--".
     */
    public final void bindValueTexts() {
        boolean hasFat = weightChart.getFat() > 0;
        String defaultVText = "--";   //没有体脂数据的时候显示"--"

        // BMI is shown whenever a weight exists, even if the fat reading is missing.
        cardBmi.setValueText(weightChart.getWeight() == 0 ? defaultVText : NumberUtils.formatFloatHalfUp(weightChart.getBmi(), 1));
        cardFat.setValueText(hasFat ? NumberUtils.formatFloatHalfUp(weightChart.getFat(), 1) + "%" : defaultVText);

        cardMuscle.setValueText(hasFat ? NumberUtils.formatFloatHalfUp(weightChart.getMuscle(), 1) + "%" : defaultVText);
        cardWater.setValueText(hasFat ? NumberUtils.formatFloatHalfUp(weightChart.getWater(), 1) + "%" : defaultVText);
        cardProtein.setValueText(hasFat ? NumberUtils.formatFloatHalfUp(weightChart.getProtein(), 1) + "%" : defaultVText);
        // Visceral fat and body age are printed as stored, without rounding.
        cardVisceral.setValueText(hasFat ? weightChart.getVisfat() + "" : defaultVText);
        // Bone mass as a percentage of weight, e.g. 2.5 / 50 * 100 = 5.0; it is float division, so
        // a zero weight gives NaN or infinity instead of throwing, and the result is shown only
        // when hasFat holds.
        float boneRate = weightChart.getBone() / weightChart.getWeight() * 100f;//钙是体重的百分率
        cardBone.setValueText(hasFat ? NumberUtils.formatFloatHalfUp(boneRate, 1) + "%" : defaultVText);
        cardBmr.setValueText(hasFat ? NumberUtils.roundToInt(weightChart.getBmr()) + "" : defaultVText);
        cardBodyage.setValueText(hasFat ? weightChart.getSomaAge() + "" : defaultVText);

        //计算 体脂量 体脂指数 少脂体重
        String weightUnitDesc = UserInfoUtil.getInstance().getWeightUnitName();

        String stringFatCount = defaultVText;
        String stringFatRate = defaultVText;
        String stringLess = defaultVText;
        // Fat mass and lean mass are both derived from weight and fat percent, e.g. 60 weight at
        // 25% fat gives the two masses through calcFatMass and calcLeanMass.
        if (hasFat) {
            float floatFatCount = BodyFormulaUtil.calcFatMass(weightChart.getWeight(), weightChart.getFat());
            stringFatCount = NumberUtils.weightToString(weightUnit, floatFatCount, unitFlag) + weightUnitDesc;

            // The fat-index card shows the report's band index rather than a measured quantity,
            // the same number its scale marks as current.
            stringFatRate = scoreReport.getIndexBodyFatIndex() + ""; //体脂指数

            float floatLess = BodyFormulaUtil.calcLeanMass(weightChart.getWeight(), weightChart.getFat());
            stringLess = NumberUtils.weightToString(weightUnit, floatLess, unitFlag) + weightUnitDesc;
        }
        cardFatmass.setValueText(stringFatCount);
        cardFatindex.setValueText(stringFatRate);
        cardLessfat.setValueText(stringLess);
    }
}
