package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

/**
 * Per-user skin state of the old pages: the skin in use (as JSON), and the publish time and
 * "new" tag of the skin notice on the settings page.
 */
public final class SkinLocalStore {
    private static final SkinLocalStore INSTANCE = new SkinLocalStore();

    private SkinLocalStore() {
    }

    public static SkinLocalStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getApplication().getSharedPreferences("skin_local_store", Context.MODE_PRIVATE);
    }

    /** The skin the user applied, as JSON; "" when none. */
    public String getUsedSkin(Object userId) {
        return prefs().getString("used_skin_" + userId, "");
    }

    public void saveUsedSkin(String skinJson, String userId) {
        prefs().edit().putString("used_skin_" + userId, skinJson).apply();
    }

    public void savePublishTime(int userId, int publishTime) {
        prefs().edit().putInt("publish_time_" + userId, publishTime).apply();
    }

    public void setNewTag(int userId, boolean isNew) {
        prefs().edit().putBoolean("new_tag_" + userId, isNew).apply();
    }

    /** Whether the user has a skin notice not yet seen. */
    public boolean hasUnreadNotice(int userId) {
        return prefs().getBoolean("new_tag_" + userId, false);
    }
}
