/*
 * Builds the rows of a weight history list and deletes selected weight records. Records come
 * either from the local ZalvaDexDBManager (first page from loadData, later pages from loadHistory)
 * or from FamilyApi page by page. renderWeightList turns each batch into year-month and month
 * headers plus one row per record, then hands the result to the view. Paging depends on the view
 * passing back the lastDate and row list it received from renderLoad. Deletion sends record times
 * to the server, and only on success removes the local records and fixes each affected day's chart
 * row.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history;

import android.content.Context;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.haoqing.WeightScoreCalculator;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import app.util7.UserInfoUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.ScoreVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.logic.db.WeightInfoDBManager;
import com.fenvatia.haoqing.logic.http.WeightDataHttpService;
import api.FamilyApi;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.zalvadex.history.adapter.HistoryListItem;
import com.fenvatia.scale.ui.activity.zalvadex.history.adapter.MonthHeaderItem;
import com.fenvatia.scale.ui.activity.zalvadex.history.adapter.WeightHistoryItem;
import com.fenvatia.scale.ui.activity.zalvadex.history.adapter.WeightHistoryMonth;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.haoqing.zalvadex.data.ZalvaDexDBManager;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import logging.Logger;
import unnamed.IoScheduler;
import unnamed.MainScheduler;

/**
 * Presenter state: the shown user, the fixed startDate cursor, the family page number and a
 * running row count all persist across load calls.
 */
public class WeightHistoryPrestener implements WeightHistoryContract.Presenter {
    private WeightHistoryContract.View2 view;
    private WeightScoreCalculator scoreCalculator;
    /**
     * The family user when view.isFamilyMemberNew() is true, otherwise the logged-in user; it can
     * be null, in which case the constructor closes the screen.
     */
    private final UserBase user;
    private final Context context;
    private final ZalvaDexDBManager weightInfoManager;

    /**
     * Page size for local queries only; the family API call passes just pageIndex.
     */
    private final int pageSize = 20;
    /**
     * Family API page, starting at 1; it advances after every response except an empty first page.
     */
    private Integer pageIndex = 1;
    /**
     * Captured once at construction, so loadData always queries records before the moment the
     * screen opened, even when called again.
     */
    private final Date startDate;
    /**
     * Running count of rendered records across all batches, never reset; it gives relative/family
     * rows ids that stay unique across pages.
     */
    private int loadedCount = 0;

    public WeightHistoryPrestener(WeightHistoryContract.View2 view) {
        startDate = DateUtil.getCurrentCalendar().getTime();
        this.view = view;
        if (view.isFamilyMemberNew()) {
            user = UserInfoUtil.getInstance().getFamilyUser();
        } else {
            user = UserManager.getInstance().getCurrentUser();
        }
        this.context = view.getContext();
        weightInfoManager = new ZalvaDexDBManager(context);
        // With no user the view is finished, since the load methods read user.getUserId() and
        // user.getUnit().
        if (user == null && view != null) {
            view.finish();
        }
    }


    /**
     * Intentionally empty; loading starts from loadData, loadHistory or loadFamilyWeights.
     */
    @Override
    public void initData() {

    }

