/*
 * Hosts the web fragment in a plain activity and checks, through the shadowed WebView, where
 * navigations go. A URL on the start page's host loads in the same WebView. A URL on any other
 * host goes out in an ACTION_VIEW intent and leaves the last loaded URL unchanged. Both the
 * WebViewClient's override and the bridge's jumpUrl are checked.
 */
package com.fenvatia.scale.app.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.scale.app.student.logic.MJavaScriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The coach pages' web fragment: a link, or a page's jumpUrl, on the start page's site loads in the view that
 * holds the "fenvatia" bridge; one to another site opens in the browser and never loads in that view.
 */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    /**
     * The start page; its host is the one the tests treat as the same site.
     */
    private static final String PAGE = "https://www.example.org/coach/start.html";

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserNotUnderTheBridge() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebFragment web = open(host);
        WebView view = web.getWebView();
        WebViewClient client = shadowOf(view).getWebViewClient();

        // Returning true means the client handled the link itself; for the same host it loaded the
        // link into the view and started nothing.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://www.example.org/coach/next.html"));
        assertEquals("https://www.example.org/coach/next.html", shadowOf(view).getLastLoadedUrl());
        assertNull(shadowOf(host).getNextStartedActivity());

        // For another host it still returns true, but the view keeps the previous URL and a VIEW
        // intent carries the link out.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://other.example.com/page.html"));
        assertEquals("https://www.example.org/coach/next.html", shadowOf(view).getLastLoadedUrl());
        Intent out = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("http://other.example.com/page.html", out.getDataString());
    }

    @Test
    public void aPagesJumpToAnotherSiteOpensInTheBrowserNotUnderTheBridge() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebFragment web = open(host);
        // The bridge object is registered on the WebView under the name fenvatia.
        MJavaScriptInterface bridge = (MJavaScriptInterface) shadowOf(web.getWebView()).getJavascriptInterface("fenvatia");

        // jumpUrl takes a JSON object whose url field is the target.
        bridge.jumpUrl("{\"url\":\"https://www.example.org/coach/shop.html\"}");
        assertEquals("https://www.example.org/coach/shop.html", shadowOf(web.getWebView()).getLastLoadedUrl());

        bridge.jumpUrl("{\"url\":\"https://shop.example.com/item/7\"}");
        assertEquals("https://www.example.org/coach/shop.html", shadowOf(web.getWebView()).getLastLoadedUrl());
        Intent out = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://shop.example.com/item/7", out.getDataString());
    }

    /**
     * commitNow runs the add at once, before setUrl is given the start page.
     */
    private static WebFragment open(FragmentActivity host) {
        WebFragment web = new WebFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, web).commitNow();
        web.setUrl(PAGE);
        return web;
    }
}
