package app.elrovel;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import annotations2.Nullable2;
import annotations2.NonNull2;

public interface StringResProvider {

    @NonNull2
    Singleton2 INSTANCE = Singleton2.INSTANCE;

    public static final class Singleton2 {
        public static final Singleton2 INSTANCE = new Singleton2();
    }

    /**
     * All four lookups accept a null key. The first two return drawable ids and the last two
     * return string ids.
     */
    @DrawableRes
    int getDrawableRes(@Nullable2 String str);

    @DrawableRes
    int getIconRes(@Nullable2 String str);

    @StringRes
    int getLabelRes(@Nullable2 String str);

    @StringRes
    int getStringRes(@Nullable2 String str);
}