    /**
     * dateNum is the date number of the last row already shown, or 0 or less for none; new rows
     * are appended after lastHistoryData and headers are inserted whenever a record leaves the
     * previous month.
     */
    private void renderWeightList(int dateNum, List<WeightInfo> weightInfoList, List<HistoryListItem> lastHistoryData) {
        // The unit name is read from the user's stored unit (UserInfoUtil.getWeightUnitName), so none is saved here.

        final int size = weightInfoList.size();
        Date lastDate = view.getLastDate();
        // Works on a copy so the earlier rows are kept in front and the view's own list is not
        // changed here.
        List<HistoryListItem> historyItemList = new ArrayList<>(lastHistoryData);
        int yearMonthDateNum = dateNum;
        WeightHistoryItem historyItem;
        for (int i = 0; i < size; i++) {
            loadedCount++;
            WeightInfo weightInfo = weightInfoList.get(i);
            Date curDate = weightInfo.getCreateTime();
            Calendar calendar = DateUtil.toCalendar(curDate);
            int curDateNum = DateUtil.getDateNum(calendar);

            // A year-month header is added when the record's year and month differ from the last
            // header's date, or for the first record of an empty list. For example, if the
            // previous row is in March and this record is in April, a header is added and
            // yearMonthDateNum moves to the April record so later April records get none.
            if ((yearMonthDateNum > 0 && !DateUtils2.isSameYearMonth(curDate, DateUtils2.parseDate(yearMonthDateNum + "", EnumDateFormatter.DATE_NUM)))
                    || ((lastHistoryData != null && lastHistoryData.size() == 0 && i == 0))) {
                WeightHistoryMonth monthItem = new WeightHistoryMonth();
                monthItem.setMonthText(DateUtils2.formatDate(weightInfo.getCreateTime(), EnumDateFormatter.DATE_YEAR_MONTH));
                historyItemList.add(monthItem);
                yearMonthDateNum = curDateNum;
            }

            // Second header keyed on the month alone; the parameter dateNum is reassigned here, so
            // it tracks the last header date within this batch.
            if ((dateNum > 0 && !DateUtils2.isSameMonth(curDate, DateUtils2.parseDate(dateNum + "", EnumDateFormatter.DATE_NUM)))
                    || ((lastHistoryData != null && lastHistoryData.size() == 0 && i == 0))) {
                MonthHeaderItem monthHeaderItem = new MonthHeaderItem();
                monthHeaderItem.setTitle(DateUtils2.formatDate(weightInfo.getCreateTime(), EnumDateFormatter.DATE_MONTH_NUM));
                historyItemList.add(monthHeaderItem);
                dateNum = curDateNum;
            }

            historyItem = new WeightHistoryItem();
            if (view.isRelativeFamilyOrFriends()) {
                // Relative/family rows use the running count as id, while the user's own rows use
                // the database id.
                historyItem.setItemId(loadedCount);
            } else {
                historyItem.setItemId(weightInfo.getId());
            }
            historyItem.setCreateTime(curDate);

            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            // Zero-padded 24-hour time, for example 9:05 becomes "09:05".
            historyItem.setTimeText(twoDigits(hour) + ":" + twoDigits(minute));

            // 2000 morning, 2001 afternoon, 2002 evening
            int dayPeriod;
            // Hours 0 to 11 give 2000, 12 to 17 give 2001, 18 to 23 give 2002. For example, 14:30
            // fails the morning range (hour > 11) and matches the afternoon branch, so it gives
            // 2001.
            if (hour < 0 || minute < 0
                    || hour > 11 || minute > 59) {
                if (hour >= 12 && minute >= 0
                        && hour <= 17 && minute <= 59) {
                    dayPeriod = 2001;
                } else if (hour >= 18 && minute >= 0
                        && hour <= 23 && minute <= 59) {
                    dayPeriod = 2002;
                } else {
                    dayPeriod = 2000;
                }
            } else {
                dayPeriod = 2000;
            }
            historyItem.setDayPeriod(dayPeriod);

            // Weight is formatted in the shown user's unit with one decimal place.
            historyItem.setWeightText(NumberUtils.formatValue(EnumWeightUnit.get(user.getUnit()), weightInfo.getWeight(), 1) + "");
            if (view.isRelativeFamilyOrFriends() || view.isFamilyMemberNew()) {
                // Scores are computed against the viewed family member's profile when viewing
                // relatives or family, otherwise against the current user.
                scoreCalculator = new WeightScoreCalculator(context, weightInfo, view. getFamilyUserBase());
            } else {
                scoreCalculator = new WeightScoreCalculator(context, weightInfo, user);
            }

            ScoreVo score = scoreCalculator.buildScoreReport();
            historyItem.setBmiBgRes(getStatusBgRes(score.bmiIsNormal()));

            // A stored BMI of 0 means no value and is shown as "--".
            historyItem.setBmiText(weightInfo.getBmi() == 0.0F ? "--" : NumberUtils.formatFloat(weightInfo.getBmi(), 1));
            historyItem.setBmiName(score.getIndexBmiName());

            // With no fat value, or when the shown person's age is under 18, the row shows BMI in
            // place of body fat. The age check reads the same profile used for scoring.
            if (weightInfo.getFat() == 0 || scoreCalculator.userBase.getAge() < 18) {//非18岁 没有体脂率
                historyItem.setTitle(StringUtils.getString(R.string.mainOneBMI, view.getContext()));
                String bmi = null;
                if (weightInfo.getBmi() != 0) {
                    bmi = NumberUtils.formatFloat(weightInfo.getBmi(), 1);
                } else {
                    bmi = "--";
                }
                historyItem.setValueText(bmi);

                historyItem.setFatName(score.getIndexBmiName());
                historyItem.setFatNormal(score.bmiIsNormal());
                historyItem.setFatBgRes(getStatusBgRes(score.bmiIsNormal()));

                // Hides the value when BMI is 0, even though "--" was set as its text.
                historyItem.setValueVisible(weightInfo.getBmi() != 0);

            } else {
                historyItem.setTitle(StringUtils.getString(R.string.mainFat, view.getContext()));
                String fat = NumberUtils.formatFloat(weightInfo.getFat(), 1) + "%";
                int endIndex = fat.length() - 1;
                if (endIndex >= 0) {
                    historyItem.setValueText(fat);
                }
                historyItem.setFatName(score.getIndexFatName());
                historyItem.setFatNormal(score.fatIsNormal());
                historyItem.setFatBgRes(getStatusBgRes(score.fatIsNormal()));
                historyItem.setValueVisible(true);
            }

            historyItem.setWeightInfo(weightInfo);
            // Page status 0 and 3 pass straight through as the row's select status; any other
            // status becomes 1.
            if (view.getPageStatus() == 0) {
                historyItem.setSelectStatus(0);
            } else if (view.getPageStatus() == 3) {
                historyItem.setSelectStatus(3);
            } else {
                historyItem.setSelectStatus(1);
            }

            historyItemList.add(historyItem);
            // The last record's time becomes the new lastDate, which loadHistory later uses as the
            // cursor for the next page.
            if (i == size - 1) {
                lastDate = curDate;
            }
        }

        // The has-more flag is true only if this batch added rows. An empty batch leaves the sizes
        // equal, giving false, and lastDate stays as the view's previous value.
        view.renderLoad(lastHistoryData.size() != historyItemList.size() && historyItemList.size() > 0, lastDate, historyItemList);
    }

