/*
 * Drives the food-ranking screen under Robolectric. A signed-in user opens the screen, and a
 * parsed category answer is handed straight to it. The test then checks that each category becomes
 * a tab, and that a tap moves both the pager and the selection. The main looper is idled after
 * each step so posted UI work runs before anything is asserted.
 */
package com.fenvatia.haoqing.health.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.health.bean.ZendeRaCategoryBean;
import com.fenvatia.scale.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The food library: the ranking categories the server sends become tabs, and tapping one turns to its page and marks it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ZendeRaActivityTest {

    @Test
    public void tappingACategoryTabTurnsToItsPageAndMarksIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9302, "Sun");
        ZendeRaActivity library = Robolectric.buildActivity(ZendeRaActivity.class, new Intent(app, ZendeRaActivity.class)).setup().get();
        // Runs the main-looper tasks queued during setup before the category answer is handed
        // over.
        ShadowLooper.idleMainLooper();
        // What ZendeRaCategoryPresenter.loadCategories hands over from a successful answer.
        library.showZendeRaCategoryBean(new Gson().fromJson(
                "{\"rankTypes\":[{\"name\":\"Low fat\",\"rankTypeCode\":\"1\"},{\"name\":\"High protein\",\"rankTypeCode\":\"2\"}]}",
                ZendeRaCategoryBean.class));
        ShadowLooper.idleMainLooper();
        ViewGroup tabs = library.findViewById(R.id.food_rank_type_layout);
        // Two categories in the JSON give two tab children in the answer's order, which is why
        // index 1 reads "High protein".
        assertEquals(2, tabs.getChildCount());
        assertEquals("High protein", ((TextView) tabs.getChildAt(1)).getText().toString());
        // The first tab starts out selected without any tap.
        assertTrue(tabs.getChildAt(0).isSelected());

        // A tap counts once per half second of the phone's up time (expendfunction.click).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The one-second idle before this puts the click past the tap throttle's window; without
        // it the click could be ignored and the pager would stay on page 0.
        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // Tab index 1 maps to pager page 1.
        assertEquals(1, ((ViewPager) library.findViewById(R.id.tabViewPager)).getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        // Selection moves rather than adds: the old tab loses its mark.
        assertFalse(tabs.getChildAt(0).isSelected());
    }
}
