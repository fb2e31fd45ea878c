/*
 * Drives the skin center under Robolectric through its real entry route, then checks what its view
 * model's live data produces on screen. Each test signs in a user and starts the center from a
 * plain activity via the router, so the intent is the one real navigation builds. The tests set
 * values on the view model's live data or repository directly, in place of a server answer, and
 * then drain the main looper so observers run. Row views, tab fragments and started intents are
 * then read back through Robolectric shadows.
 */
package com.fenvatia.haoqing.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.skin.bean.SkinCenterLaunchingBean;
import com.fenvatia.haoqing.skin.bean.SkinCenterListBean;
import com.fenvatia.haoqing.skin.fragment.TabTypeOneFragment;
import com.fenvatia.haoqing.skin.fragment.TabTypeTwoFragment;
import com.google.android.material.tabs.TabLayout;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import skin2.SkinRouterKt;

/**
 * Theme skins: a new skin on the coming list shows its module and booking state, and a tap on its cover
 * opens that skin's preview; each skin tab shows its kind of page; "my skins" opens the user's skins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThemeSkinCenterActivityTest {

    @Test
    public void aComingSkinsCoverOpensItsPreview() throws Exception {
        // Each test signs in under its own user id.
        ThemeSkinCenterActivity center = openCenter(9570);
        // The constructor arguments only have to yield the theme module label and the booked label
        // checked below. Id 42 is what the preview intent must carry.
        SkinCenterLaunchingBean skin = new SkinCenterLaunchingBean(42, "aurora", "", "Aurora", 1, 1_700_000_000, 1);
        // What loadLaunchingList hands the list when the server answers.
        center.getVm().getVisibilityLiveData().setValue(View.VISIBLE);
        // The list holds a single skin, so adapter position 0 is that skin.
        center.getVm().getRepository().setList(new ArrayList<>(Arrays.asList(skin)));
        // Observers and adapter updates are posted to the main looper, so nothing reaches the list
        // until it is drained.
        ShadowLooper.idleMainLooper();
        RecyclerView coming = center.binding.recyclerview;
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition returns null. A 1000 by 1000 pixel
        // layout leaves room for the first row.
        coming.measure(0, 0);
        coming.layout(0, 0, 1000, 1000);
        RecyclerView.ViewHolder row = coming.findViewHolderForAdapterPosition(0);
        assertEquals(center.getString(R.string.theme_skin_center_theme), ((TextView) row.itemView.findViewById(R.id.tv_theme)).getText().toString());
        assertEquals(center.getString(R.string.theme_skin_center_have_booked), ((TextView) row.itemView.findViewById(R.id.tv_book_flag)).getText().toString());

        // The tap goes to the cover image itself, not to the whole row.
        row.itemView.findViewById(R.id.iv_cover).performClick();

        Intent preview = shadowOf(center).getNextStartedActivity();
        assertEquals(ThemeSkinCenterPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The default of 0 makes the check fail if the extra is missing, since the bean's id is
        // 42.
        assertEquals(42, preview.getIntExtra(SkinRouterKt.KEY_SKIN_ID, 0));
    }

    @Test
    public void mySkinsOpensTheUsersSkins() throws Exception {
        ThemeSkinCenterActivity center = openCenter(9571);
        // The title bar's right-hand text is the entry to the user's own skins.
        center.binding.titleView.rightText.performClick();
        Intent mine = shadowOf(center).getNextStartedActivity();
        assertEquals(ThemeSkinCenterMySkinActivity.class.getName(), mine.getComponent().getClassName());
    }

    @Test
    public void eachSkinTabShowsItsKindOfPage() throws Exception {
        ThemeSkinCenterActivity center = openCenter(9572);
        // What loadSkinList hands the page when the server answers: a tab of type 1, then one of another type.
        center.getVm().getSkinListLiveData().setValue(Arrays.asList(
                new SkinCenterListBean("Themes", 1, new ArrayList<>()), new SkinCenterListBean("Cups", 2, new ArrayList<>())));
        // Lets the tab and fragment setup that the live data observer posted run before the tabs
        // are counted.
        ShadowLooper.idleMainLooper();
        TabLayout tabs = center.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        // Fragments are looked up by a tag equal to the tab title, so "Themes" and "Cups" serve as
        // both titles and tags.
        Fragment themes = center.getSupportFragmentManager().findFragmentByTag("Themes");
        assertTrue(themes instanceof TabTypeOneFragment);

        // The second tab's fragment is only found after it is selected and the looper has run its
        // transaction.
        tabs.selectTab(tabs.getTabAt(1));
        ShadowLooper.idleMainLooper();

        Fragment cups = center.getSupportFragmentManager().findFragmentByTag("Cups");
        assertTrue(cups instanceof TabTypeTwoFragment);
        // Switching tabs hides the first fragment rather than removing it, so the same instance is
        // still found under its tag.
        assertTrue(themes.isHidden());
        assertFalse(cups.isHidden());
    }

    /**
     * Signs the user in, starts the center through SkinRouterKt.openSkinCenter from a throwaway
     * activity, and builds the center from the intent that activity recorded. Draining the looper
     * afterwards settles the work posted during setup.
     */
    private static ThemeSkinCenterActivity openCenter(int userId) throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), userId, "Zhou");
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        SkinRouterKt.openSkinCenter(settings);
        ThemeSkinCenterActivity center = Robolectric.buildActivity(ThemeSkinCenterActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return center;
    }
}
