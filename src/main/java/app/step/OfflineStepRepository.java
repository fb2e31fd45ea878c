/*
 * Stores step records in a local offline table and sends them to the server. Table access goes
 * through the OfflineStepDao returned by getDatabase. The three upload methods share
 * buildRequestParams, which serializes the list to JSON and adds userId and a time-based code
 * through addUserParams and generateCode. They then call a Retrofit service on the IO scheduler
 * and deliver results on the Android main thread. queryOfflineStepMap and deleteOfflineSteps both
 * build on queryOfflineSteps.
 */
package app.step;

import io.reactivex.Observable;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.offlinestep.OfflineStepDbManager;
import com.fenvatia.haoqing.logic.offlinestep.YmOfflineStep;
import com.fenvatia.haoqing.running.StepCounterLogger;
import com.fenvatia.haoqing.running.service.offline.OfflineStepHttpService;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.utils.common.EnumDateFormatter;

import dao.OfflineStepDao;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.logging.FileLogger;
import app.util7.UserInfoUtil;
import app.date.DateUtils2;

/**
 * 离线步数的本地存储与云端同步
 */
public class OfflineStepRepository extends BaseModel {

  /**
   * 将修改的步数信息保存到离线表
   */
  public Observable<Boolean> saveOfflineStep(Context context, YmOfflineStep steps) {
    // No scheduler is set here, so the subscriber decides where the save runs.
    return getDatabase(context, OfflineStepDao.class)
        .save(steps);
  }

  /**
   * 上传修改的步数到云端
   */
  public Observable<SimpleHttpResponse> uploadEditedSteps(List<YmOfflineStep> editedSteps, int userId) {
    // Request parameters are built, and the JSON logged, when this method is called, not when the
    // Observable is subscribed.
    return getRetrofitService(OfflineStepHttpService.class)
        .editStepRecordInfo(buildRequestParams(editedSteps, userId))
        .subscribeOn(obtainIoThread())
        .unsubscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 构建请求参数
   */
  public Map<String, String> buildRequestParams(List<YmOfflineStep> list, int userId) {
    HashMap<String, String> params = new HashMap<>();
    // A null or empty list returns an empty map with no userId or code, and the service is still
    // called with it.
    if (list != null && list.size() > 0) {
      try {
        String jsonData = JSON.toJSONString(list);
        params.put("jsonData", jsonData);
        StepCounterLogger.INSTANCE.logInfo("检查是否有步数需要更新 上传同步步数数据：" + jsonData + "\n");
        // userId comes from String.valueOf, so it is never null, and addUserParams' fallback to
        // the current user is not used on this path.
        return addUserParams(params, String.valueOf(userId));
      } catch (Exception e) {
        e.printStackTrace();
        // If serialization or addUserParams throws, the map filled so far is returned, and it
        // lacks userId and code.
        return params;
      }
    }

    return params;
  }

  /**
   * 此子类公共配置，添加账户基本信息
   *
   * @param map
   * @param userId 用户ID
   */
  public HashMap<String, String> addUserParams(HashMap<String, String> map, String
      userId) {
    if (map == null) {
      return new HashMap<>();
    }
    UserBase user = UserInfoUtil.getInstance().getCurrentUser();
    if (userId == null) {
      userId = String.valueOf(user.getUserId());
    }
    String code = generateCode();
    map.put("userId", userId);
    map.put("code", code);
    return map;
  }

  public String generateCode() {
    // Formats the current time to minute precision and parses it back through DateUtils2.parse2.
    // The milliseconds are then turned into seconds rounded down to a multiple of 100:
    // 1,700,000,060,000 ms divided by 100000 gives 17,000,000, and times 100 gives 1,700,000,000.
    String year = "" + DateUtils2.parse2(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), EnumDateFormatter
        .DATE_TIME_MM_STR).getTime() / 100000L * 100;
    return year;
  }

  /**
   * 保存在线步数
   */
  public Observable<SimpleHttpResponse> saveBatchSteps(List<YmOfflineStep> steps, int userId) {
    // Same request building and threading as uploadEditedSteps, sent to saveBatchStepInfo.
    return getRetrofitService(OfflineStepHttpService.class)
        .saveBatchStepInfo(buildRequestParams(steps, userId))
        .subscribeOn(obtainIoThread())
        .unsubscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 同步手环/手机返回的步数到云端
   */
  public Observable<SimpleHttpResponse> syncBatchStepsFromHealth(List<YmOfflineStep> todaySteps, int userId) {
    return getRetrofitService(OfflineStepHttpService.class)
        .syncBatchStepInfoFromHealth(buildRequestParams(todaySteps, userId))
        .subscribeOn(obtainIoThread())
        .unsubscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 查询离线表中所有步数
   */
  public Observable<List<YmOfflineStep>> queryOfflineSteps(Context context, int userId) {
    // If the DAO completes without emitting, defaultIfEmpty emits an empty list, so subscribers
    // get a list instead of bare completion; no scheduler is set here.
    return getDatabase(context, OfflineStepDao.class)
        .queryAll(userId)
        .defaultIfEmpty(new ArrayList<>());
  }

  /**
   * 查询未同步的步数
   */
  public Observable<List<YmOfflineStep>> queryUnsyncedSteps(Context context, int userId) {
    // Selects the user's rows whose sync state equals 0, with the same empty-list default.
    return getDatabase(context, OfflineStepDao.class)
        .queryBySyncState(userId, 0)
        .defaultIfEmpty(new ArrayList<>());
  }

  /**
   * 查询某一段的离线步数
   */
  public Observable<List<YmOfflineStep>> queryOfflineStepsInRange(Context context, int fromDate, int toDate) {
    // Filters by date range only, with no userId, and unlike the other queries it applies the IO
    // and main-thread schedulers itself.
    return getDatabase(context, OfflineStepDao.class)
        .queryByDateRange(fromDate, toDate)
        .defaultIfEmpty(new ArrayList<>())
        .subscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(obtainIoThread());
  }

  /**
   * 查询所有日期的步数并转化为Map结构
   */
  public Observable<Map<Integer, YmOfflineStep>> queryOfflineStepMap(Context context, int userId) {
    return queryOfflineSteps(context, userId).flatMap(ymOfflineSteps -> {
      // Keyed by getDate(); when two rows share a date, the later one in the list replaces the
      // earlier.
      Map<Integer, YmOfflineStep> result = new HashMap<>();
      for (YmOfflineStep step : ymOfflineSteps) {
        result.put(step.getDate(), step);
        FileLogger.debug("step", "2.queryOfflineAllRecord 从离线表获取本地数据:" + step);
      }
      return Observable.just(result);
    }).subscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 删除离线表数据
   */
  public void deleteOfflineSteps(Context context, int userId) {
    // Fire-and-forget: the returned subscription is discarded, and the delete runs in accept on
    // the main thread because of observeOn.
    queryOfflineSteps(context, userId)
        .subscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<List<YmOfflineStep>>() {
          @Override
          public void accept(List<YmOfflineStep> ymOfflineSteps) throws Exception {
            if (ymOfflineSteps != null) {
              OfflineStepDbManager dbManager = new OfflineStepDbManager(context);
              dbManager.delete(ymOfflineSteps, YmOfflineStep.class);
            }
          }
        });
  }

}
