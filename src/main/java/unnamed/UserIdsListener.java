package unnamed;

import java.util.ArrayList;

/**
 * The user ids stored on a scale: asked for, then received.
 */
public interface UserIdsListener {
    void onRequest(String macno);

    void onUserIds(String macno, ArrayList<Integer> ids);
}
