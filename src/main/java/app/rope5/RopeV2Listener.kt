package app.rope5

import com.fenvatia.haoqing.dralerex.ble.RopeV2DecodeBean
import com.fenvatia.haoqing.dralerex.ble.RopeV2DecodeHrBean

/**
 * It cannot be instantiated directly, yet every callback has an empty default body, so subclasses
 * override only the events they handle.
 */
abstract class RopeV2Listener {

    /**
     * 数据回调
     * @param index
     * @param localbean
     */
    open fun onDataReceived(index: Int, localbean: RopeV2DecodeBean) {}

    /**
     * 心率数据回调
     * @param index 序号
     * @param localHrBean 心率
     */
    open fun onHeartRateReceived(index: Int, localHrBean: RopeV2DecodeHrBean) {}

    /**
     * 摘要数据回调
     * @param index
     * @param localbean
     */
    open fun onSummaryReceived(index: Int, localbean: RopeV2DecodeBean){}



    /**
     * 单次跳绳变量回调
     * @param index
     * @param jumpBean
     */
    open fun onJumpReceived(index: Int, jumpBean: RopeV2DecodeBean){}

    open fun onReady() {}

}
