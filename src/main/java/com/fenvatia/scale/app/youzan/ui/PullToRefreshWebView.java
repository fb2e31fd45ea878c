/*
 * Pull-to-refresh wrapper whose refreshable child is a YouzanBrowser web view. Pulling down while
 * the page is at the top calls reload through a shared listener. The chrome client ends the
 * refresh animation when page progress reaches 100. Each constructor wires both after the base
 * constructor has created the web view, and the web view's history is saved and restored along
 * with the view state.
 */
package com.fenvatia.scale.app.youzan.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.youzan.androidsdk.basic.YouzanBrowser;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;

public class PullToRefreshWebView extends PullToRefreshBase<YouzanBrowser> {
    /**
     * Static and stateless, so one instance serves every wrapper.
     */
    private static final OnRefreshListener<YouzanBrowser> refreshListener = new OnRefreshListener<YouzanBrowser>() {
        @Override
        public void onRefresh(PullToRefreshBase<YouzanBrowser> refreshView) {
            refreshView.getRefreshableView().reload();
        }
    };
    /**
     * An instance field, because it must reach this wrapper's onRefreshComplete.
     */
    private final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                PullToRefreshWebView.this.onRefreshComplete();
            }
        }
    };

    public PullToRefreshWebView(Context context) {
        super(context);
        setOnRefreshListener(refreshListener);
        // createRefreshableView returns null if the browser cannot be built, so the client is
        // attached only when the browser exists.
        if (refreshableView == null) return;
        refreshableView.setWebChromeClient(chromeClient);
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(refreshListener);
        if (refreshableView == null) return;
        refreshableView.setWebChromeClient(chromeClient);
    }

    public PullToRefreshWebView(Context context, Mode mode) {
        super(context, mode);
        setOnRefreshListener(refreshListener);
        if (refreshableView == null) return;
        refreshableView.setWebChromeClient(chromeClient);
    }

    public PullToRefreshWebView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
        setOnRefreshListener(refreshListener);
        if (refreshableView == null) return;
        refreshableView.setWebChromeClient(chromeClient);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected void onSaveInstanceState(Bundle saveState) {
        super.onSaveInstanceState(saveState);
        refreshableView.saveState(saveState);
    }

    @Override
    protected YouzanBrowser createRefreshableView(Context context, AttributeSet attrs) {
        YouzanBrowser webView = null;

        try {
            webView = new YouzanBrowser(context, attrs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return webView;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // Content height is multiplied by the zoom scale and floored. For example, 1000 at scale
        // 1.5 gives 1500, and with an 800 px tall view the bottom is reached at scrollY 700.
        float exactContentHeight = (float) Math.floor(refreshableView.getContentHeight() * refreshableView.getScale());
        return refreshableView.getScrollY() >= (exactContentHeight - refreshableView.getHeight());
    }

    @Override
    protected boolean isReadyForPullStart() {
        // Pull to refresh starts only when the page is scrolled fully to the top.
        return refreshableView.getScrollY() == 0;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        refreshableView.restoreState(savedInstanceState);
    }

}
