/*
 * Builds a day-by-day weight report from WeightInfo records: loadData groups records into one
 * UserReportItem per day key, gives each new day key the next list position, and writes chart
 * points keyed by x into per-day SparseArrays. When a new day starts, the day just ended gets its
 * weight and fat differences and its average-based diffs, and both days receive linking points.
 * initData loads the first batch and loadMore feeds later batches through the same loadData, so
 * the running fields (lastKey, lastInfo, currentDetails, pendingItem) carry over between calls.
 * The position-based getters and the point searches read the resulting maps.
 */
package com.fenvatia.scale.logic.report;

import android.content.Context;
import android.util.SparseArray;

import app.date.DensityUtils;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.report.bean.UserReportItem;
import com.fenvatia.scale.logic.report.bean.UserReportPoint;
import com.fenvatia.utils.common.DateUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.ReportCacheManager;
import unnamed.CalendarUtils;

public class UserReportWeightDay extends UserReportBase<WeightInfo> {
    /**
     * Row limit passed to both DAO queries, so one initData or loadMore call reads at most 100000
     * records.
     */
    private static final int MAX_QUERY_SIZE = 100000;
    /**
     * Day number taken from cursorDate by DateUtils2.getDateInt; hasMoreAt refuses positions whose
     * day key is more than 3 above it.
     */
    private int startDay;
    /**
     * Set by appendLatestPoints to the first positive fat of the day that just ended, then read at
     * once to compute that day's fat difference.
     */
    private float lastFat = 0.0f;
    private float lastMuscle = 0.0f;
    /**
     * First record of the most recently started day; its weight is the minuend of that day's
     * weight difference.
     */
    private WeightInfo lastInfo = null;
    /**
     * Holds a day key, not a position: the key of the item last handled by updateItemDiffs, where
     * 0 means none yet, so the first call only records its key.
     */
    private int lastItemIndex = 0;
    /**
     * An item with positive average fat whose following item had none; its fat and muscle diffs
     * stay unset until a later item with positive fat reaches updateItemDiffs.
     */
    private UserReportItem pendingItem = null;
    /**
     * Day key of the most recently started day, used to fetch that day's item when the next day
     * begins or the load ends.
     */
    private int lastKey = 0;
    /**
     * The same list object is stored in the open day's item, so records appended through this
     * field show up in that item.
     */
    ArrayList<WeightInfo> currentDetails = null;

    @Deprecated
    private void legacyAddPoints(int startIndex, int endIndex, WeightInfo weightInfo, WeightInfo previousWeightInfo, boolean last) {
    }

    /**
     * Hour bounds read by getDayPeriod; NIGHT's pair wraps past midnight (18 to 5), which
     * getDayPeriod handles with an or-test instead of an and-test.
     */
    public enum DAY_HOURS {
        MORNING(5, 12),
        AFTERNOON(12, 18),
        NIGHT(18, 5);

        private int[] hour;

        DAY_HOURS(int... hours) {
            this.hour = hours;
        }

        /**
         * Replaces the bounds on the enum constant itself, so the change affects every later
         * getDayPeriod call in the process.
         */
        public void setVal(int... hours) {
            this.hour = hours;
        }

        public int[] getVal() {
            return this.hour;
        }
    }

    /**
     * Sets each day column to a seventh of the screen width with integer division, e.g. 1080 / 7 =
     * 154, and clears this user's report cache before anything is loaded.
     */
    public UserReportWeightDay(Context context, int userId) {
        super(context, userId);
        this.mItemWidth = DensityUtils.getScreenSize(context).x / 7;
        ReportCacheManager.getCache(context, userId).clear();
    }

