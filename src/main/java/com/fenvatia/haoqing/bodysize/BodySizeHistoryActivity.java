/*
 * Shows the paged history of one body-circumference type and lets the user delete a single record
 * after confirming it. The intent carries a zero-based type index, which picks the screen title
 * and is sent to the repository as index plus one. The `page` field is the state shared by the
 * pull-to-refresh callbacks and `getDataList`. Pulling down resets `page` to 1 so the next result
 * replaces the list. Pulling up keeps `page`, so the result is appended, and each non-empty result
 * advances it. A successful delete removes the row locally and posts EventBus events so other
 * screens can update.
 */
package com.fenvatia.haoqing.bodysize;

import observer.HttpObserver;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar2.CalendarModels;
import app.util7.StatusBarUtils;

import bodysize.data.BodySizeRepository;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.bodysize.bean.BodySizeBean;
import com.fenvatia.haoqing.bodysize.databinding.ActivityBodySizeHistoryBinding;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 描述:身体围度历史记录
 */
public class BodySizeHistoryActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityBodySizeHistoryBinding> implements BodySizeAdapter.OnDeleteListener {
    public BodySizeRepository repository;
    /**
     * Zero-based index into the `body_size` string array; it defaults to 0 when the extra is
     * missing.
     */
    public int bodyType;//围度类型
    public BodySizeAdapter adapter;

    /**
     * One-based number of the next page to request; it is advanced only after a non-empty page
     * arrives.
     */
    public int page = 1; // 当前页码
    public int pageSize = 10; // 默认为每页10条

    /**
     * Starts this screen for one type; the index must be valid for the `body_size` array or
     * `onCreate` throws.
     */
    public static void to(Context context, int bodyType) {
        Intent intent = new Intent(context, BodySizeHistoryActivity.class);
        intent.putExtra("bodyType", bodyType);
        context.startActivity(intent);
    }

    /**
     * No presenter is used; this activity calls the repository directly.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);
        bodyType = getIntent().getIntExtra("bodyType", 0);
        repository = new BodySizeRepository();

        String[] titleList = getResources().getStringArray(com.fenvatia.haoqing.biz.common.R.array.body_size);
        // Indexes the array directly, so an out-of-range `bodyType` throws
        // `ArrayIndexOutOfBoundsException` here.
        binding.titleView.setTitleText(titleList[bodyType]);

        adapter = new BodySizeAdapter(this, bodyType);
        adapter.setListener(this);
        adapter.setShowLastDivider(true);

        binding.recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.getRecyclerView().setAdapter(adapter);
        // `BOTH` enables pull-down and pull-up, which arrive as callbacks `a` and `b` below.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.g<RecyclerView>() {
            // 下拉刷新：从第一页重新加载
            @Override
            public void a(PullToRefreshBase<RecyclerView> refreshView) {
                binding.recyclerView.setRefreshing(true);
                // Resetting `page` before loading makes `onNext` call `setItems`, so stale rows
                // are replaced rather than appended to.
                page = 1;
                getDataList();
            }

            // 上拉加载下一页
            @Override
            public void b(PullToRefreshBase<RecyclerView> refreshView) {
                // Requests whatever `page` the last successful load left, e.g. page 2 after the
                // first ten rows.
                getDataList();
            }
        });
        // Initial load with `page` still 1.
        getDataList();
    }

    private void getDataList() {
        repository
                .getBodySizeHistory(bodyType + 1, page, pageSize)
                .subscribe(new HttpObserver<List<BodySizeBean>>() {

                    // The `Disposable` is not stored, so this request is not cancelled when the
                    // screen closes.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<BodySizeBean> bodySizeBeans) {
                        if (bodySizeBeans != null && bodySizeBeans.size() != 0) {
                            // Page 1 replaces the rows and later pages append. After a first load
                            // of 10 rows `page` becomes 2, and the next pull-up fetches rows
                            // 11–20.
                            if (page == 1) {
                                adapter.setItems(bodySizeBeans);
                            } else {
                                adapter.addItems(bodySizeBeans);
                            }
                            page++;

                        } else {
                            // An empty first page hides the list and shows the no-data view. An
                            // empty later page only shows a no-more toast and leaves `page`
                            // unchanged.
                            if (page == 1) {
                                binding.llNodate.setVisibility(View.VISIBLE);
                                binding.recyclerView.setVisibility(View.GONE);
                            } else {
                                showToast(R.string.hotgroup_no_newest_cards);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // `page` is not advanced on failure, so the same page is retried on the
                        // next pull.
                        showToast(getString(R.string.lsq_network_connection_failed));
                        binding.recyclerView.onRefreshComplete();
                    }

                    @Override
                    public void onComplete() {
                        // The refresh indicator is stopped only here and in `onError`, not in
                        // `onNext`.
                        binding.recyclerView.onRefreshComplete();
                    }
                });
    }

    @Override
    public void onDelect(int position, BodySizeBean bean) {
        YmDialogYesNo delectDialog = new YmDialogYesNo(this, getResources().getString(R.string.body_size_delect_dialog_title));
        // Only types 6, 1 and 2 get an explanatory message. Every other type shows the title
        // alone.
        if (bodyType == 6) {
            delectDialog.setMessage(getResources().getString(R.string.body_size_delect_dialog_message1));
        } else if (bodyType == 1 || bodyType == 2) {
            delectDialog.setMessage(getResources().getString(R.string.body_size_delect_dialog_message2));
        }
        // The "no" slot carries the red Delete label, and the "yes" slot below carries Cancel.
        delectDialog.setBtnNoText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.delete), Color.parseColor("#FF5C59"), (dialog, which) -> {
            dialog.dismiss();
            deleteBodySize(position, bean);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });

        delectDialog.setBtnYesText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        // The dialog is built but not shown once the activity is finishing, because showing it
        // would attach a window to a closing activity.
        if (isFinishing()) {
            return;
        }
        delectDialog.show();
    }

    /**
     * 删除单个维度
     *
     * @param bean bean
     */
    private void deleteBodySize(int position, BodySizeBean bean) {
        // The server identifies the record by type and date, not by list position. `position` is
        // used only to update the adapter.
        repository.deleteBodySize(bodyType + 1, bean.getDate())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<String>>(this) {
                    @Override
                    public void onNext(HttpResponse<String> data) {
                        // Only result code 0 counts as success. Any other code leaves the list
                        // unchanged without a message here.
                        if (data != null && data.getResult() != null && data.getResult().getCode() == 0) {
                            showToast(getResources().getString(com.fenvatia.haoqing.base.view.R.string.delete_success));
                            // Uses the position captured when the dialog opened, so the list must
                            // not have changed in between.
                            adapter.removeItem(position);

                            // The posted event carries the zero-based index, not the server type.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new CalendarModels.DayIndex(bodyType));
                            // Types 1 and 2, the same ones that get `message2` in the dialog, also
                            // post a `Placeholder` event.
                            if (bodyType == 1 || bodyType == 2) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new CalendarModels.Placeholder());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only defers to the base observer's error handling.
                        super.onError(throwable);
                    }
                });
    }
}
