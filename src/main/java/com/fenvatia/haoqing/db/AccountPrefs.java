package com.fenvatia.haoqing.db;

import android.content.Context;
import android.content.SharedPreferences;

import app.registry.ServiceRegistry;
import appcontext.AppContextHolder;

/**
 * The account's own flags. Declared nowhere in the sources: written from its callers. Where the user store
 * ({@link ServiceRegistry#getUserData()}, OldHelpPreferences) keeps the same value, this hands on to it, as
 * app.storage.UserDataFacade does (the privacy dialogs, the body report's recommendation and visit counters, the
 * target type, the new-target flags); the three flags it has no place for stay in a file of their own (its file
 * and key names are chosen here).
 */
public final class AccountPrefs {

    private AccountPrefs() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("account_prefs", Context.MODE_PRIVATE);
    }

    public static void setAuthAgreed(boolean agreed) {
        ServiceRegistry.getInstance().getUserData().setPrivacyConsent(agreed);
    }

    public static void setImeiAuthorized(boolean authorized) {
        ServiceRegistry.getInstance().getUserData().setImeiPrivacyConsent(authorized);
    }

    public static void setTargetType(int targetType) {
        ServiceRegistry.getInstance().getUserData().setWeekTargetType(targetType);
    }

    public static boolean getShowFlag() {
        return ServiceRegistry.getInstance().getUserData().isNewTargetHomeDialogShow();
    }

    public static boolean getNewTargetFlag() {
        return ServiceRegistry.getInstance().getUserData().isNewTargetUpgrade();
    }

    public static String getRecommendJson() {
        return ServiceRegistry.getInstance().getUserData().getBodyRecommendData();
    }

    public static int getTipCount() {
        return ServiceRegistry.getInstance().getUserData().getBodyEnterNumber();
    }

    public static long getTipTime() {
        return ServiceRegistry.getInstance().getUserData().getBodyLastEnterTime();
    }

    public static void setAgreementAccepted(boolean accepted) {
        prefs().edit().putBoolean("agreement_accepted", accepted).apply();
    }

    public static void setTargetPlanRejected(boolean rejected) {
        prefs().edit().putBoolean("target_plan_rejected", rejected).apply();
    }

    public static void setAccountFlag(boolean flag) {
        prefs().edit().putBoolean("account_flag", flag).apply();
    }
}
