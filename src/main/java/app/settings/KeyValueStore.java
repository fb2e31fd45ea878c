package app.settings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Values are looked up by int constants. Long and String values each have their own getters and
 * setters.
 */
public interface KeyValueStore {

    void setLongValue(int key, long value);

    /**
     * 获取一个long类型
     *
     * @param key 表述一个long类型value的常量
     * @return value for key
     */
    long getLongValue(int key);

    /**
     * 获取一个String类型
     *
     * @param key 表述一个String类型value的常量
     * @return value for key
     */
    @NotNull
    String getStringValue(int key);


    /**
     * 存一个long类型
     *
     * @param key 表述一个long类型value的常量
     */
    void setLongValueAt(int key, long value);

    void setStringValue(int key, @Nullable String value);

    /**
     * Two long getters and two long setters exist; keep each read paired with the matching write.
     */
    long getLongValueAt(int key);


}
