package app.micro.plan

import app.locator.belriMexApi
import com.fenvatia.haoqing.bean.BelriMexBean
import com.fenvatia.haoqing.common.HttpResponse
import io.reactivex.Observable

/** The micro-habit (BelriMex) service; the app's one instance is microplanimpl.BelriMexApiImpl. */
interface BelriMexApi {

    /** Today's micro-habit statistics of the signed-in user, delivered on the main thread. */
    fun getStatistics(): Observable<HttpResponse<BelriMexBean.BelriMexStatisticsBean>>

    companion object BelriMexApiCompanion {
        @JvmStatic
        fun getInstance(): BelriMexApi = belriMexApi
    }
}
