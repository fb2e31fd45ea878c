/*
 * Stores jump-rope training records, made of a row-detail bean and a heart-rate bean, in local
 * DAOs and uploads them to the server. Both save methods query by current user and start time,
 * reuse the first match's s_id to update, and otherwise insert, with s_id 0 meaning no match.
 * saveChallengeRecord chains the row save and then the heart save, subscribing itself and only
 * logging the result. uploadRopeRecord2 posts the row record, takes the returned ropeId, then
 * posts the heart-rate payload under it, emitting the ropeId or "" when any step fails.
 */
package cyroren;

import observer.HttpObserver;
import io.reactivex.Observable;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.rope.common.export.RopeCommonHttpService;
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.lib.application.BaseApplication;

import io.reactivex.disposables.Disposable;

import app.logging.FileLogger;
import app.rope.dao.HeartRateDao;
import app.rope.dao.RowDetailDao;
import app.date.StringUtil;
import app.util7.UserInfoUtil;
import schedulers.RxSchedulers;

public class CyroRenRepository extends BaseModel {

  /**
   * Uses the runtime class name, so a subclass logs under its own name.
   */
  private final String logTag = getClass().getSimpleName();

  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  private HeartRateDao getHeartRateDao() {

    // A DAO is fetched from the base model on every call, using the application context.
    return getDatabase(BaseApplication.mContext, HeartRateDao.class);
  }

  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  private RowDetailDao getRowDetailDao() {

    return getDatabase(BaseApplication.mContext, RowDetailDao.class);
  }

  /**
   *
   * @param heartBean
   * @return Boolean
   */
  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  public final Observable<Boolean> saveHeartRateData(final RopeV2HeartRateBean heartBean) {

    // Requires a current user, since the lookup is keyed by its id plus the bean's start time.
    return getHeartRateDao().queryByUserAndStartTime(UserInfoUtil.getInstance().getCurrentUser().getUserId(), heartBean.getStartTime())
        .flatMap(list -> {

          if (list.size() > 0) {//存在

            // Only the first match is used if several rows share a user and start time.
            return Observable.just(list.get(0).getS_id());
          }

          // 0 tells the next step there is no existing row.
          return Observable.just(0);
        })
        .flatMap(sId -> {

          if (sId != 0) {
            //修改

            heartBean.setS_id(sId);

            return getHeartRateDao().update(heartBean);
          } else {
            //新增

            FileLogger.debug(logTag, "跳绳心率数据未存在 执行 insert 训练 id：" + heartBean.getStartTime());

            return getHeartRateDao().insert(heartBean);
          }
        }).subscribeOn(obtainIoThread())
        .unsubscribeOn(obtainIoThread());
  }

  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  public void saveChallengeRecord(RopeV2RowDetailBean row, RopeV2HeartRateBean heart) {

    // The heart rate is saved only after the row detail reports true; a false row result skips it
    // and emits false.
    saveRowDetailData(row).flatMap(result -> {

          if (result) {

            FileLogger.debug(logTag, "跳绳挑战训练数据保存成功");

            return saveHeartRateData(heart).flatMap(heartResult -> {
              if (heartResult) {

                FileLogger.debug(logTag, "跳绳挑战心率数据保存成功");

                return Observable.just(true);
              }

              FileLogger.debug(logTag, "跳绳挑战心率数据保存失败");

              return Observable.just(false);
            });
          }

          FileLogger.debug(logTag, "跳绳挑战训练数据保存失败");

          return Observable.just(false);
        })
        .subscribeOn(obtainIoThread())
        .unsubscribeOn(obtainIoThread())
        .observeOn(RxSchedulers.mainThread())
        .subscribe(new HttpObserver<Boolean>() {
          @Override
          public void onComplete() {

          }

          @Override
          public void onError(Throwable e) {

            FileLogger.debug(logTag, "挑战训练保存本地失败 ： " + e);
          }

          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(Boolean result) {

            FileLogger.debug(logTag, "挑战训练保存本地上传结果 ： " + result);
          }
        });
  }

