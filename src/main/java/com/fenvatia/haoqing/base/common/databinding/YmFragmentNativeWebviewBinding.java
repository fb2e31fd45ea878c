/*
 * Binds the web-view fragment layout, a RelativeLayout root holding a loading progress bar, a
 * non-video container and a WebView, to typed fields. Inflate builds the view tree and defers to
 * bind, which checks each child in turn and raises an exception naming the first absent one.
 * Holders of the result reach the WebView and its surrounding views without further lookups.
 */
package com.fenvatia.haoqing.base.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.common.R;

public final class YmFragmentNativeWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final RelativeLayout nonVideoLayout;

    @NonNull
    public final WebView webView;

    private YmFragmentNativeWebviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar loadingProgress, @NonNull RelativeLayout nonVideoLayout,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
        this.nonVideoLayout = nonVideoLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YmFragmentNativeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YmFragmentNativeWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; adding to it happens below, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ym_fragment_native_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YmFragmentNativeWebviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Checked in the order loading_progress, nonVideoLayout, webView; because id is set
            // before each search, it names the culprit when a break exits the block.
            id = R.Ids.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.Ids.nonVideoLayout;
            RelativeLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (nonVideoLayout == null) {
                break missingId;
            }

            id = R.Ids.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // All three children were found non-null; the cast still requires the root to be a
            // RelativeLayout or ClassCastException is thrown.
            return new YmFragmentNativeWebviewBinding((RelativeLayout) rootView, loadingProgress,
                    nonVideoLayout, webView);
        }
        // Turns the stored integer id into its resource name so the exception message identifies
        // which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
