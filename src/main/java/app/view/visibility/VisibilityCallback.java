package app.view.visibility;

import android.view.View;

import com.volokh.danylo.visibility_utils.items.ListItem;

/**
 * A list item told how visible its view is and when it becomes, stays or stops being the active
 * one (for example, to play or stop its video).
 */
public interface VisibilityCallback extends ListItem {
    /** How much of the view is on screen, 0 to 100. */
    int getVisibilityPercents(View view);

    void setActive(View newActiveView, int newActiveViewPosition);

    /** The item stays the active one at the same position. */
    void setActiveNoChange(View newActiveView, int newActiveViewPosition);

    void deactivate(View currentView, int position);
}
