// Stand-in for list-visibility-utils (com.volokh.danylo.visibility_utils): finds the most visible
// list item and makes it the active one.
package com.volokh.danylo.visibility_utils.scroll_utils;

import android.view.View;

/** The list's child views and which adapter positions they show. */
public interface ItemsPositionGetter {
    View getChildAt(int position);

    int indexOfChild(View view);

    int getChildCount();

    int getLastVisiblePosition();

    int getFirstVisiblePosition();
}
