package app.util7;

import android.content.Context;
import android.content.pm.PackageManager;

import app.date.StringUtil;

/**
 * 判断指定包名的 App 是否已安装
 */
public class AppInstallChecker {

    /**
     * 判断指定包名的 App 是否已安装
     * @param context 上下文（如 Activity 或 Application Context）
     * @param packageName 目标 App 的包名
     * @return true 表示已安装，false 表示未安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null or empty name returns false before context is used, so context may be null only
        // in that case.
        if (StringUtil.isNullOrEmpty(packageName)) {
            return false; // 空包名返回未安装
        }
        PackageManager packageManager = context.getPackageManager();
        // The flag also matches packages removed with their data kept. On Android 11 and later, a
        // package this app may not query also throws NameNotFoundException, giving false.
        try {
            // 尝试获取指定包名的 ApplicationInfo
            // 传入 PackageManager.GET_UNINSTALLED_PACKAGES 可以获取软件包，即使应用程序已被卸载（但数据仍然存在）。
            packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true; // 成功获取，说明应用已安装
        } catch (PackageManager.NameNotFoundException e) {
            return false; // 获取失败，说明应用未安装
        }
    }

    /**
     * 判断京东是否安装
     * 使用示例：
     * boolean hasJingDongInstalled = AppInstallChecker.isJdInstalled(context);
     *
     * @param context 上下文
     * @return true 已安装 否则 未安装
     */
    public static boolean isJdInstalled(Context context) {
        // Delegates with a fixed package name; the result follows isPackageInstalled.
        String packageName = "com.jingdong.app.mall"; // 京东APP包名
        return isPackageInstalled(context, packageName);
    }

    /**
     * 判断手机淘宝是否安装
     * 使用示例：
     * boolean hasTaobaoInstalled = AppInstallChecker.isTaobaoInstalled(context);
     * @return true 代表已安装 false 代表未安装
     */
    public static boolean isTaobaoInstalled(Context context) {
        String packageName = "com.taobao.taobao"; // 手机淘宝APP包名
        return isPackageInstalled(context, packageName);
    }


    /**
     * 是否安装了天猫
     * 使用示例：
     * boolean hasTmallInstalled = AppInstallChecker.isTmallInstalled(context);
     * @return true 代表已安装 false 代表未安装
     */
    public static boolean isTmallInstalled(Context context) {
        String packageName = "com.tmall.wireless"; // 手机天猫APP包名
        return isPackageInstalled(context, packageName);
    }

    /**
     * 是否安装了 小米有品
     * @return true 代表已安装 false 代表未安装
     */
    public static boolean isYoupinInstalled(Context context) {
        String packageName = "com.xiaomi.youpin"; // 手机小米有品APP包名
        return isPackageInstalled(context, packageName);
    }
}