    /**
     * Pads values below 10 with one leading zero; meant for hour and minute values.
     */
    private String twoDigits(int value) {
        if (value < 10) {
            return "0" + value;
        }
        return String.valueOf(value);
    }

    @Override
    public void loadHistory() {
        // Takes the cursor date and the rows already shown from the view.
        androidx.core.util.Pair<Date, List<HistoryListItem>> monthCache = androidx.core.util.Pair.create(view.getLastDate(), view.getLastHistoryData());
        Date date = monthCache.first;
        List<HistoryListItem> historyItems = monthCache.second;
        int dateNum = DateUtils2.getDateNum(date);
        List<WeightInfo> weightInfoList = new ArrayList<>();
        // -1 shows the full history
        if (view.getShowDateNum() == -1) {
            // Up to pageSize records before the cursor date, filtered by the view's show type.
            weightInfoList = weightInfoManager.getRecentWeightsBeforeByPeriod(user.getUserId(), date, pageSize, view.getShowType());
        }
        // For a single-day view the list stays empty, so nothing is appended and has-more comes
        // out false.
        renderWeightList(dateNum, weightInfoList, historyItems);

    }


    /**
     * Picks the normal-status background when true, otherwise the out-of-range background.
     */
    private int getStatusBgRes(boolean statusNormal) {
        return statusNormal ? R.drawable.weight_report_detail_normal_status_bg : R.drawable.weight_report_detail_heighter_status_bg;
    }

    /**
     * Loads the first page. It passes a fresh empty row list, so the first record always gets both
     * headers.
     */
    @Override
    public void loadData() {
        List<WeightInfo> weightInfoList = new ArrayList<>();
        int dateNum = DateUtils2.getDateNum(startDate);
        // A show-date number other than -1 (a DATE_NUM day) loads that day's records and also
        // becomes the starting date number for grouping. Otherwise the first page is loaded by date from
        // startDate.
        if (view.getShowDateNum() != -1) {
            weightInfoList = weightInfoManager.getWeightsOfDay(user.getUserId(), view.getShowDateNum());
            dateNum = view.getShowDateNum();
        } else {
            weightInfoList = weightInfoManager.getRecentWeightsBeforeByPeriod(user.getUserId(), startDate, pageSize, view.getShowType());
        }
        Logger.debug("histlog", "loadData  weightInfoList = " + weightInfoList.toString());
        // An empty first page shows the no-data view instead of rendering.
        if (weightInfoList == null || weightInfoList.size() == 0) {
            view.showNoDataView();
        } else {
            renderWeightList(dateNum, weightInfoList, new ArrayList<HistoryListItem>());
        }
    }

    @Override
    public void loadFamilyWeights() {
        // Fetches the family member's records for the current page and appends them to the rows
        // the view already holds.
        new FamilyApi().getWeightList(view.getFamilyMemberInfo().getUserId(), pageIndex)
                .subscribe(new SimpleDisposableObserver<List<WeightInfo>>(MainApplication.mContext) {
                    @Override
                    public void onNext(List<WeightInfo> weightInfoList) {
                        super.onNext(weightInfoList);
                        // Only an empty first page shows no data. A later empty page renders
                        // nothing new, reports no more data and still advances pageIndex.
                        if (pageIndex == 1 && weightInfoList.size() == 0) {
                            view.showNoDataView();
                        } else {
                            int dateNum = DateUtils2.getDateNum(view.getLastDate());
                            renderWeightList(dateNum, weightInfoList, view.getLastHistoryData());
                            pageIndex++;
                        }
                    }
                });
    }

