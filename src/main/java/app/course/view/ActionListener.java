/*
 * Receives URL choose, copy and share events, plus index-of-total position changes.
 */
package app.course.view;

import androidx.annotation.NonNull;

public interface ActionListener {
    void onUrlChosen(@NonNull String url);
    void onUrlCopied(@NonNull String url);
    void onUrlShared(@NonNull String url);

    void onIndexChanged(int index, int total);
}
