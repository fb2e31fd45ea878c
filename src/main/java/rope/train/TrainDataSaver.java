/*
 * Persists a finished jump-rope session. saveTrain fills the row-detail bean with speed and
 * continuous-jump summaries read from the RopeLocalSystemInstance singleton, then writes it and
 * its heart-rate bean through DAOs obtained from BaseModel.getDatabase. Both save helpers upsert
 * by the current user's id and the session start time: they update the existing row when one is
 * found and insert otherwise. Heart rates are written only after the detail write reports true,
 * and the combined Boolean arrives on the Android main thread.
 */
package rope.train;

import io.reactivex.Observable;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean;
import com.fenvatia.haoqing.dralerex.bean.DradeFenSpeedBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.lib.application.BaseApplication;

import java.util.List;

import rope.ble.RopeLocalSystemInstance;

import app.util7.UserInfoUtil;

import app.rope.dao.HeartRateDao;
import app.rope.dao.RowDetailDao;

import app.logging.FileLogger;

public class TrainDataSaver extends BaseModel {
    public final String logTag = getClass().getSimpleName();

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private HeartRateDao getHeartRateDao() {
        return this.getDatabase(BaseApplication.mContext, HeartRateDao.class);
    }

    private RowDetailDao getRowDetailDao() {
        return getDatabase(BaseApplication.mContext, RowDetailDao.class);
    }

    /**
     * 查询心率是否存在，存在则执行update，不存咋则执行insert
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private Observable<Boolean> saveHeartRates(RopeV2HeartRateBean heartRate) {
        // The first matching row's s_id, or 0 when no row matches, decides between update and
        // insert. A stored row whose s_id is 0 would also take the insert path. Both the lookup
        // and the write are subscribed and unsubscribed on the IO scheduler.
        return getHeartRateDao().queryByUserAndStartTime(UserInfoUtil.getInstance().getCurrentUser().getUserId(), heartRate.getStartTime()).flatMap(ropeHeartRateBeans -> {
            if (ropeHeartRateBeans.size() > 0) {
                return Observable.just(ropeHeartRateBeans.get(0).getS_id());
            } else {
                return Observable.just(0);
            }
        }).flatMap(sId -> {
            if (sId != 0) {
                // Copying the stored s_id onto the incoming bean is what makes the update target
                // the existing row instead of creating a new one.
                heartRate.setS_id(sId);
                return getHeartRateDao().update(heartRate);
            } else {
                FileLogger.debug(logTag, "跳绳心率数据未存在 执行 insert 训练 id：" + heartRate.getStartTime());
                return getHeartRateDao().insert(heartRate);
            }
        }).subscribeOn(this.obtainIoThread()).unsubscribeOn(this.obtainIoThread());
    }

    /**
     * 查询运动是否存在，存在则执行update，不存咋则执行insert
     */
    private Observable<Boolean> saveRowDetail(RopeV2RowDetailBean detail) {
        // Uses the same upsert as saveHeartRates, keyed by user id and start time, so saving the
        // same session again replaces the earlier row.
        return getRowDetailDao().queryByUserAndStartTime(UserInfoUtil.getInstance().getCurrentUser().getUserId(), detail.getStartTime()).flatMap(ropeRowDetailBeans -> {
            if (ropeRowDetailBeans.size() > 0) {
                return Observable.just(ropeRowDetailBeans.get(0).getS_id());
            } else {
                return Observable.just(0);
            }
        }).flatMap(sId -> {
            if (sId != 0) {
                FileLogger.debug(logTag, "跳绳训练数据已存在，执行 update 训练 id：" + detail.getStartTime());
                detail.setS_id(sId);
                return getRowDetailDao().update(detail);
            } else {
                FileLogger.debug(logTag, "跳绳训练数据未存在 执行 insert 训练 id：" + detail.getStartTime() + " tostring:" + detail.toString());
                return getRowDetailDao().insert(detail);
            }
        }).subscribeOn(this.obtainIoThread()).unsubscribeOn(this.obtainIoThread());
    }

    /**
     * 保存训练数据的核心方法
     *
     * @param currentDetail 当前训练的详细信息
     * @param heartRateBean 心率数据信息
     * @return 保存操作的观察者
     */
    public Observable<Boolean> saveTrain(RopeV2RowDetailBean currentDetail, RopeV2HeartRateBean heartRateBean, boolean isRestore) {
        List<DradeFenSpeedBean> speedList = RopeLocalSystemInstance.Companion.getInstance().getSpeedList();
        List<DradeFenKeepBean> keepList = RopeLocalSystemInstance.Companion.getInstance().getKeepList();
        RopeLocalSystemInstance.Companion.getInstance().getCurrentCount();
        int maxSpeed = RopeLocalSystemInstance.Companion.getInstance().getMaxSpeed();
        // Average jumps per minute, used only in the log below. For example, 120 jumps over 90 s
        // gives 120 / 1.5 = 80.
        int jiuSpeed = Math.round(currentDetail.getCount() / (currentDetail.getDuration() / 60f));
        int zuidKeep = RopeLocalSystemInstance.Companion.getInstance().getMaxKeepCount();
        // 补齐列表
        if (!isRestore) {
            // Unless the session is restoring, the still-open continuous run is appended when it
            // has at least one jump, so the last run enters the JSON and the average.
            DradeFenKeepBean lastKeep = RopeLocalSystemInstance.Companion.getInstance().getCurrentKeepBean();
            if (lastKeep != null && lastKeep.getCount() > 0) {
                keepList.add(lastKeep);
            }
        }

        // With an empty speed list, neither the speed JSON nor maxSpeed is set, so the bean keeps
        // whatever values it already had.
        if (!speedList.isEmpty()) {
            currentDetail.setSpeedListJson(JSON.toJSONString(speedList));
            currentDetail.setMaxSpeed(maxSpeed);
        }

        if (!keepList.isEmpty()) {
            // The average continuous count is total jumps divided by the number of runs, rounded.
            // For example, 100 jumps in 3 runs gives 33.
            int jiuKeep = Math.round(currentDetail.getCount() * 1f / keepList.size());

            currentDetail.setKeepListJson(JSON.toJSONString(keepList));
            currentDetail.setAvgContinueCount(jiuKeep);
        }
        FileLogger.logError("=====心率跳绳 本地计算 平均速度" + jiuSpeed +
                "  jiu 速度" + currentDetail.getFrequency() +
                "  zuid 连跳" + zuidKeep +
                "   jiu连跳" + currentDetail.getMaxContinueCount() +
                "平均连跳 " + currentDetail.getAvgContinueCount() +
                " keepList" + keepList);

        // A false result from either write yields false, and the final value is observed on the
        // main thread.
        return this.saveRowDetail(currentDetail).flatMap(detailSaved -> {
            if (detailSaved) {
                FileLogger.debug(logTag, "跳绳训练数据保存成功");
                return saveHeartRates(heartRateBean).flatMap(heartRateSaved -> {
                    if (heartRateSaved) {
                        FileLogger.debug(logTag, "跳绳心率数据保存成功");
                        return Observable.just(true);
                    } else {
                        FileLogger.debug(logTag, "跳绳心率数据保存失败");
                        return Observable.just(false);
                    }
                });
            } else {
                FileLogger.debug(logTag, "跳绳训练数据保存失败");
                return Observable.just(false);
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
