/*
 * Stores per-user share-dialog state in one SharedPreferences file, which is opened lazily from
 * the application context and cached in a static field. Every getter and setter appends the
 * current user's id to its key, so each user keeps separate start dates, a last target type, a
 * last weight-dialog type and the set of body types already shown. Setters write with commit().
 */
package share;

import android.content.SharedPreferences;

import com.fenvatia.lib.application.BaseApplication;

import java.util.HashSet;
import java.util.Set;

import app.util7.UserInfoUtil;

public class ShareWeighPreferences {
    /**
     * Each dialog type equals its window length minus one, so it doubles as the index of the
     * oldest chart in that window: a 15-record window ends at index 14.
     */
    public static final int DIALOG_TYPE_15_DAYS = 14;
    public static final int DIALOG_TYPE_30_DAYS = 29;
    public static final int DIALOG_TYPE_5_DAYS = 4;
    public static final int DIALOG_TYPE_60_DAYS = 59;
    public static final int DIALOG_TYPE_NONE = 0;
    public static final String KEY_BODY_START_TIME = "body_start_time";
    public static final String KEY_BODY_TYPE_ARRAY = "body_type_array";
    public static final String KEY_TARGET_TYPE_LAST = "target_type_last";
    public static final String KEY_WEIGHT_DIALOG_TYPE_LAST = "weight_dialog_type_last";
    public static final String KEY_WEIGHT_START_TIME = "weight_start_time";
    public static final String PREFERENCES_NAME = "ShareWeighPreferences";
    /**
     * Null until the first getPreferences() call, which fills it; later calls reuse it.
     */
    public static SharedPreferences sharedPreferences;

    /**
     * Reads, copies, adds and writes back the whole string set under the user's key. A missing set
     * starts empty, and adding a type that is already present writes the same contents again.
     */
    public static void addBodyType(int bodyType) {
        Set<String> bodyTypeSet = getBodyTypeSet();
        if (bodyTypeSet == null) {
            bodyTypeSet = new HashSet<>();
        } else {
            // The set returned by SharedPreferences must not be modified in place
            bodyTypeSet = new HashSet<>(bodyTypeSet);
        }
        bodyTypeSet.add(String.valueOf(bodyType));
        setBodyTypeSet(bodyTypeSet);
    }

    public static int getBodyStartTime() {
        return getPreferences().getInt(KEY_BODY_START_TIME + UserInfoUtil.getInstance().getCurrentUser().getUserId(), 0);
    }

    public static Set<String> getBodyTypeSet() {
        // Returns null when nothing is stored for the user, including after setBodyTypeSet(null),
        // because putting a null string set removes the key.
        return getPreferences().getStringSet(KEY_BODY_TYPE_ARRAY + UserInfoUtil.getInstance().getCurrentUser().getUserId(), null);
    }

    public static SharedPreferences getPreferences() {
        if (sharedPreferences == null) {
            // Mode 0 is Context.MODE_PRIVATE, and the literal name matches PREFERENCES_NAME.
            sharedPreferences = BaseApplication.mContext.getSharedPreferences("ShareWeighPreferences", 0);
        }
        return sharedPreferences;
    }

    public static int getTargetTypeLast() {
        // Defaults to -1 when no target type has been saved, which is neither 0 nor the 3 that the
        // helper treats as an upward target.
        return getPreferences().getInt(KEY_TARGET_TYPE_LAST + UserInfoUtil.getInstance().getCurrentUser().getUserId(), -1);
    }

    public static int getWeightDialogTypeLast() {
        return getPreferences().getInt(KEY_WEIGHT_DIALOG_TYPE_LAST + UserInfoUtil.getInstance().getCurrentUser().getUserId(), 0);
    }

    public static int getWeightStartTime() {
        return getPreferences().getInt(KEY_WEIGHT_START_TIME + UserInfoUtil.getInstance().getCurrentUser().getUserId(), 0);
    }

    public static void setBodyStartTime(int bodyStartTime) {
        // commit() writes to disk synchronously on the calling thread.
        getPreferences().edit().putInt(KEY_BODY_START_TIME + UserInfoUtil.getInstance().getCurrentUser().getUserId(), bodyStartTime).commit();
    }

    public static void setBodyTypeSet(Set<String> set) {
        getPreferences().edit().putStringSet(KEY_BODY_TYPE_ARRAY + UserInfoUtil.getInstance().getCurrentUser().getUserId(), set).commit();
    }

    public static void setTargetTypeLast(int targetTypeLast) {
        getPreferences().edit().putInt(KEY_TARGET_TYPE_LAST + UserInfoUtil.getInstance().getCurrentUser().getUserId(), targetTypeLast).commit();
    }

    public static void setWeightDialogTypeLast(int weightDialogTypeLast) {
        getPreferences().edit().putInt(KEY_WEIGHT_DIALOG_TYPE_LAST + UserInfoUtil.getInstance().getCurrentUser().getUserId(), weightDialogTypeLast).commit();
    }

    public static void setWeightStartTime(int weightStartTime) {
        getPreferences().edit().putInt(KEY_WEIGHT_START_TIME + UserInfoUtil.getInstance().getCurrentUser().getUserId(), weightStartTime).commit();
    }
}
