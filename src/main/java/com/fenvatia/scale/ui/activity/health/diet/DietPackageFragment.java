/*
 * Shows the user's food packages as a paged list, loaded from HealthModel thirty at a time.
 * pageIndex holds the next page to request: a pull-down or a SaveDietSuccEvent resets it to 1 and
 * replaces the list, a pull-up appends the next page, and each delivered page advances it. Every
 * load disposes the previous one through pageDisposables, which is also cleared when the view goes
 * away. Tapping a package opens a detail dialog that carries packageListener, and deleting goes
 * through a confirm dialog before the server call and the adapter removal. The host is cast to
 * HealthDietAddActivity, whose tab index 2 decides whether load toasts appear.
 */
package com.fenvatia.scale.ui.activity.health.diet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.ui.activity.health.bean.FoodPackageBean;
import com.fenvatia.scale.ui.activity.health.dialog.HealthPackageDetailDialog;
import com.fenvatia.scale.ui.activity.health.HabitEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.target.ItemSpacingDecoration;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DietPackageFragment extends BaseFragment implements PackageAdapter.OnPackageActionListener {

    private PackageAdapter packageAdapter;

    /**
     * 1-based number of the next page to fetch; while it is 1, a delivered page replaces the
     * adapter's list instead of being appended.
     */
    private int pageIndex = 1;
    private int pageSize = 30;

    private final CompositeDisposable pageDisposables = new CompositeDisposable();

    /**
     * Set by the host through setPackageListener and handed to each detail dialog; null until
     * then.
     */
    HealthDietAddActivity.FoodActionListener packageListener;

    HealthModel healthService;

    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.pd_loading)
    ProgressBar progressBar;
    @BindView(R.id.tv_nodata)
    TextView mNoDataTv;

    public void setPackageListener(HealthDietAddActivity.FoodActionListener packageListener) {
        this.packageListener = packageListener;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater,
                             @androidx.annotation.Nullable ViewGroup container,
                             @androidx.annotation.Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_health_add_diet_list, container, false);
        setContentView(rootView);
        // onCreateView can run again for the same instance, while unregistering happens only in
        // onDestroy, so the check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        return rootView;
    }



    @Override
    public void onDestroyView() {
        // Disposing the pending load here keeps its callbacks from touching views that no longer
        // exist; clear() leaves the container usable if a new view is created.
        pageDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        healthService = new HealthModel();
        packageAdapter = new PackageAdapter(getContext());
        packageAdapter.setActionListener(this);
        refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshRecyclerView.getRecyclerView().setAdapter(packageAdapter);
        refreshRecyclerView.getRecyclerView().addItemDecoration(new ItemSpacingDecoration(DensityUtil2.dp(16.0f), DensityUtil2.dp(16.0f), getResources().getColor(R.color.black_10)));
        // BOTH enables a pull-down, which reloads from page 1, and a pull-up, which fetches the
        // next page and keeps the current pageIndex.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadPackages();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshRecyclerView.setRefreshing(true);
                pageIndex = 1;
                loadPackages();
            }
        });

        pageIndex = 1;
        loadPackages();

        mNoDataTv.setText(getResources().getString(R.string.health_diet_package_nodata));
    }

    private void loadPackages() {
        // A pending load is dropped, so a pull-up still running cannot land after a reset page.
        pageDisposables.clear();
        // The full-screen spinner shows only for the first page; later pages show none.
        if (pageIndex == 1) {
            progressBar.setVisibility(View.VISIBLE);
        }
        healthService.getFoodPackages(pageIndex, pageSize)
                .subscribe(new Observer<List<FoodPackageBean>>() {
                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.GONE);
                        refreshRecyclerView.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        // Casts the host to HealthDietAddActivity, so the fragment must live in
                        // that activity; the toast shows only when its tab index is 2.
                        if (((HealthDietAddActivity) getActivity()).getTabIndex() == 2) {
                            Toast.makeText(getContext(), getString(R.string.lsq_network_connection_failed), Toast.LENGTH_SHORT).show();
                        }
                        refreshRecyclerView.onRefreshComplete();
                    }

                    @Override
                    public void onNext(List<FoodPackageBean> foodPackageBeans) {
                        // A null or empty result on page 1 empties the adapter and shows the
                        // no-data text; on later pages the existing items stay.
                        if (foodPackageBeans == null || foodPackageBeans.size() == 0) {
                            if (((HealthDietAddActivity) getActivity()).getTabIndex() == 2) {
                                showToast(getResources().getString(R.string.hotgroup_no_newest_cards));
                            }
                            if (pageIndex == 1) {
                                packageAdapter.setData(new ArrayList<>());
                                mNoDataTv.setVisibility(View.VISIBLE);
                            } else {
                                mNoDataTv.setVisibility(View.GONE);
                            }
                        } else {
                            mNoDataTv.setVisibility(View.GONE);
                            if (pageIndex == 1) {
                                packageAdapter.setData(foodPackageBeans);
                            } else {
                                packageAdapter.addData(foodPackageBeans);
                            }
                        }
                        // Advances even after an empty page. If page 1 brings 30 items, the next
                        // pull-up asks for page 2, and if page 2 is empty, the pull-up after that
                        // asks for page 3.
                        pageIndex++;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets the next loadPackages or onDestroyView
                        // dispose it.
                        pageDisposables.add(d);
                    }
                });
    }

    /**
     * The dialog is built before the checks, but it is shown only when the activity is not
     * finishing and the package and its foods are non-null.
     */
    private void showPackageDetail(FoodPackageBean foodPackageBean) {
        HealthPackageDetailDialog healthPackageDetailDialog = new HealthPackageDetailDialog();
        healthPackageDetailDialog.setAddListener(packageListener);
        healthPackageDetailDialog.setFoodPackage(foodPackageBean);
        if (getActivity().isFinishing() || foodPackageBean == null || foodPackageBean.getFoods() == null) {
            return;
        }
        healthPackageDetailDialog.show(getChildFragmentManager(), "HealthPackageDetailDialog");
    }



    @Subscribe
    public void saveDietSucc(HabitEvents.SaveDietSuccEvent dietSuccEvent) {
        pageIndex = 1;
        loadPackages();
    }

    @Override
    public void onDeleteClick(FoodPackageBean foodPackageBean, int pos) {
        ConfirmDialog mConfirmDialog = new ConfirmDialog(getContext(),
                getResources().getString(R.string.health_delect));
        mConfirmDialog.setPositiveButton(getResources().getString(R.string.sure), (dlg, which) -> {
            dlg.dismiss();
            deletePackage(foodPackageBean, pos);

            SensorsDataAutoTrackHelper.trackDialog(dlg, which);
        });
        mConfirmDialog.setNegativeButton(getResources().getString(R.string.cancel), (dlg, which) -> {
            dlg.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dlg, which);
        });
        if (getActivity().isFinishing()) {
            return;
        }
        mConfirmDialog.show();
    }

    public void deletePackage(FoodPackageBean foodPackageBean, int pos) {
        // The list item is removed only when the server answers true. False leaves it in place,
        // and errors go to ContextSubscriber's own handling.
        healthService.deleteFoodPackage(foodPackageBean.getId()).subscribe(new ContextSubscriber<Boolean>(getContext()) {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(Boolean result) {
                if (result) {
                    showToast(getResources().getString(R.string.delete_success));
                    packageAdapter.removeItem(foodPackageBean, pos);
                }
            }
        });
    }

    @Override
    public void onDetailClick(FoodPackageBean foodPackageBean, final int pos) {
        showPackageDetail(foodPackageBean);
    }
}
