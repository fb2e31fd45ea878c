package com.fenvatia.haoqing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.storage.UserDataFacade;

/**
 * The way in from the start on a phone of 360 x 740 dp: a first start's privacy dialog, agreed to by a touch, the
 * sign-in screen, then, signed in, the main screen and each of its tabs, reached by a touch at the tab's centre. On each screen every shown control the code uses (a view
 * with a click listener, a text with words) has a size, lies on the screen (or in a scrolling list), and a touch at
 * its centre reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    @Test
    public void theSignInScreenAndEachMainTabShowTheirControlsWithinReach() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.freshUserHolder(app);
        UserDataFacade.setPrivacyConsent(false);
        Activity login = Launch.fromLauncher(app, LoginMvvmActivity.class);
        assertTrue(login instanceof LoginMvvmActivity);
        List<String> faults = new ArrayList<>();
        View privacy = ((DialogFragment) ((FragmentActivity) login).getSupportFragmentManager()
                .findFragmentByTag("AuthDialogFragment")).getDialog().getWindow().getDecorView();
        walk(privacy, privacy, "privacy", faults);
        touchCentre(privacy, privacy.findViewById(R.id.auth_btn_agree));
        assertTrue(UserDataFacade.isPrivacyConsent());
        check(login, "sign-in", faults);

        SignedInUser.signIn(app, 990, "Walk");
        Activity main = Launch.fromLauncher(app, NewMainActivity.class);
        assertTrue(main instanceof NewMainActivity);
        String[] tabs = {"tab_measure_layout", "tab_exercise_layout", "tab_service_layout", "tab_mall_layout", "tab_me"};
        for (String tab : tabs) {
            View view = main.findViewById(main.getResources().getIdentifier(tab, "id", main.getPackageName()));
            touchCentre(main.getWindow().getDecorView(), view);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            check(main, tab, faults);
        }
        assertEquals("", String.join("\n", faults));
    }

    private static void touchCentre(View root, View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static void check(Activity activity, String screen, List<String> faults) {
        View root = activity.getWindow().getDecorView();
        walk(root, root, screen, faults);
    }

    private static void walk(View view, View root, String screen, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (view.getId() != View.NO_ID && (view.hasOnClickListeners() || text)) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
            String name = screen + ": " + view.getResources().getResourceEntryName(view.getId());
            View scroller = scroller(view, root);
            // A row of a list or scroll view is judged where the list shows it; rows scrolled away are reached by scrolling.
            boolean inView = contains(root, x, y) && (scroller == null || contains(scroller, x, y));
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is 0 px");
            } else if (scroller == null && (at[0] < 0 || at[1] < 0
                    || at[0] + view.getWidth() > root.getWidth() || at[1] + view.getHeight() > root.getHeight())) {
                faults.add(name + " is off the screen");
            } else if (view.hasOnClickListeners() && inView) {
                View hit = target(root, x, y);
                if (hit == null || !(within(hit, view) || (within(view, hit) && !view.isClickable()))) {
                    faults.add(name + " is not reached by a touch");
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), root, screen, faults);
            }
        }
    }

    /** The list, pager or scroll view that shows the view by scrolling, if any. */
    private static View scroller(View view, View root) {
        for (ViewParent p = view.getParent(); p instanceof View && p != root; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof NestedScrollView
                    || p instanceof RecyclerView || p instanceof ViewPager || p instanceof AbsListView) {
                return (View) p;
            }
        }
        return null;
    }

    private static boolean contains(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return x >= at[0] && y >= at[1] && x < at[0] + view.getWidth() && y < at[1] + view.getHeight();
    }

    /** The view a touch at (x, y) goes to, as ViewGroup hands it on: the topmost clickable view under it. */
    private static View target(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || !contains(view, x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = target(((ViewGroup) view).getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean within(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }
}