    /**
     * Positions follow first appearance in the list, since a new day key takes position
     * dayKeyCount. Records of a day already present, even from an earlier call, are appended to
     * that day's existing detail list.
     */
    @Override
    public void loadData(List<WeightInfo> list) {
        UserReportItem userReportItem;
        int size = list.size();
        Calendar calendar = Calendar.getInstance();
        int i = 0;
        while (i < size) {
            WeightInfo weightInfo = list.get(i);
            calendar.setTime(weightInfo.getCreateTime());
            int dayKey = CalendarUtils.getDayKey(calendar);
            // Must run before the item is stored below; afterwards the key always has an item and
            // would never be registered.
            if (this.itemsByDay.get(dayKey) == null) {
                this.dayKeys.put(this.dayKeyCount, dayKey);
                this.dayKeyCount++;
            }
            if (this.itemsByDay.get(dayKey) != null) {
                userReportItem = this.itemsByDay.get(dayKey);
                this.currentDetails = (ArrayList) userReportItem.getDetail();
            } else {
                // On the very first record both fields are null, so there is no finished day to
                // close.
                if (this.lastInfo != null && this.currentDetails != null) {
                    // Scans forward from the new day's first record for its first positive fat and
                    // muscle, giving 0 when the day has none.
                    float dayFat = findFatInDay(i, list, dayKey);
                    float dayMuscle = findMuscleInDay(i, list, dayKey);
                    // A copy is passed so the stored list of the previous day is not shared.
                    appendLatestPoints(weightInfo, (ArrayList) this.currentDetails.clone(), dayFat, dayMuscle);
                    UserReportItem lastItem = this.itemsByDay.get(this.lastKey);
                    WeightInfo lastWeightInfo = this.lastInfo;
                    if (lastWeightInfo != null && lastItem != null) {
                        // Previous day's first weight minus the new day's first weight, e.g. 70.4
                        // - 70.0 = 0.4, stored on the previous day.
                        lastItem.setDataDifference(lastWeightInfo.getWeight() - weightInfo.getWeight());
                        // lastFat was just set by appendLatestPoints to the previous day's fat, so
                        // this is previous fat minus new fat, e.g. 22.5 - 22.0 = 0.5.
                        lastItem.setFatDifference(this.lastFat - dayFat);
                        // Averages are computed here because the previous day's detail list is now
                        // complete.
                        updateItemDiffs(lastItem, this.lastKey);
                        this.itemsByDay.put(this.lastKey, lastItem);
                    }
                }
                // Updated only after the block above, which still needs both fields to point at
                // the day just ended.
                this.lastKey = dayKey;
                this.lastInfo = weightInfo;
                userReportItem = new UserReportItem();
                // A fresh list is required; keeping the old one would append the new day's records
                // to the previous day's item.
                this.currentDetails = new ArrayList<>();
            }
            this.currentDetails.add(weightInfo);
            userReportItem.setDetail(this.currentDetails);
            this.itemsByDay.put(dayKey, userReportItem);
            i++;
        }
        // Handles the day still open at the end of the list, which never passes through the
        // new-day branch.
        ArrayList<WeightInfo> arrayList = this.currentDetails;
        if (arrayList != null && arrayList.size() > 0) {
            float fat = 0.0f;
            float muscle = 0.0f;
            // Walking backward and overwriting on each positive fat leaves the lowest-index record
            // with fat > 0, e.g. fats [0, 21.5, 21.0] give 21.5, with muscle from that same
            // record.
            for (int index = this.currentDetails.size() - 1; index >= 0; index--) {
                if (this.currentDetails.get(index).getFat() > 0.0f) {
                    fat = this.currentDetails.get(index).getFat();
                    muscle = this.currentDetails.get(index).getMuscle();
                }
            }
            WeightInfo firstInfo = this.currentDetails.get(0);
            int dayKey = CalendarUtils.getDateDayKey(firstInfo.getCreateTime());
            // The day's own point sits at the centre of its column, e.g. x = 154 / 2 = 77.
            UserReportPoint userReportPoint = new UserReportPoint(this.mItemWidth / 2, firstInfo.getWeight());
            userReportPoint.setDate(firstInfo.getCreateTime());
            userReportPoint.setHasWeight(true);
            applyFatToPoint(fat, userReportPoint);
            applyMuscleToPoint(muscle, userReportPoint);
            // Keeps points already written for this day, such as those from appendLatestPoints; a
            // point already at the same x is replaced.
            SparseArray<UserReportPoint> sparseArray = this.pointsByDay.get(dayKey) != null ? this.pointsByDay.get(dayKey) : new SparseArray<>();
            sparseArray.put((int) userReportPoint.x, userReportPoint);
            applyLatestValues(firstInfo.getWeight(), fat, muscle);
            this.pointsByDay.put(dayKey, sparseArray);
            // Differences here are taken between lastInfo and this day's first record and stored
            // on lastKey's item, whose averages updateItemDiffs then computes.
            UserReportItem lastItem = this.itemsByDay.get(this.lastKey);
            WeightInfo lastWeightInfo = this.lastInfo;
            if (lastWeightInfo != null && lastItem != null) {
                lastItem.setDataDifference(lastWeightInfo.getWeight() - firstInfo.getWeight());
                lastItem.setFatDifference(this.lastInfo.getFat() - fat);
                updateItemDiffs(lastItem, this.lastKey);
                this.itemsByDay.put(this.lastKey, lastItem);
            }
        }
    }

