package taldalix.bluetooth;

/**
 * The 20-byte command the app writes to the grip trainer. PressureBleManager fills the named
 * values, then copies them into bytes (byte 0 the command bitmask, byte 1 the flash bitmask,
 * bytes 2-12 the values in field order).
 */
public class CommandPacket {
    public final byte[] bytes = new byte[20];
    public byte level;
    public byte max;
    public byte onTime;
    public byte offTime;
    public byte mode;
    public byte flags;
    public byte periodA;
    public byte periodB;
    public byte stepA;
    public byte stepB;
    public byte extra;
}
