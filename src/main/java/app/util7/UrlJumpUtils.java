/*
 * Turns an action code plus an optional URL into navigation: an in-app screen, a web or mall page
 * through DisplayUtils, or an external shopping app through a hand-built intent. dispatchAction is
 * the entry point, and each action decides its own boolean result. The open* helpers return false
 * when AppInstallChecker reports the target app missing or the URL yields no id, which lets
 * openBbsWeb fall back to BBSActivity. openBbsWeb, openJd, openTaobao and openTmall set flags
 * 335544320, which is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP, so they can start from a
 * non-Activity context.
 */
package app.util7;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.health.home.HealthPunchHomeActivity;
import com.fenvatia.haoqing.ui.activity.main.BBSActivity;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.WeightMessageAcivity;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.activity.setting.feedback.FeedbackChatActivity;
import com.fenvatia.haoqing.ui.activity.zalvadex.line.NewZalvaDexLineActivity;

import com.fenvatia.haoqing.ui.ActivityStack;
import app.logging.FileLogger;
import app.date.StringUtil;

public class UrlJumpUtils {
    public static final String ACTION_DIET = "A_SDiet";
    public static final String ACTION_FEEDBACK = "A_Feedback";
    public static final String ACTION_JD = "A_Jd";
    public static final String ACTION_SET_GOAL = "A_SetGoal";
    public static final String ACTION_TAOBAO = "A_Taobao";
    public static final String ACTION_TMALL = "A_Tmall";
    public static final String ACTION_WEB = "A_Web";
    public static final String ACTION_WEIGHT_BRIEF = "A_WBrief";
    public static final String ACTION_WEIGHT_MSG = "A_Weight_Msg";
    public static final String B1YT_SHORT_URL = "http://c.b1yt.com";
    public static final String C_CENTER = "C_Center";
    public static final String C_SUBJECT = "C_Subject";
    public static final String C_UC = "C_UC";
    public static final String HG_URL = "C_Hg";
    public static final String JD_APP_SCHEME_PREFIX = "openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%22";
    public static final String JD_APP_SCHEME_SUFFIX = "%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D";
    public static final String JD_ITEM_MOBILE_URL = "https://item.m.jd.com";
    public static final String JD_ITEM_URL = "https://item.jd.com";
    public static final String M_WEB_YZ = "M_Web_YZ";
    public static final String M_YZ = "M_YZ";
    public static final String TAOBAO_SHORT_URL = "http://c.tb.cn";
    public static final String TMALL_DETAIL_URL_PREFIX = "https://detail.m.tmall.com";
    public static final String TMALL_SCHEME_PREFIX = "tmall://tmallclient/?{action:”item:id=";
    public static final String TMALL_SCHEME_SUFFIX = "”}";
    public static final String XIAOMI_YOUPIN_HOST = "xiaomiyoupin.com";

    /**
     * action must not be null, because switching on a null String throws NullPointerException. For
     * one fixed stored uid every action is refused with false.
     */
    public static boolean dispatchAction(Context context, String action, String url, MessageCenterTable.SystemAnnouncementMessageBean systemAnnouncementMessageBean) {
        if (UserInfoUtil.getInstance().getStoredUId() == 199999999) {
            return false;
        }
        switch (action) {
            case C_CENTER:
                context.startActivity(new Intent(context, WeightMessageAcivity.class));
                return true;
            case ACTION_WEIGHT_MSG:
                Intent intent = new Intent(context, WeightMessageAcivity.class);
                // 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing
                // WeightMessageAcivity forward instead of stacking a new one; the C_CENTER case
                // above starts it with no flags.
                intent.setFlags(131072);
                context.startActivity(intent);
                return true;
            case ACTION_WEIGHT_BRIEF:
                NewZalvaDexLineActivity.Companion.launch(context);
                return true;
            case ACTION_DIET:
                HealthPunchHomeActivity.to(context, 0);
                return true;
            case ACTION_TAOBAO:
                return openTaobao(context, url);
            case ACTION_TMALL:
                return openTmall(context, url);
            case ACTION_JD:
                return openJd(context, url);
            case C_UC:
                if (!StringUtil.hasValue(url)) {
                    return false;
                }
                PersonalHomeActivity.goActivity(context, url);
                return true;
            // These literals equal ACTION_WEB, M_WEB_YZ and M_YZ, so all three share one branch.
            case "A_Web":
            case "M_Web_YZ":
            case "M_YZ":
                if (!StringUtil.hasValue(url)) {
                    return false;
                }
                // The result of openXiaomiYoupin is ignored, so this case returns true even when
                // that app is not installed and nothing opens.
                if (url.contains("xiaomiyoupin.com")) {
                    openXiaomiYoupin(context, url);
                } else {
                    // Opens from the top Activity of ActivityStack, not from the given context,
                    // with fromType 7.
                    DisplayUtils.openWeb(ActivityStack.getInstance().getTopActivity(), url, 7);
                }
                return true;
            // Hands the URL to SchemeRouter and still returns false.
            case "ymmsg":
                SchemeRouter.handleSchemeUrl(url);
                return false;
            case "A_Feedback":
                // A feedback action needs the announcement bean for its objectId; without the bean
                // nothing opens.
                if (systemAnnouncementMessageBean == null) {
                    return false;
                }
                FeedbackChatActivity.to(context, systemAnnouncementMessageBean.getObjectId());
                return true;
            default:
                return false;
        }
    }

