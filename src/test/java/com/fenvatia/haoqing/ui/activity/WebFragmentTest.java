package com.fenvatia.haoqing.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The points page's web fragment: a link on the start page's site loads in the view that holds the "fenvatia"
 * bridge; a link to another site opens in the browser and never loads in that view.
 */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    private static final String PAGE = "https://www.example.org/activity/spring.html";

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserNotUnderTheBridge() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebFragment web = new WebFragment();
        web.setUrl(PAGE);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, web).commitNow();
        WebView view = web.getWebView();
        WebViewClient client = shadowOf(view).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(view, "https://www.example.org/activity/next.html"));
        assertEquals("https://www.example.org/activity/next.html", shadowOf(view).getLastLoadedUrl());

        assertTrue(client.shouldOverrideUrlLoading(view, "http://other.example.com/page.html"));
        assertEquals("https://www.example.org/activity/next.html", shadowOf(view).getLastLoadedUrl());
        Intent out = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("http://other.example.com/page.html", out.getDataString());
    }
}
