/*
 * Packet layout for PacketEncoder: header 13 at index 0, an auto-filled length byte at index 1,
 * sequence 7, flags 2, and a count at index 4 with a limit of 2. printHexData encodes the current
 * values and prints the hex string with its CRC to standard output.
 */
package app.packet;

import app.annotation.PacketField;

public class Packet {
    @PacketField(index = 0, length = 1)
    public int header = 13;
    /**
     * Stays 0 here; the encoder overwrites this byte only in the output string with the total byte
     * count including the CRC, and never writes back to this field.
     */
    @PacketField(index = 1, length = 1, isAuto = true)
    public int length;
    @PacketField(index = 2, length = 1)
    public int sequence = 7;
    @PacketField(index = 3, length = 1)
    public int flags = 2;
    /**
     * Encoded as one byte unless its length is above 1; only then does the limit keep its last 2
     * bytes.
     */
    @PacketField(index = 4, limit = 2)
    public int count;

    public int getSequence() {
        return sequence;
    }

    public void printHexData() {
        String hexData = PacketEncoder.encode(this);
        System.out.println("getHexData:" + hexData);
    }

    public int getLength() {
        return length;
    }

    public int getHeader() {
        return header;
    }

    public int getCount() {
        return count;
    }

    public int getFlags() {
        return flags;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setHeader(int header) {
        this.header = header;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
