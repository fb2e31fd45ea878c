/*
 * Builds a four-byte request that carries a buffer length and a 16-bit XOR checksum of that
 * buffer, each sent low byte first. The builder holds a buffer and its length, and build computes
 * the checksum and wraps both values in a request that toBytes then serializes.
 */
package buffer.check;

import java.util.Locale;

public class BufferCheckReq extends BaseCommand {
    public int bufferSize;

    public int crc16;

    public BufferCheckReq(int bufferSize, int crc16) {
        this.bufferSize = bufferSize;
        this.crc16 = crc16;
    }

    public static short crc16(byte[] buffer, int bufferLen) {
        return computeCrc16(buffer, bufferLen);
    }

    /**
     * Each step reads buf[i] and buf[i + 1], so length should be even and no larger than the
     * array. The method XORs 16-bit words whose first byte is the low byte, then swaps the bytes
     * of the total. Example: bytes 01 02 give 0x0201, which is swapped to 0x0102.
     */
    public static short computeCrc16(byte[] buf, int length) {
        short sum = 0;
        for (int i = 0; i < length; i += 2) {
            short low = (short) (buf[i + 1]);
            short hi = (short) (buf[i]);
            sum ^= (short) (((low << 8) | (hi & 0xff)));
        }
        return (short) (((sum & 0xff) << 8) | (((sum & 0xff00) >> 8)));
    }

    @Override
    public byte[] toBytes() {
        // Only the low 16 bits of each field are sent. Example: bufferSize 0x0123 becomes bytes 23
        // 01.
        return new byte[]{
                (byte)(0xFF & bufferSize),
                (byte)(0xFF & (bufferSize >> 8)),
                (byte)(0xFF & crc16),
                (byte)(0xFF & (crc16 >> 8)),
        };

    }

    @Override
    public short getOpcode() {
        return 0x0608;
    }

    @Override
    public String toString() {
        return String.format("BufferCheckReq(0x%04X) {", getOpcode()) +
                String.format(Locale.US, "\n\tbufferSize=%d, crc16=0x%02X",
                        bufferSize, crc16) +
                "\n}";
    }

    public static class BufferCheckReqBuilder {
        public byte[] buffer;
        public int bufferLength;

        public BufferCheckReqBuilder withBuffer(byte[] buffer, int bufferLength) {
            this.buffer = buffer;
            this.bufferLength = bufferLength;
            return this;
        }

        public BufferCheckReq build() {
            int bufferSize = bufferLength;
            int crc16 = BufferCheckReq.crc16(buffer, bufferLength);
            return new BufferCheckReq(bufferSize, crc16);
        }
    }
}
