package com.fenvatia.scale.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.prefs.BubblePrefs;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.Date;

import app.util7.UserInfoUtil;
import appcontext.AppContextHolder;

/**
 * The older hot group's clock-in bookkeeping (older-version helper, written from the card publishing screens): the
 * day of the last clock-in and whether today's is done (the first clock-in of a day adds one to the sign days, which
 * the card upload hands on), the app's version code, and the hot group list's daily reload (nothing in the build
 * turns it off or records the day of a reload, so the list loads again as it shows). For the photo
 * clock-in (HotGroupEditPhotoActivity, HotGroupAddPhotoActivity, CustomSignPhotoView): the tags the card editor saved
 * for the publish request, the watermark chosen (its id and title go with the upload), the Weibo share box's last
 * state, and the body index of the user's latest weighing that the card shows. A SharedPreferences store of the
 * application.
 */
public final class BodyDataHelper {

    private static final String SP_NAME = "hotgroup_punch";
    private static final String KEY_LAST_DAY = "last_punch_day";
    private static final String KEY_PUNCHED = "punched_today";
    private static final String KEY_SIGN_DAYS = "sign_days";
    private static final String KEY_TAGS = "punch_tags";
    private static final String KEY_UPLOAD_TYPE = "upload_type";
    private static final String KEY_UPLOAD_NICKNAME = "upload_nickname";
    private static final String KEY_WEIBO_CHECKED = "weibo_share_checked";
    private static final String KEY_WEIBO_POP_SHOWN = "weibo_pop_shown";

    /** The body index of the current user's latest weighing, read by refresh(). */
    private static int bodyIndex;

    private BodyDataHelper() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static String today() {
        return DateUtil.format(new Date(), EnumDateFormatter.DATE_NUM);
    }

    /** Today's clock-in is done: the flag is set and the last clock-in day is today. */
    public static boolean hasPunchedToday() {
        SharedPreferences sp = prefs();
        return sp.getBoolean(KEY_PUNCHED, false) && today().equals(sp.getString(KEY_LAST_DAY, ""));
    }

    public static void setPunchedToday(boolean punched) {
        prefs().edit().putBoolean(KEY_PUNCHED, punched).apply();
    }

    public static void setLastPunchDay(String day) {
        prefs().edit().putString(KEY_LAST_DAY, day).apply();
    }

    /** The days the user has clocked in on. */
    public static int getSignDays() {
        return prefs().getInt(KEY_SIGN_DAYS, 0);
    }

    public static void setSignDays(int days) {
        prefs().edit().putInt(KEY_SIGN_DAYS, days).apply();
    }

    /** The installed app's version code (0 when the package can't be read). */
    public static int getVersionCode() {
        Context context = AppContextHolder.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Whether the hot group list reloads when it shows on a new day: nothing turns it off. */
    public static boolean isRefreshEnabled() {
        return true;
    }

    /** The day the hot group list last reloaded: nothing records one, so "". */
    public static String getLastRefreshDate() {
        return "";
    }

    /** The card's tags as JSON (an array of tags: id, name, type, x, y, side), "[]" for none. */
    public static String getTagsJson() {
        return prefs().getString(KEY_TAGS, "[]");
    }

    public static void saveTags(String tagsJson) {
        prefs().edit().putString(KEY_TAGS, tagsJson).apply();
    }

    /** A card went out: the tags and watermark chosen for it are dropped. */
    public static void clearPunchCache() {
        prefs().edit().remove(KEY_TAGS).remove(KEY_UPLOAD_TYPE).remove(KEY_UPLOAD_NICKNAME).apply();
        BubblePrefs.setSavedTag("");
    }

    /** The watermark chosen for the card: its id (0 for none) and title. */
    public static void setUploadWatermark(int type, String nickname) {
        prefs().edit().putInt(KEY_UPLOAD_TYPE, type).putString(KEY_UPLOAD_NICKNAME, nickname).apply();
    }

    public static int getUploadType() {
        return prefs().getInt(KEY_UPLOAD_TYPE, 0);
    }

    public static String getUploadNickname() {
        return prefs().getString(KEY_UPLOAD_NICKNAME, "");
    }

    /** The current user signed in with Weibo. */
    public static boolean isWeiboBound() {
        UserBase user = UserManager.getInstance().getCurrentUser();
        return user != null && user.getRegisterType() == EnumRegisterType.WEIBO_REGITSTER.getVal();
    }

    /** The Weibo share box as the user last left it (on for a Weibo account until unticked). */
    public static boolean getWeiboShareChecked() {
        return prefs().getBoolean(KEY_WEIBO_CHECKED, true);
    }

    public static void setWeiboShareChecked(boolean checked) {
        prefs().edit().putBoolean(KEY_WEIBO_CHECKED, checked).apply();
    }

    /** The Weibo share box of a user without Weibo starts unticked. */
    public static boolean getWeiboShareDefault() {
        return false;
    }

    public static void setWeiboPopShown(boolean shown) {
        prefs().edit().putBoolean(KEY_WEIBO_POP_SHOWN, shown).apply();
    }

    /** Reads the body index of the current user's latest weighing (0 for none). */
    public static void refresh() {
        WeightChart chart = UserInfoUtil.queryWeightChart(UserManager.getInstance().getUserId());
        bodyIndex = chart == null ? 0 : Math.round(chart.getIndex());
    }

    public static int getBodyIndex() {
        return bodyIndex;
    }
}
