/*
 * Robolectric tests that reach the community screens as a user would: through the main activity,
 * through the moment detail route, or through a bare view. goOffline swaps HttpClientHolder's
 * client for one whose interceptor throws on every request. A test that needs data installs its
 * own client, which answers one path with canned JSON and fails every other path, then calls
 * initRetrofit and clear again in the same order goOffline uses. restoreClient puts the saved
 * client back and nulls Retrofit. Answers arrive off the main thread, so the tests poll: sleep 20
 * ms, idle the main looper, and stop at a result or after 100 rounds.
 */
package community.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.community.bean.CommentBean;
import com.fenvatia.haoqing.community.comment.CommentDetailActivity;
import com.fenvatia.haoqing.community.moments.MomentsDetailActivity;
import com.fenvatia.haoqing.community.moments.MomentsFragment;
import com.fenvatia.haoqing.community.publish.PublishMomentActivity;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.NineGridLayout;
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

import java.io.IOException;
import java.util.Collections;

import app.community.moment.MomentViewHolder;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The discover tab: it opens on the buddy space with no publish button; on the recommend feed the button shows and opens a community moment to publish, and a photo moment gets its row; a comment opens with its replies. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BBSHomeFragmentTest {

    /**
     * The client HttpClientHolder held before the test, kept so restoreClient can put it back and
     * later tests in the same process do not inherit an offline client.
     */
    private OkHttpClient shared;

    /** No server: every call of the process fails at once. */
    @Before
    public void goOffline() {
        shared = HttpClientHolder.getHttpClient();
        // The interceptor throws before any connection is made, so nothing in these tests depends
        // on a network. Tests that need a response replace this client with one that answers a
        // single path.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        // Retrofit is rebuilt after the swap and cleared after the rebuild; every test here that
        // swaps the client repeats this pair in the same order.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
    }

    @After
    public void restoreClient() {
        HttpClientHolder.setHttpClient(shared);
        // Retrofit is nulled here rather than rebuilt, so no Retrofit built on a test's client
        // outlives that test.
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    @Test
    public void theRecommendFeedOffersToPublishAMoment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each test signs in its own user id (9442, 9450, 9460, 9470) before any screen is built.
        SignedInUser.signIn(app, 9442, "Chen");
        // With this declared, Robolectric makes bindService fail for that wearable action instead
        // of connecting, so the main activity's bind attempt cannot reach a real service.
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        // setup drives the activity through create, start and resume and makes it visible; the
        // idle that follows runs what it posted to the main looper.
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // tap dispatches a touch down/up pair rather than calling performClick, so the tab's touch
        // handling runs. After it, the fragment tagged Main3 holds the discover views.
        tap(main.findViewById(R.id.tab_service_layout));
        ShadowLooper.idleMainLooper();
        View discover = main.getSupportFragmentManager().findFragmentByTag("Main3").getView();
        ViewPager pages = discover.findViewById(R.id.viewpager);
        View publish = discover.findViewById(R.id.publishView);
        // The pager opens on page 2, and the publish button is GONE while that page shows.
        assertEquals(2, pages.getCurrentItem());
        assertEquals(View.GONE, publish.getVisibility());

        // Page 1 is the recommend feed; idling lets the page change take effect before visibility
        // is checked.
        pages.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, publish.getVisibility());
        publish.performClick();
        // getNextStartedActivity returns the intent the click passed to startActivity; its
        // publishType extra must be the COMMUNITY enum value.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishMomentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PublishTypeEnum.COMMUNITY, next.getSerializableExtra("publishType"));
    }

    /** A moment's comment with more replies (the moment detail's moreComment) opens on the comment, then the replies the server gives. */
    @Test
    public void aCommentOpensWithTheRepliesTheServerGives() throws Exception {
        // Only the subComments path is answered: one reply row, c2 from user 9451, with total 1.
        // Every other call fails as offline.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("moments/subComments.json")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"rows\":[{\"id\":\"c2\",\"userId\":\"9451\","
                            + "\"nickname\":\"Lin\",\"comment\":\"Same here\",\"createTime\":1700000000}],\"total\":1}}", MediaType.get("application/json"))).build();
        }).build());
        // Built again because goOffline built Retrofit on the fully offline client.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9450, "Chen");
        // Comment c1 is built locally and handed to moreComment; the server is never asked for it.
        CommentBean comment = new CommentBean();
        comment.setId("c1");
        comment.setUserId("9452");
        comment.setNickname("Wang");
        comment.setComment("Ran 5 km today");
        // navigation records the started intent on the application. The test takes that intent
        // from the shadow and builds the activity from it, so dynamic_id m1 arrives as the route
        // sent it.
        ARouter.getInstance().build("/communitymodule/activity/momentdetail").withString("dynamic_id", "m1").navigation(app);
        MomentsDetailActivity moment = Robolectric.buildActivity(MomentsDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // moreComment starts the comment page; its intent is taken from the moment activity's
        // shadow and used to build CommentDetailActivity.
        moment.moreComment(comment, "9452");
        CommentDetailActivity page = Robolectric.buildActivity(CommentDetailActivity.class, shadowOf(moment).getNextStartedActivity()).setup().get();
        RecyclerView rows = ((PullToRefreshRecyclerView) page.findViewById(R.id.recycleview)).getRecyclerView();
        // Polls up to 100 rounds of 20 ms (about 2 s) until the adapter holds 3 items. The asserts
        // read the comment from row 0 and the reply from row 2, so one more row sits between them.
        for (int i = 0; i < 100 && rows.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // RecyclerView only creates child views during layout, so the list is measured and laid
        // out by hand at 1080 by 1600 px to give getChildAt rows to return.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1600);
        assertEquals("Ran 5 km today", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_comment_content)).getText().toString());
        // Row 2 holds the reply the server gave; row 1 is not checked.
        assertEquals("Lin", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_nickName)).getText().toString());
        assertEquals("Same here", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_comment_content)).getText().toString());
    }

    /** The recommend feed lists what the server recommends: a photo moment gets the photo row, showing its text. */
    @Test
    public void theRecommendFeedShowsAPhotoMomentInItsRow() throws Exception {
        // Only listRecommend is answered, with one moment: id 72, type 1, empty topic and medal
        // lists, and its content text.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("moments/listRecommend.json")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"rows\":[{\"id\":72,\"type\":1,\"userId\":9461,"
                            + "\"topicList\":[],\"wearMedalIcons\":[],\"content\":\"Lost 2 kg this month\"}]}}", MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9460, "Chen");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        tap(main.findViewById(R.id.tab_service_layout));
        ShadowLooper.idleMainLooper();
        // The fragment itself is kept rather than its view, because the feed lives in its child
        // fragments.
        Fragment discover = main.getSupportFragmentManager().findFragmentByTag("Main3");
        ((ViewPager) discover.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        MomentViewHolder row = null;
        // Each round sleeps, idles, then checks every MomentsFragment child whose recyclerView is
        // set. It lays that list out at 1080 by 4000 px so rows exist and keeps any
        // MomentViewHolder found. If none appears in 100 rounds, row stays null and the assert
        // throws NullPointerException.
        for (int i = 0; i < 100 && row == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            for (Fragment page : discover.getChildFragmentManager().getFragments()) {
                // A MomentsFragment whose recyclerView is still null is skipped for this round and
                // looked at again on the next.
                if (page instanceof MomentsFragment && ((MomentsFragment) page).recyclerView != null) {
                    RecyclerView list = ((MomentsFragment) page).recyclerView.getRecyclerView();
                    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 1080, 4000);
                    for (int c = 0; c < list.getChildCount(); c++) {
                        if (list.getChildViewHolder(list.getChildAt(c)) instanceof MomentViewHolder) {
                            // Holders of other types are passed over; when several rows match, the
                            // last child wins.
                            row = (MomentViewHolder) list.getChildViewHolder(list.getChildAt(c));
                        }
                    }
                }
            }
        }
        assertEquals("Lost 2 kg this month", ((TextView) row.itemView.findViewById(R.id.tv_content)).getText().toString());
    }

    /** Mend MomentViewHolder.java: a moment whose share content is not JSON still gets its row, with its text and no course tag. */
    @Test
    public void aMomentWithUnreadableShareContentStillShowsInItsRow() throws Exception {
        // The same feed answer as the photo test, except that extShareContent holds a string that
        // does not parse as JSON.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("moments/listRecommend.json")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"rows\":[{\"id\":73,\"type\":1,\"userId\":9471,"
                            + "\"topicList\":[],\"wearMedalIcons\":[],\"content\":\"Day 30 of my plan\",\"extShareContent\":\"not json\"}]}}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9470, "Chen");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        tap(main.findViewById(R.id.tab_service_layout));
        ShadowLooper.idleMainLooper();
        Fragment discover = main.getSupportFragmentManager().findFragmentByTag("Main3");
        ((ViewPager) discover.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        MomentViewHolder row = null;
        // The same polling as the photo test. If binding this moment failed, no MomentViewHolder
        // would appear, row would stay null, and the assert would throw.
        for (int i = 0; i < 100 && row == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            for (Fragment page : discover.getChildFragmentManager().getFragments()) {
                if (page instanceof MomentsFragment && ((MomentsFragment) page).recyclerView != null) {
                    RecyclerView list = ((MomentsFragment) page).recyclerView.getRecyclerView();
                    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 1080, 4000);
                    for (int c = 0; c < list.getChildCount(); c++) {
                        if (list.getChildViewHolder(list.getChildAt(c)) instanceof MomentViewHolder) {
                            row = (MomentViewHolder) list.getChildViewHolder(list.getChildAt(c));
                        }
                    }
                }
            }
        }
        assertEquals("Day 30 of my plan", ((TextView) row.itemView.findViewById(R.id.tv_content)).getText().toString());
        // The course tag must stay GONE when the share content cannot be read.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.course_tag_layout).getVisibility());
    }

    /** Mend NineGridLayout.java: a moment's photo grid handed no list hides instead of crashing. */
    @Test
    public void aPhotoGridHandedNoListHides() {
        // Built directly on the application context, with no activity or inflated layout.
        NineGridLayout grid = new NineGridLayout(RuntimeEnvironment.getApplication());
        // A one-URL list is set first, so the null call follows a list that was already in place.
        grid.setUrlList(Collections.singletonList("https://img.example/a.jpg"));
        grid.setUrlList(null);
        assertEquals(View.GONE, grid.getVisibility());
    }

    /**
     * Both events share one timestamp and sit at (1, 1), inside the view's bounds.
     * dispatchTouchEvent sends them through the view's own touch handling, which performClick
     * would skip.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
