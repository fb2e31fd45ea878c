/*
 * Stores reminder times and on/off switches for the morning, noon and night recipe slots of each
 * plan, plus a per-user clock-in reminder flag, in the preferences file named by
 * AlertPreferencesKeys.PREFERENCES_NAME. Each setter writes with apply, and its matching getter
 * reads the same key, built by appending a slot name and plan id, or a user id, to a prefix. No
 * stored user id is part of the recipe keys, so those values depend only on the plan id.
 */
package com.fenvatia.haoqing.db.preferences.scalealert;

import android.content.Context;

import app.itemstate.ItemStateStore;

import com.fenvatia.utils.preferences.DefaultOuterPreferences;

public class AlertPreferences extends DefaultOuterPreferences implements ItemStateStore {

	public AlertPreferences(Context context) {
		super(context);
	}


	@Override
	public String getPreferenceName() {
		return AlertPreferencesKeys.PREFERENCES_NAME;
	}

	@Override
	public void setTargetRecipeTimeMorning(int planId, int value) {
		// The key joins prefix, slot name and plan id with no separators, e.g. plan 5 gives
		// "key_target_recipe_timemorning5"; the getter must build it the same way.
		getPreferences().putInt(AlertPreferencesKeys.TIME_KEY_PREFIX + "morning" + planId, value).apply();
	}

	@Override
	public int getTargetRecipeTimeMorning(int planId) {
		// When unset this returns 7 * 60 = 420; the noon and night defaults use the same hours *
		// 60 + minutes form, giving 700 and 1080.
		return getPreferences().getInt(AlertPreferencesKeys.TIME_KEY_PREFIX + "morning" + planId, 7 * 60);
	}

	@Override
	public void setTargetRecipeTimeNoon(int planId, int value) {
		getPreferences().putInt(AlertPreferencesKeys.TIME_KEY_PREFIX + "noon" + planId, value).apply();
	}

	@Override
	public int getTargetRecipeTimeNoon(int planId) {
		return getPreferences().getInt(AlertPreferencesKeys.TIME_KEY_PREFIX + "noon" + planId, 11 * 60 + 40);
	}

	@Override
	public void setTargetRecipeTimeNight(int planId, int value) {
		getPreferences().putInt(AlertPreferencesKeys.TIME_KEY_PREFIX + "night" + planId, value).apply();
	}

	@Override
	public int getTargetRecipeTimeNight(int planId) {
		return getPreferences().getInt(AlertPreferencesKeys.TIME_KEY_PREFIX + "night" + planId, 18 * 60);
	}


	@Override
	public void setTargetRecipeSwitchMorning(int planId, boolean isOpenMorning) {
		getPreferences().putBoolean(AlertPreferencesKeys.SWITCH_KEY_PREFIX + "morning" + planId, isOpenMorning).apply();
	}

	@Override
	public boolean isTargetRecipeSwitchMorning(int planId) {
		// Each slot switch defaults to false for a plan never stored, so it reads as off until a
		// setter writes true.
		return getPreferences().getBoolean(AlertPreferencesKeys.SWITCH_KEY_PREFIX + "morning" + planId, false);
	}

	@Override
	public void setTargetRecipeSwitchNoon(int planId, boolean isOpenNoon) {
		getPreferences().putBoolean(AlertPreferencesKeys.SWITCH_KEY_PREFIX + "noon" + planId, isOpenNoon).apply();
	}

	@Override
	public boolean isTargetRecipeSwitchNoon(int planId) {
		return getPreferences().getBoolean(AlertPreferencesKeys.SWITCH_KEY_PREFIX + "noon" + planId, false);
	}

	@Override
	public void setTargetRecipeSwitchNight(int planId, boolean isOpenNight) {
		getPreferences().putBoolean(AlertPreferencesKeys.SWITCH_KEY_PREFIX + "night" + planId, isOpenNight).apply();
	}

	@Override
	public boolean isTargetRecipeSwitchNight(int planId) {
		return getPreferences().getBoolean(AlertPreferencesKeys.SWITCH_KEY_PREFIX + "night" + planId, false);
	}

	@Override
	public void setLocalAlertPunchPush(int userId, boolean isRegister) {
		// Here the id follows the prefix, e.g. user 12 gives "key_local_alert_punch_push12".
		String key = AlertPreferencesKeys.PUNCH_PUSH_KEY + userId;
		getPreferences().putBoolean(key, isRegister).apply();
	}

	@Override
	public boolean isLocalAlertPunchPush(int userId) {
		String key = AlertPreferencesKeys.PUNCH_PUSH_KEY + userId;
		// Unlike the recipe switches, this defaults to true when nothing was stored for the user.
		return getPreferences().getBoolean(key, true);
	}

	public interface AlertPreferencesKeys {
		String PREFERENCES_NAME = "YMPreferences";

		/**
		 * 饮食推荐 开关
		 */
		String SWITCH_KEY_PREFIX = "key_target_recipe_switch";

		/**
		 * 饮食推荐 时间
		 */
		String TIME_KEY_PREFIX = "key_target_recipe_time";

		/**
		 * 打卡提醒 开关
		 */
		String PUNCH_PUSH_KEY = "key_local_alert_punch_push";
	}


}