    public static boolean isJdUrl(String url) {
        // Plain substring tests; a null url throws.
        return url.contains("https://item.m.jd.com") || url.contains(JD_ITEM_URL);
    }

    /**
     * Substring tests like isJdUrl, so a short-link host anywhere in the URL matches.
     */
    public static boolean isTaobaoUrl(String url) {
        return url.contains(TAOBAO_SHORT_URL) || url.contains(B1YT_SHORT_URL);
    }

    public static boolean isTmallUrl(String url) {
        return url.contains(TMALL_DETAIL_URL_PREFIX);
    }

    public static void openBbsWeb(Context context, String url) {
        // Tries the opener for the first pattern that matches, in the order isTmallUrl, isJdUrl,
        // isTaobaoUrl. When that opener returns false, or no pattern matches, it opens BBSActivity
        // with the URL as "webUrl".
        if (isTmallUrl(url) ? !openTmall(context, url) : isJdUrl(url) ? !openJd(context, url) : !isTaobaoUrl(url) || !openTaobao(context, url)) {
            Intent intent = new Intent(context, (Class<?>) BBSActivity.class);
            intent.putExtra("webUrl", url);
            intent.setFlags(335544320);
            context.startActivity(intent);
        }
    }

    public static boolean openJd(Context context, String url) {
        FileLogger.debug("mira", "jumpToJd " + url);
        if (!AppInstallChecker.isJdInstalled(context)) {
            return false;
        }
        // Example: ".../product/100012.html" puts idStart just past the last "/" and yields the id
        // "100012". idStart is never below 0, because lastIndexOf's -1 becomes 0, and a "/" after
        // ".html" makes idStart larger than htmlStart and returns false.
        int htmlStart = url.lastIndexOf(".html");
        int idStart = url.lastIndexOf("/") + 1;
        if (idStart < 0 || htmlStart < 0 || idStart > htmlStart) {
            return false;
        }
        // The id is inserted between JD_APP_SCHEME_PREFIX and JD_APP_SCHEME_SUFFIX without further
        // encoding.
        Uri uri = Uri.parse(JD_APP_SCHEME_PREFIX + url.substring(idStart, htmlStart) + JD_APP_SCHEME_SUFFIX);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        intent.setFlags(335544320);
        context.startActivity(intent);
        return true;
    }

    public static boolean openTaobao(Context context, String url) {
        try {
            if (!AppInstallChecker.isTaobaoInstalled(context)) {
                return false;
            }
            Intent intent = new Intent();
            intent.setAction("Android.intent.action.VIEW");
            intent.setFlags(335544320);
            intent.setData(Uri.parse(url));
            // An explicit component, so the intent goes only to that activity; if it cannot start,
            // the exception is caught and false is returned.
            intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean openTmall(Context context, String url) {
        // URLs of 2 characters or fewer, or empty ones per StringUtil.hasValue, are rejected
        // before parsing.
        if (!AppInstallChecker.isTmallInstalled(context) || !StringUtil.hasValue(url) || url.length() <= 2) {
            return false;
        }
        try {
            // Takes everything after the last "=", e.g. "...item.htm?id=123" gives "123". With no
            // "=" the whole URL is used, and a trailing "=" leaves nothing and returns false.
            int idStart = url.lastIndexOf("=") + 1;
            if (idStart < 0 || idStart >= url.length()) {
                return false;
            }
            Uri uri = Uri.parse(TMALL_SCHEME_PREFIX + url.substring(idStart) + TMALL_SCHEME_SUFFIX);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(uri);
            intent.setFlags(335544320);
            context.startActivity(intent);
            return true;
        } catch (Exception unused) {
            return true;
        }
    }

    public static boolean openXiaomiYoupin(Context context, String url) {
        // This runs before the try, so a url without "/" makes substring(-1) throw. The kept part
        // includes the leading "/".
        String path = url.substring(url.lastIndexOf("/"));
        if (!AppInstallChecker.isYoupinInstalled(context)) {
            return false;
        }
        try {
            Intent intent = new Intent();
            intent.setAction("Android.intent.action.VIEW");
            intent.setData(Uri.parse(path));
            // Both the package and the class are fixed, so only that one activity can receive the
            // intent.
            intent.setPackage("com.xiaomi.youpin");
            intent.setClassName("com.xiaomi.youpin", "com.xiaomi.youpin.activity.SplashActivity");
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
