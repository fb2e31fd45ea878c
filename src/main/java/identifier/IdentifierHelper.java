package identifier;

import android.content.Context;

/**
 * Static entry points. Every call goes through IdentifierManager.getInstance with the given
 * context.
 */
public class IdentifierHelper {
    /**
     * 获取oaid
     */
    public static String getOaid(Context context) {
        return IdentifierManager.getInstance(context).getOaid();
    }

    /**
     * 获取某个app的oaid
     * @param context
     * @param appid
     * @return
     */
    public static String getOaidForApp(Context context, String appid) {
        return IdentifierManager.getInstance(context).getOaidForApp(appid);
    }

    /**
     * 获取vaid
     * 
     * @param context
     * @return
     */
    public static String getVaid(Context context) {
        return IdentifierManager.getInstance(context).getVaid();
    }

    /**
     * 获取某个app对应的vaid
     * 
     * @param context
     * @param appid
     * @return
     */
    public static String getVaidForApp(Context context, String appid) {
        return IdentifierManager.getInstance(context).getVaidForApp(appid);
    }

    /**
     * 用于检查oaid|vaid service 是否可用
     * 
     * @param context
     * @return
     */
    public static boolean isSupported(Context context) {
        // The OAID providers call this before getOaid and return null when it is false.
        return IdentifierManager.getInstance(context).isSupported();
    }
}
