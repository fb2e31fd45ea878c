/*
 * Builds the id, Wi-Fi and clock frames for the device, using the same layout as
 * DeviceCommandBuilder: 0x0D header, total length, opcode, payload, then a checksum byte. Each
 * method returns a new array and shares no state with the others. Only the password frame has a
 * variable length. buildPasswordChunks frames it whole, then splits it into pieces of at most 20
 * bytes, which must be sent in list order to rebuild the frame.
 */
package device.protocol

import androidx.compose.runtime.internal.StabilityInferred
import java.util.ArrayList
import logging.Logger
import app.date.ByteUtil

/**
 * 协议命令构建器
 * 
 * 负责构建各种设备协议命令
 */
@StabilityInferred(parameters = 1)
object ProtocolCommandBuilder {

    /**
     * 设置ID命令
     * @param id 设备ID
     */
    fun buildSetIdCommand(id: Int): ByteArray {
        val data = ByteArray(5)
        data[0] = 0x0d
        data[1] = 0x05
        data[2] = 0x24
        data[3] = ByteUtil.toSignedByte(id)
        data[4] = ByteUtil.xorChecksum(data.copyOfRange(0, 4))
        return data
    }
    
    /**
     * 查询Wi-Fi信息命令
     */
    fun buildQueryWifiCommand(): ByteArray {
        val data = ByteArray(4)
        data[0] = 0x0d
        data[1] = 0x04
        data[2] = 0x20
        data[3] = ByteUtil.xorChecksum(data.copyOfRange(0, 3))
        return data
    }
    
    /**
     * 构建Wi-Fi密码数据包（需要分包发送）
     * @param id 设备ID
     * @param password Wi-Fi密码
     * @return 分包后的数据列表
     */
    fun buildPasswordChunks(id: Int, password: String): ArrayList<ByteArray> {
        val passwordBytes = ByteUtil.stringToHexBytes(password)
        // Frame length is the password bytes plus five (header, length, opcode, id and checksum).
        // For example, an 8-byte password gives a 13-byte frame with the checksum at index 12.
        val length = passwordBytes.size + 5
        val data = ByteArray(length)
        
        Logger.log("lumo:tttt:length:$length")
        data[0] = 0x0d
        data[1] = ByteUtil.toSignedByte(length)
        data[2] = 0x22
        data[3] = ByteUtil.toSignedByte(id)
        
        // 复制密码字节
        for (i in passwordBytes.indices) {
            data[i + 4] = passwordBytes[i]
            Logger.log("lumo:tttt:length i:${i + 4}")
        }
        
        // 计算校验和
        var checksum: Byte = 0
        // This checksum is computed by hand: it XORs every byte except the 0x0D header at index 0
        // and the checksum slot itself. Writing the slot on every pass has no effect on the
        // result, because the slot is skipped in the XOR, so the value left after the last pass is
        // final.
        for (i in data.indices) {
            if (i != 0 && i != passwordBytes.size + 4) {
                checksum = (checksum.toInt() xor data[i].toInt()).toByte()
            }
            data[passwordBytes.size + 4] = checksum
        }
        
        // 分包构建
        val resultDate = ArrayList<ByteArray>()
        var i = 0
        var index = 0
        // Chunks are 20 bytes long; a frame shorter than that becomes one chunk of its own size.
        var resultChild = ByteArray(if (data.size >= 20) 20 else data.size)
        
        while (i < data.size) {
            resultChild[index] = data[i]
            index++
            if (index == 20) {
                resultDate.add(resultChild)
                // At this point i is the index just copied, so data.size - i - 1 bytes remain. A
                // 25-byte frame gives chunks of 20 and 5. A 40-byte frame gives 20 and 20, with a
                // zero-length array created but never added.
                resultChild = if (data.size - i > 20) {
                    ByteArray(20)
                } else {
                    ByteArray(data.size - i - 1)
                }
                index = 0
            }
            i++
            if (i == data.size && index > 0) {
                resultDate.add(resultChild)
            }
        }
        
        return resultDate
    }
    
    /**
     * 查询闹钟时间命令
     */
    fun buildQueryClockCommand(): ByteArray {
        val data = ByteArray(4)
        data[0] = 0x0d
        data[1] = 0x04
        data[2] = 0x26
        data[3] = ByteUtil.xorChecksum(data.copyOfRange(0, 3))
        return data
    }
    
    /**
     * 构建设置闹钟命令
     * @param setClockTime 闹钟时间
     */
    fun buildSetClockCommand(setClockTime: Int): ByteArray {
        val data = ByteArray(5)
        data[0] = 0x0d
        data[1] = 0x05
        data[2] = 0x23
        data[3] = ByteUtil.toSignedByte(setClockTime)
        data[4] = ByteUtil.xorChecksum(data.copyOfRange(0, 4))
        return data
    }
    
    /**
     * 构建Wi-Fi配置命令
     * @param portNum Wi-Fi端口号
     * @param status Wi-Fi状态
     */
    fun buildWifiConfigCommand(portNum: Int, status: Int): ByteArray {
        val data = ByteArray(7)
        data[0] = 0x0d
        data[1] = 0x07
        data[2] = 0x21
        data[3] = 0x01
        
        // Sets bytes 4 and 5. A negative status leaves both at 0, a non-negative status fills both
        // with it, and a positive portNum then replaces byte 4. For example, portNum 3 with status
        // 1 gives 3, 1.
        if (status >= 0) {
            data[4] = ByteUtil.toSignedByte(status)
            data[5] = ByteUtil.toSignedByte(status)
        }
        
        if (status >= 0 && portNum > 0) {
            data[4] = ByteUtil.toSignedByte(portNum)
            data[5] = ByteUtil.toSignedByte(status)
        }
        
        data[6] = ByteUtil.xorChecksum(data.copyOfRange(0, 6))
        return data
    }
    
    /**
     * 构建设置Wi-Fi命令
     * @param id 设备ID
     */
    fun buildSetWifiCommand(id: Int): ByteArray {
        val data = ByteArray(5)
        data[0] = 0x0d
        data[1] = 0x05
        data[2] = 0x27
        data[3] = ByteUtil.toSignedByte(id)
        data[4] = ByteUtil.xorChecksum(data.copyOfRange(0, 4))
        return data
    }
    
    /**
     * 构建设置Wi-Fi闹钟命令
     * @param isWifi 是否启用Wi-Fi
     * @param id 设备ID
     * @param hour 小时
     * @param minute 分钟
     * @param second 秒
     */
    fun buildSetWifiClockCommand(
        isWifi: Boolean, 
        id: Int,
        hour: Int,
        minute: Int,
        second: Int
    ): ByteArray {
        Logger.log("brin:setWifiClockToDevices1 $isWifi $id $hour")
        val data = ByteArray(9)
        data[0] = 0x0d
        data[1] = 0x09
        data[2] = 0x25
        data[3] = ByteUtil.toSignedByte(id)
        data[4] = if (isWifi) ByteUtil.toSignedByte(1) else ByteUtil.toSignedByte(0)
        // The time bytes are written in the order second, hour, minute, not hour first.
        data[5] = ByteUtil.toSignedByte(second)
        data[6] = ByteUtil.toSignedByte(hour)
        data[7] = ByteUtil.toSignedByte(minute)
        data[8] = ByteUtil.xorChecksum(data.copyOfRange(0, 8))
        Logger.log("brin:setWifiClockToDevices1 $data")
        return data
    }
}
