/*
 * Turns one stored week report into everything the week report screen shows, pushing text, chart
 * arrays, arrow icons and status flags into a WeekReportView. bindReport stores the report, binds
 * the user and the cycle, parses the report's daily JSON once, and passes that list to the weight,
 * BMI/fat and body component binders before loading a recommendation. The binders rebuild the
 * week's seven days from the report's start date in yyyyMMdd form and match daily entries to them
 * from the list's end. Each indicator's standard level goes through WeightStandardService into a
 * numeric state code, and WeekReportTexts turns those codes into the analysis text.
 */
package com.fenvatia.haoqing.ui.activity.main.weekreport;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenvatia.haoqing.BodyScoreCalculator;
import com.fenvatia.haoqing.WeightStandardService;
import com.fenvatia.haoqing.common.EnumStandardDateType;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.UserManager;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.logic.bean.BodyIndicatorBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeekReportServiceData;
import com.fenvatia.haoqing.logic.bean.YouzanRecommendBean;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.MedalTextStyle;
import com.fenvatia.lib.application.BaseApplication;
import app.date.DensityUtils;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.CalendarUtils;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Must be driven through bindReport, because every private binder reads the report field that it
 * sets and several assume a current user from UserManager.
 */
public class WeekReportPresenter implements IBasePresenter {

    private final Context context = BaseApplication.mContext;

    private final WeekReportView view;
    /**
     * Stays null until bindReport runs; it is replaced, not merged, on each call.
     */
    private       WeekReportTable report;

    /**
     * Built once with the application context captured above and shared by the BMI and component
     * binders.
     */
    private final WeightStandardService standardService = new WeightStandardService(context);

    /**
     * Unit and decimal preference are read once in the constructor, so a preference change only
     * reaches a presenter created afterwards; the unit label text is instead read from the current
     * user on every bind.
     */
    private EnumWeightUnit unit;
    private boolean        useDecimal;

    public WeekReportPresenter(WeekReportView view) {
        this.view = view;
        this.unit = UserManager.getInstance().getWeightUnit();
        this.useDecimal = UserManager.getInstance().isUseDecimal();
    }

    // -------------------------------------------------------------------------
    // BMI & 体脂标准趋势折线图
    // -------------------------------------------------------------------------

