/*
 * Declares the feedback screen's contract. The host exposes the current activity, and the view,
 * built on BasePresenter2, accepts a submission made of non-null content and contact strings.
 */
package com.fenvatia.haoqing.community.publish.topic.feedback;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 1)
public final class FeedbackContract {
    public static final int stabilityVersion = 0;
    public interface FeedbackHost {
        @NonNull
        Activity getCurrActivity();
    }

    public interface FeedbackView extends BasePresenter2 {
        void submitFeedback(@NonNull String content, @NonNull String contact);
    }
}
