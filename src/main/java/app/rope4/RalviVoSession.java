package app.rope4;

import io.reactivex.Observable;

import android.text.TextUtils;

import appcontext.AppContextHolder;
import app.date.DateUtils2;
import app.logging.FileLogger;
import app.rope.dao.HeartRateDao;
import app.rope.dao.RowDetailDao;
import app.rope.device.RopeDeviceApi;
import app.rope.device.ServiceAccessKt;
import app.util7.UserInfoUtil;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean;
import com.fenvatia.haoqing.dralerex.bean.DradeFenSpeedBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo;
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import java.util.ArrayList;
import java.util.List;

import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import rope.ble.RopeLocalSystemInstance;

/**
 * The device mac and name are read once here and kept in final fields. A current device must exist
 * when the session is constructed, or the getters throw.
 */
public class RalviVoSession extends BaseModel {
    public final String tag = getClass().getSimpleName();
    public int tempStartTime;
    public int startTime;
    public int count;
    public final String macNo;
    public final String deviceName;
    public volatile List<RopeV2HeartRatesInfo> heartRates = new ArrayList<RopeV2HeartRatesInfo>();
    public long lastTimestamp;
    public TrainUiBean trainUiBean = new TrainUiBean();

    public RalviVoSession() {
        this.macNo = RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getMacNo();
        this.deviceName = RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getDeviceName();
    }

    /**
     * Only one sample per distinct currentTime is taken. Repeats of the same time are ignored. A
     * non-positive rate still updates the UI but is not stored. lastTimestamp starts at 0, so a
     * first sample at time 0 is dropped.
     */
    public void recordHeartRate(int heartRate, int currentTime) {
        if (lastTimestamp != currentTime) {
            if (heartRate > 0) {
                RopeV2HeartRatesInfo ropeV2HeartRatesInfo = new RopeV2HeartRatesInfo();
                ropeV2HeartRatesInfo.setHeartRate(heartRate);
                ropeV2HeartRatesInfo.setTimestamp(currentTime);
                heartRates.add(ropeV2HeartRatesInfo);
            }
            trainUiBean.setHeartRates(heartRate);
            lastTimestamp = currentTime;
        }
    }

    /**
     * The count only rises. A value lower than or equal to the current count changes neither the
     * field nor the UI.
     */
    public void updateCount(int currentSetCount) {
        FileLogger.logError("=========addTrain =====tempSingleCount:" + count + "====tempStartTIme:" + tempStartTime);
        if (currentSetCount > count) {
            count = currentSetCount;
            trainUiBean.setCount(currentSetCount);
        }
    }

    /**
     * startTime is set by buildRowDetail, so that must run first. heartRates is null after
     * release().
     */
    public final RopeV2HeartRateBean buildHeartRateBean() {
        RopeV2HeartRateBean ropeV2HeartRateBean = new RopeV2HeartRateBean();
        ropeV2HeartRateBean.setUserId(UserInfoUtil.getInstance().getCurrentUser().getUserId());
        ropeV2HeartRateBean.setMacNo(macNo);
        ropeV2HeartRateBean.setStartTime(startTime);
        ropeV2HeartRateBean.setHeartRates(JSON.toJSONString(heartRates));
        return ropeV2HeartRateBean;
    }

    public final HeartRateDao getHeartRateDao() {
        return getDatabase(AppContextHolder.getContext(), HeartRateDao.class);
    }

