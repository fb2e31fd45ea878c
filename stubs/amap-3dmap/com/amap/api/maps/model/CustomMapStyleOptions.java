/* Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose native map engine cannot load on the JVM: keeps the state the app sets, draws nothing. */
package com.amap.api.maps.model;

public class CustomMapStyleOptions {
    private boolean enable;
    private String styleDataPath;
    private String styleExtraPath;

    public CustomMapStyleOptions setEnable(boolean enable) { this.enable = enable; return this; }

    public CustomMapStyleOptions setStyleDataPath(String path) { styleDataPath = path; return this; }

    public CustomMapStyleOptions setStyleExtraPath(String path) { styleExtraPath = path; return this; }
}
