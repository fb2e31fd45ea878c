/*
 * Shows the user's saved food packages as a paged pull-to-refresh list, fetched from HealthModel,
 * and lets the user open a package's detail dialog or delete a package after a confirmation
 * dialog. onViewCreated binds the views, registers on EventBus and calls init, which builds the
 * adapter and starts the first load. Pull-down and the custom-food-saved event reset to page 1 and
 * reload, while pull-up asks for the next page. The shared page counter decides whether a result
 * replaces or extends the list and moves forward after each delivered page. The running request is
 * kept in pageDisposables so a new load or the view's teardown can drop it.
 */
package com.fenvatia.haoqing.health.diet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import app.util7.ResourceUtils;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.health.bean.FoodPackageBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthAddDietListBinding;
import com.fenvatia.haoqing.health.dialog.HealthPackageDetailDialog;
import com.fenvatia.haoqing.health.export.HealthEvents;
import com.fenvatia.haoqing.health.view.CustomRecyDecoration;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import app.date.DensityUtils;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the adapter's item listener, so row taps and row delete buttons come back to this
 * fragment.
 */
public class DietPackageFragment extends BaseMVPViewBindingFragment<IBasePresenter, FragmentHealthAddDietListBinding> implements DietPackageItemAdapter.PackageItemListener {
    PullToRefreshRecyclerView recyclerView;
    ProgressBar loadingProgress;
    TextView emptyView;
    HealthModel repository;

    private DietPackageItemAdapter adapter;
    HealthDietAddActivity.OnPackageSelectListener callback;
    /**
     * 1-based number of the next page to request; when it is 1 the result replaces the list
     * instead of being appended.
     */
    private int page = 1;

    /**
     * Number of packages asked for per request.
     */
    private int pageSize = 30;

    /**
     * Holds at most the current page request, because loadPackages clears it before subscribing
     * again.
     */
    private final CompositeDisposable pageDisposables = new CompositeDisposable();

