/*
 * Shows the user's custom foods as a paged list with pull-to-refresh at the top and load-more at
 * the bottom, and lets an entry be deleted after confirmation. pageIndex is the shared cursor: a
 * load at page 1 replaces the adapter's data, later pages are appended, and each non-empty page
 * advances it by one. The fragment stays registered on EventBus from onCreateView to onDestroy and
 * reloads page 1 whenever DietAddCustomActivity posts SaveDietSuccessEvent. The host must be
 * HealthDietAddActivity, because loads cast it to read its tab index.
 */
package com.fenvatia.scale.ui.activity.health.diet;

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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponseObserver;
import com.fenvatia.scale.ui.activity.health.bean.FoodBean;
import com.fenvatia.scale.ui.activity.health.HabitEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DietAddCustomFragment extends BaseFragment implements FoodListAdapter2.DeleteListener{


    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.pd_loading)
    ProgressBar progressBar;

    HealthModel dietModel;

    private FoodListAdapter2 adapter;
    /**
     * Next page to request, starting at 1.
     */
    private int pageIndex = 1;
    /**
     * Page size sent with every request.
     */
    private int pageSize = 30;
    /**
     * Holds each load's subscription so that onDestroy can stop pending results.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Must be set before onCreateView, because init hands it to the adapter only once; a later
     * setListener call does not reach the adapter.
     */
    HealthDietAddActivity.FoodActionListener listener;

    public void setListener(HealthDietAddActivity.FoodActionListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_health_add_diet_list, container, false);
        bindViews(rootView);

        // The check avoids EventBus's error on a second register if the view is created again
        // while the fragment still exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        init();
        return rootView;
    }

    private void init() {
        dietModel = new HealthModel();
        adapter = new FoodListAdapter2(getContext());
        refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshRecyclerView.getRecyclerView().setAdapter(adapter);
        adapter.setFoodActionListener(listener);
        adapter.setDeleteListener(this);
        // BOTH enables refresh from the top and load-more from the bottom.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void refresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull-down restarts at page 1, so the result replaces the list.
                refreshRecyclerView.setRefreshing(true);
                pageIndex = 1;
                loadFoods();
            }

            @Override
            public void loadMore(PullToRefreshBase<RecyclerView> refreshView) {
                // Load-more asks for the current pageIndex, which already points past the last
                // loaded page; after pages 1 and 2, it requests page 3.
                loadFoods();
            }
        });

        pageIndex = 1;
        loadFoods();
    }

    private void loadFoods() {
        // The spinner appears only for a first-page load; onComplete or onError hides it.
        if (pageIndex == 1) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Requests pageSize items of the current page; the callbacks decide whether to replace or
        // append.
        dietModel.getCustomFoods(pageIndex, pageSize)
                .subscribe(new Observer<List<FoodBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<FoodBean> data) {

                        // On an empty page, pageIndex stays the same, so the next load-more asks
                        // for that page again. On page 1, the list is cleared.
                        if (data == null || data.size() == 0) { // 没有更多数据
                            if (pageIndex == 1 && data != null) {
                                adapter.setData(data);
                            }
                            // The no-more toast shows only while the host's tab index is 3.
                            if (((HealthDietAddActivity)getActivity()).getTabIndex() == 3) {
                                showToast(getResources().getString(R.string.hotgroup_no_newest_cards));
                            }
                            return;
                        }
                        if (data != null) {
                            if (pageIndex == 1) {
                                adapter.setData(data);
                            } else {
                                adapter.addData(data);
                            }
                            // Advancing only after a non-empty page keeps pageIndex on the first
                            // page not yet loaded.
                            pageIndex++;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error toast follows the same tab-index rule, and the spinner and
                        // refresh indicator are cleared either way.
                        if (((HealthDietAddActivity)getActivity()).getTabIndex() == 3) {
                            showToast(getResources().getString(R.string.lsq_network_connection_failed));
                        }
                        progressBar.setVisibility(View.GONE);
                        refreshRecyclerView.onRefreshComplete();
                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.GONE);
                        refreshRecyclerView.onRefreshComplete();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery to any load still in flight, so its callbacks do not touch views after
        // destruction.
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A newly saved custom food restarts the list at page 1 so that it shows up.
     */
    @Subscribe
    public void saveDietSucc(HabitEvents.SaveDietSuccessEvent event) {
        pageIndex = 1;
        loadFoods();
    }

    /**
     * FoodListAdapter2 calls this for an entry's delete action. The dialog is built fresh each
     * time, and deletion runs only on confirm.
     */
    @Override
    public void onDelete(FoodBean bean, int index) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), getResources().getString(R.string.health_delect));
        confirmDialog.setPositiveButton(getResources().getString(R.string.sure),
                (dialog, which) -> {
                    dialog.dismiss();
                    deleteFood(bean, index);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
        confirmDialog.setNegativeButton(getResources().getString(R.string.cancel),
                (dialog, which) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
        // No dialog is shown over a finishing host.
        if (getActivity().isFinishing()) {
            return;
        }
        confirmDialog.show();
    }

    /**
     * Deletes on the server by id and record type. The row leaves the adapter only when the server
     * answers true, and errors are handled by HttpResponseObserver.
     */
    private void deleteFood(FoodBean bean, int index) {

        dietModel.deleteCustomFood(bean.getId(), bean.getRecordType())
                .subscribe(new HttpResponseObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        // A false answer leaves the list unchanged and shows no toast.
                        if (aBoolean) {
                            showToast(getResources().getString(R.string.delete_success));
                            adapter.removeItem(bean, index);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
