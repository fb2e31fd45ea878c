/*
 * Runs the device binding flow as six fragment pages in a custom ViewPager. A presenter turns
 * EventBus page events into this view's forward and back calls. Every selected page is appended to
 * indexHistory. onPageSelected tells the new fragment it is shown, tells the previous one it is
 * hidden, and resets that one when moving to a lower index. Back navigation pops the history,
 * while forward navigation steps from currentIndex or jumps to a given index capped at pageCount.
 * Loading and toast feedback go through AppTaskManager, and a failure dialog is shown at most once
 * at a time.
 */
package com.fenvatia.scale.dralerex.bind.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import app.util7.StatusBarUtils;
import logging.Logger;
import com.fenvatia.scale.dralerex.bind.main.child.BaseBindFragment;
import com.fenvatia.scale.dralerex.bind.main.child.BindFiveFragment;
import com.fenvatia.scale.dralerex.bind.main.child.BindFourCheckConnectFragment;
import com.fenvatia.scale.dralerex.bind.main.child.BindOneSearchStartFlashFragment;
import com.fenvatia.scale.dralerex.bind.main.child.BindSixSuccessFragment;
import com.fenvatia.scale.dralerex.bind.main.child.BindThreeSearchResultFragment;
import com.fenvatia.scale.dralerex.bind.main.child.BindTwoSearchWaveFragment;
import com.fenvatia.haoqing.dralerex.bind.RopeV2CustomDialog;
import com.fenvatia.scale.ui.AppTaskManager;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.ArrayList;
import java.util.LinkedList;

import timber.log.Timber;

public class RopeV2BindActivity extends BaseMVPActivity implements RopeV2BindContract.View2 {

    private ArrayList<BaseBindFragment> fragments;

    private RopeV2BindViewPage viewPager;

    private PageAdapter pageAdapter;
    private int currentIndex;
    /**
     * Static, so it is shared by every instance of this activity; onCreate sets it to the fragment
     * count.
     */
    private static int pageCount;
    private RopeV2BindPresenter presenter;

    /**
     * Pages in the order they were selected, with the current page as the last entry; gotoBackPage
     * consumes entries from the end.
     */
    private LinkedList<Integer> indexHistory;

