package app.di

import ac0.z_2
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.push.IPushHttpServer
import com.fenvatia.haoqing.ui.base.BaseModel
import dc0.a_2

class PushRegisterRepository : BaseModel() {

    fun registerPushId(registerId: String): z_2<SimpleHttpResponse> {
        // Subscribes and unsubscribes on the IO thread; results are observed on a_2.c().
        return getRetrofitService(IPushHttpServer::class.java)
            .bindPushRegisterId(registerId).subscribeOn(obtainIoThread())
            .observeOn(a_2.c())
            .unsubscribeOn(obtainIoThread())
    }
}
