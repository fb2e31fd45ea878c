/*
 * Implements GardaNiaController as one app-wide Hilt singleton that holds only the injected
 * context. Each call is forwarded to one of three shared collaborators: the GardaNiaBluetooth
 * instance for scanning, listeners, connection state and the current device; GardaNiaFrameParser
 * for turning a result string into a bean or an int; and SmartCourseCommander for commands to the
 * device. setMode and setAutoConnect write class-level GardaNiaBluetooth fields, and getAddress
 * reads GardaNiaMainActivity. The method names here do not follow the targets they call, so go by
 * each body to see what it does.
 */
package com.fenvatia.haoqing.gardania.di

import android.app.Activity
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import com.fenvatia.ble.bean.BleDevice
import bluetooth.scan.BleScanner
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.gardania.dialog.GardaNiaCourseJumpDialog
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDataDecodeBean
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDeviceDecodeBean
import com.fenvatia.haoqing.gardania.main.GardaNiaMainActivity
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean
import dagger.hilt.android.qualifiers.ApplicationContext
import gardania.course.ProgressCalculator
import app.listener.GardaNiaBluetooth
import app.listener.GardaNiaFrameParser
import app.listener.SmartCourseCommander
import app.elrovel.GardaNiaController
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 筋膜枪 BLE API 实现
 */
@Singleton
class GardaNiaBleApi @Inject constructor(
    @ApplicationContext val context: Context,
) : GardaNiaController {

    /**
     * Listeners go on the shared GardaNiaBluetooth instance, which outlives callers. Pair each
     * add with removeCallback so the listener is not kept after its owner is gone.
     */
    override fun addCallback(connectListener: BleManager.ResponseListener) {
        GardaNiaBluetooth.getInstance().addConnectListener(connectListener)
    }

    override fun stopScan() {
        GardaNiaBluetooth.getInstance().stopScan()
    }

    /**
     * bleAddr is ignored. This always returns the one write characteristic held by the shared
     * GardaNiaBluetooth instance.
     */
    override fun findCharacteristic(bleAddr: String): BluetoothGattCharacteristic? {
        return GardaNiaBluetooth.getInstance().writeCharacteristic
    }

    override fun removeCallback(connectListener: BleManager.ResponseListener) {
        GardaNiaBluetooth.getInstance().removeConnectListener(connectListener)
    }

    override fun isConnected(): Boolean {
        return GardaNiaBluetooth.getInstance().isConnected()
    }

    /**
     * Read from GardaNiaMainActivity's static field, not from the live connection.
     */
    override fun getAddress(): String {
        return GardaNiaMainActivity.deviceMac
    }

    override fun sendCommand(matchName: String, matchAddress: String, timeout: Long) {
        // Starts a scan on the shared instance that matches both matchName and matchAddress and
        // stops after timeout. startScanFiltered decides the unit of timeout.
        GardaNiaBluetooth.getInstance().startScanFiltered(matchName, matchAddress, timeout)
    }

    override fun isEnabled(): Boolean {
        // True only while the shared instance's mtu is 20 or below. For example, an mtu of 20
        // gives true and an mtu of 185 gives false.
        return GardaNiaBluetooth.getInstance().mtu <= 20
    }

    override fun parseRecord(result: String): GardaNiaDataDecodeBean? {
        return GardaNiaFrameParser.parseSummaryData(result)
    }

    override fun parseData(result: String): GardaNiaDataDecodeBean? {
        return GardaNiaFrameParser.parseRealtimeData(result)
    }

    override fun setAutoConnect(isAutoConnect: Boolean) {
        // Writes the class-level bindMode flag. Every GardaNiaBluetooth user sees the same value,
        // so it is not tied to one connection.
        GardaNiaBluetooth.bindMode = isAutoConnect
    }

    override fun parseDevice(result: String): GardaNiaDeviceDecodeBean? {
        return GardaNiaFrameParser.parseDeviceStatus(result)
    }

    override fun getOffset(result: String): Int {
        return GardaNiaFrameParser.parseCourseEnterExit(result)
    }

    override fun getBatteryLevel(result: String): Int {
        return GardaNiaFrameParser.parseCourseStart(result)
    }

    override fun disconnect() {
        SmartCourseCommander.queryDeviceStatus()
    }

    override fun removeDataListener(scanner: BleScanner.ScanListener) {
        GardaNiaBluetooth.getInstance().removeScanListener(scanner)
    }

    override fun scanDevices() {
        SmartCourseCommander.startPlay()
    }

    override fun getIndex(result: String): Int {
        return GardaNiaFrameParser.parseDeviceStateChange(result)
    }

    override fun reset() {
        SmartCourseCommander.pausePlay()
    }

    override fun setIntensity(level: Int) {
        SmartCourseCommander.enterOrExitCourse(level)
    }

    override fun setGear(period: Int, gear: Int) {
        SmartCourseCommander.syncSection(period, gear)
    }

    override fun getProtocol(): BleDevice {
        // Returns the device held by the shared instance, which setProtocol replaces. Both methods
        // act on the one device the whole app shares.
        return GardaNiaBluetooth.getInstance().device
    }

    override fun destroy() {
        // Releases the shared GardaNiaBluetooth instance, which every other method in this class
        // goes through.
        GardaNiaBluetooth.getInstance().release()
    }

    override fun setSpeed(speed: Int) {
        SmartCourseCommander.setGear(speed)
    }

    override fun startCourse(
        activity: Activity,
        infoBean: CourseInfoBean,
        finalJumpEvent: () -> Unit,
    ) {
        // 弹出课程跳转弹窗, 设备连接成功后执行 finalJumpEvent
        // The dialog is built and shown only while the activity is alive. Showing a
        // window on a finishing activity can fail with a bad token.
        if (activity.isFinishing) return
        // The dialog calls this lambda from onBridgeConnected, 500 ms after a bridge state that is
        // finished and not connected, and only if the dialog is still showing. If the dialog is
        // dismissed first, finalJumpEvent does not run.
        val dialog = GardaNiaCourseJumpDialog(activity) {
            finalJumpEvent.invoke()
        }
        // setCourseBean reads hasBindGardaNia, which the dialog sets during construction. It uses
        // that value to pick the bind flag for the ad request.
        dialog.setCourseBean(infoBean)
        dialog.show()
    }

    override fun addDataListener(scanner: BleScanner.ScanListener) {
        GardaNiaBluetooth.getInstance().addScanListener(scanner)
    }

    override fun encodeData(fasciaData: GardaNiaDataDecodeBean): Int {
        // Passes the three light durations in white, blue, red order. ProgressCalculator computes
        // the percent from them.
        return ProgressCalculator.calculatePercent(
            fasciaData.whiteLightDuration,
            fasciaData.blueLightDuration,
            fasciaData.redLightDuration
        )
    }

    /**
     * Set at class level on GardaNiaBluetooth, not on the instance.
     */
    override fun setMode(mode: Int) {
        GardaNiaBluetooth.deviceType = mode
    }

    override fun getStatus(result: String): Int {
        return GardaNiaFrameParser.parseDevicePower(result)
    }

    override fun getStatusCode(result: String): Int {
        return GardaNiaFrameParser.mapCourseType(result)
    }

    override fun getCommandCode(result: String): Int {
        return GardaNiaFrameParser.parseShutdownState(result)
    }

    override fun setLevel(level: Int) {
        SmartCourseCommander.bindDevice(level)
    }

    override fun setProtocol(bean: BleDevice) {
        GardaNiaBluetooth.getInstance().device = bean
    }

    override fun startScan() {
        SmartCourseCommander.syncTimestamp()
    }
}
