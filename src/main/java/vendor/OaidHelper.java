package vendor;

import android.content.Context;

import identifier.IdentifierManager;

/**
 * Stand-in for the phone maker's OAID service SDK that DefaultOaidProvider asks: no such service
 * runs here, so it hands on to the identifier stand-in (not supported, no id).
 */
public final class OaidHelper {
    private OaidHelper() {
    }

    public static boolean isSupported() {
        return false;
    }

    public static String getOaid(Context context) {
        return IdentifierManager.getInstance(context).getOaid();
    }
}