    /**
     * Compares the given item with the item of the previous call. Worked case with average fats
     * A=20, B=0, C=19: the call for B parks A as pending, the call for C skips fat work because B
     * has none, and the next call resolves A's fat diff as 20 - 19 = 1. An early return on a
     * missing previous item also leaves lastItemIndex unchanged.
     */
    private void updateItemDiffs(UserReportItem userReportItem, int dayKey) {
        UserReportItem previousItem;
        if (userReportItem == null || userReportItem.getDetail() == null) {
            return;
        }
        computeAverages(userReportItem, (List) userReportItem.getDetail());
        int previousKey = this.lastItemIndex;
        if (previousKey > 0) {
            previousItem = this.itemsByDay.get(previousKey);
            if (previousItem == null) {
                return;
            }
            previousItem.setAverageWeightDiff(previousItem.getAverageWeight() - userReportItem.getAverageWeight());
            if (previousItem.getAverageFat() > 0.0f) {
                UserReportItem waitingItem = this.pendingItem;
                if (waitingItem != null) {
                    waitingItem.setAverageFatDiff(waitingItem.getAverageFat() - previousItem.getAverageFat());
                    this.pendingItem.setMuscleDifference(this.pendingItem.getAverageMuscle() - previousItem.getAverageMuscle());
                    this.pendingItem = null;
                }
                // Without a fat reading on the current item, the previous item is parked until a
                // later item with fat can serve as its comparison.
                if (userReportItem.getAverageFat() > 0.0f) {
                    previousItem.setAverageFatDiff(previousItem.getAverageFat() - userReportItem.getAverageFat());
                    previousItem.setMuscleDifference(previousItem.getAverageMuscle() - userReportItem.getAverageMuscle());
                } else {
                    this.pendingItem = previousItem;
                }
            }
        }
        this.lastItemIndex = dayKey;
    }

    private WeightInfo findLatestInPeriod(List<WeightInfo> list) {
        WeightInfo weightInfo;
        int size = list.size();
        Calendar calendar = Calendar.getInstance();
        DAY_HOURS period = DAY_HOURS.MORNING;
        int index = size - 1;
        WeightInfo previousInfo = null;
        while (true) {
            if (index < 0) {
                weightInfo = previousInfo;
                break;
            }
            weightInfo = list.get(index);
            calendar.setTime(weightInfo.getCreateTime());
            int hour = calendar.get(11);
            if (previousInfo == null) {
                period = getDayPeriod(hour);
            } else if (getDayPeriod(hour) != period) {
                break;
            }
            index--;
            previousInfo = weightInfo;
        }
        return weightInfo;
    }

    /**
     * Searches only the run of records from start that share dayKey, stopping at the first record
     * of another day or the list end; returns 0 when no record in that run has fat > 0.
     */
    private float findFatInDay(int start, List<WeightInfo> list, int dayKey) {
        WeightInfo weightInfo;
        int size = list.size();
        while (true) {
            if (start >= size) {
                weightInfo = null;
                break;
            }
            weightInfo = list.get(start);
            if (CalendarUtils.getDateDayKey(weightInfo.getCreateTime()) != dayKey) {
                weightInfo = null;
                break;
            } else if (weightInfo.getFat() > 0.0f) {
                break;
            } else {
                start++;
            }
        }
        return weightInfo != null ? weightInfo.getFat() : 0.0f;
    }

