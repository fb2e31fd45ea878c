/*
 * Sends a push registration id to the server through the Retrofit service obtained from BaseModel,
 * running the request on the obtainIoThread scheduler and delivering the response on the Android
 * main thread.
 */
package app.di

import io.reactivex.Observable
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.push.IPushHttpServer
import com.fenvatia.haoqing.ui.base.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers

class PushRegisterRepository : BaseModel() {

    fun registerPushId(registerId: String): Observable<SimpleHttpResponse> {
        return getRetrofitService(IPushHttpServer::class.java)
            .bindPushRegisterId(registerId).subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }
}
