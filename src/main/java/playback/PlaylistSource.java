/*
 * Gives per-index access to each entry's requests, name, URL, index, repeat count and duration,
 * plus the entry count and one shared type.
 */
package playback;

import com.fenvatia.haoqing.course.play.client.core.PlayUrlType;

import java.util.List;

import model.CodeLabel;

public interface PlaylistSource {

    List<CodeLabel> getRequestsAt(int i);

    String getNameAt(int i);

    PlayUrlType getType();

    String getUrlAt(int i);

    int getIndexAt(int i);

    int getRepeatAt(int i);

    float getDurationAt(int i);

    int getSize();
}
