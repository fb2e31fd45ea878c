// Stand-in for the SwipeBack library (com.hannesdorfmann.swipeback).
package com.hannesdorfmann.swipeback.transformer;

import android.app.Activity;

import com.hannesdorfmann.swipeback.SwipeBack;

/** Closes the activity once the swipe back is complete. */
public class DefaultSwipeBackTransformer implements SwipeBackTransformer {
    @Override
    public void onSwipeBackCompleted(SwipeBack swipeBack, Activity activity) {
        activity.onBackPressed();
    }
}
