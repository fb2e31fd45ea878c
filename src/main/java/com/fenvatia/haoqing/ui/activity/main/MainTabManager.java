/*
 * Drives the five tabs of the main screen. It keeps one fragment per tab, reusing any that the
 * FragmentManager already holds under that position's tag, and shows or hides them in one
 * container as the CustomTabLayout selection changes. The constructor adds or shows the first tab,
 * hides any other tab already added, and then registers itself as the tab listener.
 * onCheckedChanged maps the checked id to an index through tabLayout.tabIds, pauses the old
 * fragment and adds the new one if needed. updateFragmentVisibility then shows that tab, hides the
 * rest and posts analytics and event-bus messages. fragments, currentIndex and transaction are
 * shared by these methods and by release.
 */
package com.fenvatia.haoqing.ui.activity.main;

import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import analytics2.SensorsTracker;

import app.util7.StatusBarUtils;

import com.fenvatia.haoqing.mall.ui.YouzanMallFragment;
import com.fenvatia.haoqing.ui.activity.bindphone.BindPhoneTipHelper;
import com.fenvatia.haoqing.ui.activity.main.measure.MainListFragment;
import com.fenvatia.haoqing.ui.activity.main.setting.SettingFragment;
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.TrainDashboardFragment;
import com.fenvatia.haoqing.ui.view.CustomTabLayout;

import community.ui2.BBSHomeFragment;

import events.AppEventTypes;

import java.util.ArrayList;
import java.util.List;

public class MainTabManager implements CustomTabLayout.OnCheckedChangeListener {
    public static final String TAG = "e";
    /**
     * Position i is the tag for fragments.get(i) and matches tabLayout.tabIds[i]; the tags let
     * fragments restored by the FragmentManager be found instead of duplicated.
     */
    public static final String[] TAB_TAGS = {"Main1", "Main2",
            "Main3", "Main4", "Main5"};
    public static final int TAB_COUNT = TAB_TAGS.length;

    /**
     * Five entries in tab order, filled once by the constructor.
     */
    public List<Fragment> fragments = null;
    /**
     * Index in fragments of the selected tab; starts at 0, the tab the constructor puts in view.
     */
    public int currentIndex;
    public int containerId;
    public CustomTabLayout tabLayout;
    public FragmentActivity activity = null;
    /**
     * Last transaction begun; release queues removal of every fragment on it and then clears it.
     */
    public FragmentTransaction transaction;

    public interface TabSelectListener {
        void onTabChanged(CustomTabLayout tab, int checkId, int index);
    }

    public TabSelectListener tabListener;

    public MainTabManager(FragmentActivity activity, int containerId, CustomTabLayout tabLayout) {

        fragments = new ArrayList<Fragment>();
        this.tabLayout = tabLayout;
        this.activity = activity;
        this.containerId = containerId;
        FragmentManager mgr = activity.getSupportFragmentManager();

        //首页tab
        MainListFragment fragment1 = (MainListFragment) mgr.findFragmentByTag(TAB_TAGS[0]);
        // Each tab is looked up by its tag first, so a restored fragment is reused; a new one is
        // made only when none is found.
        if (fragment1 == null) {
            fragment1 = new MainListFragment();
        }
        fragments.add(fragment1);

        TrainDashboardFragment fragment2 = (TrainDashboardFragment) mgr.findFragmentByTag(TAB_TAGS[1]);
        if (fragment2 == null) {
            fragment2 = new TrainDashboardFragment();
        }

        fragments.add(fragment2);
        BBSHomeFragment fragment3 = (BBSHomeFragment) mgr.findFragmentByTag(TAB_TAGS[2]);
        if (fragment3 == null) {
            fragment3 = new BBSHomeFragment();
        }
        fragments.add(fragment3);

        YouzanMallFragment fragment4 = (YouzanMallFragment) mgr.findFragmentByTag(TAB_TAGS[3]);
        if (fragment4 == null) {
            // The mall tab is built through newInstance with a URL and a numeric argument rather
            // than a plain constructor.
            fragment4 = YouzanMallFragment.newInstance("https://mall.example/v2/showcase/homepage?alias=SHOP_ALIAS",
                    15);
        }

        fragments.add(fragment4);

        SettingFragment fragment5 = (SettingFragment) mgr.findFragmentByTag(TAB_TAGS[4]);
        if (fragment5 == null) {
            fragment5 = new SettingFragment();
        }
        fragments.add(fragment5);

        transaction = mgr.beginTransaction();

        //添加MainList
        Fragment f0 = fragments.get(0);
        // Only the first tab is put into the container here, and other tabs are added on their
        // first selection; any already restored are hidden so the first tab is the one in view.
        if (!f0.isAdded()) {
            transaction.add(containerId, f0, TAB_TAGS[0]);
        } else {
            transaction.show(f0);
        }

        Fragment f1 = fragments.get(1);
        if (f1.isAdded()) transaction.hide(f1);

        Fragment f2 = fragments.get(2);
        if (f2.isAdded()) transaction.hide(f2);

        Fragment f3 = fragments.get(3);
        if (f3.isAdded()) transaction.hide(f3);

        Fragment f4 = fragments.get(4);
        if (f4.isAdded()) transaction.hide(f4);
        // commitAllowingStateLoss lets this run even after state is saved, at the cost of losing
        // the change if the activity is later restored.
        transaction.commitAllowingStateLoss();
        this.tabLayout.setOnCheckedChangeListener(this);
    }


