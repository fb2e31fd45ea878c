package com.fenvatia.emsmodule.ble

import android.os.Handler
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.emsmodule.EmsEventBusIds
import com.fenvatia.emsmodule.db.EmsModel
import com.fenvatia.emsmodule.net.EmsConfig
import com.fenvatia.scale.logic.bean.YmDevicesBean
import com.fenvatia.haoqing.ui.ActivityStack
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import unnamed.IoScheduler
import unnamed.BleEvent
import unnamed.MainScheduler
import unnamed.LocationUtils

/**
 * ems 蓝牙连接控制类；
 * 功能：单例；
 * 连接请求在独立线程中按队列依次处理；
 * 断开重连支持等待队列。
 */
class EmsDevicesInstance private constructor() : BleManager.BleResponseListener {

    companion object {

        /**
         * Backed by SingletonHolder, so every caller shares one instance with the same queue, maps
         * and lock.
         */
        val instance: EmsDevicesInstance = SingletonHolder.holder

    }

    /**
     * 连接状态变量，控制线程的开始、暂停、中断等
     */
    var isRun: Boolean = false    // 连接线程是否存在

    /**
     * Created only by start(); isRun stops a second thread from being created while the loop is
     * alive.
     */
    private var connectThread: Thread? = null // 连接Thread

    /*连接前，接收断开事件的中转变量*/
    private val reconnectMap = CopyOnWriteArrayList<String>()

    /**
     * Guards queryBleRequests and checkDevicesMap together and owns emptyCondition, so anything
     * that signals or awaits must hold it first.
     */
    private val eventListLock: Lock = ReentrantLock()
    private val emptyCondition = eventListLock.newCondition()

    /**
     * 队列缓存bless数组
     * 每一条存储着一台设备连接控制
     */
    private val queryBleRequests = CopyOnWriteArrayList<DevicesRequest>()

    /**是否阻塞线程等待 事件唤醒*/
    var needSignal: Boolean = false

    /*通过主线程Handler唤醒连接线程*/
    var signalRunnable: SignalRunnable? = null

    /**
     * 已通知连接的外围设备
     * 外围设备mac - ListenerBean
     */
    private val listenerMap= HashMap<String,ListenerBean>()
    /**
     * 已检测过的设备列表/准备连接的设备列表
     */
    private val checkDevicesMap = HashMap<String , YmDevicesBean>()

    /*要解绑设备的列表*/
    private val unBindList = CopyOnWriteArrayList<String>()

    /*权限检查*/
    private fun CheckPremission(): Boolean {
        // Checks location permission against the shared Bluetooth instance's context.
        return LocationUtils.hasPermission(EmsLocalBluetoothInstance.getInstance().mContext)
    }

