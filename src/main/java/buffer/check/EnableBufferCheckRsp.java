/*
 * Decodes a response payload into a status byte and two unsigned 16-bit sizes, each stored low
 * byte first, and formats them for logging. A null or empty payload yields a response with status
 * 0x02 and both sizes 0 instead of null. Any size whose bytes lie past the end of the payload
 * stays 0.
 */
package buffer.check;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

public class EnableBufferCheckRsp {
    public byte status;

    public int maxBufferSize;

    public int bufferCheckMtuSize;

    public short opcode = 0x0605;

    public EnableBufferCheckRsp(byte status, int maxBufferSize, int bufferCheckMtuSize) {
        this.status = status;
        this.maxBufferSize = maxBufferSize;
        this.bufferCheckMtuSize = bufferCheckMtuSize;
    }


    public static EnableBufferCheckRsp parse(byte[] data) {
        if (data == null || data.length < 1) {
            return new EnableBufferCheckRsp((byte) 0x02, 0, 0);
        }

        EnableBufferCheckRsp result = null;
        int len = data.length;

        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        byte status = data[0];
        int maxBufferSize = 0;
        int bufferCheckMtuSize = 0;

        // Bytes 1 and 2 form maxBufferSize, with byte 2 as the high byte. Masking with 0xff keeps
        // the result between 0 and 65535. Example: 00 00 02 gives 0x0200 (512).
        if (len >= (1 + 2)) {
            // maxBufferSize_b1,maxBufferSize_b0: MSB --> LSB
            maxBufferSize = (short) (byteBuffer.get(2) & 0xff) << 8 |
                    (short) (byteBuffer.get(1) & 0xff);
        }

        // Bytes 3 and 4 form bufferCheckMtuSize in the same way, so a payload of only 3 or 4 bytes
        // leaves it at 0.
        if (len >= (1 + 2 * 2)) {
            // bufferCheckMtuSize_b1,bufferCheckMtuSize_b0: MSB --> LSB
            bufferCheckMtuSize = (short) (byteBuffer.get(4) & 0xff) << 8 |
                    (short) (byteBuffer.get(3) & 0xff);
        }

        result = new EnableBufferCheckRsp(status, maxBufferSize, bufferCheckMtuSize);


        return result;
    }

    @Override
    public String toString() {
        return String.format("EnableBufferCheckRsp(0x%04X) {", opcode) +
                String.format(Locale.US, "\n\tstatus=0x%02X," +
                                "maxBufferSize=0x%04X(%d), bufferCheckMtuSize=0x%04X(%d)",
                        status,
                        maxBufferSize, maxBufferSize,
                        bufferCheckMtuSize, bufferCheckMtuSize) +
                "\n}";
    }
}
