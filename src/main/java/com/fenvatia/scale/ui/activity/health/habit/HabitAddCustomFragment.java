/*
 * Lists custom habit cards in pages of 30 from HealthModel.getHabitCards, with pull-down refresh
 * and pull-up paging. Card actions from HabitCardAdapter arrive through HabitCardActionListener.
 * Adding calls HealthModel.addHabit, while deleting first asks for confirmation and then calls
 * deleteHabit; both update the adapter row and post a HabitEvents event. pageIndex is shared by
 * the refresh listener, loadHabits and the event handler, and it is rolled back when a later page
 * fails. The fragment stays registered on EventBus from view creation until onDestroy, so an
 * AddCustomHabitEvent from AddCustomHabitActivity reloads the first page.
 */
package com.fenvatia.scale.ui.activity.health.habit;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.ui.activity.health.HabitEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.bean.HabitCardBean;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.utils.common.DensityUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AnalyticsTracker;

public class HabitAddCustomFragment extends BaseFragment implements HabitCardAdapter.HabitCardActionListener {
    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;

    @BindView(R.id.pd_loading)
    ProgressBar progressBar;

    @BindView(R.id.ll_add_custom_habit)
    LinearLayout mLinearLayoutAddCustomHabit;

    @BindView(R.id.ll_no_data)
    LinearLayout mLinearLayoutNoData;

    /**
     * Last requested page, counted from 1. Page 1 replaces the adapter contents, and higher pages
     * append to them.
     */
    private int pageIndex = 1;
    private int pageSize = 30;

