/*
 * Implements RopeManagerApi as a singleton that connects callers to the rope data layer and
 * screens. The upload and delete calls return Observables from a new RopeDataModel without
 * subscribing, BLE responses go to RopeMainHelper, and the main activity name is reported.
 * deleteRopeRecords is the only method that subscribes itself: it queries the current user's rows
 * from RopeDatabase on the io scheduler, deletes the first row returned, and delivers the result
 * on the main thread to a DeleteObserver passed to subscribeWithDisposable.
 */
package com.fenvatia.haoqing.rope.di

import android.content.Context
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.rope.bean.UploadRopeBean
import com.fenvatia.haoqing.rope.data.RopeDataModel
import com.fenvatia.haoqing.rope.db.RopeRowDetailBean
import com.fenvatia.haoqing.rope.export.RopeManagerApi
import com.fenvatia.haoqing.rope.main.RopeMainActivity
import com.fenvatia.haoqing.rope.main.RopeMainHelper
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.lib.application.BaseApplication
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import ropedb.RopeDatabase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RopeManager @Inject constructor() : BaseDestroyPresenter(), RopeManagerApi {

    /**
     * Each call builds its own RopeDataModel, and the caller must subscribe for the update to run.
     */
    override fun uploadRopeEnd(saveBean: UploadRopeBean): Observable<Boolean> {
        return RopeDataModel().ropeEndUpdateData(saveBean)
    }

    override fun getMainActivityName(): String {
        // Only the simple class name is returned, not the package-qualified one.
        return RopeMainActivity::class.java.simpleName
    }

    override fun handleBleResponse(isSuc: Boolean, response: BleResponse) {
        RopeMainHelper.handleResponse(isSuc, response)
    }

    override fun deleteDataByStartTime(startTime: String?): Observable<Boolean> {
        return RopeDataModel().delectData(startTime)
    }

    /**
     * Adds no behaviour of its own and only fixes the generic type to Boolean? for the delete
     * pipeline.
     */
    class DeleteObserver internal constructor(context: Context?) : SimpleDisposableObserver<Boolean?>(context)

    override fun deleteRopeRecords(recordCount: Int) {
        val model = RopeDataModel()
        /**
         * recordCount goes to queryRows as its second argument, but only element 0 of the result
         * is deleted, so one call removes at most one row.
         */
        subscribeWithDisposable(
            model.getDatabase(
                BaseApplication.mContext, RopeDatabase::class.java
            )
                .queryRows(UserManager.getInstance().userId, recordCount)
                .flatMap(Function<List<RopeRowDetailBean>, ObservableSource<Boolean>> { ropeRowDetailBeans: List<RopeRowDetailBean> ->
                    deleteFirstRow(
                        model,
                        ropeRowDetailBeans
                    )
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            DeleteObserver(
                BaseApplication.mContext
            )
        )
    }

    companion object {
        // Deletes the first queried row, or emits true when nothing was found
        private fun deleteFirstRow(
            model: RopeDataModel,
            ropeRowDetailBean: List<RopeRowDetailBean>
        ): ObservableSource<Boolean> {
            // An empty list never reaches the database. For a list of three rows, only index 0 is
            // deleted and the other two stay.
            return if (ropeRowDetailBean.isEmpty()) Observable.just(true) else model.getDatabase(
                BaseApplication.mContext, RopeDatabase::class.java
            ).delete(ropeRowDetailBean[0])
        }
    }
}
