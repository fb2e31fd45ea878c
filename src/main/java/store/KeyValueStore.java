package store;

import annotations2.k;
import annotations2.l_2;

/**
 * String storage addressed either by a string key or by an integer id.
 */
public interface KeyValueStore {

    void saveValue(@l_2 String key, @l_2 String v);

    @k
    String loadValue(@l_2 String key);

    @k
    String getStringById(int id);

    void setStringById(int id, @l_2 String str);
}
