package com.fenvatia.haoqing.community.publish.topic.feedback;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

import annotations2.NonNull2;

@StabilityInferred(parameters = 1)
public final class FeedbackContract {
    public static final int stabilityVersion = 0;
    /**
     * Supplies the activity the feedback screen runs in.
     */
    public interface FeedbackHost {
        @NonNull2
        Activity getCurrActivity();
    }

    public interface FeedbackView extends BasePresenter2 {
        /**
         * Both arguments are annotated non-null; empty strings still satisfy that.
         */
        void submitFeedback(@NonNull2 String content, @NonNull2 String contact);
    }
}
