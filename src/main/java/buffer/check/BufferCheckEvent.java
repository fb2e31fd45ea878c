/*
 * Decodes a little-endian event payload into a status byte and a 32-bit update offset, and formats
 * it for logging. parse reads byte 0 as the status and bytes 1 to 4 as the offset; a payload
 * shorter than five bytes keeps offset 0, and null or empty input yields null.
 */
package buffer.check;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

public class BufferCheckEvent {
    public byte status;

    public int updateOffset;

    public short opcode = 0x0608;

    public BufferCheckEvent(byte status, int updateOffset) {
        this.status = status;
        this.updateOffset = updateOffset;
    }

    public static BufferCheckEvent parse(byte[] data) {
        if (data == null || data.length <= 0) {
            return null;
        }

        BufferCheckEvent result = null;
        int len = data.length;

        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        byte status = data[0];
        int updateOffset = 0;

        // Example: bytes 00 10 00 00 00 give status 0 and offset 0x10 (16), because byte 1 is the
        // least significant.
        if (len >= (1 + 4)) {
            // updateOffset_b3,updateOffset_b2,updateOffset_b1,updateOffset_b0
            // updateOffset_b0 - LSB
            updateOffset = byteBuffer.getInt(1);
        }

        result = new BufferCheckEvent(status, updateOffset);
        return result;
    }

    @Override
    public String toString() {
        return String.format("BufferCheckEvent(0x%04X) {", opcode) +
                String.format(Locale.US, "\n\tstatus=0x%02X, updateOffset=0x%08X(%d)",
                        status, updateOffset, updateOffset) +
                "\n}";
    }
}
