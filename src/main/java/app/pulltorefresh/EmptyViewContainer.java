/*
 * Declares two ways for a container to take an empty-state view.
 */
package app.pulltorefresh;

import android.view.View;

public interface EmptyViewContainer {
    void setEmptyView(View emptyView);
    void setEmptyViewInternal(View emptyView);
}
