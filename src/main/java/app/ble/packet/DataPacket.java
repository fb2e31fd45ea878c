/*
 * Holds one packet's payload bytes, an integer type and a long timestamp in public mutable fields,
 * reachable directly or through getters and setters; the constructor sets all three.
 */
package app.ble.packet;

public class DataPacket {
    /**
     * Stored by reference, not copied, so later changes to the caller's array show through here.
     */
    public byte[] data;
    public int type;
    public long timestamp;


    public DataPacket(byte[] data, int type, long timestamp) {
        this.data = data;
        this.timestamp = timestamp;
        this.type = type;
    }

    public byte[] getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }
}
