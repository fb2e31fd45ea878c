/*
 * Keeps one shared Bluetooth LE session for the EMS devices: it scans for advertising devices,
 * connects, finds the read and write characteristics by UUID, and builds and sends fixed-layout
 * command frames. Scan results pass through the listener made in startScanner, which deduplicates
 * them by address in beanlist before passing them to every listener in scanList. Connection events
 * pass through the listener made in connect, which records the device and its characteristics in
 * localBleDeviceBeanMap and localCharacteristicMap before passing the event to connectList. The
 * UUID fields must be set by resetUUidDefault or resetUUidEMS before service discovery, because
 * the match is made then. Every command frame has the head byte 0x0D, the total length, a type
 * byte, a payload and two CRC bytes, and EmsBluetoothSender sends it to the target address.
 */
package com.fenvatia.haoqing.ems.ble

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanSettings
import android.content.Context
import com.alibaba.fastjson.JSON
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleOptions
import com.fenvatia.haoqing.ems.EmsEventBusIds
import com.fenvatia.haoqing.ems.db.EmsConfigBean
import com.fenvatia.haoqing.ems.net.EmsConfig
import com.fenvatia.ble.bean.BleDevice
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.Logger
import org.greenrobot.eventbus.EventBus
import bluetooth.scan.BleScanner
import app.date.ByteUtil
import app.date.StringUtil
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 请求的一系列逻辑
 *
 */
class  EmsLocalBluetoothInstance   private  constructor() {

    /**
     * Read once when the singleton is first built, so it holds whatever EmsConfig.getContext()
     * returns at that moment; every scan, connect and disconnect call uses it.
     */
    val mContext: Context = EmsConfig.getContext()

    /**
     * connect compares discovered characteristics against these UUIDs during service discovery.
     * They are lowercase, so the lowercased characteristic UUIDs can match them by plain equality.
     * resetUUidDefault and resetUUidEMS replace the whole set.
     */
    var uuid_service = "6e400001-b5a3-f393-e0a9-e50e24dcca9e"
    var uuid_write_cha = "6e400002-b5a3-f393-e0a9-e50e24dcca9e"
    var uuid_read_cha = "6e400003-b5a3-f393-e0a9-e50e24dcca9e"

    var mtu = 20
    /**
     * Devices reported in the current scan session, keyed by address. An address already in the
     * map is not passed to scan listeners again until the map is cleared on a scan state change or
     * modifyBeanList removes the entry.
     */
    var beanlist = ConcurrentHashMap<String, BleDevice>()

    //蓝牙扫描
    var scanner: BleScanner? = null

    //蓝牙扫描的list  多次进行监听
    var scanList = CopyOnWriteArrayList<BleScanner.ScanListener>()
    //蓝牙连接的list  多次进行监听
    var connectList = CopyOnWriteArrayList<BleManager.ResponseListener>()

    /**
     * 本地连接的特征值
     */
    var localreadCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Holds the characteristic from the most recent service discovery, from whichever device it
     * came; localCharacteristicMap keeps the characteristics for each device.
     */
    var localwriteCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Starts as an empty BleDevice and is replaced by the device of each CONNECTED or
     * BLEDISCOVERED event, so with several devices it names the one reported last.
     */
    var localBleDeviceBean: BleDevice = BleDevice()


    //连接参数通过map 进行存储  key代表mac地址  value代表该设备的属性值
    var localBleDeviceBeanMap = HashMap<String, BleDevice>()

    //本地连接的特征值 的集合
    var localCharacteristicMap = HashMap<String, LocalCharacteristicBean>()


    /**
     * 校验当前连接的设备是否存活
     */
    fun checkClienConnected(matchAddress: String): Boolean {
        // getClient2 may return null for an address with no client, and that counts as not
        // connected.
        val deviceInfo = BleManager.getInstance().getClient2(matchAddress)
        return deviceInfo?.isConnected() ?: false
    }

