// Stand-in for the photo picker library the app renamed (com.dormetia.photopicker; not served): how pictures are compressed, and whether
// the original is kept.
package com.dormetia.photopicker.compress;

public class CompressConfig {
    private final LubanOptions lubanOptions;
    private boolean reserveRaw = true;

    private CompressConfig(LubanOptions lubanOptions) {
        this.lubanOptions = lubanOptions;
    }

    public static CompressConfig ofLuban(LubanOptions options) {
        return new CompressConfig(options);
    }

    public LubanOptions getLubanOptions() {
        return lubanOptions;
    }

    /** Whether the original picture is kept beside its compressed copy. */
    public void enableReserveRaw(boolean reserveRaw) {
        this.reserveRaw = reserveRaw;
    }

    public boolean isReserveRaw() {
        return reserveRaw;
    }
}
