/*
 * Robolectric tests walk the weight target set page through its steps: weight, plan, reasons,
 * confidence and slogan. The page's currentStep counts these steps, and their fragments are found
 * by tag or read from the page's fields. The helpers sign a user in, save a weighing an hour old
 * when a weight is given, and open the page through its route. The page is built from the intent
 * recorded on the application shadow. Networked tests swap the shared OkHttp client for a stub
 * that answers the reasons dictionary or the plan replacement and fails everything else, and they
 * restore the client and reset Retrofit in finally. Rows of RecyclerViews are clicked after a
 * manual measure and layout so the holders exist.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.weight.WeightInfoService;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import android.app.Dialog;
import java.io.IOException;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import target.TargetCreateEvent;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import com.fenvatia.haoqing.ui.activity.newtarge.home.NewTargetHomeActivity;
import okhttp3.OkHttpClient;
import org.robolectric.shadows.ShadowDialog;
import java.util.concurrent.TimeUnit;

import app.locator.AppRouter;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager;

import app.newtarget.NewTargetThingFragment;
import app.newtarget.TargetTimeFragment;
import android.widget.EditText;
import android.widget.TextView;
import app.registry.ServiceRegistry;
import androidx.recyclerview.widget.RecyclerView;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean;

/**
 * Weight target: a user with a weighing opens the target page on the recommended weight, and Next takes
 * the chosen weight to the plan step; without a weighing the page only asks for one (a new AI target goes on to
 * the questionnaire: RecipeMethodDetailActivityTest). A first target once saved closes
 * the set page and opens the target home with the change tip. Offline, the target home says the
 * plan could not be loaded, and its only button closes it. A standard target goes on from the plan step to its
 * reasons, as the server lists them, where one of the user's own words can be typed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewTargetSetActivityTest {

    @Test
    public void nextTakesTheRecommendedWeightToThePlanStepAndBackReturns() throws Exception {
        // A user weighing 80 kg is offered 72 as the recommended target weight.
        NewTargetSetActivity page = openTargetSet(9016, 80f);
        assertEquals(View.GONE, page.findViewById(R.id.target_no_weight).getVisibility());
        assertEquals("72", ((android.widget.TextView) page.findViewById(R.id.weight_num)).getText().toString());

        // Next on the weight fragment moves to step 1. It hands the plan fragment a bean with
        // target type 1 and end weight 72.
        page.weightFragment.getView().findViewById(R.id.tv_next).performClick();
        ShadowLooper.idleMainLooper();
        TargetTimeFragment plan = (TargetTimeFragment) page.getSupportFragmentManager()
                .findFragmentByTag(TargetTimeFragment.class.getSimpleName());
        assertNotNull(plan);
        assertEquals(1, page.currentStep);
        assertEquals(1, plan.targetBean.getTargetType());
        assertEquals(72f, plan.targetBean.getPlanEndWeight(), 0.01f);

        // Back from the plan step returns to step 0. Idling 1 s lets the delayed fragment work
        // finish before visibility is checked.
        page.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, page.currentStep);
        assertTrue(page.weightFragment.isVisible());
    }

    @Test
    public void aStandardTargetTakesTheReasonTypedInItsReasonsStep() throws Exception {
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        // The reasons as the server answers them; everything else fails as offline.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Only the dict request is answered. Its data holds one reason, which the reasons list
            // shows between its fixed rows.
            if (!chain.request().url().encodedPath().endsWith("dict/get.json")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"value\":[\"For my wedding\"]}}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            NewTargetSetActivity page = openTargetSet(9024, 80f);
            page.weightFragment.getView().findViewById(R.id.tv_next).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            TargetTimeFragment plan = (TargetTimeFragment) page.getSupportFragmentManager()
                    .findFragmentByTag(TargetTimeFragment.class.getSimpleName());
            // Next on the plan step opens the reasons step, whose list fills when the dict answer
            // arrives.
            plan.getView().findViewById(R.id.tv_next).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            NewTargetThingFragment reasons = (NewTargetThingFragment) page.getSupportFragmentManager()
                    .findFragmentByTag(NewTargetThingFragment.class.getSimpleName());
            RecyclerView list = reasons.getView().findViewById(R.id.rv_target_set_thing);
            // Polls up to 250 × 20 ms = 5 s for the adapter to exist and hold 4 items.
            for (int i = 0; i < 250 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 4); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // The header, the server's reason, then "other" (typed) and "nothing".
            assertEquals(4, list.getAdapter().getItemCount());
            // The list is laid out so holders exist for the clicked position. Position 2, the
            // typed row, shows its text field once clicked, so the list is laid out again before
            // the field is read.
            layOut(list);
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            layOut(list);
            EditText own = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.et_custom_thing);
            assertEquals(View.VISIBLE, own.getVisibility());
            // The field is focused before its text is set, as a user typing into it would do.
            own.requestFocus();
            own.setText("To run a marathon");
            ShadowLooper.idleMainLooper();
            View next = reasons.getView().findViewById(R.id.tv_next);
            // Next is enabled once the typed reason is filled in.
            assertTrue(next.isEnabled());
            next.performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Next from the reasons step leads to step 3. The typed text is in the bean held by
            // the plan fragment.
            assertEquals(3, page.currentStep);
            assertEquals("To run a marathon", plan.targetBean.getThing());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /** Mend TargetSloganFragment.kt: a slogan cleared to blank leaves the user's stored declaration, which this target takes. */
    @Test
    public void aBlankSloganKeepsTheStoredDeclaration() throws Exception {
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("dict/get.json")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"value\":[\"For my wedding\"]}}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            NewTargetSetActivity page = openTargetSet(9025, 80f);
            // The declaration is stored after the page opens but before the slogan step is
            // reached, where the field is filled from it.
            ServiceRegistry.getInstance().getNewTarget().setDeclaration("Keep going");
            page.weightFragment.getView().findViewById(R.id.tv_next).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            page.planFragment.getView().findViewById(R.id.tv_next).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            RecyclerView reasons = page.recipeFragment.getView().findViewById(R.id.rv_target_set_thing);
            for (int i = 0; i < 250 && (reasons.getAdapter() == null || reasons.getAdapter().getItemCount() < 4); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            layOut(reasons);
            // Position 1 is the server's reason, chosen so the reasons step allows Next.
            reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
            page.recipeFragment.getView().findViewById(R.id.tv_next).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            RecyclerView grades = page.syncFoodFragment.getView().findViewById(R.id.rv_target_set_confidence);
            layOut(grades);
            // Position 0 of the confidence grades is chosen so the step can go on.
            grades.findViewHolderForAdapterPosition(0).itemView.performClick();
            page.syncFoodFragment.getView().findViewById(R.id.tv_next).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // The reasons and confidence steps bring the page to the slogan step, step 4.
            assertEquals(4, page.currentStep);

            // The slogan field shows the stored declaration; the user replaces it with blanks and goes on.
            View slogan = page.confirmFragment.getView();
            TextView field = slogan.findViewById(R.id.et_new_target_declaration);
            assertEquals("Keep going", field.getText().toString());
            field.performClick();
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.inputEt)).setText("  ");
            // The dialog's input holds only two spaces, so the slogan counts as blank when it is
            // confirmed.
            input.findViewById(R.id.confirmTv).performClick();
            slogan.findViewById(R.id.tv_next).performClick();
            ShadowLooper.idleMainLooper();
            // Both the plan bean's slogan and the stored declaration must keep the earlier text.
            assertEquals("Keep going", page.planFragment.targetBean.getSlogan());
            assertEquals("Keep going", ServiceRegistry.getInstance().getNewTarget().getDeclaration());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /** Mend NewTargetSetActivity.copyBean: a new plan started over the running one keeps the reason, confidence and slogan entered. */
    @Test
    public void aNewPlanStartedOverTheRunningOnePreviewsTheReasonConfidenceAndSloganEntered() throws Exception {
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("dict/get.json")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"value\":[\"For my wedding\"]}}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            signInWithAWeighing(app, 9026, 80f);
            // A keep-weight plan is running.
            NewTargetBean running = new NewTargetBean();
            // A keep-weight plan (target type 2) stored for the same user counts as running, so
            // Next asks whether to replace it.
            running.setUserId(9026);
            running.setTargetType(2);
            running.setPlanEndWeight(80f);
            NewTargetDBManager.forUser(app, 9026).create(running);
            // The route records a start on the application, and that recorded intent builds the
            // page.
            ARouter.getInstance().build("/appmodule/activity/targetset").navigation(app);
            NewTargetSetActivity page = Robolectric.buildActivity(NewTargetSetActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();

            // Next asks whether to replace the running plan; the user starts a new one.
            page.weightFragment.getView().findViewById(R.id.tv_next).performClick();
            // Yes in the replace dialog starts a new plan instead of keeping the running one.
            ShadowDialog.getLatestDialog().findViewById(com.fenvatia.maiwidget.R.id.txtDlgBtnYes).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            page.planFragment.getView().findViewById(R.id.tv_next).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            RecyclerView reasons = page.recipeFragment.getView().findViewById(R.id.rv_target_set_thing);
            for (int i = 0; i < 250 && (reasons.getAdapter() == null || reasons.getAdapter().getItemCount() < 4); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            layOut(reasons);
            reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
            page.recipeFragment.getView().findViewById(R.id.tv_next).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            RecyclerView grades = page.syncFoodFragment.getView().findViewById(R.id.rv_target_set_confidence);
            layOut(grades);
            grades.findViewHolderForAdapterPosition(0).itemView.performClick();
            page.syncFoodFragment.getView().findViewById(R.id.tv_next).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View slogan = page.confirmFragment.getView();
            slogan.findViewById(R.id.et_new_target_declaration).performClick();
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.inputEt)).setText("One step a day");
            // The dialog's confirm puts the typed slogan into the slogan step.
            input.findViewById(R.id.confirmTv).performClick();
            // Starts recorded so far are cleared, so the next one read is the preview opened by
            // the slogan step's Next.
            shadowOf(app).clearNextStartedActivities();
            slogan.findViewById(R.id.tv_next).performClick();
            ShadowLooper.idleMainLooper();

            // The preview gets the bean as a serializable extra. It must carry the reason from
            // position 1, confidence grade 1 from position 0 and the typed slogan.
            NewTargetBean previewed = (NewTargetBean) shadowOf(app).getNextStartedActivity().getSerializableExtra("NEW_TARGET_BEAN");
            assertEquals("For my wedding", previewed.getThing());
            assertEquals(1, previewed.getConfidenceGrade());
            assertEquals("One step a day", previewed.getSlogan());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void withoutAWeighingThePageAsksForOne() throws Exception {
        // Weight 0 skips saving a weighing. The no-weight view then shows, the target fragment
        // container is gone, and back finishes the page.
        NewTargetSetActivity page = openTargetSet(9017, 0f);
        assertEquals(View.VISIBLE, page.findViewById(R.id.target_no_weight).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.user_target_fragment).getVisibility());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aSavedFirstTargetClosesTheSetPageAndOpensTheTargetHome() throws Exception {
        NewTargetSetActivity page = openTargetSet(9023, 80f);
        // The event's bean has end weight 72 and its flag is false. On that event the page starts
        // the target home and finishes itself.
        NewTargetBean saved = new NewTargetBean();
        saved.setPlanEndWeight(72f);
        // What the plan preview posts once the target is saved.
        EventBus.getDefault().post(new TargetCreateEvent(saved, false));
        ShadowLooper.idleMainLooper();

        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(NewTargetHomeActivity.class.getName(), home.getComponent().getClassName());
        // The -1 default tells a missing extra apart from the expected 0.
        assertEquals(0, home.getIntExtra("key_from_type", -1));
        assertTrue(home.getBooleanExtra("key_need_show_change_tip", false));
        assertTrue(page.isFinishing());
    }

    @Test
    public void offlineTheTargetHomeSaysSoAndItsButtonClosesIt() throws Exception {
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            signInWithAWeighing(app, 9022, 70f);
            // The helper records a start on the application, and that intent builds the target
            // home.
            AppRouter.openTargetMainWithChange(app, 1, false);
            Intent started = shadowOf(app).getNextStartedActivity();
            NewTargetHomeActivity home = Robolectric.buildActivity(NewTargetHomeActivity.class, started).setup().get();
            Dialog error = null;
            // Polls up to 100 × 20 ms = 2 s for the load-failure dialog, since every request
            // fails.
            for (int i = 0; i < 100 && error == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                error = ShadowDialog.getLatestDialog();
            }
            assertTrue(error.isShowing());
            // The dialog's single yes button must finish the home.
            error.findViewById(R.id.txtDlgBtnYes).performClick();
            assertTrue(home.isFinishing());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /** Mend NewTargetHomeActivity.showPreviewPlan: replacing the plan from a later preview sends that preview's recipe and train plan. */
    @Test
    public void replacingFromALaterPreviewSendsThatPreviewsPlan() throws Exception {
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        // StringBuffer is used because the interceptor appends on an OkHttp thread while the test
        // reads on its own thread.
        StringBuffer sent = new StringBuffer();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("replacePlan.d")) {
                throw new IOException("offline");
            }
            // The form body is copied without decoding, so the assertion matches its encoded
            // key=value pairs.
            okio.Buffer form = new okio.Buffer();
            chain.request().body().writeTo(form);
            sent.append(form.readUtf8());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0}}", MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            signInWithAWeighing(app, 9023, 70f);
            AppRouter.openTargetMainWithChange(app, 1, false);
            NewTargetHomeActivity home = Robolectric.buildActivity(NewTargetHomeActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            NewTargetRecommendSportFoodBean first = new NewTargetRecommendSportFoodBean();
            first.setRecipeId(31);
            first.setTrainplanId(41);
            NewTargetRecommendSportFoodBean later = new NewTargetRecommendSportFoodBean();
            later.setRecipeId(32);
            later.setTrainplanId(42);
            // Two previews are shown in turn. The later one, with recipe 32 and train plan 42,
            // must be what the replacement sends.
            home.showPreviewPlan(first);
            home.showPreviewPlan(later);

            // Yes on the preview and then yes on the confirming dialog send the replacement
            // request.
            ShadowDialog.getLatestDialog().findViewById(R.id.tvPreviewYes).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
            for (int i = 0; i < 100 && sent.length() == 0; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // The two fields must be next to each other and in this order in the form body.
            assertTrue(sent.toString(), sent.toString().contains("recipeId=32&trainplanId=42"));
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /**
     * Measures and lays out at exactly 720 × 1280 px, which is the configured 360 × 640 dp at
     * xhdpi (2×). The RecyclerView then creates holders for the positions clicked.
     */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    /** Signs in (with a weighing of kg when kg > 0) and opens the page through its route as the app does. */
    static NewTargetSetActivity openTargetSet(int userId, float kg) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signInWithAWeighing(app, userId, kg);
        // The route must resolve to NewTargetSetActivity. The component check confirms that before
        // the activity is built from the intent.
        ARouter.getInstance().build("/appmodule/activity/targetset").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewTargetSetActivity.class.getName(), started.getComponent().getClassName());
        NewTargetSetActivity page = Robolectric.buildActivity(NewTargetSetActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    /**
     * Signs the user in, then, when kg > 0, saves a weighing made 3,600,000 ms (one hour) ago. Its
     * BMI uses a 1.72 m height; for example, 80 kg gives 80 / 2.9584 ≈ 27.0.
     */
    static void signInWithAWeighing(Application app, int userId, float kg) throws Exception {
        SignedInUser.signIn(app, userId, "Qian");
        // Binding to the wearable service action is declared to fail so pages opened afterwards do
        // not reach a service.
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        if (kg > 0) {
            WeightInfo weighing = new WeightInfo();
            weighing.setUserId(userId);
            weighing.setWeight(kg);
            weighing.setBmi(kg / (1.72f * 1.72f));
            weighing.setCreateTime(new Date(System.currentTimeMillis() - 3_600_000L));
            new WeightInfoService(app).save(weighing, false);
        }
    }
}