    /**
     * Same scan as findFatInDay but on muscle, so the muscle may come from a different record than
     * the fat.
     */
    private float findMuscleInDay(int start, List<WeightInfo> list, int dayKey) {
        WeightInfo weightInfo;
        int size = list.size();
        while (true) {
            if (start >= size) {
                weightInfo = null;
                break;
            }
            weightInfo = list.get(start);
            if (CalendarUtils.getDateDayKey(weightInfo.getCreateTime()) != dayKey) {
                weightInfo = null;
                break;
            } else if (weightInfo.getMuscle() > 0.0f) {
                break;
            } else {
                start++;
            }
        }
        return weightInfo != null ? weightInfo.getMuscle() : 0.0f;
    }

    private void fillEmptyDays() {
        WeightInfo weightInfo = this.allWeights.get(0);
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(weightInfo.getCreateTime());
        Calendar todayCalendar = Calendar.getInstance();
        if (CalendarUtils.getDayKey(startCalendar) != CalendarUtils.getDayKey(todayCalendar)) {
            CalendarUtils.getDayKey(todayCalendar);
            int daysBetween = CalendarUtils.getDaysBetween(startCalendar, todayCalendar);
            for (int i = 1; i <= daysBetween; i++) {
                int dayKey = CalendarUtils.getDateDayKey(startCalendar.getTime());
                SparseArray<UserReportPoint> sparseArray = this.pointsByDay.get(dayKey) != null ? this.pointsByDay.get(dayKey) : new SparseArray<>();
                UserReportPoint userReportPoint = new UserReportPoint();
                userReportPoint.y = weightInfo.getWeight();
                userReportPoint.x = (this.mItemWidth / 2) - ((i - 1) * this.mItemWidth);
                userReportPoint.setDate(weightInfo.getCreateTime());
                userReportPoint.setFat(weightInfo.getFat());
                userReportPoint.setDashed(true);
                sparseArray.put((int) userReportPoint.x, userReportPoint);
                UserReportPoint endPoint = new UserReportPoint();
                endPoint.y = weightInfo.getWeight();
                endPoint.x = (this.mItemWidth / 2) + ((daysBetween - i) * this.mItemWidth);
                endPoint.setDashed(true);
                endPoint.setDate(weightInfo.getCreateTime());
                sparseArray.put((int) endPoint.x, endPoint);
                this.pointsByDay.put(dayKey, sparseArray.clone());
                startCalendar.add(6, 1);
            }
        }
    }

