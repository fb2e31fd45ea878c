package notify;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean;
import com.fenvatia.haoqing.ui.activity.messagepush.net.MessagePushSettingHttpService;
import com.fenvatia.haoqing.ui.base.BaseModel;

import io.reactivex.Observable;
import schedulers.RxSchedulers;

/** The user's push/notification settings on the server. */
public class MessagePushModel extends BaseModel {

    /** Fetched on the IO thread, delivered on the main thread. */
    public Observable<HttpResponse<MessagePushSettingBean>> getPushSetting() {
        return getRetrofitService(MessagePushSettingHttpService.class).notifySettingGet()
                .subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread());
    }

    /** Saves the settings (data is their JSON); the server's answer comes back on the main thread. */
    public Observable<String> saveNotifySetting(String data) {
        return getRetrofitService(MessagePushSettingHttpService.class).notifySettingSave(data)
                .subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread());
    }
}