  /**
   *
   * @param rowBean
   * @return Boolean
   */
  public final Observable<Boolean> saveRowDetailData(final RopeV2RowDetailBean rowBean) {

    return getRowDetailDao().queryByUserAndStartTime(UserInfoUtil.getInstance().getCurrentUser().getUserId(), rowBean.getStartTime())
        .flatMap(list -> {

          if (list.size() > 0) {//存在

            return Observable.just(list.get(0).getS_id());
          }

          return Observable.just(0);
        })
        .flatMap(sId -> {

          if (sId != 0) {
            //修改

            FileLogger.debug(logTag, "跳绳训练数据已存在，执行 update 训练 id：" + rowBean.getStartTime());

            rowBean.setS_id(sId);

            return getRowDetailDao().update(rowBean);
          } else {
            //新增

            FileLogger.debug(logTag, "跳绳训练数据未存在 执行 insert 训练 id：" + rowBean.getStartTime() + " tostring:" + rowBean.toString());

            return getRowDetailDao().insert(rowBean);
          }
        }).subscribeOn(obtainIoThread())
        .unsubscribeOn(obtainIoThread());
  }

  /**
   * 上传跳绳数据
   */
  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  public Observable<String> uploadRopeRecord2(RopeV2RowDetailBean rowBean, RopeV2HeartRateBean heartBean) {

    // Round-tripping through a JSON string gives a mutable map whose keys can be removed before
    // upload.
    JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(rowBean));

    jsonObject.remove("zeroTime");
    jsonObject.remove("s_id");
    jsonObject.remove("id");
    jsonObject.remove("userId");
    jsonObject.remove("isUpload");
    jsonObject.remove("offlineType");
    jsonObject.remove("keepListJson");
    jsonObject.remove("speedListJson");
    jsonObject.remove("continueArr");
    jsonObject.remove("speeds");

    //心率数据

    JSONObject heartObject = JSON.parseObject(JSON.toJSONString(heartBean));

    heartObject.remove("zeroTime");
    heartObject.remove("s_id");
    heartObject.remove("userId");
    heartObject.remove("isUpload");

    // These bean fields are JSON text; parsing them makes them nest as arrays or objects rather
    // than as quoted strings.
    heartObject.put("heartRates", JSON.parseArray(heartBean.getHeartRates()));
    heartObject.put("heartRateStat", JSON.parse(heartBean.getHeartRateStat()));

    //单个数组
    String speedsStr = rowBean.getSpeedListJson();
    String keepStr = rowBean.getKeepListJson();

    // speeds and continueArr go into the heart-rate payload, while the same keys were removed from
    // the row payload above.
    if (StringUtil.hasValue(speedsStr)) {

      heartObject.put("speeds", JSON.parse(speedsStr));
    }

    if (StringUtil.hasValue(keepStr)) {

      heartObject.put("continueArr", JSON.parse(keepStr));
    }

    return getRetrofitService(RopeCommonHttpService.class)
        .uploadRopeRecord(jsonObject.toJSONString(), 2)
        .flatMap(resultResponse -> {

          // A ropeId is taken only when the code is 0, data is present and data holds the key. Any
          // other reply becomes "".
          if (resultResponse.getResult().getCode() == 0 && resultResponse.getData() != null) {

            if (((JSONObject)resultResponse.getData()).containsKey("ropeId")) {
              return Observable.just(((JSONObject) resultResponse.getData()).getString("ropeId"));
            }
          }

          return Observable.just("");
        })
        .flatMap(ropeId -> {

          // An empty ropeId skips the heart-rate upload and passes "" on.
          if (ropeId.length() == 0) {
            return Observable.just("");
          }

          return getRetrofitService(RopeCommonHttpService.class)
              .uploadHeartRates(ropeId, heartObject.toJSONString())
              .flatMap(result -> {

                // Example: row upload returns code 0 with a ropeId, but the heart upload returns a
                // non-zero code, so "" is emitted even though the row was accepted.
                if (result.getResult().getCode() == 0) {
                  return Observable.just(ropeId);
                }

                return Observable.just("");
              });
        })
        .subscribeOn(obtainIoThread())
        .unsubscribeOn(obtainIoThread())
        .observeOn(RxSchedulers.mainThread());
  }

}
