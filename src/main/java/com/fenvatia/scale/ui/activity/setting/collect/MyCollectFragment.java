/*
 * Shows one tab's collected items as a paged list, 20 per request from AppHttpService, and keeps
 * each row's favorite flag in step with CollectStatusEvent posts on the default EventBus.
 * onCreateView inflates and binds the views, then initView reads the tab type, wires the adapter
 * and pull-to-refresh listener, and starts the first load. The page field is shared by every load:
 * a refresh resets it to 1, each response with a "rows" key advances it, page 1 replaces the
 * adapter data and later pages append to it. The fragment registers on the bus in initView and
 * unregisters in onDestroy.
 */
package com.fenvatia.scale.ui.activity.setting.collect;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ApiSubscriber;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.common.event.AppEvents.CollectStatusEvent;
import com.fenvatia.haoqing.logic.http.app.AppHttpService;
import com.fenvatia.haoqing.ui.base.BaseMVPFragment;
import com.fenvatia.scale.ui.base.RetrofitProvider;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyCollectFragment extends BaseMVPFragment{
    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout mNoDataLayout;
    @BindView(R.id.pd_loading)
    ProgressBar mLoadingView;

    private CollectAdapter collectAdapter;

    /**
     * One-based page number sent with the next request, so after a response it already names the
     * page that load-more will fetch.
     */
    private int page = 1;
    /**
     * Read from the "tabType" argument and sent unchanged with every request; stays 0 when the
     * fragment has no arguments.
     */
    int tabType;

    /**
     * Puts tabType into the arguments bundle, which Android restores when it recreates the
     * fragment, so initView can read it again.
     */
    public static MyCollectFragment newIntance(int tabType) {
        MyCollectFragment fragment = new MyCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabType", tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_setting_collect, container, false);
        // Binding must happen before initView, which uses the bound fields.
        bindButterknife(mainView);
        initView();
        return mainView;
    }

    private void initView() {
        // The isRegistered check keeps a second view creation from registering the same subscriber
        // twice, which EventBus rejects.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            tabType = arguments.getInt("tabType");
        }

        collectAdapter = new CollectAdapter(getContext(), 0);
        refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshRecyclerView.getRecyclerView().setAdapter(collectAdapter);
        // BOTH turns on pull-down refresh and pull-up load-more, which the listener below handles.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshRecyclerView.setRefreshing(true);
                // Resetting to 1 makes the response replace the list instead of appending to it.
                page = 1;
                loadCollectList();
            }

            @Override
            public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
                // Uses page as the last response left it. For example, after page 1 is loaded page
                // is 2, so this fetches rows 21 to 40.
                loadCollectList();
            }
        });

        // Shown for the first load only; onError or onComplete hides it.
        mLoadingView.setVisibility(View.VISIBLE);

        loadCollectList();
    }

    private void loadCollectList(){
        AppHttpService appHttpService = new RetrofitProvider() {}.getRetrofitService(AppHttpService.class);
        // The request runs on the io scheduler and results come back on the main thread, so the
        // handlers can touch views directly.
        appHttpService.getBodyDetailCollectList(tabType,page, 20)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<HttpResponse<JSONObject>>(getContext()) {
                    @Override
                    public void onNext(HttpResponse<JSONObject> value) {
                        handleResponse(value);
                    }

                    private void handleResponse(HttpResponse<JSONObject> value) {
                        super.onNext(value);

                        if (value != null && value.getData() != null) {
                            JSONObject obj = value.getData();

                            if (obj.containsKey("rows")) {
                                // The "rows" array is turned back into JSON text and parsed into
                                // CollectBean objects.
                                List<CollectBean> rows = JSONArray.parseArray(obj.getJSONArray("rows").toJSONString(), CollectBean.class);
                                if (rows != null && rows.size() != 0) {
                                    mNoDataLayout.setVisibility(View.GONE);
                                    refreshRecyclerView.setVisibility(View.VISIBLE);
                                    // Page 1 replaces the data. On later pages the existing items
                                    // are copied into a new list and the new rows are added after
                                    // them: 20 held plus 20 returned gives 40.
                                    if (page == 1) {
                                        collectAdapter.setData(rows);
                                    } else {
                                        List<CollectBean> all = new ArrayList<>(collectAdapter.getData());
                                        all.addAll(rows);
                                        collectAdapter.setData(all);
                                    }
                                }else if(page == 1){
                                    mNoDataLayout.setVisibility(View.VISIBLE);
                                    refreshRecyclerView.setVisibility(View.GONE);
                                }

                                // Runs whenever "rows" is present, even if it was empty.
                                page++;
                            }
                            // Stops the pull indicator; reached only when the response carries
                            // data.
                            refreshRecyclerView.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the list is left as it was, and both loading indicators are
                        // stopped.
                        refreshRecyclerView.onRefreshComplete();
                        mLoadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshRecyclerView.onRefreshComplete();
                        mLoadingView.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onCollectStatusChangeEvent(CollectStatusEvent event) {
        // Linear scan by id that updates only the first match and redraws that one row; nothing
        // happens if no loaded item has the id.
        String id = event.getId();
        List<CollectBean> list = collectAdapter.getData();
        for(int i = 0; i < list.size(); i++){
            CollectBean item = list.get(i);
            if(id.equals(item.getId())){
                item.setIsFavorite(event.getIsFavorite());
                list.set(i,item);
                collectAdapter.notifyItemChanged(i);
                break;
            }
        }

    }
}
