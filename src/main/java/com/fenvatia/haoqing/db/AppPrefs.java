package com.fenvatia.haoqing.db;

import android.content.Context;
import android.content.SharedPreferences;

import app.registry.ServiceRegistry;
import appcontext.AppContextHolder;

/**
 * App-wide flags of the login and home pages. Declared nowhere in the sources: written from its callers. Where the
 * view store ({@link ServiceRegistry#getAlertData()}, ViewPreferences) keeps the same value, this hands on to it, as
 * app.storage.AlertFacade does (the consent source flag PrivacyAuthDialog sets, the last login number, the week
 * alert texts); the flags it has no place for stay in a file of their own (its file and key names are chosen here).
 */
public final class AppPrefs {

    private AppPrefs() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static void setAuthSource(int sourceType, boolean on) {
        ServiceRegistry.getInstance().getAlertData().setIndexFlag(sourceType, on);
    }

    public static String getLoginedUserNumber() {
        return ServiceRegistry.getInstance().getAlertData().getLoginedUserNumber();
    }

    public static void setLoginedUserNumber(String number) {
        ServiceRegistry.getInstance().getAlertData().setLoginedUserNumber(number);
    }

    public static void setWeekWeightAlertMsg(String msg) {
        ServiceRegistry.getInstance().getAlertData().setWeekAlertContent(msg);
    }

    public static void setWeekReportAlertMsg(String msg) {
        ServiceRegistry.getInstance().getAlertData().setWeekAlertReportContent(msg);
    }

    public static void setLoginTypeSwitched(boolean switched) {
        prefs().edit().putBoolean("login_type_switched", switched).apply();
    }

    public static void setThirdPartyBindInfo(String info) {
        prefs().edit().putString("third_party_bind_info", info).apply();
    }

    public static void setFirstReceiveCoupons(boolean first) {
        prefs().edit().putBoolean("first_receive_coupons", first).apply();
    }
}
