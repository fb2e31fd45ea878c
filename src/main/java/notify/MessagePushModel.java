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
}
