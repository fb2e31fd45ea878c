/*
 * Serializable report model holding six lists of per-day training figures, each entry keyed by an
 * int dateNum. Entries that implement Comparable order by dateNum, so sorting a list puts days in
 * ascending order. Each entry can turn itself into a ReportBarBean for a bar chart: it parses
 * dateNum as a date string with EnumDateFormatter.DATE_NUM, formats a label with DATE_MONTH_NUM_1
 * and picks one value as the bar height. Finger and power figures are further grouped into typed
 * wrappers that each hold one list.
 */
package com.fenvatia.scale.ui.activity.taldalix.db;

import androidx.annotation.NonNull;

import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TaldalixReportBean implements Serializable {

    /**
     * All six lists start null, and the getters return the stored reference itself, so callers
     * must check for null, and any change to a returned list changes this report.
     */
    private List<CountListBean> countList;
    /**
     * Finger and power data are lists of typed groups, each holding its own day list, rather than
     * flat day lists.
     */
    private List<FingerTrainingTypesBean> fingerTrainingTypes;
    private List<MaxGripValueListBean> maxGripValueList;
    private List<PowerTrainingTypesBean> powerTrainingTypes;
    private List<SpeedTrainingListBean> speedTrainingList;
    private List<WristTrainingListBean> wristTrainingList;

    public TaldalixReportBean() {
    }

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

    public static class CountListBean implements Serializable ,Comparable<CountListBean>{

        private int count;
        private int dateNum;

        public CountListBean() {
        }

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
         * Builds a bar for this day: dateNum is turned into its decimal string and parsed with the
         * DATE_NUM pattern, the resulting Date is reformatted as the label, and count becomes the
         * bar value. The same three steps recur in every entry type below, with only the value
         * differing.
         */
        public ReportBarBean toReportBarBean(){
            Date date = DateUtils2.stringToDate(String.valueOf(dateNum), EnumDateFormatter.DATE_NUM);
            String showStr = DateUtils2.formatDate(date, EnumDateFormatter.DATE_MONTH_NUM_1);
            return new ReportBarBean(showStr,count,date);
        }


        /**
         * Orders by subtracting dateNum values: for 5 and 12 it returns -7, so the 5 entry sorts
         * first. Equal dateNum gives 0, which keeps the two in their existing order under a stable
         * sort such as Collections.sort.
         */
        @Override
        public int compareTo(@NonNull CountListBean o) {
            return dateNum - o.dateNum;
        }
    }

    /**
     * Wraps one finger-training type code with its per-day counts; type is a bare int, and the
     * list is null until set.
     */
    public static class FingerTrainingTypesBean implements Serializable {

        private int type;
        /**
         * Entries are not sorted here; callers order them through ListBean's compareTo.
         */
        private List<ListBean> list;

        public FingerTrainingTypesBean() {
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Same shape as CountListBean: an int count for one dateNum, ordered by dateNum and shown
         * with count as the bar value.
         */
        public static class ListBean  implements Serializable,Comparable<ListBean>{

            private int count;
            private int dateNum;

            public ListBean() {
            }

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

            @Override
            public int compareTo(@NonNull ListBean o) {
                return dateNum - o.dateNum;
            }

            public ReportBarBean toReportBarBean(){
                Date date = DateUtils2.stringToDate(String.valueOf(dateNum), EnumDateFormatter.DATE_NUM);
                String showStr = DateUtils2.formatDate(date, EnumDateFormatter.DATE_MONTH_NUM_1);
                return new ReportBarBean(showStr,count,date);
            }
        }
    }

    /**
     * Per-day highest grip, kept as a float, unlike the other entries, which hold int counts.
     */
    public static class MaxGripValueListBean implements Serializable ,Comparable<MaxGripValueListBean>{
        private int dateNum;
        private float maxGripValue;

        public MaxGripValueListBean() {
        }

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

        /**
         * The float goes through DensityUtil2.toDisplayValue before it reaches the bar, so the bar
         * height is whatever that conversion returns rather than the raw stored value.
         */
        public ReportBarBean toReportBarBean(){
            Date date = DateUtils2.stringToDate(String.valueOf(dateNum), EnumDateFormatter.DATE_NUM);
            String showStr = DateUtils2.formatDate(date, EnumDateFormatter.DATE_MONTH_NUM_1);
            return new ReportBarBean(showStr, DensityUtil2.toDisplayValue(maxGripValue),date);
        }

        @Override
        public int compareTo(@NonNull MaxGripValueListBean o) {
            return dateNum - o.dateNum;
        }
    }

    /**
     * Power counterpart of FingerTrainingTypesBean; its entries use their own ListBeanX class,
     * though they carry the same count and dateNum pair.
     */
    public static class PowerTrainingTypesBean implements Serializable {

        private int type;
        private List<ListBeanX> list;

        public PowerTrainingTypesBean() {
        }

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

        public static class ListBeanX implements Serializable ,Comparable<ListBeanX>{

            private int count;
            private int dateNum;

            public ListBeanX() {
            }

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

            @Override
            public int compareTo(@NonNull ListBeanX o) {
                return dateNum-o.dateNum;
            }
            /**
             * The bar value is count, as in ListBean.
             */
            public ReportBarBean toReportBarBean(){
                Date date = DateUtils2.stringToDate(String.valueOf(dateNum), EnumDateFormatter.DATE_NUM);
                String showStr = DateUtils2.formatDate(date, EnumDateFormatter.DATE_MONTH_NUM_1);
                return new ReportBarBean(showStr, count,date);
            }
        }
    }

    /**
     * Per-day speed figures carry two values, a group count and a maximum.
     */
    public static class SpeedTrainingListBean implements Serializable ,Comparable<SpeedTrainingListBean>{

        private int dateNum;
        private int groupCount;
        private int maxCount;

        public SpeedTrainingListBean() {
        }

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

        /**
         * The bar takes maxCount as its height; groupCount does not appear in the bar.
         */
        public ReportBarBean toReportBarBean(){
            Date date = DateUtils2.stringToDate(String.valueOf(dateNum), EnumDateFormatter.DATE_NUM);
            String showStr = DateUtils2.formatDate(date, EnumDateFormatter.DATE_MONTH_NUM_1);
            return new ReportBarBean(showStr, maxCount,date);
        }

        @Override
        public int compareTo(@NonNull SpeedTrainingListBean o) {
            return dateNum-o.dateNum;
        }
    }

    /**
     * Per-day wrist count; it sorts and converts exactly like CountListBean, with count as the bar
     * value.
     */
    public static class WristTrainingListBean implements Serializable ,Comparable<WristTrainingListBean>{

        private int count;
        private int dateNum;

        public WristTrainingListBean() {
        }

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

        public ReportBarBean toReportBarBean(){
            Date date = DateUtils2.stringToDate(String.valueOf(dateNum), EnumDateFormatter.DATE_NUM);
            String showStr = DateUtils2.formatDate(date, EnumDateFormatter.DATE_MONTH_NUM_1);
            return new ReportBarBean(showStr, count,date);
        }

        @Override
        public int compareTo(@NonNull WristTrainingListBean o) {
            return dateNum-o.dateNum;
        }
    }
}
