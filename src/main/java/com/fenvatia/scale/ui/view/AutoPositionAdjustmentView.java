package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Older-version view, written from its callers (UserReportAdjustmentView, the older report's curve
 * page; the listener's shape is the older body size page's): a horizontal strip of its adapter's
 * item views, side by side, that always comes to rest with one item centred. While it scrolls the
 * listener hears the item under the centre and the scroll offset, once it rests the item it
 * settled on (when that changed) and the end of the move. Disabled, it takes no touches.
 */
public class AutoPositionAdjustmentView<T extends View> extends HorizontalScrollView {

    private static final long SETTLE_DELAY = 100;

    protected Context context;
    protected Adapter<T> adapter;
    protected int itemCount;

    private final LinearLayout container;
    private int currentPosition;
    private boolean touching;
    private OnPositionAdjustmentListener listener;
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            settle();
        }
    };

    public AutoPositionAdjustmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnPositionAdjustmentListener(OnPositionAdjustmentListener listener) {
        this.listener = listener;
    }

    /** Shows the adapter's items (all of them are made now); the position stays within them. */
    public void setAdapter(Adapter<T> adapter) {
        this.adapter = adapter;
        container.removeAllViews();
        itemCount = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            container.addView(adapter.makeItemView(i), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        currentPosition = Math.max(0, Math.min(currentPosition, itemCount - 1));
        updatePadding();
    }

    /** Goes back to the last (newest) item. */
    public void resetPositions() {
        scrollToPosition(itemCount - 1);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void scrollToPosition(int position) {
        selectPosition(position, false);
    }

    /** Centres the item at position, scrolling smoothly or at once. */
    public void selectPosition(int position, final boolean smooth) {
        currentPosition = Math.max(0, Math.min(position, itemCount - 1));
        post(new Runnable() {
            @Override
            public void run() {
                int x = currentPosition * itemWidth();
                if (smooth) {
                    smoothScrollTo(x, 0);
                } else {
                    scrollTo(x, 0);
                }
            }
        });
    }

    private int itemWidth() {
        View first = container.getChildCount() > 0 ? container.getChildAt(0) : null;
        return first == null || first.getWidth() == 0 ? 1 : first.getWidth();
    }

    private void updatePadding() {
        post(new Runnable() {
            @Override
            public void run() {
                int side = Math.max(0, (getWidth() - itemWidth()) / 2);
                container.setPadding(side, 0, side, 0);
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePadding();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onAdjusting(Math.round(l / (float) itemWidth()), l);
        }
        removeCallbacks(settle);
        postDelayed(settle, SETTLE_DELAY);
    }

    private void settle() {
        if (touching || itemCount == 0) {
            return;
        }
        int position = Math.max(0, Math.min(Math.round(getScrollX() / (float) itemWidth()), itemCount - 1));
        if (getScrollX() != position * itemWidth()) {
            smoothScrollTo(position * itemWidth(), 0);
            return;
        }
        boolean changed = position != currentPosition;
        currentPosition = position;
        if (listener != null) {
            if (changed) {
                listener.onAdjusted(position);
            }
            listener.onAdjustEnd();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isEnabled() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        int action = ev.getActionMasked();
        touching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        if (!touching) {
            removeCallbacks(settle);
            postDelayed(settle, SETTLE_DELAY);
        }
        return super.onTouchEvent(ev);
    }

    public interface OnPositionAdjustmentListener {
        /** The item under the centre while the strip moves, and the scroll offset. */
        void onAdjusting(int idx, int posX);

        /** The strip came to rest on another item. */
        void onAdjusted(int idx);

        /** The strip came to rest. */
        void onAdjustEnd();
    }

    /** The strip's items: made once a position and kept until the data changes. */
    public abstract static class Adapter<T extends View> {
        private final SparseArray<T> views = new SparseArray<>();

        public abstract int getItemCount();

        protected abstract T createItemView(int position);

        T makeItemView(int position) {
            T view = createItemView(position);
            views.put(position, view);
            return view;
        }

        /** The item view made for position, or null. */
        public T getItemView(int position) {
            return views.get(position);
        }

        protected SparseArray<T> getItemViews() {
            return views;
        }

        /** Forgets the made views; the next setAdapter makes them anew. */
        public void notifyDataSetChanged() {
            views.clear();
        }
    }
}
