// Stand-in for the SwipeBack library (com.hannesdorfmann.swipeback).
package com.hannesdorfmann.swipeback.transformer;

import android.app.Activity;

import com.hannesdorfmann.swipeback.SwipeBack;

/** Told when a swipe back has gone far enough. */
public interface SwipeBackTransformer {
    void onSwipeBackCompleted(SwipeBack swipeBack, Activity activity);
}
