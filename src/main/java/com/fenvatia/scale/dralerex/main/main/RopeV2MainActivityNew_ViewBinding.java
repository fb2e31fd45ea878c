/*
 * Binds twelve views of RopeV2MainActivityNew to four click handlers, grouped by the handler each
 * one calls. Three views go to onOfflineDataViewClick, one goes to onTipsViewClick, three title
 * views go to onTitleViewClick and five training-mode buttons go to onModelViewClick. Every
 * listener is debounced and passes the clicked view, so a shared handler has only that view to
 * tell its sources apart. The constructor must run once the layout is in the window, and unbind
 * reverses the work in field order and may be called only once.
 */
package com.fenvatia.scale.dralerex.main.main;
import com.fenvatia.haoqing.dralerex.main.main.RopeV2MainActivityNew;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public final class RopeV2MainActivityNew_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the binding has already been
     * released.
     */
    private RopeV2MainActivityNew target;

    /**
     * Each View field keeps a bound view so unbind can remove its listener; all twelve are
     * non-null between construction and unbind.
     */
    private View offlineDataView;

    private View synchronizeImg;

    private View rankIv;

    private View tipsView;

    private View titleBack;

    private View titleReport;

    private View titleSetting;

    private View freedomBtn;

    private View timingBtn;

    private View countBtn;

    private View combinationBtn;

    private View challengeBtn;

    @UiThread
    public RopeV2MainActivityNew_ViewBinding(RopeV2MainActivityNew activity) {
        // Uses the decor view as root, so every id is searched across the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        RopeV2MainActivityNew current = this.target;
        if (current == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first means a second unbind finds null and throws, instead of
            // calling setOnClickListener on view fields that are already null, which would raise a
            // NullPointerException.
            this.target = null;
            // The anonymous listeners capture the activity parameter directly, not the target
            // field, so each listener must be removed or the view would keep holding the activity.
            this.offlineDataView.setOnClickListener(null);
            this.offlineDataView = null;
            this.synchronizeImg.setOnClickListener(null);
            this.synchronizeImg = null;
            this.rankIv.setOnClickListener(null);
            this.rankIv = null;
            this.tipsView.setOnClickListener(null);
            this.tipsView = null;
            this.titleBack.setOnClickListener(null);
            this.titleBack = null;
            this.titleReport.setOnClickListener(null);
            this.titleReport = null;
            this.titleSetting.setOnClickListener(null);
            this.titleSetting = null;
            this.freedomBtn.setOnClickListener(null);
            this.freedomBtn = null;
            this.timingBtn.setOnClickListener(null);
            this.timingBtn = null;
            this.countBtn.setOnClickListener(null);
            this.countBtn = null;
            this.combinationBtn.setOnClickListener(null);
            this.combinationBtn = null;
            this.challengeBtn.setOnClickListener(null);
            this.challengeBtn = null;
        }
    }

    @UiThread
    public RopeV2MainActivityNew_ViewBinding(RopeV2MainActivityNew activity, View source) {
        this.target = activity;
        // Each lookup throws IllegalStateException naming the handler if its id is absent.
        // Construction therefore either binds all twelve views or stops partway, and the views
        // bound before the failure keep their listeners.
        View view = Utils.findRequiredView(source, 2131299347, "method 'onOfflineDataViewClick'");
        this.offlineDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // DebouncingOnClickListener drops a tap that lands before its posted re-enable
                // runs, so two quick taps reach the handler once.
                activity.onOfflineDataViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.dralerex_main_tips_synchronize_img, "method 'onOfflineDataViewClick'");
        this.synchronizeImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onOfflineDataViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rank, "method 'onOfflineDataViewClick'");
        this.rankIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onOfflineDataViewClick(clickedView);
            }
        });
        // The tips view is the only view routed to onTipsViewClick.
        view = Utils.findRequiredView(source, 2131299343, "method 'onTipsViewClick'");
        this.tipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onTipsViewClick(clickedView);
            }
        });
        // The three title views share onTitleViewClick; a tap on the setting view reaches the same
        // method as a tap on back, and only the view passed in differs.
        view = Utils.findRequiredView(source, R.id.dralerex_main_title_back, "method 'onTitleViewClick'");
        this.titleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onTitleViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.dralerex_main_title_report, "method 'onTitleViewClick'");
        this.titleReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onTitleViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.dralerex_main_title_setting, "method 'onTitleViewClick'");
        this.titleSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onTitleViewClick(clickedView);
            }
        });
        // The five training-mode buttons, freedom, timing, count, combination and challenge, all
        // call onModelViewClick, in that order of binding.
        view = Utils.findRequiredView(source, R.id.dralerex_main_train_freedom_btn, "method 'onModelViewClick'");
        this.freedomBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onModelViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.dralerex_main_train_timing_btn, "method 'onModelViewClick'");
        this.timingBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onModelViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.dralerex_main_train_count_btn, "method 'onModelViewClick'");
        this.countBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onModelViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.dralerex_main_train_combination_btn, "method 'onModelViewClick'");
        this.combinationBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onModelViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.dralerex_main_train_challenge_btn, "method 'onModelViewClick'");
        this.challengeBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onModelViewClick(clickedView);
            }
        });
    }
}
