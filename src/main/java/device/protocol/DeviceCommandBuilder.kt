/*
 * Builds the byte frames sent to the device, each as a fresh ByteArray: byte 0 is 0x0D, byte 1 is
 * the frame's total length, byte 2 is an opcode, then any payload follows, and the final byte is
 * HexUtil.xorChecksum over every byte before it. The methods keep no state and don't depend on
 * each other, so frames can be built in any order. DEFAULT_VALUE is the only shared value, and
 * only the time-sync frame reads it. If you add or move a byte, keep byte 1 equal to the array
 * size and compute the checksum last.
 */
package device.protocol

import androidx.compose.runtime.internal.StabilityInferred
import app.packet.HexUtil
import com.fenvatia.haoqing.logic.bean.BleUserBase
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs

/**
 * 设备命令构建器
 */
@StabilityInferred(parameters = 1)
object DeviceCommandBuilder {

    /**
     * Used only as a 4-byte integer in buildTimeSyncCommand, where the last of those bytes fills
     * byte 7; toInt() drops any fractional part.
     */
    const val DEFAULT_VALUE = 20.0f
    
    /**
     * 构建同步状态命令
     */
    fun buildSyncStatusCommand(): ByteArray {
        val command = ByteArray(5)
        command[0] = 0x0D.toByte()
        command[1] = HexUtil.toByte(5)
        command[2] = 0x13.toByte()
        command[3] = 0x00.toByte()
        // The checksum covers bytes 0 to 3 only, because copyOfRange's end index is exclusive, so
        // it must be written after every other byte is set.
        command[4] = HexUtil.xorChecksum(
            command.copyOfRange(0, 4)
        )
        return command
    }
    
    /**
     * 构建设置单位命令
     * @param unit 单位
     */
    fun buildSetUnitCommand(unit: Int): ByteArray {
        val command = ByteArray(5)
        command[0] = 0x0D.toByte()
        command[1] = HexUtil.toByte(5)
        command[2] = 0x40.toByte()
        command[3] = HexUtil.toByte(unit)
        command[4] = HexUtil.xorChecksum(
            command.copyOfRange(0, 4)
        )
        return command
    }
    
    /**
     * 构建查询版本命令
     */
    fun buildQueryVersionCommand(): ByteArray {
        // A query frame with no payload is four bytes long, so the length byte is 4 and the
        // checksum covers bytes 0 to 2.
        val command = ByteArray(4)
        command[0] = 0x0D.toByte()
        command[1] = 0x04.toByte()
        command[2] = 0x17.toByte()
        command[3] = HexUtil.xorChecksum(
            command.copyOfRange(0, 3)
        )
        return command
    }
    
    /**
     * 构建重置命令
     */
    fun buildResetCommand(): ByteArray {
        val command = ByteArray(5)
        command[0] = 0x0D.toByte()
        command[1] = HexUtil.toByte(5)
        command[2] = 0xF0.toByte()
        command[3] = HexUtil.toByte(0)
        command[4] = HexUtil.xorChecksum(
            command.copyOfRange(0, 4)
        )
        return command
    }
    
    /**
     * 构建查询配置命令
     */
    fun buildQueryConfigCommand(): ByteArray {
        val command = ByteArray(4)
        command[0] = 0x0D.toByte()
        command[1] = 0x04.toByte()
        command[2] = 0x18.toByte()
        command[3] = HexUtil.xorChecksum(
            command.copyOfRange(0, 3)
        )
        return command
    }
    
    /**
     * 构建查询模式命令
     */
    fun buildQueryModeCommand(): ByteArray {
        val command = ByteArray(4)
        command[0] = 0x0D.toByte()
        command[1] = HexUtil.toByte(4)
        command[2] = 0x42.toByte()
        command[3] = HexUtil.xorChecksum(
            command.copyOfRange(0, 3)
        )
        return command
    }
    
    /**
     * 构建设置模式命令
     * @param mode 模式值
     */
    fun buildSetModeCommand(mode: Int): ByteArray {
        val command = ByteArray(5)
        command[0] = 0x0D.toByte()
        command[1] = HexUtil.toByte(5)
        command[2] = 0x41.toByte()
        command[3] = HexUtil.toByte(mode)
        command[4] = HexUtil.xorChecksum(
            command.copyOfRange(0, 4)
        )
        return command
    }
    
    /**
     * 构建查询状态命令
     */
    fun buildQueryStateCommand(): ByteArray {
        val command = ByteArray(4)
        command[0] = 0x0D.toByte()
        command[1] = 0x04.toByte()
        command[2] = 0x12.toByte()
        command[3] = HexUtil.xorChecksum(
            command.copyOfRange(0, 3)
        )
        return command
    }
    
