/*
 * Drives the punch home screen and the screens it opens under Robolectric. Each test signs in a
 * user, navigates the "/healthmodule/activity/punchhome" route from the application, takes the
 * started intent from the shadow application and builds the activity from that intent. Tests that
 * need server data put a new OkHttpClient into HttpClientHolder. Its interceptor answers one or
 * two paths with canned JSON and throws IOException for every other path, and ApiManager2 is
 * re-initialised and cleared before the screen loads. Answers arrive off the main thread, so those
 * tests poll: sleep 20 ms, idle the main looper, recheck. Each of them restores the saved client,
 * nulls the Retrofit instance and clears ApiManager2 in finally, so later tests don't inherit the
 * canned answers.
 */
package com.fenvatia.haoqing.health.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.health.bean.FoodPackageBean;
import com.fenvatia.haoqing.health.diet.DietFastSignInActivity;
import com.fenvatia.haoqing.health.diet.DietPackageListFragment;
import com.fenvatia.haoqing.health.diet.HealthDietAddActivity;
import com.fenvatia.haoqing.health.diet.detail.FoodDetailActivity;
import com.fenvatia.haoqing.health.diet.setting.HealthCustomSettingActivity;
import com.fenvatia.haoqing.health.sport.HealthSportAddActivity;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import app.diet.food.HealthDietCollectFragment;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import app.util7.TouchAreaHelper;
import display.DensityUtil;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The daily diet and exercise check-in: opened by its route on today, a day with no sport logged shows the sport no-data view, adding a sport opens the sport picker for that day, adding a food opens the add-food screen for the meal with its five food tabs (the collected tab listing the collected foods, whose detail sizes its footer), and a quick punch from there closes it once saved, a package's detail keeps its package when the screen is recreated; the calorie target can be edited from today only, and a saved target reloads the day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HealthPunchHomeActivityTest {

    /**
     * Runs with no stubbed client and no polling: the sport row is tapped right after setup, and
     * the start it records is read at once.
     */
    @Test
    public void addingASportOpensTheSportPickerForTheShownDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9300, "Wu");
        // The route is navigated from the application context. Robolectric records the start, and
        // getNextStartedActivity hands back that intent, so the activity is built with whatever
        // extras the route added.
        ARouter.getInstance().build("/healthmodule/activity/punchhome").navigation(app);
        Intent route = shadowOf(app).getNextStartedActivity();
        HealthPunchHomeActivity home = Robolectric.buildActivity(HealthPunchHomeActivity.class, route).setup().get();
        // Runs work posted during setup before the tap, so the click lands on a fully set-up
        // screen.
        ShadowLooper.idleMainLooper();

        home.findViewById(R.id.ll_sport).performClick();
        // Read from the home activity's shadow. The sport tap records its start synchronously,
        // unlike the meal taps, which need awaitStarted.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HealthSportAddActivity.class.getName(), next.getComponent().getClassName());
        // The picker must receive the shown day as the serializable "customDate" extra, the same
        // key the route accepts.
        assertNotNull(next.getSerializableExtra("customDate"));
    }

    /**
     * Stubs only the day's listCard request with a body that has a calorie target of 1500, zero
     * food and exercise calories, and a record count of 3.
     */
    @Test
    public void aDayWithNoSportLoggedShowsTheSportNoDataView() throws Exception {
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Every other request the screen makes while loading fails with IOException instead of
            // reaching a network, so only the day's data affects the view.
            if (!chain.request().url().encodedPath().endsWith("punch-card/v3/listCard.json")) {
                throw new IOException("offline");
            }
            // The day's answer carries no "exercises": nothing was logged for sport.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"customCalory\":1500,\"foodCalory\":0,\"exerciseCalory\":0,\"dietNum\":3}}",
                            MediaType.get("application/json"))).build();
        }).build());
        // Rebuilds ApiManager2's Retrofit after the client swap and then clears it, before the
        // screen is created.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedInUser.signIn(app, 9344, "Mo");
            ARouter.getInstance().build("/healthmodule/activity/punchhome").navigation(app);
            HealthPunchHomeActivity home = Robolectric.buildActivity(HealthPunchHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            TextView days = home.findViewById(R.id.tv_ready_days);
            // Up to 100 rounds of 20 ms, about 2 s. The record-days text is empty until the
            // listCard answer has been applied on the main thread, so non-empty text marks the day
            // as loaded.
            for (int i = 0; i < 100 && days.getText().length() == 0; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // dietNum 3 fills the health_diet_record_days format, so the expected text is that
            // string with 3 in it.
            assertEquals(app.getString(R.string.health_diet_record_days, 3), days.getText().toString());
            // With no "exercises" in the answer, the sport list is hidden and the no-data layout
            // is shown instead.
            assertEquals(View.VISIBLE, home.findViewById(R.id.layout_sport_no_data).getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.recycle_sport).getVisibility());
        } finally {
            // Put back the client saved before the test and drop the Retrofit built on the stub,
            // so the next initialisation starts from the original client.
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /**
     * The day has one hand-logged food row of 420 calories with punchType 7 and fastCard false,
     * and dietNum 2.
     */
    @Test
    public void aDayWithFoodsLoggedButNoPhotosShowsTheFoods() throws Exception {
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("punch-card/v3/listCard.json")) {
                throw new IOException("offline");
            }
            // A lunch logged by hand: the day's answer carries its foods and no "punchImgs".
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"customCalory\":1500,\"foodCalory\":420,\"exerciseCalory\":0,\"dietNum\":2,"
                            + "\"foods\":[{\"id\":51,\"punchType\":7,\"intake\":420,\"fastCard\":false}]}}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedInUser.signIn(app, 9345, "Mo");
            ARouter.getInstance().build("/healthmodule/activity/punchhome").navigation(app);
            HealthPunchHomeActivity home = Robolectric.buildActivity(HealthPunchHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            TextView days = home.findViewById(R.id.tv_ready_days);
            for (int i = 0; i < 100 && days.getText().length() == 0; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // dietNum 2 here, so the days text must carry 2. Passing it also proves this answer,
            // not an earlier one, was applied.
            assertEquals(app.getString(R.string.health_diet_record_days, 2), days.getText().toString());
            // Foods without photos still make the diet list visible and leave the analysis entry
            // enabled.
            assertEquals(View.VISIBLE, home.findViewById(R.id.recycle_dite).getVisibility());
            assertTrue(home.findViewById(R.id.tv_analysis).isEnabled());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /**
     * No client is stubbed here, so the day request fails. The lunch tap's start then shows up
     * only after further looper rounds.
     */
    @Test
    public void addingAFoodOpensTheAddFoodScreenForTheMeal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9332, "Qin");
        ARouter.getInstance().build("/healthmodule/activity/punchhome").navigation(app);
        HealthPunchHomeActivity home = Robolectric.buildActivity(HealthPunchHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        home.findViewById(R.id.ll_lunch).performClick();
        // awaitStarted polls the home shadow for the start that the lunch tap schedules.
        Intent next = awaitStarted(home);
        assertEquals(HealthDietAddActivity.class.getName(), next.getComponent().getClassName());
        // According to this assertion, the lunch row sends punch type 7 in "key_punch_type". The
        // default of 0 means a missing extra would fail.
        assertEquals(7, next.getIntExtra("key_punch_type", 0));
        assertNotNull(next.getSerializableExtra("key_punch_time"));
        // Built from the very intent the home screen started, so the add screen sees the same
        // punch type and time.
        HealthDietAddActivity add = Robolectric.buildActivity(HealthDietAddActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // The add screen's pager holds five pages, the five food tabs.
        assertEquals(5, add.viewPager.getAdapter().getCount());
    }

    /**
     * Runs the same tap twice: once on a screen opened for yesterday, where nothing may start, and
     * once on a screen opened for today.
     */
    @Test
    public void theCalorieTargetOpensForEditingOnlyOnToday() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9314, "Shi");
        // Calendar.add rolls month and year as needed, so on the 1st of a month this still gives
        // the last day of the previous month.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        ARouter.getInstance().build("/healthmodule/activity/punchhome")
                .withSerializable("customDate", new CustomDate(yesterday.getTime())).navigation(app);
        HealthPunchHomeActivity past = Robolectric.buildActivity(HealthPunchHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        past.findViewById(R.id.calorie_progress).performClick();
        // The route's own start was already taken at 173. A null here means the calorie tap on a
        // past day recorded no start at all.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The route without "customDate" opens the screen on today.
        ARouter.getInstance().build("/healthmodule/activity/punchhome").navigation(app);
        HealthPunchHomeActivity today = Robolectric.buildActivity(HealthPunchHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        today.findViewById(R.id.calorie_progress).performClick();
        // On today the same tap opens the custom setting screen. The test reads that start from
        // the application shadow.
        assertEquals(HealthCustomSettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Stubs only the favourites list, with one row (id 31, "Oat porridge", 68 calories per g). The
     * collected tab must render it.
     */
    @Test
    public void theAddFoodScreensCollectedTabListsTheCollectedFoods() throws Exception {
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("food/favorite/list.json")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"rows\":[{\"id\":31,\"name\":\"Oat porridge\",\"unit\":\"g\",\"calory\":68}]}}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedInUser.signIn(app, 9339, "Shi");
            ARouter.getInstance().build("/healthmodule/activity/punchhome").navigation(app);
            HealthPunchHomeActivity home = Robolectric.buildActivity(HealthPunchHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            // The breakfast row is used here. Any meal row leads to the add screen.
            home.findViewById(R.id.ll_breakfast).performClick();
            HealthDietAddActivity add = Robolectric.buildActivity(HealthDietAddActivity.class, awaitStarted(home)).setup().get();
            // Page 1 is the collected tab. Selecting it lets its fragment start loading the
            // favourites.
            add.viewPager.setCurrentItem(1);
            // fragments index 1 must be the HealthDietCollectFragment, otherwise this cast throws
            // ClassCastException.
            HealthDietCollectFragment collected = (HealthDietCollectFragment) add.fragments.get(1);
            // Polls up to 100 rounds, about 2 s, until the adapter holds the stubbed row.
            for (int i = 0; i < 100 && collected.adapter.getItemCount() == 0; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            RecyclerView list = collected.refreshLayout.getRecyclerView();
            // Robolectric does not lay the list out on its own. Measuring and laying it out at an
            // exact 1080 by 1600 makes the RecyclerView bind its first row, without which
            // getChildAt(0) would be null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1600);
            assertEquals("Oat porridge", ((TextView) list.getChildAt(0).findViewById(R.id.tv_diet_name)).getText().toString());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /**
     * Stubs only saveFastCard.d, answering success with id 41 and punchType 7. A dinner quick
     * punch must then close both screens.
     */
    @Test
    public void aQuickPunchFromTheAddFoodScreenClosesItOnceSaved() throws Exception {
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("punch-card/saveFastCard.d")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"id\":41,\"punchType\":7}}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedInUser.signIn(app, 9338, "Lu");
            ARouter.getInstance().build("/healthmodule/activity/punchhome").navigation(app);
            HealthPunchHomeActivity home = Robolectric.buildActivity(HealthPunchHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            // Dinner row opens the add screen. Its start is awaited like the other meal taps.
            home.findViewById(R.id.ll_dinner).performClick();
            HealthDietAddActivity add = Robolectric.buildActivity(HealthDietAddActivity.class, awaitStarted(home)).setup().get();
            ShadowLooper.idleMainLooper();

            // The title bar's right text is the quick-punch entry. Tapping it records a start on
            // the add screen's shadow.
            add.titleView.getRightTextView().performClick();
            Intent quick = shadowOf(add).getNextStartedActivity();
            assertEquals(DietFastSignInActivity.class.getName(), quick.getComponent().getClassName());
            // The fast sign-in screen is built from that intent, so it gets whatever the add
            // screen passed for the meal.
            DietFastSignInActivity fast = Robolectric.buildActivity(DietFastSignInActivity.class, quick).setup().get();
            // tv_add triggers the save, which goes to the stubbed endpoint off the main thread.
            fast.findViewById(R.id.tv_add).performClick();
            // Up to 100 rounds of 20 ms, stopping as soon as the fast screen begins finishing
            // after the save answer.
            for (int i = 0; i < 100 && !fast.isFinishing(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(fast.isFinishing());
            // After the saved answer, the add screen is finishing as well, not just the
            // quick-punch screen.
            assertTrue(add.isFinishing());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /**
     * Counts requests to the recent 7-day intake endpoint. A reload after saving a new target
     * shows up as a higher count.
     */
    @Test
    public void aSavedCalorieTargetReloadsTheDay() throws Exception {
        AtomicInteger weekLoads = new AtomicInteger();
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            // The count rises before the path check below, so these requests are counted even
            // though they then fail with IOException.
            if (path.endsWith("punch-card/getRecent7dayInTake.json")) {
                weekLoads.incrementAndGet();
            }
            // Only the two save endpoints answer, each with a bare success result and no data.
            if (!path.endsWith("punch-card/setIntake.d") && !path.endsWith("nutrientRatio/customSetting.d")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0}}", MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedInUser.signIn(app, 9342, "Gu");
            ARouter.getInstance().build("/healthmodule/activity/punchhome").navigation(app);
            HealthPunchHomeActivity home = Robolectric.buildActivity(HealthPunchHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            // Waits for the first week load, up to about 2 s, so "before" is taken after the
            // initial load and not during it.
            for (int i = 0; i < 100 && weekLoads.get() == 0; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            int before = weekLoads.get();
            // The fat nutrient entry opens the same custom setting screen as the calorie ring.
            home.findViewById(R.id.nutrient_fat).performClick();
            Intent edit = shadowOf(app).getNextStartedActivity();
            assertEquals(HealthCustomSettingActivity.class.getName(), edit.getComponent().getClassName());
            // After setup, the value field gets 1800 and save is tapped. Both save requests reach
            // the stub.
            HealthCustomSettingActivity setting = Robolectric.buildActivity(HealthCustomSettingActivity.class, edit).setup().get();
            ((EditText) setting.findViewById(R.id.et_input_value)).setText("1800");
            setting.findViewById(R.id.tv_save).performClick();
            // Polls until the count passes the baseline. A week request made after the save proves
            // the day was reloaded.
            for (int i = 0; i < 100 && weekLoads.get() == before; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(weekLoads.get() > before);
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /**
     * The favourites row and the food detail share one food JSON, with source 1 and version 2 and
     * no goods link. The detail's footer height is then checked.
     */
    @Test
    public void aCollectedFoodsDetailGetsTheFooterHeightForNoGoodsLink() throws Exception {
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            String food = "{\"id\":31,\"name\":\"Oat porridge\",\"unit\":\"g\",\"calory\":68,\"source\":1,\"version\":2}";
            // A list request gets the food wrapped in a "rows" array, a detail request gets the
            // food itself, and any other path gets null. Null is turned into an IOException just
            // below.
            String data = path.endsWith("food/favorite/list.json") ? "{\"rows\":[" + food + "]}" : path.endsWith("food/getDetail.json") ? food : null;
            if (data == null) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":" + data + "}", MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedInUser.signIn(app, 9343, "Fan");
            ARouter.getInstance().build("/healthmodule/activity/punchhome").navigation(app);
            HealthPunchHomeActivity home = Robolectric.buildActivity(HealthPunchHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            home.findViewById(R.id.ll_lunch).performClick();
            HealthDietAddActivity add = Robolectric.buildActivity(HealthDietAddActivity.class, awaitStarted(home)).setup().get();
            add.viewPager.setCurrentItem(1);
            HealthDietCollectFragment collected = (HealthDietCollectFragment) add.fragments.get(1);
            // 500 rounds of 20 ms, about 10 s, since this test waits through two request chains.
            for (int i = 0; i < 500 && collected.adapter.getItemCount() == 0; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            RecyclerView list = collected.refreshLayout.getRecyclerView();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1600);
            // Tapping the bound row opens the add-diet dialog. Idling the looper commits it so it
            // can be found by its tag.
            list.getChildAt(0).performClick();
            ShadowLooper.idleMainLooper();
            DialogFragment dialog = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("AddDietDialog");
            // The dialog's detail_view starts FoodDetailActivity from the add screen, and its
            // intent is read from the add screen's shadow.
            dialog.getDialog().findViewById(R.id.detail_view).performClick();
            FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
            TextView name = detail.findViewById(R.id.tv_food_name);
            // The food name stays empty until the getDetail answer is bound, so the loop polls on
            // it for up to about 10 s.
            for (int i = 0; i < 500 && name.getText().length() == 0; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("Oat porridge", name.getText().toString());
            // No goods link and no punch mode: the footer is 32 dp high.
            assertEquals(DensityUtil.dpToPx(32F), detail.findViewById(R.id.food_detail_footer).getLayoutParams().height);
        } finally {
            // The lunch tap's 1 s throttle would be cleared on this test's looper, which ends with it.
            TouchAreaHelper.clearThrottleFlags();
            // Same restore as the other stubbed tests. It runs after the throttle flags are
            // cleared.
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /**
     * Opens the add screen directly with punch type 7 and the current date, with no route and no
     * stub. It shows a package's detail sheet, then recreates the activity.
     */
    @Test
    public void aPackageDetailKeepsItsPackageWhenTheAddFoodScreenIsRecreated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9346, "Tang");
        ActivityController<HealthDietAddActivity> add = Robolectric.buildActivity(HealthDietAddActivity.class,
                new Intent(app, HealthDietAddActivity.class).putExtra("key_punch_type", 7).putExtra("key_punch_time", new CustomDate(new Date()))).setup();
        // A named package with an empty food list is enough to fill the sheet's name.
        FoodPackageBean lunchBox = new FoodPackageBean();
        lunchBox.setName("Lunch box");
        lunchBox.setFoods(new ArrayList<>());
        ((DietPackageListFragment) add.get().fragments.get(2)).showPackageDetail(lunchBox);
        // Lets the fragment transaction that adds the detail dialog run before the recreate.
        ShadowLooper.idleMainLooper();

        // Rotation: the system builds the detail sheet again through its empty constructor.
        add.recreate();
        // Lets the recreated activity restore its fragments, the detail dialog among them.
        ShadowLooper.idleMainLooper();
        DialogFragment detail = null;
        // The detail dialog lives in the child fragment manager of the package list fragment, so
        // each restored fragment is searched. If several match, the last one found is kept.
        for (Fragment page : add.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof DietPackageListFragment) {
                detail = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("HealthPackageDetailDialog");
            }
        }
        // The recreated sheet must show the package name set before rotation, not an empty one
        // from its empty constructor.
        assertEquals("Lunch box", ((TextView) detail.getDialog().findViewById(R.id.tv_package_name)).getText().toString());
    }

    /** With no day loaded yet, a meal opens once the day's request has failed, on the IO thread. */
    private static Intent awaitStarted(HealthPunchHomeActivity home) throws InterruptedException {
        // Starts as null. If nothing is started within the rounds, null is returned.
        Intent next = null;
        // Up to 500 rounds of 20 ms, about 10 s, stopping at the first start recorded on the home
        // activity's shadow.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            next = shadowOf(home).getNextStartedActivity();
        }
        return next;
    }
}
