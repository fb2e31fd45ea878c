/*
 * Drives the AI food recognition screen under Robolectric. Each test signs in its own user and
 * builds the activity from an intent carrying today's CustomDate. One test presses capture as a
 * non-member; one calls showExamples and then presses back twice. The third passes a food to
 * onChangeFood and follows the DietSearchFragment that opens. That last test swaps the shared
 * OkHttp client for one whose interceptor answers only the food search and records the searched
 * word. It restores the client in finally so later tests do not keep the fake server.
 */
package com.fenvatia.haoqing.health.airecognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.foodsearch.DietSearchFragment;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** AI photo food recognition: a non-member without free recognitions who takes a photo gets the membership offer and no picture is taken; back first closes the photo examples, then leaves; changing a recognised food searches for its name. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HealthAIRecognitionFoodActivityTest {

    @Test
    public void aNonMemberWithoutFreeUsesGetsTheMemberOfferInsteadOfAPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9301, "Qian");
        // As HealthAIRecognitionFoodActivity.start opens it from the check-in home, for today.
        Intent intent = new Intent(app, HealthAIRecognitionFoodActivity.class)
                .putExtra(HealthAIRecognitionFoodActivity.KEY_CUSTOM_DATE, new CustomDate());
        // setup drives the activity to resumed; idling then runs posted work before the free-times
        // label is checked.
        HealthAIRecognitionFoodActivity page = Robolectric.buildActivity(HealthAIRecognitionFoodActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        TextView freeTimes = page.findViewById(R.id.tv_recognition_free_times);
        assertEquals(View.VISIBLE, freeTimes.getVisibility());

        // This user has no membership and no free recognitions, so pressing capture takes the
        // offer path.
        page.findViewById(R.id.iv_ai_recognition_capture_btn).performClick();
        ShadowLooper.idleMainLooper();
        // The offer is a dialog fragment found by its tag renewalDialog. The free-times label
        // staying visible shows the screen did not move on to a photo.
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("renewalDialog"));
        assertEquals(View.VISIBLE, freeTimes.getVisibility());
    }

    @Test
    public void backFirstClosesTheExamplesThenLeaves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9315, "Cao");
        Intent intent = new Intent(app, HealthAIRecognitionFoodActivity.class)
                .putExtra(HealthAIRecognitionFoodActivity.KEY_CUSTOM_DATE, new CustomDate());
        HealthAIRecognitionFoodActivity page = Robolectric.buildActivity(HealthAIRecognitionFoodActivity.class, intent).setup().get();
        // What loadInitialData hands over: the photo examples, shown over the camera.
        page.showExamples(new ArrayList<>());
        // One simulated second lets delayed main-thread work started by showExamples run before
        // the visibility is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View examples = page.findViewById(R.id.example_layout);
        assertEquals(View.VISIBLE, examples.getVisibility());

        // The first back closes the examples instead of the screen: the layout is gone and the
        // activity is not finishing.
        page.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, examples.getVisibility());
        assertFalse(page.isFinishing());

        // With the examples closed, the second back finishes the activity at once, with no idling
        // needed.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /** The recognition's food search: changing a recognised food opens the search on its name, which lists what the server finds. */
    @Test
    public void changingARecognisedFoodSearchesForItsName() throws Exception {
        // Holds the word query parameter of the last search request; it is read only after the
        // wait below.
        AtomicReference<String> asked = new AtomicReference<>();
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Every request but the food search fails as offline, so only the search can answer,
            // and its word parameter is recorded.
            if (!chain.request().url().encodedPath().endsWith("food/v3/search.json")) {
                throw new IOException("offline");
            }
            asked.set(chain.request().url().queryParameter("word"));
            // The answer lists one food, Brown rice, so the list can be told apart from the
            // searched name Rice.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":[{\"id\":8,\"name\":\"Brown rice\",\"unit\":\"g\",\"calory\":111}]}",
                            MediaType.get("application/json"))).build();
        }).build());
        // ApiManager2 is re-initialised and cleared after the swap so its requests go through the
        // interceptor; finally undoes both.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedInUser.signIn(app, 9316, "Yan");
            Intent intent = new Intent(app, HealthAIRecognitionFoodActivity.class)
                    .putExtra(HealthAIRecognitionFoodActivity.KEY_CUSTOM_DATE, new CustomDate());
            HealthAIRecognitionFoodActivity page = Robolectric.buildActivity(HealthAIRecognitionFoodActivity.class, intent).setup().get();
            FoodBean rice = new FoodBean();
            rice.setName("Rice");
            rice.setUnit("g");
            // The result's change button hands the food on (FoodChangeListener).
            page.onChangeFood(0, rice);
            ShadowLooper.idleMainLooper();
            // The change puts a DietSearchFragment into the content container, and its input
            // already holds the food's name.
            DietSearchFragment search = (DietSearchFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_diet_fragment_content);
            assertEquals("Rice", ((EditText) search.getView().findViewById(R.id.et_exercise_diet_search_input)).getText().toString());
            // Waits up to 100 rounds, each a 20 ms real sleep plus 100 ms of main-looper time.
            // This lets both delayed main-thread work and the background request finish; the loop
            // stops once the adapter has an item.
            for (int i = 0; i < 100 && search.adapter.getItemCount() == 0; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            // The request searched for the recognised name, and the first listed food comes from
            // the server's answer.
            assertEquals("Rice", asked.get());
            assertEquals("Brown rice", search.adapter.foods.get(0).getName());
        } finally {
            // Runs even when an assertion fails: it puts the shared client back and drops the
            // Retrofit built on the fake one.
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}
