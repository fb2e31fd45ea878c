/*
 * Classifies the device's current connection through ConnectivityManager into integer codes.
 * getNetworkType is the core, and isMobileNetAvailable, isNoNetwork and isWifiNetwork build on it.
 * The code values are not ordered by speed: 5 means no connection and 10 means 5G. Most methods
 * turn a null context or any exception into the negative answer instead of throwing, and
 * isMobileConnected and isWifiStateConnected read a fixed network type instead of the active one.
 */
package app.util7;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

@SuppressLint("MissingPermission")
public class NetworkStateUtils {
    public static final String TAG = "NetWorkStateUtils";
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_5G = 10;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_UNKNOWN = 0;
    public static final int NETWORK_NO_CONNECTION = 5;

    /**
     * Returns NETWORK_UNKNOWN for a null context or any exception, and NETWORK_NO_CONNECTION when
     * nothing is connected or a mobile subtype is not recognised; otherwise it returns WIFI or one
     * of the 2G to 5G codes.
     */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return NETWORK_UNKNOWN;
        }
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                // Type 1 is ConnectivityManager.TYPE_WIFI. isWifiConnected reads the active
                // network again, so a change between the two reads yields NETWORK_NO_CONNECTION.
                if (activeNetworkInfo.getType() == 1) {
                    if (isWifiConnected(context)) {
                        return NETWORK_WIFI;
                    }
                    return NETWORK_NO_CONNECTION;
                }
                String subtypeName = activeNetworkInfo.getSubtypeName();
                int subtype = activeNetworkInfo.getSubtype();
                // Numeric subtypes are TelephonyManager network-type codes and are checked first;
                // e.g. 13 (LTE) gives NETWORK_4G and 20 (NR) gives NETWORK_5G. The subtype names
                // are compared, case-insensitively, only when no code matches.
                if (isNetwork2G(subtype)) {
                    return NETWORK_2G;
                }
                if (isNetwork3G(subtype)) {
                    return NETWORK_3G;
                }
                if (isNetwork4G(subtype)) {
                    return NETWORK_4G;
                }
                if (isNetwork5G(subtype)) {
                    return NETWORK_5G;
                }
                if (subtypeName.equalsIgnoreCase("TD-SCDMA") || subtypeName.equalsIgnoreCase("WCDMA") || subtypeName.equalsIgnoreCase("CDMA2000")) {
                    return NETWORK_3G;
                }
                if (subtypeName.equalsIgnoreCase("LTE_CA") || subtypeName.equalsIgnoreCase("TD-LTE") || subtypeName.equalsIgnoreCase("LTE") || subtypeName.equalsIgnoreCase("D-LTE")) {
                    return NETWORK_4G;
                }
                return NETWORK_NO_CONNECTION;
            }
            return NETWORK_NO_CONNECTION;
        } catch (Exception unused) {
            return NETWORK_UNKNOWN;
        }
    }

    public static boolean isMobileConnected(Context context) {
        try {
            // Network type 0 is TYPE_MOBILE. CONNECTING also counts, and a null NetworkInfo or
            // null context ends in the catch and gives false.
            NetworkInfo.State state = ((ConnectivityManager) context.getSystemService("connectivity")).getNetworkInfo(0).getState();
            return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
        } catch (Exception unused) {
            return false;
        }
    }

    public static boolean isNetwork2G(int subtype) {
        return subtype == 1 || subtype == 2 || subtype == 11 || subtype == 4 || subtype == 7;
    }

    public static boolean isNetwork3G(int subtype) {
        return subtype == 3 || subtype == 5 || subtype == 6 || subtype == 8 || subtype == 9 || subtype == 10 || subtype == 12 || subtype == 14 || subtype == 15;
    }

    public static boolean isNetwork4G(int subtype) {
        return subtype == 13;
    }

    public static boolean isNetwork5G(int subtype) {
        return subtype == 20;
    }

    public static boolean isMobileNetAvailable(Context context) {
        int networkType = getNetworkType(context);
        Log.d(TAG, " isMobileNetAvailable =  " + networkType);
        // True only for the 2G, 3G, 4G and 5G codes; Wi-Fi, unknown and no connection give false.
        return (networkType == NETWORK_NO_CONNECTION || networkType == NETWORK_UNKNOWN || networkType == NETWORK_WIFI) ? false : true;
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean available = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // The active network must be both available and connected; a null context, a
                    // null manager or an exception falls through to false.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable() || !activeNetworkInfo.isConnected()) {
                        Log.d(TAG, "isNetworkAvailable fail");
                    } else {
                        available = true;
                        Log.d(TAG, "isNetworkAvailable");
                    }
                    return available;
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
        return false;
    }

    public static boolean isActiveNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            // Checks isAvailable only, unlike isNetworkAvailable, which also requires isConnected.
            if (connectivityManager.getActiveNetworkInfo() != null) {
                return connectivityManager.getActiveNetworkInfo().isAvailable();
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    public static boolean isNoNetwork(Context context) {
        int networkType = getNetworkType(context);
        // NETWORK_UNKNOWN counts as no network here, so a null context or a failed lookup reports
        // true.
        return networkType == NETWORK_NO_CONNECTION || networkType == NETWORK_UNKNOWN;
    }

    public static boolean isWifiNetwork(Context context) {
        return getNetworkType(context) == NETWORK_WIFI;
    }

    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            // True only for a connected active network of type 1, TYPE_WIFI.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == 1;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return false;
        }
    }

    public static boolean isWifiStateConnected(Context context) {
        try {
            // Reads the Wi-Fi network (type 1) whether or not it is the active one; CONNECTING
            // also counts as connected.
            NetworkInfo.State state = ((ConnectivityManager) context.getSystemService("connectivity")).getNetworkInfo(1).getState();
            return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
        } catch (Exception unused) {
            return false;
        }
    }
}
