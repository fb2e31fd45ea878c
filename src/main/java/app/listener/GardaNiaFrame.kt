package app.listener

import com.fenvatia.ble.util.ByteUtils

/**
 * One fascia-gun frame as the sources lay it out (FileRealCall, GardaNiaFrameParser.isValidFrame):
 * 0x0D, the whole frame's length in one byte, the command code, the payload, then the 2-byte CRC of
 * everything before it (bytes 2 and 3 of ByteUtils.crc's 4-byte form).
 */
object GardaNiaFrame {

    fun build(code: Int, payload: ByteArray = ByteArray(0)): ByteArray {
        val frame = ByteArray(payload.size + 5)
        require(frame.size <= 0xFF) { "fascia frame too long: ${frame.size} bytes" }
        frame[0] = 0x0D
        frame[1] = frame.size.toByte()
        frame[2] = code.toByte()
        payload.copyInto(frame, 3)
        val crc = ByteUtils.toBytes(ByteUtils.crc(frame.copyOfRange(0, frame.size - 2)), 4)
        frame[frame.size - 2] = crc[2]
        frame[frame.size - 1] = crc[3]
        return frame
    }

    /** The low [count] bytes of [value], big-endian (count 1, 2 or 4), as the parsers read fields. */
    fun bytes(value: Int, count: Int): ByteArray = ByteUtils.toBytes(value, 4).copyOfRange(4 - count, 4)
}
