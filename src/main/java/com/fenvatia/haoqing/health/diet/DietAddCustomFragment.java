/*
 * Lists the user's custom foods page by page in a pull-to-refresh list, and lets each one be
 * deleted after a confirmation dialog. init creates the HealthModel and the adapter, then loads
 * page 1. loadFoods fetches page pageIndex, replaces the list on page 1 and appends to it on later
 * pages, and only a non-empty page advances pageIndex. Pull-down and a CustomFoodSavedEvent from
 * the EventBus restart at page 1, while pull-up asks for the next page. The adapter's delete
 * callback leads through showDeleteDialog to deleteFood, which removes the row once the server
 * reports success, and onDestroy clears every list subscription held in disposables and
 * unregisters from the EventBus.
 */
package com.fenvatia.haoqing.health.diet;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthAddDietListBinding;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.health.export.HealthEvents;
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DietAddCustomFragment extends BaseMVPViewBindingFragment<IBasePresenter, FragmentHealthAddDietListBinding> implements DietAddCustomItemAdapter.OnDeleteClickListener {

    private DietAddCustomItemAdapter adapter;


    PullToRefreshRecyclerView           recyclerView;
    ProgressBar                         loadingBar;
    /**
     * Next page to request, starting at 1; for example, after page 1 returns 30 items it becomes
     * 2, and the next pull-up requests page 2 with pageSize 30.
     */
    private int                         pageIndex = 1;
    private int                         pageSize = 30;
    private final CompositeDisposable   disposables = new CompositeDisposable();
    HealthModel                         presenter;
    /**
     * Handed to the adapter only inside init, so it has to be set through setFoodSelectListener
     * before the view is created; a later call does not reach the adapter.
     */
    HealthDietAddActivity.OnPackageSelectListener foodSelectListener;

    /**
     * Runs when a custom food has been saved and reloads from page 1, so the new entry appears in
     * a freshly replaced list.
     */
    @Subscribe
    public void saveDietSucc(HealthEvents.CustomFoodSavedEvent event) {
        pageIndex = 1;
        loadFoods();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every pending list request, so no callback reaches the views after
        // destruction, and the composite remains usable.
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard avoids a second register call, which EventBus rejects, when the view is
        // created again while the fragment instance survives.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView = getBinding().recyclerView;
        loadingBar = getBinding().pdLoading;
        init();
    }

    private void init() {
        presenter = new HealthModel();
        adapter = new DietAddCustomItemAdapter(getContext());
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.getRecyclerView().setAdapter(adapter);
        // Passes whatever listener is set at this moment; see foodSelectListener.
        adapter.setFoodSelectListener(foodSelectListener);
        adapter.setOnDeleteClickListener(this);
        // BOTH enables pull-down refresh and pull-up load-more.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override public void onPullDown(PullToRefreshBase<RecyclerView> refreshView) {
                recyclerView.setRefreshing(true);
                pageIndex = 1;
                loadFoods();
            }

            // Leaves pageIndex as it is, so this requests the page after the last non-empty one.
            @Override public void onPullUp(PullToRefreshBase<RecyclerView> refreshView) {
                loadFoods();
            }
        });
        pageIndex = 1;
        loadFoods();

    }

    public void setFoodSelectListener(HealthDietAddActivity.OnPackageSelectListener listener) {
        foodSelectListener = listener;
    }

    private void loadFoods() {
        // The loading bar appears only for the first page; later pages show only the pull-up
        // indicator.
        if (pageIndex == 1) {
            loadingBar.setVisibility(View.VISIBLE);
        }
        presenter.getCustomFoodList(pageIndex, pageSize)
                .subscribe(new Observer<List<FoodBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<FoodBean> foods) {
                        // A null or empty page leaves pageIndex unchanged, and an empty page 1
                        // clears the list. The toast only appears while the host activity's tab
                        // index is 3. The cast requires the host to be HealthDietAddActivity.
                        if (foods == null || foods.size() == 0) {
                            if (pageIndex == 1 && foods != null) {
                                adapter.setData(foods);
                            }
                            if (((HealthDietAddActivity) getLifecycleActivity()).getTabIndex() == 3) {
                                showToast(getResources().getString(R.string.no_moredata));
                            }
                        } else {
                            if (pageIndex == 1) {
                                adapter.setData(foods);
                            } else {
                                adapter.addData(foods);
                            }
                            // Advanced only here, so after an empty or failed page the same page
                            // number is requested again on the next pull-up.
                            pageIndex++;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (((HealthDietAddActivity) getLifecycleActivity()).getTabIndex() == 3) {
                            showToast(getResources().getString(R.string.network_connection_failed));
                        }
                        // Both terminal callbacks hide the bar and end the pull animation, because
                        // onNext leaves both alone.
                        loadingBar.setVisibility(View.GONE);
                        recyclerView.onRefreshComplete();
                    }

                    @Override
                    public void onComplete() {
                        loadingBar.setVisibility(View.GONE);
                        recyclerView.onRefreshComplete();
                    }
                });
    }

    @Override
    public void showDeleteDialog(FoodBean food, int position) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), getResources().getString(R.string.health_delect));
        // Each button dismisses the dialog before it reports the click to the analytics helper;
        // confirm starts the deletion in between.
        confirmDialog.setPositiveButton(getResources().getString(R.string.sure), (dialog, which) -> {
            dialog.dismiss();
            deleteFood(food, position);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        confirmDialog.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });

        // The buttons are wired first, but the dialog is shown only while the host activity is not
        // finishing; otherwise nothing is shown and no deletion can start.
        if (getLifecycleActivity().isFinishing()) {
            return;
        }
        confirmDialog.show();
    }

    private void deleteFood(FoodBean food, int position) {
        // The row is later removed using both the bean and the position that the adapter passed
        // when delete was pressed.
        presenter.deleteCustomFood(food.getId(), food.getRecordType())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<String>>(getContext()) {
                    @Override public void onNext(HttpResponse<String> response) {
                        // Only a response that passes checkIsAskSuccess(true) removes the row and
                        // shows the success toast; any other response leaves the list unchanged.
                        if (response.checkIsAskSuccess(true)) {
                            showToast(getResources().getString(R.string.delete_success));
                            adapter.removeItem(food, position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The generic message is worked out first so that every branch below can
                        // fall back on it.
                        HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.handleException(
                                BaseApplication.mContext, e);
                        // 705 时提示自定义食物无法删除
                        if (e instanceof HttpResultError) {
                            HttpResultError resultError = (HttpResultError) e;
                            if (resultError.getCode() == 705) {
                                ToastUtils.show(getString(R.string.health_del_custom_food_error), false);
                            } else {
                                // For any other result code, the server's own message is shown
                                // when it is non-empty, otherwise the helper's message; any other
                                // exception type always gets the helper's message.
                                if (StringUtils.isNotEmpty(resultError.getMsg())) {
                                    showToast(resultError.getMsg());
                                } else {
                                    showToast(responseThrowable.getMsg());
                                }
                            }
                        } else {
                            showToast(responseThrowable.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
