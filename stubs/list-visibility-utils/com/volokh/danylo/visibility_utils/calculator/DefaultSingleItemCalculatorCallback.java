// Stand-in for list-visibility-utils (com.volokh.danylo.visibility_utils): finds the most visible
// list item and makes it the active one.
package com.volokh.danylo.visibility_utils.calculator;

import android.view.View;

import com.volokh.danylo.visibility_utils.items.ListItem;

/** Activates and deactivates the list items themselves. */
public class DefaultSingleItemCalculatorCallback implements SingleListViewItemActiveCalculator.Callback<ListItem> {

    @Override
    public void activateNewCurrentItem(ListItem newListItem, View newView, int newViewPosition) {
        newListItem.setActive(newView, newViewPosition);
    }

    @Override
    public void deactivateCurrentItem(ListItem listItemToDeactivate, View view, int position) {
        listItemToDeactivate.deactivate(view, position);
    }
}
