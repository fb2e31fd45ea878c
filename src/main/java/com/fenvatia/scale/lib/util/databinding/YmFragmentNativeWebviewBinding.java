/*
 * Binds the web view screen layout: a RelativeLayout root holding a loading ProgressBar, a
 * RelativeLayout named nonVideoLayout and a WebView. inflate produces the tree and passes its root
 * to bind, which finds the three children and returns a binding whose fields stay fixed.
 */
package com.fenvatia.scale.lib.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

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
        // Stored as given; bind has already cast it to RelativeLayout.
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
        // No parent is given, so the root is inflated without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YmFragmentNativeWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ym_fragment_native_webview, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YmFragmentNativeWebviewBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its ID.
        int id;
        // For a layout lacking both loading_progress and webView, the first check breaks out, so
        // the message names loading_progress and the webView lookup never runs.
        missingId: {
            id = R.id.loading_progress;
            ProgressBar loadingProgress = rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.nonVideoLayout;
            RelativeLayout nonVideoLayout = rootView.findViewById(id);
            if (nonVideoLayout == null) {
                break missingId;
            }

            id = R.id.webView;
            // Assigned straight to WebView, so another view class under this ID fails with
            // ClassCastException.
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new YmFragmentNativeWebviewBinding((RelativeLayout) rootView, loadingProgress,
                    nonVideoLayout, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
