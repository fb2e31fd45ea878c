/*
 * Maps one stored heart-rate record of a rope session to the ORMLite table table_91: the rope and
 * user it belongs to, the start time, the device MAC, an upload flag, and both the heart-rate list
 * and its statistics kept as strings. Records sort newest first by startTime, and getShowTime
 * turns that start time into display text.
 */
package com.fenvatia.scale.dralerex.db;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtils2;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "table_91")
public class RopeV2HeartRateBean implements Serializable,Comparable<RopeV2HeartRateBean> {

    /**
     * Column names for the fields below; queries must use these constants rather than field names,
     * because some differ, such as HEARTRATE_CHART holding heartRateStat and HEARTRATE_LIST
     * holding heartRates.
     */
    public final static String S_ID  = "c_00";
    public final static String ROPEID = "c_01";
    public final static String USERID = "c_02";
    public final static String STARTTIME = "c_03";
    public final static String MACNO = "c_04";
    public final static String HEARTRATE_CHART = "c_05";
    public final static String HEARTRATE_LIST = "c_06";
    public final static String ISUPLOAD = "c_07";

    public RopeV2HeartRateBean(){}


    public String getHeartRateStat() {
        return heartRateStat;
    }

    @DatabaseField(columnName = HEARTRATE_CHART)
    private String heartRateStat;

    public String getHeartRates() {
        return heartRates;
    }

    @DatabaseField(columnName = HEARTRATE_LIST)
    private String  heartRates;

    public int getIsUpload() {
        return isUpload;
    }

    /**
     * A new object starts at 0, and only setIsUpload changes the value here.
     */
    @DatabaseField(columnName = ISUPLOAD)
    private int isUpload = 0;

    public String getMacNo() {
        return macNo;
    }

    @DatabaseField(columnName = MACNO)
    private String macNo;

    /**
     * Sorts in descending startTime order. With this at 100 and o at 200 the result is 100, so
     * this sorts after o and the newest record comes first.
     */
    @Override
    public int compareTo(@NonNull RopeV2HeartRateBean o) {
        return o.getStartTime() - this.startTime;
    }


    public int getRopeId() {
        return ropeId;
    }

    @DatabaseField(columnName = ROPEID)
    private int ropeId = 0;

    public int getS_id() {
        return s_id;
    }
    /**
     * Local primary key that the database assigns on insert (generatedId). It is separate from
     * ropeId.
     */
    @DatabaseField(columnName = S_ID, generatedId = true)
    private int s_id;

    /**
     * Treats startTime as seconds. Multiplying by 1000L does the arithmetic in long, so
     * 1,700,000,000 becomes 1,700,000,000,000 ms without int overflow before it is formatted with
     * the short date-hour pattern.
     */
    public String getShowTime() {
        Date date = new Date(startTime * 1000L);
        return DateUtils2.formatDate(date, EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR.getFormatter());
    }

    public int getStartTime() {
        return startTime;
    }

    @DatabaseField(columnName = STARTTIME)
    private int startTime;


    public int getUserId() {
        return userId;
    }

    @DatabaseField(columnName = USERID)
    private int userId;

    public void setHeartRateStat(String heartRateStat) {
        this.heartRateStat = heartRateStat;
    }

    public void setHeartRates(String heartRates) {
        this.heartRates = heartRates;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public void setMacNo(String macNo) {
        this.macNo = macNo;
    }

    public void setRopeId(int ropeId) {
        this.ropeId = ropeId;
    }

    public void setS_id(int s_id) {
        this.s_id = s_id;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "RopeV2HeartRateBean{" +
                       "s_id=" + s_id +
                       ", id=" + ropeId +
                       ", userId=" + userId +
                       ", startTime=" + startTime +
                       ", macNo='" + macNo + '\'' +
                       ", isUpload=" + isUpload +
                       ", heartRates='" + heartRates + '\'' +
                       ", heartRateStat='" + heartRateStat + '\'' +
                       '}';
    }
}