    /**
     * A null bean returns an empty detail and leaves startTime untouched. Otherwise startTime is
     * overwritten as a side effect, and buildHeartRateBean relies on it.
     */
    public final RopeV2RowDetailBean buildRowDetail(CourseRecordBean bean, int courseCount, int ropeDuration, int courseDuration) {
        if (bean == null) {
            return new RopeV2RowDetailBean();
        }
        startTime = bean.getStartTime();
        RopeV2RowDetailBean ropeV2RowDetailBean = new RopeV2RowDetailBean();
        ropeV2RowDetailBean.setOfflineType(1);
        ropeV2RowDetailBean.setUserId(UserInfoUtil.getInstance().getCurrentUser().getUserId());
        ropeV2RowDetailBean.setModeType(RopeV2Enums.TrainMode.COURSE.getValue());
        ropeV2RowDetailBean.setMacNo(TextUtils.isEmpty(macNo) ? "" : macNo);
        ropeV2RowDetailBean.setDeviceName(TextUtils.isEmpty(deviceName) ? "" : deviceName);
        ropeV2RowDetailBean.setCount(courseCount);
        ropeV2RowDetailBean.setStartTime(startTime);
        // startTime is in seconds. Multiplying by the long 1000L keeps the milliseconds from
        // overflowing int, e.g. 1,700,000,000 s becomes 1,700,000,000,000 ms.
        ropeV2RowDetailBean.setZeroTime(DateUtils2.startOfDaySeconds(startTime * 1000L));
        ropeV2RowDetailBean.setIsFinish(bean.getIsFinish());
        ropeV2RowDetailBean.setDuration(courseDuration);
        ropeV2RowDetailBean.setCourseType(4);
        ropeV2RowDetailBean.setCourseCount(bean.getCompleteCount());
        ropeV2RowDetailBean.setCourseName(bean.getName());
        ropeV2RowDetailBean.setCourseNo(bean.getCourseNo());

        // Energy of the rope part is computed with the rope duration only
        RopeV2RowDetailBean calculateBean = new RopeV2RowDetailBean();
        calculateBean.setHeartRates(ropeV2RowDetailBean.getHeartRates());
        calculateBean.setStartTime(ropeV2RowDetailBean.getStartTime());
        calculateBean.setCount(ropeV2RowDetailBean.getCount());
        calculateBean.setDuration(ropeDuration);
        float ropeEnergy = ServiceAccessKt.getService(RopeDeviceApi.INSTANCE).calculateScore(calculateBean, heartRates, 5);
        // Total energy is the action-training burn plus the rope energy, e.g. 40 + 25.5 = 65.5.
        float energy = bean.getBurn() + ropeEnergy;
        FileLogger.debug(tag, "跳绳热量：" + ropeEnergy + "  动作训练热量： " + bean.getBurn());
        ropeV2RowDetailBean.setEnergy(energy);
        List<DradeFenSpeedBean> speedList = RopeLocalSystemInstance.Companion.getInstance().getSpeedList();
        List<DradeFenKeepBean> keepList = RopeLocalSystemInstance.Companion.getInstance().getKeepList();
        int tripRopeCount = RopeLocalSystemInstance.Companion.getInstance().getCurrentCount();
        int maxSpeed = RopeLocalSystemInstance.Companion.getInstance().getMaxSpeed();
        // This gives jumps per minute, e.g. 300 jumps in 150 s is 300 / 2.5 = 120. ropeDuration
        // must be positive for a finite result.
        int frequency = Math.round(courseCount / (ropeDuration / 60f));
        int maxKeepCount = RopeLocalSystemInstance.Companion.getInstance().getMaxKeepCount();
        DradeFenKeepBean keepBean = RopeLocalSystemInstance.Companion.getInstance().getCurrentKeepBean();
        // The unfinished streak is appended so it counts in the streak list and the average. An
        // empty streak is left out.
        if (keepBean != null && keepBean.getCount() > 0) {
            keepList.add(keepBean);
        }

        // Speed fields are set only when speed samples exist, so a session without them keeps the
        // bean defaults.
        if (!speedList.isEmpty()) {
            ropeV2RowDetailBean.setSpeedListJson(JSON.toJSONString(speedList));
            ropeV2RowDetailBean.setMaxSpeed(maxSpeed);
            ropeV2RowDetailBean.setFrequency(frequency);
        }
        if (!keepList.isEmpty()) {
            // The average streak is the total count over the number of streaks, rounded, e.g. 500
            // jumps over 4 streaks gives 125.
            int avgContinueCount = Math.round(ropeV2RowDetailBean.getCount() * 1f / keepList.size());
            ropeV2RowDetailBean.setKeepListJson(JSON.toJSONString(keepList));
            ropeV2RowDetailBean.setMaxContinueCount(maxKeepCount);
            ropeV2RowDetailBean.setAvgContinueCount(avgContinueCount);
        }
        ropeV2RowDetailBean.setTripRopeCount(tripRopeCount);
        FileLogger.error(tag, "课程训练记录：" + ropeV2RowDetailBean);
        return ropeV2RowDetailBean;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getTempStartTime() {
        return tempStartTime;
    }

    public final RowDetailDao getRowDao() {
        return getDatabase(AppContextHolder.getContext(), RowDetailDao.class);
    }


    public TrainUiBean getTrainUiBean() {
        return trainUiBean;
    }

    /**
     * This resets the per-set count and temp start time. It recreates trainUiBean if release()
     * cleared it, but heartRates is not recreated.
     */
    public void startNewTrain() {
        FileLogger.logError("=========newTrainAction =====tempSingleCount:" + count + "====tempStartTIme:" + tempStartTime);
        if (trainUiBean == null) {
            trainUiBean = new TrainUiBean();
        }
        trainUiBean.setCount(0);
        count = 0;
        tempStartTime = 0;
    }

    /**
     * After this, heartRates and trainUiBean are null, so recording, count updates and
     * buildHeartRateBean must not run again.
     */
    public void release() {
        if (heartRates != null) {
            heartRates.clear();
            heartRates = null;
        }
        trainUiBean = null;
    }

    /**
     * buildRowDetail runs eagerly, before subscription, and sets startTime. The heart-rate step
     * runs only if the row step emits true. Otherwise false is emitted and heart rates are not
     * touched.
     */
    public Observable<Boolean> saveCourseTrain(CourseRecordBean recordBean, int tempSumCount, int deviceDuration, int duration) {
        FileLogger.debug(tag, "课程总时长：" + duration + "跳绳总时长 ：" + deviceDuration);
        return getRowDao().insert(buildRowDetail(recordBean, tempSumCount, deviceDuration, duration))
                .flatMap(success -> {
                    if (success) {
                        FileLogger.debug(tag, "跳绳课程数据本地保存成功");
                        return getHeartRateDao().insert(buildHeartRateBean());
                    } else {
                        FileLogger.debug(tag, "跳绳课程数据本地保存失败");
                        return Observable.just(false);
                    }
                });
    }

    public void setTempStartTime(int tempStartTime) {
        this.tempStartTime = tempStartTime;
    }
}