    @Override
    public void deleteWeights(final Map<Integer, WeightHistoryItem> selected) {
        if (selected == null || selected.size() == 0) {
            return;
        }
        StringBuilder times = new StringBuilder();
        for (Integer key : selected.keySet()) {
            // Each record's creation time is sent in whole seconds, comma-separated; for example,
            // 1500 ms becomes "1".
            times.append(selected.get(key).getWeightInfo().getCreateTime().getTime() / 1000 + "");
            times.append(",");
        }
        String delectWeights = times.toString();
        // Drops the trailing comma; the map is non-empty here, so one is always present.
        if (delectWeights.endsWith(",")) {
            delectWeights = delectWeights.substring(0, delectWeights.length() - 1);
        }
        Logger.debug("histlog", " delectWeight times = " + delectWeights);
        // The family user's id is sent when one is set, otherwise 0.
        int userId = 0;
        if (UserInfoUtil.getInstance().getFamilyUser() != null) {
            userId = UserInfoUtil.getInstance().getFamilyUser().getUserId();
        }
        // Runs the request on the IO scheduler and delivers the result on the main scheduler, so
        // the view and database calls below run on the main thread.
        new BaseModel() {
        }.getRetrofitService(WeightDataHttpService.class).deleteWeightObservable(userId, delectWeights, 2)
                .subscribeOn(IoScheduler.io())
                .unsubscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.main())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<String>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<String> response) {
                        // Only result code 0 counts as success; any other response leaves local
                        // data and the view unchanged.
                        if (response != null && response.getResult() != null && response.getResult().getCode() == 0) {
                            //删除成功
                            Logger.debug("histlog", " delectWeight  = " + response);
                            for (Integer key : selected.keySet()) {
                                WeightInfo weightInfo = selected.get(key).getWeightInfo();
                                //1、直接删除本地体重
                                new WeightInfoDBManager(view.getContext()).deleteById(WeightInfo.class, weightInfo.getId(), weightInfo);
                                //2、判断要不要更新体重图表数据
                                int dateNum = DateUtils2.getDateNum(weightInfo.getCreateTime());
                                //查询删除后的当天还有没有数据，如果当天都已经没有数据了，就删除本地体重表的数据，如果当天还有数据就进行更新
                                List<WeightInfo> sameDayInfos = new WeightInfoDBManager(view.getContext(), WeightInfoDBManager.ACTION_DAY, new Object[]{user.getUserId(), dateNum})
                                        .query(WeightInfo.class);
                                // After the local record is removed, the remaining records for
                                // that day decide the chart. If any remain, the chart row is
                                // rebuilt from the first one; if none remain, the day's chart row
                                // is deleted.
                                if (sameDayInfos.size() > 0) {
                                    WeightInfo tempInfo = sameDayInfos.get(0);
                                    WeightChart bean = tempInfo.entityToWeightChart();
                                    WeightChart weightChart = new WeightChartDBManager(view.getContext(), WeightChartDBManager.ACTION_BY_DAY,
                                            new Object[]{dateNum, user.getUserId()}).queryOne(WeightChart.class);
                                    if (weightChart != null) {
                                        // Copying the existing chart row's id and sync fields
                                        // makes the update replace that same row and keep its sync
                                        // state, while weightId points at the remaining record.
                                        bean.setId(weightChart.getId());
                                        bean.setSyncType(weightChart.getSyncType());
                                        bean.setwChartId(weightChart.getwChartId());
                                        bean.setWeightId(tempInfo.getId());
                                        bean.setSyncTime(weightChart.getSyncTime());
                                        Logger.debug("histlog", " delectWeight  update = " + bean);
                                        new WeightChartDBManager(view.getContext()).update(bean);
                                    } else {
                                        Logger.debug("histlog", " delectWeight  create = " + bean.toString());
                                        // No chart row existed for that day, so one is created
                                        // from the remaining record.
                                        new WeightChartDBManager(view.getContext()).create(bean);
                                    }
                                } else {
                                    //查询删除前刚好只有1条数据，需要删除该天的数据
                                    WeightChart weightChart = new WeightChartDBManager(view.getContext(), WeightChartDBManager.ACTION_BY_DAY,
                                            new Object[]{dateNum, user.getUserId()}).queryOne(WeightChart.class);
                                    if (weightChart != null) {
                                        new WeightChartDBManager(view.getContext()).deleteById(WeightChart.class, weightChart.getId(), weightChart);
                                        Logger.debug("histlog", " delectWeight  deleteById = " + weightChart);
                                    }
                                }
                            }
                            // The view is told only after every selected record has been handled
                            // locally, and the delete count is then sent to the tracker.
                            view.delectSucc(selected);
                            SensorsTracker.getInstance().trackDeleteWeights(selected.size());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
    }
}
