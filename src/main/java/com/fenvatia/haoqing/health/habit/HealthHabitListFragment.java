/*
 * Shows a paged list of habit cards that the user can add, filled from HealthModel.getHabitList.
 * Pulling down reloads page 1 and replaces the adapter data; pulling up requests the next page and
 * appends it. The page field advances before each pull-up request and steps back when that request
 * brings nothing or fails. List subscriptions are kept in habitDisposables and cleared when the
 * view is destroyed. Adding a card sends addHabitCard and, on success, updates the item and posts
 * HabitChangedEvent.
 */
package com.fenvatia.haoqing.health.habit;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.health.export.HealthEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthAddHabitListBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HealthHabitListFragment
        extends BaseMVPViewBindingFragment<IBasePresenter, FragmentHealthAddHabitListBinding>
        implements HealthAddHabitAdapter.AddHabitListener {



    private HealthAddHabitAdapter adapter;

    private HealthModel habitRepository;
    /**
     * Highest page requested so far, starting at 1.
     */
    private int page = 1;
    private int pageSize = 30;
    /**
     * Holds only the list-loading subscriptions; the add request in onAddClick is not added here.
     */
    private final CompositeDisposable habitDisposables = new CompositeDisposable();

    PullToRefreshRecyclerView recyclerView;
    ProgressBar progressBar;


    /**
     * The parameter shadows the field. Callbacks compare the two to see whether a newer request
     * has moved the field. For example, a pull-up moves the field from 1 to 2 and the request for
     * page 2 fails, so the field returns to 1. If a pull-down has reset the field to 1 in the
     * meantime, the check fails and the field is left alone.
     */
    private void loadHabits(int page) {
        if(page == 1){
            progressBar.setVisibility(View.VISIBLE);
        }
        habitRepository.getHabitList(1, page, pageSize).subscribe(new Observer<List<HabitCardBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                habitDisposables.add(d);
            }

            @Override
            public void onNext(List<HabitCardBean> itemList) {
                // A null or empty result shows a toast, steps a pull-up's page back and leaves the
                // adapter as it was. This applies to page 1 as well, whose number stays 1.
                if (itemList == null || itemList.size() == 0) {
                    if (page > 1 && page == HealthHabitListFragment.this.page) {
                        HealthHabitListFragment.this.page--;
                    }
                    showToast(getResources().getString(R.string.no_moredata));
                } else {
                    // Page 1 replaces the list; later pages are appended to it.
                    if (page == 1) {
                        adapter.setData(itemList);
                    } else {
                        adapter.addData(itemList);

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // After onError, onComplete is not called, so the spinner and pull state are reset
                // here as well.
                if (page > 1 && page == HealthHabitListFragment.this.page) {
                    HealthHabitListFragment.this.page--;
                }
                showToast(getResources().getString(R.string.network_connection_failed));
                progressBar.setVisibility(View.GONE);
                recyclerView.onRefreshComplete();
            }

            @Override
            public void onComplete() {
                // Hides the spinner shown for page 1 and ends any pull animation.
                progressBar.setVisibility(View.GONE);
                recyclerView.onRefreshComplete();

            }
        });
    }

    /**
     * Needs recyclerView and progressBar bound first. The repository must exist before the first
     * loadHabits call at the end.
     */
    private void init() {
        habitRepository = new HealthModel();
        adapter = new HealthAddHabitAdapter(getLifecycleActivity());
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.getRecyclerView().setAdapter(adapter);
        // BOTH enables pull-down to reload and pull-up to load more.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter.setOnAddHabitListener(this);
        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                recyclerView.setRefreshing(true);
                // Resetting to 1 makes loadHabits replace the data instead of appending to it.
                page = 1;
                loadHabits(page);
            }

            @Override
            public void onPullUpRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Incremented before the request, so the field equals the page being fetched; the
                // callbacks step it back if nothing arrives.
                page++;
                loadHabits(page);
            }
        });
        loadHabits(page);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound before init(), which uses both views right away.
        recyclerView = getBinding().recyclerView;
        progressBar = getBinding().pdLoading;
        init();
    }

    @Override
    public void onDestroyView() {
        // Disposes pending list requests so their callbacks do not touch the views being
        // destroyed. clear() keeps the container usable if the view is created again.
        habitDisposables.clear();
        super.onDestroyView();
    }



    @Override
    public void onAddClick(HabitCardBean dataBean, int dateAdd) {
        // Errors are left to the base observer's handling.
        habitRepository.addHabitCard(dataBean.getPunchType(), dataBean.getCustomId()).subscribe(new SimpleDisposableObserver<Boolean>(getContext()) {
            @Override
            public void onNext(Boolean s) {
                super.onNext(s);
                // The adapter item (looked up again, since a refresh may have replaced the list)
                // is updated and HabitChangedEvent is posted only when the add returns true.
                if (s) {
                    showToast(getResources().getString(R.string.add_food_success));
                    int index = adapter.habits.indexOf(dataBean);
                    if (index >= 0) adapter.updateItem(index, dataBean);
                    EventBus.getDefault().post(new HealthEvents.HabitChangedEvent());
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
