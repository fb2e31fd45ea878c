/*
 * Shows the user's custom foods as a paged list with pull-to-refresh at both ends, deletes an item
 * after a confirmation dialog, and reloads from page one whenever a FoodHolder event arrives on
 * the default EventBus. The flow starts in onViewCreated, which registers for events, binds the
 * list and loading views, and calls init. init builds the repository and adapter and starts the
 * first loadFoods. loadFoods requests page pageIndex, then replaces or appends rows and advances
 * pageIndex only when the page has items. pageIndex and loadDisposables are shared by the refresh
 * listener, the event handler and the lifecycle callbacks.
 */
package com.fenvatia.haoqing.health.diet;

import observer.HttpObserver;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.date.StringUtil;
import app.diet.food.DietAddListener;
import app.health4.ResultHolders;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthAddDietListBinding;
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 路径： 添加饮食->自定义
 */
public class DietAddFoodFragment extends BaseMVPViewBindingFragment<BasePresenter2, FragmentHealthAddDietListBinding> implements
        DietAddCustomItemAdapter.OnItemDeleteListener{

    /**
     * The 1-based number of the next page to request. It is reset to 1 by pull-down and by
     * FoodHolder events, and advanced only after a non-empty page; after pages 1 and 2 both return
     * items it holds 3.
     */
    public int pageIndex = 1;
    /**
     * Sent with every request as the page length.
     */
    public int pageSize = 30;

    public HealthRepository foodRepository;
    /**
     * Handed to the adapter as its item click listener once, in init, so setCallback has to run
     * before the view is created; a later call does not reach the adapter.
     */
    public DietAddListener callback;


    public PullToRefreshRecyclerView recyclerView;
    public ProgressBar loadingBar;

    public DietAddCustomItemAdapter adapter;

    /**
     * Holds the subscription of the load in flight, so a new load or onDestroyView can cancel it.
     */
    private final CompositeDisposable loadDisposables = new CompositeDisposable();


    private void loadFoods(){
        // A pending load is dropped, so a pull-up still running cannot land after a reset page.
        loadDisposables.clear();
        // Only page-one loads show the central loading bar; later pages rely on the pull-up
        // indicator, which onRefreshComplete stops.
        if(pageIndex == 1){
            loadingBar.setVisibility(View.VISIBLE);
        }

        foodRepository.getDietCustomList(pageIndex, pageSize).subscribe(new HttpObserver<List<FoodBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription here is what lets the clear calls in loadFoods and
                // onDestroyView cancel this request.
                loadDisposables.add(d);
            }

            @Override
            public void onNext(List<FoodBean> list) {
                // A null or empty page changes nothing: pageIndex stays put, so the next pull-up
                // asks for the same page again. Existing rows stay even when page one comes back
                // empty.
                if(list != null && list.size() != 0){
                    // Page one replaces the adapter's rows; any later page is appended after them.
                    if(pageIndex == 1)
                        adapter.setItems(list);
                    else
                        adapter.addItems(list);
                    pageIndex++;
                }else{
                    // The cast assumes the host is a HealthDietAddActivity and throws
                    // ClassCastException otherwise. The toast appears only while the activity
                    // reports tab index 3.
                    if(((HealthDietAddActivity)getLifecycleActivity()).getTabIndex() == 3)
                        showToast(getResources().getString(R.string.no_moredata));
                }
            }

            // In RxJava, onComplete does not follow onError, so the loading bar and the
            // pull-to-refresh indicator have to be stopped here as well.
            @Override
            public void onError(Throwable e) {
                if(((HealthDietAddActivity)getLifecycleActivity()).getTabIndex() == 3)
                    showToast(getResources().getString(R.string.network_connection_failed));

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



    /**
     * Wires the adapter and the refresh listener before the first load, so the listener is ready
     * to receive its results; recyclerView and loadingBar must already be bound.
     */
    private void init(){
        foodRepository = new HealthRepository();

        adapter = new DietAddCustomItemAdapter(getContext());
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener(callback);
        adapter.setOnItemDeleteListener(this);
        // BOTH enables the pull-down (refresh) and pull-up (next page) gestures.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                recyclerView.setRefreshing(true);
                // Resetting to page 1 makes loadFoods replace the rows and show the loading bar.
                pageIndex = 1;
                loadFoods();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // pageIndex already points at the page after the last non-empty one, so no
                // increment is needed here.
                loadFoods();
            }
        });


        loadFoods();
    }


    public void setCallback(DietAddListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Cancelling the pending load before the views go away keeps its callbacks from touching
        // the destroyed list and loading bar.
        loadDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated, which is guarded because a recreated view
        // can run onViewCreated again while the fragment is still registered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // These views must be assigned before init, which configures them and starts loading.
        recyclerView = getBinding().recyclerView;
        loadingBar = getBinding().pdLoading;
        init();
    }


    /**
     * The confirming "sure" label goes on the dialog's No button, which triggers the delete; the
     * "cancel" label goes on the Yes button, which only dismisses.
     */
    @Override
    public void onItemDelete(final FoodBean bean, final int position) {
        YmDialogYesNo ymDialogYesNo = new YmDialogYesNo(getContext(), getResources().getString(com.fenvatia.scale.R.string.health_delect));
        ymDialogYesNo.setBtnNoText(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteFood(bean, position);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        ymDialogYesNo.setBtnYesText(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // Nothing is shown while the activity is finishing; the built dialog is simply dropped.
        if (getLifecycleActivity().isFinishing()) {
            return;
        }
        ymDialogYesNo.show();
    }

    /**
     * Deletes by id and record type, and removes the row only when checkIsAskSuccess(true) accepts
     * the response. The position is the one captured when the delete was requested.
     */
    public final void deleteFood(final FoodBean bean, final int position){
        foodRepository.deleteCustomDiet(bean.getId(), bean.getRecordType()).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<String>>(getContext()) {
            @Override
            public void onNext(HttpResponse<String> response) {
                if (response.checkIsAskSuccess(true)) {
                    showToast(getResources().getString(R.string.delete_success));
                    adapter.removeItem(bean, position);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The converted error supplies a fallback message. An HttpResultError with code
                // 705 gets its own resource text; any other HttpResultError shows its own message
                // when non-empty, else the fallback; any other error uses the fallback.
                HttpExceptionHelper.ResponseThrowable throwable = HttpExceptionHelper.handleException(BaseApplication.mContext, e);
                if (e instanceof HttpResultError) {
                    HttpResultError error = (HttpResultError) e;
                    if (error.getCode() == 705) {
                        ToastUtils.showToast(getString(com.fenvatia.scale.R.string.health_del_custom_food_error), false);
                    } else {
                        if (StringUtil.hasValue(error.getMsg())) {
                            showToast(error.getMsg());
                        } else {
                            showToast(throwable.getMsg());
                        }
                    }
                } else {
                    showToast(throwable.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });

    }


    /**
     * Any FoodHolder event restarts the list from page one; the event's contents are not read.
     */
    @Subscribe
    public void saveDietSucc(ResultHolders.FoodHolder foodHolder){
        pageIndex = 1;
        loadFoods();
    }

}
