/*
 * Provides the account-logoff reason requests through LogoutService: one loads the list of reasons
 * and one saves the user's choice. Both run the request on the IO scheduler and deliver results on
 * the Android main thread. Nothing is sent until a caller subscribes.
 */
package app.logoff;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.httpmanager.service.logout.LogoutService;
import com.fenvatia.haoqing.ui.activity.setting.ReasonItemBean;
import com.fenvatia.haoqing.ui.base.BaseModel;

import java.util.List;

public class LogoffReasonRepository extends BaseModel {

    public Observable<HttpResponse<List<ReasonItemBean>>> getLogoffReasons() {
        return getRetrofitService(LogoutService.class).getLogoffReason().subscribeOn(obtainIoThread()).unsubscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Both strings are passed to the service unchanged, with no checks for empty or null values.
     */
    public Observable<HttpResponse> saveLogoffReason(String reason, String otherReason) {
        return getRetrofitService(LogoutService.class).saveLogoffReason(reason,otherReason).subscribeOn(obtainIoThread()).unsubscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


}