    /**
     * 构建用户信息命令
     * @param type 类型
     * @param member 用户信息
     */
    fun buildUserInfoCommand(type: Byte, member: BleUserBase): ByteArray {
        // Weight is scaled by 100 and truncated, so 65.37 becomes 6537. Only the last two of its
        // four bytes are written, at 13 and 14, so the scaled value must fit in two bytes.
        val weight = (member.basisWeight * 100).toInt()
        val weightByte = HexUtil.intToBytes(weight, 4)
        val userId = member.userId
        val id = HexUtil.intToBytes(userId, 4)
        val command = ByteArray(18)
        command[0] = 0x0D.toByte()
        command[1] = HexUtil.toByte(18)
        command[2] = 0x10.toByte()
        command[3] = type
        // The user id fills bytes 4 to 7 in the order intToBytes returns them.
        command[4] = id[0]
        command[5] = id[1]
        command[6] = id[2]
        command[7] = id[3]
        command[8] = HexUtil.toByte(member.height)
        command[9] = HexUtil.toByte(member.sex.toInt())
        // Any age under 18 is sent as 0 rather than as the real age.
        if (member.age < 18) {
            command[10] = HexUtil.toByte(0)
        } else {
            command[10] = HexUtil.toByte(member.age)
        }
        command[11] = HexUtil.toByte(member.waistLine.toInt())
        command[12] = HexUtil.toByte(member.bust.toInt())
        command[13] = weightByte[2]
        command[14] = weightByte[3]
        // Unit and body type are encoded with toChannelCode, not toByte like the other fields.
        command[15] = HexUtil.toChannelCode(member.unit.toInt())
        command[16] = HexUtil.toChannelCode(member.bodyType.toInt())
        command[17] = HexUtil.xorChecksum(
            command.copyOfRange(0, 17)
        )
        return command
    }
    
    /**
     * 构建时间同步命令
     */
    fun buildTimeSyncCommand(time: Int, isSettingTimeZone: Boolean, timeZone: Int): ByteArray {
        // The UTC offset comes from the phone's default time zone, not from the timeZone argument,
        // which is only copied into byte 12.
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        val is_dst = calendar.get(Calendar.DST_OFFSET)
        val dstoff = calendar.get(Calendar.ZONE_OFFSET)
        // Both offsets are in milliseconds and each is converted to seconds separately. For
        // example, a zone offset of -18000000 ms with 3600000 ms of DST gives -18000 + 3600 =
        // -14400.
        var offset = is_dst / 1000 + dstoff / 1000
        // The optional time-zone byte adds one to the length, so the checksum index, size - 1, is
        // 13 when the zone byte is present and 12 when it is not.
        val length: Int = if (isSettingTimeZone) 14 else 13
        val data = ByteArray(length)
        val timeData = HexUtil.intToBytes(time, 4)
        val empty = HexUtil.intToBytes(DEFAULT_VALUE.toInt(), 4)
        val offsetData = HexUtil.intToBytes(abs(offset), 4)
        var offsetByte: Byte
        //时区负号位
        if (offset < 0) {
            offsetByte = 0x80.toByte()
        } else {
            offsetByte = 0x00.toByte()
        }
        data[0] = 0x0D.toByte()
        data[1] = HexUtil.toByte(length)
        data[2] = 0x11.toByte()
        data[3] = timeData[0]
        data[4] = timeData[1]
        data[5] = timeData[2]
        data[6] = timeData[3]
        data[7] = empty[3]
        // The offset is sent as sign and magnitude: byte 8 is 0x80 for a negative offset and 0x00
        // otherwise, and bytes 9 to 11 carry the last three bytes of abs(offset).
        data[8] = offsetByte
        data[9] = offsetData[1]
        data[10] = offsetData[2]
        data[11] = offsetData[3]
        if (isSettingTimeZone) {
            data[12] = HexUtil.toByte(timeZone)
        }
        data[data.size - 1] = HexUtil.xorChecksum(
            data.copyOfRange(0, data.size - 1)
        )
        return data
    }
    
    /**
     * 构建查询设备命令
     */
    fun buildQueryDeviceCommand(): ByteArray {
        val command = ByteArray(4)
        command[0] = 0x0D.toByte()
        command[1] = 0x04.toByte()
        command[2] = 0x15.toByte()
        command[3] = HexUtil.xorChecksum(
            command.copyOfRange(0, 3)
        )
        return command
    }
}
