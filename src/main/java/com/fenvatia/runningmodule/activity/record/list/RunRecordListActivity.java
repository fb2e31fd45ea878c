/*
 * Screen listing the user's run records. It fetches them from the repository ten at a time, groups
 * them under date headers, and hands them to the Epoxy adapter. Pulling down reloads from page 1,
 * and pulling up fetches the next page. The item list and the last date are stored in the adapter
 * and edited in place between pages and deletions. A delete starts from the event a long press
 * posts: showComfirmDialog asks the user, the presenter deletes, and refreshData removes the row
 * locally, together with its date header when it was the day's only record.
 */
package com.fenvatia.runningmodule.activity.record.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.RunningEventBusIds;
import com.fenvatia.haoqing.running.RunningUserInfo;
import com.fenvatia.runningmodule.activity.record.adapter.LastRecordItem;
import com.fenvatia.runningmodule.activity.record.adapter.RunRecordAdapter;
import com.fenvatia.runningmodule.activity.record.adapter.RunRecordDateHeaderItem;
import com.fenvatia.runningmodule.activity.record.adapter.RunRecordItem;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.haoqing.running.RunningRepository;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.running.net.UserManager;
import app.util7.StatusBarUtils;
import logging.Logger;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomTitleView;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RunRecordListActivity extends BaseMVPActivity implements RunRecordListContract.RunRecordListView {


    @BindView(R.id.run_title)
    CustomTitleView customTitleView;

    @BindView(R.id.recycleview)
    PullToRefreshRecyclerView refreshRecyclerView;

    private RunRecordAdapter adapter;


    private RunningRepository runRecordModel;

    /**
     * Next page to request. It starts at 1 and advances only after a non-empty page arrives.
     */
    private int page = 1;

    private int pageSize = 10;

    private RunRecordListPresenter presenter;

    private RunningUserInfo userInfo;

    private ConfirmDialog confirmDialog;

    /**
     * Set while the confirm dialog is up. It stops a second long press from stacking another
     * dialog, and it tells back handling to dismiss rather than leave.
     */
    private boolean dialogShowing;

    /**
     * Only the latest list subscription is kept, and it is disposed in onDestroy.
     */
    private Disposable listDisposable;

    @Override
    public Context getContext() {
        // Returns the application context rather than the activity.
        return this.getApplicationContext();
    }

    @Override
    public int getLayoutId() {
        return R.layout.run_history_activity;
    }

    @Override
    public void showLoading() {
        showLoadDialog(true);
    }

    @Override
    public void hideLoading() {
        hideLoadDialog();
    }

    @Override
    public void refreshData(int recordId, int position) {
        removeRecordAt(recordId, position);
    }

    @Override
    public BasePresenter2 createPresenter() {
        presenter = new RunRecordListPresenter(this);
        return presenter;
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo = UserManager.getUserInfo();
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setTransparentStatusBarStyle(this, true);
        initViews(savedInstanceState);


    }

    private void getDataList() {

        // A null or empty result leaves the list and page unchanged. A pull-up then asks for the
        // same page again, and a pull-down that returns nothing keeps the rows already shown.
        runRecordModel.fetchRecordList(page, pageSize).subscribe(new Observer<List<RunRecordBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                listDisposable = d;
            }

            @Override
            public void onNext(List<RunRecordBean> records) {
                if (records != null && records.size() > 0) {
                    // For page 1 the list is replaced; for any later page the records are appended
                    // after the existing ones.
                    appendRecords(records, page != 1);
                    page = page + 1;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Both error and completion end the refresh indicator, so it never stays spinning
                // after a request ends.
                refreshRecyclerView.onRefreshComplete();
            }

            @Override
            public void onComplete() {
                refreshRecyclerView.onRefreshComplete();
            }

        });
    }

    // Removes the record and, if it was the only one of its day, the date header above it
    private void removeRecordAt(int recordId, int position) {
        List<RunRecordItem> runRecordItems = adapter.getRunRecordItems();
        // The list is exactly [header, record], so clearing removes the only record and its
        // header.
        if (position == 1 && runRecordItems.size() == 2) {
            runRecordItems.clear();
        } else if (position == runRecordItems.size() - 1 && position > 0) {
            int preIndex = position - 1;
            RunRecordItem runRecordItemBefore = runRecordItems.get(preIndex);
            if (runRecordItemBefore instanceof RunRecordDateHeaderItem) {
                // The higher index is removed first so that preIndex still points at the header.
                runRecordItems.remove(position);
                runRecordItems.remove(preIndex);
            } else {
                runRecordItems.remove(position);
                if (runRecordItemBefore instanceof LastRecordItem) {
                    ((LastRecordItem) runRecordItemBefore).setLast(true);
                }
            }
        } else {
            // The record is in the middle. Index 0 is always a header, so preIndex is at least 0
            // and nextIndex exists. For example, deleting index 1 of [H,R,H,R] removes 1 then 0,
            // leaving [H,R].
            int preIndex = position - 1;
            int nextIndex = position + 1;
            RunRecordItem runRecordItemBefore = runRecordItems.get(preIndex);
            RunRecordItem runRecordItemNext = runRecordItems.get(nextIndex);
            boolean isHeaderBefore = runRecordItemBefore instanceof RunRecordDateHeaderItem;
            boolean isHeaderNext = runRecordItemNext instanceof RunRecordDateHeaderItem;
            if (isHeaderBefore && isHeaderNext) {
                runRecordItems.remove(position);
                runRecordItems.remove(preIndex);
            } else {
                runRecordItems.remove(position);
                // The record above is marked last only when the deleted one ended its day. For
                // example, deleting index 2 of [H,R,R,H,R] marks index 1.
                if (isHeaderNext && runRecordItemBefore instanceof LastRecordItem) {
                    ((LastRecordItem) runRecordItemBefore).setLast(true);
                }
            }
        }

        // The edited list is the adapter's own list. setData rebuilds the models from it.
        adapter.setRunRecordItems(runRecordItems);
        adapter.setData(runRecordItems,false);
    }

    private void initViews(Bundle savedInstanceState) {
        runRecordModel = new RunningRepository();
        adapter = new RunRecordAdapter(this);
        refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.getRecyclerView().setAdapter(adapter.getAdapter());
        // BOTH enables pull-down reload and pull-up paging.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getDataList();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshRecyclerView.setRefreshing(true);
                // Resetting to page 1 makes the next onNext replace the list instead of appending.
                page = 1;
                getDataList();
            }
        });
        customTitleView.setBackOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // First load runs with page 1.
        getDataList();
    }


    public static void toActivity(Context context) {
        Intent intent = new Intent(context, RunRecordListActivity.class);
        context.startActivity(intent);
    }


    // Groups records under date headers and marks the last record of each day
    private void appendRecords(List<RunRecordBean> records, boolean isAppend) {
        int size = records.size();
        // When appending, the stored date of the previous batch's last record is used. A page
        // whose first record falls on that same day therefore gets no repeated header.
        Date lastDate = isAppend ? adapter.getLastDate() : null;
        int index = 0;
        List<RunRecordItem> localItems = new ArrayList<>();
        while (index < size) {
            RunRecordBean recordBean = records.get(index);
            // The timestamp is treated as seconds. Multiplying by 1000L keeps the product in long
            // arithmetic for Date's milliseconds.
            Date date = new Date(recordBean.getTimestamp() * 1000L);
            // True when there is no previous date or the day changed. The title omits the year for
            // dates in the current year and includes it otherwise.
            if ((lastDate != null && !DateUtils2.isSameDay(lastDate, date)) || lastDate == null) {
                String dateTitle = DateUtils2.format(date, DateUtils2.isSameYear(date, new Date()) ? EnumDateFormatter.DATE_MONTH_NUM : EnumDateFormatter.DATE_YEAR_MONTH_DAY);
                localItems.add(new RunRecordDateHeaderItem(dateTitle));
            }
            LastRecordItem item = new LastRecordItem();
            item.setRecordId(recordBean.getId());
            String text = DateUtils2.format(date, EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR);
            item.setTime(text);
            item.setRunRecord(recordBean);
            localItems.add(item);
            ++index;
            lastDate = date;
        }
        List<RunRecordItem> items = new ArrayList<>();
        if (isAppend) {
            // Appending adds to the adapter's existing list object; page 1 starts a new list.
            items = adapter.getRunRecordItems();
        }
        items.addAll(localItems);
        // A record is flagged as its day's last when it is the final item or is followed by a
        // header. This loop only sets the flag and never clears it.
        for (int i = 0; i < items.size(); i++) {
            RunRecordItem item = items.get(i);
            if (i == items.size() - 1 && item instanceof LastRecordItem) {
                LastRecordItem record = (LastRecordItem) item;
                record.setLast(true);
                items.set(i, record);
            } else if (i + 1 <= items.size() - 1 && item instanceof LastRecordItem) {
                RunRecordItem nextItem = items.get(i + 1);
                if (nextItem instanceof RunRecordDateHeaderItem) {
                    LastRecordItem record = (LastRecordItem) item;
                    record.setLast(true);
                    items.set(i, record);
                }
            }
        }
        adapter.setRunRecordItems(items);
        // The date of this batch's final record is kept for the next page.
        adapter.setLastDate(lastDate);
        adapter.setData(items, false);
    }

    @Override
    public void showComfirmDialog(RunningEventBusIds.RunRecordDeleteEvent event) {
        if (event == null) {
            return;
        }
        // The dialog is ignored while one is already showing.
        if(dialogShowing){
            return;
        }
        dialogShowing = true;
        confirmDialog = new ConfirmDialog(this, getString(R.string.isdel));
        // Every way out of the dialog resets dialogShowing: confirm, cancel or dismiss. Only
        // confirm forwards the event to the presenter for deletion.
        confirmDialog.setPositiveButton(getString(R.string.sure), (dialog, which) -> {
            dialogShowing = false;
            presenter.deleteRecords(event);
        });
        confirmDialog.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialogShowing = false);
        confirmDialog.setOnDismissListener(dialog -> dialogShowing = false);
        // The dialog is shown only while the activity is not finishing.
        if (isFinishing() == false) {
            Logger.log("jordan", "showComfirmDialog。。。。");
            confirmDialog.show();
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes an open confirm dialog first, and leaves the screen only when none is
        // showing.
        if (dialogShowing && null != confirmDialog) {
            confirmDialog.dismiss();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list subscription is disposed so its callbacks stop reaching the views after
        // destroy.
        presenter.onDestory();
        if (listDisposable != null) {
            listDisposable.dispose();
        }
    }

    @Override
    public void onBackClick(View view) {
        // Unlike onBackPressed, this only dismisses an open dialog and never finishes the
        // activity.
        if (dialogShowing && null != confirmDialog) {
            confirmDialog.dismiss();
        }
    }
}
