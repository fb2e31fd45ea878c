package smartlock;

import appcontext.AppContextHolder;
import app.util3.UsagePermissionUtils;

/** State of the smart app lock as the Me tab shows it. */
public final class SmartLockManager {

    public static final SmartLockManager INSTANCE = new SmartLockManager();

    private SmartLockManager() {
    }

    /** The lock can work only with both the overlay and the usage-stats permission. */
    public boolean isPermissionEnabled() {
        return UsagePermissionUtils.INSTANCE.hasOverlayPermission()
                && UsagePermissionUtils.INSTANCE.hasUsageStatsPermission(AppContextHolder.getContext());
    }
}
