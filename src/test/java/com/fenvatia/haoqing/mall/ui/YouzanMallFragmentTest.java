/*
 * Opens YouzanMallActivity under Robolectric the way the app reaches it. ARouter navigation to
 * /mall/activity/home, with key_url and key_from_type, records a started intent, and the test
 * builds the activity from that intent. Tests reach the mall fragment's WebView through
 * getRefreshLayout and call its WebViewClient directly with page URLs, so no page is really
 * loaded. The hot-word test swaps in a client that answers only the hot-search request, and its
 * finally block restores the shared client and ApiManager2.
 */
package com.fenvatia.haoqing.mall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Mall: the mall page loads its shop page, and the search opens the shop's search page; the share button
 * shows only on the shop's goods, tag and home pages; on the shop's home page the search box shows the server's first
 * hot word; a recreated mall keeps one mall page; a tmall item opens that item in the shop app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class YouzanMallFragmentTest {

    /**
     * The shop goods page that openMall passes as key_url, and so the first URL the WebView loads.
     */
    private static final String GOODS = "https://h5.youzan.com/v2/goods/2fx8k3";

    @Test
    public void theMallLoadsItsPageAndSearchOpensTheShopSearch() throws Exception {
        YouzanMallActivity mall = openMall(9550);
        // The mall fragment's WebView sits inside its refresh layout.
        WebView browser = YouzanMallFragment.getRefreshLayout(mall.mallFragment).getRefreshableView();
        assertEquals(GOODS, shadowOf(browser).getLastLoadedUrl());

        mall.findViewById(R.id.iv_mall_search).performClick();

        // The search tap starts the mall activity again, with the shop search page as key_url and
        // from type 28.
        Intent search = shadowOf(mall).getNextStartedActivity();
        assertEquals(YouzanMallActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("https://h5.youzan.com/v2/feature/vCKhf5bPam", search.getStringExtra("key_url"));
        // getIntExtra falls back to 0 when the extra is missing, so 28 proves the value was set.
        assertEquals(28, search.getIntExtra("key_from_type", 0));
    }

    @Test
    public void shareShowsOnlyOnTheShopsGoodsTagAndHomePages() throws Exception {
        YouzanMallActivity mall = openMall(9551);
        WebView browser = YouzanMallFragment.getRefreshLayout(mall.mallFragment).getRefreshableView();
        // The client the fragment set on the WebView. Calling onPageFinished by hand runs the
        // fragment's page-finished handling for each URL.
        WebViewClient pages = shadowOf(browser).getWebViewClient();
        View share = mall.findViewById(R.id.btn_share);

        // Share follows the last finished page. Goods, tag and showcase-homepage pages on
        // h5.youzan.com show it; the orders page and a goods page on another host hide it.
        pages.onPageFinished(browser, GOODS);
        assertEquals(View.VISIBLE, share.getVisibility());
        pages.onPageFinished(browser, "https://h5.youzan.com/v2/usercenter/orders");
        assertEquals(View.GONE, share.getVisibility());
        pages.onPageFinished(browser, "https://h5.youzan.com/wscshop/tag/8k2");
        assertEquals(View.VISIBLE, share.getVisibility());
        pages.onPageFinished(browser, "https://shop.example.org/goods/17");
        assertEquals(View.GONE, share.getVisibility());
        pages.onPageFinished(browser, "https://h5.youzan.com/v2/showcase/homepage?alias=abc");
        assertEquals(View.VISIBLE, share.getVisibility());
    }

    @Test
    public void theShopHomeSearchBoxShowsTheFirstHotWord() throws Exception {
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        // Only a path ending in /hotSearch.json is answered, with two hot words; every other call
        // fails.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("/hotSearch.json")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":[\"jump rope\",\"body scale\"]}",
                            MediaType.get("application/json"))).build();
        }).build());
        // Retrofit is rebuilt on this client and ApiManager2 is cleared, so the hot-search request
        // goes through it.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedInUser.signIn(app, 9552, "Jiang");
            // A showcase homepage on a different host than the other tests use, with from type 15.
            // The expected hot word shows that this page counts as the shop home.
            ARouter.getInstance().build("/mall/activity/home").withString("key_url", "https://m.mall-shop.example/v2/showcase/homepage?alias=fVtq8XTITg")
                    .withInt("key_from_type", 15).navigation(app);
            YouzanMallActivity mall = Robolectric.buildActivity(YouzanMallActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            TextView search = mall.findViewById(R.id.tv_search_value);
            // Polls up to 100 times, in 20 ms steps, while the search box is still empty.
            for (int i = 0; i < 100 && search.getText().length() == 0; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // Of ["jump rope","body scale"], only the first word is shown.
            assertEquals("jump rope", search.getText().toString());
        } finally {
            // Restoring in finally keeps a failed assertion from leaving the fake client behind
            // for later tests.
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void aRecreatedMallKeepsOneMallPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9553, "Jiang");
        ARouter.getInstance().build("/mall/activity/home").withString("key_url", GOODS).withInt("key_from_type", 15).navigation(app);
        ActivityController<YouzanMallActivity> controller =
                Robolectric.buildActivity(YouzanMallActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Lets posted work finish, so the first fragment is in place before the activity is
        // recreated.
        ShadowLooper.idleMainLooper();

        // recreate destroys the activity and builds a new one from its saved state, and the
        // fragment manager brings back the fragments it held.
        YouzanMallActivity mall = controller.recreate().get();
        ShadowLooper.idleMainLooper();

        // A restored fragment plus a newly added one would count 2. Exactly one must remain, and
        // it must be the fragment in the container that mallFragment points to.
        long pages = mall.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof YouzanMallFragment).count();
        assertEquals(1, pages);
        assertSame(mall.getSupportFragmentManager().findFragmentById(com.fenvatia.haoqing.app.mall.R.id.container), mall.mallFragment);
    }

    @Test
    public void aTmallItemOpensThatItemInTheShopApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers com.taobao.taobao with the package manager, so the app finds it installed.
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        taobao.applicationInfo = new ApplicationInfo();
        taobao.applicationInfo.packageName = "com.taobao.taobao";
        shadowOf(app.getPackageManager()).installPackage(taobao);
        SignedInUser.signIn(app, 9554, "Jiang");
        ARouter.getInstance().build("/mall/activity/home").withString("key_url", GOODS).withInt("key_from_type", 0).navigation(app);
        YouzanMallActivity mall = Robolectric.buildActivity(YouzanMallActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        WebView browser = YouzanMallFragment.getRefreshLayout(mall.mallFragment).getRefreshableView();
        WebViewClient pages = shadowOf(browser).getWebViewClient();

        // An item page carrying id=7, followed by an order page on another tmall host.
        pages.shouldOverrideUrlLoading(browser, "https://detail.m.tmall.com/item.htm?spm=a1z10&id=7");
        pages.shouldOverrideUrlLoading(browser, "https://buy.m.tmall.com/order/confirm.htm");

        // The next started activity goes to the com.taobao.taobao package and carries the item's
        // id 7 in its data URI.
        Intent detail = shadowOf(mall).getNextStartedActivity();
        assertEquals("com.taobao.taobao", detail.getComponent().getPackageName());
        assertEquals("7", detail.getData().getQueryParameter("id"));
    }

    /**
     * Signs in the user, routes to the mall with the goods URL and from type 15, builds the
     * activity from the recorded intent, and runs pending main-thread work before returning it.
     */
    private static YouzanMallActivity openMall(int userId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, userId, "Jiang");
        ARouter.getInstance().build("/mall/activity/home").withString("key_url", GOODS).withInt("key_from_type", 15).navigation(app);
        YouzanMallActivity mall = Robolectric.buildActivity(YouzanMallActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return mall;
    }
}
