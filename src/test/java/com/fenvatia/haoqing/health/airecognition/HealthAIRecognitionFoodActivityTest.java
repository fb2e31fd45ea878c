package com.fenvatia.haoqing.health.airecognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Job 33, AI photo food recognition: a non-member without free recognitions who takes a photo gets the membership offer and no picture is taken; back first closes the photo examples, then leaves. */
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
        HealthAIRecognitionFoodActivity page = Robolectric.buildActivity(HealthAIRecognitionFoodActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        TextView freeTimes = page.findViewById(R.id.tv_recognition_free_times);
        assertEquals(View.VISIBLE, freeTimes.getVisibility());

        page.findViewById(R.id.iv_ai_recognition_capture_btn).performClick();
        ShadowLooper.idleMainLooper();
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
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View examples = page.findViewById(R.id.example_layout);
        assertEquals(View.VISIBLE, examples.getVisibility());

        page.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, examples.getVisibility());
        assertFalse(page.isFinishing());

        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
