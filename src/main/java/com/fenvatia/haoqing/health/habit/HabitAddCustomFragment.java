/*
 * Shows a paged, pull-to-refresh list of custom habits, lets the user add one to their habits or
 * delete it after a confirm dialog, and opens the screen for creating a new one. init builds the
 * HealthModel and adapter and loads page 1. Pull-down and CustomHabitAddEvent reload from page 1,
 * pull-up requests the next page, and both onError and onComplete hide the spinner and end the
 * refresh. The adapter calls back into onHabitAdd and onDeleteHabit. A true server answer updates
 * the matching adapter row and posts an EventBus event, and updateEmptyView then switches between
 * the list and the no-data layout.
 */
package com.fenvatia.haoqing.health.habit;

import android.content.DialogInterface;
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
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.export.HealthEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthAddHabitListBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.utils.common.DensityUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HabitAddCustomFragment extends BaseMVPViewBindingFragment<IBasePresenter, FragmentHealthAddHabitListBinding>
        implements HabitAddCustomItemAdapter.HabitItemListener {
    PullToRefreshRecyclerView       recyclerView;
    private HabitAddCustomItemAdapter       adapter;
    /**
     * Used for every server call here, but it is only created in init, so no load, add or delete
     * can run before init.
     */
    private HealthModel habitRepository;
    ProgressBar              loadingBar;
    LinearLayout addHabitLayout;    //添加入口
    LinearLayout noDataLayout;      //填充入口，无任何数据时展示

    /**
     * Page last requested. It is reset to 1 on pull-down and when a custom habit is added, and
     * raised by one on pull-up (and lowered again if that page fails to load).
     */
    private int pageIndex = 1;
    /**
     * Number of rows asked for per page, passed unchanged to getHabitList.
     */
    private int pageSize = 30;
    /**
     * Holds the subscription of the most recent list request, stored in onSubscribe and disposed
     * in onDestroy so that request delivers nothing after destruction.
     */
    private Disposable habitsDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (habitsDisposable != null) {
            habitsDisposable.dispose();
        }
        // Matches the registration done in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = getBinding().recyclerView;
        loadingBar = getBinding().pdLoading;
        addHabitLayout = getBinding().llAddCustomHabit;
        noDataLayout = getBinding().llNoData;
        // Both the row and its text open the create screen through the same handler.
        getBinding().llAddCustomHabit.setOnClickListener(this::onAddHabitClick);
        getBinding().tvAddCustomHabit.setOnClickListener(this::onAddHabitClick);

        // onViewCreated can run again for the same fragment when its view is recreated, and
        // EventBus throws if an object registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // init uses the views assigned above, so it must come after them.
        init();
    }



    @SensorsDataInstrumented
    public void onAddHabitClick(View view) {
        // Only opens the create screen; this list is reloaded when a CustomHabitAddEvent reaches
        // OnAddCustomHabitEvent.
        AddCustomHabitActivity.to(getLifecycleActivity());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 添加习惯
     * @param selectHabitBean 选中的习惯
     */
    @Override
    public void onHabitAdd(final HabitCardBean selectHabitBean, final int position) {
        // The habit's row is updated only when the server answers true and it is still listed. A
        // false answer changes nothing and shows no toast.
        habitRepository.addCustomHabit(
                            selectHabitBean.getPunchType(), selectHabitBean.getCustomId()).subscribe(new SimpleDisposableObserver<Boolean>(getContext()) {
            @Override
            public void onNext(Boolean addHabit) {
                super.onNext(addHabit);
                if (addHabit) {
                    showToast(getResources().getString(R.string.add_food_success));

                    // Finds the bean with indexOf (equals) instead of trusting position, because
                    // the list may be reloaded while the request runs; -1 leaves the list
                    // untouched.
                    int index = adapter.habits.indexOf(selectHabitBean);
                    if (index >= 0) adapter.updateItem(index,selectHabitBean);

                    //同时刷新内容选择的习惯列表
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


    /**
     * 删除习惯
     */
    @Override
    public void onDeleteHabit(HabitCardBean habitBean, int position) {
        // Nothing is sent to the server until the user confirms in the dialog.
        showDeleteDialog(habitBean, position);
    }

    private void deleteHabit(HabitCardBean habitBean, int position) {
        habitRepository.deleteCustomHabit(habitBean.getPunchType(), habitBean.getCustomId())
                .subscribe(new SimpleDisposableObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false answer changes nothing and shows no toast.
                        if(aBoolean) {
                            int index = adapter.habits.indexOf(habitBean);
                            if (index >= 0) adapter.removeItem(index);


                            // Removing the last row switches the screen to the no-data layout.
                            updateEmptyView();
                            // Deletion posts HabitCheckedEvent, while a successful add posts
                            // HabitChangedEvent.
                            EventBus.getDefault().post(new HealthEvents.HabitCheckedEvent());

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

    private void loadHabits(int page) {
        // The spinner is shown only for the first page; later pages use the pull-up indicator.
        if(page == 1){
        loadingBar.setVisibility(View.VISIBLE);
        }


        habitRepository
                .getHabitList(2, page, pageSize)
                .subscribe(new Observer<List<HabitCardBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        habitsDisposable = d;
                    }

                    @Override
                    public void onNext(List<HabitCardBean> habitCardBeans) {
                        // A null or empty page keeps the rows already shown, and the no-more-data
                        // toast appears only while the host is on tab 1.
                        if (habitCardBeans == null || habitCardBeans.size() == 0) {
                            // The host activity must be a HealthHabitListActivity or this cast
                            // throws.
                            if(((HealthHabitListActivity)getLifecycleActivity()).getTabIndex() == 1){
                                showToast(getResources().getString(R.string.no_moredata));    //提示没有更多数据了
                            }

                            updateEmptyView();
                        } else {
                            // Page 1 replaces the adapter's rows; any later page is appended.
                            if(page == 1){
                                adapter.setData(habitCardBeans);
                            }else{
                                adapter.appendData(habitCardBeans);
                            }
                            updateEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undo the pull-up only if no reload has reset pageIndex since: pageIndex
                        // 3 failing drops back to 2, so the next pull-up asks for 3 again.
                        if (page > 1 && pageIndex == page) {
                            pageIndex--;
                        }
                        if(((HealthHabitListActivity)getLifecycleActivity()).getTabIndex() == 1){
                            showToast(getResources().getString(R.string.network_connection_failed));    //提示网络连接失败
                        }
                        loadingBar.setVisibility(View.GONE);
                        // Ends the pull indicator in either direction, so the list can be pulled
                        // again.
                        recyclerView.onRefreshComplete();
                    }

                    @Override
                    public void onComplete() {

                        loadingBar.setVisibility(View.GONE);
                        recyclerView.onRefreshComplete();
                    }
                });
    }

    /*
     * 删除习惯Dialog
     */
    private void showDeleteDialog(HabitCardBean habitBean, int position) {
        ConfirmDialog dialog = new ConfirmDialog(getLifecycleActivity(),
                getResources().getString(R.string.health_habit_delect_dialog_title),
                getResources().getString(R.string.health_habit_delect_dialog_message));
        // The delete button is drawn in red and routes to onDeleteConfirmed.
        dialog.setPositiveButton(getResources().getString(R.string.delete), Color.parseColor("#FE3D2F"), (dialog1, which) -> {
           onDeleteConfirmed(habitBean, position, dialog1, which);
        });
        dialog.setNegativeButton(getResources().getString(R.string.cancel), (dialog1, which) -> {
            onDeleteCancelled(dialog1, which);
        });

        // The dialog is built but not shown when the activity is already finishing.
        if (getLifecycleActivity().isFinishing()) {
            return;
        }
        dialog.show();
    }

    @SensorsDataInstrumented
    private void onDeleteConfirmed(HabitCardBean habitBean, int position, DialogInterface dialog, int which) {
        // The dialog closes first; the delete result arrives later through deleteHabit's observer.
        dialog.dismiss();
        deleteHabit(habitBean, position);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void onDeleteCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    private void updateEmptyView() {
        // Zero rows shows the no-data layout and hides both the add entry and the list; any rows
        // reverse that.
        if(adapter.getItemCount() == 0){
            noDataLayout.setVisibility(View.VISIBLE);
            addHabitLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }else{
            noDataLayout.setVisibility(View.GONE);
            addHabitLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void init(){
        habitRepository = new HealthModel();

        addHabitLayout.setVisibility(View.VISIBLE);
        adapter = new HabitAddCustomItemAdapter(getContext());
        adapter.setItemListener(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)recyclerView.getLayoutParams();
        // Leaves a 90dp bottom margin, converted to pixels, under the list.
        layoutParams.setMargins(0, 0, 0, DensityUtils.dip2px(getContext(), 90.0F));

        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.getRecyclerView().setAdapter(adapter);
        // BOTH enables pull-down (reload) and pull-up (next page).
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);

        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                recyclerView.setRefreshing(true);
                pageIndex = 1;
                loadHabits(pageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // After page 1 has loaded, pull-up asks for page 2, then 3, and so on.
                pageIndex = pageIndex + 1;
                loadHabits(pageIndex);
            }
        });


        //开始加载数据
        pageIndex = 1;
        loadHabits(pageIndex);
    }

    @Subscribe
    public void OnAddCustomHabitEvent(HealthEvents.CustomHabitAddEvent event) {
        // Reloads from page 1 so the newly added habit shows; setData replaces the current rows.
        pageIndex = 1;
        loadHabits(pageIndex);
    }

}
