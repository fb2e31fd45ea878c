/*
 * Builds the fixed five-byte reply the app sends back to the scale.
 */
package helper

import app.packet.HexUtil

/**
 * 秤协议的应答指令
 */
object BleResponseUtil {

    /**
     * 回复称重完成: 应答最终体重帧(类型 0x02)
     */
    fun respBTBRecFinish(): ByteArray {
        val command = ByteArray(5)
        command[0] = 0x0D.toByte()
        command[1] = HexUtil.toByte(5)
        command[2] = 0x02.toByte()
        command[3] = 0x00.toByte()
        // copyOfRange's end is exclusive, so the checksum covers bytes 0 to 3 only.
        command[4] = HexUtil.xorChecksum(command.copyOfRange(0, 4))
        return command
    }
}
