/*
 * Asks the server for its current time and, if the reply carries data, posts a sticky
 * LoginStatusEvent with that time and the given flag on the default EventBus, so subscribers that
 * register later still receive it. Errors and empty replies post nothing at all.
 */
package app.login;

import observer.HttpObserver;

import com.fenvatia.haoqing.common.HttpResponse;

import api.AccountApi;
import event.AppEvents;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class SyncEventPoster {
    /**
     * 拉取服务端时间并发送登录状态事件
     *
     * @param isInit 随事件一起发送的标志
     */
    public static void postSyncEvent(boolean isInit) {
        AccountApi accountApi = new AccountApi();
        accountApi.getCurrentTime2().subscribe(new HttpObserver<HttpResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<Integer> response) {
                // A null response or null data ends here with no event posted.
                if (response != null && response.getData() != null) {
                    EventBus.getDefault().postSticky(new AppEvents.LoginStatusEvent(response.getData(), isInit));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
