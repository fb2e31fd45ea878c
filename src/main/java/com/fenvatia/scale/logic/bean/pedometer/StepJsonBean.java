/*
 * Carries one step record as seventeen String fields with plain getters, setters and a toString,
 * and holds no logic of its own. Setters store what they are given without checks, so null and
 * empty values pass through unchanged, and any numeric value stays text until a caller parses it.
 * It shares most field names with RunStepJsonBean but has routeList and lastUpdateTime in place of
 * type and speed.
 */
package com.fenvatia.scale.logic.bean.pedometer;

public class StepJsonBean {
    private String id;
    private String userId;
    private String distance;
    private String steps;
    private String duration;
    private String calorie;
    private String achieve;
    private String route;
    /**
     * route and routeList are independent fields; setting one does not change the other.
     */
    private String routeList;
    private String target;
    private String pm25;
    /**
     * The deleted mark is held as a String rather than a boolean, and this class does not
     * interpret it.
     */
    private String deleted;
    private String dateNum;
    private String createTime;
    private String timeStamp;
    /**
     * lastUpdateTime, timeStamp, createTime and syncTime are four separate text values, with no
     * ordering or consistency kept between them here.
     */
    private String lastUpdateTime;
    private String syncTime; 

    public String getAchieve() {
        return achieve;
    }

    public String getCalorie() {
        return calorie;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDateNum() {
        return dateNum;
    }

    public String getDeleted() {
        return deleted;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getPm25() {
        return pm25;
    }

    public String getRoute() {
        return route;
    }

    public String getRouteList() {
        return routeList;
    }

    public String getSteps() {
        return steps;
    }

    public String getSyncTime() {
        return syncTime;
    }

    public String getTarget() {
        return target;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getUserId() {
        return userId;
    }

    public void setAchieve(String achieve) {
        this.achieve = achieve;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDateNum(String dateNum) {
        this.dateNum = dateNum;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setRouteList(String routeList) {
        this.routeList = routeList;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public void setSyncTime(String syncTime) {
        this.syncTime = syncTime;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists all seventeen fields in declaration order; string concatenation turns any unset
        // field into the text null, so this does not throw on a partly filled record.
        return "StepJsonBean [id=" + id + ", userId=" + userId + ", distance=" + distance + ", steps=" + steps + ", duration=" + duration
                + ", calorie=" + calorie + ", achieve=" + achieve + ", route=" + route + ", routeList=" + routeList + ", target=" + target
                + ", pm25=" + pm25 + ", deleted=" + deleted + ", dateNum=" + dateNum + ", createTime=" + createTime + ", timeStamp=" + timeStamp
                + ", lastUpdateTime=" + lastUpdateTime + ", syncTime=" + syncTime + "]";
    }
}
