/*
 * Maps a device name, which may be null, to Android resource ids: two drawable ids and two string
 * ids. The DrawableRes and StringRes annotations let lint check how callers use them.
 */
package app.elrovel;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public interface StringResProvider {

    @NonNull
    Singleton2 INSTANCE = Singleton2.INSTANCE;

    public static final class Singleton2 {
        public static final Singleton2 INSTANCE = new Singleton2();
    }

    @DrawableRes
    int getDrawableRes(@Nullable String deviceName);

    @DrawableRes
    int getIconRes(@Nullable String deviceName);

    @StringRes
    int getLabelRes(@Nullable String deviceName);

    @StringRes
    int getStringRes(@Nullable String deviceName);
}
