/*
 * Exposes the requests to play with their duration and loop count, and can be cleared.
 */
package playback;

import java.util.List;

import model.CodeLabel;

public interface Playlist {

    List<CodeLabel> getItems();

    float getDuration();

    int getLoopCount();

    void clear();
}
