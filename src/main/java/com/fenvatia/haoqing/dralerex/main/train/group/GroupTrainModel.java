/*
 * Collects the rows of one combination (group) jump-rope session and turns them into a single
 * stored record. The presenter calls addRowDetail and addHeartRates once per finished row, and
 * these build up totals, maxima and lists in the public fields. saveGroupTrain then calls
 * buildGroupDetail to merge everything into one RopeV2RowDetailBean, inserts it, and only on
 * success inserts one heart-rate record with the same start time. One instance serves one session,
 * because nothing here resets the gathered state.
 */
package com.fenvatia.haoqing.dralerex.main.train.group;

import io.reactivex.Observable;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean;
import com.fenvatia.haoqing.dralerex.bean.DradeFenSpeedBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2GroupTrainsBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo;
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;
import com.fenvatia.lib.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import app.date.DateUtils2;
import app.logging.FileLogger;
import app.rope.dao.HeartRateDao;
import app.rope.dao.RowDetailDao;
import app.rope.train.CalorieCalculator;
import app.rope.train.HeartRateLogger;
import app.util7.UserInfoUtil;

public class GroupTrainModel extends BaseModel {

    public final String tag = "RopeV2GroupTrainModel";
    /**
     * 所有的训练记录
     **/
    public final List<RopeV2GroupTrainsBean> groupTrains = new ArrayList<>();

    /**
     *  bean的心率数据
     */
    public final List<RopeV2HeartRatesInfo> heartRates = new ArrayList<>();

    /**
     * Speed and keep (continuous-jump) entries from all rows, concatenated in arrival order.
     */
    public final List<DradeFenSpeedBean> speeds = new ArrayList<>();
    public final List<DradeFenKeepBean> keeps = new ArrayList<>();
    /**
     * Overwritten by each row, so the last row's device name wins; macNo below works the same way.
     */
    public String deviceName;
    /**
     * 总频次
     */
    public int totalFrequency;
    /**
     * 总热量
     */
    public float energy;

    /**
     * 总绊绳数
     **/
    public int totalTripRopeCount;

    /**
     * 最大连跳
     **/
    public int maxContinueCount;

    /**
     * 最大速度
     **/
    public int maxSpeed;

    /**
     * 总个数
     **/
    public int totalCount;

    /**
     * 设备码
     **/
    public String macNo;

    /**
     * 开始时间
     **/
    public int startTime;
    /**
     * 最后一条训练记录
     **/
    public RopeV2RowDetailBean lastDetail;

    /**
     * 获取数据库
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private RowDetailDao getGroupTrainDao() {
        return getDatabase(BaseApplication.mContext,RowDetailDao.class);
    }

    /**
     * 获取数据库
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private HeartRateDao getHeartRateDao() {
        return getDatabase(BaseApplication.mContext,HeartRateDao.class);
    }
    /**
     * 存储每组训练记录
     *
     * @param rowDetailBean 每组记录
     */
    public void addRowDetail(@NonNull RopeV2RowDetailBean rowDetailBean, RopeV2RowDetailBean lastDetail, int serialNo) {
        // 封装训练记录
        RopeV2GroupTrainsBean groupTrainsBean = new RopeV2GroupTrainsBean();
        groupTrainsBean.setCount(rowDetailBean.getCount());
        groupTrainsBean.setDuration(rowDetailBean.getDuration());
        groupTrainsBean.setStartTime(rowDetailBean.getStartTime());
        // End time is start plus duration, e.g. start 1000 and duration 60 give 1060.
        groupTrainsBean.setEndTime(rowDetailBean.getStartTime() + rowDetailBean.getDuration());
        groupTrainsBean.setFrequency(rowDetailBean.getFrequency());
        groupTrainsBean.setGroupSerialNo(serialNo);
        // Only non-empty lists are appended, so a row without samples adds nothing.
        if (!rowDetailBean.getSpeeds().isEmpty()) {
            speeds.addAll(rowDetailBean.getSpeeds());
        }

        if (!rowDetailBean.getContinueArr().isEmpty()) {
            keeps.addAll(rowDetailBean.getContinueArr());
        }
        deviceName = rowDetailBean.getDeviceName();
        // Per-row frequencies are summed here; buildGroupDetail divides the sum by the row count.
        totalFrequency += rowDetailBean.getFrequency();

        energy += rowDetailBean.getEnergy();
        totalTripRopeCount += rowDetailBean.getTripRopeCount();
        maxContinueCount = Math.max(maxContinueCount, rowDetailBean.getMaxContinueCount());
        maxSpeed = Math.max(maxSpeed, rowDetailBean.getMaxSpeed());
        totalCount += rowDetailBean.getCount();
        macNo = rowDetailBean.getMacNo();
        // 添加训练记录
        groupTrains.add(groupTrainsBean);
        // The first row added fixes the session start time, and later rows never change it.
        if (groupTrains.size() == 1) {
            startTime = groupTrainsBean.getStartTime();
        }
        // Replaced on every call, so only the latest end-detail counts in buildGroupDetail.
        this.lastDetail = lastDetail;
    }

