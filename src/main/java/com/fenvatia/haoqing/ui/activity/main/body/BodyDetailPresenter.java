/*
 * Presenter for the body detail list. It reads a user's weight records from ZalvaDexDBManager,
 * asking for pageSize (10) per query, and turns them into list items: a date header for each new
 * day, then a WeightRecord row. Each row holds the formatted weight, time slot and BMI, and, when
 * the record has body fat and the user is at least 18, the full set of index values, names, scores
 * and status backgrounds. loadData queries from baseDate, fixed when the presenter is built, and
 * loadMore from the view's last date, appending to the view's current items. Both end in
 * buildItems, which passes the combined list, a has-more flag and the page's last date to
 * renderLoad.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.core.util.Pair;

import app.date.CalendarUtil;
import app.date.DateUtils2;
import app.date.NumberUtils;
import app.date.StringUtil;
import app.util2.BmiUtil;
import app.util7.BodyFormulaUtil;
import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;
import app.logging.FileLogger;

import com.fenvatia.haoqing.WeightScoreCalculator;
import com.fenvatia.haoqing.common.EnumBodyShape;
import com.fenvatia.haoqing.logic.bean.ScoreVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.res.common.R;
import com.fenvatia.haoqing.zalvadex.data.ZalvaDexDBManager;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import weight.history.adapter.DashboardDateItem;
import weight.history.adapter.DashboardViewItem;

import weightrecord.WeightRecord;
import weightrecord.WeightRecordAdapter;

public class BodyDetailPresenter implements BodyDetailContract.Presenter {
    public final int pageSize = 10;
    public final ZalvaDexDBManager weightDbManager;
    /**
     * Counts every record built, across all pages, and is never reset.
     */
    public int loadedCount = 0;
    public BodyDetailContract.BodyDetailView view;
    public final UserBase userBase;
    /**
     * Captured once at construction. The first page's query and starting day index both use it,
     * and it is the date passed to renderLoad when a page adds no records.
     */
    public final Date baseDate = CalendarUtil.now().getTime();
    public final Context context;
    public boolean twoDecimal;
    /**
     * Replaced for every record in buildItems, so afterwards it holds only the last record's
     * calculator.
     */
    public WeightScoreCalculator scoreCalculator;


    public BodyDetailPresenter(BodyDetailContract.BodyDetailView view) {
        this.view = view;
        // A current user must exist when the presenter is built, since every query and row reads
        // userBase.
        userBase = UserInfoUtil.getInstance().getCurrentUser();
        this.context = view.getAppContext();
        this.twoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        weightDbManager = new ZalvaDexDBManager(context);
    }

    @Override
    public void loadData() {
        List<WeightInfo> weightInfoList;
        // BMI pages use getRecentWeightsBefore; other compositions use the valid-records query.
        if (view.getBodyComposition() == EnumBodyComposition.BMI) {
            weightInfoList = weightDbManager.getRecentWeightsBefore(userBase.getUserId(), baseDate, pageSize);
        } else {
            weightInfoList = weightDbManager.getRecentValidWeightsBefore(userBase.getUserId(), baseDate, pageSize);
        }

        FileLogger.debug("jordan","loadData  weightInfoList = " + weightInfoList.toString());

        // Only the first page checks for emptiness; an empty first page shows the no-data view and
        // renders nothing.
        if (weightInfoList.size() == 0){
            view.showNoDataView();
            return;
        }
        // Starts from baseDate's day index with no existing items, so the first record always gets
        // a date header.
        buildItems(CalendarUtil.dateToIntDate(baseDate), weightInfoList, Collections.EMPTY_LIST, false);
    }

    @Override
    public void loadMore() {
        Pair<Date, List<DashboardViewItem>> result = Pair.create(view.getLastDate(), view.getWeightHistoryDetails());
        Date fromThirdDay = result.first;
        List<DashboardViewItem> weightHistoryDetails = result.second;

        List<WeightInfo> moreWeightList;
        if (view.getBodyComposition() == EnumBodyComposition.BMI) {
            moreWeightList = weightDbManager.getRecentWeightsBefore(userBase.getUserId(), fromThirdDay, pageSize);
        } else {
            moreWeightList = weightDbManager.getRecentValidWeightsBefore(userBase.getUserId(), fromThirdDay, pageSize);
        }

        // Existing items are passed in so the new page is appended after them. An empty page
        // renders the same list again, with the more flag false and baseDate as the date.
        buildItems(CalendarUtil.dateToIntDate(fromThirdDay), moreWeightList, weightHistoryDetails, false);
    }

    public final void buildItems(int fromThirdLastDayDateIndex, List<WeightInfo> medicalHistoryDetails,
                            List<DashboardViewItem> weightHistoryDetails, boolean needReset) {
        String unit = ResourceUtils.getString(EnumWeightUnit.get(userBase.getUnit()).getName());
        int size = medicalHistoryDetails.size();
        Date currentMaxTime = baseDate;
        // Works on a copy, so the view's current list is left unchanged until renderLoad hands
        // over the new one.
        List<DashboardViewItem> list = new ArrayList<>(weightHistoryDetails);


        // first page: these trends start with an empty report item
        if (weightHistoryDetails == null || weightHistoryDetails.size() == 0) {
            EnumBodyTrend bodyTrend = view.getBodyTrend();

            // Trend types 1 to 4 get a blank WeightRecordAdapter item at the top of the first
            // page; later pages never add it.
            if (bodyTrend.getType() == 1 || bodyTrend.getType() == 2 || bodyTrend.getType() == 3 || bodyTrend.getType() == 4) {

                WeightRecordAdapter emptyReport = new WeightRecordAdapter();

                list.add(emptyReport);
            }
        }

        // add weightInfoItems
        for (int i = 0; i < size; i++) {
            loadedCount++;
            WeightInfo info = medicalHistoryDetails.get(i);
            Date date = info.getCreateTime();
            Calendar currCal = CalendarUtil.fromDate(date);
            int currentDateIndex = CalendarUtil.calendarToIntDate(currCal);

            // No header is added when the record falls on the tracked day or the tracked index is
            // zero or negative, except that the first record of a first page always gets one.
            // Example: first-page records on days A, A, B give header A, row, row, header B, row.
            // On loadMore, a record on the same day as the view's last date gets no new header.
            if ((fromThirdLastDayDateIndex <= 0
                    || DateUtils2.isSameDay(date, DateUtils2.parse2(fromThirdLastDayDateIndex + "", EnumDateFormatter.DATE_NUM)))
                    && (weightHistoryDetails == null || weightHistoryDetails.size() != 0 || i != 0)) {
                // same day as the previous record: no date header
            } else {
                DashboardDateItem item = new DashboardDateItem();

                item.setDateText(DateUtils2.format2(info.getCreateTime(), EnumDateFormatter.DATE_YEAR_MONTH_DAY));
                item.setCalendar(CalendarUtil.fromDate(info.getCreateTime()));
                list.add(item);
                // Later records are compared with this day, so each run of same-day records shares
                // one header.
                fromThirdLastDayDateIndex = currentDateIndex;
            }
            WeightRecord weightRecord = new WeightRecord();
            weightRecord.setTimestamp(info.getId());
            weightRecord.setMeasureDate(date);
            // needReset marks the first record deleted when it has body fat; loadData and loadMore
            // both pass false.
            if (needReset && i == 0 && info.getFat() > 0) {
                weightRecord.setDeleted(true);
            }

            int timeHour = currCal.get(Calendar.HOUR_OF_DAY);
            int timeMinute = currCal.get(Calendar.MINUTE);
            // Zero-padded HH:mm, e.g. hour 7 and minute 5 become 07:05.
            weightRecord.setRecordId(addZeroPrefix(timeHour) + ":" + addZeroPrefix(timeMinute));
            // Hours 6–11 give 2000, 12–17 give 2001, and 18–23 or 0–5 give 2002. The minute bounds
            // hold for any minute, so only the hour decides; for example 14:30 gives 2001 and
            // 03:10 gives 2002.
            if (timeHour >= 6 && timeMinute >= 0 && timeHour <= 11 && timeMinute <= 59) {
                weightRecord.setStatus(2000);
            } else if (timeHour >= 12 && timeMinute >= 0 && timeHour <= 17 && timeMinute <= 59) {
                weightRecord.setStatus(2001);
            } else if ((timeHour >= 18 && timeMinute >= 0 && timeHour <= 23 && timeMinute <= 59) ||
                    (timeHour >= 0 && timeMinute >= 0 && timeHour <= 5 && timeMinute <= 59)) {
                weightRecord.setStatus(2002);
            } else {
                weightRecord.setStatus(2000);
            }
            // The display text is the weight in the user's unit with the unit name appended, using
            // two decimals when that setting is on.
            String weightStr = NumberUtils.weightToString(EnumWeightUnit.get(userBase.getUnit()), info.getWeight(), twoDecimal) + unit;
            int start = weightStr.length() - unit.length();
            if (start >= 0) {
                weightRecord.setDisplayText(weightStr);
            }
            // A fresh calculator per record scores it against the user's profile; its report
            // supplies the index names and the normal flags passed to statusBg.
            scoreCalculator = new WeightScoreCalculator(context, info, userBase);
            ScoreVo scoreVo = scoreCalculator.getReport();

            // bmi Index
            weightRecord.setVersion(statusBg(scoreVo.bmiIsNormal()));
            // A BMI of 0 shows "--"; any other value shows one decimal, rounded half up.
            weightRecord.setBrand((info.getBmi() == 0) ? "--": NumberUtils.formatFloatHalfUp(info.getBmi(), 1));
            weightRecord.setName(scoreVo.getIndexBmiName());
            int bmiNumber = BodyCompositionScore.scoreFatPercent(info.getBmi(), userBase.getSex(), userBase.getAge());
            weightRecord.setType(String.valueOf(bmiNumber));

            // fat Index
            if (info.getFat() != 0 && UserInfoUtil.getInstance().getCurrentUser().getAge() >= 18) {
                // This block runs only when the record has body fat and the current user is at
                // least 18; otherwise the row keeps just time, weight and BMI. Each index writes
                // its value, name, status background and score into fixed WeightRecord setters
                // whose names do not describe the value, so the list rendering must read the same
                // setters.
                weightRecord.setAvatar(NumberUtils.formatFloatHalfUp(info.getFat(), 1) );
                weightRecord.setOwnerName(scoreVo.getIndexFatName());
                weightRecord.setFatStatusBg(statusBg(scoreVo.fatIsNormal()));
                int fatNumber = BodyCompositionScore.scoreMuscleRate(info.getFat(), userBase.getSex(), userBase.getAge());
                weightRecord.setUuid(String.valueOf(fatNumber));

                // muscle Index
                weightRecord.setBodyShape(scoreVo.getIndexMuscleName());
                weightRecord.setBmi(statusBg(scoreVo.getIndexMuscle() == 2));
                weightRecord.setBodyPlan(NumberUtils.formatFloatHalfUp(info.getMuscle(),1));
                int muscleNumber = BodyCompositionScore.scoreProteinRate(info.getMuscle(), userBase.getSex());
                weightRecord.setBodyStatus(String.valueOf(muscleNumber));

                // figure Index
                EnumBodyShape bodyShape = EnumBodyShape.get(BodyFormulaUtil.classifyBodyShape(info.getBmi(), info.getFat(), userBase), userBase.getSex());
                weightRecord.setScaleType(statusBg(BodyFormulaUtil.isNormalShape(bodyShape)));
                weightRecord.setNote2(bodyShape.getName());
                weightRecord.setExtra2(String.valueOf(NumberUtils.roundToInt(scoreVo.getScoreTotal())));

                // visceral fat Index
                weightRecord.setTitle(scoreVo.getIndexVisceralName());
                weightRecord.setCategory2(statusBg(scoreVo.getIndexVisceral() == 2));
                weightRecord.setSubtitle(String.valueOf(info.getVisfat()));
                int waitNumber = BodyCompositionScore.scoreVisceralFat(info.getVisfat());
                weightRecord.setFooter(String.valueOf(waitNumber));

                // bodyFat Index
                weightRecord.setBodyAge(statusBg(scoreVo.indexBodyFatIndexIsNormal()));
                weightRecord.setBodyType(scoreVo.getIndexBodyFatName());
                weightRecord.setDeviceName("" + scoreVo.getIndexBodyFatIndex());
                int bodyFatNumber = BodyCompositionScore.scoreBalanceThree(scoreVo.getIndexBodyFatIndex());
                weightRecord.setDataSource(String.valueOf(bodyFatNumber));

                // fat level Index
                weightRecord.setHeartRate(statusBg(scoreVo.indexFatLevelIsNormal()));
                weightRecord.setRemark(scoreVo.getIndexFatLevelName());
                weightRecord.setUnit(scoreVo.getIndexFatLevel() + "");
                int fatLevelNumber = BodyCompositionScore.scoreBalanceOne(scoreVo.getIndexFatLevel());
                weightRecord.setSource(String.valueOf(fatLevelNumber));

                // bmr
                weightRecord.setBoneMass(scoreVo.getIndexBmrName());
                weightRecord.setMuscleRate(statusBg(scoreVo.getIndexBmr() == 2));
                weightRecord.setBodyWater(String.valueOf(NumberUtils.roundToInt(info.getBmr())));

                // water
                weightRecord.setVisceralFat(statusBg(scoreVo.getIndexWater() == 2));
                weightRecord.setMetabolism(scoreVo.getIndexWaterName());
                weightRecord.setMeasureTime(NumberUtils.formatFloatHalfUp(info.getWater(), 1));
                int visceralFatNumber = BodyCompositionScore.scoreWaterRate(info.getWater(), userBase.getSex());
                weightRecord.setLocation(String.valueOf(visceralFatNumber));

                // fat mass
                weightRecord.setProteinRate(statusBg(scoreVo.getIndexFat() == 2));
                weightRecord.setBmrValue(scoreVo.getIndexFatName());
                // Fat mass is derived from weight and fat percentage and shown in the user's unit.
                weightRecord.setSkeletonMass(NumberUtils.weightToString(EnumWeightUnit.get(userBase.getUnit()),
                        BodyFormulaUtil.calcFatMass(info.getWeight(), info.getFat()), twoDecimal)+"");
                int fatRateNumber = BodyCompositionScore.scoreMuscleRate(info.getFat(), userBase.getSex(), userBase.getAge());
                weightRecord.setWaterRate(String.valueOf(fatRateNumber));

                // protein
                weightRecord.setTag(scoreVo.getIndexProteinName());
                weightRecord.setBodyScore(statusBg(scoreVo.getIndexProtein() == 2));
                weightRecord.setExtraInfo(NumberUtils.formatFloatHalfUp(info.getProtein(), 1));
                int scoreBmrNumber = BodyCompositionScore.scoreBmi(info.getProtein());
                weightRecord.setCategory(String.valueOf(scoreBmrNumber));

                // bone rate
                weightRecord.setRank(statusBg(true));
                weightRecord.setModelId(StringUtil.getStringRes(R.string.listStatusNormal, context));
                weightRecord.setSourceId(NumberUtils.formatFloatHalfUp((info.getBone()  / info.getWeight()) * 100, 1));

                // SomaAge
                weightRecord.setNote(scoreVo.getIndexSomaAgeName());
                weightRecord.setPulse(statusBg(scoreVo.somaAgeIsNormal()));
                weightRecord.setComment(String.valueOf(info.getSomaAge()));

                // lean body mass
                weightRecord.setSortOrder(statusBg(true));
                weightRecord.setUserId(NumberUtils.weightToString(EnumWeightUnit.get(userBase.getUnit()),
                        BodyFormulaUtil.calcLeanMass(info.getWeight(), info.getFat()), twoDecimal));

                //normal weight
                weightRecord.setLevel(statusBg(scoreVo.indexNormalWeightIsNormal()));
                // The normal weight range text comes from the user's height and unit, not from
                // this record.
                weightRecord.setTenantId(BmiUtil.buildWeightRangeHyphen(userBase.getHeight(), userBase.getUnit(), twoDecimal));
                weightRecord.setDeviceSn(scoreVo.getIndexNormalWeightName());
            }

            weightRecord.setWeightInfo(info);
            // Marked synced only when the record has body fat.
            weightRecord.setSynced(info.getFat() != 0);
            list.add(weightRecord);

            // The last record's date becomes the date passed to renderLoad for this page.
            if (i == size - 1) {
                currentMaxTime = date;
            }
        }
        // The more flag is true when this call added at least one item; e.g. 12 existing items and
        // an empty page give false.
        view.renderLoad((!(weightHistoryDetails.size() == list.size())), currentMaxTime, list);
    }

    /**
     * Maps a normal flag to the normal background drawable and anything else to the higher-status
     * one.
     */
    public final int statusBg(boolean status) {
        if (status) {
            return com.fenvatia.haoqing.scale.R.drawable.weight_report_detail_normal_status_bg;
        } else {
            return com.fenvatia.haoqing.scale.R.drawable.weight_report_detail_heighter_status_bg;
        }
    }

    /**
     * Pads single digits for the time text, e.g. 5 gives 05 while 12 stays 12.
     */
    public final String addZeroPrefix(int number) {
        String result;
        if (number < 10) {
            result = "0" + number;
        } else {
            result = String.valueOf(number);
        }
        return result;
    }

    /**
     * Shrinks the text in [spanStart, spanEnd) to half size and colors it. The exclusive flags
     * keep text inserted at either edge unstyled, and setSpan throws when the range lies outside
     * the text.
     */
    public final SpannableString highlightSpan(String spanText, int spanStart, int spanEnd, int clolor) {
        SpannableString spannableStringBuilder = new SpannableString(spanText);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.5f), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(clolor), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }
}
