/*
 * Implements RopeDeviceApi as a singleton without fields of its own, forwarding most calls to rope
 * helpers: the shared Bluetooth instance for the write characteristic and battery level,
 * RopeV2MainApi for deletion, TrainDataSaver for saving, a course-jump dialog,
 * HrSpecialModeManager for heart-rate callbacks and CalorieCalculator for scoring. The only
 * chained flow is disconnect, which uploads the pending date preference and, after a successful
 * answer, pushes user info over Bluetooth through AskResultObserver.
 */
package app.rope.service

import android.app.Activity
import android.bluetooth.BluetoothGattCharacteristic
import app.rope.device.RopeDeviceApi
import app.rope.train.CalorieCalculator
import app.rope2.DateStateHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo
import com.fenvatia.haoqing.dralerex.ble.RopeBleManager2
import com.fenvatia.haoqing.dralerex.bridge.view.RopeCourseJumpDialog
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean
import com.fenvatia.haoqing.dralerex.main.main.RopeV2MainActivityNew
import com.fenvatia.haoqing.dralerex.main.ropev3.RopeV3MainActivityNew
import com.fenvatia.haoqing.dralerex.main.train.heartrate.HrSpecialModeManager
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean
import heartrate.HeartRateListener
import heartrate.HeartRateView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton
import ropemodel.RopeV2MainApi
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import rope.settings.RopePreferenceSync
import rope.train.TrainDataSaver

@Singleton
class RopeBridge @Inject constructor() : RopeDeviceApi {

    /**
     * bleAddr is not read; every address gets the single write characteristic held by
     * RopeLocalBluetoothInstance, which may be null.
     */
    override fun findCharacteristic(bleAddr: String): BluetoothGattCharacteristic? {
        return RopeLocalBluetoothInstance.instance.writeCharacteristicV2
    }

    /**
     * True when the rope's battery is too low (level 1 or less), as RopeV2Manager.isSingleDevice
     * answers; the firmware page shows its low-power notice then.
     */
    override fun isConnected(): Boolean {
        return RopeLocalBluetoothInstance.batteryLevel <= 1
    }

    override fun deleteRopeRecord(id: String?): Observable<SimpleHttpResponse> {
        // A new RopeV2MainApi is built on every call, and the id, possibly null, is passed through
        // unchanged.
        return RopeV2MainApi().deleteRopeRecord(id)
    }

    /**
     * getState and getAddress each answer with an unqualified class name, so the string is fixed
     * per class and nothing is read from the rope.
     */
    override fun getState(): String {
        return RopeV2MainActivityNew::class.java.simpleName
    }

    override fun getAddress(): String {
        return RopeV3MainActivityNew::class.java.simpleName
    }

    override fun saveRopeRecord(
        trainBean: RopeV2RowDetailBean,
        heartRatesBean: RopeV2HeartRateBean,
        syncToCloud: Boolean
    ): Observable<Boolean> {
        // Saved locally as a finished (not restored) train; TrainDataSaver has no upload step, so
        // syncToCloud has nothing to switch here.
        return TrainDataSaver().saveTrain(trainBean, heartRatesBean, false)
    }

    override fun startCourse(
        activity: Activity,
        courseType: Boolean,
        infoBean: CourseInfoBean,
        finalJumpEvent: () -> Unit
    ) {
        // The dialog is built even for a finishing activity; only showing it is skipped, so in
        // that case finalJumpEvent is not reached through this dialog.
        val dialog = RopeCourseJumpDialog(
            activity,
            courseType,
            { finalJumpEvent.invoke() }
        )
        // Showing a dialog on a finishing activity can fail for lack of a valid window, so the
        // bean is set and the dialog shown only while the activity is alive.
        if (!activity.isFinishing) {
            dialog.setCourseBean(infoBean)
            dialog.show()
        }
    }

    override fun createCallback(view: HeartRateView): HeartRateListener {
        // Each call creates a fresh HrSpecialModeManager bound to the given view, and that object
        // serves as the listener.
        return HrSpecialModeManager(view)
    }

    override fun calculateScore(
        recordBean: RopeV2RowDetailBean,
        heartRatesInfoList: List<RopeV2HeartRatesInfo>,
        ageModel: Int
    ): Float {
        // ageModel is not passed on; the calculator always receives 5 as its third argument,
        // whatever the caller supplies.
        return CalorieCalculator.calculateTotalCalories(recordBean, heartRatesInfoList, 5)
    }

    override fun disconnect() {
        // The subscription is handed to AskResultObserver, so disconnect returns at once and the
        // Bluetooth sync happens only when the upload answers.
        RopePreferenceSync().uploadPreference(DateStateHolder.pendingDate)
            .subscribe(AskResultObserver())
    }

    /**
     * 处理网络请求返回结果
     */
    class AskResultObserver : Observer<HttpResponse<String>> {
        /**
         * No Disposable is kept, so the upload cannot be cancelled from here.
         */
        override fun onSubscribe(d: Disposable) {}

        override fun onNext(response: HttpResponse<String>) {
            // Success is decided by checkIsAskSuccess(true); only then is user info sent to the
            // rope, and the callback result of that send is ignored.
            if (response.checkIsAskSuccess(true)) {
                RopeBleManager2.sendSyncUserInfo { _ -> }
            }
        }

        /**
         * A failed upload ends here silently, with no Bluetooth sync and nothing reported to the
         * caller.
         */
        override fun onError(e: Throwable) {}

        override fun onComplete() {}
    }
}
