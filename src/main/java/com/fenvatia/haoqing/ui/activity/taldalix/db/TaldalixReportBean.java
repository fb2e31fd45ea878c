/*
 * Groups the lists behind the speed and strength report: overall daily counts, finger and power
 * counts grouped by type, daily maximum grip, and speed and wrist figures. The sample comments
 * show the JSON shape each list mirrors, with dateNum written like 20191101. Each per-day item
 * sorts by dateNum and turns itself into a TaldalixReportBarBean through toReportBarBean. That
 * method parses dateNum into a Date, formats a label from it, and passes the charted number to the
 * constructor that fills valuesF.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.db;

import androidx.annotation.NonNull;

import app.date.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;
import firmware.WeightColorUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 *  速度力量报表对象
 */
public class TaldalixReportBean implements Serializable {
    public TaldalixReportBean() {
    }


    /**
     * countList : [{"count":1234,"dateNum":20191101}]
     * fingerTrainingTypes : [{"list":[{"count":1234,"dateNum":20191101}],"type":1}]
     * maxGripValueList : [{"dateNum":20191101,"maxGripValue":12.3}]
     * powerTrainingTypes : [{"list":[{"count":1234,"dateNum":20191101}],"type":1}]
     * speedTrainingList : [{"dateNum":20191101,"groupCount":12,"maxCount":12}]
     * wristTrainingList : [{"count":12,"dateNum":20191101}]
     */

    private List<CountListBean> countList;
    /**
     * Any list may be null if it was never set, and no getter replaces it with an empty list, so
     * callers check before iterating.
     */
    private List<FingerTrainingTypesBean> fingerTrainingTypes;
    private List<MaxGripValueListBean> maxGripValueList;
    private List<PowerTrainingTypesBean> powerTrainingTypes;
    private List<SpeedTrainingListBean> speedTrainingList;
    private List<WristTrainingListBean> wristTrainingList;

    public List<CountListBean> getCountList() {
        return countList;
    }

    public List<FingerTrainingTypesBean> getFingerTrainingTypes() {
        return fingerTrainingTypes;
    }

    public List<MaxGripValueListBean> getMaxGripValueList() {
        return maxGripValueList;
    }

    public List<PowerTrainingTypesBean> getPowerTrainingTypes() {
        return powerTrainingTypes;
    }

    public List<SpeedTrainingListBean> getSpeedTrainingList() {
        return speedTrainingList;
    }

    public List<WristTrainingListBean> getWristTrainingList() {
        return wristTrainingList;
    }

    public void setCountList(List<CountListBean> countList) {
        this.countList = countList;
    }

    public void setFingerTrainingTypes(List<FingerTrainingTypesBean> fingerTrainingTypes) {
        this.fingerTrainingTypes = fingerTrainingTypes;
    }

    public void setMaxGripValueList(List<MaxGripValueListBean> maxGripValueList) {
        this.maxGripValueList = maxGripValueList;
    }

    public void setPowerTrainingTypes(List<PowerTrainingTypesBean> powerTrainingTypes) {
        this.powerTrainingTypes = powerTrainingTypes;
    }

    public void setSpeedTrainingList(List<SpeedTrainingListBean> speedTrainingList) {
        this.speedTrainingList = speedTrainingList;
    }

    public void setWristTrainingList(List<WristTrainingListBean> wristTrainingList) {
        this.wristTrainingList = wristTrainingList;
    }

    /**
     * One day of the overall count, sortable by day and convertible into a chart bar.
     */
    public static class CountListBean implements Serializable, Comparable<CountListBean> {
        /**
         * count : 1234
         * dateNum : 20191101
         */

        private int count;
        private int dateNum;

        public int getCount() {
            return count;
        }

        public int getDateNum() {
            return dateNum;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDateNum(int dateNum) {
            this.dateNum = dateNum;
        }


        /**
         * For dateNum 20191101, the string "20191101" is parsed with DATE_NUM and the resulting
         * Date is formatted with DATE_MONTH_NUM_1 for the label. count then widens to float and
         * fills valuesF.
         */
        public TaldalixReportBarBean toReportBarBean(){
            Date date = DateUtils2.parse2(String.valueOf(dateNum), EnumDateFormatter.DATE_NUM);
            String showTime = DateUtils2.format2(date, EnumDateFormatter.DATE_MONTH_NUM_1);
            return new TaldalixReportBarBean(showTime, count, date);

        }


        /**
         * Subtraction gives ascending day order when dateNum keeps the sample's eight-digit form.
         * For example, 20191130 minus 20191201 is -71, so November sorts first even across the
         * month change. Such differences stay far inside the int range.
         */
        @Override
        public int compareTo(@NonNull CountListBean o) {
            return dateNum - o.dateNum;
        }
    }

    /**
     * Pairs an int type with its own list of daily counts, so each type can be charted as a
     * separate series.
     */
    public static class FingerTrainingTypesBean implements Serializable {
        /**
         * list : [{"count":1234,"dateNum":20191101}]
         * type : 1
         */

        private List<ListBean> list;
        private int type;

        public List<ListBean> getList() {
            return list;
        }

