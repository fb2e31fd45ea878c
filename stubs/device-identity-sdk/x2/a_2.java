/* Stand-in for the device-identity SDK that app.device5.DeviceIdentity wraps (its minified entry class x2.a_2), written from that one caller: the SDK's identifier service cannot be reached here, so it reports no id (empty), as the OAID stand-ins (vendor.OaidHelper, msa.MsaHelper) do. */
package x2;

import android.content.Context;

public class a_2 {
    /** The device's identifier from the SDK; empty: no id. */
    public static String c(Context context) {
        return "";
    }

    /** The SDK's secondary identifier; empty: no id. */
    public static String d(Context context) {
        return "";
    }
}
