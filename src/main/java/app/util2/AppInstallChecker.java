/*
 * Reports whether a package is known to the package manager; an empty or null name and any lookup
 * failure both count as not installed.
 */
package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class AppInstallChecker {
    //判断是否安装了指定应用
    public static boolean isAppInstalled(Context context, String packagename) {
        if (TextUtils.isEmpty(packagename)) {
            return false;
        }
        ApplicationInfo info = null;
        try {
            // GET_UNINSTALLED_PACKAGES widens the lookup to packages removed with their data kept,
            // which then also count as installed.
            info = context.getPackageManager().getApplicationInfo(packagename, PackageManager.GET_UNINSTALLED_PACKAGES);
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return info != null;
    }
}
