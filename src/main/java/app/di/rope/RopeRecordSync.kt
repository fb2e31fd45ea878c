package app.di.rope

import io.reactivex.Observable
import android.content.Context
import app.pet.provider.RopeApi
import app.rope.dao2.RopeDetailDao
import app.rope.home.RopeBleUtils
import app.rope3.RopeRemoteStore
import app.util7.UserInfoUtil
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.rope.bean.UploadRopeBean
import com.fenvatia.haoqing.rope.main.RopeMainActivity
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.schedulers.Schedulers

/**
 * Uploads and deletes rope records and saves the current user's stored rope row.
 */
@Singleton
class RopeRecordSync @Inject() constructor() : BasePresenter(), RopeApi {
    /**
     * Each call builds a new RopeRemoteStore and returns the Boolean observable from
     * ropeEndUpdateData unchanged.
     */
    override fun uploadRope(saveBean: UploadRopeBean): Observable<Boolean> {
        return RopeRemoteStore().uploadRecord(saveBean)
    }

    /**
     * Passes the id, which may be null, to delectData on a new store and returns that result
     * as-is.
     */
    override fun queryRope(id: String?): Observable<Boolean> {
        return RopeRemoteStore().deleteRowById(id)
    }

    override fun onBleResponse(
        success: Boolean,
        bleResponse: BleResponse
    ) {
        RopeBleUtils.updateRopeConnectStatus(success, bleResponse)

    }

    /**
     * Looks up rows for the stored user id with start time id. Only the first row is deleted (the server has deleted the record).
     * The work runs on Schedulers.d() and results arrive on AndroidSchedulers.c().
     */
    override fun setRopeState(id: Int) {
        val store = RopeRemoteStore()
        val db = store.getDatabase(
            BaseApplication.mContext, RopeDetailDao::class.java
        ).queryByUserAndStartTime(UserInfoUtil.getInstance().storedUId, id)
            .flatMap { dao ->
                if (dao.isEmpty()) {
                    // An empty lookup still emits true, so the observer gets a result even though
                    // nothing is deleted.
                    return@flatMap Observable.just(true)
                }
                // only the first row found is deleted
                val source =
                    store.getDatabase(
                        BaseApplication.mContext, RopeDetailDao::class.java
                    )
                val entity = dao[0]
                source.delete(entity)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        subscribeAndTrack(
            db, RopeLoadObserver(
                BaseApplication.mContext
            )
        )
    }

    /**
     * Adds nothing to SimpleDisposableObserver beyond passing the Context through.
     */
    class RopeLoadObserver constructor(context: Context?) :
        SimpleDisposableObserver<Boolean?>(context)

    override fun getToken(): String {
        return RopeMainActivity::class.java.simpleName
    }
}