        public int getType() {
            return type;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Same shape, ordering and conversion as CountListBean, kept as a separate class for the
         * finger lists.
         */
        public static class ListBean implements Serializable, Comparable<ListBean> {
            /**
             * count : 1234
             * dateNum : 20191101
             */

            private int count;
            private int dateNum;

            public int getCount() {
                return count;
            }

            public int getDateNum() {
                return dateNum;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setDateNum(int dateNum) {
                this.dateNum = dateNum;
            }

            /**
             * Parses and labels the day as in CountListBean, and count reaches the bar as valuesF.
             */
            public TaldalixReportBarBean toReportBarBean(){
                Date date = DateUtils2.parse2(String.valueOf(dateNum), EnumDateFormatter.DATE_NUM);
                String showTime = DateUtils2.format2(date, EnumDateFormatter.DATE_MONTH_NUM_1);
                return new TaldalixReportBarBean(showTime, count, date);

            }

            @Override
            public int compareTo(@NonNull ListBean o) {
                return dateNum - o.dateNum;
            }
        }
    }

    /**
     * One day's highest grip reading as a float, sorted by day like the other items.
     */
    public static class MaxGripValueListBean implements Serializable, Comparable<MaxGripValueListBean> {
        /**
         * dateNum : 20191101
         * maxGripValue : 12.3
         */

        private int dateNum;
        private float maxGripValue;

        public int getDateNum() {
            return dateNum;
        }

        public float getMaxGripValue() {
            return maxGripValue;
        }

        public void setDateNum(int dateNum) {
            this.dateNum = dateNum;
        }

        public void setMaxGripValue(float maxGripValue) {
            this.maxGripValue = maxGripValue;
        }

        public TaldalixReportBarBean toReportBarBean(){
            Date date = DateUtils2.parse2(String.valueOf(dateNum), EnumDateFormatter.DATE_NUM);
            String showTime = DateUtils2.format2(date, EnumDateFormatter.DATE_MONTH_NUM_1);
            // Unlike the count beans, the value is passed through WeightColorUtils.toDisplayWeight
            // before it becomes the bar's valuesF, so the chart shows the converted figure rather
            // than the raw float.
            return new TaldalixReportBarBean(showTime, WeightColorUtils.toDisplayWeight(maxGripValue), date);

        }

        @Override
        public int compareTo(@NonNull MaxGripValueListBean o) {
            return dateNum - o.dateNum;
        }
    }

    /**
     * Power counterpart of FingerTrainingTypesBean, with its own item class ListBeanX.
     */
    public static class PowerTrainingTypesBean implements Serializable {
        /**
         * list : [{"count":1234,"dateNum":20191101}]
         * type : 1
         */

        private List<ListBeanX> list;
        private int type;

        public List<ListBeanX> getList() {
            return list;
        }

        public int getType() {
            return type;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public void setType(int type) {
            this.type = type;
        }

        public static class ListBeanX implements Serializable, Comparable<ListBeanX> {
            /**
             * count : 1234
             * dateNum : 20191101
             */

            private int count;
            private int dateNum;

            public int getCount() {
                return count;
            }

            public int getDateNum() {
                return dateNum;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setDateNum(int dateNum) {
                this.dateNum = dateNum;
            }
            /**
             * Same conversion as the other count items: the parsed day gives the label, and count
             * widens into valuesF.
             */
            public TaldalixReportBarBean toReportBarBean(){
                Date date = DateUtils2.parse2(String.valueOf(dateNum), EnumDateFormatter.DATE_NUM);
                String showTime = DateUtils2.format2(date, EnumDateFormatter.DATE_MONTH_NUM_1);
                return new TaldalixReportBarBean(showTime, count, date);

            }

            @Override
            public int compareTo(@NonNull ListBeanX o) {
                return dateNum - o.dateNum;
            }
        }
    }

    /**
     * Holds both groupCount and maxCount for a day, but only maxCount is charted.
     */
    public static class SpeedTrainingListBean implements Serializable, Comparable<SpeedTrainingListBean> {
        /**
         * dateNum : 20191101
         * groupCount : 12
         * maxCount : 12
         */

        private int dateNum;
        private int groupCount;
        private int maxCount;

        public int getDateNum() {
            return dateNum;
        }

        public int getGroupCount() {
            return groupCount;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public void setDateNum(int dateNum) {
            this.dateNum = dateNum;
        }

        public void setGroupCount(int groupCount) {
            this.groupCount = groupCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }
        public TaldalixReportBarBean toReportBarBean(){
            Date date = DateUtils2.parse2(String.valueOf(dateNum), EnumDateFormatter.DATE_NUM);
            String showTime = DateUtils2.format2(date, EnumDateFormatter.DATE_MONTH_NUM_1);
            // maxCount is the charted value; groupCount stays only in this object and does not
            // reach the bar.
            return new TaldalixReportBarBean(showTime, maxCount, date);

        }

        @Override
        public int compareTo(@NonNull SpeedTrainingListBean o) {
            return dateNum - o.dateNum;

        }
    }

    /**
     * One day's wrist count, sorted by day and charted by count.
     */
    public static class WristTrainingListBean implements Serializable, Comparable<WristTrainingListBean> {
        /**
         * count : 12
         * dateNum : 20191101
         */

        private int count;
        private int dateNum;

        public int getCount() {
            return count;
        }

        public int getDateNum() {
            return dateNum;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDateNum(int dateNum) {
            this.dateNum = dateNum;
        }

        public TaldalixReportBarBean toReportBarBean(){
            Date date = DateUtils2.parse2(String.valueOf(dateNum), EnumDateFormatter.DATE_NUM);
            String showTime = DateUtils2.format2(date, EnumDateFormatter.DATE_MONTH_NUM_1);
            return new TaldalixReportBarBean(showTime, count, date);

        }

        /**
         * Ascending by dateNum through subtraction, the same as every other item here.
         */
        @Override
        public int compareTo(@NonNull WristTrainingListBean o) {
            return dateNum - o.dateNum;
        }
    }
}
