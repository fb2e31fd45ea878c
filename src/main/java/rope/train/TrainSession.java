/*
 * Holds the live state of one training session. currentDetail accumulates count, duration,
 * continuous runs, frequency and energy for saving, while uiBean mirrors what the screen shows.
 * The constructor sets mode, target, user and connected device, and it subscribes speedListener to
 * the system singleton. reset clears the detail and heart rates and unsubscribes, after which the
 * null-guarded methods do nothing. finishDetail and buildHeartRateBean produce the beans handed to
 * saving, and restoreSession reloads a saved detail so the session can continue.
 */
package rope.train;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo;
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import java.util.ArrayList;
import java.util.List;

import rope.ble.CountListener;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import rope.ble.RopeLocalSystemInstance;

import app.date.DateUtils2;

import app.util7.UserInfoUtil;

import app.rope.train.CalorieCalculator;
import app.rope.train.IntervalCalorieCalculator;
import app.rope.train.RopeV2HeartRateCalculator;

/**
 * 训练会话状态封装
 * 用于管理训练过程中的临时数据
 */
public class TrainSession {
    public final String logTag = getClass().getSimpleName();

    /**
     * Written only by setTripCount. A value above 1 makes hasCountedEnough and hasTimedEnough true
     * on its own.
     */
    public int tripCount;
    /**
     * Counts jumps since the last trip: updateProgress grows it by each count increase and
     * onTripCompleted zeroes it.
     */
    public int uninterruptedCount;
    public long lastHeartRateTime;
    public volatile RopeV2RowDetailBean cachedDetail = new RopeV2RowDetailBean();
    public volatile RopeV2RowDetailBean currentDetail = new RopeV2RowDetailBean();
    public volatile List<RopeV2HeartRatesInfo> heartRates = new ArrayList<>();
    public final TrainUiBean uiBean;
    public final IntervalCalorieCalculator energyTracker = new IntervalCalorieCalculator();

    /**
     * Both flags only go from false to true. Once 1 jump or 10 s has been seen, they stay set.
     */
    public boolean durationReached = false;
    public boolean countReached = false;

    public TrainSession(@NonNull RopeV2Enums.TrainMode trainMode, int trainModeValue) {
        this.uiBean = new TrainUiBean();
        currentDetail.setModeType(trainMode.getValue());
        // COUNT mode stores the value as the target count; every other mode stores it as the
        // target duration.
        if (trainMode.getValue() == RopeV2Enums.TrainMode.COUNT.getValue()) {
            currentDetail.setTargetCount(trainModeValue);
        } else {
            currentDetail.setTargetDuration(trainModeValue);
        }

        currentDetail.setUserId(UserInfoUtil.getInstance().getCurrentUser().getUserId());
        currentDetail.setMacNo(RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getMacNo());
        currentDetail.setDeviceName(RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getDeviceName());

        // speedListener is a field initializer, which Java runs before this constructor body
        // despite its later position, so the listener registered here is non-null.
        RopeLocalSystemInstance.Companion.getInstance().addListener(speedListener);
    }

    public CountListener speedListener = new CountListener() {
        @Override
        public void onValueChanged(int count) {
            if (uiBean != null) {
                uiBean.setSpeed(count);
            }
        }
    };

    /**
     * 记录绊绳次数并重置连跳计数
     */
    public void onTripCompleted(int tripCount) {
        if (uiBean == null || currentDetail == null) return;
        // A trip ends the current run. The trip count passed in goes into currentDetail, not into
        // the tripCount field.
        uninterruptedCount = 0;
        currentDetail.setTripRopeCount(tripCount);
        uiBean.setTripCount(currentDetail.getTripRopeCount());
        uiBean.setEnergy(currentDetail.getEnergy());
        uiBean.setUninterruptedCount(uninterruptedCount);
    }

