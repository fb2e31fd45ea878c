package unnamed;

import java.util.ArrayList;

/**
 * The scale has no room for another user: the ids on it, then the handling.
 */
public interface UserFullListener {
    void onUserFull(String mac, ArrayList<Integer> useridList);

    void onUserFullHandle(String mac);
}
