/*
 * Lists the packaged foods the user has uploaded, thirty per page, in a pull-to-refresh list that
 * can also add or delete them. init loads the description texts, reads the upload switch to decide
 * whether to add an upload header, wires item and delete clicks, and loads page 1. loadPage owns
 * the shared page counter: pull-down and a PackageFoodUploadEvent reset it to 1, pull-up continues
 * from it, and a non-empty result advances it. A delete passes through a confirm dialog, then the
 * server call, then removal from the adapter.
 */
package com.fenvatia.scale.ui.activity.health.diet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.HttpResponseObserver;
import app.util7.ResourceUtils;
import com.fenvatia.scale.ui.activity.health.HabitEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.bean.FoodBean;
import com.fenvatia.scale.ui.activity.health.diet.upload.PackageFoodUploadActivity;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.dialog.ConfirmDialog2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.registry.ServiceRegistry;
import unnamed.bg;
import unnamed.dg;

public class DietAddUploadFragment extends BaseFragment {

    @BindView(R.id.pd_loading)
    ProgressBar progressBar;

    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    HealthModel healthRepository;
    private UploadFoodAdapter uploadAdapter;
    /**
     * Set from the AC_food_upload_enable config flag in init; it decides only whether the upload
     * header is added.
     */
    private boolean uploadEnabled;

    /**
     * Next page to request, counting from 1; a page with no items does not advance it.
     */
    private int page = 1;
    private int pageSize = 30;
    /**
     * Filled from a string array resource in init and shown as the body of the upload description
     * dialog.
     */
    private List<String> descriptions = new ArrayList<>();

    HealthDietAddActivity.FoodActionListener listener;

