/*
 * Shows the user's custom sports as a paged pull-to-refresh list and deletes an entry after the
 * user confirms. onViewCreated binds the list and loading bar, registers with EventBus and calls
 * init. init builds the repository and adapter, wires the refresh callbacks and loads the first
 * page. loadData fetches page `page`; a non-empty result replaces the rows on page 1, is appended
 * on later pages, and then advances `page`. Pull-down and any SportHolder event reset `page` to 1
 * before loading. A confirmed delete calls deleteCustomSport and removes the row only when the
 * reply is true.
 */
package com.fenvatia.haoqing.health.sport;

import io.reactivex.Observer;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthAddDietListBinding;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import java.util.List;

import app.health4.ResultHolders;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.Subscribe;

public class SportAddCustomFragment extends BaseMVPViewBindingFragment<BasePresenter2, FragmentHealthAddDietListBinding>  implements SportAddCustomItemAdapter.OnItemDeleteListener {
    public PullToRefreshRecyclerView refreshRecyclerView;
    public ProgressBar loadingBar;
    public SportAddCustomItemAdapter adapter;
    public HealthRepository repository;

    public HealthSportAddActivity.SportActionListener itemClickListener;

    public int page = 1;
    public int pageSize = 30;
    /**
     * Holds the subscription of the most recent loadData call so onDestroy can dispose it; each
     * new request overwrites it, so only the latest one is disposed.
     */
    private Disposable loadDisposable;

    private void loadData() {
        // The progress bar appears only for a first-page load; pull-up loads show just the refresh
        // footer.
        if (page == 1) {
            loadingBar.setVisibility(View.VISIBLE);
        }

        repository.getSportCustomList(page, pageSize).subscribe(new Observer<List<SportBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                loadDisposable = d;
            }

            @Override
            public void onNext(List<SportBean> list) {
                // An empty or null reply leaves `page` unchanged, so the next pull-up asks for the
                // same page again. A refresh that returns nothing keeps the rows already shown.
                // The toast appears only while the host's tab index is 2.
                if (list == null || list.size() == 0) {
                    // getActivity() is cast to HealthSportAddActivity, so any other host activity
                    // would throw ClassCastException here.
                    if (((HealthSportAddActivity) getActivity()).getTabIndex() == 2) {
                        showToast(getResources().getString(R.string.no_moredata));
                    }
                } else {
                    if (page == 1) {
                        adapter.setBeans(list);
                    } else {
                        adapter.addBeans(list);
                    }
                    // `page` advances only after a non-empty page has been shown; for example,
                    // once pages 1 and 2 have loaded it is 3, and the next pull-up requests page
                    // 3.
                    page++;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (((HealthSportAddActivity) getActivity()).getTabIndex() == 2) {
                    showToast(getResources().getString(R.string.network_connection_failed));
                }
                // The bar and the refresh indicator are reset on failure as well as on completion,
                // so neither stays visible after a failed request.
                loadingBar.setVisibility(View.GONE);
                refreshRecyclerView.onRefreshComplete();
            }

            @Override
            public void onComplete() {
                loadingBar.setVisibility(View.GONE);
                refreshRecyclerView.onRefreshComplete();
            }
        });
    }

    /**
     * refreshRecyclerView and loadingBar must already be bound; onViewCreated assigns them before
     * calling this.
     */
    private void init() {
        repository = new HealthRepository();
        adapter = new SportAddCustomItemAdapter(getContext());

        refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshRecyclerView.getRecyclerView().setAdapter(adapter);
        // The adapter receives the listener's current value, so setItemClickListener has to run
        // before onViewCreated; a later call only changes the fragment's field.
        adapter.setClickListener(itemClickListener);
        adapter.setDeleteListener(this);

        //设置刷新模式为Both
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshRecyclerView.setRefreshing(true);

                // Resetting to 1 makes the reply replace the adapter's rows instead of being
                // appended.
                page = 1;
               loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // `page` already points at the next page not yet loaded, so no increment is needed
                // before the request.
                loadData();
            }
        });
        loadData();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshRecyclerView = getBinding().recyclerView;
        loadingBar = getBinding().pdLoading;
        // EventBus throws if one subscriber registers twice, so the check matters when the view is
        // recreated while this fragment instance lives on.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        init();
    }

    public void setItemClickListener(HealthSportAddActivity.SportActionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Any posted ResultHolders.SportHolder reloads from page 1; the event's contents are not read.
     */
    @Subscribe
    public void saveSportSucc(ResultHolders.SportHolder result) {
        page = 1;
        loadData();
    }

    @Override
    public void onItemDelete(SportBean bean, int position) {
        final YmDialogYesNo ymDialogYesNo = new YmDialogYesNo(getContext(),
                getResources().getString(com.fenvatia.scale.R.string.health_delect));
        // the "no" button carries the confirm label and performs the delete
        ymDialogYesNo.setBtnNoText(getResources().getString(R.string.sure), (dialog, which) -> {
            dialog.dismiss();
            // The bean and its adapter position are handed to deleteSport unchanged.
            deleteSport(bean, position);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });

        ymDialogYesNo.setBtnYesText(getResources().getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        // The dialog is not shown while the host activity is finishing.
        if (!getActivity().isFinishing()) {
            ymDialogYesNo.show();
        }
    }

    /**
     * Deletes by the bean's id and removes the row only when the server answers true; a false
     * answer changes nothing and shows no message, and errors go to SimpleDisposableObserver's own
     * handling.
     */
    public final void deleteSport(SportBean bean, int position) {
        repository.deleteCustomSport(bean.getId()).subscribe(new SimpleDisposableObserver<Boolean>(getContext()) {

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    showToast(getResources().getString(R.string.delete_success));
                    adapter.removeBean(bean, position);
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
