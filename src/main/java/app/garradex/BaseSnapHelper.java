package app.garradex;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * SnapHelper that reports which item is snapped: when scrolling settles, the item the subclass's
 * findSnapView picks is reported as snapped, and the one snapped before (if another) as having
 * left the centre.
 */
public abstract class BaseSnapHelper extends SnapHelper {

    public interface Callback {
        void onItemSnapped(@Nullable View view, int position);

        void onItemLeftCenter(@Nullable View view, int position);
    }

    @Nullable
    private Callback callback;
    private int snappedPosition = RecyclerView.NO_POSITION;

    private final RecyclerView.OnScrollListener settleListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                dispatchSnapped(recyclerView);
            }
        }
    };

    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(settleListener);
            recyclerView.addOnScrollListener(settleListener);
        }
    }

    private void dispatchSnapped(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || callback == null) return;
        View snapView = findSnapView(layoutManager);
        if (snapView == null) return;
        int position = layoutManager.getPosition(snapView);
        if (position == RecyclerView.NO_POSITION || position == snappedPosition) return;
        if (snappedPosition != RecyclerView.NO_POSITION) {
            callback.onItemLeftCenter(layoutManager.findViewByPosition(snappedPosition), snappedPosition);
        }
        snappedPosition = position;
        callback.onItemSnapped(snapView, position);
    }
}
