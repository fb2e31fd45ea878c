/*
 * Checks only whether the GPS provider is switched on, logging the result at debug level; other
 * providers and location permission are not consulted.
 */
package app.util2;

import android.content.Context;
import android.location.LocationManager;
import android.util.Log;

public class LocationUtil {


    public static boolean isLocationEnabled(Context ct) {
        LocationManager locationManager = ((LocationManager)ct.getSystemService(Context.LOCATION_SERVICE));

        boolean value = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Log.d("YmComUtil", "isLocationSwitchOpen : " + value);
        return value;
    }


}
