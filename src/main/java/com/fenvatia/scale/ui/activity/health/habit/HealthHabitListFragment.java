/*
 * Shows a pull-to-refresh list of habit cards loaded page by page from HealthModel.getHabitCards,
 * and lets the user add a habit from a card. onCreateView inflates the layout and calls init,
 * which wires the recycler view, adapter and refresh listener, then loads page 1. pageNumber is
 * shared between the refresh listener and the load callbacks: pulling up increments it before
 * loading, pulling down resets it to 1, and an empty or failed later page rolls it back. Adding a
 * habit calls HealthModel.addHabit and, on true, updates that card and posts a HabitAddedEvent on
 * EventBus.
 */
package com.fenvatia.scale.ui.activity.health.habit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.ui.activity.health.HabitEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.bean.HabitCardBean;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HealthHabitListFragment extends BaseFragment implements HabitCardAdapter2.HabitCardListener {

    private HabitCardAdapter2 adapter;
    private HealthModel habitService;


    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.pd_loading)
    ProgressBar progressBar;
    /**
     * One-based number of the most recently requested page.
     */
    private int pageNumber = 1;
    /**
     * Number of cards requested per page.
     */
    private int pageSize = 30;
    /**
     * Page 1 replaces the adapter data and shows the progress bar; any later page appends to the
     * list.
     */
    private void loadHabits(int page) {
        if (page == 1) {
            progressBar.setVisibility(View.VISIBLE);
        }
        habitService.getHabitCards(1, page, pageSize)
                .subscribe(new Observer<List<HabitCardBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<HabitCardBean> habits) {
                        if (habits == null || habits.size() == 0){
                            // Undo the pull-up increment so the same page is requested again, for
                            // example pageNumber 3 with page 3 empty goes back to 2 and the next
                            // pull-up asks for 3 again. The page == pageNumber check skips the
                            // rollback if a pull-down has already reset pageNumber to 1.
                            if (page > 1 && page == pageNumber) {
                                pageNumber--;
                            }
                            showToast(getResources().getString(R.string.hotgroup_no_newest_cards));
                            // Returns before touching the adapter; hiding the progress bar and
                            // ending the refresh is left to onComplete.
                            return;
                        }

                        if (habits != null) {
                            if (page == 1) {

                                adapter.setData(habits);
                            } else {
                                adapter.addData(habits);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same rollback as for an empty page. Because RxJava calls onComplete only
                        // when no error occurs, the progress bar and refresh indicator are reset
                        // here as well.
                        if (page > 1 && page == pageNumber) {
                            pageNumber--;
                        }
                        progressBar.setVisibility(View.GONE);
                        refreshRecyclerView.onRefreshComplete();
                        showToast(getResources().getString(R.string.lsq_network_connection_failed));

                    }

                    // Ends the loading state after a successful stream, for both a first load and
                    // a pull.
                    @Override
                    public void onComplete() {
                        // Hide progress bar
                        progressBar.setVisibility(View.GONE);
                        refreshRecyclerView.onRefreshComplete();

                    }
                });
    }

    private void init() {
        habitService = new HealthModel();
        adapter = new HabitCardAdapter2(getActivity());
        refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshRecyclerView.getRecyclerView().setAdapter(adapter);
        // BOTH enables pull-down (reload page 1) and pull-up (next page).
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter.setListener(this);
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Incremented before the request; loadHabits' callbacks decrement it if that page
                // comes back empty or fails.
                pageNumber++;
                loadHabits(pageNumber);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshRecyclerView.setRefreshing(true);
                pageNumber = 1;
                loadHabits(pageNumber);
            }
        });
        // Initial load uses pageNumber, which is 1 here.
        loadHabits(pageNumber);
    }

    /**
     * Called by HabitCardAdapter2 through its listener; position is the card's index in the
     * adapter.
     */
    @Override
    public void onAddHabit(HabitCardBean habit, final int position) {
        habitService.addHabit(habit.getPunchType(), habit.getCustomId()).subscribe(new ContextSubscriber<Boolean>(getContext()) {
            @Override
            public void onNext(Boolean success) {


                // Lets ContextSubscriber do its own handling before the result is used.
                super.onNext(success);


                // success is unboxed here, so the stream must emit a non-null Boolean.
                if(success){
                    showToast(getResources().getString(R.string.add_food_success));
                    // Refreshes only the affected card, then notifies EventBus subscribers that a
                    // habit was added.
                    adapter.updateItem(position, habit);
                    EventBus.getDefault().post(new HabitEvents.HabitAddedEvent());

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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the container attaches it. setRootView must run before init,
        // because init uses the bound views.
        rootView = inflater.inflate(R.layout.fragment_health_add_habit_list, container, false);

        setRootView(rootView);
        init();     // 数据初始化代码
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

}
