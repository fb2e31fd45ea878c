package com.fenvatia.haoqing.ems.ble

import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.ems.db.EmsModel
import com.fenvatia.haoqing.ems.export.event.EmsExportEventBusIds
import com.fenvatia.haoqing.ems.net.EmsConfig
import com.fenvatia.haoqing.logic.bean.YmDevicesBean
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger
import app.permission.PermissionHelper
import app.share.ShareHolders
import bluetooth.scan.BleScanner
import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.haoqing.ui.ActivityStack
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * The constructor is private, so SingletonHolder.holder is the only instance; it registers itself
 * as a connection listener in init() so device disconnects reach onResult().
 */
class EmsDevicesInstance private constructor() : BleManager.ResponseListener {
    companion object {

        val instance = SingletonHolder.holder
    }

    private var connectThread: Thread? = null

    object SingletonHolder {
        val holder = EmsDevicesInstance()
    }

    /**
     * Keeps the worker loop alive; start() sets it, clear() clears it, and register() and
     * SignalRunnable check it before signalling.
     */
    var isRun = false

    /**
     * When true, the next register() signals the waiting worker directly and resets it; start()
     * also resets it.
     */
    var needSignal = false

    /**
     * Last runnable posted by wakeupThread(), kept so a newer wake-up can cancel one that has not
     * run yet.
     */
    var signalRunnable: SignalRunnable? = null

    /**
     * Addresses whose disconnect onResult() is still handling; a second disconnect for the same
     * address is ignored until that device-list request ends.
     */
    private val reconnectMap = CopyOnWriteArrayList<String?>()

    /**
     * Checks the Bluetooth and location permission against the context held by
     * EmsLocalBluetoothInstance.
     */
    private fun CheckPremission(): Boolean {
        return PermissionHelper.hasBluetoothLocationPermission(EmsLocalBluetoothInstance.instance.mContext)
    }

