package com.fenvatia.haoqing.velrono.recipe.method.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.fenvatia.haoqing.ui.activity.newtarge.help.TargetDietMethod;
import com.fenvatia.haoqing.velrono.set.step.EnumVelroNoQuestionStep;
import com.fenvatia.haoqing.velrono.set.step.QuestionStepListener;
import com.fenvatia.haoqing.velrono.set.step.VelroNoQuestionIntakeFragment;
import com.fenvatia.haoqing.velrono.set.step.VelroNoSetStepViewModel;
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
 * Job 17, AI weight-loss plan: a weight-loss method opened as the method list opens it (its route) shows the
 * method, and switching to it sends the method's id and closes the page; the 5+2 method first asks for the fasting
 * days and sends them with it. A plan's home stays behind the Plus member check: a non-member who opens the plan is
 * offered Plus, and a saved AI target opens its home; the home shows the plan the server gives: its start and end
 * dates and the day of the plan. A questionnaire step keeps the answer's diet method on the plan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecipeMethodDetailActivityTest {

    private final OkHttpClient shared = HttpClientHolder.getHttpClient();

    @After
    public void network() {
        HttpClientHolder.setHttpClient(shared);
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    private final List<String> changes = new ArrayList<>();

    @Test
    public void switchingToAMethodSendsItsIdAndClosesThePage() throws Exception {
        RecipeMethodDetailActivity page = openMethod(9173, "HIGH_PROTEIN");
        confirmSwitch(page);
        waitUntilFinishing(page);
        assertEquals(1, changes.size());
        assertTrue(changes.get(0), changes.get(0).contains("recipeDietMethodId=7"));
    }

    @Test
    public void theFivePlusTwoMethodAsksForTheFastingDaysAndSendsThem() throws Exception {
        RecipeMethodDetailActivity page = openMethod(9175, "FAST_FOOD_5_2");
        confirmSwitch(page);
        assertTrue(((DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag("LightFastingStyle2SettingDialog")).getDialog().isShowing());
        assertTrue(changes.isEmpty());

        // What the fasting dialogs post once the days are chosen and the disclaimer confirmed.
        EventBus.getDefault().post(new RecipeEvents.FastDietSettingChanged(1, "2,4"));
        waitUntilFinishing(page);
        assertEquals(1, changes.size());
        assertTrue(changes.get(0), changes.get(0).contains("recipeDietMethodId=7"));
        assertTrue(changes.get(0), changes.get(0).contains("executionDays=2%2C4"));
    }

    @Test
    public void aNonMemberIsOfferedPlusAndASavedAiTargetOpensItsHome() throws Exception {
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9176, "Zhou");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        NewTargetBean target = new NewTargetBean();
        target.setUserId(9176);
        target.setType(2);
        target.setTargetType(1);
        new NewTargetDBManager(app).create(target);

        FragmentActivity top = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewTargetLauncher.launch(top);
        ShadowLooper.idleMainLooper();
        assertTrue(((DialogFragment) top.getSupportFragmentManager().findFragmentByTag("renewalDialog")).getDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // What saving a type-2 target does.
        MealNavigator.open(app, 0, true);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VelroNoAIHomeActivity.class.getName(), started.getComponent().getClassName());
        VelroNoAIHomeActivity home = Robolectric.buildActivity(VelroNoAIHomeActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, home.binding.adjustTipView.getVisibility());
        assertTrue(home.binding.tvVelroNoSlogan.getText().length() > 0);
        assertTrue(home.findViewById(R.id.tv_weight_target_diet_tab).isSelected());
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
        int start = (int) (midnight.getTimeInMillis() / 1000);
        int end = start + 59 * 86400;
        String plan = "{\"result\":{\"code\":0},\"data\":{\"planId\":31,\"type\":2,\"targetType\":1,\"startWeight\":70.0,"
                + "\"targetWeight\":64.0,\"planStartDate\":" + start + ",\"planEndDate\":" + end + "}}";
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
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
        for (int i = 0; i < 100 && !startDate.getText().toString().contains("/"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("MM/dd");
        assertTrue(startDate.getText().toString(), startDate.getText().toString().contains(day.format(new java.util.Date(start * 1000L))));
        TextView endDate = home.findViewById(R.id.tv_weight_target_end_date);
        assertTrue(endDate.getText().toString(), endDate.getText().toString().contains(day.format(new java.util.Date(end * 1000L))));
        TextView current = home.findViewById(R.id.tv_weight_target_current_date);
        assertTrue(current.getText().toString(), current.getText().toString().matches(".*\\b10\\b.*"));
    }

    /** Signs in with a current target and opens method 7 (of the given type) as the method list opens it. */
    private RecipeMethodDetailActivity openMethod(int userId, String type) throws Exception {
        // One answer each for the method's detail and the switch; everything else fails as offline.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            String body;
            if (path.endsWith("recipeDietMethod/detail.json")) {
                body = "{\"result\":{\"code\":0},\"data\":{\"id\":7,\"name\":\"High protein\",\"type\":\"" + type + "\","
                        + "\"currUse\":0,\"effectMin\":1,\"effectMax\":2}}";
            } else if (path.endsWith("recipeDietMethod/change.d")) {
                Buffer form = new Buffer();
                chain.request().body().writeTo(form);
                changes.add(form.readUtf8());
                body = "{\"result\":{\"code\":0}}";
            } else {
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
        NewTargetBean target = new NewTargetBean();
        target.setTargetType(1);
        target.setTrainplanType(3);
        BodyLocator.resolve(CoreProvidedType.Companion).calculateTarget(app, target);

        MealNavigator.openRecipeDetail(app, 7, "Plan");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RecipeMethodDetailActivity.class.getName(), started.getComponent().getClassName());
        RecipeMethodDetailActivity page = Robolectric.buildActivity(RecipeMethodDetailActivity.class, started).setup().get();
        TextView title = page.findViewById(R.id.tv_title);
        for (int i = 0; i < 100 && title.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("High protein", title.getText().toString());
        return page;
    }

    private static void confirmSwitch(RecipeMethodDetailActivity page) {
        page.findViewById(R.id.tv_post).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment ask = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("SwitchDietDialog");
        ask.getDialog().findViewById(R.id.layout_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void waitUntilFinishing(RecipeMethodDetailActivity page) throws InterruptedException {
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(page.isFinishing());
    }

    /** A questionnaire step: the answer tapped stores its diet method on the shared plan and names the next step. */
    @Test
    public void anIntakeAnswerStoresItsDietMethodAndLeadsToItsNextStep() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VelroNoSetStepViewModel plan = new ViewModelProvider(host).get(VelroNoSetStepViewModel.class);
        plan.setTargetBean(new NewTargetBean());
        List<EnumVelroNoQuestionStep> next = new ArrayList<>();
        VelroNoQuestionIntakeFragment step = new VelroNoQuestionIntakeFragment();
        step.setQuestionStepListener(new QuestionStepListener() {
            @Override public void onNext(EnumVelroNoQuestionStep questionStep) { next.add(questionStep); }
            @Override public void onPost() { }
        });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, step).commitNow();
        RecyclerView answers = step.getView().findViewById(R.id.rv_question_answer);
        answers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        answers.layout(0, 0, 1080, 1920);

        answers.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(List.of(EnumVelroNoQuestionStep.FASTING), next);
        assertEquals(TargetDietMethod.FAST_FOOD_5_2, plan.getTarget().getValue().getDietMethod());
    }
}
