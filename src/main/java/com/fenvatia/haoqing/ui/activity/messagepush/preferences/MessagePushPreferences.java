/*
 * Keeps two long timestamps per signed-in user in the "message_push" store: one for the
 * system-notification tip and one for the system-notification dialog. Each key is a fixed prefix
 * joined to UserInfoUtil's effective user id, so users on one device keep separate values. A
 * getter returns 0 when nothing is stored for the current user. All reads and writes go through
 * getPreferences() from the base class, and clearPreferences wipes the entries of every user at
 * once.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.preferences;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.utils.preferences.DefaultOuterPreferences;

import messagepush.MessagePushPreferences2;

import app.util7.UserInfoUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class MessagePushPreferences extends DefaultOuterPreferences implements MessagePushPreferences2 {
    public static final int STABILITY_VERSION = 8;

    /**
     * These constants repeat the literals that the methods below use, but the methods never read
     * them, so any key change has to be made in both places.
     */
    public interface PreferenceKeys {

        @NotNull
        String PREFERENCE_NAME = "message_push";

        @NotNull
        String TIP_KEY = "system_notification_tip";

        @NotNull
        String DIALOG_KEY = "SYSTEM_NOTIFICATION_DIALOG";

        @NotNull
        KeysHolder HOLDER = KeysHolder.INSTANCE;

        final class KeysHolder {
            @NotNull
            public static final String PREFERENCE_NAME = "message_push";
            @NotNull
            public static final String TIP_KEY = "system_notification_tip";
            @NotNull
            public static final String DIALOG_KEY = "SYSTEM_NOTIFICATION_DIALOG";
            public static final KeysHolder INSTANCE = new KeysHolder();
        }
    }

    public MessagePushPreferences(@Nullable Context context) {
        super(context);
    }

    @Override
    public void clearPreferences() {
        getPreferences().clear().commit();
    }

    @Override
    public void setSystemNotificationDialogTime(long time) {
        // The user id is read at call time, so a value written before an account switch is not
        // seen after it.
        getPreferences().putLong("SYSTEM_NOTIFICATION_DIALOG" + UserInfoUtil.getInstance().getEffectiveUId(), time).commit();
    }

    @Override
    public long getSystemNotificationTipTime() {
        return getPreferences().getLong("system_notification_tip" + UserInfoUtil.getInstance().getEffectiveUId(), 0L);
    }

    @Override
    public void setSystemNotificationTipTime(long time) {
        getPreferences().putLong("system_notification_tip" + UserInfoUtil.getInstance().getEffectiveUId(), time).commit();
    }

    @Override
    public long getSystemNotificationDialogTime() {
        return getPreferences().getLong("SYSTEM_NOTIFICATION_DIALOG" + UserInfoUtil.getInstance().getEffectiveUId(), 0L);
    }

    @Override
    @NotNull
    public String getPreferenceName() {
        return "message_push";
    }
}
