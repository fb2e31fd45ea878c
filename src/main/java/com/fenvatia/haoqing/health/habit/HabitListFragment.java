/*
 * Shows a paged list of habit cards in a pull-to-refresh list. Pulling down reloads page 1 and
 * pulling up requests the next page; a CustomHabitAddEvent from the event bus also reloads page 1.
 * Tapping a card adds that habit on the server. A long press asks for confirmation, then deletes
 * it; both actions post event-bus events when the server answers true. After each loaded page the
 * fragment switches between the no-data layout and the list. List requests are kept in
 * habitsDisposables, which is cleared in onDestroyView together with unregistering from the event
 * bus.
 */
package com.fenvatia.haoqing.health.habit;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.health.HealthDataHolder;
import com.fenvatia.haoqing.health.export.HealthEvents;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthAddHabitListBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import java.util.List;

import app.date.DensityUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import observer.HttpObserver;
import org.greenrobot.eventbus.Subscribe;

public class HabitListFragment extends BaseMVPViewBindingFragment<BasePresenter2, FragmentHealthAddHabitListBinding> implements HabitAddCustomItemAdapter.ItemActionListener {

    /**
     * These four views are bound from the view binding in onViewCreated and are null before it
     * runs.
     */
    PullToRefreshRecyclerView recyclerView;
    ProgressBar progressBar;
    LinearLayout addHabitLayout;
    LinearLayout noDataLayout;

    private HabitAddCustomItemAdapter adapter;
    private HealthRepository habitModel;
    /**
     * The last page requested, 1-based. Pull-up raises it before the request, and a failed request
     * lowers it again.
     */
    private int page = 1;
    private int pageSize = 30;
    /**
     * Holds only the list-loading subscriptions; the add and delete requests are not added here,
     * so clearing it leaves them running.
     */
    private final CompositeDisposable habitsDisposables = new CompositeDisposable();

    /**
     * The page parameter shadows the field, so each callback sees the page it actually asked for.
     * The spinner is shown only for the first page.
     */
    private void loadHabits(int page) {
        if(page == 1){
            progressBar.setVisibility(View.VISIBLE);
        }
        habitModel.getHabitCardList2(2,page,pageSize)
                .subscribe(new HttpObserver<List<HabitCardBean>>() {
                    @Override
                    public void onNext(List<HabitCardBean> habits) {
                        // An empty or null page leaves the adapter unchanged. The toast appears
                        // only when the host activity, cast to HealthHabitListActivity, reports
                        // tab index 1.
                        if(habits == null || habits.size() == 0){
                            if(((HealthHabitListActivity)getActivity()).getTabIndex()==1) showToast(getResources().getString(R.string.no_moredata));
                        }else {
                            // Page 1 replaces the whole list, so a pull-down refresh does not
                            // duplicate cards; later pages append.
                            if(page==1){
                                adapter.setHabits(habits);
                            }else {
                                adapter.appendHabits(habits);

                            }
                        }
                        // Runs after empty responses too, so a first page with no cards still
                        // shows the no-data layout.
                        updateEmptyState();
                    }

                    @Override
                    public void onComplete() {
                        // onComplete and onError end the stream in mutually exclusive ways, so
                        // both hide the spinner and stop the refresh indicator.
                        progressBar.setVisibility(View.GONE);
                        recyclerView.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        recyclerView.onRefreshComplete();
                        // Rolls back only if this page is still the current one. Example: a
                        // pull-up sets page to 3 and the request fails, so page returns to 2 and
                        // the next pull-up asks for 3 again. If a pull-down has meanwhile reset
                        // page to 1, the check fails and 1 is kept.
                        if(page > 1 && HabitListFragment.this.page == page) HabitListFragment.this.page = page - 1;
                        if(((HealthHabitListActivity)getActivity()).getTabIndex()==1) showToast(getResources().getString(R.string.network_connection_failed));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        habitsDisposables.add(d);
                    }
                });
    }

