/*
 * Stores skin settings in a multi-process MMKV store: new-tip flags, publish times, module paths
 * and selections, and cached JSON, keyed per skin or per user. Every read and write goes through
 * getStorage, which opens the store and first moves any old SharedPreferences file of the same
 * name into it. Each key is a constant prefix joined to ids by string concatenation. init must run
 * first, because getInstance returns null until then.
 */
package com.fenvatia.skin.lib.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;
import com.fenvatia.utils.preferences.DefaultOuterPreferences;

import skin.ISkinPreference;

import appcontext.AppContextHolder;

public class SkinPreference extends DefaultOuterPreferences implements ISkinPreference {
    public SkinPreference(Context context) {
        super(context);
    }

    /**
     * volatile lets the double-checked locking in init publish a fully built instance to other
     * threads.
     */
    public static volatile SkinPreference instance;

    public static SkinPreference getInstance() {
        return instance;
    }

    /**
     * Only the first call creates the instance, and later calls keep it. The application context
     * is stored rather than the context passed in.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (SkinPreference.class) {
                if (instance == null) {
                    instance = new SkinPreference(context.getApplicationContext());
                }
            }
        }
    }

    @Override
    public void setNewTipsShown(int skinId, boolean hasShown) {
        getEditor().putBoolean(
                PreferenceKeys.NEW_TIPS_KEY + skinId,
                hasShown
        ).apply();
    }

    @Override
    public boolean hasNewTips(int skinId) {
        return getStorage().getBoolean(
                PreferenceKeys.NEW_TIPS_KEY + skinId,
                false
        );
    }


    @Override
    public void setNewestSkinPublishTime(int currentSkinId, int publishTime) {
        // Uses commit, where the other setters use apply.
        getEditor().putInt(
                PreferenceKeys.NEWEST_SKIN_PUBLISH_TIME_KEY + currentSkinId,
                publishTime
        ).commit();
    }

    @Override
    public boolean hasNewSkin(final int currentSkinId) {
        return getStorage().getBoolean(
                PreferenceKeys.HAS_NEW_SKIN_KEY + currentSkinId,
                false
        );
    }

    @Override
    public int getNewestSkinPublishTime(final int currentSkinId) {
        return getStorage().getInt(
                PreferenceKeys.NEWEST_SKIN_PUBLISH_TIME_KEY + currentSkinId,
                0
        );
    }



    @Override
    public void setHasNewSkin(int currentSkinId, boolean isNewSkin) {
        getEditor().putBoolean(
                PreferenceKeys.HAS_NEW_SKIN_KEY + currentSkinId,
                isNewSkin
        ).apply();
    }

    @Override
    public void setModulePath(int skinId, int moudleId, String modulePath) {
        // The key is prefix, then module id, then skin id, with no separator. For example, module
        // 2 and skin 15 give "fenvatia_skin_v2_module_path215".
        String millis = PreferenceKeys.MODULE_PATH_KEY + moudleId + skinId;
        getEditor().putString(
                millis,
                modulePath
        ).apply();
    }

    @Override
    public void setModuleUseId(String useId, int skinId, int moudleId) {
        String millis = PreferenceKeys.MODULE_USE_ID_KEY + moudleId + skinId;
        getEditor().putString(
                millis,
                useId
        ).apply();
    }

    @Override
    public String getModuleUseId(int skinId, int moudleId) {
        String millis = PreferenceKeys.MODULE_USE_ID_KEY + moudleId + skinId;
        // Returns "" when nothing was saved for this module and skin.
        return getStorage().getString(
                millis,
                ""
        );
    }

    @Override
    public String getModulePath(int skinId, int moudleId) {
        String millis = PreferenceKeys.MODULE_PATH_KEY + moudleId + skinId;
        return getStorage().getString(
                millis,
                ""
        );
    }

    /**
     * Writes "" over the use-id and path entries of GLOBAL, DRINK and PET_THEME, which the getters
     * cannot tell apart from an unset entry. PET_BACKGROUND entries are left unchanged.
     */
    @Override
    public void clearModuleSelection(int skinId) {
        //清除当前皮肤下，首页、水杯、宠物装扮模块的用户选中信息
        SkinModule globalModule = SkinModule.GLOBAL;
        SkinModule drinkModule = SkinModule.DRINK;
        SkinModule petThemeModule = SkinModule.PET_THEME;
        String globalModuleUseId = PreferenceKeys.MODULE_USE_ID_KEY + globalModule.getModuleId() + skinId;
        String drinkModuleUseId = PreferenceKeys.MODULE_USE_ID_KEY + drinkModule.getModuleId() + skinId;
        String petThemeUseId = PreferenceKeys.MODULE_USE_ID_KEY + petThemeModule.getModuleId() + skinId;
        String globalModulePathKey = PreferenceKeys.MODULE_PATH_KEY + globalModule.getModuleId() + skinId;
        String drinkModulePathKey = PreferenceKeys.MODULE_PATH_KEY + drinkModule.getModuleId() + skinId;
        String petThemeModulePathKey = PreferenceKeys.MODULE_PATH_KEY + petThemeModule.getModuleId() + skinId;

        getEditor()
                .putString(globalModuleUseId, "")
                .putString(drinkModuleUseId, "")
                .putString(petThemeUseId, "")
                .putString(globalModulePathKey, "")
                .putString(drinkModulePathKey, "")
                .putString(petThemeModulePathKey, "")
                .apply();
    }