    private FragmentManager fragmentManager;
    /**
     * Set while a failure dialog is up so that repeated failures show only one; only the dialog's
     * yes action clears it.
     */
    private boolean failDialogShowing;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RopeV2BindActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dralerex_bind_main_layout;
    }

    @Override
    public BasePresenter2 createPresenter() {
        presenter = new RopeV2BindPresenter(this);
        return presenter;
    }

    /**
     * Returns the application context rather than this activity, so callers get nothing tied to
     * the activity's lifecycle.
     */
    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void gotoBackPage() {
        // Drops the current page, then takes the page before it, or page 0 when none is recorded.
        if (!indexHistory.isEmpty()) {
            indexHistory.removeLast();
        }
        // Example: history [0, 1, 2] on page 2 becomes [0, 1] after the first removal, then 1 is
        // removed and selected; onPageSelected appends 1 again, leaving [0, 1].
        int index = indexHistory.isEmpty() ? 0 : indexHistory.removeLast();
        index = index <= 0 ? 0 : index;
        viewPager.setCurrentItem(index);
    }

    @Override
    public void gotoBackPageByIndex(int index) {
        // Negative indexes go to page 0. Unlike gotoBackPage, this does not pop indexHistory, so
        // onPageSelected appends the target on top of the existing entries.
        index = index < 0 ? 0 : index;
        viewPager.setCurrentItem(index);
    }

    @Override
    public void gotoNextPage() {
        // Steps one past currentIndex, which onPageSelected keeps in step with the pager. Example:
        // on page 2 this selects page 3.
        int index = currentIndex + 1;
        index = index > pageCount ? pageCount : index; //保护
        Timber.d("bindlog:gotoNextPage :" + index + " currentItem:" + currentIndex);
        viewPager.setCurrentItem(index);
    }

    @Override
    public void gotoNextPageByIndex(int index) {
        // Jumps straight to the given page, for example from page 1 to 4, so the pages in between
        // are never selected or added to the history.
        index = index > pageCount ? pageCount : index; //保护
        Timber.d("bindlog:gotoNextPageByIndex :" + index + " currentItem:" + currentIndex);
        viewPager.setCurrentItem(index);
    }

    @Override
    public void hideLoading() {
        AppTaskManager.getInstance().post(() -> hideLoadDialog());
    }

    @Override
    public void toMainActivity() {
    }

    @Override
    public void onBackPressed() {
        // On any page after the first, back walks the page history instead of leaving; only page 0
        // finishes the activity.
        if (currentIndex > 0) {
            gotoBackPage();
        } else if (currentIndex == 0) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        StatusBarUtils.transparentStatusBar(this);
        StatusBarUtils.setLightMode(this, true);

        // Must exist before onPageSelected first runs, since that listener appends to it.
        indexHistory = new LinkedList<>();
        viewPager = findViewById(R.id.bindViewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentIndex and the history are updated here rather than in the goto methods,
                // so every selection is tracked, whatever caused it.
                currentIndex = position;
                indexHistory.add(currentIndex);
                BaseBindFragment curFragment = fragments.get(position);
                if (curFragment != null) {
                    curFragment.onShow(position);
                }
                // lastIndex starts at 0, so selecting page 0 first hides nothing. Moving from page
                // 3 to page 1 hides page 3 and then calls its resetOnBack.
                if (lastIndex != position) {
                    if (lastIndex >= 0) {
                        BaseBindFragment lastFragment = fragments.get(lastIndex);
                        if (curFragment != null) {
                            lastFragment.onHide(lastIndex);
                            if (lastIndex > currentIndex) { //往后退，刷新
                                lastFragment.resetOnBack();
                            }
                        }
                    }
                }
                lastIndex = position;
                Timber.d("bindlog: onPageSelected " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The order of this list sets the page indexes that the goto methods and the presenter's
        // page events refer to, from 0 to 5.
        fragments = new ArrayList<>();
        currentIndex = 0;
        fragments.add(new BindOneSearchStartFlashFragment());
        fragments.add(new BindTwoSearchWaveFragment());
        fragments.add(new BindThreeSearchResultFragment());
        fragments.add(new BindFourCheckConnectFragment());
        fragments.add(new BindFiveFragment());
        fragments.add(new BindSixSuccessFragment());

        // Taken from the list size, so the forward cap follows any page added to or removed from
        // the list above.
        pageCount = fragments.size();

        pageAdapter = new PageAdapter(fragmentManager, fragments);
        // Keeps up to three pages on each side of the current one attached to the pager.
        viewPager.setOffscreenPageLimit(3);
        Timber.d("bindlog:onCreate... " + currentIndex);
        viewPager.setAdapter(pageAdapter);
        viewPager.setCurrentItem(currentIndex); //默认从 0 开始

    }

    /**
     * Page selected before the current one, updated at the end of onPageSelected and compared
     * there to decide which fragment to hide.
     */
    private int lastIndex = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        currentIndex = 0;
        if (pageAdapter != null) {
            // Empties the very list this activity holds, since the adapter stores the same list
            // object it was given.
            pageAdapter.clear();
        }
        viewPager.removeAllViews();
        // Unregisters the presenter from EventBus, so page events no longer reach this destroyed
        // view.
        presenter.onDestroy();
    }

    /**
     * Serves fragments straight from the given list; getCount returns 0 once clear has emptied the
     * list or when no list was given.
     */
    static class PageAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private final ArrayList<BaseBindFragment> fragments;

        public PageAdapter(FragmentManager fm, ArrayList<BaseBindFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        public void clear() {
            if (fragments != null) {
                fragments.clear();
            }
        }

        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * 显示失败弹窗
     */
    public void showFailDialog(String title, String desc) {
        // A failure reported while a dialog is already showing is dropped, not queued.
        if (!failDialogShowing) {
            failDialogShowing = true;
            RopeV2CustomDialog dialog = new RopeV2CustomDialog();
            dialog.setTitle(title);
            dialog.setDesc(desc);
            dialog.setYesText(getString(R.string.bbs_video_reload));
            dialog.setNoText(getString(R.string.logout_confirm));
            dialog.setListener(new RopeV2CustomDialog.DialogActionListener() {
                @Override
                public void onYes() {
                    failDialogShowing = false;
                }

                @Override
                public void onNo() {
                }

                @Override
                public void onDismiss() {
                }
            });
            if (!isFinishing()) {
                Logger.debug("devlog", "showFailDialog。。。。");
                dialog.show(getSupportFragmentManager(), "showFailDialog");
            }
        }
    }


    @Override
    public void showLoading() {
        AppTaskManager.getInstance().post(() -> showLoadDialog(false));
    }

    @Override
    public void showMsg(final String msg) {
        AppTaskManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                showToast(msg);
            }
        });
    }
}