    private void deleteFood(FoodBean foodBean, int index) {

        healthRepository.deleteUploadFood(foodBean.getId(), foodBean.getRecordType())
                .subscribe(new HttpResponseObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The row is removed only when the server returns true; a false result
                        // leaves the list unchanged and shows no message.
                        if (aBoolean) {
                            showToast(getResources().getString(R.string.delete_success));
                            uploadAdapter.removeAt(index);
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

    private void confirmDelete(final FoodBean foodBean, final int index) {

        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), getResources().getString(R.string.health_delect));

        confirmDialog.setPositiveButton(getResources().getString(R.string.sure), (dialog, which) -> {
            dialog.dismiss();
            deleteFood(foodBean, index);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        confirmDialog.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        // A finishing activity gets no dialog, so the listeners set above never fire.
        if (getActivity().isFinishing()) {
            return;
        }

        confirmDialog.show();
    }

    private View createHeaderView() {
        // Inflated against the recycler view to get its layout params, but not attached; init adds
        // it to the adapter as a header.
        View headerView = getLayoutInflater().inflate(R.layout.item_deit_add_custom_head, refreshRecyclerView.getRecyclerView(), false);
        TextView tvTitle = (TextView) headerView.findViewById(R.id.tv_title);
        TextView tvExplain = (TextView) headerView.findViewById(R.id.tv_punch_upload_explain);
        tvTitle.setText(R.string.punch_upload_package_food_title);
        tvExplain.setVisibility(View.VISIBLE);
        // A tap on the header opens the upload screen; a tap on tvExplain is taken by that view's
        // own listener instead, because a clickable child consumes its own click.
        headerView.setOnClickListener(v -> {
            // When ClickUtils.canClick refuses the view id, the click is tracked but nothing
            // opens.
            if (!ClickUtils.canClick(v.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            PackageFoodUploadActivity.start(v.getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvExplain.setOnClickListener(v -> {
            if (!ClickUtils.canClick(v.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            showUploadDescDialog(v.getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return headerView;
    }

    private void showUploadDescDialog(Context context) {
        // The dialog is informational only: both callbacks are empty, so closing it triggers no
        // further work.
        ConfirmDialog2 dialog2 = new ConfirmDialog2(context);
        dialog2.setTitleText(ResourceUtils.getString(R.string.punch_upload_package_food_desc_title))
                .setConfirmText(ResourceUtils.getString(R.string.i_know))
                .setContentList(descriptions).setOnDialogListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        }).show();

    }

    private void loadPage() {

        // Only a first-page load shows the central spinner; later pages rely on the pull-up
        // indicator.
        if (page == 1) {
            progressBar.setVisibility(View.VISIBLE);
        }

        healthRepository.getUploadFoodList(page, pageSize).subscribe(new Observer<List<FoodBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<FoodBean> foodBeens) {
                // An empty page shows a toast only while the host is on tab index 4, then returns
                // without advancing page, so the next pull-up asks for the same page again.
                if (foodBeens == null || foodBeens.size() == 0) {
                    // The host must be a HealthDietAddActivity or this cast throws; a null
                    // activity skips the toast.
                    HealthDietAddActivity host = (HealthDietAddActivity) getActivity();
                    if (host != null && host.getTabIndex() == 4) {
                        showToast(getResources().getString(R.string.hotgroup_no_newest_cards));
                    }
                    return;
                }

                if (foodBeens != null) {
                    // Page 1 replaces the whole list, as after a pull-down or an upload event, and
                    // later pages are appended. For example, the first load sets 30 rows and moves
                    // page to 2, and a pull-up then adds page 2 below them.
                    if (page == 1) {
                        uploadAdapter.setList(foodBeens);
                    } else {
                        uploadAdapter.addData(foodBeens);
                    }
                    page++;
                }
            }

            @Override
            public void onError(Throwable e) {
                HealthDietAddActivity host = (HealthDietAddActivity) getActivity();
                if (host != null && host.getTabIndex() == 3) {
                    showToast(getResources().getString(R.string.lsq_network_connection_failed));
                }
                // RxJava does not call onComplete after onError, so the spinner and the pull
                // indicator have to be ended here as well.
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


    private void init() {
        String[] content = getResources().getStringArray(R.array.punch_upload_package_food_desc_content);
        descriptions.clear();
        descriptions.addAll(Arrays.asList(content));

        // The flag is read once each time the view is created, so a config change takes effect
        // only the next time the view is built.
        uploadEnabled = ServiceRegistry.getInstance().getConfig().getBoolean("AC_food_upload_enable");
        healthRepository = new HealthModel();
        uploadAdapter = new UploadFoodAdapter();
        refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshRecyclerView.getRecyclerView().setAdapter(uploadAdapter);

        if (uploadEnabled) {
            uploadAdapter.addHeaderView(createHeaderView());
        }

        uploadAdapter.setOnItemClickListener(new dg() {
            @Override
            public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // listener is read on each click, so a listener set after init still gets taps;
                // with no listener set, taps do nothing.
                if (listener != null) {
                    listener.onAddFood((FoodBean) uploadAdapter.getItem(position));
                }
            }
        });
        // Registering the delete icon's id is what makes the adapter send its taps to the child
        // click listener below.
        uploadAdapter.addChildClickViewIds(R.id.iv_diet_delect);
        uploadAdapter.setOnItemChildClickListener(new bg() {
            @Override
            public void a(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (!ClickUtils.canClick(view.getId())) return;
                if (view.getId() == R.id.iv_diet_delect) {

                    confirmDelete((FoodBean) uploadAdapter.getItem(position), position);
                }
            }
        });

        // BOTH enables pull-down to reload from page 1 and pull-up to fetch the next page.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);

        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadPage();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // page is reset before the load so that the result replaces the list instead of
                // being appended.
                refreshRecyclerView.setRefreshing(true);
                page = 1;

                loadPage();
            }
        });

        // The reset makes each new view start from the first page, even if page advanced on an
        // earlier view.
        page = 1;
        loadPage();
    }

    public void setOnFoodSelectListener(HealthDietAddActivity.FoodActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_health_add_diet_list, container, false);

        bindViews(rootView);

        // The guard keeps a second onCreateView on the same instance from registering twice,
        // because the unregister happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        init();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPackageFoodUploadEvent(HabitEvents.PackageFoodUploadEvent event) {
        page = 1;
        loadPage();
    }
}