    /**
     * Runs after each connect attempt ends. It drops all queued requests and registrations, then
     * reloads the user's device list so every device still not connected is registered again from
     * scratch; a failed load or an empty list only wakes the worker.
     */
    private fun handleNextDevices() {
        eventListLock.lock()
        queryBleRequests.clear()
        checkDevicesMap.clear()
        eventListLock.unlock()
            // An empty list is turned into an error so it takes the same onError path as a failed
            // load.
            EmsModel().getDeviceList(EmsConfig.getEmsUserInfo().userId).delay(5, TimeUnit.MILLISECONDS)
                .flatMap {
                    if (it.size == 0) {
                        Observable.error<Boolean>(Throwable("0"))
                    } else {
                        pushNextDevicesToList(it)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Boolean> {
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        wakeupThread(1)
                    }

                    override fun onNext(response: Boolean) {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
    }


    /**
     * Handles one disconnected address. A device counts as the user's when the address string
     * contains its macNo; with several matches the last one in the list wins. It is registered and
     * the worker woken only when no queued request has exactly this address, the scanner exists
     * and it is not running. The method always emits true, so the caller's onNext clears
     * reconnectMap.
     */
    private fun pushDevicesToList(s: String, it: List<YmDevicesBean>): Observable<Boolean> {
        var hasMacAddress = false
        var currentDevices: YmDevicesBean? = null
        for (device in it) {
            if (s.contains(device.macNo)) {
                hasMacAddress = true
                currentDevices = device
            }
        }
        if (hasMacAddress) {
            eventListLock.lock()
            var hasRequest = false
            for (request in queryBleRequests) {
                if (request.currentMac == s) {
                    hasRequest = true
                }
            }
            eventListLock.unlock()
            val scanner = EmsLocalBluetoothInstance.instance.scanner
            if (scanner != null) {
                // A running scan or a queued request for this address means an attempt is already
                // under way or pending, so nothing is added.
                if (hasRequest || scanner.isRunning) {
                    Logger.d("jdoe:scanner is starting starting starting starting!" + s)
                } else {
                    Logger.d("jdoe:start register and wakeup!" + s)
                    if (currentDevices != null) {
                        register(currentDevices)
                        wakeupThread(1)
                    }
                }
            }

        }
        return Observable.just(true)
    }

    /**
     * Registers each listed device that EmsLocalBluetoothInstance does not report as connected,
     * then wakes the worker once; register() skips addresses already in checkDevicesMap, so a
     * device is queued at most once until that map is cleared.
     */
    @Synchronized
    private fun pushNextDevicesToList(list: List<YmDevicesBean>): Observable<Boolean> {
        for (device in list) {
            device.macNo
            if (!EmsLocalBluetoothInstance.instance.checkClienConnected(device.macNo)) {
                register(device)
            }
        }
        wakeupThread(1)
        return Observable.just(true)
    }

    /**
     * needSignal is reset because a fresh worker checks the queue before it first waits.
     */
    private fun start() {
        if (!isRun) {
            isRun = true
            needSignal = false
            connectThread = Thread(DevicesConnectRunable(), "BleConnectThread")
            connectThread?.start()
        }
    }

    val eventListLock: Lock = ReentrantLock()
    val emptyCondition: Condition = eventListLock.newCondition()

    val queryBleRequests = CopyOnWriteArrayList<DevicesRequest>()

    /**
     * Maps a scanned address to the ListenerBean of the attempt that found it; filled in
     * startConnect().
     */
    val listenerMap = HashMap<String, ListenerBean>()

    /**
     * Every device registered since the last clear, keyed by macNo; it blocks duplicate register()
     * calls and decides which scanned devices startConnect() will connect.
     */
    val checkDevicesMap = HashMap<String, YmDevicesBean>()

    val unBindList = CopyOnWriteArrayList<String>()

    /**
     * Removes the address if it is listed; nothing else happens.
     */
    fun checkUnbindList(macNo: String) {
        if (unBindList.contains(macNo)) {
            unBindList.remove(macNo)
        }
    }

    /**
     * With isRun false and signalAll, a worker waiting at either await wakes, finishes its pass
     * and leaves the loop, and a later wakeupThread(3) signal does nothing. EventBus is dropped
     * only when the app is destroyed, so after clear(false) the BLEON event can still call init().
     */
    fun clear(isAppDestory: Boolean) {
        eventListLock.lock()
        queryBleRequests.clear()
        checkDevicesMap.clear()
        isRun = false
        emptyCondition.signalAll()
        eventListLock.unlock()
        listenerMap.clear()
        unBindList.clear()
        wakeupThread(3)
        EmsLocalBluetoothInstance.instance.unRegisterConnectListener(this)
        if (isAppDestory) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    /**
     * Re-registers as connection listener and empties checkDevicesMap so known devices can be
     * registered again; the worker is not started here but by the next register().
     */
    fun init() {
        EmsLocalBluetoothInstance.instance.registerConnectListener(this)
        eventListLock.lock()
        checkDevicesMap.clear()
        eventListLock.unlock()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Follows Bluetooth power: on restores listening, off tears down the queue and worker but
     * keeps this subscription.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleStateEvent(response: ShareHolders.ResponseHolder) {
        if (response.code == BleResponse.BleResponseCode.BLEON) {
            init()
        } else if (response.code == BleResponse.BleResponseCode.BLEOFF) {
            clear(false)
        }
    }

    /**
     * Only DISCONNECT is handled, and only while Bluetooth is on. After 500 ms the device list is
     * reloaded and pushDevicesToList() decides whether to queue this address.
     */
    override fun onResult(response: BleResponse?) {
        if (response?.code == BleResponse.BleResponseCode.DISCONNECT) {
            if (!BleManager.getInstance().isBluetoothEnabled) {

                Logger.d("jdoe:ble no open!return.....")

                return
            }
            val mac = response.deviceInfo?.address
            if (reconnectMap.contains(mac)) {
                Logger.d("jdoe:reconnectMap contains :" + mac)
                return
            }
            reconnectMap.add(mac)
            Logger.d("jdoe:onResultonResult pushDevicesToList start " + mac)
            EmsModel().getDeviceList(EmsConfig.getEmsUserInfo().userId).delay(500, TimeUnit.MILLISECONDS)
                .flatMap {
                    if (it.size == 0) {
                        Observable.error<Boolean>(Throwable("0"))
                    } else {
                        // A null address makes mac!! throw inside flatMap; the chain then ends in
                        // onError, which removes the null entry again.
                        pushDevicesToList(mac!!, it)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Boolean> {
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        reconnectMap.remove(mac)
                    }

                    override fun onNext(response: Boolean) {
                        reconnectMap.remove(mac)
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
        }
    }


    /**
     * Clears requests and registrations, reloads the device list after 100 ms and re-registers
     * every unconnected device; a failed load only wakes the worker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onreSearchDevicesEvent(event: EmsExportEventBusIds.ReSearchDevices) {
        eventListLock.lock()
        queryBleRequests.clear()
        checkDevicesMap.clear()
        eventListLock.unlock()
        EmsModel().getDeviceList(EmsConfig.getEmsUserInfo().userId).delay(100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<YmDevicesBean>> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    wakeupThread(1)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(deviceslist: List<YmDevicesBean>) {
                    Logger.i("onSearchActivityDestoryEvent recheck Devices!")
                    pushNextDevicesToList(deviceslist)
                }
            })
    }

    /**
     * Holds the lock across the check, enqueue and signal so the worker cannot test the queue in
     * between. A running worker is signalled only when needSignal is set; otherwise the request
     * waits for the next wake-up. With no worker running, one is started.
     */
    fun register(devicesBean: YmDevicesBean) {
        eventListLock.lock()
        if (checkDevicesMap.containsKey(devicesBean.macNo)) {
            Logger.d("jdoe:checkDevicesMap is containsKey!")
            eventListLock.unlock()
            return
        }
        checkDevicesMap[devicesBean.macNo] = devicesBean
        Logger.d("jdoe:register add checkMap！ " + devicesBean.macNo)
        queryBleRequests.add(DevicesRequest(devicesBean))
        Logger.i("jdoe:register size:" + queryBleRequests.size)
        if (isRun) {
            if (needSignal) {
                needSignal = false
                Logger.i("jdoe:register direct run...")
                emptyCondition.signal()
            } else {
                Logger.i("jdoe:register await run...")
            }
        } else {
            Logger.i("jdoe:register start...")
            start()
        }
        eventListLock.unlock()
    }

    fun startConnect(currentDevices: DevicesRequest?) {
        if (currentDevices == null) {
            return
        }
        // Shared by all re-subscriptions. Starting at 1, the first failure decrements it to 0 and
        // sends "0", which retryWhen turns into a final error, so the attempt is not repeated; a
        // start value of n would allow n - 1 retries.
        val count = AtomicInteger(1)
        Observable.create(ObservableOnSubscribe<DevicesRequest> { emitter ->
            val listenerBean = ListenerBean()
            val scanListener = object : BleScanner.ScanListener {
                override fun onScannerResult(device: BleDevice) {
                    Logger.i("jdoe:onScannerResult device!$device")
                    // Any registered device found is connected, not only the requested one;
                    // normalConnect records whether it was the requested address, and
                    // trueConnectMac holds the address actually connected.
                    if (checkDevicesMap.containsKey(device.address)) {
                        device.address?.apply {
                            listenerMap[this] = listenerBean
                        }
                        if (currentDevices.devicesBean.macNo == device.address) {
                            currentDevices.normalConnect = true
                            currentDevices.trueConnectMac = device.address.toString()
                            Logger.d("jdoe:正常连接 " + currentDevices.trueConnectMac)
                        } else {
                            currentDevices.normalConnect = false
                            currentDevices.trueConnectMac = device.address.toString()
                            Logger.d(
                                "jdoe:非正常连接开始.... " + currentDevices.trueConnectMac
                                        + "   需要连接：" + currentDevices.devicesBean.macNo
                            )
                        }
                        EmsLocalBluetoothInstance.instance.connect(device)
                    } else {
                        Logger.i("jdoe:checkDevicesMap noContainsKey!")
                        device.address?.let {
                            Logger.i(
                                "jdoe:checkDevicesMap noContainsKey modifyBeanList modifyBeanList!" +
                                        EmsLocalBluetoothInstance.instance.modifyBeanList(it)
                            )
                        }
                    }
                }

                // A plain stop only removes the scan listener; a timeout also removes the connect
                // listener and fails the attempt so retryWhen decides what follows.
                override fun onScannerState(code: BleResponse.BleScannerCode?) {
                    if (code == BleResponse.BleScannerCode.STOPSCAN) {
                        EmsLocalBluetoothInstance.instance.unRegisterScanListener(this)
                    } else if (code == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
                        EmsLocalBluetoothInstance.instance.unRegisterScanListener(this)
                        EmsLocalBluetoothInstance.instance.unRegisterConnectListener(listenerBean.connect)
                        emitter.onError(Throwable("" + count.decrementAndGet()))
                    }
                }
            }
            val connectListener = object : BleManager.ResponseListener {
                override fun onResult(response: BleResponse) {
                    // Each outcome unregisters this listener before emitting, so it acts on one
                    // result only.
                    if (response.code == BleResponse.BleResponseCode.BLEDISCOVERED) {//连接成功通知
                        EmsLocalBluetoothInstance.instance.unRegisterConnectListener(this)
                        Logger.d("jdoe:devices BLEDISCOVERED!")
                        emitter.onNext(currentDevices)
                        emitter.onComplete()
                    } else if (response.code == BleResponse.BleResponseCode.DISCONNECT) {//IOT连接中断
                        Logger.d("jdoe:devices DISCONNECT!")
                        EmsLocalBluetoothInstance.instance.unRegisterConnectListener(this)
                        emitter.onError(Throwable("" + count.decrementAndGet()))
                    }
                }
            }
            listenerBean.setListener(scanListener, connectListener)
            EmsLocalBluetoothInstance.instance.registerScanListener(listenerBean.scanner)
            EmsLocalBluetoothInstance.instance.registerConnectListener(listenerBean.connect)
            // Every subscription, retries included, runs this block again and creates fresh
            // listeners.
            EmsLocalBluetoothInstance.instance.startScanner(
                "YM-EMS",
                "",
                10000L
            )
        }).retryWhen { objectObservable ->
            // The error message carries the remaining retry count
            objectObservable.flatMap { throwable ->
                if (throwable.message?.toInt()!! > 0) {
                    Logger.i("jdoe:startConnect throwable: " + throwable.message?.toInt())
                    Observable.timer(200, TimeUnit.MILLISECONDS)
                } else {
                    Observable.error<Long>(Throwable("retry has done!"))
                }
            }
        }.delay(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DevicesRequest> {
                override fun onComplete() {
                }

                // Failure and success both lead to handleNextDevices(), so the worker is woken on
                // either path.
                override fun onError(e: Throwable) {
                    Logger.d("jdoe:devices throwable:" + e?.localizedMessage + " this:" + this)
                    handleNextDevices()
                }

                override fun onNext(devices: DevicesRequest) {
                    handleNextDevices()
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    inner class DevicesConnectRunable : Runnable {
        override fun run() {
            todo()
        }
    }

    /**
     * Posted by wakeupThread(); after a 10 ms sleep it signals one waiter, and only while isRun is
     * true, so after clear() it does nothing.
     */
    inner class SignalRunnable : Runnable {
        override fun run() {
            try {
                Thread.sleep(10)
                eventListLock.lock()
                if (isRun) {
                    emptyCondition.signal()
                }
                eventListLock.unlock()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    // Worker loop: waits for queued requests and connects them one at a time
    fun todo() {
        // The queue is checked again after waking because a signal may arrive after
        // handleNextDevices() emptied it; startConnect() then gets null. After starting an attempt
        // the worker waits again while other requests remain, so the next one begins only after a
        // signal, normally the wakeupThread() that follows the attempt's end.
        while (isRun) {
            var currentRequest: DevicesRequest? = null
            eventListLock.lock()
            try {
                if (queryBleRequests.size <= 0) {
                    Logger.d("jdoe:processrequest todo await......")
                    emptyCondition.await()
                }
                if (queryBleRequests.size > 0) {
                    currentRequest = queryBleRequests.removeAt(0)
                    Logger.d("jdoe:queryBleRequests getone todo continue......")
                }
                // Released before startConnect() so register() and signallers can take the lock
                // while the attempt runs.
                eventListLock.unlock()
                startConnect(currentRequest)
                if (currentRequest != null && queryBleRequests.size > 0) {
                    eventListLock.lock()
                    emptyCondition.await()
                    eventListLock.unlock()
                }
            } catch (e: InterruptedException) {
                // await() takes the lock back before throwing InterruptedException, so it is
                // released here; the loop then goes on while isRun holds.
                eventListLock.unlock()
                Logger.d("jdoe:InterruptedException" + e.stackTrace)
            }
        }
    }

    /**
     * Cancels a pending SignalRunnable and posts a new one, so a burst of calls collapses into one
     * signal; i is only logged. The 10 ms sleep runs on the handler's thread.
     */
    fun wakeupThread(i: Int) {
        Logger.d("jdoe:wakeupThread wakeupThread " + i)
        if (signalRunnable != null) {
            ActivityStack.instance.mainHandler.removeCallbacks(signalRunnable!!)
        }
        signalRunnable = SignalRunnable()
        ActivityStack.instance.mainHandler.post(signalRunnable!!)
    }
}
