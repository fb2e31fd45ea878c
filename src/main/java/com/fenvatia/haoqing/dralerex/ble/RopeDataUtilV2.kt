/*
 * Builds fixed-size command frames for a jump-rope device over Bluetooth, each returned as a fresh
 * byte array. Every frame shares one layout: 0x0d at index 0, the whole frame length at index 1, a
 * command code at index 2, then that command's payload, and a two-byte CRC at the end. Each
 * builder writes the header and payload first and calls crcBytes last, because the CRC covers
 * every byte except the final two. The object holds no state, so builders can be called in any
 * order.
 */
package com.fenvatia.haoqing.dralerex.ble

import android.util.Log
import app.date.ByteUtil
import com.fenvatia.haoqing.logic.bean.BleUserBase
import logging.Logger

/**
 * Indexes 0 to 2 are always marker, length and command code; the builders differ only in code and
 * payload.
 */
object RopeDataUtilV2 {

    /**
     *  发送基本信息给蓝牙
     */
    fun getBaseWeightV2(mUserBase: BleUserBase, step: Int, interval: Int): ByteArray {
        Log.d("devlog", "getBaseWeightV2  mUserBase = $mUserBase")
        // Seconds since the epoch, narrowed to Int, go into bytes 12 to 15.
        val timestamp = (System.currentTimeMillis() / 1000).toInt()
        val timeBytes =
            ByteUtil.intToBytes(timestamp, 4)
        var temp = ByteArray(20)
        // Weight is scaled by 100, so 65.5 becomes 6550; only elements 2 and 3 of the four bytes
        // are sent, giving two bytes on the wire.
        val weightBytes = ByteUtil.intToBytes(
            (mUserBase.basisWeight * 100).toInt(), 4
        )
        val idBytes = ByteUtil.intToBytes(mUserBase.userId, 4)

        temp[0] = 0x0d //0xd
        // This must match the array size of 20, or the length field will not describe the frame.
        temp[1] = ByteUtil.toSignedByte(20) //整包数据长度
        temp[2] = 2
        temp[3] = idBytes[0]
        temp[4] = idBytes[1]
        temp[5] = idBytes[2]
        temp[6] = idBytes[3]
        temp[7] = ByteUtil.toSignedByte(mUserBase.sex.toInt())
        temp[8] = ByteUtil.toSignedByte(mUserBase.age)

        temp[9] = weightBytes[2]
        temp[10] = weightBytes[3]
        temp[11] = ByteUtil.toSignedByte(mUserBase.height.toInt())

        temp[12] = timeBytes[0]
        temp[13] = timeBytes[1]
        temp[14] = timeBytes[2]
        temp[15] = timeBytes[3]

        temp[16] = ByteUtil.toSignedByte(step) // 歩长
        temp[17] = ByteUtil.toSignedByte(interval) //时间间隔

        // This runs after every payload byte is set, since a later write would not be covered by
        // the CRC.
        val crc = crcBytes(temp)
        temp[18] = crc[2]
        temp[19] = crc[3]

        Logger.log(
            "ropelog:setuserunit userid:" + mUserBase.userId
                    + " unit:" + mUserBase.height
        )
        return temp
    }

    /**
     * 获取历史数据，单次重传
     */
    fun getHistoryData(type: Byte): ByteArray {
        val temp = ByteArray(6)
        temp[0] = 0x0d //0xd
        temp[1] = 6 //整包数据长度
        temp[2] = 1
        temp[3] = type

        val crc = crcBytes(temp)
        temp[4] = crc[2]
        temp[5] = crc[3]

        Logger.log("ropelog:getHistoryData type= " + ByteUtil.bytesToHexString(temp))
        return temp
    }

    /**
     * 计算除最后两字节外数据的CRC16，以4字节返回
     */
    fun crcBytes(temp: ByteArray): ByteArray {
        val crc: Int = ByteUtil.crc16(temp.copyOfRange(0, temp.size - 2))
        return ByteUtil.intToBytes(crc, 4)
    }

