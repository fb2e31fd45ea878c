/*
 * Records, for the current user, which week-report entries and tips have been clicked and the
 * timestamp of the latest report, plus a push timestamp per type, in the "WeekPreferences" file.
 * Each false-defaulting getter reads the key its setter writes, built from a prefix, an optional
 * type and the current user's id. No method here writes false, so a click flag once set stays set.
 * Click flags and the latest timestamp are written with commit, which writes synchronously before
 * returning, while the push timestamp uses apply.
 */
package com.fenvatia.haoqing.db.preferences.weekreport;

import android.content.Context;

import prefs.WeekReportPreferences2;

import com.fenvatia.utils.preferences.DefaultOuterPreferences;

import utils.UserSession;

/**
 * 周报sp, 记录当前用户最新报告的timestamp
 */
public class WeekReportPreferences extends DefaultOuterPreferences implements WeekReportPreferences2 {

	public WeekReportPreferences(Context context) {
		super(context);
	}

	@Override
	public String getPreferenceName() {
		return WeekReportPreferencesKeys.PREFERENCES_NAME;
	}


	@Override
	public void setWeekReportClicked() {
		// The key ends with the current user's id, so each user has a separate flag; the boolean
		// returned by commit is ignored.
		getPreferences().putBoolean(WeekReportPreferencesKeys.WEEK_REPORT_CLICK_KEY
				+ UserSession.getInstance().getCurrentUser().getUserId(), true).commit();
	}

	@Override
	public boolean isWeekReportClicked() {
		return getPreferences().getBoolean(WeekReportPreferencesKeys.WEEK_REPORT_CLICK_KEY
				+ UserSession.getInstance().getCurrentUser().getUserId(), false);
	}

	@Override
	public void setNewReportClicked(int type) {
		// The key is prefix, then type, then user id, with no separators, e.g. type 2 and user 7
		// give "week_report_click_new27"; the tips keys below follow the same layout.
		getPreferences().putBoolean(WeekReportPreferencesKeys.NEW_CLICK_KEY
				+ type + UserSession.getInstance().getCurrentUser().getUserId(), true).commit();
	}

	@Override
	public boolean isNewReportClicked(int type) {
		return getPreferences().getBoolean(WeekReportPreferencesKeys.NEW_CLICK_KEY
				+ type + UserSession.getInstance().getCurrentUser().getUserId(), false);
	}

	@Override
	public void setTipsHasReportClicked(int type) {
		getPreferences().putBoolean(WeekReportPreferencesKeys.TIPS_HAS_REPORT_KEY
				+ type + UserSession.getInstance().getCurrentUser().getUserId(), true).commit();
	}

	@Override
	public boolean isTipsHasReportClicked(int type) {
		return getPreferences().getBoolean(WeekReportPreferencesKeys.TIPS_HAS_REPORT_KEY
				+ type + UserSession.getInstance().getCurrentUser().getUserId(), false);
	}

	@Override
	public void setTipsNotReportClicked(int type) {
		getPreferences().putBoolean(WeekReportPreferencesKeys.TIPS_NOT_REPORT_KEY
				+ type + UserSession.getInstance().getCurrentUser().getUserId(), true).commit();
	}

	@Override
	public boolean isTipsNotReportClicked(int type) {
		return getPreferences().getBoolean(WeekReportPreferencesKeys.TIPS_NOT_REPORT_KEY
				+ type + UserSession.getInstance().getCurrentUser().getUserId(), false);
	}

	@Override
	public void setLatestTimestamp(long mLatestTimestamp) {
		// Here the user id comes first, e.g. user 7 gives "7week_report_latest_timestamp", so the
		// getter builds the key in that order too.
		getPreferences().putLong(UserSession.getInstance().getCurrentUser().getUserId()
				+ WeekReportPreferencesKeys.LATEST_TIMESTAMP_KEY, mLatestTimestamp).commit();
	}

	@Override
	public Long getLatestTimestamp() {
		// Returns -1 when no timestamp was stored for this user; the primitive long is boxed into
		// the Long return type.
		return getPreferences().getLong(
				UserSession.getInstance().getCurrentUser().getUserId()
						+ WeekReportPreferencesKeys.LATEST_TIMESTAMP_KEY, -1L);
	}

	@Override
	public int getWechatPushTimestamp(int type) {
		// Keyed by type only, not by user, so every user on the device shares one value per type;
		// returns 0 when unset.
		final String key = type + WeekReportPreferencesKeys.WECHAT_PUSH_TIMESTAMP_KEY;
		return getPreferences().getInt(key, 0);
	}

	@Override
	public void setWechatPushTimestamp(int type, int timestamp) {
		final String key = type + WeekReportPreferencesKeys.WECHAT_PUSH_TIMESTAMP_KEY;
		// Written with apply, so the change is saved to disk asynchronously, unlike the commit
		// calls above.
		getPreferences().putInt(key, timestamp).apply();
	}

	public interface WeekReportPreferencesKeys {
		String PREFERENCES_NAME = "WeekPreferences";
		String WEEK_REPORT_CLICK_KEY = "week_report_click";
		String NEW_CLICK_KEY = "week_report_click_new";
		String TIPS_NOT_REPORT_KEY = "week_report_click_tips_not_report";
		String TIPS_HAS_REPORT_KEY = "week_report_click_tips_has_report";
		String LATEST_TIMESTAMP_KEY = "week_report_latest_timestamp";
		String WECHAT_PUSH_TIMESTAMP_KEY = "week_report_wechat_push_timestamp";
	}
}
