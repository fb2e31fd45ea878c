/* Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose native map engine cannot load on the JVM: keeps the state the app sets, draws nothing. */
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomGestures = true, zoomControls = true, tiltGestures = true, scrollGestures = true, scaleControls, rotateGestures = true;
    private int logoBottomMargin;

    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }

    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }

    public void setScaleControlsEnabled(boolean enabled) { scaleControls = enabled; }

    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }

    public void setAllGesturesEnabled(boolean enabled) {
        zoomGestures = tiltGestures = scrollGestures = rotateGestures = enabled;
    }

    public void setLogoBottomMargin(int margin) { logoBottomMargin = margin; }
}
