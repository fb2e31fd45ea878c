/*
 * Opens in-app web pages under Robolectric and checks the title, the JavaScript bridges, link
 * routing, the scale unlock button, sharing and a Flutter page. The pages are reached through the
 * ARouter path with the page address, title and an optional source type, and each activity is
 * built from the intent the application recorded. Link handling is probed by calling the WebView
 * client's shouldOverrideUrlLoading directly. The shadow's last loaded URL then shows that the
 * page itself never moved. The final test checks that saving an image from an unreachable address
 * returns false.
 */
package com.fenvatia.haoqing.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.body.export.FlutterBridge;
import com.fenvatia.haoqing.body.export.FlutterManagerExtKt;
import com.fenvatia.haoqing.flutter.HaoqingFlutterActivity;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.common.web.WebJsBridge;
import com.fenvatia.haoqing.device.ui.group.DeviceGroupListActivity;
import com.fenvatia.haoqing.ui.activity.main.ActivityCommomJs;
import com.fenvatia.scale.R;
import com.fenvatia.scale.lib.util.ScalingUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import io.flutter.embedding.engine.FlutterEngineCache;

/**
 * In-app web pages: the web page route opens its page under the given title with the "fenvatia" bridge
 * answering for the signed-in user; the page's own-scheme links stay in the app, and other schemes go to their
 * apps, never into the page; the scale unlock page offers binding a scale; a Flutter page opens its container on the
 * engine the app's start warmed up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebActivityTest {

    /**
     * One address serves as the page every test loads and as the url inside the share payload.
     */
    private static final String PAGE = "https://www.example.org/activity/spring.html";

    @Test
    public void theRouteLoadsThePageUnderItsTitleWithTheBridgeForTheUser() throws Exception {
        WebActivity web = openWeb(9530);

        assertEquals("Spring walk", ((TextView) web.findViewById(R.id.center_title_tv)).getText().toString());
        ShadowWebView page = shadowOf(web.webView);
        // Only the prefix is checked, so anything the activity appends after the page address does
        // not matter.
        assertTrue(page.getLastLoadedUrl().startsWith(PAGE));
        // The bridge registered under "fenvatia" must report the id that was signed in, 9530.
        assertEquals(9530, ((WebJsBridge) page.getJavascriptInterface("fenvatia")).getUserid());
    }

    @Test
    public void appAndOtherSchemeLinksNeverLoadInThePage() throws Exception {
        WebActivity web = openWeb(9531);
        WebView view = web.webView;
        // Captured before the probes so the last assertion shows that none of them loaded anything
        // into the page.
        String loaded = shadowOf(view).getLastLoadedUrl();

        // True means the WebView does not load the link itself. The app's own scheme is handled in
        // the app.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "haoqing://theme"));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "weixin://dl/business"));
        // A foreign scheme is handed to the system as ACTION_VIEW with the unchanged URI, for
        // whatever app handles it.
        Intent other = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("weixin://dl/business", other.getDataString());
        // A same-site https link returns false, which leaves loading to the WebView. The unchanged
        // last URL shows the client did not call loadUrl itself.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://www.example.org/next.html"));
        assertEquals(loaded, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserNotUnderTheBridges() throws Exception {
        WebActivity web = openWeb(9534);
        WebView view = web.webView;
        String loaded = shadowOf(view).getLastLoadedUrl();

        // The host differs from the page's, so the link leaves the app instead of opening under
        // the page's bridges.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://other.example.com/page.html"));
        Intent out = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("http://other.example.com/page.html", out.getDataString());
        assertEquals(loaded, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void theScaleUnlockPageOffersBindingAScale() throws Exception {
        // A source type of 36 selects the scale unlock page. The one-argument overload passes 0.
        WebActivity web = openWeb(9532, 36);
        TextView bind = web.findViewById(R.id.rightText);
        assertEquals(View.VISIBLE, bind.getVisibility());
        assertEquals(web.getString(R.string.scale_guide_to_bind), bind.getText().toString());

        bind.performClick();

        // The bind button leads to the device group list, where a scale is bound.
        assertEquals(DeviceGroupListActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShareThatOnlyAsksForTheIconShowsIt() throws Exception {
        WebActivity web = openWeb(9533);

        ((ActivityCommomJs) shadowOf(web.webView).getJavascriptInterface("fenvatia_activity"))
                .webShare("{\"title\":\"Spring walk\",\"url\":\"" + PAGE + "\",\"isShowShareIcon\":1}");
        // The share settings take effect through work posted to the main looper, so the button is
        // checked only after it drains.
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, web.shareButton.getVisibility());
    }

    @Test
    public void aFlutterPageOpensItsContainerOnTheEngineTheStartWarmedUp() {
        // A bare FragmentActivity is enough as the caller.
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // Opens the "/body_size" route with an empty JSON argument object.
        FlutterManagerExtKt.getFlutterManager(FlutterBridge.Companion).startHaoqingFlutterActivity(from, "/body_size", "{}");
        ShadowLooper.idleMainLooper();

        Intent page = shadowOf(from).getNextStartedActivity();
        assertEquals(HaoqingFlutterActivity.class.getName(), page.getComponent().getClassName());
        HaoqingFlutterActivity flutter = Robolectric.buildActivity(HaoqingFlutterActivity.class, page).setup().get();
        // The container must reuse the cached engine under ENGINE_ID rather than create its own.
        assertSame(FlutterEngineCache.getInstance().get(HaoqingFlutterActivity.ENGINE_ID), flutter.getFlutterEngine());
    }

    @Test
    public void savingAPageImageThatCannotBeFetchedReportsFailure() {
        // Port 1 on the loopback address normally has nothing listening, so the fetch fails and
        // downloadFile must return false instead of throwing.
        assertFalse(ScalingUtilities.downloadFile(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/spring.jpg"));
    }

    private static WebActivity openWeb(int userId) throws Exception {
        return openWeb(userId, 0);
    }

    /**
     * Signs the user in, navigates with fromType, webUrl and webTitle extras, and builds the
     * activity from the recorded intent. Draining the looper lets the first load and the bridge
     * setup finish before the test reads them.
     */
    private static WebActivity openWeb(int userId, int fromType) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, userId, "Zheng");
        ARouter.getInstance().build("/webview/activity/main").withInt("fromType", fromType)
                .withString("webUrl", PAGE).withString("webTitle", "Spring walk").navigation(app);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return web;
    }
}
