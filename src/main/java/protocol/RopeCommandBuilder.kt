package protocol

import com.fenvatia.haoqing.dralerex.ble.RopeDataUtilV2

/**
 * The rope's command frames: 0x0d, frame length, command byte, payload, CRC16 (the frame layout of
 * [RopeDataUtilV2]).
 */
object RopeCommandBuilder {

    /** A frame with no payload: 0x0d, 5, [command], CRC16. */
    fun buildSimpleCommand(command: Byte): ByteArray {
        val frame = byteArrayOf(0x0d, 5, command, 0, 0)
        val crc = RopeDataUtilV2.crcBytes(frame)
        frame[3] = crc[2]
        frame[4] = crc[3]
        return frame
    }

    /** Starts a training: type 1 counts to [countOrTime] jumps, type 2 runs [countOrTime] seconds. */
    fun buildStartCommand(type: Int, countOrTime: Int): ByteArray =
        RopeDataUtilV2.syncSportModelData(type, countOrTime)

    fun historyCommand(type: Byte): ByteArray = RopeDataUtilV2.getHistoryData(type)

    /** Asks the rope for its current state. */
    fun scanCommand(): ByteArray = RopeDataUtilV2.getDeviceSyncData()

    /** Asks the rope for its device information (firmware version, battery). */
    fun readVersionCommand(): ByteArray = RopeDataUtilV2.globalDeviceInfoSettingV2()
}
