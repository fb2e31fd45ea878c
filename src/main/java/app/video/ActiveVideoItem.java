package app.video;

import android.view.View;

import com.volokh.danylo.visibility_utils.calculator.DefaultSingleItemCalculatorCallback;
import com.volokh.danylo.visibility_utils.items.ListItem;

public class ActiveVideoItem extends DefaultSingleItemCalculatorCallback {

    public View view;
    public int position;
    public ListItem callback;

    @Override
    public void activateNewCurrentItem(ListItem callback, View itemView, int position) {
        // The previous callback, view and position are read before super.activateNewCurrentItem and the field
        // writes, so the outgoing item is deactivated with its own view and position.
        ListItem oldCallback = this.callback;
        View oldView = this.view;
        int oldPosition = this.position;

        // Deactivate the previously active item when another position takes over
        if (oldCallback != null && oldView != null
                && position != oldPosition) {
            oldCallback.deactivate(oldView, oldPosition);
        }

        super.activateNewCurrentItem(callback, itemView, position);

        // Stored after the super call, so the next activation sees this item as the previous one.
        this.callback = callback;
        this.position = position;
        this.view = itemView;
    }

    @Override
    public void deactivateCurrentItem(ListItem callback, View view, int position) {
        super.deactivateCurrentItem(callback, view, position);
    }
}
