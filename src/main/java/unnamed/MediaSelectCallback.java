package unnamed;

import java.util.List;

/**
 * The media picked in the image selector, or the pick cancelled.
 */
public interface MediaSelectCallback<T> {
    void onResult(List<T> result);

    void onCancel();
}