    /**
     * 根据周报日数据绘制 BMI 和体脂趋势折线图，并设置分析文本。
     *
     * 图表使用标准范围的折线（上下限），并按 {@link EnumStandardDateType#TYPE_BMI} 和
     * {@link EnumStandardDateType#TYPE_FAT} 获取当前用户的标准范围。
     *
     * @param daily 周报日数据列表
     */
    private void updateBmiChart(List<WeekReportServiceData.ItemsBean.DailyBean> daily) {
        // With no parsed entries, neither chart nor the BMI analysis text is updated.
        if (daily == null) {
            return;
        }
        // One slot per day of the week, Monday-first from the report's start date; days without a
        // matching entry keep 0, which the chart receives as is.
        float[] weightBmi = new float[7];
        float[] weightFat = new float[7];

        float bmiMax, fatMax, fatMin, fatLimit, bmiMin;
        bmiMin = 18.5f;
        bmiMax = 24f;
        UserBase user = UserManager.getInstance().getCurrentUser();
        // Body fat standard range by sex (value 1 versus any other) and age band: up to 39, 40 to
        // 59, and 60 or older; only the oldest band raises the limit passed to the chart from 60
        // to 75.
        if (user.getSex() == 1) {
            if (user.getAge() <= 39) {
                fatMin = 10;
                fatMax = 21;
                fatLimit = 60;
            } else if (user.getAge() <= 59) {
                fatMin = 11;
                fatMax = 22;
                fatLimit = 60;
            } else {
                fatMin = 13;
                fatMax = 24;
                fatLimit = 75;
            }
        } else {
            if (user.getAge() <= 39) {
                fatMin = 20;
                fatMax = 34;
                fatLimit = 60;
            } else if (user.getAge() <= 59) {
                fatMin = 21;
                fatMax = 35;
                fatLimit = 60;
            } else {
                fatMin = 22;
                fatMax = 36;
                fatLimit = 75;
            }
        }

        // Starts from today and overwrites year, month and day from the yyyyMMdd start date; month
        // is reduced by one because Calendar months are zero-based. With fewer than eight digits
        // the walk starts from today instead.
        Calendar calendar = Calendar.getInstance();
        String tempStartDate = "" + report.getStartDateOfWeek();
        if (tempStartDate.length() >= 8) {
            calendar.set(Calendar.YEAR, Integer.valueOf(tempStartDate.substring(0, 4)));
            calendar.set(Calendar.MONTH, Integer.valueOf(tempStartDate.substring(4, 6)) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(tempStartDate.substring(6, 8)));
        }

        // Entries are consumed from the list's end, so the earliest day is expected last. An entry
        // is used only when its dateNum equals the day being visited, then the index moves to the
        // next older-to-newer entry.
        int length = daily.size() - 1;
        float lastWeight = 0, lastBmi = 0, lastFat = 0;

        for (int i = 0; i <= 6; i++) {
            if (length >= 0 && DateUtils.toDateNum(calendar.getTime()) == daily.get(length).getDateNum()) {
                WeekReportServiceData.ItemsBean.DailyBean bean = daily.get(length);
                weightBmi[i] = bean.getBmi();
                weightFat[i] = bean.getFat();
                lastWeight = bean.getWeight();
                lastBmi = bean.getBmi();
                // Fat readings of 0 are skipped here, so lastFat holds the newest positive fat
                // value while lastWeight and lastBmi come from the newest matched day.
                if (bean.getFat() > 0) {
                    lastFat = bean.getFat();
                }
                length--;
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // BMI uses the fixed 18.5 to 24 band with 40 as the fourth argument; fat uses the sex and
        // age band chosen above.
        view.setBmiChartData(weightBmi, bmiMin, bmiMax, 40);
        view.setFatChartData(weightFat, fatMin, fatMax, fatLimit);

        // Both standards are judged on the newest values found in the walk; the fat standard uses
        // the newest day's weight even if the fat value came from an earlier day.
        BodyIndicatorBean bmiStand = standardService.getStandard(EnumStandardDateType.TYPE_BMI, user, lastBmi, lastWeight);
        BodyIndicatorBean fatStand = standardService.getStandard(EnumStandardDateType.TYPE_FAT, user, lastFat, lastWeight);

        // 各指标的状态编码（偏低 / 标准 / 偏高）
        int bmiState = bmiStand.getLevel() < 2 ? 4096 : bmiStand.getLevel() == 2 ? 8192 : 12288;
        // Levels below 2 map to the low code, exactly 2 to the standard code, above 2 to the high
        // code. Each indicator's codes are 1, 2 or 3 times its own power of sixteen (BMI 4096, fat
        // 256, water 16, protein 1), so codes of different indicators never collide.
        int bodyFatState = fatStand.getLevel() < 2 ? 256 : fatStand.getLevel() == 2 ? 512 : 768;
        // No positive fat reading in the week gives state 0, which WeekReportTexts receives in
        // place of any fat level.
        if (lastFat == 0) {
            bodyFatState = 0;
        }

        // The BMI and fat analysis sentence and the report footer are joined with a newline.
        String desc = WeekReportTexts.bmiAnalysisDesc(bmiState, bodyFatState) + "\n" + WeekReportTexts.bmiFooter(report);
        view.setBmiAnalysisDesc(desc);
    }

    // -------------------------------------------------------------------------
    // 身体成分指标（水分、蛋白质、脂肪、基础代谢）
    // -------------------------------------------------------------------------

    private void bindComponents(List<WeekReportServiceData.ItemsBean.DailyBean> daily) {
        // Compares an earlier and a later body composition reading of the week, side by side, and
        // sets water, protein, fat and BMR values, trend arrows and a summary text.
        if (daily == null) return;
        UserBase user = UserManager.getInstance().getCurrentUser();

        // Same yyyyMMdd parse as the chart binders, then six days are added so endDate is the
        // week's last day; with a short start value it is today instead.
        Calendar calendar = Calendar.getInstance();
        String tempStartDate = "" + report.getStartDateOfWeek();
        if (tempStartDate.length() >= 8) {
            calendar.set(Calendar.YEAR, Integer.valueOf(tempStartDate.substring(0, 4)));
            calendar.set(Calendar.MONTH, Integer.valueOf(tempStartDate.substring(4, 6)) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(tempStartDate.substring(6, 8)));
            calendar.add(Calendar.DATE, 6);
        }
        int endDate = DateUtils.toDateNum(calendar.getTime());

        // Only entries with a positive fat reading qualify. Walking from the list's end, the first
        // qualifying entry not on endDate becomes leftDaily and every later qualifying entry
        // overwrites rightDaily. Example: qualifying entries on Sunday (end), Wednesday and Monday
        // stored newest first give left Monday and right Sunday; a single reading on Sunday gives
        // only a right side.
        WeekReportServiceData.ItemsBean.DailyBean leftDaily = null;
        WeekReportServiceData.ItemsBean.DailyBean rightDaily = null;
        int length = daily.size() - 1;
        while (length >= 0) {
            if (daily.get(length).getFat() > 0) {
                if (leftDaily == null && daily.get(length).getDateNum() != endDate) {
                    leftDaily = daily.get(length);
                } else {
                    rightDaily = daily.get(length);
                }
            }
            length--;
        }

        BodyIndicatorBean leftWater = null, leftProtein = null, leftFat = null;
        // Each standard that comes back null leaves its view field untouched rather than cleared.
        if (leftDaily != null) {
            Calendar leftCalendar = CalendarUtils.fromDateNum(leftDaily.getDateNum());
            view.setComponentLeftDay(CalendarUtils.getWeekdayName(context, leftCalendar.get(Calendar.DAY_OF_WEEK)));
            if (leftDaily.getFat() <= 0) {
                view.setComponentLeftWater(null, false, null);
                view.setComponentLeftProtein(null, false, null);
                view.setComponentLeftFat(null, false, null);
            } else {
                leftWater = standardService.getStandard(EnumStandardDateType.TYPE_WATER, user, leftDaily.getWater(), leftDaily.getWeight());
                if (leftWater != null) {
                    view.setComponentLeftWater(leftDaily.getWater() + "%", leftWater.getLevel() == 2, leftWater.getLevelName());
                }

                leftProtein = standardService.getStandard(EnumStandardDateType.TYPE_PROTEIN, user, leftDaily.getProtein(), leftDaily.getWeight());
                if (leftProtein != null) {
                    view.setComponentLeftProtein(leftDaily.getProtein() + "%", leftProtein.getLevel() == 2, leftProtein.getLevelName());
                }

                leftFat = standardService.getStandard(EnumStandardDateType.TYPE_FAT, user, leftDaily.getFat(), leftDaily.getWeight());
                if (leftFat != null) {
                    view.setComponentLeftFat(leftDaily.getFat() + "%", leftFat.getLevel() == 2, leftFat.getLevelName());
                }
            }

            // The BMR label has two outcomes: level 2 shows the normal string, any other level the
            // reduced string.
            int bmrLevel = BodyScoreCalculator.getBmrLevel(leftDaily.getFat(), user.getAge(), user.getSex());
            view.setComponentLeftBmr("" + leftDaily.getBmr(), bmrLevel == 2, bmrLevel == 2 ? ResourceUtils.getString(R.string.bminormalb) : ResourceUtils.getString(R.string.bmireducec));
        } else {
            // Value 2 is Calendar.MONDAY in the DAY_OF_WEEK numbering passed in the branch above,
            // so an empty left side is labelled with the first day of the week.
            view.setComponentLeftDay(CalendarUtils.getWeekdayName(context, 2));
            view.setComponentLeftWater(null, false, null);
            view.setComponentLeftProtein(null, false, null);
            view.setComponentLeftFat(null, false, null);
            view.setComponentLeftBmr(null, false, null);
        }

        BodyIndicatorBean rightWater = null, rightProtein = null, rightFat = null;
        // Mirrors the left side using the later reading.
        if (rightDaily != null) {
            Calendar rightCalendar = CalendarUtils.fromDateNum(rightDaily.getDateNum());
            view.setComponentRightDay(CalendarUtils.getWeekdayName(context, rightCalendar.get(Calendar.DAY_OF_WEEK)));
            if (rightDaily.getFat() <= 0) {
                view.setComponentRightWater(null, false, null);
                view.setComponentRightWater(null, false, null);
                view.setComponentRightFat(null, false, null);
            } else {
                rightWater = standardService.getStandard(EnumStandardDateType.TYPE_WATER, user, rightDaily.getWater(), rightDaily.getWeight());
                if (rightWater != null) {
                    view.setComponentRightWater(rightDaily.getWater() + "%", rightWater.getLevel() == 2, rightWater.getLevelName());
                }

                rightProtein = standardService.getStandard(EnumStandardDateType.TYPE_PROTEIN, user, rightDaily.getProtein(), rightDaily.getWeight());
                if (rightProtein != null) {
                    view.setComponentRightProtein(rightDaily.getProtein() + "%", rightProtein.getLevel() == 2, rightProtein.getLevelName());
                }

                rightFat = standardService.getStandard(EnumStandardDateType.TYPE_FAT, user, rightDaily.getFat(), rightDaily.getWeight());
                if (rightFat != null) {
                    view.setComponentRightFat(rightDaily.getFat() + "%", rightFat.getLevel() == 2, rightFat.getLevelName());
                }
            }
            int bmrLevel = BodyScoreCalculator.getBmrLevel(rightDaily.getFat(), user.getAge(), user.getSex());
            view.setComponentRightBmr("" + rightDaily.getBmr(), bmrLevel == 2, bmrLevel == 2 ? ResourceUtils.getString(R.string.bminormalb) : ResourceUtils.getString(R.string.bmireducec));
        } else {
            // With no later reading, the right column is labelled Monday and all its values are
            // cleared.
            view.setComponentRightDay(CalendarUtils.getWeekdayName(context, 2));
            view.setComponentRightWater(null, false, null);
            view.setComponentRightProtein(null, false, null);
            view.setComponentRightFat(null, false, null);
            view.setComponentRightBmr(null, false, null);
        }

        int waterArrowRes, proteinArrowRes, fatArrowRes, bmrArrowRes;
        // Arrows need both sides; otherwise all four show the no-data icon. A difference of
        // exactly 0 also gives the no-data icon through arrowDrawable.
        if (rightDaily == null || leftDaily == null) {
            waterArrowRes = proteinArrowRes = fatArrowRes = bmrArrowRes = R.drawable.week_report_component_not_data;
        } else {
            waterArrowRes = arrowDrawable(rightDaily.getWater() - leftDaily.getWater());
            proteinArrowRes = arrowDrawable(rightDaily.getProtein() - leftDaily.getProtein());
            fatArrowRes = arrowDrawable(rightDaily.getFat() - leftDaily.getFat());
            bmrArrowRes = arrowDrawable(rightDaily.getBmr() - leftDaily.getBmr());
        }
        view.setComponentWaterArrow(waterArrowRes);
        view.setComponentProteinArrow(proteinArrowRes);
        view.setComponentFatArrow(fatArrowRes);
        view.setComponentBmrArrow(bmrArrowRes);

        // 有右侧（较新）数据时以其为准，否则使用左侧数据
        BodyIndicatorBean waterStand = rightDaily != null ? rightWater : leftWater;
        BodyIndicatorBean proteinStand = rightDaily != null ? rightProtein : leftProtein;
        BodyIndicatorBean fatStand = rightDaily != null ? rightFat : leftFat;

        // All three states stay 0 unless water, protein and fat standards are all present; the
        // codes follow the same low, standard and high scheme as the BMI states.
        int waterState = 0, proteinState = 0, fatState = 0;
        if (proteinStand != null && fatStand != null && waterStand != null) {
            waterState = waterStand.getLevel() < 2
                ? 16 : (waterStand.getLevel() == 2 ? 32 : 48);
            proteinState = proteinStand.getLevel() < 2
                ? 1 : (proteinStand.getLevel() == 2 ? 2 : 3);
            fatState = fatStand.getLevel() < 2
                ? 256 : (fatStand.getLevel() == 2 ? 512 : 768);
        }

        // Component analysis text and footer are joined with a newline, as in the BMI section.
        String componentsDesc = WeekReportTexts.componentDesc(waterState, proteinState, fatState) + "\n" + WeekReportTexts.componentFooter(report);
        view.setComponentDesc(componentsDesc);
    }

    // -------------------------------------------------------------------------
    // 周期信息（日期范围、周期名称及描述）
    // -------------------------------------------------------------------------

    /**
     * 设置周期信息：日期范围、周期名称及对应描述。
     *
     * 日期范围通过解析 {@code startDateOfWeek} 计算得到。
     */
    private void bindCycle() {
        // The range text is start month/day, a tilde, then the day six days later; adding one week
        // and subtracting one day handles month ends, so a start on day 28 of a 31-day month ends
        // on day 3 of the next month.
        Calendar calendar = CalendarUtils.fromDateNum(report.getStartDateOfWeek());
        StringBuilder dateStr = new StringBuilder(calendar.get(Calendar.MONTH) + 1 + "/" + calendar.get(Calendar.DAY_OF_MONTH)).append("~");
        calendar.add(Calendar.WEEK_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        dateStr.append(calendar.get(Calendar.MONTH) + 1).append("/").append(calendar.get(Calendar.DAY_OF_MONTH));
        view.setCycleDateText(dateStr.toString());

        // The period name is shown as stored on the report, and its description comes from
        // WeekReportTexts.
        view.setPeriodName(report.getPeriod());
        view.setPeriodDesc(WeekReportTexts.periodDesc(report));
    }

    // -------------------------------------------------------------------------
    // 用户信息（姓名 + 头像）
    // -------------------------------------------------------------------------

    private void bindUser() {
        // Binds the current user's name and avatar; the default avatar is set first so it stays
        // visible when there is no URL or the download fails.
        UserBase user = UserManager.getInstance().getCurrentUser();
        if (view != null) {
            view.setRealName(user.getRealName());
        }

        // Sex value 1 picks the male placeholder, any other value the female one.
        if (user.getSex() == 1) {
            view.setDefaultUserAvatar(R.drawable.setting_male_bg);
        } else {
            view.setDefaultUserAvatar(R.drawable.setting_female_bg);
        }

        // Only a null URL stops here; any other value is formatted by ImageDraweeView and
        // requested.
        if (user.getAvatarUrl() == null) {
            return;
        }

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(ImageDraweeView.formatUrl(user.getAvatarUrl())))
                                                       .setProgressiveRenderingEnabled(true).build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Requests a decoded image from Fresco's pipeline with progressive rendering enabled.
        final DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, context);
        // The callback runs on the UI thread through this executor. Fresco releases the bitmap
        // after onNewResultImpl returns, so the view gets a copy.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (view != null) {
                    view.setUserAvatar(bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false));
                }
            }

            // A failed download changes nothing, so the placeholder set above remains.
            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    // -------------------------------------------------------------------------
    // 体重分析（图表 + 头部摘要）
    // -------------------------------------------------------------------------

    /**
     * 设置体重单位文本，
     * 并按日期顺序将体重、肌肉重量、脂肪量数据点填充到图表，
     * 同时计算 (最后一次 − 首次) 差值以显示对应的箭头图标。
     *
     * 体重/肌肉/脂肪数据均按当前单位和小数设置进行转换。
     *
     * @param daily 周报日数据列表
     */
    private void bindWeightAnalysis(List<WeekReportServiceData.ItemsBean.DailyBean> daily) {
        // The unit label comes from the current user's stored unit, while the converted values
        // below use the unit captured in the constructor.
        view.setUnitText(ResourceUtils.getString(EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()).getName()));

        if (daily != null) {
            // Baselines and differences start at 0, which the loop below reads as no valid value
            // yet.
            float firstWeight, firstMuscle, firstFat;
            firstWeight = firstMuscle = firstFat = 0;
            float weightDiff, muscleDiff, fatDiff;
            weightDiff = muscleDiff = fatDiff = 0;
            int fatDays = 0;

            // Seven slots per series with parallel strings; unmatched days keep 0 and a null
            // label.
            float[] weight = new float[7], weightMuscle = new float[7], weightFat = new float[7];
            String[] weightString = new String[7], muscleString = new String[7], fatString = new String[7];

            // Same yyyyMMdd parse and newest-last matching as updateBmiChart.
            Calendar calendar = Calendar.getInstance();
            String tempStartDate = "" + report.getStartDateOfWeek();
            if (tempStartDate.length() >= 8) {
                calendar.set(Calendar.YEAR, Integer.valueOf(tempStartDate.substring(0, 4)));
                calendar.set(Calendar.MONTH, Integer.valueOf(tempStartDate.substring(4, 6)) - 1);
                calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(tempStartDate.substring(6, 8)));
            }
            int length = daily.size() - 1;

            for (int i = 0; i <= 6; i++) {
                if (length >= 0 && DateUtils.toDateNum(calendar.getTime()) == daily.get(length).getDateNum()) {
                    WeekReportServiceData.ItemsBean.DailyBean bean = daily.get(length);
                    BigDecimal weightNum = roundWeight(bean.getWeight());
                    weight[i] = weightNum.floatValue();
                    weightString[i] = weightNum.toString();
                    // Muscle and fat are percentages of body weight turned into masses before
                    // conversion: weight 60 with fat 25 gives 15.
                    BigDecimal muscleNum = roundWeight((bean.getMuscle() * bean.getWeight()) / 100f);
                    weightMuscle[i] = muscleNum.floatValue();
                    muscleString[i] = muscleNum.toString();
                    BigDecimal fatNum = roundWeight((bean.getFat() * bean.getWeight()) / 100f);
                    weightFat[i] = fatNum.floatValue();
                    fatString[i] = fatNum.toString();

                    length--;
                }
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            // The chart receives the converted values together with their exact decimal strings
            // for labels.
            view.setWeightAnalysisData(weight, weightString, weightMuscle, muscleString, weightFat, fatString);

            // 差值 = 最后一次有效值 − 首次有效值
            for (int i = 0; i < 7; i++) {
                // For each series the first positive value is the baseline and every later
                // positive value rewrites the difference, so it ends as last minus first. Example:
                // weights 70.2, 69.8, 69.5 on three days give about -0.7. A single reading leaves
                // the difference at 0.
                float weightItem = weight[i];
                if (weightItem > 0) {
                    if (firstWeight == 0) {
                        firstWeight = weightItem;
                    } else {
                        weightDiff = weightItem - firstWeight;
                    }
                }
                float weightItemMuscle = weightMuscle[i];
                if (weightItemMuscle > 0) {
                    if (firstMuscle == 0) {
                        firstMuscle = weightItemMuscle;
                    } else {
                        muscleDiff = weightItemMuscle - firstMuscle;
                    }
                }
                float weightItemFat = weightFat[i];
                if (weightItemFat > 0) {
                    // fatDays counts days with a positive fat mass; at least two are needed for
                    // the text to speak about fat change.
                    fatDays++;
                    if (firstFat == 0) {
                        firstFat = weightItemFat;
                    } else {
                        fatDiff = weightItemFat - firstFat;
                    }
                }
            }

            // Only a positive difference shows the up arrow; zero, including a week with one
            // reading, shows the down arrow.
            int muscleChange = muscleDiff > 0 ? R.drawable.week_report_weight_change_up : R.drawable.week_report_weight_change_down;
            int weightChange = weightDiff > 0 ? R.drawable.week_report_weight_change_up : R.drawable.week_report_weight_change_down;
            int fatChange = fatDiff > 0 ? R.drawable.week_report_weight_change_up : R.drawable.week_report_weight_change_down;
            view.setWeightAnalysisChangeArrow(weightChange, muscleChange, fatChange);
            // Change texts show magnitudes only; direction is carried by the arrows.
            view.setWeightAnalysisChangeText(NumberUtils.formatWeight(unit, Math.abs(weightDiff), useDecimal),
                NumberUtils.formatWeight(unit, Math.abs(muscleDiff), useDecimal),
                NumberUtils.formatWeight(unit, Math.abs(fatDiff), useDecimal));

            // The description comes from the three differences and the fat-day flag, then the
            // footer is appended on a new line.
            String weightDesc = WeekReportTexts
                .weightChangeDesc(weightDiff, fatDiff, muscleDiff, fatDays >= 2, unit, useDecimal);
            String descFooter = WeekReportTexts.weightFooter(report);
            weightDesc = weightDesc + "\n" + descFooter;

            SpannableString spanStr = new SpannableString(weightDesc);
            String weightUnit = ResourceUtils.getString(EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()).getName());
            String weightStr = NumberUtils.formatWeight(unit, Math.abs(weightDiff), useDecimal);
            // Highlights the first occurrence of the formatted weight change and the
            // unit-label-length run right after it, so the text is expected to place the unit
            // directly after the number; if the number is absent no styling is applied.
            int start = weightDesc.indexOf(weightStr);
            if (start >= 0) {
                MedalTextStyle remindStyle = new MedalTextStyle();
                remindStyle.setTextStyle(2);
                remindStyle.setTextSize(DensityUtils.toPx(14.0f));
                remindStyle.setColor(ResourceUtils.getColor(R.color.week_report_days_text));
                spanStr.setSpan(remindStyle, start, start + weightStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                MedalTextStyle remindUintStyle = new MedalTextStyle();
                remindUintStyle.setFontStyle(2);
                remindUintStyle.setTextSize(DensityUtils.toPx(13.0f));
                remindUintStyle.setColor(ResourceUtils.getColor(R.color.week_report_days_text));
                // The unit run gets a smaller size and a font style instead of the number's text
                // style, with the same color.
                spanStr.setSpan(remindUintStyle, start + weightStr.length(), start + weightStr.length() + weightUnit.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.setWeightAnalysisDesc(spanStr);
        }
    }

    // -------------------------------------------------------------------------
    // 工具方法
    // -------------------------------------------------------------------------

    private BigDecimal roundWeight(float weight) {
        // Converts to the captured unit and decimal setting; the BigDecimal keeps the exact label
        // text while floatValue feeds the chart.
        return NumberUtils.convertWeight(unit, weight, useDecimal);
    }

    /** 将差值映射为箭头图标。正值 = 上升，负值 = 下降，0 = 无数据。 */
    private int arrowDrawable(float diff) {
        // Equal readings on both sides also give 0 and therefore the no-data icon.
        if (diff == 0) {
            return R.drawable.week_report_component_not_data;
        } else if (diff > 0) {
            return R.drawable.week_report_component_up;
        } else {
            return R.drawable.week_report_component_down;
        }
    }

    private void loadAds() {
        // The request uses the fixed view type and the period code from the report's period type,
        // or an empty period when no report is bound.
        HashMap params = new HashMap<>();
        String period = "";
        params.put("viewType", "C_WEEKREPORT");
        if (report != null) {
            period = WeekReportTexts.periodCode(report.getPeriodType());
            params.put("period", period);
        }
        // The recommendation request is subscribed without a scheduler here, so the thread on
        // which the callbacks run depends on the returned observable.
        new YouzanRecommendApi().loadRecommend("C_WEEKREPORT", 0, period)
                                .subscribe(new Observer<HttpResponse<YouzanRecommendBean>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(HttpResponse<YouzanRecommendBean> baseHttpRespone) {
                                        // An ad is shown only when the response has data with a
                                        // non-empty redirect URL; anything else leaves the screen
                                        // unchanged.
                                        if(baseHttpRespone!=null&&baseHttpRespone.getData()!=null){
                                            YouzanRecommendBean youzanRecommend=baseHttpRespone.getData();
                                            if(StringUtils.isEmpty(youzanRecommend.getSubjectRedirectUrl())){
                                                return;
                                            }
                                            if(view!=null){
                                                view.showAds(youzanRecommend);
                                            }
                                        }
                                    }

                                    // Request errors are ignored, so the report shows without an
                                    // ad.
                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
    }

    // -------------------------------------------------------------------------
    // 主入口
    // -------------------------------------------------------------------------

    public void bindReport(WeekReportTable report) {
        // The report must be set first because every binder below reads it.
        this.report = report;
        bindUser();
        bindCycle();

        // The daily JSON is parsed once and shared by the three binders, each of which skips its
        // work when the list is null.
        List<WeekReportServiceData.ItemsBean.DailyBean> daily =
            JSON.parseArray(this.report.getDaily(), WeekReportServiceData.ItemsBean.DailyBean.class);
        // The weight, BMI and component sections each rebuild the week from the start date
        // independently, so their order does not matter.
        bindWeightAnalysis(daily);
        updateBmiChart(daily);
        bindComponents(daily);
        view.setSuggestDesc(WeekReportTexts.suggestDesc(this.report));
        // The recommendation is requested last, after all report content has been set.
        loadAds();
    }

}
