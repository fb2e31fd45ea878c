/*
 * Shows the user's collected foods as a paged list inside HealthDietAddActivity, fetched with
 * HealthModel.getCollectList. onViewCreated binds the views, registers with EventBus and runs
 * init, which builds a DietAddItemAdapter, wires pull-to-refresh and loads the first page. Every
 * load goes through loadCollectList and the shared pageIndex. A CollectChangeEvent resets to page
 * 1 and reloads. Each load's Disposable goes into loadDisposables, which onDestroyView clears
 * together with the EventBus registration.
 */
package com.fenvatia.haoqing.health.diet;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.export.HealthEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthAddDietListBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DietCollectListFragment extends BaseMVPViewBindingFragment<IBasePresenter, FragmentHealthAddDietListBinding> {
    PullToRefreshRecyclerView listView;
    ProgressBar loadingBar;
    TextView emptyView;
    /**
     * Set in the constructor. Loading starts at page 1 and asks for 3 items per page.
     */
    private int pageIndex;
    private int pageSize;
    private DietAddItemAdapter adapter;
    HealthModel foodRepository;
    HealthDietAddActivity.FoodSelectListener listener;
    /**
     * clear() in onDestroyView disposes every pending load, so a response cannot reach views that
     * have been destroyed.
     */
    private final CompositeDisposable loadDisposables = new CompositeDisposable();

    /**
     * The arguments bundle is empty, but the fragment is still created with arguments set.
     */
    public static DietCollectListFragment newInstance() {
        Bundle args = new Bundle();
        DietCollectListFragment fragment = new DietCollectListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public  DietCollectListFragment(){
        pageIndex = 1;
        pageSize = 3;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * init copies this listener into the adapter only once, so it must be set before onViewCreated
     * for rows to report selections.
     */
    public  void setListener(HealthDietAddActivity.FoodSelectListener listener){
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        // Done here rather than in onDestroy because onViewCreated registers each time a view is
        // created, and unregistering here keeps each registration paired with one view.
        loadDisposables.clear();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread. Because
     * loadCollectList touches views, the event must be posted from the main thread.
     */
    @Subscribe
    public void OnCollectChangeEvent(HealthEvents.CollectChangeEvent event){
        pageIndex = 1;
        loadCollectList();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = getBinding().recyclerView;
        loadingBar = getBinding().pdLoading;
        emptyView = getBinding().tvNodata;
        EventBus.getDefault().register(this);
        init();
    }

    private void init(){
        foodRepository = new HealthModel();
        emptyView.setText(R.string.health_diet_collect_nodata);
        adapter = new DietAddItemAdapter(getLifecycleActivity());
        listView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        listView.getRecyclerView().setAdapter(adapter);
        // The adapter, not this fragment, handles row taps and forwards them to the listener.
        adapter.setListener(this.listener);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                listView.setRefreshing(true);
                pageIndex = 1;
                loadCollectList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadCollectList();
            }
        });
        pageIndex = 1;
        loadCollectList();
    }

    private void loadCollectList(){
        if(pageIndex == 1){
            loadingBar.setVisibility(View.VISIBLE);
        }
        foodRepository.getCollectList(pageIndex,pageSize).subscribe(new Observer<List<FoodBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                loadDisposables.add(d);
            }

            @Override
            public void onNext(List<FoodBean> list) {
                if(list==null||list.size()==0){
                    // The toast appears only while the host reports tab index 1. The cast assumes
                    // the host is HealthDietAddActivity.
                    if(((HealthDietAddActivity)getLifecycleActivity()).getTabIndex() == 1){
                        showToast(getResources().getString(R.string.no_moredata));
                    }
                    // An empty page 1 shows the empty text and clears the list. An empty later
                    // page only hides the empty text and keeps the existing rows.
                    if(pageIndex==1){
                        emptyView.setVisibility(View.VISIBLE);
                        adapter.setNewData(new ArrayList<>());
                    }else {
                        emptyView.setVisibility(View.GONE);
                    }
                }else{
                    emptyView.setVisibility(View.GONE);
                    if(pageIndex == 1){
                        adapter.setNewData(list);
                    }else{
                        adapter.addData(list);
                    }
                }
                // Advances even after an empty page. For example, an empty page 2 makes the next
                // pull-up request page 3.
                pageIndex++;
            }

            @Override
            public void onError(Throwable e) {
                // Errors leave pageIndex unchanged, so the next pull-up retries the same page.
                if(((HealthDietAddActivity)getLifecycleActivity()).getTabIndex() == 1){
                    showToast(getResources().getString(R.string.network_connection_failed));
                }
                loadingBar.setVisibility(View.GONE);
                listView.onRefreshComplete();
            }

            @Override
            public void onComplete() {
                loadingBar.setVisibility(View.GONE);
                listView.onRefreshComplete();
            }
        });
    }
}
