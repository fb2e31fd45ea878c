/*
 * Implements the rope module's exported provider as one Hilt-injected singleton that hands each
 * call to the rope Bluetooth instance, API, saver, calculator or dialog classes. It keeps no state
 * of its own and reads device state from RopeLocalBluetoothInstance on every call. Network and
 * save work comes back as Observables for callers to subscribe to, except the preference upload,
 * which subscribes itself.
 */
package com.fenvatia.haoqing.dralerex.di

import android.app.Activity
import android.bluetooth.BluetoothGattCharacteristic
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import com.fenvatia.haoqing.dralerex.RopeV2Global
import com.fenvatia.haoqing.dralerex.ble.RopeV2OrderApi
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo
import com.fenvatia.haoqing.dralerex.bridge.view.RopeCourseJumpDialog
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean
import com.fenvatia.haoqing.dralerex.export.RopeV2ManagerProvider
import com.fenvatia.haoqing.dralerex.main.main.RopeV2MainActivityNew
import com.fenvatia.haoqing.dralerex.main.ropev3.RopeV3MainActivityNew
import rope.train.TrainDataSaver
import com.fenvatia.haoqing.dralerex.main.train.heartrate.HrSpecialModeManager
import rope.settings.RopePreferenceSync
import app.rope2.DateStateHolder
import app.rope.train.CalorieCalculator
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean
import heartrate.HeartRateListener
import heartrate.HeartRateView
import ropemodel.RopeV2MainApi
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RopeV2Manager @Inject constructor() : RopeV2ManagerProvider {
    /**
     * Exposes the simple class names of the V2 and V3 main screens, so callers can compare against
     * them without referencing those classes.
     */
    override val ropeV2SimpleName: String
        get() = RopeV2MainActivityNew::class.java.simpleName

    override val ropeV3SimpleName: String
        get() = RopeV3MainActivityNew::class.java.simpleName

    override fun calculateCalorie(
        recordBean: RopeV2RowDetailBean,
        heartRatesInfoList: List<RopeV2HeartRatesInfo?>,
        timeInterval: Int
    ): Float {
        // Null heart-rate entries are dropped before the list reaches the calculator, and the
        // calculator receives 5 as its interval argument.
        return CalorieCalculator.calculateTotalCalories(recordBean, heartRatesInfoList.filterNotNull(), 5)
    }

    override fun isSingleDevice(): Boolean {
        // Reports a single device whenever the shared battery level reads 1 or less, so 0 and 1
        // both give true and 2 gives false.
        return RopeLocalBluetoothInstance.batteryLevel <= 1
    }

    override fun getBleCharacteristic(bleAddr: String): BluetoothGattCharacteristic? {
        // Returns the V2 write characteristic held by the shared Bluetooth instance, or null when
        // none is set.
        return RopeLocalBluetoothInstance.instance.writeCharacteristicV2
    }

    override fun deleteRopeRecord(ropeId: String?): Observable<SimpleHttpResponse> {
        return RopeV2MainApi().deleteRopeRecord(ropeId)
    }

    override fun saveTrainData(
        trainBean: RopeV2RowDetailBean,
        heartRatesBean: RopeV2HeartRateBean,
        isAutoSave: Boolean
    ): Observable<Boolean> {
        return TrainDataSaver().saveTrain(trainBean, heartRatesBean, isAutoSave)
    }

    override fun uploadPreference() {
        // Uploads the preference for the pending date without returning anything, ignoring errors
        // and completion; only a successful response pushes user info to the rope, and that sync's
        // result is discarded.
        RopePreferenceSync().uploadPreference(DateStateHolder.pendingDate)
            .subscribe(object : Observer<HttpResponse<String>> {
                override fun onComplete() {}
                override fun onError(e: Throwable) {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(response: HttpResponse<String>) {
                    if (response.checkIsAskSuccess(true)) {
                        RopeV2OrderApi.syncUserInfo { _: Boolean -> }
                    }
                }
            })
    }

    override fun showRopeCourseJumpDialog(
        activity: Activity,
        fromCourseExperienceFragment: Boolean,
        infoBean: CourseInfoBean,
        finalJumpEvent: Function0<Unit>
    ) {

        val dialog = RopeCourseJumpDialog(
            activity,
            fromCourseExperienceFragment,
        ) { finalJumpEvent.invoke() }

        // The dialog is built in every case but gets its course and is shown only while the
        // activity is not finishing; finalJumpEvent runs only through the dialog's callback.
        if (!activity.isFinishing) {
            dialog.setCourseBean(infoBean)
            dialog.show()
        }
    }

    override fun createHrSpecialModeManager(view: HeartRateView): HeartRateListener {
        return HrSpecialModeManager(view)
    }
}
