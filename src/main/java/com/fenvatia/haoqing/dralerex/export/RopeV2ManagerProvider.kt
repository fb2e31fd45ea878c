package com.fenvatia.haoqing.dralerex.export

import android.app.Activity
import android.bluetooth.BluetoothGattCharacteristic
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean
import heartrate.HeartRateListener
import heartrate.HeartRateView
import io.reactivex.Observable

/**
 * The V2/V3 rope module's services for other modules (`RopeV2ManagerProvider.getInstance()`);
 * RopeV2Manager implements it.
 */
interface RopeV2ManagerProvider {
    /** Simple class names of the V2 and V3 rope main screens. */
    val ropeV2SimpleName: String
    val ropeV3SimpleName: String

    fun calculateCalorie(
        recordBean: RopeV2RowDetailBean,
        heartRatesInfoList: List<RopeV2HeartRatesInfo?>,
        timeInterval: Int
    ): Float

    fun isSingleDevice(): Boolean

    fun getBleCharacteristic(bleAddr: String): BluetoothGattCharacteristic?

    fun deleteRopeRecord(ropeId: String?): Observable<SimpleHttpResponse>

    fun saveTrainData(
        trainBean: RopeV2RowDetailBean,
        heartRatesBean: RopeV2HeartRateBean,
        isAutoSave: Boolean
    ): Observable<Boolean>

    fun uploadPreference()

    fun showRopeCourseJumpDialog(
        activity: Activity,
        fromCourseExperienceFragment: Boolean,
        infoBean: CourseInfoBean,
        finalJumpEvent: Function0<Unit>
    )

    fun createHrSpecialModeManager(view: HeartRateView): HeartRateListener

    companion object
}
