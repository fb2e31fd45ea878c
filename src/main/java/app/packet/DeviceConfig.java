/*
 * Two annotated fields for the packet encoder: a key string at index 0 and a one-byte rate of 100
 * at index 1.
 */
package app.packet;

import app.annotation.PacketField;

public class DeviceConfig {
    @PacketField(index = 0, length = 16)
    public String key = "2134123412341234";
    @PacketField(index = 1, length = 1)
    public int rate = 100;
}
