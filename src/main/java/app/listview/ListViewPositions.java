package app.listview;

import android.view.View;
import android.widget.ListView;

import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;

/**
 * Adapter from a ListView to ItemsPositionGetter; every method forwards straight to the wrapped
 * view, so results follow its current layout.
 */
public class ListViewPositions implements ItemsPositionGetter {
    public final ListView listView;

    public ListViewPositions(ListView listView) {
        this.listView = listView;
    }

    @Override
    public int getFirstVisiblePosition() {
        return listView.getFirstVisiblePosition();
    }

    @Override
    public int getLastVisiblePosition() {
        return listView.getLastVisiblePosition();
    }

    @Override
    public View getChildAt(int index) {
        return listView.getChildAt(index);
    }

    @Override
    public int getChildCount() {
        return listView.getChildCount();
    }

    @Override
    public int indexOfChild(View child) {
        return listView.indexOfChild(child);
    }
}
