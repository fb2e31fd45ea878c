package com.fenvatia.haoqing.ui.activity.flip.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import miui.util.MiuiMultiDisplayTypeInfo;

/** Job 59, the cover-screen guide of a closed flip phone: four pages with a dot each, the last page trades the dots for the login button, which opens login; an opened phone leaves the guide for login at once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FlipFoldGuideActivityTest {

    @Test
    public void theLastPageShowsLoginInsteadOfDotsAndLoginOpens() {
        Application app = RuntimeEnvironment.getApplication();
        MiuiMultiDisplayTypeInfo.flip = true;
        try {
            Settings.Global.putInt(app.getContentResolver(), "device_posture", 1);
            FlipFoldGuideActivity guide = Robolectric.buildActivity(FlipFoldGuideActivity.class).setup().get();
            assertFalse(guide.isFinishing());
            ViewGroup dots = guide.findViewById(R.id.flip_fold_guide_indicator_layout);
            View login = guide.findViewById(R.id.tv_flip_fold_guide_login);
            assertEquals(4, dots.getChildCount());
            assertTrue(dots.getChildAt(0).isSelected());
            assertEquals(View.GONE, login.getVisibility());

            RecyclerView pages = guide.findViewById(R.id.rv_flip_fold_guide);
            pages.smoothScrollToPosition(3);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertEquals(View.VISIBLE, login.getVisibility());
            assertEquals(View.GONE, dots.getVisibility());

            login.performClick();
            Intent next = shadowOf(guide).getNextStartedActivity();
            assertEquals(LoginMvvmActivity.class.getName(), next.getComponent().getClassName());

            Settings.Global.putInt(app.getContentResolver(), "device_posture", 0);
            FlipFoldGuideActivity opened = Robolectric.buildActivity(FlipFoldGuideActivity.class).setup().get();
            assertTrue(opened.isFinishing());
            assertEquals(LoginMvvmActivity.class.getName(), shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
        } finally {
            MiuiMultiDisplayTypeInfo.flip = false;
        }
    }
}