    fun disconnect(mac : String){
        // Only addresses recorded in localBleDeviceBeanMap can be disconnected this way, and that
        // map is filled on service discovery. An empty or unknown address does nothing.
        if(StringUtil.isNullOrEmpty(mac))return
        val it =localBleDeviceBeanMap.get(mac)
        if(it != null){
            val disableObservable = BleManager.getInstance()
                .disconnect(mContext, it)
            // The result is only logged, and the Disposable is not kept, so the disconnect cannot
            // be cancelled from here.
            disableObservable
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onComplete() {
                        Logger.debug("bledebug:ble device disConnectDevice onComplete")
                    }

                    override fun onError(e: Throwable) {
                        Logger.error("bledebug:ble device disConnectDevice onError：" + e.message)
                    }

                    override fun onNext(result : Boolean) {
                        Logger.debug("bledebug:ble device disConnectDevice onNext：" + result)
                    }
                })
        }
    }

    /**
     * Declared for Java callers. Unlike the address overload, it disconnects the given device
     * whether or not it went through service discovery.
     */
    @Throws(Exception::class)
    fun disconnect(bean: BleDevice) {
        BleManager.getInstance().disconnect(mContext, bean)
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                    Logger.debug("bledebug:ble device disConnectDevice onComplete")
                }

                override fun onError(e: Throwable) {
                    Logger.error("bledebug:ble device disConnectDevice onError：" + e.message)
                }

                override fun onNext(result : Boolean) {
                    Logger.debug("bledebug:ble device disConnectDevice onNext：" + result)
                }
            })
    }

    /**
     * 连接设备
     */
    fun connect(bean: BleDevice) {
       // Each connect call makes a new listener. It updates the shared state for the event, then
       // passes the same result to every registered connect listener.
       val connectListener =  BleManager.ResponseListener { result ->
            when (result.code) {
                BleResponse.BleResponseCode.DISCONNECT -> {
                    // isConnect lives in the companion, so it reflects the latest event from any
                    // device, not one particular device.
                    isConnect = false
                }
                BleResponse.BleResponseCode.CONNECTED -> {
                    isConnect = true
                    localBleDeviceBean=result.device!!
                }
                BleResponse.BleResponseCode.BLEDISCOVERED -> {
                    isConnect = true
                    localBleDeviceBean=result.device!!
                    // The device is stored by address so that disconnect(mac) can find it later.
                    if(localBleDeviceBean.address != null){
                        localBleDeviceBeanMap.put(localBleDeviceBean.address!!,localBleDeviceBean)
                    }
                    //发现服务 则需要对特征值进行查找
                    val services = result.device?.services!!
                    // Walks every characteristic of every discovered service. If several match the
                    // same UUID, the last one found wins, both in the bean and in the shared
                    // fields.
                    val serviceSize = services.size
                    //特征值分组
                    val localCharacteristicBean   = LocalCharacteristicBean()
                    for (i in 0 until serviceSize) {
                        val gattCharacteristics = services[i]
                        val bluetoothGattCharacteristics = gattCharacteristics.getCharacteristics()
                        for (k in bluetoothGattCharacteristics.indices) {
                            val characteristic = bluetoothGattCharacteristics[k]
                            val uuid = characteristic.uuid.toString()
                            //转成小写再比较
                            if ((uuid.lowercase()==uuid_write_cha)) {
                                localCharacteristicBean.localwriteCharacteristic = characteristic
                                localwriteCharacteristic =characteristic
                                Logger.debug( "bledebug:BLEDISCOVERED localwriteCharacteristic isok!")
                            }
                            if ((uuid.lowercase()==uuid_read_cha)) {
                                localCharacteristicBean.localreadCharacteristic = characteristic
                                localreadCharacteristic = characteristic
                                Logger.debug("bledebug:BLEDISCOVERED localreadCharacteristic isok!")
                            }
                        }
                    }
                    // The bean is stored even when no characteristic matched, and then both of its
                    // fields stay null. Notifications are then turned on for the read
                    // characteristic through the device's client; if no client exists for the
                    // address, that call is skipped.
                    if(localBleDeviceBean.address != null){
                        localCharacteristicMap[localBleDeviceBean.address!!] = localCharacteristicBean
                    }
                    //打开读特征值的通知
                    BleManager.getInstance().getClient2(localBleDeviceBean.address)
                        ?.enableCharacteristicNotification(localCharacteristicBean.localreadCharacteristic, true)
                }
                else -> {
                    Logger.debug("bledebug:connectListener onresult。。。。。。。!${result.code}")
                }
            }
            Logger.debug("bledebug:connectListener onresult！！！!${result.code}")
            // Iterating a CopyOnWriteArrayList works on a snapshot, so a listener may register or
            // unregister during the loop without disturbing it.
            for (connectListener in connectList) {
                // Exceptions from a listener are caught only for BLEDISCOVERED. For any other
                // code, a listener that throws ends the loop, and the remaining listeners are not
                // called.
                if (result.code == BleResponse.BleResponseCode.BLEDISCOVERED) {
                    try {
                        connectListener.onResult(result)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    connectListener.onResult(result)
                }
            }
        }

        // Automatic reconnect is off, so after a DISCONNECT event another connect call is needed.
        val connectoptions =
            BleOptions.Builder().autoReconnect(false).timeout(30000).callback(connectListener)
        .scanMode(ScanSettings.CALLBACK_TYPE_FIRST_MATCH)
                .build()
        Logger.debug("bledebug:connectDevice 连接：${bean.address}")
        // Any running scan is stopped before connecting. If the scanner then reports STOPSCAN, the
        // scan listener clears beanlist.
        stopScan()
        // Both subscription and observation happen on the main thread, and the emitted values are
        // ignored; connection progress arrives only through connectListener.
        BleManager.getInstance().connectDevice(mContext, bean, connectoptions).subscribeOn(
            AndroidSchedulers.mainThread()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { }
    }


    /**
     * 根据写的值 生成相应的数据
     *
     * @param isfirst true 为 控制的第一波流程(用于填充的默认的强度)
     */
    private fun getEmsControlHandleCmd(bean: EmsConfigBean, isfirst: Boolean): ByteArray {
        //固定值  模式  脉宽  频率  默认值 启动状态
        val head: Byte = 0x0D
        // The frame is 14 bytes. Byte 0 is the head, 1 the length and 2 the type. Bytes 3 to 7
        // hold the bean's pulseInterval, pulseTime, state, duration and mode. Bytes 8 to 11 hold
        // the channel strengths, and bytes 12 and 13 the CRC.
        val size = 14
        val type: Byte = 0x02 //控制的类型
        val bytesCrc: ByteArray
        val bytes: ByteArray = ByteArray(size)
        // exactStrengthJson holds one StrengthConfig per channel, in channel order. The length of
        // this list decides whether any strength is written at all.
        val configBeans = JSON.parseArray(bean.exactStrengthJson, EmsConfigBean.StrengthConfig::class.java)
        Logger.debug("emsdebug:startEmsWriteControlData listConfig:${configBeans.size} isfirst:$isfirst")
        bytes[0] = head
        bytes[1] = ByteUtil.toSignedByte(size)
        bytes[2] = type
        bytes[3] = ByteUtil.toSignedByte(bean.pulseInterval) //频率
        bytes[4] = ByteUtil.toSignedByte(bean.pulseTime) //脉宽  脉冲时间
        bytes[5] = ByteUtil.toSignedByte(bean.state) //状态
        bytes[6] = ByteUtil.toSignedByte(bean.duration) //时间
        bytes[7] = ByteUtil.toSignedByte(bean.mode) //模式
        // Channel count depends on the device type: types 1 and 3 use two strength bytes, type 2
        // uses four, and types 4 and 5 use three. Any other type leaves bytes 8 to 11 at zero.
        // Each branch writes strengths only when the list has at least that many entries;
        // otherwise those bytes stay zero.
        if (bean.type == 1 || bean.type == 3) {
            if (configBeans.size > 1) {
                // Worked example with type 2, defaultStrength 5 and strength 8. If isfirst is true
                // and isDefaultLastStrength is not 1, all four bytes are 5. Otherwise, isExact 1
                // copies the values of configBeans[0] to [3], and any other isExact puts 8 in all
                // four bytes.
                if (isfirst) {
                    if (bean.isDefaultLastStrength==1) {
                        if (bean.isExact == 1) {
                            bytes[8] = ByteUtil.toSignedByte(configBeans[0].getValue())
                            bytes[9] = ByteUtil.toSignedByte(configBeans[1].getValue())
                        } else {
                            bytes[8] = ByteUtil.toSignedByte(bean.strength)
                            bytes[9] = ByteUtil.toSignedByte(bean.strength)
                        }
                    } else {
                        bytes[8] = ByteUtil.toSignedByte(bean.defaultStrength)
                        bytes[9] = ByteUtil.toSignedByte(bean.defaultStrength)
                    }
                } else {
                    if (bean.isExact == 1) {
                        bytes[8] = ByteUtil.toSignedByte(configBeans[0].getValue())
                        bytes[9] = ByteUtil.toSignedByte(configBeans[1].getValue())
                    } else {
                        bytes[8] = ByteUtil.toSignedByte(bean.strength)
                        bytes[9] = ByteUtil.toSignedByte(bean.strength)
                    }
                }
            }
            // Unused channels of a two-channel device are written as zero explicitly, though the
            // array already starts zeroed.
            bytes[10] = ByteUtil.toSignedByte(0)
            bytes[11] = ByteUtil.toSignedByte(0)
        } else if (bean.type == 2) {
            if (configBeans.size > 3) {
                if (isfirst) {
                    if (bean.isDefaultLastStrength==1) {
                        if (bean.isExact == 1) {
                            bytes[8] = ByteUtil.toSignedByte(configBeans[0].getValue())
                            bytes[9] = ByteUtil.toSignedByte(configBeans[1].getValue())
                            bytes[10] = ByteUtil.toSignedByte(configBeans[2].getValue())
                            bytes[11] = ByteUtil.toSignedByte(configBeans[3].getValue())
                        } else {
                            bytes[8] = ByteUtil.toSignedByte(bean.strength)
                            bytes[9] = ByteUtil.toSignedByte(bean.strength)
                            bytes[10] = ByteUtil.toSignedByte(bean.strength)
                            bytes[11] = ByteUtil.toSignedByte(bean.strength)
                        }
                    } else {
                        bytes[8] = ByteUtil.toSignedByte(bean.defaultStrength)
                        bytes[9] = ByteUtil.toSignedByte(bean.defaultStrength)
                        bytes[10] = ByteUtil.toSignedByte(bean.defaultStrength)
                        bytes[11] = ByteUtil.toSignedByte(bean.defaultStrength)
                    }
                } else {

                    if (bean.isExact == 1) {
                        bytes[8] = ByteUtil.toSignedByte(configBeans[0].getValue())
                        bytes[9] = ByteUtil.toSignedByte(configBeans[1].getValue())
                        bytes[10] = ByteUtil.toSignedByte(configBeans[2].getValue())
                        bytes[11] = ByteUtil.toSignedByte(configBeans[3].getValue())
                    } else {
                        bytes[8] = ByteUtil.toSignedByte(bean.strength)
                        bytes[9] = ByteUtil.toSignedByte(bean.strength)
                        bytes[10] = ByteUtil.toSignedByte(bean.strength)
                        bytes[11] = ByteUtil.toSignedByte(bean.strength)
                    }
                }
            }
        } else if (bean.type ==  4 || bean.type == 5) {
            if (configBeans.size > 2) {
                if (isfirst) {
                    if (bean.isDefaultLastStrength==1) {
                        if (bean.isExact == 1) {
                            bytes[8] = ByteUtil.toSignedByte(configBeans[0].getValue())
                            bytes[9] = ByteUtil.toSignedByte(configBeans[1].getValue())
                            bytes[10] = ByteUtil.toSignedByte(configBeans[2].getValue())
                        } else {
                            bytes[8] = ByteUtil.toSignedByte(bean.strength)
                            bytes[9] = ByteUtil.toSignedByte(bean.strength)
                            bytes[10] = ByteUtil.toSignedByte(bean.strength)
                        }
                    } else {
                        bytes[8] = ByteUtil.toSignedByte(bean.defaultStrength)
                        bytes[9] = ByteUtil.toSignedByte(bean.defaultStrength)
                        bytes[10] = ByteUtil.toSignedByte(bean.defaultStrength)
                    }
                } else {
                    if (bean.isExact == 1) {
                        bytes[8] = ByteUtil.toSignedByte(configBeans[0].getValue())
                        bytes[9] = ByteUtil.toSignedByte(configBeans[1].getValue())
                        bytes[10] = ByteUtil.toSignedByte(configBeans[2].getValue())
                    } else {
                        bytes[8] = ByteUtil.toSignedByte(bean.strength)
                        bytes[9] = ByteUtil.toSignedByte(bean.strength)
                        bytes[10] = ByteUtil.toSignedByte(bean.strength)
                    }
                }
            }

            bytes[11] = ByteUtil.toSignedByte(0)
        }
        // The CRC-16 covers bytes 1 through 11: the end index 12 of copyOfRange is exclusive, so
        // the head and the two CRC slots are left out. Of the four bytes intToBytes returns, the
        // last two are stored as bytes 12 and 13.
        bytesCrc = ByteUtil.intToBytes(ByteUtil.crc16(bytes.copyOfRange(1, bytes.size - 2)), 4) //crc校验
        bytes[12] = bytesCrc[2]
        bytes[13] = bytesCrc[3]
        return bytes
    }

    /**
     * 根据写的值 生成相应的数据
     */
    private fun getEmsControlHandleCmdNew(bean: EmsConfigBean): ByteArray {

        //固定值  模式  脉宽  频率  默认值 启动状态
        val head: Byte = 0x0D
        // Builds the same frame as getEmsControlHandleCmd with isfirst false. There is no
        // default-strength path, so strengths come only from the config list or the bean's
        // strength.
        val size = 14
        val type: Byte = 0x02 //控制的类型
        val bytesCrc: ByteArray
        val bytes: ByteArray = ByteArray(size)
        val configBeans = JSON.parseArray(bean.exactStrengthJson, EmsConfigBean.StrengthConfig::class.java)
        Logger.debug("emsdebug:startEmsWriteControlData listConfig:${configBeans.size}")
        bytes[0] = head
        bytes[1] = ByteUtil.toSignedByte(size)
        bytes[2] = type
        bytes[3] = ByteUtil.toSignedByte(bean.pulseInterval) //频率
        bytes[4] = ByteUtil.toSignedByte(bean.pulseTime) //脉宽  脉冲时间
        bytes[5] = ByteUtil.toSignedByte(bean.state) //状态
        bytes[6] = ByteUtil.toSignedByte(bean.duration) //时间
        bytes[7] = ByteUtil.toSignedByte(bean.mode) //模式
        if (bean.type == 1 || bean.type == 3) {
            if (configBeans.size > 1) {
                if (bean.isExact == 1) {
                    bytes[8] = ByteUtil.toSignedByte(configBeans[0].getValue())
                    bytes[9] = ByteUtil.toSignedByte(configBeans[1].getValue())
                } else {
                    bytes[8] = ByteUtil.toSignedByte(bean.strength)
                    bytes[9] = ByteUtil.toSignedByte(bean.strength)
                }
            }
            bytes[10] = ByteUtil.toSignedByte(0)
            bytes[11] = ByteUtil.toSignedByte(0)
        } else if (bean.type == 2) {
            if (configBeans.size > 3) {
                if (bean.isExact == 1) {
                    bytes[8] = ByteUtil.toSignedByte(configBeans[0].getValue())
                    bytes[9] = ByteUtil.toSignedByte(configBeans[1].getValue())
                    bytes[10] = ByteUtil.toSignedByte(configBeans[2].getValue())
                    bytes[11] = ByteUtil.toSignedByte(configBeans[3].getValue())
                } else {
                    bytes[8] = ByteUtil.toSignedByte(bean.strength)
                    bytes[9] = ByteUtil.toSignedByte(bean.strength)
                    bytes[10] = ByteUtil.toSignedByte(bean.strength)
                    bytes[11] = ByteUtil.toSignedByte(bean.strength)
                }
            }
        } else if (bean.type ==  4 || bean.type == 5) {
            if (configBeans.size > 2) {
                if (bean.isExact == 1) {
                    bytes[8] = ByteUtil.toSignedByte(configBeans[0].getValue())
                    bytes[9] = ByteUtil.toSignedByte(configBeans[1].getValue())
                    bytes[10] = ByteUtil.toSignedByte(configBeans[2].getValue())
                } else {
                    bytes[8] = ByteUtil.toSignedByte(bean.strength)
                    bytes[9] = ByteUtil.toSignedByte(bean.strength)
                    bytes[10] = ByteUtil.toSignedByte(bean.strength)
                }
            }

            bytes[11] = ByteUtil.toSignedByte(0)
        }
        bytesCrc = ByteUtil.intToBytes(ByteUtil.crc16(bytes.copyOfRange(1, bytes.size - 2)), 4) //crc校验
        bytes[12] = bytesCrc[2]
        bytes[13] = bytesCrc[3]
        return bytes
    }


    /**
     * ems  htm    控制初始化设置
     *
     * @param bean
     */
    fun emsWriteControlDataReturn(bean: EmsConfigBean,mac: String ,isfirst: Boolean): Observable<String> {
        // Unlike startEmsWriteControlData, this hands the stream to the caller, who subscribes and
        // receives the device's reply. Sending runs on the io scheduler, and results are delivered
        // on the main thread.
        return EmsBluetoothSender().sendData(  getEmsControlHandleCmd(bean,isfirst),100,mac)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }



    /**
     * ems  htm    控制初始化设置
     *
     * @param bean
     */
    fun startEmsWriteControlData(bean: EmsConfigBean,mac: String): Unit {
        // Always sends the non-first frame, so defaultStrength and isDefaultLastStrength have no
        // effect here.
        val  isfirst = false
        Logger.debug("bledebug:startEmsWriteControlData bean:$bean isfirst:$isfirst")
        EmsBluetoothSender().sendData(  getEmsControlHandleCmd(bean,isfirst),100,mac).subscribe(object :
            Observer<String> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
                Logger.debug("bledebug:startEmsWriteControlData1 onComplete")
            }

            override fun onError(e: Throwable) {
                Logger.error("bledebug: startEmsWriteControlData1 error!" + e.message)
            }

            override fun onNext(t: String) {
                // A WorkingEvent is posted only for a non-empty reply. Its flag is true for every
                // state except 3, and it is taken from the bean that was sent, not from the reply.
                if(StringUtil.hasValue(t)){
                    EventBus.getDefault().post(EmsEventBusIds.WorkingEvent(bean.type, bean.state!=3))
                }
                Logger.debug("emsdebug:startEmsWriteControlData1 onNext t：$t")
            }
        })
    }


    /**
     * 获取 ems的电量
     *
     * @param mac
     */
    fun startEmsWriteDefaultData(mac: String) {
        // Sends the type 0x04 frame from emsPowerHandleCmd; the reply is only logged here.
        EmsBluetoothSender().sendData(  emsPowerHandleCmd,100,mac).subscribe(object :
            Observer<String> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
                Logger.debug("bledebug:getEmsPowerData onComplete")
            }

            override fun onError(e: Throwable) {
                Logger.error("bledebug: getEmsPowerData error!" + e.message)
            }

            override fun onNext(t: String) {
                Logger.debug("bledebug:getEmsPowerData onNext t：$t")
            }
        })
    }


    /**
     * 写入Ems的设置数据
     *
     * @param mac
     */
    fun writeEmsSettingData(mac: String) {
        // Sends the fixed type 0x03 frame from emsSettingData; the result is only logged.
        EmsBluetoothSender().sendData( emsSettingData,100,mac).subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
                Logger.debug("emsdebug:writeEmsSettingData onComplete" )
            }

            override fun onError(e: Throwable) {
                Logger.error("bledebug: writeEmsSettingData error!" + e.message)
            }

            override fun onNext(t: String) {
                Logger.debug("emsdebug:writeEmsSettingData onNext t：$t")
            }
        })
    }




    /**
     * 注册连接状态
     *
     * @param connectListener
     */
    fun registerConnectListener(connectListener: BleManager.ResponseListener) {
        // The contains check stops a listener from being registered twice, which would deliver
        // each event to it twice.
        if (!connectList.contains(connectListener)) connectList.add(connectListener)
    }

    /**
     * 注销连接状态
     *
     * @param connectListener
     */
    fun unRegisterConnectListener(connectListener: BleManager.ResponseListener) {
        if (connectList.contains(connectListener)) connectList.remove(connectListener)
    }

    /**
     * 清空连接监听
     */
    fun clearConnectListener() {
        connectList.clear()
    }

    //开始扫描的方法
    fun startScanner() {
        // Uses the companion's matchName and scanTimeout with an empty address filter, so changing
        // those fields changes later default scans.
        this.startScanner(matchName, "", scanTimeout)
    }
    /**
     * 开始扫描
     * @param matchName
     * @param matchAddress
     * @param scanTimeout
     */
    fun startScanner(matchName: String
                     ,matchAddress: String,scanTimeout: Long) {
        // The retry count defaults to 1.
        startScanner(matchName,matchAddress,scanTimeout,1)
    }

    //开始扫描 以及 过滤相关的名字及过滤时间

    fun startScanner(matchName: String
        ,matchAddress: String,scanTimeout: Long,retryCount : Int) {
        // Each call builds a new scanner and replaces the field, so stopScan and destory reach
        // only the most recent one.
        val connectScanner = BleScanner.ScanOptionsBuilder()
            .setRetryCount(retryCount)//重试次数
            .setScanApi(200)
            .setScanDuration(scanTimeout)
            .setNameFilter(matchName)
            .setAddressFilter( matchAddress)
            .build()

        scanner = connectScanner

        Logger.debug("bledebug:startScanner  adddatevie:$matchAddress")
        if (scanner != null) {
            Logger.debug("bledebug:adddatevie111111")
            scanner?.startScan(mContext, object : BleScanner.ScanListener {
                override fun onScannerResult(device: BleDevice) {
                    // Devices without an address are dropped, because the address is the
                    // deduplication key.
                    if (StringUtil.isNullOrEmpty(device.address)){
                        Logger.error("device bleaddress is null!return!")
                    }else{
                        // Only the first result for each address in a scan session is passed on;
                        // later ones are logged and ignored.
                        if (! beanlist.containsKey("${device.address}")) {
                            beanlist["${device.address}"] = device
                            Logger.debug("bledebug:adddatevie:$device")
                            for (scannerListener in scanList) {
                                Logger.debug("bledebug:adddatevie scannerListener:$scannerListener")
                                scannerListener.onScannerResult(device)
                            }
                        } else { Logger.debug("bledebug:adddatevie hasdevices:$device") }
                    }
                }

                override fun onScannerState(code: BleResponse.BleScannerCode?) {
                    Logger.debug("bledebug:onScannerState:$code")
                    // Listeners get the state before beanlist is cleared.
                    for (scannerListener in scanList) {
                        scannerListener.onScannerState(code)
                    }
                    //扫描开始或结束时清空已发现的设备
                    when (code) {
                        // Clearing on STARTSCAN as well as on both stop codes means each new scan
                        // reports every device again, even one seen in the previous scan.
                        BleResponse.BleScannerCode.STOPSCAN,
                        BleResponse.BleScannerCode.TIMEOUTSTOPSCAN,
                        BleResponse.BleScannerCode.STARTSCAN -> {
                            beanlist.clear()
                            Logger.debug("bledebug:adddatevie beanlist clear......$this")
                        }
                        else -> {
                        }
                    }
                }
            })
        }
    }

    fun stopScan() {
        // Does nothing if no scan was ever started.
        scanner?.stopScan()
    }



    /**
     * 更新其当前的beanlist
     */
    fun modifyBeanList(matchAddress: String):Boolean {
        // Returns true only if the address was present. After removal, the next scan result for
        // that address is passed to listeners again.
        if (beanlist!=null&&beanlist.containsKey(matchAddress)) {
            beanlist.remove(matchAddress)
           return true
        }
        return false
    }


    /***
     * 设置默认的uuid
     */
    fun resetUUidDefault() {
        uuid_service = "6e400001-b5a3-f393-e0a9-e50e24dcca9e"
        uuid_write_cha = "6e400002-b5a3-f393-e0a9-e50e24dcca9e"
        uuid_read_cha = "6e400003-b5a3-f393-e0a9-e50e24dcca9e"
        mtu = 20
    }


    /***
     * 设置ems  服务的uuid
     */
    fun resetUUidEMS() {
        // In this preset the read characteristic is ff01 and the write characteristic is ff02, the
        // reverse of their order in the default set. The change affects only service discoveries
        // that happen after the call.
        uuid_service = "0000ff00-0000-1000-8000-00805f9b34fb"
        uuid_read_cha = "0000ff01-0000-1000-8000-00805f9b34fb"
        uuid_write_cha = "0000ff02-0000-1000-8000-00805f9b34fb"
        mtu = 20
    }


    //取消注册的扫描监听
    fun  unRegisterScanListener(scannerListener: BleScanner.ScanListener) {
        if (scanList.contains(scannerListener)) {
            scanList.remove(scannerListener)
        }
    }
    //注册扫描的callback
    fun  registerScanListener(scannerListener: BleScanner.ScanListener) {
        if (!scanList.contains(scannerListener)) scanList.add(scannerListener)
    }
    //清除蓝牙监听的数据
    fun  clearScanListener() {
        scanList.clear()
    }


    fun  destory(){
        // Clears the per-device maps and shared characteristics, then both listener lists, and
        // only then stops the scan, so any state the scanner reports on stop reaches no registered
        // listener. releaseAll comes last and releases every client BleManager holds.
        localBleDeviceBeanMap.clear()
        localCharacteristicMap.clear()
        localreadCharacteristic = null
        localwriteCharacteristic = null
        clearConnectListener()
        clearScanListener()
        beanlist.clear()
        stopScan()
        BleManager.getInstance().releaseAll()

    }


    companion   object {
        var  isOne = false
        /**
         * 保存当前的连接状态
         */
        var  isConnect = false
        /**
         * 当前扫描的 设备名字
         */
        var  matchName = "YM-EMS"
        /**
         * 设备电量
         */
        var  power = 0.toByte()
        /**
         * 扫描超时时长
         */
        var  scanTimeout = 30000L


        /**
         * Set from SingletonHolder when the companion is first loaded, so every caller shares one
         * instance with one set of maps, lists and UUIDs.
         */
        val instance: EmsLocalBluetoothInstance = SingletonHolder.holder

        /**
         * 将一个byte作为位集合并确定位是否已设置。
         */
        fun CheckFlag(value: Byte, index: Int): Boolean {
            // Tests bit index of value. With value 0x05, index 2 gives mask 4, and 5 and 4 is 4,
            // so the result is true. Index 1 gives mask 2, and 5 and 2 is 0, so the result is
            // false. For index 8 or more, the mask becomes 0 after toByte, so the result is always
            // false.
            return (value.toInt() and (1 shl index).toByte().toInt()).toByte() != 0.toByte()
        }


        /**
         * 设置Ems默认的参数
         */
        val  emsSettingData: ByteArray
            get() {
                // This is a getter, so each access builds a new array. The frame holds the head,
                // length 6, type 0x03 and one zero payload byte, then a CRC-16 over bytes 1 to 3.
                val bytes = ByteArray(6)
                val head: Byte = 0x0D
                bytes[0] = head
                bytes[1] = ByteUtil.toSignedByte(bytes.size)
                bytes[2] = 0x03
                bytes[3] = 0x00
                val bytesCrc = ByteUtil.intToBytes(ByteUtil.crc16(bytes.copyOfRange(1, bytes.size - 2)), 4) //crc校验
                bytes[4] = bytesCrc[2]
                bytes[5] = bytesCrc[3]
                return bytes
            }

        /**
         * 设置Ems升级内容的
         */
        fun  getEmsUpgradeHeardHandleCmd(size :Int,crc:Int): ByteArray {
            // An 11-byte frame of type 0x05. Bytes 3 to 6 carry size in the order intToBytes
            // returns. Bytes 7 and 8 carry the last two bytes of the crc argument, and bytes 9 and
            // 10 the frame CRC over bytes 1 to 8.
            val bytes = ByteArray(11)
            val head: Byte = 0x0D
            bytes[0] = head
            bytes[1] = ByteUtil.toSignedByte(bytes.size)
            bytes[2] =  0x05

            val sizeBytes = ByteUtil.intToBytes(size, 4)
            bytes[3] =  sizeBytes[0]    //升级文件的大小
            bytes[4] =  sizeBytes[1]    //升级文件
            bytes[5] =  sizeBytes[2]    //升级文件
            bytes[6] =  sizeBytes[3]    //升级文件

            val crcBytes = ByteUtil.intToBytes(crc, 4)
            bytes[7] =  crcBytes[2]  // 升级文件的  crc
            bytes[8] =  crcBytes[3]

            val bytesCrc = ByteUtil.intToBytes(ByteUtil.crc16(bytes.copyOfRange(1, bytes.size - 2)), 4) //crc校验
            bytes[9] = bytesCrc[2]
            bytes[10] = bytesCrc[3]
            return bytes
        }


        /**
         * 获取 ems的电量
         */
        val emsPowerHandleCmd: ByteArray
            get() {
                // Same six-byte layout as emsSettingData, but with type 0x04.
                val bytes = ByteArray(6)
                val head: Byte = 0x0D
                bytes[0] = head
                bytes[1] = ByteUtil.toSignedByte(bytes.size)
                bytes[2] = 0x04 // ems 获取 电量的数据
                bytes[3] = 0x00
                val bytesCrc = ByteUtil.intToBytes(ByteUtil.crc16(bytes.copyOfRange(1, bytes.size - 2)), 4) //crc校验
                bytes[4] = bytesCrc[2]
                bytes[5] = bytesCrc[3]
                return bytes
            }

    }

    /**
     * 持有单例
     */
    object SingletonHolder {
        /**
         * Created once, when the holder object is first accessed. With the private constructor,
         * this is the only way to get an instance.
         */
        val holder: EmsLocalBluetoothInstance = EmsLocalBluetoothInstance()
    }


}
