package app.video;

import android.view.View;

import app.view.item.BaseVisibilityItem;
import app.view.visibility.VisibilityCallback;

public class ActiveVideoItem extends BaseVisibilityItem {

    public View view;
    public int position;
    public VisibilityCallback callback;

    @Override
    public void updateState(VisibilityCallback callback, View itemView, int position,
                            boolean isTopItem) {
        // The previous callback, view and position are read before super.updateState and the field
        // writes, so the outgoing item is deactivated with its own view and position.
        VisibilityCallback oldCallback = this.callback;
        View oldView = this.view;
        int oldPosition = this.position;

        // Deactivate the previously active item when another position takes over
        if (oldCallback != null && oldView != null
                && position != oldPosition) {
            oldCallback.deactivate(oldView, oldPosition);
        }

        super.updateState(callback, itemView, position, isTopItem);

        // Stored after the super call, so the next updateState sees this item as the previous one.
        this.callback = callback;
        this.position = position;
        this.view = itemView;
    }

    @Override
    public void onFocus(VisibilityCallback callback, View view, int position) {
        super.onFocus(callback, view, position);
    }
}
