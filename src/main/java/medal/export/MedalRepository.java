/*
 * Medal data access built on BaseModel: each method gets the MedalHttpService from
 * getRetrofitService and returns its Observable. Every chain subscribes on obtainIoThread, so the
 * request runs off the main thread, and delivers results on the Android main thread. Most methods
 * pass the HttpResponse through untouched. fetchMedalSupportCheck and syncContinueLaunchDays
 * reduce it to a Boolean. Some chains also unsubscribe on the IO scheduler.
 */
package medal.export;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.medal.export.bean.MedalCountBean;
import com.fenvatia.haoqing.medal.export.bean.MedalListBean;
import com.fenvatia.haoqing.medal.export.bean.MyMedalBean;
import com.fenvatia.haoqing.medal.export.bean.PersonalHomeBean;
import com.fenvatia.haoqing.medal.export.net.MedalHttpService;
import com.fenvatia.haoqing.ui.base.BaseModel;

import java.util.List;

public class MedalRepository extends BaseModel {

  /**
   * The userId is a String here, while the other methods take a long.
   */
  public Observable<HttpResponse<PersonalHomeBean>> fetchPersonalHome(String userId) {
    return getRetrofitService(MedalHttpService.class).getPersonalHome(userId)
        .subscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<HttpResponse<MedalCountBean>> fetchMedalCount(long userId) {
    // unsubscribeOn moves disposal work onto the IO scheduler, so cancelling from the main thread
    // does not run that work there.
    return getRetrofitService(MedalHttpService.class).getMedalCount(userId)
        .subscribeOn(obtainIoThread())
        .unsubscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<Boolean> fetchMedalSupportCheck(int mode) {
    MedalHttpService retrofitService = getRetrofitService(MedalHttpService.class);
    // The first argument is fixed at 2; only mode varies from caller to caller.
    return retrofitService.getMedalSupportCheck(2, mode)
        .flatMap((httpResponse) -> {
          Boolean ok = Boolean.FALSE;
          // Emits true only when the check passes and supportShow equals 1. Example: supportShow 0
          // or 2 gives false, and a failed check gives false. Transport errors skip this mapper
          // and arrive as onError.
          if (httpResponse.checkIsAskSuccess(ok)) {
            return Observable.just(httpResponse.getData().getSupportShow() == 1);
          }
          return Observable.just(ok);
        }).subscribeOn(obtainIoThread())
        .unsubscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<HttpResponse<List<MedalBean>>> fetchModuleRelativeMedals(String path) {
    return getRetrofitService(MedalHttpService.class).getModuleRelativeMedal(path)
        .subscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<HttpResponse<List<MedalBean>>> fetchCourseRelativeMedals() {
    return getRetrofitService(MedalHttpService.class).getCourseRelativeMedal()
        .subscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Returns the raw HttpResponse without data typing; callers inspect it themselves.
   */
  public Observable<HttpResponse> receiveAll2(long userId) {
    return getRetrofitService(MedalHttpService.class).receiveAll(userId)
        .subscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<Boolean> syncContinueLaunchDays(int days) {
    // Reduces the response to a Boolean: true when checkIsAskSuccess passes, false otherwise.
    // Network errors still reach onError.
    return getRetrofitService(MedalHttpService.class).syncContinueLaunchDay(days)
        .flatMap((httpResponse) -> {
          Boolean ok = Boolean.TRUE;
          if (httpResponse.checkIsAskSuccess(ok)) {
            return Observable.just(ok);
          }
          return Observable.just(Boolean.FALSE);
        }).subscribeOn(obtainIoThread())
        .unsubscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * The wear value is passed to the service unchanged.
   */
  public Observable<HttpResponse> wearMedal(long userId, long medalId, int wear) {
    return getRetrofitService(MedalHttpService.class).wear(userId, medalId, wear)
        .subscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<HttpResponse<MedalListBean>> fetchWaitReceiveList(long userId) {
    return getRetrofitService(MedalHttpService.class).listWaitReceive(userId)
        .subscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<HttpResponse<MedalBean>> fetchWaitReceiveOne(long userId, String awardNo) {
    return getRetrofitService(MedalHttpService.class).getWaitReceiveOne(userId, awardNo)
        .subscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<HttpResponse<MedalListBean>> fetchWearMedals(long userId) {
    return getRetrofitService(MedalHttpService.class).getWear(userId)
        .subscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<HttpResponse<MedalListBean>> fetchMedalListByNameCode(long userId, long nameCode, String type) {
    return getRetrofitService(MedalHttpService.class).listByNameCode(userId, nameCode, type)
        .subscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<HttpResponse<MyMedalBean>> fetchMyMedals(long userId, long awardType) {
    // The first argument is fixed at 3; userId and awardType come from the caller.
    return getRetrofitService(MedalHttpService.class).myMedals(3, userId, awardType)
        .subscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<HttpResponse<MedalListBean>> fetchPersonCenter(long userId) {
    return getRetrofitService(MedalHttpService.class).personCenter(userId)
        .subscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
