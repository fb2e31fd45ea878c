package app.logoff;

import ac0.z_2;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.httpmanager.service.logout.LogoutService;
import com.fenvatia.haoqing.ui.activity.setting.ReasonItemBean;
import com.fenvatia.haoqing.ui.base.BaseModel;

import java.util.List;

/**
 * Both requests subscribe and unsubscribe on obtainIoThread() and deliver results through
 * dc0.a_2.c(); keep the two chains alike.
 */
public class LogoffReasonRepository extends BaseModel {

    public z_2<HttpResponse<List<ReasonItemBean>>> getLogoffReasons() {
        return getRetrofitService(LogoutService.class).getLogoffReason().subscribeOn(obtainIoThread()).unsubscribeOn(obtainIoThread()).observeOn(dc0.a_2.c());
    }

    public z_2<HttpResponse> saveLogoffReason(String reason, String otherReason) {
        return getRetrofitService(LogoutService.class).saveLogoffReason(reason,otherReason).subscribeOn(obtainIoThread()).unsubscribeOn(obtainIoThread()).observeOn(dc0.a_2.c());
    }


}
