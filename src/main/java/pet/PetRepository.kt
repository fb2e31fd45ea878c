/*
 * Wraps PetHttpServer endpoints as RxJava Observables for receiving or refusing a pet, floating
 * info, mall-page reports, notification settings and skin changes. Each method gets the Retrofit
 * service from BaseModel, subscribes and unsubscribes on obtainIoThread() and delivers results on
 * the Android main thread, so callers can touch views in their observers. The class keeps no state
 * of its own, and its constructor takes no dependencies.
 */
package pet

import io.reactivex.Observable
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.pet.bean.PetBrowseMallPageReportBean
import com.fenvatia.haoqing.pet.bean.PetFloatingInfoBean
import com.fenvatia.haoqing.pet.bean.PetSkinModuleBean
import com.fenvatia.haoqing.pet.http.PetHttpServer
import com.fenvatia.haoqing.ui.base.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class PetRepository @Inject constructor() : BaseModel() {
    /**
     * 领取宠物
     */

    fun agreeToReceivePet2(): Observable<HttpResponse<PetFloatingInfoBean>> {
        // The constant 1 is always passed to agreeToReceivePet, and callers cannot change it.
        return getRetrofitService(PetHttpServer::class.java)
            .agreeToReceivePet(1).subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * 获取宠物浮窗信息
     */
    fun fetchPetFloatingInfo(): Observable<HttpResponse<PetFloatingInfoBean>> {
        // This is the only call here that sends no argument to the server method.
        return getRetrofitService(PetHttpServer::class.java)
            .getPetFloatingInfo().subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * 拒绝领取宠物
     */
    fun refuseToReceivePet2(): Observable<SimpleHttpResponse> {
        // As with receiving, the constant 1 is always sent when refusing.
        return getRetrofitService(PetHttpServer::class.java)
            .refuseToReceivePet(1).subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * 浏览商城页上报
     */
    fun reportBrowseMallPage2(): Observable<HttpResponse<PetBrowseMallPageReportBean>> {
        // The report always sends 1, and the response bean is returned unprocessed.
        return getRetrofitService(PetHttpServer::class.java)
            .reportBrowseMallPage(1).subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * 保存通知弹窗配置
     */
    fun saveNotificationConfig2(status: Int): Observable<SimpleHttpResponse> {
        // Unlike the methods above, the status argument is passed through unchanged from the
        // caller, with no checking here.
        return getRetrofitService(PetHttpServer::class.java)
            .saveNotificationConfig(status).subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * 替换宠物皮肤
     */
    fun usePetSkin2(
        skinId: Int,
        appVer: String,
    ): Observable<HttpResponse<PetSkinModuleBean>> {
        // skinId and appVer go to usePetSkin exactly as given, so any validation has to happen in
        // the caller or on the server.
        return getRetrofitService(PetHttpServer::class.java)
            .usePetSkin(skinId, appVer).subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }
}
