/*
 * Builds the body-history list for the current user. Each page of up to ten weigh-in records is
 * read from the local database, turned into date headers and record rows, and handed to the view
 * through renderLoad. loadData starts from the construction time and shows an empty-state view
 * when nothing comes back. loadMore asks the view for the last rendered date and its current rows,
 * then appends the next page after them. Both paths run through buildAndRender, which also decides
 * whether a trend header leads the list and which body-composition values each row carries. The
 * view supplies the chosen composition and trend type, so it must be ready before either load
 * call.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.core.util.Pair;

import com.fenvatia.haoqing.common.BodyCompositionCalculator;
import com.fenvatia.haoqing.common.EnumBodyShape;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.BodyScoreCalculator;
import com.fenvatia.haoqing.logic.bean.ScoreVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.adapter.DateHeaderItem;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.adapter.WeightHistoryItem;
import com.fenvatia.haoqing.zalvadex.data.ZalvaDexDBManager;
import com.fenvatia.scale.lib.util.BodyMetricsCalculator;
import com.fenvatia.utils.common.CalendarUtils;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;
import logging.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BodyHistoryPresenter implements PlanPreviewContract.BodyHistoryContractPresenter {

    PlanPreviewContract.BodyHistoryContractView view;
    private final UserBase userBase;
    /**
     * Captured once at construction and never reassigned, so loadData always queries from the
     * moment the presenter was created, and buildAndRender falls back to it when a page is empty.
     */
    private final Date lastDate;
    /**
     * Counts every record processed across all pages; it only grows.
     */
    private int itemCount = 0;
    /**
     * Page size passed to each database query, so one loadData or loadMore call renders at most
     * this many records.
     */
    private final int pageSize = 10;
    private BodyScoreCalculator scoreCalculator;
    private final Context context;
    /**
     * Read once at construction, so a later change to the user's decimal setting is picked up only
     * by a new presenter.
     */
    private boolean decimalEnabled;
    private final ZalvaDexDBManager dbManager;

    public BodyHistoryPresenter(PlanPreviewContract.BodyHistoryContractView view) {
        lastDate = CalendarUtils.currentCalendar().getTime();
        this.view = view;
        userBase = UserManager.getInstance().getCurrentUser();
        context = view.getAppContext();
        decimalEnabled = UserManager.getInstance().isDecimalEnabled();
        dbManager = new ZalvaDexDBManager(context);
    }

    @Override
    public void loadData() {
        List<WeightInfo> weightInfoList;
        // The view's selected composition picks the query: BMI records for
        // EnumBodyComposition.BMI, fat records for any other value.
        if (view.getBodyComposition() == EnumBodyComposition.BMI) {
            weightInfoList = dbManager.queryWeightInfoForBmi(userBase.getUserId(), lastDate, pageSize);
        } else {
            weightInfoList = dbManager.queryWeightInfoForFat(userBase.getUserId(), lastDate, pageSize);
        }
        Logger.debug("dana", "loadData  weightInfoList = " + weightInfoList.toString());
        // An empty first page shows the no-data view and skips rendering entirely.
        if (weightInfoList.size() == 0) {
            view.showNoDataView();
        } else {
            // Passing the start date's number and an empty old list makes the first record always
            // open a date header.
            buildAndRender(CalendarUtils.dateToDateNum(lastDate), weightInfoList, Collections.<WeightHistoryItem>emptyList(), false);
        }
    }

    @Override
    public void loadMore() {
        // The view holds the paging state: the date it received from the previous renderLoad and
        // the rows already shown.
        Pair<Date, List<WeightHistoryItem>> lastWeightInfoAndDistanceData = Pair.create(view.getLastDate(), view.getWeightHistoryDetails());
        final Date lastDate = lastWeightInfoAndDistanceData.first;
        final List<WeightHistoryItem> oldContentList = lastWeightInfoAndDistanceData.second;

        List<WeightInfo> weightInfoList;
        if (view.getBodyComposition() == EnumBodyComposition.BMI) {
            weightInfoList = dbManager.queryWeightInfoForBmi(userBase.getUserId(), lastDate, pageSize);
        } else {
            weightInfoList = dbManager.queryWeightInfoForFat(userBase.getUserId(), lastDate, pageSize);
        }

        // Unlike loadData, an empty page still goes to buildAndRender, which then renders the old
        // rows unchanged with the first renderLoad argument false.
        buildAndRender(CalendarUtils.dateToDateNum(lastDate), weightInfoList, oldContentList, false);

    }

    /**
     * Appends one DateHeaderItem per new day and one BodyRecordItem per record to a copy of
     * oldContentList. It then calls renderLoad with whether anything was added, the last record's
     * date and the full list. lastDateInt is the day, as a date number, of the last row already
     * shown. Records on that same day get no new header, so a day split across two pages keeps a
     * single header.
     */
    private void buildAndRender(int lastDateInt, List<WeightInfo> weightInfoList, List<WeightHistoryItem> oldContentList, boolean isDataGroup) {
        final String weightUnit = EnumWeightUnit.get(userBase.getUnit()).getName();
        final String weightUnitStringId = ResourceUtils.localizeUnit(weightUnit);
        final int weightInfoListSize = weightInfoList.size();
        // Defaults to the construction-time date and is replaced only by the last record of this
        // page, so an empty page hands the view that default.
        Date lastDate = this.lastDate;

        // Copying keeps the view's list untouched; new rows are appended after the old ones.
        List<WeightHistoryItem> newContentList = new ArrayList<>(oldContentList);
        if (null == oldContentList || oldContentList.size() == 0) {
            // The trend header sits only at the top of a fresh list, and only for trend types 1
            // through 4.
            final EnumBodyTrend trendStatus = view.getBodyTrend();
            if (trendStatus.getType() == 1
                    || trendStatus.getType() == 2
                    || trendStatus.getType() == 3
                    || trendStatus.getType() == 4) {
                newContentList.add(new historyitem.TrendHeaderItem());
            }
        }

        for (int i = 0; i < weightInfoListSize; i++) {
            itemCount++;
            WeightInfo weightInfo = weightInfoList.get(i);
            Date createDate = weightInfo.getCreateTime();
            Calendar createTime = CalendarUtils.toCalendar(createDate);
            int dateInt = CalendarUtils.calendarToDateNum(createTime);

            // Read as (lastDateInt positive and day changed) or (first record of a fresh list).
            // For example, with lastDateInt set to the previous page's last day, a first record on
            // that same day gets no header. A later record on the next day does get one, and
            // lastDateInt then moves to that day.
            if (lastDateInt > 0 && !DateUtils.isSameDay(createDate, DateUtils.parse("" + lastDateInt, EnumDateFormatter.DATE_NUM))
                    || (oldContentList != null && oldContentList.size() == 0 && i == 0)) {
                DateHeaderItem dateHeaderItem = new DateHeaderItem();
                dateHeaderItem.setDateText(DateUtils.format(weightInfo.getCreateTime(), EnumDateFormatter.DATE_YEAR_MONTH_DAY));
                dateHeaderItem.setCalendar(CalendarUtils.toCalendar(weightInfo.getCreateTime()));
                newContentList.add(dateHeaderItem);
                lastDateInt = dateInt;
            }

            historyitem.BodyRecordItem contentItem = new historyitem.BodyRecordItem();
            contentItem.setRecordId(weightInfo.getId());
            contentItem.setCreateTime(createDate);

            // The first body record is marked only when the caller groups data and that record has
            // a fat reading.
            if (i == 0 && isDataGroup) {
                if (weightInfo.getFat() > 0) {
                    contentItem.setFirstBodyRecord(true);
                }
            }

            int hour = createTime.get(Calendar.HOUR_OF_DAY);
            int minute = createTime.get(Calendar.MINUTE);
            // Builds a 24-hour clock text; for example, hour 9 and minute 5 give "09:05".
            contentItem.setTimeText(padTwoDigits(hour) + ":" + padTwoDigits(minute));

            // The minute checks hold for every minute from 0 to 59, so the period depends on the
            // hour alone. Hours 6–11 give 2000, 12–17 give 2001, and 18–23 or 0–5 give 2002; for
            // example, 14:30 maps to 2001.
            if ((hour >= 6 && minute >= 0) && (hour <= 11 && minute <= 59)) {
                contentItem.setTimePeriod(2000);
            } else if ((hour >= 12 && minute >= 0) && (hour <= 17 && minute <= 59)) {
                contentItem.setTimePeriod(2001);
            } else if ((hour >= 18 && minute >= 0 && hour <= 23 && minute <= 59) || (hour >= 0 && minute >= 0 && hour <= 5 && minute <= 59)) {
                contentItem.setTimePeriod(2002);
            } else {
                contentItem.setTimePeriod(2000);
            }

            String weightStr = NumberUtils.formatWeight(EnumWeightUnit.get(userBase.getUnit()), weightInfo.getWeight(), decimalEnabled) + weightUnitStringId;
            if (weightStr.length() - weightUnitStringId.length() >= 0) {
                contentItem.setWeightText(weightStr);
            }

            // A new calculator is built per record, so each row's scores reflect that record's own
            // readings.
            scoreCalculator = new BodyScoreCalculator(context, weightInfo, userBase);
            ScoreVo scoreVo = scoreCalculator.calculate();

            contentItem.setBmiStatusBg(getStatusBackground(scoreVo.bmiIsNormal()));
            // A BMI of exactly zero shows as "--" instead of a number.
            contentItem.setBmiValue(weightInfo.getBmi() == 0 ? "--" : NumberUtils.formatDecimal(weightInfo.getBmi(), 1));
            contentItem.setBmiStatusName(scoreVo.getIndexBmiName());
            contentItem.setBmiRange(String.valueOf(BodyColorRange.getBmiRange(weightInfo.getBmi(), userBase.getSex(), userBase.getAge())));

            // Rows without a fat reading, or for users under 18, carry only time, weight and BMI,
            // and every other composition field stays unset. hasFat below reflects the fat reading
            // alone, not the age.
            if (weightInfo.getFat() != 0 && UserManager.getInstance().getCurrentUser().getAge() >= 18) {
                contentItem.setFatValue(NumberUtils.formatDecimal(weightInfo.getFat(), 1));
                contentItem.setFatStatusName(scoreVo.getIndexFatName());
                contentItem.setFatStatusBg(getStatusBackground(scoreVo.fatIsNormal()));
                contentItem.setFatRange(String.valueOf(BodyColorRange.getFatRange(weightInfo.getFat(), userBase.getSex(), userBase.getAge())));

                contentItem.setMuscleStatusName(scoreVo.getIndexMuscleName());
                // For these indexes a value of 2 counts as the normal band and selects the normal
                // background.
                contentItem.setMuscleStatusBg(getStatusBackground(scoreVo.getIndexMuscle() == 2));
                contentItem.setMuscleValue(NumberUtils.formatDecimal(weightInfo.getMuscle(), 1));
                contentItem.setMuscleRange(String.valueOf(BodyColorRange.getMuscleRange(weightInfo.getMuscle(), userBase.getSex())));

                EnumBodyShape bodyShape = EnumBodyShape.get(BodyCompositionCalculator.getBodyShapeType(weightInfo.getBmi(), weightInfo.getFat(), userBase), userBase.getSex());
                contentItem.setBodyShapeStatusBg(getStatusBackground(BodyCompositionCalculator.isStandardShape(bodyShape)));
                contentItem.setBodyShapeName(bodyShape.getName());
                // The total score is rounded before being shown as text.
                contentItem.setScoreTotal(String.valueOf(NumberUtils.round(scoreVo.getScoreTotal())));

                contentItem.setVisceralStatusName(scoreVo.getIndexVisceralName());
                contentItem.setVisceralStatusBg(getStatusBackground(scoreVo.getIndexVisceral() == 2));
                contentItem.setVisceralValue(String.valueOf(weightInfo.getVisfat()));
                contentItem.setVisceralRange(String.valueOf(BodyColorRange.getVisceralRange(weightInfo.getVisfat())));


                contentItem.setBodyFatIndexStatusBg(getStatusBackground(scoreVo.indexBodyFatIndexIsNormal()));
                contentItem.setBodyFatIndexStatusName(scoreVo.getIndexBodyFatName());
                contentItem.setBodyFatIndexValue(scoreVo.getIndexBodyFatIndex() + "");
                contentItem.setBodyFatIndexRange(BodyColorRange.getBodyFatIndexRange(scoreVo.getIndexBodyFatIndex()) + "");

                contentItem.setFatLevelStatusBg(getStatusBackground(scoreVo.indexFatLevelIsNormal()));
                contentItem.setFatLevelStatusName(scoreVo.getIndexFatLevelName());
                contentItem.setFatLevelValue(scoreVo.getIndexFatLevel() + "");
                contentItem.setFatLevelRange(BodyColorRange.getFatLevelRange(scoreVo.getIndexFatLevel()) + "");

                contentItem.setBmrStatusName(scoreVo.getIndexBmrName());
                contentItem.setBmrStatusBg(getStatusBackground(scoreVo.getIndexBmr() == 2));
                contentItem.setBmrValue(String.valueOf(NumberUtils.round(weightInfo.getBmr())));


                contentItem.setWaterStatusBg(getStatusBackground(scoreVo.getIndexWater() == 2));
                contentItem.setWaterStatusName(scoreVo.getIndexWaterName());
                contentItem.setWaterValue(NumberUtils.formatDecimal(weightInfo.getWater(), 1));
                contentItem.setWaterRange(String.valueOf(BodyColorRange.getWaterRange(weightInfo.getWater(), userBase.getSex())));

                contentItem.setFatMassStatusBg(getStatusBackground(scoreVo.getIndexFat() == 2));
                contentItem.setFatMassStatusName(scoreVo.getIndexFatName());
                // Fat mass is derived from weight and fat percentage, then formatted in the user's
                // weight unit with the same decimal setting as the weight.
                contentItem.setFatMassValue(NumberUtils.formatWeight(EnumWeightUnit.get(userBase.getUnit()), BodyCompositionCalculator.getFatMass(weightInfo.getWeight(), weightInfo.getFat()), decimalEnabled) + "");
                contentItem.setFatMassRange(String.valueOf(BodyColorRange.getFatRange(weightInfo.getFat(), userBase.getSex(), userBase.getAge())));

                contentItem.setProteinStatusName(scoreVo.getIndexProteinName());
                contentItem.setProteinStatusBg(getStatusBackground(scoreVo.getIndexProtein() == 2));
                contentItem.setProteinValue(NumberUtils.formatDecimal(weightInfo.getProtein(), 1));
                contentItem.setProteinRange(String.valueOf(BodyColorRange.getProteinRange(weightInfo.getProtein())));

                // Bone always gets the normal background and status text. Its value is a share of
                // body weight: for example, bone 2.5 with weight 50 gives 5.0.
                contentItem.setBoneStatusBg(getStatusBackground(true));
                contentItem.setBoneStatusName(StringUtils.getString(R.string.listStatusNormal, context));
                contentItem.setBoneValue(NumberUtils.formatDecimal(weightInfo.getBone() / weightInfo.getWeight() * 100, 1));

                contentItem.setSomaAgeStatusName(scoreVo.getIndexSomaAgeName());
                contentItem.setSomaAgeStatusBg(getStatusBackground(scoreVo.somaAgeIsNormal()));
                contentItem.setSomaAgeValue(weightInfo.getSomaAge() + "");

                contentItem.setLeanMassStatusBg(getStatusBackground(true));
                contentItem.setLeanMassValue(NumberUtils.formatWeight(EnumWeightUnit.get(userBase.getUnit()), BodyCompositionCalculator.getLeanMass(weightInfo.getWeight(), weightInfo.getFat()), decimalEnabled));

                contentItem.setStandardWeightStatusBg(getStatusBackground(scoreVo.indexNormalWeightIsNormal()));
                // Standard weight comes from the user's height and unit, not from the record, so
                // it is the same on every row.
                String weight = BodyMetricsCalculator.getStandardWeightText(userBase.getHeight(), userBase.getUnit(), decimalEnabled);
                contentItem.setStandardWeightValue(weight);
                contentItem.setStandardWeightStatusName(scoreVo.getIndexNormalWeightName());

            }

            contentItem.setWeightInfo(weightInfo);
            contentItem.setHasFat(weightInfo.getFat() != 0);
            newContentList.add(contentItem);

            // Only the last record sets lastDate, which the view hands back through getLastDate as
            // the cursor for the next loadMore query.
            if (i == weightInfoListSize - 1) {
                lastDate = createDate;
            }
        }
        // The first argument is true whenever this call added any row, header or record.
        view.renderLoad(oldContentList.size() != newContentList.size(), lastDate, newContentList);
    }

    private SpannableString createSpan(String sourceText, int start, int end, int color) {
        SpannableString ss = new SpannableString(sourceText);
        ss.setSpan(new RelativeSizeSpan(0.5f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Left-pads single digits with a zero; for example, 7 becomes "07" and 12 stays "12".
     */
    private String padTwoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Maps a normal or abnormal verdict to the two status background drawables used on every row.
     */
    private int getStatusBackground(boolean isNormal) {
        return isNormal ? R.drawable.weight_report_detail_normal_status_bg : R.drawable.weight_report_detail_heighter_status_bg;
    }

}
