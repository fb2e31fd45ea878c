/*
 * Wraps the fasting HTTP endpoints as RxJava Observables of HttpResponse. Each method gets the
 * FastingHttpServer service from BaseModel.getRetrofitService and calls one endpoint with its
 * arguments passed through unchanged. Every method applies the same threading: work and disposal
 * run on the scheduler from obtainIoThread, and results arrive on the Android main thread, so
 * subscribers can update views directly.
 */
package app.fasting.net

import io.reactivex.Observable
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.fasting.bean.FastingFaqListBean
import com.fenvatia.haoqing.fasting.bean.FastingModeListBean
import com.fenvatia.haoqing.fasting.bean.FastingSettingBean
import com.fenvatia.haoqing.fasting.http.FastingHttpServer
import com.fenvatia.haoqing.ui.base.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers

class FastingRepository : BaseModel() {

    fun getFastingSetting2(): Observable<HttpResponse<FastingSettingBean>> {
        return getRetrofitService<FastingHttpServer>(FastingHttpServer::class.java).getFastingSetting().subscribeOn(this.obtainIoThread()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(this.obtainIoThread())
    }

    /**
     * Passes the start hour, minute and second plus jejunitasMinute and jejunitasDay to
     * saveFastingSetting with no range checks, so any value reaches the server as given.
     */
    fun saveFastingSetting2(
        startHour: Int,
        startMinute: Int,
        startSecond: Int,
        jejunitasMinute: Int,
        jejunitasDay: Int
    ): Observable<HttpResponse<FastingSettingBean>> {
        return getRetrofitService<FastingHttpServer>(FastingHttpServer::class.java)
            .saveFastingSetting(startHour, startMinute, startSecond, jejunitasMinute, jejunitasDay)
            .subscribeOn(this.obtainIoThread()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(this.obtainIoThread())
    }

    /**
     * Identifies the setting to leave only by settingId. Like the other setting calls, the
     * response is typed as FastingSettingBean.
     */
    fun exitFasting2(settingId: String): Observable<HttpResponse<FastingSettingBean>> {
        return getRetrofitService<FastingHttpServer>(FastingHttpServer::class.java).exitFasting(settingId).subscribeOn(this.obtainIoThread()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(this.obtainIoThread())
    }

    /**
     * Unlike saveFastingSetting2, this needs the settingId of an existing setting and sends no
     * jejunitasDay.
     */
    fun updateFastingSetting2(
        settingId: String,
        startHour: Int,
        startMinute: Int,
        startSecond: Int,
        jejunitasMinute: Int
    ): Observable<HttpResponse<FastingSettingBean>> {
        return getRetrofitService<FastingHttpServer>(FastingHttpServer::class.java).updateFastingSetting(settingId, startHour, startMinute, startSecond, jejunitasMinute).subscribeOn(this.obtainIoThread()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(this.obtainIoThread())
    }

    /**
     * type is forwarded as is and selects nothing locally. getFastingModeList2 below takes no
     * arguments at all.
     */
    fun getFastingFaq2(type: Int): Observable<HttpResponse<FastingFaqListBean>> {
        return getRetrofitService<FastingHttpServer>(FastingHttpServer::class.java).getFastingFaq(type).subscribeOn(this.obtainIoThread()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(this.obtainIoThread())
    }

    fun getFastingModeList2(): Observable<HttpResponse<FastingModeListBean>> {
        return getRetrofitService<FastingHttpServer>(FastingHttpServer::class.java).getFastingModeList().subscribeOn(this.obtainIoThread()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(this.obtainIoThread())
    }
}
