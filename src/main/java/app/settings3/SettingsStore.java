package app.settings3;

import annotations2.k;

public interface SettingsStore {
    void setLong(int key, long value);

    long getLong4(int key);

    void setBoolean(int key, boolean value);

    boolean getBoolean4(int key);

    void setLongNamed(int key, @k String name, long value);

    long getLongNamed(int key, @k String name);

    boolean isFlagSet(int key);

    void setInt(int key, int value);

    void setFlag(int key, boolean enabled);

    int getInt3(int key, int defaultValue);
}