    private void updateEmptyState() {
        // An empty adapter hides both the list and the add-habit bar behind the no-data layout.
        if (adapter.getItemCount() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            addHabitLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            addHabitLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Disposing first stops pending list callbacks before the fragment leaves the event bus
        // and its view is torn down.
        habitsDisposables.clear();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = getBinding().recyclerView;
        progressBar = getBinding().pdLoading;
        addHabitLayout = getBinding().llAddCustomHabit;
        noDataLayout = getBinding().llNoData;
        // Both the bar and its text open the add-custom-habit screen through the same handler.
        getBinding().llAddCustomHabit.setOnClickListener(this::onAddHabitClick);
        getBinding().tvAddCustomHabit.setOnClickListener(this::onAddHabitClick);
        // Registered once per view here and unregistered in onDestroyView, so event handlers run
        // only while the view exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        habitModel = new HealthRepository();
        addHabitLayout.setVisibility(View.VISIBLE);
        adapter = new HabitAddCustomItemAdapter(getContext());
        adapter.setListener(this);

        ((ConstraintLayout.LayoutParams)recyclerView.getLayoutParams()).setMargins(0,0,0, DensityUtils.dp2px(getContext(),90.0F));
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.getRecyclerView().setAdapter(adapter);
        // BOTH enables the pull-down and the pull-up callbacks below.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                recyclerView.setRefreshing(true);
                page = 1;
                loadHabits(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Incremented before loading; loadHabits' error path decrements it if the request
                // fails.
                page++;
                loadHabits(page);
            }
        });

        loadHabits(page);

    }

    @Subscribe
    public void OnAddCustomHabitEvent(HealthEvents.CustomHabitAddEvent event){

        // Resetting to page 1 makes the reload replace the list instead of appending to it.
        page = 1;
        loadHabits(page);

    }


    @Override
    public void onHabitLongClick(HabitCardBean habit, int position) {
        // Show delete confirmation dialog
        showDeleteDialog(habit,position);
    }
    @SensorsDataInstrumented
    public void onAddHabitClick(View view) {
        AddCustomHabitActivity.to(getActivity());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * Deletes on the server first. The habit's row is removed only when the response is true and
     * the row is still listed, then the empty state is recomputed.
     */
    public final void deleteHabit(HabitCardBean habit, int position){
        habitModel.deleteHabitCustomCard(habit.getPunchType(),habit.getCustomId())
                .subscribe(new SimpleDisposableObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext(Boolean success) {
                        if(success){
                            // The row is found by indexOf rather than the passed position, so
                            // cards added or removed while the request was pending do not shift
                            // the target.
                            int index = adapter.habits.indexOf(habit);
                            if(index >= 0) adapter.removeHabit(index);
                            updateEmptyState();
                            // Posted only after the local row is removed and the empty state is
                            // updated.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new HealthDataHolder.DeleteHabitEvent());
                            showToast(getResources().getString(R.string.delete_success));
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    public final void showDeleteDialog(HabitCardBean habit, int position){
        // The dialog's "no" button is set up as the destructive delete action, in red, and its
        // "yes" button as cancel.
        YmDialogYesNo ymDialogYesNo = new YmDialogYesNo(getActivity(),
                getResources().getString(com.fenvatia.scale.R.string.health_habit_delect_dialog_title),
                getResources().getString(com.fenvatia.scale.R.string.health_habit_delect_dialog_message));
        ymDialogYesNo.setBtnNoText(
                getResources().getString(R.string.delete), Color.parseColor("#FE3D2F"),
                (dialog, which) -> {
                    dialog.dismiss();
                    // The dialog is dismissed before the delete request starts; the request's
                    // result is reported by toast only on success.
                    deleteHabit(habit,position);

                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
        );
        ymDialogYesNo.setBtnYesText(
                getResources().getString(R.string.cancel),
                (dialog, which) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
        );
        // The dialog is built either way but not shown once the activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }
        ymDialogYesNo.show();
    }
    /**
     * Tapping a card adds the habit. On a true response the habit's row, if still listed, is
     * refreshed in place.
     */
    @Override
    public void onHabitClick(HabitCardBean habit, int position) {
        habitModel.addHabitCard2(habit.getPunchType(),habit.getCustomId())
                .subscribe(new SimpleDisposableObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext(Boolean success) {
                        // Unlike deleteHabit, this observer also passes the value to the base
                        // class's onNext.
                        super.onNext(success);
                        if(success){
                            showToast(getResources().getString(com.fenvatia.haoqing.health.R.string.add_food_success));
                            int index = adapter.habits.indexOf(habit);
                            // The same bean is written back at its current index, which refreshes
                            // that row's display.
                            if(index >= 0) adapter.updateHabit(index,habit);
                            org.greenrobot.eventbus.EventBus.getDefault().post(new HealthDataHolder.AddHabitEvent());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
