/*
 * Carries one decoded jump-rope reading as a mutable bean: count, action time, start time, user
 * time, device name and a history flag. toRopeRowDetailBean turns the reading into a new
 * RopeRowDetailBean for storage. It adds the stored user id and fixed flag values, and it derives
 * energy and the day's zero time.
 */
package rope.decode;

import com.fenvatia.haoqing.rope.ble.DeviceType;
import com.fenvatia.haoqing.rope.db.RopeRowDetailBean;

import app.weight.WeightCalculator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.date.DateUtils2;

import app.util7.UserInfoUtil;

public final class RopeDecodeBean {
    public int count;
    public int actionTime;
    public int startTime;
    public int userTime;
    @Nullable
    public String deviceName;
    public boolean isHistory;

    public final int getActionTime() {
        return actionTime;
    }

    public final int getCount() {
        return count;
    }

    public final int getUserTime() {
        return userTime;
    }

    public final int getStartTime() {
        return startTime;
    }

    public final void setActionTime(int actionTime) {
        this.actionTime = actionTime;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setUserTime(int userTime) {
        this.userTime = userTime;
    }

    public final void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public final boolean isHistory() {
        return isHistory;
    }

    public final void setHistory(boolean history) {
        isHistory = history;
    }

    @Nullable
    public final String getDeviceName() {
        return deviceName;
    }

    public final void setDeviceName(@Nullable String name) {
        deviceName = name;
    }

    /**
     * Builds a new row bean on each call. Duration comes from userTime, not actionTime, and
     * neither actionTime nor isHistory is copied. WeightCalculator computes energy from count and
     * userTime. Zero time is the start of the day that contains startTime, with startTime passed
     * in unscaled.
     */
    @NotNull
    public final RopeRowDetailBean toRopeRowDetailBean() {
        // 创建 bean 对象
        RopeRowDetailBean rowDetailBean = new RopeRowDetailBean();
        //  给对象赋值
        rowDetailBean.setUserId(UserInfoUtil.getInstance().getStoredUId());
        // The upload, target-type and challenge values are fixed here rather than taken from the
        // reading, and the device-type constant fills the MAC field.
        rowDetailBean.setIsUpload(0);
        rowDetailBean.setTargetType(3);
        rowDetailBean.setMacNo(DeviceType.pendingData);
        rowDetailBean.setIsChallenge(0);
        rowDetailBean.setStartTime(startTime);
        rowDetailBean.setDuration(userTime);
        rowDetailBean.setCount(count);
        rowDetailBean.setDeviceName(deviceName);
        rowDetailBean.setEnergy(WeightCalculator.calculateExerciseCalories(count, userTime));
        rowDetailBean.setZeroTime(DateUtils2.startOfDaySeconds(startTime));
        return rowDetailBean;
    }

    @NotNull
    @Override
    public String toString() {
        return "RopeDecodeBean{" +
                "count=" + count +
                ", actionTime=" + actionTime +
                ", startTime=" + startTime +
                ", userTime=" + userTime +
                ", deviceName='" + deviceName + '\'' +
                ", isHistory=" + isHistory +
                '}';
    }
}