    /**
     * Writes two points into each of two days so each holds both ends of the segment joining them:
     * with 154-pixel columns, weightInfo's day gets its own weight at x = 77 and the previous
     * day's first weight at 77 + 154 = 231, while the previous day (details) gets its own first
     * weight at 77 and weightInfo's weight at 77 - 154 = -77.
     */
    private void appendLatestPoints(WeightInfo weightInfo, ArrayList<WeightInfo> details, float fat, float muscle) {
        WeightInfo firstInfo = details.get(0);
        // details.get(0) throws on an empty list; loadData always passes a copy of a list that
        // already holds a record.
        if (firstInfo == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(weightInfo.getCreateTime());
        Calendar firstCalendar = Calendar.getInstance();
        firstCalendar.setTime(firstInfo.getCreateTime());
        CalendarUtils.getDayKey(firstCalendar);
        float previousFat = 0.0f;
        float previousMuscle = 0.0f;
        // Same backward scan as in loadData: ends on the earliest record of the previous day with
        // fat > 0.
        for (int i = details.size() - 1; i >= 0; i--) {
            if (details.get(i).getFat() > 0.0f) {
                previousFat = details.get(i).getFat();
                previousMuscle = details.get(i).getMuscle();
            }
        }
        WeightInfo dayInfo = details.get(0);
        applyLatestValues(dayInfo.getWeight(), previousFat, previousMuscle);
        for (int i = 1; i <= 2; i++) {
            // First pass: calendar is still on weightInfo's day; second pass: it was moved to the
            // previous day at the end of the first pass.
            int dayKey = CalendarUtils.getDateDayKey(calendar.getTime());
            SparseArray<UserReportPoint> sparseArray = this.pointsByDay.get(dayKey) != null ? this.pointsByDay.get(dayKey) : new SparseArray<>();
            UserReportPoint userReportPoint = new UserReportPoint();
            userReportPoint.y = weightInfo.getWeight();
            userReportPoint.x = (this.mItemWidth / 2) - ((i - 1) * this.mItemWidth);
            userReportPoint.setDate(dayInfo.getCreateTime());
            applyFatToPoint(fat, userReportPoint);
            applyMuscleToPoint(muscle, userReportPoint);
            sparseArray.put((int) userReportPoint.x, userReportPoint);
            UserReportPoint dayPoint = new UserReportPoint();
            dayPoint.y = dayInfo.getWeight();
            dayPoint.x = (this.mItemWidth / 2) + ((2 - i) * this.mItemWidth);
            // Only the second pass marks the previous day's own centre point as a real weighing;
            // the copy in weightInfo's day stays unmarked.
            if (i == 2) {
                dayPoint.setHasWeight(true);
            }
            applyFatToPoint(previousFat, dayPoint);
            applyMuscleToPoint(previousMuscle, dayPoint);
            dayPoint.setDate(dayInfo.getCreateTime());
            sparseArray.put((int) dayPoint.x, dayPoint);
            // Stores a shallow copy; SparseArray.clone copies the key and value arrays but shares
            // the point objects.
            this.pointsByDay.put(dayKey, sparseArray.clone());
            calendar.setTime(dayInfo.getCreateTime());
        }
        this.lastFat = previousFat;
        this.lastMuscle = muscle;
    }

    /**
     * A positive fat is stored and flagged; zero or negative instead sets the zero flag and leaves
     * the point's fat untouched.
     */
    public void applyFatToPoint(float fat, UserReportPoint userReportPoint) {
        if (fat > 0.0f) {
            userReportPoint.setFat(fat);
            userReportPoint.setHasFat(true);
            return;
        }
        userReportPoint.setZero(true);
    }

    /**
     * Same rule as applyFatToPoint for muscle, but no has-muscle flag is set.
     */
    public void applyMuscleToPoint(float muscle, UserReportPoint userReportPoint) {
        if (muscle > 0.0f) {
            userReportPoint.setMuscle(muscle);
        } else {
            userReportPoint.setMuscleZero(true);
        }
    }

    @Override
    public void clearData() {
        this.allWeights.clear();
        this.itemsByDay.clear();
        this.pointsByDay.clear();
        getDao(WeightInfo.class).clear();
    }

    @Override
    public UserReportItem getItemAt(int position) {
        int dayKey;
        if (position < 0 || this.dayKeys.get(position) == null || this.itemsByDay.get((dayKey = this.dayKeys.get(position).intValue())) == null) {
            return null;
        }
        return this.itemsByDay.get(dayKey);
    }

    @Override
    public boolean hasMoreAt(int position) {
        int dayKey;
        if (this.dayKeys.get(position) == null || (dayKey = this.dayKeys.get(position).intValue()) - this.startDay > 3) {
            return false;
        }
        boolean loadMore = loadMore();
        return this.latestInfo != null && this.dayKeys.get(position) != null && dayKey <= CalendarUtils.getDateDayKey(this.latestInfo.getCreateTime()) && loadMore;
    }

    @Override
    public int getBaseCount() {
        return super.getBaseCount();
    }

    @Override
    public int getItemCount() {
        // Counts days that have chart points, not days that have items.
        getDao(WeightInfo.class).getCount();
        return this.pointsByDay.size();
    }

    @Override
    public boolean initData() {
        if (this.allWeights.size() > 0) {
            return true;
        }
        List<WeightInfo> queryRecent = getDao(WeightInfo.class).queryRecent(MAX_QUERY_SIZE);
        this.endDate = getDao(WeightInfo.class).queryMaxDate();
        if (queryRecent.size() < 1) {
            return false;
        }
        // The last queried record becomes latestInfo, and its time becomes the cursor loadMore
        // starts from.
        this.latestInfo = queryRecent.get(queryRecent.size() - 1);
        this.allWeights.addAll(queryRecent);
        this.cursorDate = this.latestInfo.getCreateTime();
        this.startDay = DateUtils2.getDateInt(this.cursorDate);
        loadData(this.allWeights);
        return false;
    }

    @Override
    public boolean loadMore() {
        Date date = this.endDate;
        if (date != null && this.cursorDate != null && this.cursorDate.compareTo(date) > 0) {
            List<WeightInfo> queryAfter = getDao(WeightInfo.class).queryAfter(this.cursorDate, this.allWeights.size(), MAX_QUERY_SIZE);
            if (queryAfter != null && queryAfter.size() != 0) {
                loadData(queryAfter);
                if (this.allWeights.size() > 0) {
                    List<WeightInfo> list = this.allWeights;
                    this.latestInfo = list.get(list.size() - 1);
                }
                this.cursorDate = queryAfter.get(queryAfter.size() - 1).getCreateTime();
                this.startDay = DateUtils2.getDateInt(this.cursorDate);
                this.allWeights.addAll(queryAfter);
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public SparseArray<UserReportPoint> getPointsAt(int position) {
        if (position >= 0 && this.dayKeys.get(position) != null) {
            int dayKey = this.dayKeys.get(position).intValue();
            if (this.pointsByDay.get(dayKey) == null) {
                return new SparseArray<>();
            }
            return this.pointsByDay.get(dayKey);
        }
        return null;
    }

    @Override
    public UserReportPoint findNextPoint(int dayKey) {
        int indexOfKey = this.pointsByDay.indexOfKey(dayKey);
        if (indexOfKey < 0 || indexOfKey >= this.pointsByDay.size() - 1) {
            this.pendingOffset = 0.0f;
            return null;
        }
        int keyAt = this.pointsByDay.keyAt(indexOfKey + 1);
        if (this.pendingOffset == 0.0f) {
            this.pendingOffset = this.mItemWidth / 2;
        }
        this.pendingOffset += this.mItemWidth;
        UserReportPoint userReportPoint = this.pointsByDay.get(keyAt).get(this.mItemWidth / 2);
        if (userReportPoint == null || userReportPoint.getFat() <= 0.0f) {
            return findNextPoint(keyAt);
        }
        userReportPoint.setOffsetFatX(this.pendingOffset);
        this.pendingOffset = 0.0f;
        return userReportPoint;
    }

    @Override
    public UserReportPoint findPreviousPoint(int dayKey) {
        int indexOfKey = this.pointsByDay.indexOfKey(dayKey);
        if (indexOfKey <= 0) {
            this.pendingOffset = 0.0f;
            return null;
        }
        int keyAt = this.pointsByDay.keyAt(indexOfKey - 1);
        if (this.pendingOffset == 0.0f) {
            this.pendingOffset = this.mItemWidth / 2;
        }
        this.pendingOffset -= this.mItemWidth;
        UserReportPoint userReportPoint = this.pointsByDay.get(keyAt).get(this.mItemWidth / 2);
        if (userReportPoint == null || userReportPoint.getFat() <= 0.0f) {
            return findPreviousPoint(keyAt);
        }
        userReportPoint.setOffsetFatX(this.pendingOffset);
        this.pendingOffset = 0.0f;
        return userReportPoint;
    }

    /**
     * Lower bounds are exclusive and upper bounds inclusive: hours 13 to 18 give AFTERNOON, 19 to
     * 23 and 0 to 5 give NIGHT, and 6 to 12 fall through to MORNING, e.g. 12 is MORNING and 5 is
     * NIGHT. Bounds are read at call time, so setVal changes the result.
     */
    public DAY_HOURS getDayPeriod(int hour) {
        DAY_HOURS day_hours = DAY_HOURS.MORNING;
        if (hour > DAY_HOURS.AFTERNOON.getVal()[0] && hour <= DAY_HOURS.AFTERNOON.getVal()[1]) {
            day_hours = DAY_HOURS.AFTERNOON;
        } else if (hour > DAY_HOURS.NIGHT.getVal()[0] || hour <= DAY_HOURS.NIGHT.getVal()[1]) {
            return DAY_HOURS.NIGHT;
        }
        return day_hours;
    }
}