    /**
     * JSON of the skin a user uses in a module; "" when none was saved. It is the module-use-id
     * entry the skin center writes and clearModuleSelection clears.
     */
    public String getUsedSkinJson(int userId, int moduleId) {
        // Passes the user id into the skin-id slot of getModuleUseId, so the key is prefix, module
        // id, user id.
        return getModuleUseId(userId, moduleId);
    }

    public void saveUsedSkinJson(String skinJson, int userId, int moduleId) {
        setModuleUseId(skinJson, userId, moduleId);
    }

    /** Cached download state (JSON) of a user's skin package in a module; "" when none. */
    public String getSkinJson(int userId, int moduleId) {
        // The key puts "_" between the ids. For example, module 3 and user 42 give
        // "fenvatia_skin_cache_json3_42".
        return getStorage().getString(PreferenceKeys.SKIN_CACHE_JSON_KEY + moduleId + "_" + userId, "");
    }

    public void saveSkinJson(String skinJson, int userId, int moduleId) {
        getEditor().putString(PreferenceKeys.SKIN_CACHE_JSON_KEY + moduleId + "_" + userId, skinJson).apply();
    }

    /** Publish time of the newest skin this user has seen in the skin center; 0 when none. */
    public int getSkinPublishTime(int userId) {
        // Returns 0 when no time was stored for this user.
        return getStorage().getInt(PreferenceKeys.SKIN_PUBLISH_TIME_KEY + userId, 0);
    }

    public void setSkinPublishTime(int userId, int publishTime) {
        getEditor().putInt(PreferenceKeys.SKIN_PUBLISH_TIME_KEY + userId, publishTime).apply();
    }

    /** Set once the user opens the skin center; the setting row's "new" tag hides from then on. */
    public void setSkinCenterVisited(int userId, boolean visited) {
        getEditor().putBoolean(PreferenceKeys.SKIN_CENTER_VISITED_KEY + userId, visited).apply();
    }

    public boolean isSkinCenterVisited(int userId) {
        return getStorage().getBoolean(PreferenceKeys.SKIN_CENTER_VISITED_KEY + userId, false);
    }

    /** The tab's skin red dot is the has-new-skin flag the setting page writes per user id. */
    public void setSkinRedDotVisible(int userId, boolean visible) {
        setHasNewSkin(userId, visible);
    }

    public boolean isShowRedDot(int userId) {
        return hasNewSkin(userId);
    }

    @Override
    public String getPreferenceName() {
        return PreferenceKeys.PREFERENCE_NAME;
    }

    /**
     * Key prefixes. The last two end in "_" before the user id, while the others run straight into
     * the ids that follow.
     */
    public interface PreferenceKeys {
        String PREFERENCE_NAME = "fenvatia_skins";
        String NEW_TIPS_KEY = "fenvatia_skin_new_tips";
        String NEWEST_SKIN_PUBLISH_TIME_KEY = "newest_skin_publishtime";
        String HAS_NEW_SKIN_KEY = "has_new_skin";
        String MODULE_PATH_KEY = "fenvatia_skin_v2_module_path";
        String MODULE_USE_ID_KEY = "fenvatia_skin_v2_module_use_id";
        String SKIN_CACHE_JSON_KEY = "fenvatia_skin_cache_json";
        String SKIN_PUBLISH_TIME_KEY = "fenvatia_skin_publish_time_";
        String SKIN_CENTER_VISITED_KEY = "fenvatia_skin_center_visited_";
    }

    //region storage

    public final SharedPreferences getStorage() {
        // Opens the store by name on each call. MULTI_PROCESS_MODE lets other processes of the app
        // share the same data.
        MMKV mmkv = MMKV.mmkvWithID(getPreferenceName(), MMKV.MULTI_PROCESS_MODE);
        // Checks for migration on every access, so the old file is imported before any first read
        // or write.
        checkSpMigrated(mmkv);
        return mmkv;
    }

    private void checkSpMigrated(MMKV mmkv) {
        // The migration flag is kept under the store's own name, among the data keys.
        String SP_MIGRATED_KEY = getPreferenceName();
        boolean migrated = mmkv.decodeBool(SP_MIGRATED_KEY, false);
        if (!migrated) {
            // Reads the old file through AppContextHolder, not the context given to the
            // constructor.
            SharedPreferences existing = AppContextHolder.getContext().getSharedPreferences(
                    getPreferenceName(), Context.MODE_PRIVATE
            );
            // Import happens before the flag is set, and the old file is cleared only after. If
            // the process stops before the flag is written, the next access imports again.
            mmkv.importFromSharedPreferences(existing);
            mmkv.encode(SP_MIGRATED_KEY, true);
            existing.edit().clear().apply();
        }
    }

    public final SharedPreferences.Editor getEditor() {
        // Goes through getStorage, so getting an editor also runs the migration check.
        return getStorage().edit();
    }
    //endregion
}
