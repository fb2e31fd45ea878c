/*
 * Shows the paged history of one kind of body measurement, picked by the launching intent, with
 * pull-down refresh, pull-up loading and delete-after-confirmation. to() passes the kind as the
 * "bodyType" extra; onCreate reads it, picks the title, wires the adapter and refresh listener,
 * then loads page 1. getDataList and the refresh callbacks share currentPage: pull-down resets it
 * to 1 so the page replaces the list, pull-up keeps it so the page is appended, and each non-empty
 * page advances it. A delete goes from the adapter to onDelect, then the confirm dialog, then
 * deleteBodySize, which removes the row and posts EventBus events.
 */
package com.fenvatia.scale.ui.activity.bodysize;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.HttpResponseObserver;
import com.fenvatia.scale.ui.activity.bodysize.bean.BodySizeBean;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;

import io.reactivex.Observer;

import java.util.List;

import unnamed.EventMessages;

/**
 * Implements the adapter's delete listener so a row's delete action calls onDelect here.
 */
public class BodySizeHistoryActivity extends BaseMVPActivity implements BodySizeAdapter.OnDeleteListener {

    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;

    @BindView(R.id.title_view)
    CustomTitleView titleView;

    @BindView(R.id.ll_nodate)
    CustomListNoDataLayout mNoDataLayout;

    /**
     * Created in onCreate before the first getDataList call, which needs it.
     */
    private BodySizeApi bodySizeManager;
    private BodySizeAdapter adapter;

    /**
     * Zero-based index into R.array.body_size; server requests send bodyType+1 instead.
     */
    private int bodyType;
    /**
     * Next page to request, starting at 1.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    /**
     * Requests page currentPage of pageSize rows for server type bodyType+1; for example bodyType
     * 0 on first load asks for type 1, page 1, 10 rows, and a non-empty reply moves currentPage to
     * 2.
     */
    private void getDataList(){
        bodySizeManager.getHistoryList(bodyType+1, currentPage, pageSize).subscribe(new Observer<List<BodySizeBean>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(List<BodySizeBean> bodySizeHttpResponse) {
                // An empty or null page on page 1 swaps the list for the no-data layout; on later
                // pages it only shows a "no newer cards" toast.
                if(bodySizeHttpResponse!= null && bodySizeHttpResponse.size() != 0){
                    if(bodySizeHttpResponse != null){
                        // Page 1 replaces the adapter data so a pull-down refresh does not
                        // duplicate rows; later pages are appended.
                        if(currentPage == 1){
                            adapter.setData(bodySizeHttpResponse);

                        }else {
                            adapter.addData(bodySizeHttpResponse);
                        }
                        // Advanced only after data arrives, so an empty or failed page is asked
                        // for again on the next pull.
                        currentPage++;
                    }
                }else {
                    if(currentPage == 1){
                        mNoDataLayout.setVisibility(View.VISIBLE);
                        refreshRecyclerView.setVisibility(View.GONE);
                    }else {
                        showToast(R.string.hotgroup_no_newest_cards);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Under RxJava onComplete does not follow onError, so the refresh indicator has to
                // be stopped here as well.
                showToast(getString(R.string.lsq_network_connection_failed));
                refreshRecyclerView.onRefreshComplete();
            }

            @Override
            public void onComplete() {
                refreshRecyclerView.onRefreshComplete();
            }
        });
    }

    /**
     * 删除围度
     */
    private void deleteBodySize(final int position, BodySizeBean bean){
        // The server record is addressed by type bodyType+1 and the record's date; position is
        // used only to drop the adapter row.
        bodySizeManager.deleteBodySize(bodyType+1, bean.getDate()).subscribe(new HttpResponseObserver<HttpResponse<String>>(this){
            @Override
            public void onNext(HttpResponse<String> stringHttpResponse) {
                if(stringHttpResponse != null && stringHttpResponse.getResult() != null){
                    // Result code 0 means success; any other code or a null result leaves the list
                    // as it is.
                    if(stringHttpResponse.getResult().getCode() == 0){
                        showToast(getResources().getString(R.string.delete_success));
                        adapter.removeItem(position);
                        // The delete event carries the zero-based bodyType, not the +1 server
                        // type; types 1 and 2 also post a BodySizeDataEvent.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessages.BodySizeDeleteEvent(bodyType));
                        if(bodyType == 1 || bodyType == 2){
                            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessages.BodySizeDataEvent());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * bodyType must be a valid index into R.array.body_size, since onCreate indexes the title
     * array with it.
     */
    public static void to(Context context, int bodyType){
        Intent intent = new Intent(context, BodySizeHistoryActivity.class);
        intent.putExtra("bodyType", bodyType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_body_size_history;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to 0.
        bodyType = getIntent().getIntExtra("bodyType", 0);
        bodySizeManager = new BodySizeApi();
        String[] strs = getResources().getStringArray(R.array.body_size);
        titleView.setTitleText(strs[bodyType]);
        adapter = new BodySizeAdapter(this, bodyType);
        adapter.setOnDeleteListener(this);
        adapter.setDeleteEnabled(true);
        refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.getRecyclerView().setAdapter(adapter);
        // BOTH enables pull-down refresh and pull-up loading.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                // currentPage is left as is, so the next page is appended.
                getDataList();

            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                refreshRecyclerView.setRefreshing(true);
                // Reset before the request so the reply goes through setData and replaces the
                // list.
                currentPage = 1;
                getDataList();
            }
        });

        getDataList();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    public void onDelect(int position, BodySizeBean bean) {
        // Type 6 and types 1 or 2 each get their own warning message; other types show the title
        // only.
        ConfirmDialog dialog = new ConfirmDialog(this, getResources().getString(R.string.body_size_delect_dialog_title));
        if(bodyType == 6){
            dialog.setMessage(getResources().getString(R.string.body_size_delect_dialog_message1));
        }else if(bodyType == 1 || bodyType == 2){
            dialog.setMessage(getResources().getString(R.string.body_size_delect_dialog_message2));
        }
        dialog.setPositiveButton(getResources().getString(R.string.delete), Color.parseColor("#FF5C59"), (dialog1, which) -> {
            // The dialog is closed before the delete request starts.
            dialog1.dismiss();
            deleteBodySize(position, bean);
            SensorsDataAutoTrackHelper.trackDialog(dialog1,which);
        });
        dialog.setNegativeButton(getResources().getString(R.string.cancel), (dialog12, which) -> {
            dialog12.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog12,which);
        });
        // The dialog is not shown if the activity is already finishing.
        if(isFinishing()){
            return;
        }
        dialog.show();
    }
}
