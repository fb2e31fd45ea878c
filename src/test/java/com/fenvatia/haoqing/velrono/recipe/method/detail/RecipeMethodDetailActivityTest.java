/*
 * Checks the diet-method detail page, the plan home and the AI plan questionnaire against canned
 * server answers. Each test installs an OkHttp client whose interceptor answers only the paths it
 * knows, records the form bodies it needs and throws IOException for every other path. It then
 * re-initialises ApiManager2 so Retrofit calls go through that client, and only after that signs
 * in and opens the page. The changes list is filled by the openMethod interceptor, and the @After
 * method restores the client captured when the test instance was made. Pages that load
 * asynchronously are polled by sleeping and idling the main looper.
 */
package com.fenvatia.haoqing.velrono.recipe.method.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.fenvatia.haoqing.velrono.set.step.EnumVelroNoQuestionStep;
import com.fenvatia.haoqing.velrono.set.step.VelroNoQuestionActivity;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.weight.WeightInfoService;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum;
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetSetActivity;
import app.locator.AppRouter;
import java.util.concurrent.TimeUnit;
import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager;
import com.fenvatia.haoqing.velrono.main.VelroNoAIHomeActivity;
import com.fenvatia.scale.R;

import org.junit.After;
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
import java.util.List;

import app.home.cards.NewTargetLauncher;
import app.locator.BodyLocator;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import core.CoreProvidedType;
import newtarget.MealNavigator;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.greenrobot.eventbus.EventBus;
import com.fenvatia.haoqing.health.export.RecipeEvents;

