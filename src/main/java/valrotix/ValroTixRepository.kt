/*
 * Wraps the network service and the resource table used by the offline package flow. The network
 * calls return Observables subscribed on the IO scheduler for the handler to chain, and
 * loadResourcesFromDb does the same for the stored list. saveResource and deleteResource instead
 * subscribe at once and only log their outcome through SaveRecordObserver and
 * DeleteRecordObserver. Every method obtains a fresh service or DAO on each call, and the class
 * declares no fields of its own.
 */
package valrotix

import io.reactivex.Observable
import android.content.Context
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.logic.valrotix.ValroTixHttpService
import com.fenvatia.haoqing.logic.valrotix.YmValroTixResource
import com.fenvatia.haoqing.ui.base.BaseModel
import okhttp3.ResponseBody

class ValroTixRepository : BaseModel() {
    /**
     * Returns the raw body. Reading, checking and saving happen in ValroTixResourceHandler.
     */
    fun downloadPackage(url: String): Observable<ResponseBody> {
        // Unlike the other queries there is no observeOn here, so the operators chained in the
        // handler's downloadResource run on whatever thread emits the body, not on the main
        // thread.
        return getRetrofitService(ValroTixHttpService::class.java).downloadWebpackage(url)
                .subscribeOn(obtainIoThread()).unsubscribeOn(obtainIoThread())
    }

    fun fetchOfflineResources(digest: String?): Observable<HttpResponse<String>> {
        var httpService = getRetrofitService(ValroTixHttpService::class.java)
        // The digest argument is the comma-joined digestVer string; because results are observed
        // on the main thread, the handler's JSON parsing and record deletions start there.
        return httpService.getValroTixRes(digest, 1)
                .subscribeOn(obtainIoThread()).unsubscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun loadResourcesFromDb(context :Context?): Observable<MutableList<YmValroTixResource>> {
        val dao = getDatabase(context,ValroTixResourceDao::class.java)
        return dao.loadAll().defaultIfEmpty(mutableListOf())
            .subscribeOn(obtainIoThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun saveResource(context :Context?,bean:YmValroTixResource) {
        val dao = getDatabase(context,ValroTixResourceDao::class.java)
        // Fire-and-forget: the insert runs in the background and the method returns before it
        // finishes.
        dao.insert(bean)
            .subscribeOn(obtainIoThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(SaveRecordObserver(context))
    }
    fun deleteResource(context: Context?, it: YmValroTixResource?) {
        val dao = getDatabase(context,ValroTixResourceDao::class.java)
        dao.delete(it)
            .subscribeOn(obtainIoThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(DeleteRecordObserver(context))
    }
}
