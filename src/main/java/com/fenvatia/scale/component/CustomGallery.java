/*
 * Gallery that tells a listener when scrolling begins and, through a delayed task, when it
 * settles. Every scroll change runs handleScrollChanged. That method fires onScrollStarted only
 * when no scroll is already pending, then reposts the stop task on the shared BaseActivityManager
 * handler.
 */
package com.fenvatia.scale.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

import com.fenvatia.scale.ui.basic.BaseActivityManager;

public class CustomGallery extends Gallery {

    public interface GalleryScrollListener {
        void onScrollFinished();
        void onScrollStarted();
    }

    /**
     * Set to true on every scroll change, and onScrollStarted is skipped while it stays true.
     */
    boolean scrollPending;
    GalleryScrollListener scrollListener;

    public CustomGallery(Context context) {
        super(context);
    }

    public CustomGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private final Runnable scrollStopTask = new GalleryScrollRunnable(this);

    private void handleScrollChanged() {
        if (!scrollPending && scrollListener != null) {
            scrollListener.onScrollStarted();
        }

        scrollPending = true;

        // Restart the delayed check that reports when scrolling has stopped
        BaseActivityManager.getInstance().getHandler().removeCallbacks(scrollStopTask);
        // The task is removed before each post, so at most one is queued, and it runs only after
        // 100 ms pass with no further scroll change.
        BaseActivityManager.getInstance().getHandler().postDelayed(scrollStopTask, 100L);
    }
    
    @Override
    protected void onScrollChanged(int horizontalOffset, int verticalOffset, int oldHorizontalOffset,
            int oldVerticalOffset) {
        super.onScrollChanged(horizontalOffset, verticalOffset, oldHorizontalOffset, oldVerticalOffset);

        handleScrollChanged();
    }

    public void setGalleryScrollListener(GalleryScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

}