/**
 * AI weight-loss plan: a weight-loss method opened as the method list opens it (its route) shows the
 * method, and switching to it sends the method's id and closes the page; the 5+2 method first asks for the fasting
 * days and sends them with it. A plan's home stays behind the Plus member check: a non-member who opens the plan is
 * offered Plus, and a saved AI target opens its home; the home shows the plan the server gives: its start and end
 * dates and the day of the plan. A new AI plan goes through the questionnaire, whose answers are saved with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecipeMethodDetailActivityTest {

    /**
     * Read when JUnit creates the instance for a test, before that test swaps the client, so it
     * holds the client to put back afterwards.
     */
    private final OkHttpClient shared = HttpClientHolder.getHttpClient();

    @After
    public void network() {
        HttpClientHolder.setHttpClient(shared);
        // Dropping the Retrofit instance and clearing ApiManager2 keeps what was built on this
        // test's interceptor out of the next test.
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    /**
     * Form bodies of the recipeDietMethod/change.d requests, in the order they were sent; each
     * test instance starts with an empty list.
     */
    private final List<String> changes = new ArrayList<>();

    @Test
    public void switchingToAMethodSendsItsIdAndClosesThePage() throws Exception {
        RecipeMethodDetailActivity page = openMethod(9173, "HIGH_PROTEIN");
        // Confirming a non-fasting method sends exactly one change request, whose form holds id 7,
        // the id both the route and the detail answer carry.
        confirmSwitch(page);
        waitUntilFinishing(page);
        assertEquals(1, changes.size());
        assertTrue(changes.get(0), changes.get(0).contains("recipeDietMethodId=7"));
    }

    @Test
    public void theFivePlusTwoMethodAsksForTheFastingDaysAndSendsThem() throws Exception {
        RecipeMethodDetailActivity page = openMethod(9175, "FAST_FOOD_5_2");
        confirmSwitch(page);
        // For FAST_FOOD_5_2 the confirm opens the fasting-days dialog instead of sending, so
        // nothing is recorded yet.
        assertTrue(((DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag("LightFastingStyle2SettingDialog")).getDialog().isShowing());
        assertTrue(changes.isEmpty());

        // What the fasting dialogs post once the days are chosen and the disclaimer confirmed.
        EventBus.getDefault().post(new RecipeEvents.FastDietSettingChanged(1, "2,4"));
        waitUntilFinishing(page);
        assertEquals(1, changes.size());
        assertTrue(changes.get(0), changes.get(0).contains("recipeDietMethodId=7"));
        // Form encoding turns the comma in the days string 2,4 into %2C.
        assertTrue(changes.get(0), changes.get(0).contains("executionDays=2%2C4"));
    }

    @Test
    public void aFastingSettingChangedOnAnotherScreenSwitchesNothing() throws Exception {
        RecipeMethodDetailActivity page = openMethod(9179, "HIGH_PROTEIN");
        // What the fasting dialogs post when the days are set elsewhere, this page's switch not confirmed.
        EventBus.getDefault().post(new RecipeEvents.FastDietSettingChanged(1, "2,4"));
        // Gives a wrongly triggered switch up to 100 rounds of 20 ms to send or close the page;
        // neither may happen, because this page's switch was never confirmed.
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(changes.isEmpty());
        assertFalse(page.isFinishing());
    }

    @Test
    public void aNonMemberIsOfferedPlusAndASavedAiTargetOpensItsHome() throws Exception {
        // Every request fails as offline, so the member check gets no answer from the server.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9176, "Zhou");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        // A local target of type 2 for this user, which the later navigation opens as an AI plan
        // home.
        NewTargetBean target = new NewTargetBean();
        target.setUserId(9176);
        target.setType(2);
        target.setTargetType(1);
        new NewTargetDBManager(app).create(target);

        // A bare FragmentActivity hosts the launcher so its dialog has a fragment manager to show
        // in.
        FragmentActivity top = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewTargetLauncher.launch(top);
        ShadowLooper.idleMainLooper();
        // The renewal dialog is showing and no activity was started, so the plan home stays closed
        // to this user.
        assertTrue(((DialogFragment) top.getSupportFragmentManager().findFragmentByTag("renewalDialog")).getDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // What saving a type-2 target does.
        MealNavigator.open(app, 0, true);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VelroNoAIHomeActivity.class.getName(), started.getComponent().getClassName());
        VelroNoAIHomeActivity home = Robolectric.buildActivity(VelroNoAIHomeActivity.class, started).setup().get();
        // The home built from the started intent shows the adjust tip, a non-empty slogan and the
        // diet tab selected, even though every request fails.
        assertEquals(View.VISIBLE, home.binding.adjustTipView.getVisibility());
        assertTrue(home.binding.tvVelroNoSlogan.getText().length() > 0);
        assertTrue(home.findViewById(R.id.tv_weight_target_diet_tab).isSelected());
        // With the network offline a toast is expected; poll up to 2 s for it.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePlanHomeShowsThePlansDatesAndDay() throws Exception {
        // The plan began nine days ago at midnight and runs for 60 days (NewTargetHttpService.getTargetPlan); every
        // other call fails.
        java.util.Calendar midnight = java.util.Calendar.getInstance();
        midnight.set(java.util.Calendar.HOUR_OF_DAY, 0);
        midnight.set(java.util.Calendar.MINUTE, 0);
        midnight.set(java.util.Calendar.SECOND, 0);
        midnight.add(java.util.Calendar.DAY_OF_MONTH, -9);
        // Plan dates are epoch seconds held in an int.
        int start = (int) (midnight.getTimeInMillis() / 1000);
        // Adding 59 days gives a 60-day plan that counts the start day: the start is day 1, so
        // today, nine days later, is day 10.
        int end = start + 59 * 86400;
        String plan = "{\"result\":{\"code\":0},\"data\":{\"planId\":31,\"type\":2,\"targetType\":1,\"startWeight\":70.0,"
                + "\"targetWeight\":64.0,\"planStartDate\":" + start + ",\"planEndDate\":" + end + "}}";
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Only the plan lookup is answered; every other call fails as offline.
            if (!chain.request().url().encodedPath().endsWith("/getTargetPlan.json")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(plan, MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9177, "Zhou");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");

        MealNavigator.open(app, 0, false);
        VelroNoAIHomeActivity home = Robolectric.buildActivity(VelroNoAIHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView startDate = home.findViewById(R.id.tv_weight_target_start_date);
        // Waits up to 2 s for the start date label to contain a slash, the mark of an MM/dd date
        // written from the plan answer.
        for (int i = 0; i < 100 && !startDate.getText().toString().contains("/"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Formats in the default time zone, like the Calendar above, so the expected day matches
        // the local date the page formats.
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("MM/dd");
        assertTrue(startDate.getText().toString(), startDate.getText().toString().contains(day.format(new java.util.Date(start * 1000L))));
        TextView endDate = home.findViewById(R.id.tv_weight_target_end_date);
        assertTrue(endDate.getText().toString(), endDate.getText().toString().contains(day.format(new java.util.Date(end * 1000L))));
        TextView current = home.findViewById(R.id.tv_weight_target_current_date);
        // The word boundaries match 10 only as a whole number, so text such as 100 or 110 does not
        // pass.
        assertTrue(current.getText().toString(), current.getText().toString().matches(".*\\b10\\b.*"));
    }

    /** Signs in with a current target and opens method 7 (of the given type) as the method list opens it. */
    private RecipeMethodDetailActivity openMethod(int userId, String type) throws Exception {
        // One answer each for the method's detail and the switch; everything else fails as offline.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            String body;
            // The detail answer takes its method type from the parameter; HIGH_PROTEIN sends on
            // confirm while FAST_FOOD_5_2 first asks for fasting days.
            if (path.endsWith("recipeDietMethod/detail.json")) {
                body = "{\"result\":{\"code\":0},\"data\":{\"id\":7,\"name\":\"High protein\",\"type\":\"" + type + "\","
                        + "\"currUse\":0,\"effectMin\":1,\"effectMax\":2}}";
            } else if (path.endsWith("recipeDietMethod/change.d")) {
                // The request body is written into an okio Buffer and read back as UTF-8, which
                // gives the URL-encoded form the assertions search.
                Buffer form = new Buffer();
                chain.request().body().writeTo(form);
                changes.add(form.readUtf8());
                body = "{\"result\":{\"code\":0}}";
            } else {
                // Any path not answered above fails as if offline.
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, userId, "Zhou");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        // A current target with target type 1 and train plan type 3 is saved locally for the
        // signed-in user before the page opens.
        NewTargetBean target = new NewTargetBean();
        target.setTargetType(1);
        target.setTrainplanType(3);
        BodyLocator.resolve(CoreProvidedType.Companion).saveTargetLocally(app, target);

        // Opens method 7 through the same navigator call the method list uses, then builds the
        // page from the recorded intent.
        MealNavigator.openRecipeDetail(app, 7, "Plan");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RecipeMethodDetailActivity.class.getName(), started.getComponent().getClassName());
        RecipeMethodDetailActivity page = Robolectric.buildActivity(RecipeMethodDetailActivity.class, started).setup().get();
        TextView title = page.findViewById(R.id.tv_title);
        // The title stays empty until the detail answer is applied; poll up to 2 s for it.
        for (int i = 0; i < 100 && title.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("High protein", title.getText().toString());
        return page;
    }

    /**
     * Tapping the post button adds SwitchDietDialog; the looper must be idled before that fragment
     * can be found by its tag and its confirm layout tapped.
     */
    private static void confirmSwitch(RecipeMethodDetailActivity page) {
        page.findViewById(R.id.tv_post).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment ask = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("SwitchDietDialog");
        ask.getDialog().findViewById(R.id.layout_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits up to 100 rounds of 20 ms for the page to start finishing, then fails if it has not.
     */
    private static void waitUntilFinishing(RecipeMethodDetailActivity page) throws InterruptedException {
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(page.isFinishing());
    }

    /**
     * A new AI plan, as the Plus offer starts it: the set page's weight and plan steps hand the target to the
     * questionnaire, whose answers, tapped step by step, are saved with the plan; the set page then closes and the
     * plan home opens.
     */
    @Test
    public void theQuestionnaireSavesTheAnswersWithTheNewAiPlanAndOpensItsHome() throws Exception {
        // Form bodies of the saveAITargetPlan.d requests, in the order they were sent.
        List<String> saves = new ArrayList<>();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            String body;
            // The only fruit has id 3 and the only vegetable has id 5, which is why the saved form
            // should hold favoriteFruits=3 and favoriteVegetables=5.
            if (path.endsWith("getFavoriteFoods.json")) {
                body = "{\"result\":{\"code\":0},\"data\":{\"fruit\":[{\"name\":\"Apple\",\"id\":3}],"
                        + "\"vegetables\":[{\"name\":\"Spinach\",\"id\":5}]}}";
            } else if (path.endsWith("saveAITargetPlan.d")) {
                Buffer form = new Buffer();
                chain.request().body().writeTo(form);
                saves.add(form.readUtf8());
                // Plan id 41 in this answer is what the stored target must carry at the end.
                body = "{\"result\":{\"code\":0},\"data\":{\"planId\":41,\"type\":2,\"targetType\":1,"
                        + "\"startWeight\":80.0,\"targetWeight\":72.0}}";
            } else {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9178, "Zhou");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        // A weighing from an hour ago of 80 kg, stored with a BMI of 80 / (1.72 × 1.72) ≈ 27.0.
        WeightInfo weighing = new WeightInfo();
        weighing.setUserId(9178);
        weighing.setWeight(80f);
        weighing.setBmi(80f / (1.72f * 1.72f));
        weighing.setCreateTime(new java.util.Date(System.currentTimeMillis() - 3_600_000L));
        new WeightInfoService(app).save(weighing, false);

        AppRouter.openTargetSetFull(app, 0, true, true, NewTargetSetSourceEnum.WEIGHT_TARGET, false);
        NewTargetSetActivity set = Robolectric.buildActivity(NewTargetSetActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // Each Next is followed by a second of looper time so the step's posted work runs before
        // the next fragment is used; after the plan step the questionnaire start is recorded.
        set.weightFragment.getView().findViewById(R.id.tv_next).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        set.planFragment.getView().findViewById(R.id.tv_next).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VelroNoQuestionActivity.class.getName(), started.getComponent().getClassName());
        VelroNoQuestionActivity questions = Robolectric.buildActivity(VelroNoQuestionActivity.class, started).setup().get();

        // Steps are answered in the order the questionnaire shows them; the allergen step takes
        // answer index 7, the eighth, so its list must be laid out far enough to hold that holder.
        tap(questions, EnumVelroNoQuestionStep.DIET, 0, false);
        tap(questions, EnumVelroNoQuestionStep.INTAKE, 0, false);
        tap(questions, EnumVelroNoQuestionStep.STAPLE_FOOD, 0, true);
        tap(questions, EnumVelroNoQuestionStep.VEGETABLE, 0, true);
        tap(questions, EnumVelroNoQuestionStep.FRUIT, 0, true);
        tap(questions, EnumVelroNoQuestionStep.ALLERGEN, 7, true);
        tap(questions, EnumVelroNoQuestionStep.SPORT_LEVEL, 0, false);
        tap(questions, EnumVelroNoQuestionStep.BIG_JUMP, 0, true);
        // After the last answer, polls up to 2 s for the questionnaire to start finishing.
        for (int i = 0; i < 100 && !questions.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, saves.size());
        String form = saves.get(0);
        // The saved form must carry each of these fields, from the forced create flag to the
        // answers chosen above.
        for (String field : new String[]{"isForceCreate=1", "dietMethod=FAST_FOOD_16_8", "favoriteVegetables=5",
                "favoriteFruits=3", "sportLevel=1", "skipJump=1", "favoriteStapleFoods=weight"}) {
            assertTrue(form, form.contains(field));
        }
        assertTrue(questions.isFinishing());
        assertTrue(set.isFinishing());
        // The target stored in the app now carries the plan id from the save answer.
        assertEquals(41, BodyLocator.resolve(CoreProvidedType.Companion).getNewTargetBean().getPlanId());
        assertEquals(VelroNoAIHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps an answer of the step shown, as a user does (and its Next button where the step has one). */
    private static void tap(VelroNoQuestionActivity questions, EnumVelroNoQuestionStep step, int answer, boolean next)
            throws InterruptedException {
        // The step's fragment is tagged with its enum name and may appear only after posted work
        // runs; poll up to 2 s for it.
        Fragment shown = questions.getSupportFragmentManager().findFragmentByTag(step.name());
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            shown = questions.getSupportFragmentManager().findFragmentByTag(step.name());
        }
        assertTrue(step.name(), shown.isVisible());
        RecyclerView answers = shown.getView().findViewById(R.id.rv_question_answer);
        // The list is measured and laid out by hand at 1080 wide and up to 1920 high, because
        // findViewHolderForAdapterPosition returns null for a position that has no laid-out
        // holder.
        answers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        answers.layout(0, 0, 1080, 1920);
        answers.findViewHolderForAdapterPosition(answer).itemView.performClick();
        if (next) {
            shown.getView().findViewById(R.id.tv_next).performClick();
        }
        // Idling lets the work posted by the clicks run before the next step is looked up.
        ShadowLooper.idleMainLooper();
    }
}
