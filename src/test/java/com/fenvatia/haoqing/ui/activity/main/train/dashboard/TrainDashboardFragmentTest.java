package com.fenvatia.haoqing.ui.activity.main.train.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.recipe.TrainDashboardRecipeAndPlanActivity;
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
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.locator.Wrappers;
import app.share.ShareHolders;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The plan tab: offline the dashboard still opens on its tab, and its "more special plans" link opens the
 * recipe and plan recommendations; refresh signals close together reload the plan once; a user whose plan info says a
 * sport plan and a special recipe run sees both plans and the day's records (the
 * server's step count among them), without recommendations.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TrainDashboardFragmentTest {

    private OkHttpClient shared;

    @Before
    public void noNetwork() {
        // No network: the program's shared client fails every call, no host is asked.
        shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
    }

    @After
    public void network() {
        HttpClientHolder.setHttpClient(shared);
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    @Test
    public void moreSpecialPlansOpensTheRecommendations() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9170, "Song");
        TrainDashboardFragment plan = openPlanTab(app);

        plan.getView().findViewById(R.id.tv_more_special_plan).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TrainDashboardRecipeAndPlanActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refreshSignalsCloseTogetherReloadThePlanOnce() throws Exception {
        AtomicInteger planLoads = new AtomicInteger();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("plan/getUserPlanInfo.json")) {
                planLoads.incrementAndGet();
            }
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9171, "Song");
        TrainDashboardFragment plan = openPlanTab(app);
        int before = settled(planLoads, 1);

        // The signals as the event bus hands them to this page (screens of earlier tests may still listen on it).
        // Mode four is the one target change that asks for no reload.
        plan.onNewTargetStatusRefreshEvent(new ShareHolders.ModeHolder(ShareHolders.ModeHolder.MODE_FOUR));
        plan.onTrainStatusEvent(new Wrappers.Counter(Wrappers.Counter.TYPE_EXIT));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        plan.onNewTargetStatusRefreshEvent(new ShareHolders.ModeHolder(1));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        plan.onTrainStatusEvent(new Wrappers.Counter(Wrappers.Counter.TYPE_EXIT));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(before + 1, settled(planLoads, before + 1));
    }

    @Test
    public void aSportPlanWithARecipeShowsBothPlansAndTheDaysRecords() throws Exception {
        // The plan info and the day's food analysis answered as the server words them (Kotlin data classes, read
        // through kotlin-reflect).
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            String data;
            if (path.endsWith("plan/getUserPlanInfo.json")) {
                data = "{\"hasTargetWeightPlan\":0,\"hasSportPlan\":1,\"useSpecialRecipe\":1,\"userTrainId\":12}";
            } else if (path.endsWith("planInfo/userFoodAnalysis.json")) {
                data = "{\"foodCalory\":820,\"customCalory\":1600,\"stepCount\":6543}";
            } else {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":" + data + "}", MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9172, "Song");
        View page = openPlanTab(app).getView();

        TextView title = page.findViewById(R.id.tv_module_title);
        for (int i = 0; i < 100 && title.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(app.getString(R.string.train_dashboard_recipe_and_sport_plan_title), title.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.container_sport_plan_info).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.container_recipe_plan_info).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.container_record_diet_info).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.container_recommend_plan_info).getVisibility());
        TextView steps = page.findViewById(R.id.tv_sport_step_info);
        for (int i = 0; i < 100 && !"6543".contentEquals(steps.getText()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("6543", steps.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    public void withoutAPlanTheMoreSpecialPlansLinkShowsOnAPageTooShortToScroll() throws Exception {
        // The plan info says no plan of any kind; the recommendations stay offline, so the page fits this taller
        // screen and is never scrolled.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("plan/getUserPlanInfo.json")) {
                throw new IOException("offline");
            }
            String data = "{\"hasTargetWeightPlan\":0,\"hasSportPlan\":0,\"useSpecialRecipe\":0}";
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":" + data + "}", MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9173, "Song");
        View page = openPlanTab(app).getView();

        TextView title = page.findViewById(R.id.tv_module_title);
        for (int i = 0; i < 100 && title.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(app.getString(R.string.train_dashboard_init_module_title), title.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_more_special_plan).getVisibility());
    }

    /**
     * The count once the requests already sent have reached the client (they go out on I/O threads): at least
     * {@code least} of them, waited for up to 10 s (a slow machine's request comes later than 100 ms), then no more.
     */
    private static int settled(AtomicInteger count, int least) throws InterruptedException {
        for (int i = 0; i < 500 && count.get() < least; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        int seen = -1;
        for (int i = 0; i < 20 && seen != count.get(); i++) {
            seen = count.get();
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return count.get();
    }

    private static TrainDashboardFragment openPlanTab(Application app) {
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View tab = main.findViewById(R.id.tab_exercise_layout);
        long now = SystemClock.uptimeMillis();
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the main screen started on its own before the tap
        }
        return (TrainDashboardFragment) main.getSupportFragmentManager().findFragmentByTag("Main2");
    }
}
