/*
 * Binds the view_assistant_load_more layout: a FrameLayout root holding three FrameLayout
 * containers, a LinearLayout container, a ProgressBar and two TextViews. bind looks up all seven
 * children by ID in a fixed order and returns a binding only if every one is present; otherwise it
 * throws naming the first missing one. inflate builds the tree and routes it through bind, so both
 * inflate overloads enforce the same checks, and getRoot gives back the FrameLayout.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ViewAssistantLoadMoreBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout loadMoreLoadCompleteView;

    @NonNull
    public final FrameLayout loadMoreLoadEndView;

    @NonNull
    public final FrameLayout loadMoreLoadFailView;

    @NonNull
    public final LinearLayout loadMoreLoadingView;

    /**
     * loadingProgress, loadingText and tvPrompt are searched anywhere below the root, so they may
     * sit inside one of the containers rather than directly under the FrameLayout.
     */
    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final TextView tvPrompt;

    private ViewAssistantLoadMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loadMoreLoadCompleteView, @NonNull FrameLayout loadMoreLoadEndView, @NonNull FrameLayout loadMoreLoadFailView, @NonNull LinearLayout loadMoreLoadingView, @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText, @NonNull TextView tvPrompt) {
        this.rootView = rootView;
        this.loadMoreLoadCompleteView = loadMoreLoadCompleteView;
        this.loadMoreLoadEndView = loadMoreLoadEndView;
        this.loadMoreLoadFailView = loadMoreLoadFailView;
        this.loadMoreLoadingView = loadMoreLoadingView;
        this.loadingProgress = loadingProgress;
        this.loadingText = loadingText;
        this.tvPrompt = tvPrompt;
    }

    @NonNull
    public static ViewAssistantLoadMoreBinding bind(@NonNull View view) {
        // The lookups nest in the order complete, end, fail, loading, progress, loading text,
        // prompt, and id is overwritten just before each one. Example: if load_more_loading_view
        // is missing, the first three lookups succeed, id holds load_more_loading_view when the
        // null is seen, and the remaining three views are never searched.
        int id = R.id.load_more_load_complete_view;
        FrameLayout completeView = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (completeView != null) {
            id = R.id.load_more_load_end_view;
            FrameLayout endView = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (endView != null) {
                id = R.id.load_more_load_fail_view;
                FrameLayout failView = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (failView != null) {
                    id = R.id.load_more_loading_view;
                    LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (loadingView != null) {
                        id = R.id.loading_progress;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = R.id.loading_text;
                            TextView loadingTextView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (loadingTextView != null) {
                                id = R.id.tv_prompt;
                                TextView promptView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (promptView != null) {
                                    // The root cast to FrameLayout happens only after all seven
                                    // children are found; a different root type throws
                                    // ClassCastException instead of the missing-view error.
                                    return new ViewAssistantLoadMoreBinding((FrameLayout) view, completeView, endView, failView, loadingView, progressBar, loadingTextView, promptView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored numeric ID into its package:type/name form for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewAssistantLoadMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent, so the view gets no layout params from a container and is not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewAssistantLoadMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so inflate returns the inflated FrameLayout itself, which is what
        // bind expects; passing z true without a parent throws at addView.
        View inflate = layoutInflater.inflate(R.layout.view_assistant_load_more, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
