/*
 * Static accessors over one private SharedPreferences file, opened lazily from
 * BaseApplication.mContext on first use and cached in the public static prefs field. Every setter
 * writes with a synchronous commit. Besides per-id longs and a last time, it keeps a health-test
 * permission flag, a cached challenge-tips string, that cache's version and whether the tips were
 * shown. setChallengeTipVersion is the only method that links these, updating the shown flag from
 * the incoming version before storing it.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.fenvatia.lib.application.BaseApplication;

import app.date.StringUtil;

public final class UserPrefs {

	/**
	 * Used as the SharedPreferences file name in getPrefs, not as a key inside the file.
	 */
	public static final String basicWeightKey = "user_basic_weight";

	public static final String healthPermissionKey = "s_health_has_premission";
	public static final String challengeTipsKey = "challenge_tips";
	public static final String challengeTipVersionKey = "challenge_tipversionid";
	public static final String challengeTipsShownKey = "challenge_tips_isshow";

	public static SharedPreferences prefs;

	public UserPrefs() {
		super();
	}
	
	public static long getLongForId(Context _pContext, int _iID)
	{
		long lReturn = 0;
		// A null context or an id of 0 returns 0 without reading the store; otherwise the id is
		// used as its decimal text, e.g. id 42 is read from key "42".
		if (_pContext != null && _iID != 0)
		{
			SharedPreferences sp = getPrefs();
			lReturn = sp.getLong(String.valueOf(_iID), 0);
		}
		return lReturn;
	}

	public static void putLongForId(Context _pContext, int _iID, long _lValue)
	{
		// Same guard as getLongForId: a null context or an id of 0 drops the write without notice.
		if (_pContext != null && _iID != 0)
		{
			Editor edit = getPrefs().edit();
			edit.putLong(String.valueOf(_iID), _lValue).commit();
		}
	}

	public static long getLastTime() {
		long lReturn = 0;
		lReturn = getPrefs().getLong("lasttime", 0);
		return lReturn;
	}

	public static void setLastTime(long _lLastTime) {
		Editor edit = getPrefs().edit();
		edit.putLong("lasttime", _lLastTime);
		edit.commit();
	}

	public static SharedPreferences getPrefs() {

		// Requires BaseApplication.mContext to be set by the first call; later calls reuse the
		// cached prefs.
		if (prefs == null) {
			prefs = BaseApplication.mContext.getSharedPreferences(basicWeightKey,
					android.content.Context.MODE_PRIVATE);
			return prefs;
		} else {
			return prefs;
		}

	}

	/**
	 * 得到健康测试权限
	 */
	public static boolean hasHealthPermission() {
		return getPrefs().getBoolean(healthPermissionKey, false);
	}

	/**
	 * 设置健康测试权限
	 */
	public static void setHealthPermission(boolean hasPermission) {
		Editor editor = getPrefs().edit();
		editor.putBoolean(healthPermissionKey, hasPermission);
		editor.commit();
	}

	/**
	 * 获取挑战tips缓存
	 */
	public static String getChallengeTips() {
		return getPrefs().getString(challengeTipsKey, "");
	}

	public static void setChallengeTips(String challengeTips) {
		Editor editor = getPrefs().edit();
		editor.putString(challengeTipsKey, challengeTips);
		editor.commit();
	}

	/**
	 * 获取挑战tips缓存的版本
	 */
	public static int getChallengeTipVersion() {
		return getPrefs().getInt(challengeTipVersionKey, 0);
	}

	/**
	 * 设置挑战tips缓存的版本
	 */
	public static void setChallengeTipVersion(String challengeTipVersion) {
		try {
			if (StringUtil.isDigits(challengeTipVersion)) {
				// A digit string too large for int throws here, before any write, and the catch
				// leaves both the version and the shown flag unchanged.
				int challengeTipVersionInt = Integer.valueOf(challengeTipVersion);
				// A version higher than the stored one marks the tips shown, e.g. stored 3 and
				// incoming "5" sets the flag true and then stores 5; an incoming 0 forces the flag
				// false; an equal or lower nonzero version leaves the flag as it was.
				if (challengeTipVersionInt > getChallengeTipVersion()) {
					setChallengeTipShown(true);
				}
				if (challengeTipVersionInt == 0) {
					setChallengeTipShown(false);
				}

				Editor editor = getPrefs().edit();
				editor.putInt(challengeTipVersionKey, challengeTipVersionInt);
				editor.commit();
			}
		} catch (Exception e) {

		}

	}

	/**
	 * 查看是否显示过挑战tips
	 */
	public static boolean isChallengeTipShown() {
		return getPrefs().getBoolean(challengeTipsShownKey, false);
	}

	/**
	 * 设置是否显示过挑战tips
	 */
	public static void setChallengeTipShown(boolean isshow) {
		Editor editor = getPrefs().edit();
		editor.putBoolean(challengeTipsShownKey, isshow);
		editor.commit();
	}
}
