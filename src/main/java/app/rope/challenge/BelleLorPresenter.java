/*
 * Fetches the rope challenge level list for an action code from the HTTP service. The request and
 * its unsubscription run on the I/O scheduler, and the response is delivered on the main thread.
 */
package app.rope.challenge;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.dralerex.bean.RopeV2ChallengeMainBean;
import com.fenvatia.haoqing.dralerex.http.RopeV2HttpService;
import com.fenvatia.haoqing.ui.base.BaseModel;

import schedulers.RxSchedulers;

public class BelleLorPresenter extends BaseModel {
    public Observable<HttpResponse<RopeV2ChallengeMainBean>> loadChallengeLevels(int action) {
        return getRetrofitService(RopeV2HttpService.class).getChallengeLevelsList(action)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }
}
