// Stand-in for the Realtek BLE SDK's UUID checks (its minified ra package), for the app's copy
// app.quarovia.core.UuidUtils: tells the Bluetooth base UUID's 16-bit and 32-bit short forms.
package ra;

import android.os.ParcelUuid;

public final class UuidChecks {
    /** Low half of the Bluetooth base UUID 00000000-0000-1000-8000-00805F9B34FB. */
    private static final long BASE_LSB = 0x800000805F9B34FBL;

    private UuidChecks() {
    }

    /** A 16-bit UUID: 0000xxxx-0000-1000-8000-00805F9B34FB. */
    public static boolean is16BitUuid(ParcelUuid parcelUuid) {
        long msb = parcelUuid.getUuid().getMostSignificantBits();
        return parcelUuid.getUuid().getLeastSignificantBits() == BASE_LSB
                && (msb & 0xFFFF0000FFFFFFFFL) == 0x1000L;
    }

    /** A 32-bit UUID: xxxxxxxx-0000-1000-8000-00805F9B34FB that is not a 16-bit one. */
    public static boolean is32BitUuid(ParcelUuid parcelUuid) {
        long msb = parcelUuid.getUuid().getMostSignificantBits();
        return parcelUuid.getUuid().getLeastSignificantBits() == BASE_LSB
                && (msb & 0xFFFFFFFFL) == 0x1000L && !is16BitUuid(parcelUuid);
    }
}
