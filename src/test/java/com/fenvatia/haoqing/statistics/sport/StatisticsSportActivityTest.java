package com.fenvatia.haoqing.statistics.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.relax.StatisticsRouter;

/** Job 41, the sport statistics card: opened for the rope's year figures it shows the year page with sharing, and a tapped period tab turns to its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StatisticsSportActivityTest {

    @Test
    public void opensOnTheAskedPeriodAndATappedTabTurnsToItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9309, "Yang");
        // As the rope home opens its year figures.
        StatisticsRouter.openPortAt(app, "rope", 3);
        StatisticsSportActivity statistics = Robolectric.buildActivity(StatisticsSportActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pages = statistics.findViewById(R.id.vp_statistics);
        assertEquals(3, pages.getCurrentItem());
        assertTrue(indicator(statistics, R.id.tab_year).getTvIndicatorName().isSelected());
        assertEquals(View.VISIBLE, statistics.findViewById(R.id.iv_share).getVisibility());

        indicator(statistics, R.id.tab_week).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pages.getCurrentItem());
        assertTrue(indicator(statistics, R.id.tab_week).getTvIndicatorName().isSelected());
        assertFalse(indicator(statistics, R.id.tab_year).getTvIndicatorName().isSelected());
    }

    private static StatisticsIndicatorView indicator(StatisticsSportActivity statistics, int id) {
        return statistics.findViewById(id);
    }
}