    /**
     * 心率更新
     */
    public void onHeartRate(int heartRate, int time) {
        if (uiBean == null) return;
        // A repeated timestamp is ignored entirely. A non-positive heart rate is not recorded, but
        // it is still shown and it consumes the timestamp.
        if (lastHeartRateTime != (long) time) {
            if (heartRate > 0) {
                RopeV2HeartRatesInfo rateBean = new RopeV2HeartRatesInfo();
                rateBean.setHeartRate(heartRate);
                rateBean.setTimestamp(time);
                heartRates.add(rateBean);
                uiBean.setEnergy(currentDetail.getEnergy());
            }
            lastHeartRateTime = time;
            uiBean.setHeartRates(heartRate);
        }
    }

    public void setTripCount(int tripCount) {
        this.tripCount = tripCount;
    }

    public void cacheDetail(int count, int duration) {
        cachedDetail = new RopeV2RowDetailBean();
        cachedDetail.setCount(count);
        cachedDetail.setDuration(duration);
    }

    /**
     * 更新进度
     */
    public void updateProgress(int count, int duration) {
        if (uiBean == null || currentDetail == null) return;
        currentDetail.setDuration(duration);
        // Only a higher count changes the totals. For example, going from 50 to 53 adds 3 to the
        // run and may raise the max continuous count. The energy copied to uiBean is the value
        // from before updateEnergy runs below.
        if (count > currentDetail.getCount()) {
            uninterruptedCount += count - currentDetail.getCount();
            currentDetail.setMaxContinueCount(Math.max(uninterruptedCount, currentDetail.getMaxContinueCount()));
            currentDetail.setCount(count);
            uiBean.setUninterruptedCount(uninterruptedCount);
            uiBean.setCount(currentDetail.getCount());
            uiBean.setEnergy(currentDetail.getEnergy());
            updateEnergy(duration, currentDetail.getStartTime());
        }
        if (count >= 1) {
            countReached = true;
        }
        if (duration >= 10) {
            durationReached = true;
        }
        // Frequency is skipped when count or duration is 0, which avoids dividing by zero.
        // Otherwise it is jumps per minute: 45 jumps in 30 s gives 90. It is recomputed even when
        // the count did not rise.
        if (count == 0 || duration == 0) return;
        int frequencyCount = Math.round(((float) count / (float) duration) * 60f);
        currentDetail.setFrequency(frequencyCount);
    }

    public int getCount() {
        return currentDetail == null ? 0 : currentDetail.getCount();
    }

    public RopeV2RowDetailBean getCachedDetail() {
        return this.cachedDetail;
    }

    public RopeV2HeartRateBean buildHeartRateBean() {
        RopeV2HeartRateBean rateBean = new RopeV2HeartRateBean();
        // Without currentDetail, as after reset, an empty bean is returned. The stats field is
        // filled only when at least one heart rate was recorded.
        if (currentDetail != null) {
            rateBean.setStartTime(currentDetail.getStartTime());
            rateBean.setMacNo(RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getMacNo());
            rateBean.setUserId(UserInfoUtil.getInstance().getCurrentUser().getUserId());
            rateBean.setHeartRates(JSON.toJSONString(heartRates));
            if (heartRates.size() > 0) {
                rateBean.setHeartRateStat(JSON.toJSONString(RopeV2HeartRateCalculator.calcHeartRateStatistics(heartRates, null)));
            }
        }
        return rateBean;
    }

    /**
     * 完成当前训练细节，设置零点时间并标记离线类型
     * @return 完成的训练细节对象
     */
    public RopeV2RowDetailBean finishDetail() {
        if (currentDetail == null) {
            return new RopeV2RowDetailBean();
        }
        // The start time is multiplied by 1000 before the day's start is found. The live
        // currentDetail instance is returned, so later session changes show in it.
        currentDetail.setZeroTime(DateUtils2.startOfDaySeconds(currentDetail.getStartTime() * 1000L));
        currentDetail.setOfflineType(1); // 设置离线类型
        return currentDetail;
    }