    /**
     * 获取历史数据,批量重传
     */
    fun getHistoryDataV2(): ByteArray {
        val temp = ByteArray(7)
        temp[0] = 0x0d //0xd
        temp[1] = 7 //整包数据长度
        temp[2] = 7
        temp[3] = 0
        temp[4] = 0
        val crc = crcBytes(temp)
        temp[5] = crc[2]
        temp[6] = crc[3]

        Logger.log("ropelog:getHistoryData type= " + ByteUtil.bytesToHexString(temp))
        return temp
    }

    /**
     * 获取当前历史心率数据状态
     */
    fun getOfflineHrCheckData(): ByteArray {
        val temp = ByteArray(7)
        temp[0] = 0x0d //0xd
        temp[1] = 7 //整包数据长度
        temp[2] = 10
        temp[3] = 0
        temp[4] = 0
        val crc = crcBytes(temp)
        temp[5] = crc[2]
        temp[6] = crc[3]

        Logger.log("ropelog:getOfflineHrCheckData type= " + ByteUtil.bytesToHexString(temp))
        return temp
    }

    /**
     * 获取批量历史心率数据，按条数获取
     */
    fun getOfflineHrDataByIndex(index: Int): ByteArray {
        val temp = ByteArray(9)
        temp[0] = 0x0d //0xd
        temp[1] = 9 //整包数据长度
        temp[2] = 11
        val indexs = ByteUtil.intToBytes(index, 4)
        temp[3] = indexs[2]
        temp[4] = indexs[3]
        temp[5] = 0 //两字节保留字段
        temp[6] = 0

        val crc = crcBytes(temp)
        temp[7] = crc[2]
        temp[8] = crc[3]

        Logger.log(
            "ropelog:getOfflineHrDataByindex type= " + ByteUtil.bytesToHexString(temp)
                    + " 第 " + index + " 条"
        )
        return temp
    }

    /**
     * 获取所有单次需补发的历史运动数据
     */
    fun getOfflineNeedResendData(type: Int, timestamp: Int, sportNumber: Int): ByteArray {
        val temp = ByteArray(12)
        temp[0] = 0x0d //0xd
        temp[1] = ByteUtil.toSignedByte(12) //整包数据长度
        temp[2] = 9
        temp[3] = ByteUtil.toSignedByte(type)

        val timeBytes = ByteUtil.intToBytes(timestamp, 4)

        temp[4] = timeBytes[0]
        temp[5] = timeBytes[1]
        temp[6] = timeBytes[2]
        temp[7] = timeBytes[3]

        val numberBytes = ByteUtil.intToBytes(sportNumber, 4)

        temp[8] = numberBytes[2]
        temp[9] = numberBytes[3]

        val crc = crcBytes(temp)
        temp[10] = crc[2]
        temp[11] = crc[3]

        Logger.log("ropelog:getOfflineNeedResendData type= " + ByteUtil.bytesToHexString(temp))
        return temp
    }

    /**
     * 获取所有单次需补发的历史心率数据
     */
    fun getOfflineNeedResendHrData(type: Int, timestamp: Int, sportNumber: Int): ByteArray {
        val temp = ByteArray(12)
        temp[0] = 0x0d //0xd
        temp[1] = ByteUtil.toSignedByte(12) //整包数据长度
        temp[2] = 13
        temp[3] = ByteUtil.toSignedByte(type)

        val timeBytes = ByteUtil.intToBytes(timestamp, 4)

        temp[4] = timeBytes[0]
        temp[5] = timeBytes[1]
        temp[6] = timeBytes[2]
        temp[7] = timeBytes[3]

        val numberBytes = ByteUtil.intToBytes(sportNumber, 4)

        temp[8] = numberBytes[2]
        temp[9] = numberBytes[3]

        val crc = crcBytes(temp)
        temp[10] = crc[2]
        temp[11] = crc[3]

        Logger.log("ropelog:getOfflineNeedResendHrData type= " + ByteUtil.bytesToHexString(temp))
        return temp
    }

