package app.pet.provider

import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.haoqing.rope.bean.UploadRopeBean
import io.reactivex.Observable

/** Uploads and queries jump-rope records; RopeRecordSync implements it. */
interface RopeApi {
    fun uploadRope(saveBean: UploadRopeBean): Observable<Boolean>

    fun queryRope(id: String?): Observable<Boolean>

    fun onBleResponse(success: Boolean, bleResponse: BleResponse)

    fun setRopeState(id: Int)

    fun getToken(): String

    /** Stands for the type in `repositoryOf` (Java: `RopeApi.INSTANCE`). */
    companion object INSTANCE
}