    public TrainUiBean getUiBeanOrDefault() {
        return uiBean == null ? new TrainUiBean() : uiBean;
    }

    public Boolean isSaveable() {
        return hasTimedEnough() && hasCountedEnough();
    }

    public boolean hasCountedEnough() {
        if (tripCount > 1) return true;
        return countReached;
    }

    public boolean hasTimedEnough() {
        if (tripCount > 1) return true;
        return durationReached;
    }

    /**
     * TIME and COUNT compare against their targets inclusively. FREEDOM needs more than 1 jump and
     * more than 10 s, which is stricter than the save flags. Any other mode counts as reached.
     */
    public boolean isTargetReached() {
        if (currentDetail == null) return false;
        if (currentDetail.getModeType() == RopeV2Enums.TrainMode.TIME.getValue()) {
            return currentDetail.getDuration() >= currentDetail.getTargetDuration();
        } else if (currentDetail.getModeType() == RopeV2Enums.TrainMode.COUNT.getValue()) {
            return currentDetail.getCount() >= currentDetail.getTargetCount();
        } else if (currentDetail.getModeType() == RopeV2Enums.TrainMode.FREEDOM.getValue()) {
            return currentDetail.getCount() > 1 && currentDetail.getDuration() > 10;
        }

        return true;
    }

    public void reset() {
        // Once currentDetail is null, later progress, trip and energy calls do nothing and
        // getCount returns 0.
        currentDetail = null;
        if (heartRates != null) {
            heartRates.clear();
        }
        RopeLocalSystemInstance.Companion.getInstance().removeListener(speedListener);
    }


    public void updateEnergy(int duration, long now) {
        if (currentDetail == null) return;
        // The stored energy is replaced by the tracker's accumulated total for this duration and
        // the current count.
        float cumulative = energyTracker.accumulateCountCalories(duration, currentDetail.getCount());
        currentDetail.setEnergy(cumulative);
    }

    /**
     * 从已保存的训练数据中恢复训练会话状态
     * @param data 已保存的训练详情
     * @param heartRateBean 心率数据
     * @param continuous 是否处于连续训练状态
     */
    public void restoreSession(@NonNull RopeV2RowDetailBean data, RopeV2HeartRateBean heartRateBean, boolean continuous) {
        if (uiBean == null || data == null) {
            return;
        }

        // 同步更新UI相关数据
        uiBean.setCount(data.getCount());
        // 如果卡路里缺失，重新计算能量消耗
        if (data.getEnergy() == 0f) {
            // A restored detail with zero energy gets it recomputed from duration and count before
            // the UI shows it.
            data.setEnergy(CalorieCalculator.calculateMetCalories(data.getDuration(), data.getCount()));
        }
        uiBean.setEnergy(data.getEnergy());
        uiBean.setTripCount(data.getTripRopeCount());
        // When continuous, the whole restored count is treated as the current unbroken run;
        // otherwise the run restarts at 0.
        uiBean.setUninterruptedCount(continuous ? data.getCount() : 0);
        uninterruptedCount = continuous ? data.getCount() : 0; 
        if (heartRateBean != null) {
            // Saved heart rates replace the in-memory list. A parse that yields null falls back to
            // an empty list, so later adds still work.
            heartRates = JSON.parseArray(heartRateBean.getHeartRates(), RopeV2HeartRatesInfo.class);
        }
        if (heartRates == null) {
            heartRates = new ArrayList<>();
        }
        // 设置执行状态并记录恢复的会话
        this.currentDetail = data;
        // The restored bean itself becomes currentDetail, and the save flags are latched from its
        // count and duration.
        if (currentDetail.getCount() >= 1) {
            countReached = true;
        }
        if (currentDetail.getDuration() >= 10) {
            durationReached = true;
        }
        if (energyTracker != null) {
            // Restoring the tracker lets later updateEnergy calls continue from the saved duration
            // and count.
            energyTracker.restoreState(data.getDuration(), data.getCount());
        }
    }
}
