package app.course.view;

import annotations2.NonNull2;

/**
 * Callbacks for URL actions and index changes. URLs are never null.
 */
public interface ActionListener {
    void onUrlChosen(@NonNull2 String url);
    void onUrlCopied(@NonNull2 String url);
    void onUrlShared(@NonNull2 String url);

    void onIndexChanged(int index, int total);
}
