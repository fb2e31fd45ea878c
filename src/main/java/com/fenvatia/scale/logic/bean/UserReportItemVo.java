/*
 * Holds one item of a user report for display: the first and last points, curve and broken-line
 * point lists, two drawable float values, three display strings, a remark, a detail object, start
 * and end flags, and a string-keyed map of extra values. The public constants are keys for that
 * map, grouped under the weight and sport prefixes. Indexed reads return 0f or an empty string
 * when the index is above the slot range. Typed map reads fall back to the caller's default when
 * the stored value has another type.
 */
package com.fenvatia.scale.logic.bean;

import com.fenvatia.scale.logic.report.bean.UserReportPoint;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserReportItemVo implements Serializable {

    public static final String WEIGHT_KEY_DAY = "weight_key_day";
    public static final String WEIGHT_KEY_MONTH = "weight_key_month";
    public static final String WEIGHT_KEY_YEAR = "weight_key_year";

    public static final String WEIGHT_KEY_WEIGHTCHANGE = "weight_key_weightchange";
    public static final String WEIGHT_KEY_WEIGHTAVERAGE = "weight_key_weightaverage";
    public static final String WEIGHT_KEY_FATCHANGE = "weight_key_fatchange";
    public static final String WEIGHT_KEY_FATAVERAGE = "weight_key_fataverage";
    public static final String WEIGHT_KEY_MUSCLE = "weight_key_muscle";
    public static final String WEIGHT_KEY_WATER = "weight_key_water";

    /**
     * Common prefix of the weight keys above; SPORT_KEY plays the same role for the sport keys.
     */
    public static final String WEIGHT_KEY = "weight_key_";

    public static final String WEIGHT_KEY_DATE_NUM = "weight_key_show_date";
    public static final String WEIGHT_KEY_TODAY_WEIGHT_CHANGE = "weight_key_today_weightchange";

    public static final String SPORT_KEY = "sport_key_";

    public static final String SPORT_KEY_DAY = "sport_key_day";
    public static final String SPORT_KEY_MONTH = "sport_key_month";
    public static final String SPORT_KEY_YEAR = "sport_key_year";


    public static final String SPORT_KEY_STEP_COUNT = "sport_key_step_count";
    public static final String SPORT_KEY_DISTANCE = "sport_key_distance";
    public static final String SPORT_KEY_CONSUMPTION = "sport_key_consumption";

    public static final String SPORT_KEY_WALK_STEP_COUNT = "sport_key_walk_step_count";
    public static final String SPORT_KEY_WALK_DISTANCE = "sport_key_walk_distance";
    public static final String SPORT_KEY_WLAK_CONSUMPTION = "sport_key_walk_consumption";
    public static final String SPORT_KEY_RUN_TIME = "sport_key_run_time";
    public static final String SPORT_KEY_RUN_DISTANCE = "sport_key_run_distance";
    public static final String SPORT_KEY_RUN_CONSUMPTION = "sport_key_run_consumption";

    private UserReportPoint mFirstPoint;
    private UserReportPoint mLastPoint;

    private List<UserReportPoint> mCurveLinePoints;
    private List<UserReportPoint> mBrokenLinePoints;

    /**
     * Two slots, indexes 0 and 1, read and written only through getValueToDraw and setValueToDraw.
     */
    private float[] mValueToDraw = new float[2];

    /**
     * Three slots, indexes 0 to 2; unset slots stay null and read back as an empty string.
     */
    private String[] mValueToShow = new String[3];

    private String mRemark = "";

    /**
     * Free-form values stored by key; the generic getter returns the raw object, and the typed
     * overloads check its type first.
     */
    private Map<String, Object> mValueMap = new HashMap<>();

    private Object mDetail;// 详细信息

    private boolean mIsHasEndPoint = false, mIsHasStartPoint = false;

    public List<UserReportPoint> getBrokenLinePoints() {
        return mBrokenLinePoints;
    }

    public List<UserReportPoint> getCurveLinePoints() {
        return mCurveLinePoints;
    }

    public Object getDetail() {
        return mDetail;
    }

    public UserReportPoint getFirstPoint() {
        return mFirstPoint;
    }

    public boolean getIsHasEndPoint() {
        return mIsHasEndPoint;
    }

    public boolean getIsHasStartPoint() {
        return mIsHasStartPoint;
    }

    public UserReportPoint getLastPoint() {
        return mLastPoint;
    }

    public Object getMapValue(String key) {
        return mValueMap.get(key);
    }

    public String getRemark() {
        return mRemark;
    }

    public float getValueToDraw(int index) {
        // Indexes above 1 return 0f instead of reading the array, e.g. getValueToDraw(2) gives 0f.
        if (index <= 1) {
            return mValueToDraw[index];
        }
        return 0f;
    }

    public String getValueToShow(int index) {
        // A null slot also yields "", so callers can display the result without a null check.
        if (index <= 2 && mValueToShow[index] != null) {
            return mValueToShow[index];
        }
        return "";
    }

    public void setBrokenLinePoints(List<UserReportPoint> brokenLinePoints) {
        this.mBrokenLinePoints = brokenLinePoints;
    }

    public void setCurveLinePoints(List<UserReportPoint> curveLinePoints) {
        this.mCurveLinePoints = curveLinePoints;
    }

    public void setDetail(Object detail) {
        this.mDetail = detail;
    }

    public void setFirstPoint(UserReportPoint firstPoint) {
        this.mFirstPoint = firstPoint;
    }

    public void setIsHasEndPoint(boolean isHasEndPoint) {
        this.mIsHasEndPoint = isHasEndPoint;
    }

    public void setIsHasStartPoint(boolean isHasStartPoint) {
        this.mIsHasStartPoint = isHasStartPoint;
    }

    public void setLastPoint(UserReportPoint lastPoint) {
        this.mLastPoint = lastPoint;
    }

    public void setMapValue(String key, Object value) {
        mValueMap.put(key, value);
    }

    public void setRemark(String remark) {
        this.mRemark = remark;
    }

    public void setValueToDraw(int index, float value) {
        // Writes to indexes above 1 are dropped without notice, so a later read of that index
        // still gives 0f.
        if (index <= 1) {
            mValueToDraw[index] = value;
        }
    }

    public void setValueToShow(int index, String value) {
        if (index <= 2) {
            mValueToShow[index] = value;
        }
    }

    @Override
    public String toString() {
        // Lists only the map keys, each followed by ", ", e.g. keys a and b give "a, b, " (order
        // follows the HashMap, not insertion); empty map gives "".
        Iterator iterator = mValueMap.keySet().iterator();
        String valueStr = "";
        while (iterator.hasNext()) {
            valueStr = valueStr + iterator.next() + ", ";
        }
        return valueStr;
    }

    public float getMapValue(String key, float defaultValue) {
        // Only a stored Float is returned: after setMapValue(k, 5), the boxed Integer fails the
        // check and getMapValue(k, 0f) returns 0f.
        if (mValueMap.get(key) != null && mValueMap.get(key) instanceof Float) {
            return (float) mValueMap.get(key);
        } else {
            return defaultValue;
        }
    }

    public int getMapValue(String key, int defaultValue) {
        // Same rule for ints: a Float stored under the key yields defaultValue rather than a
        // conversion.
        if (mValueMap.get(key) != null && mValueMap.get(key) instanceof Integer) {
            return (int) mValueMap.get(key);
        } else {
            return defaultValue;
        }
    }
}
