package app.data.model;

import java.util.Date;

/**
 * A queue's attributes as the MNS parsers and builders (app.mns) read and write them: name, delay,
 * maximum message size, retention, visibility timeout, create and modify times, polling wait,
 * message counts, URL and logging.
 */
public class ReportRecord {
    private String title;
    private Long userId;
    private Long deviceId;
    private Long groupId;
    private Long timestamp;
    private Date startDate;
    private Date endDate;
    private Integer type;
    private Long beginTs;
    private Long finishTs;
    private Long count;
    private String summary;
    private Boolean successStatus;

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setBeginTs(Long beginTs) {
        this.beginTs = beginTs;
    }

    public void setFinishTs(Long finishTs) {
        this.finishTs = finishTs;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSuccessStatus(Boolean successStatus) {
        this.successStatus = successStatus;
    }

    /** Logging as the queue builder writes it: 1 on, 0 off, null unset (read as LoggingEnabled). */
    public Integer getStatus() {
        return successStatus == null ? null : (successStatus ? 1 : 0);
    }
}
