/*
 * Drives one device bind from the bind screen. At construction it registers a connect listener
 * with the Bluetooth singleton and a Bluetooth on/off receiver, and onDestroy removes both.
 * startBind switches the singleton into binding mode and sends the START command. The device's
 * confirmation arrives through BleConnectListener, which then calls requestBind. requestBind posts
 * the bind to the server and reports the outcome to the view and to analytics. isLoading, isBleOff
 * and isConfirmed are shared with the listener and decide which errors reach the view.
 */
package com.fenvatia.scale.gardania.bind

import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleStateChangeReceiver
import com.fenvatia.ble.core.Constants
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.ContextSubscriber
import com.fenvatia.scale.common.HttpExceptionHelper
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.deviceinfo.basic.DeviceInfoCore
import com.fenvatia.scale.gardania.GardaNiaBindEnum
import com.fenvatia.scale.logic.fasciagunble.GardaNiaLocalBluetoothInstance
import com.fenvatia.scale.logic.fasciagunble.RopeV2ResponseParser
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean
import com.fenvatia.scale.ui.base.BaseDestroyPresenter
import logging.Logger

class GardaNiaBindPresenter(internal val view: GardaNiaBindContract.View) : BaseDestroyPresenter(), GardaNiaBindContract.Presenter {
    private var isLoading = false
    internal var isConfirmed = false
    internal var isBleOff = false
        private set
    internal var macNo: String = ""
        private set
    internal var deviceName: String = ""
        private set
    /**
     * The lazy instance is created on first access, which is the addConnectListener call in init.
     * onDestroy therefore removes the same instance that was added.
     */
    private val connectListener: Constants.BleResponseListener by lazy {
        BleConnectListener(this)
    }
    private var bleStateReceiver: BleStateChangeReceiver? = null
    init {
        GardaNiaLocalBluetoothInstance.getInstance().addConnectListener(connectListener)
        bleStateReceiver = BleStateChangeReceiver(MainApplication.mContext) { bleResponse ->
            when {
                bleResponse.getCode() == BleResponse.BleResponseCode.BLEON -> {
                    Logger.debug("scaleapp", "ble on on on on")
                }
                bleResponse.getCode() == BleResponse.BleResponseCode.BLEOFF -> {
                    Logger.debug("scaleapp", "ble off off off off")
                    // isBleOff is only ever set to true. After one BLEOFF event, the listener
                    // ignores every later disconnect for the rest of this presenter's life.
                    isBleOff = true
                    // While a bind request is in flight, no Bluetooth-off error is shown here; the
                    // request's own success or error result reaches the view instead.
                    if (!isLoading) {
                        view.bindError(MainApplication.mContext.getString(R.string.fascia_bind_ble_off_title), MainApplication.mContext.getString(R.string.fascia_bind_ble_off_content), false, true)
                    }
                }
            }
        }
        bleStateReceiver?.register()
    }
    /**
     * This must run before the device confirms, because the requestBind call made from the
     * listener reads these fields.
     */
    override fun setDeviceInfo(macNo: String, deviceName: String) {
        this@GardaNiaBindPresenter.macNo = macNo
        this@GardaNiaBindPresenter.deviceName = deviceName
    }

    override fun startBind() {
        GardaNiaLocalBluetoothInstance.setBindingMode(true)
        RopeV2ResponseParser.sendBindCommand(GardaNiaBindEnum.START.type)
    }

    override fun requestBind(macNo: String, deviceName: String) {
        val model = DeviceInfoCore.getSharedCommonHttpModel().bindDevice(macNo, deviceName, 0, GardaNiaLocalBluetoothInstance.getSyncCount())
        subscribe(model, object: ContextSubscriber<HttpResponse<DeviceBindBean>>(MainApplication.mContext) {
            override fun onStartRequest() {
                super.onStartRequest()
                view.showLoading("绑定")
                isLoading = true
            }

            override fun onNext(t: HttpResponse<DeviceBindBean>) {
                super.onNext(t)
                view.hideLoading()
                // Success needs a result with code 0, non-null data and a non-zero bindId. Any
                // other reply only hides the loading view: no error is shown and no analytics
                // event is sent.
                if (t.result != null && t.result.code == 0 && t.data != null && t.data.bindId != 0L) {
                    view.bindSuccess(t.data.bindId)
                    reportBind(deviceName, true)
                }
                isLoading = false
            }

            override fun onError(e: Throwable) {
                view.hideLoading()
                // The device name is passed as reportBind's result argument, and the tracker
                // receives it together with a false success flag.
                reportBind(deviceName, false)
                val throwable = HttpExceptionHelper.convert(MainApplication.mContext, e)
                // A converted code of 1003 selects the network-error title and content. Every
                // other failure shows the generic error text with an empty second string.
                if (throwable.getCode() == 1003) {
                    view.bindError(MainApplication.mContext.getString(R.string.fascia_bind_net_error_title), MainApplication.mContext.getString(R.string.fascia_bind_net_error_content), false, false)
                }else {
                    view.bindError(MainApplication.mContext.getString(R.string.fascia_bind_normal_error_content), "", false, false)
                }
                isLoading = false
            }
        })
    }

    override fun isBindConfirmed(): Boolean {
        return isConfirmed
    }

    /**
     * A null result is sent to the tracker as an empty string.
     */
    private fun reportBind(result: String?, isSuccess: Boolean) {
        SensorsTracker.getInstance().trackDeviceBind("装备", "普通绑定", result ?: "", isSuccess, "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes the exact listener instance that init added, and the next line unregisters
        // the receiver registered there, undoing both constructor registrations.
        GardaNiaLocalBluetoothInstance.getInstance().removeConnectListener(connectListener)
        bleStateReceiver?.unregister()
    }
}
