/*
 * Thin wrappers over the jump-rope target endpoints of RopeCommonHttpService: fetch, cancel and
 * upload. Each returned Observable does its request on the IO scheduler and delivers on the main
 * thread, and nothing is sent until a caller subscribes.
 */
package rope2;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.rope.common.export.RopeCommonHttpService;
import com.fenvatia.haoqing.dralerex.bean.RopeV2TargetBean;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import schedulers.RxSchedulers;

import app.util7.UserInfoUtil;

public class RopeTargetService extends BaseModel {

  public Observable<HttpResponse<RopeV2TargetBean>> getTarget2() {

    return getRetrofitService(RopeCommonHttpService.class)
        .getTarget()
        .subscribeOn(obtainIoThread())
        .unsubscribeOn(obtainIoThread())
        .observeOn(RxSchedulers.mainThread());
  }

  public Observable<HttpResponse> cancelTarget2() {

    // Requires a current user, whose id selects the target to cancel.
    return getRetrofitService(RopeCommonHttpService.class)
        .cancelTarget(UserInfoUtil.getInstance().getCurrentUser().getUserId())
        .subscribeOn(obtainIoThread())
        .unsubscribeOn(obtainIoThread())
        .observeOn(RxSchedulers.mainThread());
  }

  public Observable<HttpResponse> uploadTarget2(RopeV2Enums.TrainMode targetType, int targetNum, int targetSecond) {

    // The service takes seconds first, then count, then the mode's value, which is the reverse of
    // this method's parameter order.
    return getRetrofitService(RopeCommonHttpService.class)
        .uploadTarget(targetSecond, targetNum, targetType.getValue())
        .subscribeOn(obtainIoThread())
        .unsubscribeOn(obtainIoThread())
        .observeOn(RxSchedulers.mainThread());
  }

}
