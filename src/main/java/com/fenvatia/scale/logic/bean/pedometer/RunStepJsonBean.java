/*
 * Carries one run record as seventeen String fields with plain getters, setters and a toString,
 * and holds no logic of its own. Nothing is parsed or checked here: distance, steps, duration,
 * calorie, speed and the time fields stay text, so code that computes with them must parse them
 * and handle null or malformed values. Compared with StepJsonBean it adds type and speed and has
 * no routeList or lastUpdateTime.
 */
package com.fenvatia.scale.logic.bean.pedometer;

public class RunStepJsonBean {

    private String id;
    private String userId;
    private String type;
    private String distance;
    private String steps;
    private String duration;
    private String calorie;
    private String speed;
    private String achieve;
    private String route;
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
     * syncTime is a separate text value beside createTime and timeStamp; this class keeps no
     * ordering or link between the three.
     */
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

    public String getPm25() {
        return pm25;
    }

    public String getRoute() {
        return route;
    }

    public String getSpeed() {
        return speed;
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

    public String getType() {
        return type;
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

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Lists all seventeen fields in declaration order; string concatenation turns any unset field
     * into the text null, so this does not throw on a partly filled record.
     */
    @Override
    public String toString() {
        return "RunStepJsonBean [id=" + id + ", userId=" + userId + ", type=" + type + ", distance=" + distance + ", steps=" + steps
                + ", duration=" + duration + ", calorie=" + calorie + ", speed=" + speed + ", achieve=" + achieve + ", route=" + route
                + ", target=" + target + ", pm25=" + pm25 + ", deleted=" + deleted + ", dateNum=" + dateNum + ", createTime=" + createTime
                + ", timeStamp=" + timeStamp + ", syncTime=" + syncTime + "]";
    }
    
  
}
