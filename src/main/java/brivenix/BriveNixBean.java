/*
 * Models one alarm as plain fields: server id, time string, cycle-type string, device id, ring id,
 * device-side ring number and on/off status. It adds JSON parsing, field-by-field equality with a
 * matching hash, and shallow cloning.
 */
package brivenix;

import org.json.JSONObject;

public class BriveNixBean implements Cloneable {
    private int clockId;
    private String alertTime = "07:00";
    private String cycleType = CycleTypeConstants.CYCLE_WEEKDAYS;
    private int duId;
    private int musicId;
    /**
     * -1 is the default before any ring number is set, and it is what getMusicId looks up unless
     * set.
     */
    private int blueToothId = -1;
    private int status = STATUS_OFF;
    public final static int STATUS_ON = 1;
    public final static int STATUS_OFF = 2;

    public BriveNixBean() {
    }

    /**
     * Missing keys fall back as follows: id and musicId to 0, time to 07:00, type to
     * CYCLE_WEEKDAYS, and status to 0 rather than STATUS_OFF. duId and blueToothId are never read
     * from JSON and keep 0 and -1. A null argument leaves every field default.
     */
    public BriveNixBean(JSONObject alarm) {
        synchronized (this) {
            if (alarm != null) {
                clockId = alarm.optInt("id");
                musicId = alarm.optInt("musicId");
                alertTime = alarm.optString("time", "07:00");
                cycleType = alarm.optString("type", CycleTypeConstants.CYCLE_WEEKDAYS);
                status = alarm.optInt("status", 0);
            }
        }
    }

    /**
     * Object.clone copies the fields one by one, which are all ints and Strings.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Equal only when all seven fields match, with strings compared null-safely through
     * equalStrings. The raw musicId field is compared, not the mapped value getMusicId returns.
     * Any non-bean argument falls back to identity comparison.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else {
            if (obj instanceof BriveNixBean) {
                BriveNixBean objSource = (BriveNixBean) obj;
                if (clockId == objSource.getClockId() &&
                        duId == objSource.getDuId() &&
                        musicId == objSource.musicId &&
                        blueToothId == objSource.getBlueToothId() &&
                        equalStrings(cycleType, objSource.getCycleType()) &&
                        equalStrings(alertTime, objSource.getAlertTime()) &&
                        status == objSource.getStatus()) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return super.equals(obj);
            }
        }
    }

    /**
     * Folds the same seven fields in the same order with multiplier 31 and 0 for null strings, so
     * equal beans hash alike.
     */
    @Override
    public int hashCode() {
        int result = clockId;
        result = 31 * result + duId;
        result = 31 * result + musicId;
        result = 31 * result + blueToothId;
        result = 31 * result + (cycleType != null ? cycleType.hashCode() : 0);
        result = 31 * result + (alertTime != null ? alertTime.hashCode() : 0);
        result = 31 * result + status;
        return result;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public int getBlueToothId() {
        return blueToothId;
    }

    public int getClockId() {
        return clockId;
    }

    public String getCycleType() {
        return cycleType;
    }

    public int getDuId() {
        return duId;
    }

    /**
     * Returns the server id of the ring in BindDeviceManager's list whose getProgress equals
     * blueToothId. With no list or no match, it returns the stored musicId. For example, with the
     * default blueToothId -1 and no ring at -1, musicId itself is returned.
     */
    public int getMusicId() {
        return BriveNixIdMapper.findMusicId(blueToothId, musicId);
    }

    public int getStatus() {
        return status;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public void setBlueToothId(int blueToothId) {
        this.blueToothId = blueToothId;
    }

    public void setClockId(int clockId) {
        this.clockId = clockId;
    }

    @Override
    public String toString() {
        return "BriveNixBean " +
                " clockId=" + clockId +
                " duId=" + duId +
                " musicId=" + musicId +
                " blueToothId=" + blueToothId +
                " alertTime=" + alertTime +
                " cycleType=" + cycleType +
                " status=" + status;
    }

    public void setCycleType(String cycleType) {
        this.cycleType = cycleType;
    }

    public void setDuId(int duId) {
        this.duId = duId;
    }

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * True when both are null or a equals b by content; a null a with a non-null b gives false.
     */
    public boolean equalStrings(String a, String b) {
        if (a == null && b == null) {
            return true;
        } else if (a != null && a.equals(b)) {
            return true;
        } else {
            return false;
        }
    }

}
