package com.fenvatia.haoqing.statistics.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.relax.StatisticsRouter;

/** Job 41, the sport statistics card: opened for the rope's year figures it shows the year page with sharing, and a tapped period tab turns to its page; another sport chosen shows its day page. */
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

    @Test
    public void choosingAnotherSportShowsItsDayPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9317, "Sun");
        StatisticsRouter.openPortAt(app, "rope", 3);
        StatisticsSportActivity statistics = Robolectric.buildActivity(StatisticsSportActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        statistics.findViewById(R.id.layout_statistics_type).performClick();
        ShadowLooper.idleMainLooper();
        StatisticsSportTypeDialog types = (StatisticsSportTypeDialog) statistics.getSupportFragmentManager()
                .findFragmentByTag("StatisticsSportTypeChangeDialog");
        // The list: all, course, running, rope, EMS, punch card.
        types.vb.rvSportType.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(StatisticsSportType.SPORT_TYPE_RUN.getSportTypeName()),
                ((TextView) statistics.findViewById(R.id.tv_sport_type_name)).getText().toString());
        assertEquals(0, ((ViewPager) statistics.findViewById(R.id.vp_statistics)).getCurrentItem());
        assertTrue(indicator(statistics, R.id.tab_day).getTvIndicatorName().isSelected());
        assertEquals(View.GONE, statistics.findViewById(R.id.iv_share).getVisibility());
    }

    private static StatisticsIndicatorView indicator(StatisticsSportActivity statistics, int id) {
        return statistics.findViewById(id);
    }
}
