/*
 * Builds a bare WebView as the fragment's whole view, with no layout file, and turns on JavaScript
 * and DOM storage. It then tells the host through Callback.complete that getWebView can be used.
 * The WebView lives only as long as the fragment's view: it is destroyed and dropped in
 * onDestroyView.
 */
package com.fenvatia.haoqing.common.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Holds the WebView of BaseWebActivity (JavaScript and DOM storage on). The callback's complete()
 * runs once the view exists, so the host can configure and load it.
 */
public class BaseNativeWebFragment extends Fragment {

    public interface Callback {
        void complete();
    }

    private WebView webView;
    private Callback callback;

    /**
     * Must be set before onViewCreated runs, or the host is never told that the view is ready.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Null before onCreateView and after onDestroyView.
     */
    public WebView getWebView() {
        return webView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built from the inflater's context; container isn't used because the WebView itself is
        // returned as the root.
        webView = new WebView(inflater.getContext());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        return webView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so getWebView is non-null inside complete().
        if (callback != null) {
            callback.complete();
        }
    }

    @Override
    public void onDestroyView() {
        // destroy releases the WebView's native resources. The field is nulled so that getWebView
        // returns null rather than a dead view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