    /**
     * 振动命令
     */
    fun vibrationCommand(vibrationType : VibrationType): ByteArray {
        val temp = ByteArray(10)
        temp[0] = 0x0d //0xd
        temp[1] = 10 //整包数据长度
        temp[2] = 0xa2.toByte()
        // The when covers every VibrationType value, so index 3 is always set.
        when(vibrationType) {
            VibrationType.IN_BURN -> {
                temp[3] = ByteUtil.toSignedByte(1)
            }
            VibrationType.OUT_BURN -> {
                temp[3] = ByteUtil.toSignedByte(2)
            }
            VibrationType.IN_WARN -> {
                temp[3] = ByteUtil.toSignedByte(3)
            }
        }

        val timeBytes = ByteUtil.intToBytes(0, 4)
        temp[4] = timeBytes[0]
        temp[5] = timeBytes[1]
        temp[6] = timeBytes[2]
        temp[7] = timeBytes[3]

        val crc = crcBytes(temp)
        temp[8] = crc[2]
        temp[9] = crc[3]

        return temp
    }

    /**
     * 跳绳设备绑定是否成功 协议
     */
    fun globalDeviceInfoSettingV2(): ByteArray {
        val temp = ByteArray(5)
        temp[0] = 0x0d //0xd
        temp[1] = 5 //整包数据长度
        temp[2] = 0xa0.toByte()

        val crc = crcBytes(temp)
        temp[3] = crc[2]
        temp[4] = crc[3]

        Logger.log("ropelog:globalDeviceInfoSesttingV2 = ${ByteUtil.bytesToHexString(temp)}")
        return temp
    }

    /**
     * 查询跳绳状态 则switchType = 10
     */
    fun getDeviceSyncData(): ByteArray {
        val temp = ByteArray(10)
        temp[0] = 0x0d //0xd
        temp[1] = 10 //整包数据长度
        temp[2] = 3
        temp[3] = ByteUtil.toSignedByte(10)

        val timeBytes = ByteUtil.intToBytes(0, 4)

        temp[4] = timeBytes[0]
        temp[5] = timeBytes[1]
        temp[6] = timeBytes[2]
        temp[7] = timeBytes[3]

        val crc = crcBytes(temp)
        temp[8] = crc[2]
        temp[9] = crc[3]

        return temp
    }

    /**
     * 多人跳 和 反复跳 模式下 返馈命令
     */
    fun syncSportModelData(type: Int, cmd: Int): ByteArray {
        val temp = ByteArray(10)
        temp[0] = 0x0d //0xd
        temp[1] = 10 //整包数据长度
        temp[2] = 3
        temp[3] = ByteUtil.toSignedByte(type)

        val cmdBytes = ByteUtil.intToBytes(cmd, 4)

        temp[4] = cmdBytes[0]
        temp[5] = cmdBytes[1]
        temp[6] = cmdBytes[2]
        temp[7] = cmdBytes[3]

        val crc = crcBytes(temp)
        temp[8] = crc[2]
        temp[9] = crc[3]

        Logger.log(
            "ropelog:syncSportModelData  type= " + type + " cmd:" + cmd +
                    "  str:" + ByteUtil.bytesToHexString(temp)
        )
        return temp
    }

    /**
     * 多人跳的组别
     */
    fun syncGroupData(type: Int, cmd: Int): ByteArray {
        val temp = ByteArray(10)
        temp[0] = 0x0d //0xd
        temp[1] = 10 //整包数据长度
        temp[2] = 14
        temp[3] = ByteUtil.toSignedByte(type)

        val cmdBytes = ByteUtil.intToBytes(cmd, 4)

        temp[4] = cmdBytes[0]
        temp[5] = cmdBytes[1]
        temp[6] = cmdBytes[2]
        temp[7] = cmdBytes[3]

        val crc = crcBytes(temp)
        temp[8] = crc[2]
        temp[9] = crc[3]

        Logger.log(
            "ropelog:syncGroupData  type= " + type + " cmd:" + cmd +
                    "  str:" + ByteUtil.bytesToHexString(temp)
        )
        return temp

    }

    /**
     * Vibration modes; vibrationCommand turns IN_BURN, OUT_BURN and IN_WARN into mode bytes 1, 2
     * and 3.
     */
    enum class VibrationType {
        /**
         * 进入燃脂
         */
        IN_BURN,

        /**
         * 脱离燃脂
         */
        OUT_BURN,

        /**
         * 进入警戒
         */
        IN_WARN
    }
}
