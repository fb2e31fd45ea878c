/*
 * Stores and reads settings by integer key: long, boolean, int and named long values, plus
 * separate flag setters and a flag check. The int getter takes a default value to return.
 */
package app.settings3;

import org.jetbrains.annotations.NotNull;

public interface SettingsStore {
    void setLong(int key, long value);

    long getLong4(int key);

    void setBoolean(int key, boolean value);

    boolean getBoolean4(int key);

    void setLongNamed(int key, @NotNull String name, long value);

    long getLongNamed(int key, @NotNull String name);

    boolean isFlagSet(int key);

    void setInt(int key, int value);

    void setFlag(int key, boolean enabled);

    int getInt3(int key, int defaultValue);
}
