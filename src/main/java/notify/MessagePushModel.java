package notify;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean;
import com.fenvatia.haoqing.ui.activity.messagepush.net.MessagePushSettingHttpService;
import com.fenvatia.haoqing.ui.base.BaseModel;

import io.reactivex.Observable;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import schedulers.RxSchedulers;

/** The user's push/notification settings on the server. */
public class MessagePushModel extends BaseModel {

    /** Fetched on the IO thread, delivered on the main thread. */
    public Observable<HttpResponse<MessagePushSettingBean>> getPushSetting() {
        return getRetrofitService(MessagePushSettingHttpService.class).notifySettingGet()
                .subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread());
    }

    /** Saves the push settings (a JSON string); the reply body is the raw text. */
    public Observable<String> saveSetting(String data) {
        return getRetrofitService(MessagePushSettingHttpService.class).notifySettingSave(data)
                .subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread());
    }

    /** Asks the server to push the WeChat subscribe message to this openId. */
    public Observable<SimpleHttpResponse> sendWeChatSubscribePush(String openId) {
        return getRetrofitService(MessagePushSettingHttpService.class).sendWeChatSubscribePush(openId)
                .subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread());
    }
}
