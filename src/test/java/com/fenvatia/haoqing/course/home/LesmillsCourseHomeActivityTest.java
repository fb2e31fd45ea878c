/*
 * Drives the Les Mills course area and its membership exchange page under Robolectric with every
 * network call failing. Setup saves the holder's client, installs one whose interceptor throws,
 * then reinitialises Retrofit; teardown restores the saved client and drops the Retrofit instance.
 * The filter tests post tag selections on the default EventBus and assert on the list fragment
 * straight after each post, so the fragment must handle those events within the post call. The
 * exchange test polls the main looper until a toast appears.
 */
package com.fenvatia.haoqing.course.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.course.adapter.CourseScreenAdapter;
import com.fenvatia.haoqing.member.product.VipLesmillsMemberExchangeActivity;
import com.fenvatia.scale.R;

import org.greenrobot.eventbus.EventBus;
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
import java.util.List;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import course.download.CourseFilterModels;
import course.home.LesmillsFragment;
import course.router.CourseNavigator;
import okhttp3.OkHttpClient;

/**
 * The Les Mills area: it opens by its route; a filter chosen restarts the list at page 1 with the tags as
 * its key, and an empty or cleared filter means no key at all; a membership code exchanged offline says so and
 * shows no membership.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LesmillsCourseHomeActivityTest {

    /**
     * Kept by noNetwork so network() can put the earlier client back; otherwise the throwing
     * client would stay in the holder after this class.
     */
    private OkHttpClient shared;

    @Before
    public void noNetwork() {
        // No network: the program's shared client fails every call, no host is asked.
        shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        // The client is swapped before initRetrofit so the rebuilt Retrofit routes ApiManager2's
        // calls through the throwing interceptor.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
    }

    @After
    public void network() {
        HttpClientHolder.setHttpClient(shared);
        // Nulling the field drops the Retrofit instance that was built over the failing client.
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    @Test
    public void aChosenFilterRestartsTheListAndAnEmptyOneMeansNoFilter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9150, "Qin");
        CourseNavigator.navigateToLesMillsHome(app);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LesmillsCourseHomeActivity.class.getName(), next.getComponent().getClassName());
        LesmillsCourseHomeActivity area = Robolectric.buildActivity(LesmillsCourseHomeActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // The first fragment the area's manager holds is taken as its course list; the cast fails
        // if any other fragment comes first.
        LesmillsFragment list = (LesmillsFragment) area.getSupportFragmentManager().getFragments().get(0);

        // Page 3 is set by hand, so a page of 1 below can only come from handling the filter
        // event.
        list.pageIndex = 3;
        CourseScreenAdapter.SelectTagBean tags = new CourseScreenAdapter.SelectTagBean();
        tags.setType(32);
        tags.setTagIds(Arrays.asList(5, 7));
        EventBus.getDefault().post(new CourseFilterModels.SelectedTagsHolder(new ArrayList<>(List.of(tags))));
        assertEquals(1, list.pageIndex);
        // The key is the selection as JSON: type 32 with tags 5 and 7 gives
        // [{"tagIds":[5,7],"type":32}], tagIds written before type.
        assertEquals("[{\"tagIds\":[5,7],\"type\":32}]", list.adapter.filterKey);

        // An empty selection must leave both the adapter's key and the fragment's screen JSON as
        // the empty string, not null.
        EventBus.getDefault().post(new CourseFilterModels.SelectedTagsHolder(new ArrayList<>()));
        assertEquals("", list.adapter.filterKey);
        assertEquals("", list.screenJson);
    }

    @Test
    public void clearingAChosenFilterShowsTheListUnfilteredAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9152, "Qin");
        CourseNavigator.navigateToLesMillsHome(app);
        LesmillsCourseHomeActivity area = Robolectric.buildActivity(LesmillsCourseHomeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        LesmillsFragment list = (LesmillsFragment) area.getSupportFragmentManager().getFragments().get(0);

        CourseScreenAdapter.SelectTagBean tags = new CourseScreenAdapter.SelectTagBean();
        tags.setType(32);
        tags.setTagIds(Arrays.asList(5));
        EventBus.getDefault().post(new CourseFilterModels.SelectedTagsHolder(new ArrayList<>(List.of(tags))));
        // The filter row's clear button.
        EventBus.getDefault().post(new CourseFilterModels.FilterDivider());
        // After a one-tag filter, the divider event alone must bring the page to 1 and empty both
        // the screen JSON and the key.
        assertEquals(1, list.pageIndex);
        assertEquals("", list.screenJson);
        assertEquals("", list.adapter.filterKey);
    }

    @Test
    public void aCodeExchangedOfflineShowsNoMembershipAndConfirmLeaves() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9151, "Qin");
        // As the Les Mills membership page opens it (VipLesmillsMemberExchangeActivity.start).
        VipLesmillsMemberExchangeActivity exchange = Robolectric.buildActivity(VipLesmillsMemberExchangeActivity.class).setup().get();
        ((EditText) exchange.findViewById(R.id.et_redeem_code)).setText("LM-2026");
        exchange.findViewById(R.id.tv_exchange).performClick();
        // Up to 100 rounds of a 20 ms sleep plus a looper idle, about two seconds, for the failed
        // exchange to raise its toast.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The failure must be shown as the not_network string, and the success panel stays GONE.
        assertEquals(exchange.getString(R.string.not_network), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, exchange.findViewById(R.id.cl_exchange_success).getVisibility());

        exchange.findViewById(R.id.tv_confirm).performClick();
        // Confirm finishes the page even though the exchange failed.
        assertTrue(exchange.isFinishing());
    }
}