    public void setTabListener(TabSelectListener tabListener) {
        this.tabListener = tabListener;
    }

    public TabSelectListener getTabListener() {
        return tabListener;
    }

    @Override
    synchronized public void onCheckedChanged(CustomTabLayout group, int checkId) {
        if (activity != null) {
            BindPhoneTipHelper.showBindPhoneTipIfNeeded(activity, false);
        }

        // checkId 0 turns light status bar mode off; any other id turns it on.
        if (checkId == 0) {
            StatusBarUtils.setLightStatusBarMode(activity, false);
        } else {
            StatusBarUtils.setLightStatusBarMode(activity, true);
        }

        // Finds the position whose entry in tabLayout.tabIds equals checkId; for example, if
        // checkId equals tabIds[2], then i = 2 and BBSHomeFragment is selected. An id matching no
        // position changes nothing beyond the tip and the status bar.
        for (int i = 0; i < TAB_COUNT; i++) {
            if (tabLayout.tabIds[i] != checkId) {
                continue;
            }

            final Fragment fragment = fragments.get(i);

            transaction = newTransaction(i);

            // Must run before currentIndex changes so that the previously selected fragment is the
            // one paused.
            getCurrentFragment().onPause();

            currentIndex = i;
            // A fragment not yet added is attached under the tag for position i, which the
            // constructor looks up after recreation.
            if (fragment.isAdded()) {
                fragment.onResume();
            } else {
                transaction.remove(fragment);
                transaction.add(containerId, fragment, TAB_TAGS[i]);
            }

            // Shows position i and hides every other tab, each in its own transaction.
            updateFragmentVisibility(i);

            transaction.commitAllowingStateLoss();
            // The listener is told only after the switch is committed, and not at all when group
            // is null.
            if (tabListener != null && group != null) {
                tabListener.onTabChanged(group, checkId, i);
            }
            break;
        }
    }

    /**
     * Each call begins a fresh transaction on the activity's support FragmentManager.
     */
    public final FragmentTransaction newTransaction(int type) {
        return activity.getSupportFragmentManager().beginTransaction();
    }


    public void onTouch2(MotionEvent ev) {
    }

    public final void updateFragmentVisibility(int index) {
        // Uses one transaction per fragment: the selected index is shown, every other index is
        // hidden, and each is committed at once. Each of tabs 0 to 4 records a module-entry
        // analytics event, and tabs 0 and 1 also post an event-bus message.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            BaseMainFragment userVisibleFragment = null;
            if (fragments.get(i) instanceof BaseMainFragment) {
                userVisibleFragment = (BaseMainFragment) fragments.get(i);
            }
            FragmentTransaction transaction = newTransaction(index);
            if (index == i) {
                if (index == 0) {
                    SensorsTracker.getInstance().trackEnterModule("首页");
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AppEventTypes.HomeTabEvent());
                } else if (index == 1) {
                    SensorsTracker.getInstance().trackEnterModule("计划");
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AppEventTypes.Switch2Tab2Event());
                } else if (index == 2) {
                    SensorsTracker.getInstance().trackEnterModule("发现");
                } else if (index == 3) {
                    SensorsTracker.getInstance().trackEnterModule("商城");
                } else if (index == 4) {
                    SensorsTracker.getInstance().trackEnterModule("我");
                }

                transaction.show(fragment);
                // Visibility is dispatched only to a BaseMainFragment that is already resumed, so
                // a fragment added in this same switch gets no call here.
                if (userVisibleFragment != null && userVisibleFragment.isResumed()) {
                    userVisibleFragment.dispatchUserVisible(true);
                }
            } else {
                transaction.hide(fragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    public void release() {
        // Queues removal of every fragment on the last transaction and drops that reference; after
        // that, each added fragment gets onDestroy directly, and the tab layout is emptied and
        // unregistered from its event bus.
        if (transaction != null && fragments != null) {
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction = null;
        }
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isAdded()) {
                    fragment.onDestroy();
                }
            }
        }
        if (tabLayout != null) {
            tabLayout.removeAllViews();
            tabLayout.unregisterEventBus();
        }

    }


    public Fragment getCurrentFragment() {
        // currentIndex is always 0 or a loop index set in onCheckedChanged, so it stays within 0
        // to 4.
        return fragments.get(currentIndex);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void refreshAll() {
        if (fragments != null) {
            // Tabs that are not a BaseMainFragment are skipped.
            for (Fragment f : fragments) {
                if (f instanceof BaseMainFragment) {
                    ((BaseMainFragment) f).onRefreshData();
                }
            }
        }
    }
}