    private HabitCardAdapter habitAdapter;
    private HealthModel habitService;
    /**
     * Holds only the subscription of the most recent loadHabits call, which onDestroy disposes.
     */
    private Disposable habitsDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_health_add_habit_list, container, false);
        bindViews(rootView);
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        return rootView;
    }

    private void init() {
        habitService = new HealthModel();
        // Shown up front; updateEmptyView hides it later if the list turns out to be empty.
        mLinearLayoutAddCustomHabit.setVisibility(View.VISIBLE);
        // 初始化Adapter
        habitAdapter = new HabitCardAdapter(getContext());

        // 设置Adapter的监听器
        habitAdapter.setActionListener(this);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) refreshRecyclerView.getLayoutParams();
        params.setMargins(0, 0, 0, DensityUtil.dp2px(getContext(), 90.0F));

        refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshRecyclerView.getRecyclerView().setAdapter(habitAdapter);

        //添加下拉刷新和上拉加载
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        // Both directions are enabled. Pulling up advances pageIndex before loading, and pulling
        // down resets it to 1 so the list is replaced.
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Example: after the first load pageIndex is 1, so a pull-up makes it 2 and
                // requests page 2 of size 30.
                pageIndex++;
                loadHabits(pageIndex);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshRecyclerView.setRefreshing(true);
                pageIndex = 1;
                loadHabits(pageIndex);
            }
        });

        //加载数据
        pageIndex = 1;
        loadHabits(pageIndex);
    }

    /**
     * The observer captures page, so each response knows which page it answers even if pageIndex
     * has moved on since. The spinner shows only for page 1; later pages rely on the pull-up
     * indicator.
     */
    private void loadHabits(int page) {
        if (page == 1) {
            progressBar.setVisibility(View.VISIBLE);
        }
        habitService.getHabitCards(2, page, pageSize).subscribe(new Observer<List<HabitCardBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                habitsDisposable = d;
            }

            @Override
            public void onNext(List<HabitCardBean> habitCardBeans) {
                // A null or empty page leaves the adapter untouched and only re-checks the empty
                // view. The toast appears only when the host's tab index is 1, and the cast
                // requires the host to be HealthHabitListActivity, otherwise it throws
                // ClassCastException.
                if (habitCardBeans == null || habitCardBeans.size() == 0) {
                    if (((HealthHabitListActivity) (getActivity())).getTabIndex() == 1) {
                        showToast(getResources().getString(R.string.hotgroup_no_newest_cards));
                    }
                    updateEmptyView();
                    return;
                }

                if (habitCardBeans != null) {
                    // Replacing on page 1 means a pull-down drops every row loaded from later
                    // pages.
                    if (page == 1) {
                        // 如果是第一页，更新全部数据
                        habitAdapter.setData(habitCardBeans);
                    } else {
                        // 其他页，添加数据
                        habitAdapter.addData(habitCardBeans);
                    }

                    updateEmptyView();
                }
            }

            @Override
            public void onError(Throwable e) {
                progressBar.setVisibility(View.GONE);
                refreshRecyclerView.onRefreshComplete();
                // Rolls back only a failed later page that is still the current one. Example: if
                // page 2 fails while pageIndex is 2, pageIndex returns to 1 and the next pull-up
                // asks for page 2 again. If a pull-down has already reset pageIndex to 1, page
                // differs from pageIndex and nothing changes.
                if (page > 1 && pageIndex == page) {
                    pageIndex--;
                }
                if (((HealthHabitListActivity) (getActivity())).getTabIndex() == 1) {
                    showToast(getResources().getString(R.string.lsq_network_connection_failed));
                }
            }

            @Override
            public void onComplete() {
                // Hides the spinner and stops the pull indicator when the load finishes normally,
                // just as onError does on failure.
                progressBar.setVisibility(View.GONE);
                refreshRecyclerView.onRefreshComplete();
            }
        });
    }

    /**
     * An empty adapter shows only the no-data view and hides both the list and the add-custom
     * entry; otherwise the opposite applies. It reads the adapter count, so it must run after
     * setData, addData or removeItem.
     */
    private void updateEmptyView() {
        if (habitAdapter.getItemCount() == 0) {
            mLinearLayoutNoData.setVisibility(View.VISIBLE);
            mLinearLayoutAddCustomHabit.setVisibility(View.GONE);
            refreshRecyclerView.setVisibility(View.GONE);
        } else {
            mLinearLayoutNoData.setVisibility(View.GONE);
            mLinearLayoutAddCustomHabit.setVisibility(View.VISIBLE);
            refreshRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHabitDeleteRequested(HabitCardBean habitCardBean, int position) {
        showDeleteHabitDialog(habitCardBean, position);
    }

    @Override
    public void onHabitAddRequested(HabitCardBean habitCardBean, int position) {
        // Sends the card's punch type and custom id. The row is updated only when the answer is
        // true; a false answer changes nothing and shows no message.
        habitService.addHabit(habitCardBean.getPunchType(), habitCardBean.getCustomId()).subscribe(new ContextSubscriber<Boolean>(getContext()) {
            @Override
            public void onNext(Boolean isSuccess) {
                super.onNext(isSuccess);

                if (isSuccess) {
                    showToast(getResources().getString(R.string.add_food_success));
                    habitAdapter.updateItem(position, habitCardBean);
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

    private void showDeleteHabitDialog(HabitCardBean habitCardBean, int position) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(),
                getResources().getString(R.string.health_habit_delect_dialog_title),
                getResources().getString(R.string.health_habit_delect_dialog_message)
        );
        // Delete is the left, custom-coloured button and cancel is the right one; the delete
        // request is sent only from the delete button.
        confirmDialog.setColoredLeftButton(getResources().getString(R.string.delete), Color.parseColor("#FE3D2F"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // 点击确定后的操作
                deleteHabit(habitCardBean, position);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        confirmDialog.setRightButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        // Skips showing the dialog when the host activity is finishing, because the dialog could
        // not attach to its window.
        if (getActivity().isFinishing()) {
            return;
        }

        // 显示弹窗
        confirmDialog.show();
    }

    /**
     * position is the row that was tapped when the dialog opened. On a true answer that row is
     * removed and the empty view is re-checked, so removing the last row switches to the no-data
     * view. ExitHabitEvent is then posted and a toast shown.
     */
    private void deleteHabit(HabitCardBean habitCardBean, int position) {
        habitService.deleteHabit(habitCardBean.getPunchType(), habitCardBean.getCustomId()).subscribe(new ContextSubscriber<Boolean>(getContext()) {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    habitAdapter.removeItem(position);
                    updateEmptyView();
                    EventBus.getDefault().post(new HabitEvents.ExitHabitEvent());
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


    /**
     * Both the add-custom row and the tv_add_custom_habit view log the click event and then open
     * AddCustomHabitActivity. The new habit arrives back through OnAddCustomHabitEvent.
     */
    @OnClick({R.id.ll_add_custom_habit, R.id.tv_add_custom_habit})
    public void addCustomHabit() {
        //前往添加自定义习惯,打点-习惯列表页-自定义习惯
        AnalyticsTracker.trackEvent("c_recordpunch_sethabit_click");

        AddCustomHabitActivity.to(getActivity());
    }

    @Subscribe
    public void OnAddCustomHabitEvent(HabitEvents.AddCustomHabitEvent event) {
        // Resets to page 1, so the list is fully replaced and includes the habit just saved.
        pageIndex = 1;
        loadHabits(pageIndex);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the latest load so its callbacks stop, then unregisters from EventBus to pair
        // with the registration made in onCreateView.
        if (habitsDisposable != null) {
            habitsDisposable.dispose();
        }
        //取消注册EventBus
        EventBus.getDefault().unregister(this);
    }
}