    /**
     * Requests page page with pageSize items; the page counter is read when the result arrives,
     * not when the call is made.
     */
    private void loadPackages() {
        // A pending load is dropped, so a pull-up still running cannot land after a reset page.
        pageDisposables.clear();
        // The full-screen progress bar is shown only for a first-page load; onError and onComplete
        // both hide it again.
        if (page == 1) {
            loadingProgress.setVisibility(View.VISIBLE);
        }
        repository.getFoodPackages(page, pageSize)
                .subscribe(new Observer<List<FoodPackageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        pageDisposables.add(d);
                    }

                    @Override
                    public void onNext(List<FoodPackageBean> beans) {
                        if (beans == null || beans.size() == 0) {
                            // The cast assumes the host activity is HealthDietAddActivity (any
                            // other host throws ClassCastException), and the toast is shown only
                            // while that activity reports tab index 2.
                            if (((HealthDietAddActivity) getLifecycleActivity()).getTabIndex() == 2) {
                                showToast(ResourceUtils.getString(R.string.no_moredata));
                            }
                            //第一页无数据
                            if (page == 1) {
                                // A new empty list is set so that a refresh returning nothing also
                                // removes the rows from the previous load.
                                adapter.setItems(new ArrayList<>());
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                        } else {
                            emptyView.setVisibility(View.GONE);
                            if (page == 1) {
                                adapter.setItems((beans));
                            } else {
                                adapter.addItems(beans);
                            }
                        }
                        // Runs for empty results too. For example, the first load uses page 1,
                        // replaces the list and leaves page at 2; a pull-up then appends page 2
                        // and leaves 3; a pull-up that gets nothing still moves page to 4.
                        page++;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (((HealthDietAddActivity) getLifecycleActivity()).getTabIndex() == 2) {
                            showToast(ResourceUtils.getString(R.string.network_connection_failed));
                        }
                        // page is not advanced on failure, so the next pull-up asks for the same
                        // page again.
                        loadingProgress.setVisibility(View.GONE);
                        // Ends the pull indicator whether the request fails or completes, so the
                        // list can be pulled again.
                        recyclerView.onRefreshComplete();
                    }

                    @Override
                    public void onComplete() {
                        loadingProgress.setVisibility(View.GONE);
                        recyclerView.onRefreshComplete();
                    }
                });
    }

    private void init() {
        repository = new HealthModel();
        adapter = new DietPackageItemAdapter(getContext());
        adapter.setItemListener(this);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.getRecyclerView().setAdapter(adapter);
        // Separates rows with a divider built from two 16dp values and the black_10 color.
        recyclerView.getRecyclerView().addItemDecoration(new CustomRecyDecoration(DensityUtils.dpToPx(16.0F), DensityUtils.dpToPx(16.0F), getResources().getColor(R.color.black_10)));

        // Both pull directions are enabled: down reloads from the start, up loads the next page.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                recyclerView.setRefreshing(true);
                // page is reset before loadPackages, because loadPackages reads it to choose
                // between replacing and appending.
                page = 1;
                loadPackages();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadPackages();
            }
        });

        // First load when the view is created, always starting from page 1.
        page = 1;
        loadPackages();

        emptyView.setText(getResources().getString(R.string.health_diet_package_nodata));
    }


    @Override
    public void onPackageItemClick(FoodPackageBean item, int position) {
        showPackageDetail(item);
    }

    /**
     * Deletes the package on the server and removes the row only when the server answers true; a
     * false answer leaves the list as it is with no message, and errors go to the base observer.
     */
    public void deletePackage(FoodPackageBean item, int position) {
        repository.deleteFoodPackage(item.getId())
                .subscribe(new SimpleDisposableObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        if (aBoolean.booleanValue() == true) {
                            showToast(ResourceUtils.getString(R.string.delete_success));
                            adapter.removeItem(item, position);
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

    public void setCallback(HealthDietAddActivity.OnPackageSelectListener callback) {
        this.callback = callback;
    }


    /**
     * The dialog is built either way but shown only while the host activity is not finishing.
     */
    @Override
    public void onPackageItemDelete(FoodPackageBean item, int position) {

        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), getResources().getString(R.string.health_delect));
        // Confirming dismisses the dialog and then starts the deletion through onDeleteConfirm.
        confirmDialog.setPositiveButton(getResources().getString(R.string.sure), (dialog, which) -> onDeleteConfirm(item, position, dialog, which));

        confirmDialog.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> onDeleteCancel(dialog, which));
        if (getLifecycleActivity().isFinishing()) {
            return;
        }
        confirmDialog.show();
    }

    @SensorsDataInstrumented
    private void onDeleteConfirm(FoodPackageBean item, int position, DialogInterface dialog, int which) {
        dialog.dismiss();
        deletePackage(item, position);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void onDeleteCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }


    /**
     * The detail dialog gets the package and the selection callback set through setCallback, but
     * it is shown only when the activity is not finishing and the item and its food list are
     * non-null.
     */
    private void showPackageDetail(FoodPackageBean item) {
        HealthPackageDetailDialog dietDetailDialog = new HealthPackageDetailDialog();
        dietDetailDialog.setListener(callback);
        dietDetailDialog.setFoodPackage(item);
        if (getLifecycleActivity().isFinishing() || item == null || item.getFoods() == null) {
            return;
        }
        // Attached to the child fragment manager under a fixed tag.
        dietDetailDialog.show(getChildFragmentManager(), "HealthPackageDetailDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Drops any running page request so its callbacks do not touch views that are being
        // destroyed.
        pageDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here, in onDestroy, while registration happens in onViewCreated; the
        // isRegistered check there stops a recreated view from registering twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The view fields must be set before init, because init and loadPackages use them at once.
        recyclerView = getBinding().recyclerView;
        loadingProgress = getBinding().pdLoading;
        emptyView = getBinding().tvNodata;
        init();
    }

    /**
     * A saved custom food triggers a reload from page 1; with the default EventBus thread mode
     * this runs on the thread that posted the event.
     */
    @Subscribe
    public void saveDietSucc(HealthEvents.CustomFoodSavedEvent event) {
        page = 1;
        loadPackages();
    }
}
