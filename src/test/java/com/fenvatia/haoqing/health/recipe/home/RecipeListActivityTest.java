/*
 * Exercises the recipe screens under Robolectric, each test signed in as its own user id. The list
 * tests open the list through the router with the jump-to-in-use flag, then feed the fragment
 * parsed answers directly. The AI-dish test swaps the shared OkHttp client for one that answers
 * only two endpoints, and polls the main looper while calls finish on other threads. The dialog
 * tests drive the change dialog with a real touch and the date wheel with its save button. The
 * shared client and Retrofit state are restored in finally blocks.
 */
package com.fenvatia.haoqing.health.recipe.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.health.bean.RecipeDataBean;
import com.fenvatia.haoqing.health.recipe.bean.ActiveRecipeBean;
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean;
import com.fenvatia.haoqing.health.recipe.detail.RecommendRecipeDetailActivity;
import com.fenvatia.haoqing.health.recipe.detail.UsingRecipeDetailActivity;
import com.fenvatia.haoqing.health.recipe.detail.anyingredients.AddRecordDialog;
import com.fenvatia.haoqing.health.recipe.detail.anyingredients.GenerateDishDetailActivity;
import com.fenvatia.haoqing.health.recipe.detail.anyingredients.GenerateDishDialog;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.view.DateSelectWheel;
import com.fenvatia.scale.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import health.recipe.api.DialogHelper;
import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Recipes: a list opened to jump to the recipe in use opens that recipe's detail once it is known; an AI recipe in use stays behind the membership for a non-member; a recommended recipe picked in the list opens its detail, with its five meal tabs; with no AI dish yet, asking for one opens the AI dish sheet, and a dish asked for dinner opens on a page titled dinner; a tap on the change dialog's confirm word changes the recipe; the record's date wheel saves a date of an earlier year in its own month. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecipeListActivityTest {

    @Test
    public void aListOpenedForTheRecipeInUseOpensItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The helper has already cleared the recorded starts, so the next started activity read
        // below can only come from onActiveRecipe.
        RecipeListActivity list = openListForTheRecipeInUse(9303);
        RecipeListFragment fragment = (RecipeListFragment) list.getSupportFragmentManager().findFragmentById(R.id.recipe_list_container);

        // What RecipeListPresenter hands over from the in-use recipe answer: a recommended recipe.
        fragment.onActiveRecipe(new Gson().fromJson(
                "{\"currDayNum\":2,\"totalDays\":7,\"recipe\":{\"id\":41,\"name\":\"Light week\",\"type\":2}}", ActiveRecipeBean.class));
        // No looper idle comes between, so the detail start must happen synchronously inside
        // onActiveRecipe for a type 2 recipe.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(UsingRecipeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The answer's recipe id and name travel as the "recipe_id" and "recipe_name" extras; 0 is
        // only the read default.
        assertEquals(41, detail.getIntExtra("recipe_id", 0));
        assertEquals("Light week", detail.getStringExtra("recipe_name"));
    }

    @Test
    public void anAiRecipeInUseGivesANonMemberTheMemberOfferInsteadOfItsDetail() throws Exception {
        RecipeListActivity list = openListForTheRecipeInUse(9313);
        RecipeListFragment fragment = (RecipeListFragment) list.getSupportFragmentManager().findFragmentById(R.id.recipe_list_container);
        // Type 4 marks the AI recipe; this user is the test's non-member case.
        fragment.onActiveRecipe(new Gson().fromJson(
                "{\"currDayNum\":1,\"totalDays\":7,\"recipe\":{\"id\":52,\"name\":\"My AI week\",\"type\":4}}", ActiveRecipeBean.class));
        // Fragment adds are committed on a later main-looper pass, so the looper runs before the
        // tag lookup.
        ShadowLooper.idleMainLooper();
        // Null means no activity at all was started, not even a different one.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(list.getSupportFragmentManager().findFragmentByTag("renewalDialog"));
    }

    /**
     * Signs in the given user, routes to the list with an enter mode and the jump flag, and builds
     * the activity from the intent the router recorded. It then clears recorded starts so each
     * test sees only what its own step starts.
     */
    private static RecipeListActivity openListForTheRecipeInUse(int userId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, userId, "Li");
        ARouter.getInstance().build("/healthmodule/activity/recipelist")
                .withString("recipe_enter_mode", "首页").withBoolean("key_recipe_need_jump_inuse", true).navigation(app);
        // Robolectric only records the router's start, so the activity is built by hand from that
        // recorded intent to receive the same extras.
        RecipeListActivity list = Robolectric.buildActivity(RecipeListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // Drops anything started during setup, so later getNextStartedActivity calls belong to the
        // test's own step.
        shadowOf(app).clearNextStartedActivities();
        return list;
    }

    @Test
    public void aRecommendedRecipePickedInTheListOpensItsDetailWithFiveMealTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecipeListActivity list = openListForTheRecipeInUse(9323);
        RecipeListFragment fragment = (RecipeListFragment) list.getSupportFragmentManager().findFragmentById(R.id.recipe_list_container);
        // A type 2 recipe picked from the list opens the recommend detail, whereas the same type
        // as the recipe in use opens the in-use detail.
        fragment.onRecipeSelected(new Gson().fromJson("{\"id\":43,\"name\":\"Green week\",\"type\":2}", RecipeBean.class));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(RecommendRecipeDetailActivity.class.getName(), detail.getComponent().getClassName());
        RecommendRecipeDetailActivity screen = Robolectric.buildActivity(RecommendRecipeDetailActivity.class, detail).setup().get();
        // The tab labels come from a resource array; index 4 is the fifth label, expected on the
        // tv_five view.
        String[] tabs = app.getResources().getStringArray(R.array.recipe_recommend_tab);
        assertEquals(tabs[4], ((TextView) screen.findViewById(R.id.tv_five)).getText().toString());
    }

    @Test
    public void withNoAiDishYetAskingForOneOpensTheDishSheetAndADinnerDishIsTitledDinner() throws Exception {
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        // Any request not for the two AI-dish endpoints fails as offline, so no host is contacted
        // and the screen's other calls fail fast.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            if (!path.endsWith("/aiDailyRecipe/getLatest.json") && !path.endsWith("/aiDailyRecipe/create.d")) {
                throw new IOException("offline");
            }
            // The user has generated no dish yet; a new one is being made under code u47.
            String body = path.endsWith("create.d") ? "{\"result\":{\"code\":0},\"data\":{\"uniqueCode\":\"u47\"}}" : "{\"result\":{\"code\":0}}";
            // A 200 response is built locally; getLatest gets only result code 0, while create
            // also gets uniqueCode u47.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build());
        // initRetrofit runs after setHttpClient so the rebuilt Retrofit uses the fake client;
        // clear follows, and the finally block undoes both.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedInUser.signIn(app, 9333, "Li");
            // A bare Activity serves as the starting context; start records an intent on it, and
            // that intent builds the detail screen.
            Activity list = Robolectric.buildActivity(Activity.class).setup().get();
            UsingRecipeDetailActivity.Companion.start(list, false, "Light week", 41, 2);
            UsingRecipeDetailActivity detail = Robolectric.buildActivity(UsingRecipeDetailActivity.class,
                    shadowOf(list).getNextStartedActivity()).setup().visible().get();
            // What the footer's "generate a dish" link asks.
            detail.getMPresenter().getLatest();
            Fragment sheet = null;
            // The answer arrives from network threads, so the loop sleeps 20 ms and drains the
            // main looper up to 500 times (about 10 s) until the sheet appears; a still-null sheet
            // fails the instanceof check.
            for (int i = 0; i < 500 && sheet == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                sheet = detail.getSupportFragmentManager().findFragmentByTag("generateDishDialog");
            }
            ShadowLooper.idleMainLooper();
            assertTrue(sheet instanceof GenerateDishDialog);
            // A view means the sheet was actually created, not only added to the manager.
            assertNotNull(sheet.getView());

            // "Generate now" with the ingredients typed: dinner today is picked and confirmed.
            ((GenerateDishDialog) sheet).showAddRecordDialog("tomato, egg");
            // Lets the record dialog's fragment commit before it is looked up by tag.
            ShadowLooper.idleMainLooper();
            AddRecordDialog record = (AddRecordDialog) detail.getSupportFragmentManager().findFragmentByTag("addRecordDialog");
            // tvOption3 is the option the comment above calls dinner; confirm then asks the server
            // for the dish.
            record.getBinding().tvOption3.performClick();
            record.getBinding().tvConfirm.performClick();
            Intent dish = null;
            // Same polling for at most 100 tries (about 2 s), until the dish page is started.
            for (int i = 0; i < 100 && dish == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                dish = shadowOf(app).getNextStartedActivity();
            }
            assertEquals(GenerateDishDetailActivity.class.getName(), dish.getComponent().getClassName());
            GenerateDishDetailActivity page = Robolectric.buildActivity(GenerateDishDetailActivity.class, dish).setup().get();
            // The expected title is built from resources: the plan format string filled with the
            // word for today followed by the dinner word, so the check holds in any locale.
            assertEquals(app.getString(R.string.any_ingredients_ai_recommend_plan,
                    app.getString(R.string.any_ingredients_today) + app.getString(R.string.health_punch_dinner_add)),
                    page.getBinding().tvTitle.getText().toString());
            // A retry asks again for the same meal: the page's new pending dish is still dinner, on the same date.
            RecipeDataBean first = page.getRecipeDataBean();
            long date = first.getDateNum();
            // The retry click starts a new request; the loop waits until the page replaces its
            // RecipeDataBean object.
            page.getBinding().tvRefreshRetry.performClick();
            for (int i = 0; i < 100 && page.getRecipeDataBean() == first; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // assertNotSame checks identity, so a new bean must exist even if its fields equal the
            // old ones.
            assertNotSame(first, page.getRecipeDataBean());
            // The retried bean must keep meal type 8, the value this test expects for the dinner
            // picked above, and the date saved before the retry.
            assertEquals(8, page.getRecipeDataBean().getMealType());
            assertEquals(date, page.getRecipeDataBean().getDateNum());
        } finally {
            // Runs even when an assertion fails, so later tests do not inherit the fake client or
            // the Retrofit built on it.
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void aTapOnTheChangeDialogsConfirmWordChangesTheRecipe() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9343, "Li");
        FragmentActivity detail = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        boolean[] changed = {false};
        // The callback is a Kotlin lambda, so it returns Unit.INSTANCE; the one-element array lets
        // it set a flag the test can read.
        DialogHelper.Companion.showRecipeChangeDialog(detail.getSupportFragmentManager(), "Light week", "Green week", () -> {
            changed[0] = true;
            return Unit.INSTANCE;
        });
        // Idling one second commits and shows the dialog and moves the clock forward before the
        // touch.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("RecipeChangeDialog");
        TextView confirm = dialog.getDialog().findViewById(R.id.tv_confirm);
        assertEquals(app().getString(R.string.recipe_change_recipe_confirm), confirm.getText().toString());

        // The user's finger lands on the word.
        int[] at = new int[2];
        // getLocationInWindow gives the view's top-left corner in window coordinates, and half the
        // size is added to aim at the centre. For example, a 200×48 view at (80, 300) is hit at
        // (180, 324).
        confirm.getLocationInWindow(at);
        float x = at[0] + confirm.getWidth() / 2f;
        float y = at[1] + confirm.getHeight() / 2f;
        View window = confirm.getRootView();
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later, sent to the root view, go through normal hit testing
        // instead of performClick, so the touch must really reach the word.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        // The flag flips only if the dialog ran the confirm callback.
        assertTrue(changed[0]);
    }

    @Test
    public void theDateWheelSavesADateOfAnEarlierYearInItsOwnMonth() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        Calendar picked = Calendar.getInstance();
        // Calendar months are zero-based, so NOVEMBER is 10; the listener is expected to report
        // 11, one-based.
        picked.set(2020, Calendar.NOVEMBER, 10);
        DateSelectWheel wheel = new DateSelectWheel();
        // The allowed range ends in 2021, so the picked 2020 date lies in an earlier year, which
        // is the case this test covers.
        wheel.setData(picked, new CustomDate(2018, 1, 1), new CustomDate(2021, 3, 1));
        int[] saved = new int[3];
        wheel.setOnSelectDateListener((year, month, day) -> {
            saved[0] = year;
            saved[1] = month;
            saved[2] = day;
        });
        wheel.show(host.getSupportFragmentManager(), "dateSelectWheel");
        ShadowLooper.idleMainLooper();
        // Saving without turning the wheels must hand back the preset date.
        wheel.getDialog().findViewById(R.id.btn_save_layout).performClick();
        assertArrayEquals(new int[]{2020, 11, 10}, saved);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
