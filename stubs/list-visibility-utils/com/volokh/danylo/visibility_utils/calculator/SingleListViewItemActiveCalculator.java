// Stand-in for list-visibility-utils (com.volokh.danylo.visibility_utils): finds the most visible
// list item and makes it the active one.
package com.volokh.danylo.visibility_utils.calculator;

import android.view.View;

import com.volokh.danylo.visibility_utils.items.ListItem;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;

import java.util.List;

/**
 * Keeps one item active: the visible item showing the largest part of its view (the first such
 * one on a tie). The change is made when scrolling stops, and while scrolling once the active item
 * is less than 70 percent visible.
 */
public class SingleListViewItemActiveCalculator implements ListItemsVisibilityCalculator {

    /** Told to activate and deactivate items. */
    public interface Callback<T extends ListItem> {
        void activateNewCurrentItem(T item, View view, int position);

        void deactivateCurrentItem(T item, View view, int position);
    }

    private static final int INACTIVE_LIST_ITEM_VISIBILITY_PERCENTS = 70;

    private final Callback<ListItem> callback;
    private final List<? extends ListItem> listItems;
    private int activePosition = -1;
    private View activeView;

    public SingleListViewItemActiveCalculator(Callback<ListItem> callback, List<? extends ListItem> listItems) {
        this.callback = callback;
        this.listItems = listItems;
    }

    @Override
    public void onScrollStateIdle(ItemsPositionGetter getter, int firstVisiblePosition, int lastVisiblePosition) {
        calculateMostVisibleItem(getter, firstVisiblePosition, lastVisiblePosition);
    }

    @Override
    public void onScroll(ItemsPositionGetter getter, int firstVisibleItem, int visibleItemCount, int scrollState) {
        if (activePosition >= 0 && activeView != null && activePosition < listItems.size()
                && listItems.get(activePosition).getVisibilityPercents(activeView) >= INACTIVE_LIST_ITEM_VISIBILITY_PERCENTS) {
            return;
        }
        calculateMostVisibleItem(getter, firstVisibleItem, firstVisibleItem + visibleItemCount - 1);
    }

    private void calculateMostVisibleItem(ItemsPositionGetter getter, int first, int last) {
        int bestPosition = -1;
        View bestView = null;
        int bestPercents = 0;
        for (int position = Math.max(first, 0); position <= last && position < listItems.size(); position++) {
            View view = getter.getChildAt(position - getter.getFirstVisiblePosition());
            if (view == null) {
                continue;
            }
            int percents = listItems.get(position).getVisibilityPercents(view);
            if (percents > bestPercents) {
                bestPercents = percents;
                bestPosition = position;
                bestView = view;
            }
        }
        if (bestPosition < 0 || (bestPosition == activePosition && bestView == activeView)) {
            return;
        }
        if (activePosition >= 0 && activePosition < listItems.size()) {
            callback.deactivateCurrentItem(listItems.get(activePosition), activeView, activePosition);
        }
        activePosition = bestPosition;
        activeView = bestView;
        callback.activateNewCurrentItem(listItems.get(bestPosition), bestView, bestPosition);
    }
}
