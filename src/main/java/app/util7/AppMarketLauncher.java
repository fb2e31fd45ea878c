/*
 * Sends the user to this app's own store page, with every path keyed on context.getPackageName().
 * openAppMarket first asks tryLaunchKnownMarket to open an explicit store activity through
 * launchMarketComponent. Failing that, it tries any handler of a market details URI and then a web
 * page for the same package id. Failures reach the user only as short toasts and are not thrown to
 * the caller.
 */
package app.util7;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import toast.ToastHelper;

import java.util.HashMap;

/**
 * 启动应用市场App
 */
public class AppMarketLauncher {

    /**
     * 应用市场错误提示信息
     */
    public static String MARKET_ERROR_MESSAGE = "调用应用市场失败";

    /**
     * 国内主流应用市场包名集合
     */
    public static String[] KNOWN_MARKET_PACKAGES = {
            "com.tencent.android.qqdownloader",   // 腾讯应用宝
            "com.xiaomi.market",                   // 小米应用商店
            "com.baidu.appsearch",                // 百度手机助手
            "com.hiapk.marketpho",                // 安智市场
            "com.android.vending",                // 谷歌商店
            "com.wandoujia.phoenix2",             // 豌豆荚
            "com.qihoo.appstore",                  // 360手机助手
            "com.huawei.appmarket",               // 华为应用商店
            "com.meizu.mstore"                     // 魅族应用商店
    };

    /**
     * 尝试启动已知的主流应用市场
     * @param context 上下文
     * @return boolean - 是否成功启动
     */
    public static boolean tryLaunchKnownMarket(Context context) {
        // 应用市场包名与其默认Activity的对应表(当前为空)
        HashMap<String, String> marketDefaultActivity = new HashMap<>();

        // The order of KNOWN_MARKET_PACKAGES is the priority order. Only packages that have an
        // entry in the activity map are tried, and the first successful launch ends the loop.
        for (int i = 0; i < KNOWN_MARKET_PACKAGES.length; i++) {
            String packageName = KNOWN_MARKET_PACKAGES[i];
            // 如果存在默认Activity的应市市场
            if(marketDefaultActivity.containsKey(packageName)){
                if(launchMarketComponent(context, packageName, marketDefaultActivity.get(packageName))){
                    return true; // 成功启动后立即返回
                }
            }
        }
        // Reached when no mapped package could be launched, which sends openAppMarket on to its
        // generic intent.
        return false;
    }

    /**
     * 封装打开应用市场的方法
     * @param context 上下文
     */
    public static void openAppMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This intent object is reused for the web fallback below, where only its data URI is
        // swapped.
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        try {
            // 优先尝试打开知名应用市场
            if (!tryLaunchKnownMarket(context)){
                /*
                 * 使用resolveActivity()方法查询能处理该Intent的应用程序。
                 * 如果找到，则打开应用市场，否则改用网页链接。
                 */
                if (intent.resolveActivity(context.getPackageManager())!= null) {
                    context.startActivity(intent);
                } else {
                    // 如果找不到应用市场，使用腾讯应用宝链接作为替代
                    ToastHelper.INSTANCE.makeShortToast("您的系统中没有安装应用市场");
                    // If neither the market URI nor this web URI resolves, nothing is launched and
                    // the toast above is the only feedback.
                    intent.setData(Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=" + context.getPackageName()));
                    if (intent.resolveActivity(context.getPackageManager())!= null) {
                        context.startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            // Catches failures thrown by startActivity, such as the target activity disappearing
            // between resolve and start, so the caller sees no exception.
            ToastHelper.INSTANCE.makeShortToast(MARKET_ERROR_MESSAGE);
        }
    }

    /**
     * 尝试启动特定的应用市场组件
     * @param context 上下文
     * @param packageName 应用市场包名
     * @param className 应用市场Activity类名
     * @return boolean - 是否成功启动
     */
    public static boolean launchMarketComponent(Context context, String packageName, String className) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setComponent(new ComponentName(packageName, className));
            intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));

            // Resolving first means a store that is not installed gives false instead of an
            // exception, so the caller's loop can move on to the next package.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            // A toast is shown for each failed attempt, so a loop over several failing packages
            // can show several toasts.
            ToastHelper.INSTANCE.makeShortToast(MARKET_ERROR_MESSAGE);
        }
        return false;
    }
}
