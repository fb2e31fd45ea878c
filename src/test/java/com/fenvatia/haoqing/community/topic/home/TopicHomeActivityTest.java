/*
 * Robolectric tests of the topic home and topic detail screens, run with the same client swap as
 * the other screen tests. Before each test the shared OkHttp client is replaced by one that fails
 * every call, and @After restores it. Some tests install a client that answers only the
 * topic-moments path. open() starts the topic home from a plain activity with a category id and
 * builds it from the captured intent. pageShown hands the screen three fixed categories and reads
 * which pager page is selected. Asynchronous results are awaited by rounds of a 20 ms sleep plus
 * looper idling, at most 100 rounds.
 */
package com.fenvatia.haoqing.community.topic.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.community.publish.topic.TopicSourceEnum;
import com.fenvatia.haoqing.community.publish.topic.detail.TopicDetailActivity;
import com.fenvatia.haoqing.community.publish.topic.detail.fragment.TopicDetailListFragment;
import com.fenvatia.haoqing.community.topic.bean.TopicHomeBean;
import com.fenvatia.scale.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Topics: offline the topic home closes its progress with the service error; with categories it opens on the asked category, or else on the second; a topic opened from the list shows its own moments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TopicHomeActivityTest {

    /**
     * Holds the previously installed client, which restoreClient puts back after each test.
     */
    private OkHttpClient shared;

    /** No server: every call of the process fails at once. */
    @Before
    public void goOffline() {
        shared = HttpClientHolder.getHttpClient();
        // Each request throws IOException inside the interceptor, so every request fails before
        // reaching the network.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
    }

    @After
    public void restoreClient() {
        HttpClientHolder.setHttpClient(shared);
        // Retrofit is left unset, so nothing built on this test's client carries over to the next
        // test.
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    @Test
    public void offlineTheTopicHomeShowsTheServiceError() throws Exception {
        // Category 101 is not among any categories handed over in this file. Offline, only the
        // failed load matters here.
        TopicHomeActivity topics = open(101);
        // The expected text is the service_error_cn string from the base view module's resources,
        // not this app's own R.
        String error = topics.getString(com.fenvatia.haoqing.base.view.R.string.service_error_cn);
        for (int i = 0; i < 100 && !error.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        // The loading dialog must be closed once the error toast has appeared.
        assertFalse(topics.isShowLoadDialog());
    }

    @Test
    public void categoriesOpenOnTheAskedOneElseOnTheSecond() throws Exception {
        // The categories sit at pager positions 0, 1 and 2 with ids 3, 7 and 9. Asking for 9
        // selects position 2. Id 5 matches none of them, so the pager falls back to position 1.
        assertEquals(2, pageShown(open(9)));
        assertEquals(1, pageShown(open(5)));
    }

    @Test
    public void aTopicOpenedFromTheListShowsItsOwnMoments() throws Exception {
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url();
            if (!url.encodedPath().endsWith("/listByTopic.json")) {
                throw new IOException("offline");
            }
            // The server lists a topic's moments by its id, a page at a time.
            boolean topic77 = "77".equals(url.queryParameter("topicId")) && "1".equals(url.queryParameter("page"));
            String rows = topic77 ? "[{\"id\":88,\"type\":2,\"userId\":9460,\"topicList\":[],\"wearMedalIcons\":[],"
                    + "\"content\":\"Morning run by the river\",\"videoHdUrl\":\"https://video.example/m.mp4\"}]" : "[]";
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"total\":" + (topic77 ? 1 : 0)
                            + ",\"rows\":" + rows + "}}", MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9445, "Wu");
        Activity topics = Robolectric.buildActivity(Activity.class).setup().get();
        TopicDetailActivity.gotoActivity(topics, 77, TopicSourceEnum.TOPIC_LIST);
        // The detail screen is built from the intent that gotoActivity started, so it reads topic
        // 77 and the TOPIC_LIST source exactly as a real caller passes them.
        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class, shadowOf(topics).getNextStartedActivity()).setup().get();

        TopicDetailListFragment hot = null;
        for (int i = 0; i < 100 && (hot == null || hot.getMoments().isEmpty()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            // The first fragment the detail screen holds is taken as the hot list. The loop ends
            // once it reports at least one moment.
            hot = (TopicDetailListFragment) topic.getSupportFragmentManager().getFragments().get(0);
        }
        assertEquals(1, hot.getMoments().size());
        // The single moment must carry the content of the row that was served for topic 77.
        assertEquals("Morning run by the river", hot.getMoments().get(0).getContent());
    }

    private static int pageShown(TopicHomeActivity topics) {
        // The three categories are always handed over in this order, so an id maps to a fixed
        // pager position.
        topics.refreshCategory(new ArrayList<>(Arrays.asList(
                new TopicHomeBean(3, "Diet"), new TopicHomeBean(7, "Sport"), new TopicHomeBean(9, "Sleep"))));
        return ((ViewPager) topics.findViewById(R.id.viewpager)).getCurrentItem();
    }

    private static TopicHomeActivity open(int categoryId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9444, "Wu");
        // Callers start it from a feed item, inside an activity.
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        // TopicHomeActivity is started from an activity, not the application, as its callers do.
        // The intent is then captured from that activity's shadow.
        TopicHomeActivity.start(feed, categoryId);
        Intent started = shadowOf(feed).getNextStartedActivity();
        return Robolectric.buildActivity(TopicHomeActivity.class, started).setup().get();
    }
}
