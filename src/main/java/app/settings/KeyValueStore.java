package app.settings;

import annotations2.k;
import annotations2.l_2;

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
    @k
    String getStringValue(int key);


    /**
     * 存一个long类型
     *
     * @param key 表述一个long类型value的常量
     */
    void setLongValueAt(int key, long value);

    void setStringValue(int key, @l_2 String value);

    /**
     * Two long getters and two long setters exist; keep each read paired with the matching write.
     */
    long getLongValueAt(int key);


}
