/*
 * Checks whether a package is known to the PackageManager, with shortcuts for several social and
 * health apps. Each shortcut tries its package names in order and stops at the first one found.
 */
package check;

import android.content.Context;
import android.content.pm.PackageManager;

import app.date.StringUtil;

public class AppInstallChecker {

	/**
	 * 功能描述:检查程序是否安装
	 * @param packageName:程序包名
	 * @return Boolean:是否安装
	 */
	public static boolean isAppInstalled(Context context, String packageName) {

		// A null or empty name or a null context returns false without touching the
		// PackageManager.
		if (StringUtil.isNullOrEmpty(packageName) || context == null) {
			return false;
		}

		try {

			PackageManager packageManager = context.getPackageManager();

			if (packageManager == null) {

				return false;
			}

			// Throws NameNotFoundException for unknown packages. With GET_UNINSTALLED_PACKAGES, an
			// app removed while its data was kept still counts as installed.
			packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);

			// Reaching here means the lookup succeeded.
			return true;
		} catch (PackageManager.NameNotFoundException e) {
		}

		return false;
	}

	/**
	 * 是否安装了华为健康app
	 */
	public static boolean isHealthInstalled(Context context) {

		return isAppInstalled(context, "com.huawei.health");
	}

	/**
	 * 是否安装了qq app
	 */
	public static boolean isQqInstalled(Context context) {

		// Any one of these QQ client packages is enough.
		return isAppInstalled(context, "com.tencent.mobileqq")
				|| isAppInstalled(context, "com.tencent.mobileqqi")
				|| isAppInstalled(context, "com.tencent.minihd.qq")
				|| isAppInstalled(context, "com.tencent.qqlite")
				|| isAppInstalled(context, "com.tencent.tim");
	}

	/**
	 * 是否安装了weibo app
	 */
	public static boolean isWeiboInstalled(Context context) {

		// Any one of these Weibo client packages is enough.
		return isAppInstalled(context, "com.sina.weibo")
				|| isAppInstalled(context, "com.sina.weibog3")
				|| isAppInstalled(context, "com.weico.international")
				|| isAppInstalled(context, "com.sina.weibolite")
				|| isAppInstalled(context, "com.sina.weibotab");
	}

	/**
	 * 是否安装了wx app
	 */
	public static boolean isWeChatInstalled(Context context) {

		return isAppInstalled(context, "com.tencent.mm");
	}
}
