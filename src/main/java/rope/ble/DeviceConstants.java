package rope.ble;

/**
 * The V1 rope the home screen works with.
 */
public final class DeviceConstants {
    /** MAC of the bound V1 rope; empty when none. */
    public static String deviceMac = "";

    private DeviceConstants() {
    }
}