    /**
     * 运行周期：初始化,被唤醒
     * 作用：重置多设备信息，从服务器获取最新多设备信息，进行预连接扫描&连接（等待并行连接个数）
     */
    private fun handleNextDevices() {
        // 清理掉阻塞线程中的 压入数组，有可能现在蓝牙处于下个阶段状态
        eventListLock.lock()
        // The pending queue and the checked-device map are both cleared under the lock, so the
        // fetch below can register any mac again.
        queryBleRequests.clear()
        // 清理掉已经检测过的设备表。有可能会断开设备重新连接
        checkDevicesMap.clear()
        eventListLock.unlock()
        // An empty device list becomes an error so the thread is still woken. A non-empty list
        // goes to pushNextDevicesToList, which registers the devices that are not connected and
        // wakes the thread itself.
        EmsModel().getDeviceList(EmsConfig.getEmsUserInfo().userId).
                delay(5, TimeUnit.MILLISECONDS).flatMap {
                    if (it.isEmpty()) {
                        Observable.error(Throwable("0"))
                    } else {
                        pushNextDevicesToList(it)
                    }
                }.subscribeOn(IoScheduler.io()).
                observeOn(MainScheduler.main()).
                subscribe(object : Observer<Boolean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Boolean) {

                    }

                    override fun onError(e: Throwable) {
                        wakeupThread(1)
                    }

                })
    }

    /**
     * 运行周期：断开后
     * 作用：将该设备压入队列中，开启线程 或者唤醒线程
     */
    private fun pushDevicesToList(s: String, it: List<YmDevicesBean>): Observable<Boolean> {
        // noError becomes true only when some listed macNo is a substring of the disconnected mac
        // s. If several match, the last one in the list is kept.
        var noError = false
        var ymDevicesBean: YmDevicesBean? = null

        for (bean in it){
            if (s.contains(bean.macNo)){ // 如果列表里的设备mac与断开的mac匹配时，才唤醒线程
                ymDevicesBean = bean
                noError = true
            }
        }

        if (noError) {
            var hasInsertMac = false
            // An exact currentMac match means the device is already queued, so it is not added
            // twice.
            eventListLock.lock()
            for (bleReq in queryBleRequests){
                if (bleReq.currentMac==s){
                    hasInsertMac=true
                }
            }
            eventListLock.unlock()

            val scanner = EmsLocalBluetoothInstance.getInstance().scanner
            if (scanner != null) {
                // The device is queued again only when a scanner exists and is idle. While a scan
                // runs, or with no scanner, nothing is queued here.
                if (!hasInsertMac&&!scanner.isScanning()){// 如果没有压入当前断开设备
                    Timber.d("tubage:start register and wakeup!$s")
                    if (ymDevicesBean!=null) {
                        // 入队
                        register(ymDevicesBean)
                        // 唤醒
                        wakeupThread(1)
                    }
                }else{
                    Timber.d("tubage:scanner is starting starting starting starting!$s")
                }
            }
        }

        // Always emits true, so onResult's subscriber clears the mac from reconnectMap whether or
        // not anything was queued.
        return Observable.just(true)
    }

    /**
     * Synchronized on this instance, so two lists pushed at once do not interleave their register
     * calls.
     */
    @Synchronized
    private fun pushNextDevicesToList(it: List<YmDevicesBean>): Observable<Boolean> {

        for (bean in it){
            val mac=bean.macNo
            val localType = EmsLocalBluetoothInstance.getInstance()
            // Devices the shared Bluetooth instance reports as connected are skipped; register
            // also drops macs already in checkDevicesMap.
            if (!localType.checkClienConnected(bean.macNo)){
                // 如果未连接
                register(bean)
            }
        }

        // Wakes the thread even when nothing was registered, so a thread waiting after a finished
        // connection can loop again.
        wakeupThread(1)

        return Observable.just(true)
    }

    private fun start() {
        // Does nothing while the loop is already running.
        if(isRun){
            return
        }
        isRun=true
        needSignal = false
        connectThread = Thread(DevicesConnectRunable(),"BleConnectThread")
        connectThread?.start()
    }

    /**
     * 注册回调，
     * 启动发送链接
     */
    fun startConnect(tempBleRequest: DevicesRequest?) {

        if (tempBleRequest==null)
            return

        /*设备连不上次数计数*/
        val atomicInteger = AtomicInteger(1)

        // One counter per request is shared by StartConnectSubscribe and the listeners it creates.
        // Each failure decrements it and sends the new value as the error message.
        Observable.create(StartConnectSubscribe(tempBleRequest, this,atomicInteger))
            .retryWhen { throwableObservable ->
                throwableObservable.flatMap {
                    // The message must parse as an integer. With the counter starting at 1, the
                    // first failure reports 0, and since 0 > 0 is false the chain fails with
                    // "retry has done!". Only a positive value resubscribes, after 200 ms.
                    val i = Integer.parseInt(it.message!!)
                    if (i > 0) {
                        val message = it.message
                        Timber.i("tubage:startConnect throwable: ${Integer.valueOf(message!!)}")
                        Observable.timer(200, TimeUnit.MILLISECONDS)
                    } else {
                        Observable.error(Throwable("retry has done!"))
                    }
                }
            }
            .delay(200, TimeUnit.MILLISECONDS)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.main())
            .subscribe(object : Observer<DevicesRequest> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                // Success and final failure both lead to handleNextDevices, which rebuilds the
                // queue from the server list and wakes the thread for the next device.
                override fun onNext(currentDevices: DevicesRequest) {
                    handleNextDevices()
                }

                override fun onError(e: Throwable) {
                    Timber.d("tubage:devices throwable:${e.localizedMessage} this:${this}")
                    handleNextDevices()
                }
            })
    }

    fun wakeupThread(type: Int) {
        Timber.d("tubage:wakeupThread wakeupThread $type")

        // Keeps at most one wake-up pending: an unrun SignalRunnable is removed before a new one
        // is posted. type only appears in the log.
        if (signalRunnable!=null){// 如果已有待执行的唤醒任务，则先移除
            val handler: Handler = ActivityStack.getInstance().getHandler()
            handler.removeCallbacks(signalRunnable!!)
        }
        signalRunnable = SignalRunnable()
        val handler: Handler = ActivityStack.getInstance().getHandler()
        handler.post(signalRunnable!!)
    }

    fun getEventListLock(): Lock{
        return eventListLock
    }

    fun getEmptyCondition(): Condition{
        return emptyCondition
    }

    /**
     * 队列动作
     */
    public fun todo() {
        /*不断执行队列指令*/
        while (isRun) {
            eventListLock.lock()

            var tempBleRequest:DevicesRequest? = null

            try {
                //队列指令大于0
                if (queryBleRequests.size > 0) {
                } else {
                    Timber.d("tubage:processrequest todo await......")
                    // Blocks until register, SignalRunnable or clear signals. The lock is released
                    // while waiting and taken back before returning.
                    emptyCondition.await()
                }

                // Checked again after waking, because the wake-up may come from a fetch that
                // queued nothing or from clear emptying the queue.
                if (queryBleRequests.size > 0) {
                    // 队列指令出队
                    tempBleRequest = queryBleRequests.removeAt(0)
                    Timber.d("tubage:queryBleRequests getone todo continue......")
                }
                eventListLock.unlock()

                //开始执行连接
                startConnect(tempBleRequest)

                // 如果有同一批的其他设备，则休眠线程
                if (tempBleRequest!=null&&queryBleRequests.size>0) {
                    // With more requests still queued, the thread waits here until the current
                    // attempt's outcome leads to a wake-up, so devices connect one at a time.
                    eventListLock.lock()
                    emptyCondition.await()
                    eventListLock.unlock()
                }

            } catch (ex: InterruptedException) {
                eventListLock.unlock()
                Timber.d("tubage:InterruptedException" + ex.stackTrace)
            }
        }
    }

    inner class DevicesConnectRunable :  Runnable {
        override fun run() {
            // Runs the queue loop on BleConnectThread until clear sets isRun to false.
            todo()
        }
    }

    /**
     * 关闭当前连接
     */
    fun clear(isAll:Boolean) {

        eventListLock.lock()
        queryBleRequests.clear()
        checkDevicesMap.clear()
        isRun = false
        emptyCondition.signalAll()
        eventListLock.unlock()
        listenerMap.clear()
        unBindList.clear()
        // The posted SignalRunnable finds isRun false and signals nothing; it only replaces any
        // earlier pending wake-up.
        wakeupThread(3)// 清理。
        EmsLocalBluetoothInstance.getInstance().unRegisterConnectListener(this)
        // Only a full clear drops the EventBus subscription. A Bluetooth-off clear keeps it, so a
        // later BLEON event can still call init.
        if (isAll&&EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    fun init(){

        // Registers for connection callbacks so disconnects reach onResult; the EventBus check
        // keeps a single subscription across repeated calls.
        EmsLocalBluetoothInstance.getInstance().registerConnectListener(this)
        // 清空掉已经检测过的表
        // 因为现在会有断开离线重连的机制。
        eventListLock.lock()
        checkDevicesMap.clear()
        eventListLock.unlock()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    /**
     * 蓝牙打开->初始化
     * 蓝牙关闭->清空信息
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleStateEvent(event: BleEvent.BleStateEvent) {

        if (event.bleResponseCode === BleResponse.BleResponseCode.BLEON) {
            init()
        } else if (event.bleResponseCode === BleResponse.BleResponseCode.BLEOFF) {
            clear(false)
        }
    }

    /**
     * 设备连接状态
     * 断开连接下，压入此单连队列；唤醒线程
     * 其实不用管哪个状态，只要是断开连接，就发送压入断开队列列表中
     */
    override fun onResult(device: BleResponse?) {
        // Only disconnects are handled, and only while Bluetooth is enabled.
        if (device?.code==BleResponse.BleResponseCode.DISCONNECT) {
            if (!BleManager.getInstance().isBluetoothEnabled()){
                Timber.d("tubage:ble no open!return.....")
                return
            }

            var mac: String? = device.bleDevice?.mac
            // reconnectMap holds macs whose device-list fetch is still running, so repeated
            // disconnects of one mac start only one fetch. The mac is removed when that fetch
            // emits or fails.
            if (reconnectMap.contains(mac)){
                Timber.d("tubage:reconnectMap contains :$mac")
                return
            }

            (reconnectMap as MutableList<String?>).add(mac)

            Timber.d("tubage:onResultonResult pushDevicesToList start $mac")
            // Waits 500 ms after the fetch before matching the disconnected mac against the list
            // in pushDevicesToList.
            EmsModel().getDeviceList(EmsConfig.getEmsUserInfo().userId)
                    .delay(500, TimeUnit.MILLISECONDS).flatMap {
                        if (it.isEmpty()) {
                            Observable.error(Throwable("0"))
                        } else {
                            this.pushDevicesToList(mac!!, it)
                        }
                    }.subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.main())
                    .subscribe(object : Observer<Boolean> {
                        override fun onComplete() {
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: Boolean) {
                            reconnectMap.remove(mac)
                        }

                        override fun onError(e: Throwable) {
                            reconnectMap.remove(mac)
                        }

                    })
        }
    }

    // 重新刷新设备列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onreSearchDevicesEvent(event: EmsEventBusIds.ReSearchDevices) {
        // Clearing the checked map lets every listed device be registered again, including ones
        // checked earlier.
        eventListLock.lock()
        queryBleRequests.clear()
        checkDevicesMap.clear()
        eventListLock.unlock()
        EmsModel().getDeviceList(EmsConfig.getEmsUserInfo().userId)
                .delay(100, TimeUnit.MILLISECONDS)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.main())
                .subscribe(object : Observer<List<YmDevicesBean>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(deviceslist: List<YmDevicesBean>) {
                        Timber.i("onSearchActivityDestoryEvent recheck Devices!")
                        pushNextDevicesToList(deviceslist)
                    }

                    // Fetch errors still wake the thread, which waits again on an empty queue.
                    override fun onError(e: Throwable) {
                        wakeupThread(1)
                    }
                })
    }

    /*将对应的mac压入待发型的队列列表*/
    fun register(devicesBean: YmDevicesBean) {

        eventListLock.lock()
        // checkDevicesMap is the dedupe key: a mac seen since the last clear is ignored. For
        // example, registering the same macNo twice adds one DevicesRequest.
        if (checkDevicesMap.containsKey(devicesBean.macNo)){
            Timber.d("tubage:checkDevicesMap is containsKey!")
            eventListLock.unlock()
            return
        }

        checkDevicesMap[devicesBean.macNo] = devicesBean
        Timber.d("tubage:register add checkMap！ "+devicesBean.macNo)

        queryBleRequests.add(DevicesRequest(devicesBean))

        Timber.i("tubage:register size:"+queryBleRequests.size)
        // A running thread is signalled only when needSignal is set; otherwise the request waits
        // for a wakeupThread call. A stopped thread is started and finds the queue non-empty.
        if (isRun) {// 如果线程已启动
            if (needSignal) {
                needSignal = false
                Timber.i("tubage:register direct run...")
                emptyCondition.signal()
            } else {
                Timber.i("tubage:register await run...")
            }

        } else {
            Timber.i("tubage:register start...")
            start()
        }
        eventListLock.unlock()
    }

    fun checkUnbindList(macNo:String){
        // Removes macNo if present and ignores absent macs.
        if (unBindList.contains(macNo))
            unBindList.remove(macNo)
    }

    /**
     * Returns the live list, not a copy, so callers' changes affect this instance.
     */
    fun getUnBindList(): CopyOnWriteArrayList<String> {
        return unBindList
    }

    /**
     * Live map that ScannerListener fills with mac to ListenerBean entries.
     */
    fun getListenerMap(): HashMap<String, ListenerBean> {
        return listenerMap
    }

    fun getQueryBleRequests(): CopyOnWriteArrayList<DevicesRequest> {
        return queryBleRequests
    }

    /**
     * ScannerListener reads this live map to decide whether a scanned mac belongs to a requested
     * device.
     */
    fun getCheckDevicesMap(): HashMap<String, YmDevicesBean> {
        return checkDevicesMap
    }

    inner class SignalRunnable : Runnable {
        override fun run() {// 稍作延时后唤醒等待中的连接线程
            try {
                Thread.sleep(10)
                // Signalling requires holding eventListLock because emptyCondition belongs to it;
                // without it, signal throws IllegalMonitorStateException.
                getEventListLock().lock() // 锁住程序。
                if (isRun){// 二次确认
                    getEmptyCondition().signal()
                }
                getEventListLock().unlock()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    object SingletonHolder {
        /**
         * Created on first access to SingletonHolder, which the JVM initialises once.
         */
        val holder = EmsDevicesInstance()
    }
}
