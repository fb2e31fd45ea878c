/*
 * Drives the device-binding step. It watches the phone's Bluetooth adapter and the device's
 * connection responses, and when the device reports the confirm bind step it echoes the confirm
 * command and registers the binding with the server. Shared flags link the parts: requesting marks
 * a server call in flight, bleOff marks the adapter turned off, and confirmed records that a bind
 * frame arrived. onBindRequest must store the MAC and name before the confirm frame comes, because
 * the listener reads them at that moment. The listener added and the receiver registered in init
 * are released in onDestroy.
 */
package com.fenvatia.haoqing.gardania.bind

import app.buildinfo2.FasciaLogger
import app.date.ByteUtil
import app.date.StringUtil
import app.listener.GardaNiaBluetooth
import app.listener.GardaNiaFrameParser
import app.listener.SmartCourseCommander
import app.logging.FileLogger
import app.util7.ResourceUtils
import analytics2.SensorsTracker
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleStateChangeReceiver
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.gardania.export.GardaNiaBindEnum
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication
import device.export.DeviceBindRepository
import device.export.bindRepository

class GardaNiaBindPresenter(private val view: BindContract.BindView) : BasePresenter(),
    BindContract.BindPresenter {
    /**
     * Lazy so that init and onDestroy get the same listener instance, which lets
     * removeConnectListener find the one that was added.
     */
    private val resultListenerLazy = lazy { BindResultListener(this) }
    private var bleReceiver: BleStateChangeReceiver? = null
    /**
     * True from onStart until onNext or onError of the server bind call; while it is set, the
     * adapter-off dialog is not shown.
     */
    private var requesting = false
    private var confirmed = false
    /**
     * Set when the adapter turns off and never cleared here; it stops the disconnect branch from
     * showing a second error for the same loss.
     */
    private var bleOff = false
    private var macNo = ""
    private var deviceName = ""

    init {
        GardaNiaBluetooth.getInstance().addConnectListener(
            resultListenerLazy.value
        )
        // BLEON is only logged; only BLEOFF changes state or the UI.
        bleReceiver = BleStateChangeReceiver(BaseApplication.mContext) { bleResponse ->
            if (bleResponse.code == BleResponse.BleResponseCode.BLEON) {
                FileLogger.debug("", "")
            } else if (bleResponse.code == BleResponse.BleResponseCode.BLEOFF) {
                FileLogger.debug("", "")
                bleOff = true
                // While a server request is in flight its own onNext or onError updates the UI, so
                // no adapter-off dialog is shown here.
                if (!requesting) {
                    view.bindError(
                        ResourceUtils.getString(R.string.fascia_bind_ble_off_title),
                        ResourceUtils.getString(R.string.fascia_bind_ble_off_content),
                        false,
                        true
                    )
                }
            }
        }
        bleReceiver?.register()
    }

    /**
     * Only stores the values and starts nothing; the listener passes them to bindDevice when the
     * confirm frame arrives.
     */
    override fun onBindRequest(macNo: String, deviceName: String) {
        this.macNo = macNo
        this.deviceName = deviceName
    }

    override fun isBound(): Boolean {
        return confirmed
    }

    private fun uploadBindStatus(name: String?, isSuc: Boolean) {
        // A null name is tracked as an empty string.
        SensorsTracker.getInstance().trackBindResult("", "", name ?: "", isSuc, "")
    }

    override fun bindDevice(macNo: String, deviceName: String) {
        subscribeAndTrack(
            DeviceBindRepository.Companion.bindRepository().bindDevice(
                macNo,
                deviceName,
                0,
                GardaNiaBluetooth.serialNumber
            ),
            object : SimpleDisposableObserver<HttpResponse<DeviceBindBean>>(
                BaseApplication.mContext
            ) {
                override fun onNext(deviceBindBeanHttpResponse: HttpResponse<DeviceBindBean>) {
                    super.onNext(deviceBindBeanHttpResponse)
                    view.hideLoading()
                    // Success needs a non-null result, code 0, non-null data and a nonzero bindId.
                    // For example, code 0 with bindId 0 hides loading and clears requesting but
                    // shows neither success nor an error.
                    if (deviceBindBeanHttpResponse.result != null && deviceBindBeanHttpResponse.result.code == 0 && deviceBindBeanHttpResponse.data != null && deviceBindBeanHttpResponse.data.bindId != 0L) {
                        view.bindSuccess(deviceBindBeanHttpResponse.data.bindId)
                        uploadBindStatus(deviceName, true)
                    }
                    requesting = false
                }

                override fun onError(e: Throwable) {
                    view.hideLoading()
                    uploadBindStatus(deviceName, false)
                    val exceptionBean =
                        HttpExceptionHelper.convert(
                            BaseApplication.mContext,
                            e
                        )
                    // After HttpExceptionHelper converts the error, code 1003 selects the
                    // network-error title and text; any other code shows the generic message with
                    // an empty second text.
                    if (exceptionBean.code == 1003) {
                        view.bindError(
                            ResourceUtils.getString(R.string.fascia_bind_net_error_title),
                            ResourceUtils.getString(R.string.fascia_bind_net_error_content),
                            false,
                            false
                        )
                    } else {
                        view.bindError(
                            ResourceUtils.getString(R.string.fascia_bind_normal_error_content),
                            "",
                            false,
                            false
                        )
                    }
                    requesting = false
                }

                // Runs before the request is sent, so requesting is already true if the adapter
                // turns off during the call.
                override fun onStart() {
                    super.onStart()
                    view.showLoading("")
                    requesting = true
                }
            })
    }

    override fun cancelBind() {
        // Sets the bindMode flag first, then sends the START bind type to the device.
        GardaNiaBluetooth.bindMode = true
        SmartCourseCommander.bindDevice(GardaNiaBindEnum.START.type)
    }

    override fun onDestroy() {
        super.onDestroy()
        GardaNiaBluetooth.getInstance().removeConnectListener(
            resultListenerLazy.value
        )
        // Paired with register() in init; the receiver would otherwise stay registered after the
        // presenter is destroyed.
        bleReceiver?.unregister()
    }


    /**
     * Reads the presenter's private flags and stored MAC and name directly, so the device
     * callbacks and the server flow share one state.
     */
    private class BindResultListener(val presenter: GardaNiaBindPresenter) : BleManager.ResponseListener {
        override fun onResult(bleResponse: BleResponse) {
            when (bleResponse.code) {
                BleResponse.BleResponseCode.DISCONNECT -> {
                    FileLogger.debug(
                        GardaNiaBindConfirmActivity.TAG,
                        "" + bleResponse.bean
                    )
                    // When the adapter was turned off, the receiver has already shown its dialog,
                    // so this disconnect adds none.
                    if (!presenter.bleOff) {
                        presenter.view.bindError(
                            ResourceUtils.getString(R.string.fascia_bind_ble_off_title),
                            ResourceUtils.getString(R.string.fascia_bind_ble_off_content),
                            true,
                            false
                        )
                    }
                }

                BleResponse.BleResponseCode.SUCCESS -> {
                    val bean = bleResponse.bean
                    // A response without a characteristic has no frame to parse; it is logged and
                    // ignored.
                    if (bean?.characteristic == null) {
                        FileLogger.error(
                            GardaNiaBindConfirmActivity.TAG,
                            "筋膜枪 .. tubage:SUCCESS error!!! bean or Characteristic null!"
                        )
                        return
                    }
                    val characteristic = bean.characteristic!!
                    val dataHex = ByteUtil.bytesToHexString(characteristic.value)
                    FileLogger.debug(
                        GardaNiaBindConfirmActivity.TAG,
                        "" + dataHex
                    )
                    if (StringUtil.hasValue(dataHex)) {
                        // frame type 1 carries the bind step, 5 a device state change
                        val type: Int = GardaNiaFrameParser.mapCourseType(dataHex)
                        when (type) {
                            1 -> {
                                // Set on every type 1 frame, before the bind step is checked, so
                                // isBound can be true even if CONFIRM never arrives.
                                presenter.confirmed = true
                                val bindType = GardaNiaFrameParser.parseBindType(dataHex)
                                FileLogger.debug(
                                    GardaNiaBindConfirmActivity.TAG,
                                    "" + bindType
                                )
                                // Only the CONFIRM step continues: the same step is sent back to
                                // the device, then the server bind runs with the stored MAC and
                                // name.
                                val bindConfirmed = bindType == GardaNiaBindEnum.CONFIRM.type
                                if ((bindConfirmed)) {
                                    SmartCourseCommander.bindDevice(GardaNiaBindEnum.CONFIRM.type)
                                    presenter.bindDevice(presenter.macNo, presenter.deviceName)
                                }
                            }

                            5 -> {
                                val content = GardaNiaFrameParser.parseDeviceStateChange(dataHex)
                                FasciaLogger.logDebug("$dataHex$content")
                                // A device state change during binding shows the same dialog as a
                                // disconnect, with the same flags.
                                presenter.view.bindError(
                                    ResourceUtils.getString(R.string.fascia_bind_ble_off_title),
                                    ResourceUtils.getString(R.string.fascia_bind_ble_off_content),
                                    true,
                                    false
                                )
                            }

                            else -> {}
                        }
                    }
                }

                else -> {
                    // Any other response code is only logged.
                    FileLogger.debug(
                        GardaNiaBindConfirmActivity.TAG,
                        "" + bleResponse.code + "" + bleResponse.bean
                    )
                }
            }
        }
    }
}
