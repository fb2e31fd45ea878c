/* Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose native map engine cannot load on the JVM: keeps the state the app sets, draws nothing. o6_2 is the SDK's minified log switch, written from its one caller (map.config.MapSdkConfig.setSdkLogging). */
package com.amap.api.col._3sl;

public class o6_2 {
    private static volatile boolean logging;

    /** Turns the SDK's own logging on or off. */
    public static void s(boolean show) {
        logging = show;
    }
}
