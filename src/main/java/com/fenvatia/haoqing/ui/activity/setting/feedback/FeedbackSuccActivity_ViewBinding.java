/*
 * Binds the feedback success screen: it stores the back text view on a FeedbackSuccActivity and
 * routes clicks on the back layout to onBackClick. The binding keeps the layout itself, since the
 * activity has no field for it. unbind clears the text field, detaches the listener and may run
 * only once.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class FeedbackSuccActivity_ViewBinding implements Unbinder {
    private FeedbackSuccActivity target;
    private View backLayout;

    @UiThread
    public FeedbackSuccActivity_ViewBinding(FeedbackSuccActivity feedbackSuccActivity) {
        this(feedbackSuccActivity, feedbackSuccActivity.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackSuccActivity_ViewBinding(final FeedbackSuccActivity feedbackSuccActivity, View view) {
        this.target = feedbackSuccActivity;
        feedbackSuccActivity.mBackTv = Utils.findRequiredViewAsType(view, R.id.tv_back, "field 'mBackTv'", TextView.class);
        // The description names only the method, since this view is used for its click and is not
        // stored on the activity.
        View backView = Utils.findRequiredView(view, R.id.ll_back, "method 'onBackClick'");
        this.backLayout = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                feedbackSuccActivity.onBackClick();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        FeedbackSuccActivity feedbackSuccActivity = this.target;
        if (feedbackSuccActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        feedbackSuccActivity.mBackTv = null;
        // Detaching the listener releases the activity it captured, along with the view reference
        // kept here.
        this.backLayout.setOnClickListener(null);
        this.backLayout = null;
    }
}
