/*
 * Wraps a YouzanBrowser web view in a vertical pull-to-refresh container. Pulling down from the
 * top runs the shared static reloadListener, which reloads the page. The chrome client ends the
 * refresh indicator once page progress reaches 100. Each constructor registers the listener and,
 * only when a browser exists, the chrome client. Because createRefreshableView can yield null,
 * every method checks refreshableView first. Pulling up does nothing.
 */
package com.fenvatia.haoqing.mall.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.youzan.androidsdk.basic.YouzanBrowser;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;

/**
 * 描  述：只上拉下拉刷新的webview
 */

public class PullToRefreshWebView extends PullToRefreshBase<YouzanBrowser> {

    /**
     * Progress 100 marks a finished load, so this is where a reload started by reloadListener ends
     * its refresh indicator.
     */
    public final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                onRefreshComplete();
            }
        }
    };

    public PullToRefreshWebView(Context context) {
        super(context);
        setOnRefreshListener(reloadListener);
        // A null browser means creation failed; the refresh listener is still set so a pull can
        // end its own indicator.
        if (refreshableView == null) {
            return;
        }
        refreshableView.setWebChromeClient(chromeClient);
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(reloadListener);
        if (refreshableView == null) {
            return;
        }
        refreshableView.setWebChromeClient(chromeClient);
    }

    public PullToRefreshWebView(Context context, Mode mode) {
        super(context, mode);
        setOnRefreshListener(reloadListener);
        if (refreshableView == null) {
            return;
        }
        refreshableView.setWebChromeClient(chromeClient);
    }

    public PullToRefreshWebView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
        setOnRefreshListener(reloadListener);
        if (refreshableView == null) {
            return;
        }
        refreshableView.setWebChromeClient(chromeClient);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    public YouzanBrowser createRefreshableView(Context context, AttributeSet attrs) {
        // Any exception from building the browser is printed and swallowed, and null is returned
        // instead, so every caller must handle a missing view.
        YouzanBrowser youzanBrowser = null;
        try{
            youzanBrowser = new YouzanBrowser(context, attrs);
        }catch (Exception e){
            e.printStackTrace();
        }
        return youzanBrowser;
    }

    @Override
    public boolean isReadyForPullEnd() {
        if (refreshableView == null) {
            return false;
        }
        // getContentHeight is in CSS pixels, so it is multiplied by the zoom scale to get screen
        // pixels. Example: content 1000 at scale 2.0 gives 2000; with a view 800 high, the bottom
        // counts as reached once scrollY is at least 1200.
        float exactContentHeight = (float) Math.floor(refreshableView.getContentHeight() * refreshableView.getScale());
        return refreshableView.getScrollY() >= (exactContentHeight - refreshableView.getHeight());
    }

    @Override
    public boolean isReadyForPullStart() {
        // Pull-down is allowed only at the very top of the page.
        return refreshableView != null && refreshableView.getScrollY() == 0;
    }

    /**
     * Takes a Bundle rather than overriding the View state hook, so the hosting screen must call
     * this, and onSaveInstanceState, itself to keep the browser history.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (refreshableView != null) {
            refreshableView.restoreState(savedInstanceState);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (refreshableView != null) {
            refreshableView.saveState(outState);
        }
    }


    /**
     * One stateless instance is shared by all views; it works on the view passed in, never on a
     * captured one.
     */
    public static final OnRefreshListener<YouzanBrowser> reloadListener = new OnRefreshListener<YouzanBrowser>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<YouzanBrowser> refreshView) {
            YouzanBrowser browser = refreshView.getRefreshableView();
            if (browser != null) {
                browser.reload();
            } else {
                // With no browser nothing will load to trigger the chrome client, so the refresh
                // is ended here or the indicator would stay visible.
                refreshView.onRefreshComplete();
            }
        }

        // Pull-up refresh is deliberately a no-op.
        @Override
        public void onPullUpToRefresh(PullToRefreshBase<YouzanBrowser> refreshView) {
        }
    };
}
