/*
 * Drives the main screen under Robolectric at a fixed 360x640dp xhdpi configuration. Each test
 * signs a user in through SignedInUser and builds NewMainActivity, either directly or through a
 * launch. It then acts on the screen with synthetic touches and back key events, and checks
 * fragments by their "MainN" tags, toasts and started intents. The two static helpers set shared
 * state: switchToMember writes a family member into both the account store and UserInfoUtil's
 * singleton, and tap sends a down/up touch pair. Robolectric runs the main looper only when told
 * to, so tests idle it after a tap before reading fragment state.
 */
package com.fenvatia.haoqing.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenvatia.haoqing.Launch;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.mall.ui.YouzanMallFragment;
import com.fenvatia.haoqing.service.AccountService;
import com.fenvatia.haoqing.ui.activity.main.measure.MainListFragment;
import com.fenvatia.haoqing.ui.activity.main.setting.SettingFragment;
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.TrainDashboardFragment;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import analytics2.ToggleState;
import app.storage.AlertFacade;
import app.util7.UserInfoUtil;
import community.ui2.BBSHomeFragment;

/**
 * The main screen: a signed-in launch opens it, on the home tab, and tapping each of the other four tabs
 * shows its page; a family member using the app is kept out of the mall tab, and one left current at start is
 * switched back to the owner; back once warns, back again leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewMainActivityTest {

    @Test
    public void opensOnHomeAndEachTabShowsItsPage() throws Exception {
        // Each test signs in its own user id (501 here; the others use 503 to 510), so records
        // stored for one test's user are not the ones another test reads.
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 501, "Lin");
        NewMainActivity main = (NewMainActivity) Launch.fromLauncher(RuntimeEnvironment.getApplication(), NewMainActivity.class);
        // Page tags are "Main" plus the tab's one-based position, so home is "Main1" and the loop
        // below looks up tab index i under "Main" + (i + 2).
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("Main1");
        assertTrue(home instanceof MainListFragment && home.isVisible());

        // tabs and pages are parallel arrays: tapping tabs[i] should show pages[i]. For example, i
        // = 2 taps the mall tab and expects a YouzanMallFragment under tag "Main4".
        int[] tabs = {R.id.tab_exercise_layout, R.id.tab_service_layout, R.id.tab_mall_layout, R.id.tab_me};
        Class<?>[] pages = {TrainDashboardFragment.class, BBSHomeFragment.class, YouzanMallFragment.class, SettingFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(tabs[i]));
            // The click from tap and the fragment change it triggers are posted to the main
            // looper, so without idling, findFragmentByTag would still see the previous page.
            ShadowLooper.idleMainLooper();
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("Main" + (i + 2));
            assertTrue(pages[i].isInstance(page) && page.isVisible());
        }
        // home was fetched before the loop; once any other tab is shown it must report itself not
        // visible.
        assertFalse(home.isVisible());
    }

    @Test
    public void aSignedInLaunchOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 510, "Gao");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeActivity.class);
        // setup() runs create, start, resume and the first layout, so the launcher page has
        // already sent its request when this returns.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // The launcher page's request answers (it fails: no server) on another thread, in real time.
        Intent next = Launch.startedBy(app, welcome);
        assertNotNull("the main screen opens by its route", next);
        // Only the component's class name is checked, so any route that ends at NewMainActivity
        // passes.
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFamilyMemberCannotOpenTheMall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserBase owner = SignedInUser.signIn(app, 503, "Sun");
        // Robolectric now makes any bindService for this action return false. It is declared
        // before the activity is built, so the activity's start does not connect to it.
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        // The activity is built before switchToMember, so at start the owner is still current. The
        // member case is reached only through the mall tap.
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        switchToMember(app, owner, 504);

        tap(main.findViewById(R.id.tab_mall_layout));
        ShadowLooper.idleMainLooper();
        // The tap is refused three ways: the tip toast shows, no "Main4" fragment is ever added,
        // and the home page stays visible.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.mian_use_tip)));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("Main4"));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("Main1").isVisible());
    }

    @Test
    public void openingWithAFamilyMemberCurrentSwitchesBackToTheOwner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserBase owner = SignedInUser.signIn(app, 505, "Ma");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        // Here the member is already current before the activity exists, which is the case the
        // start-up check handles.
        switchToMember(app, owner, 506);

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // After setup the stored id is the owner's 505 and the current parent id is 0. A member's
        // PUId is the owner's id (see switchToMember), so 0 means the current user is no longer a
        // member.
        assertEquals(505, UserInfoUtil.getInstance().getStoredUId());
        assertEquals(0, UserInfoUtil.getInstance().getCurrentPUId());
        // Switching back also starts a fresh NewMainActivity, read as the next started intent.
        assertEquals(NewMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnceWarnsAndBackAgainLeaves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 507, "Hu");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();

        // Only ACTION_DOWN events are sent. The first press shows the exit hint and leaves the
        // activity open.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.guideJumpExit)));
        assertFalse(main.isFinishing());
        // The second press is sent with no clock advance after the first, so it falls inside the
        // window that finishes the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void popupsStayOffWhileThePrivacyDialogWaits() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 509, "Xu");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        // The alert slot for the repeat mode is set to true before the activity starts; in this
        // state the activity must leave ToggleState disabled.
        AlertFacade.setAlertSlotState(AlertFacade.getAlertRepeatMode(), true);
        Robolectric.buildActivity(NewMainActivity.class).setup().get();
        assertFalse(ToggleState.getInstance().isEnabled());
    }

    /** The owner picks a family member, as MainBaseProfileLayout does: the member becomes current. */
    static void switchToMember(Application app, UserBase owner, int memberId) throws Exception {
        // The clone keeps the owner's other fields, such as name and unit. setId(0) resets the
        // copied id before the member is saved, and setPUId links the member to the owner.
        UserBase member = (UserBase) owner.clone();
        member.setId(0);
        member.setUserId(memberId);
        member.setPUId(owner.getUserId());
        new AccountService(app).saveUserBase(member);
        // Both the in-memory current user and the stored current-user fields are set. For example,
        // memberId 504 with owner 503 stores uid 504 and parent 503, with "Junior" as the fourth
        // argument.
        UserInfoUtil.getInstance().setCurrentUser(member);
        UserInfoUtil.getInstance().saveCurrentUser(memberId, owner.getUserId(), member.getUserName(), "Junior", member.getUnit());
    }

    /**
     * Sends a down and an up at (1, 1) in view coordinates with one timestamp. A clickable view
     * treats this as a click, and View.onTouchEvent posts that click to the main looper, which is
     * why callers idle it afterwards.
     */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
