// Stand-in for list-visibility-utils (com.volokh.danylo.visibility_utils): finds the most visible
// list item and makes it the active one.
package com.volokh.danylo.visibility_utils.items;

import android.view.View;

/** A list item that can become the active one (for example, play its video). */
public interface ListItem {
    /** How much of the item's view is on screen, 0 to 100. */
    int getVisibilityPercents(View view);

    void setActive(View newActiveView, int newActiveViewPosition);

    void deactivate(View currentView, int position);
}