    /**
     * 存储心率
     */
    public void addHeartRates(String heartRatesStr) {
        // Expects a JSON array of RopeV2HeartRatesInfo; each call appends, so samples from every
        // row build up.
        List<RopeV2HeartRatesInfo> heartRatesBean = JSON.parseArray(heartRatesStr, RopeV2HeartRatesInfo.class);
        heartRates.addAll(heartRatesBean);
    }


    /**
     * Needs at least one added row, because avgFrequency divides by groupTrains.size() in integers
     * and zero rows throw ArithmeticException. Example: frequencies summing to 301 over 3 rows
     * give an average of 100.
     */
    public final RopeV2RowDetailBean buildGroupDetail(String courseName, boolean isFinish, int groupId) {
        RopeV2RowDetailBean bean = new RopeV2RowDetailBean();
        bean.setGroupId(groupId);
        bean.setTripRopeCount(totalTripRopeCount);
        bean.setOfflineType(1);
        bean.setAvgFrequency(totalFrequency /groupTrains.size());
        bean.setUserId(UserInfoUtil.getInstance().getCurrentUser().getUserId());
        bean.setMaxContinueCount(maxContinueCount);
        bean.setModeType(RopeV2Enums.TrainMode.COMBINATION.getValue());
        bean.setIsFinish(isFinish?1:0);
        bean.setCourseName(courseName);
        bean.setGroupTrainsJson(JSON.toJSONString(groupTrains));
        int duration = 0;
        for (RopeV2GroupTrainsBean trainsBean : groupTrains) {
            duration += trainsBean.getDuration();
        }
        bean.setDuration(duration);
        bean.setMacNo(TextUtils.isEmpty(macNo) ? "" : macNo);
        bean.setDeviceName(!TextUtils.isEmpty(deviceName) ? deviceName : "");
        bean.setCount(totalCount);
        bean.setStartTime(startTime);
        // startTime is in seconds; multiplying by 1000L gives milliseconds as a long without int
        // overflow.
        bean.setZeroTime(DateUtils2.startOfDaySeconds(startTime * 1000L));
        // Runs after duration and count are set on the bean, which the calculator receives. It
        // runs before the lastDetail override below, so energy uses the summed values.
        bean.setEnergy(CalorieCalculator.calculateTotalCalories(bean, heartRates,5));

        FileLogger.debug(tag,"训练记录：" + bean);
        HeartRateLogger.INSTANCE.logInfo(tag + " 训练记录：" + bean);

        // Jumps per minute over the summed duration in seconds, e.g. 240 jumps in 120 s gives 240
        // / 2.0 = 120.
        int frequency = Math.round(totalCount/(duration/60f));
        if(!speeds.isEmpty()) {
            bean.setSpeedListJson(JSON.toJSONString(speeds));
            bean.setMaxSpeed(maxSpeed);
            bean.setFrequency(frequency);//计算频次
        }
        if(!keeps.isEmpty()) {
            // Average run length is total count over the number of keep entries, e.g. 300 / 4 =
            // 75. bean.getCount() still holds totalCount here.
            int joinAvgCount = Math.round(bean.getCount() * 1.0f / (float) keeps.size());
            bean.setKeepListJson(JSON.toJSONString(keeps));
            bean.setAvgContinueCount(joinAvgCount);
        }
        // 有展示数据时使用其个数和时长
        if(lastDetail != null && lastDetail.getCount() > 0) {
            FileLogger.debug(tag,"展示bean :" + lastDetail.toString());
            HeartRateLogger.INSTANCE.logInfo(tag + " 展示bean :" + lastDetail.toString());
            bean.setCount(lastDetail.getCount());
            bean.setDuration(lastDetail.getDuration());
        }

        return bean;
    }

    /**
     * One record holding every gathered heart-rate sample. It is keyed by user, device and the
     * group start time so it matches the detail record.
     */
    private RopeV2HeartRateBean buildHeartRateBean() {
        RopeV2HeartRateBean bean = new RopeV2HeartRateBean();
        bean.setUserId(UserInfoUtil.getInstance().getCurrentUser().getUserId());
        bean.setMacNo(macNo);
        bean.setStartTime(startTime);
        bean.setHeartRates(JSON.toJSONString(heartRates));
        return bean;
    }

    public int getStartTime() {
        return startTime;
    }

    /**
     * 保存训练记录
     * isFinish 是否完成全部训练
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public Observable<Boolean> saveGroupTrain(boolean isFinish, int groupId, String courseName){
        // Runs in order: the heart-rate insert starts only after the detail insert emits true;
        // false skips it and emits false.
        return getGroupTrainDao().insert(buildGroupDetail(courseName, isFinish,groupId))
                .flatMap((flag)->{
                    if (flag) {
                        FileLogger.debug(tag, "跳绳组合训练数据本地保存成功");
                        return getHeartRateDao().insert(buildHeartRateBean());
                    }
                    FileLogger.debug(tag,"跳绳组合训练数据本地保存失败");
                    return Observable.just(false);
                });
    }
}
