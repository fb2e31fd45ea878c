/*
 * Maps one row of table_91 through ORMLite: a heart-rate record linked to a rope-jump session by
 * ropeId, with the owner, the device serial, a start time in seconds and two heart-rate strings
 * kept as raw text. Records sort newest first through compareTo. getShowTime turns the stored
 * seconds into display text, and isUpload holds the upload flag, which is 0 on a newly built
 * object.
 */
package com.fenvatia.haoqing.dralerex.db;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.io.Serializable;
import java.util.Date;

import app.date.DateUtils2;

/**
 * @description:心率运动数据对象
 */
@DatabaseTable(tableName = "table_91")
public class RopeV2HeartRateBean implements Serializable, Comparable<RopeV2HeartRateBean> {

    /**
     * The annotations below and any query that filters on a column both use these names, so
     * changing one renames the stored column.
     */
    public static final String S_ID = "c_00";
    public static final String ROPEID = "c_01"; /// 每次跳绳的唯一标识
    public static final String USERID = "c_02";
    public static final String STARTTIME = "c_03"; // 开始时间
    public static final String MACNO = "c_04";
    public static final String HEARTRATE_CHART = "c_05";
    public static final String HEARTRATE_LIST = "c_06";
    public static final String ISUPLOAD = "c_07";


    /**
     * ORMLite fills this in when the row is inserted, so it stays 0 on an object that was never
     * saved.
     */
    @DatabaseField(columnName = S_ID, generatedId = true)
    private int s_id;


    @DatabaseField(columnName = ROPEID)
    private int ropeId;    //The rope jump id

    @DatabaseField(columnName = USERID)
    private int userId;    //Users id

    @DatabaseField(columnName = STARTTIME)
    private int startTime;    //Start time

    @DatabaseField(columnName = MACNO)
    private String macNo;  //SN

    //是否已上传服务器
    @DatabaseField(columnName = ISUPLOAD)
    private int isUpload = 0;


    /**
     * Both heart-rate columns are stored as plain text, and this class never parses either of
     * them.
     */
    @DatabaseField(columnName = HEARTRATE_LIST)
    private String heartRates;  //心率

    @DatabaseField(columnName = HEARTRATE_CHART)
    private String heartRateStat;  //心率统计




    public RopeV2HeartRateBean() {
    }

    public String getHeartRateStat() {
        return heartRateStat;
    }

    public String getHeartRates() {
        return heartRates;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public String getMacNo() {
        return macNo;
    }

    public int getRopeId() {
        return ropeId;
    }

    public int getS_id() {
        return s_id;
    }

    /**
     * startTime is in seconds, and multiplying by 1000L widens it to long before scaling to the
     * milliseconds Date expects, e.g. 1,700 becomes 1,700,000 ms.
     */
    public String getShowTime() {
        return DateUtils2.formatWithPattern(new Date(startTime * 1000L), EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR.getFormatter());
    }

    public int getStartTime() {
        return startTime;
    }

    public int getUserId() {
        return userId;
    }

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

    /**
     * Sorts in descending order of startTime: with this at 100 and o at 200 the result is 100, so
     * the later record sorts first.
     */
    @Override
    public int compareTo(@NonNull RopeV2HeartRateBean o) {
        return o.startTime - this.startTime;
    }

}
