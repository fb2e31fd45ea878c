/*
 * Shows a paged list of the user's saved knowledge articles with pull-to-refresh. onViewCreated
 * calls init, which sets up the empty-state image, list, adapter and refresh listener, then loads
 * the first page. loadKnowledge requests the page held in page and reads the "rows" array into
 * KnowledgeBean objects. Page 1 replaces the adapter's items and later pages are appended. page is
 * then advanced: pull-down resets it to 1 and pull-up requests whatever it now holds. Every
 * request is tracked in a CompositeDisposable that is cleared when the view is destroyed.
 */
package app.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.base.view.databinding.FragmentBbsKnowledgePageBinding;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.community.CommunityRepository;
import com.fenvatia.haoqing.community.export.bean.KnowledgeBean;
import com.fenvatia.haoqing.community.knowledge.KnowledgeItemAdapter;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.scale.R;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class KnowledgeListFragment extends BaseMVPViewBindingFragment<BasePresenter2, FragmentBbsKnowledgePageBinding> {

    public KnowledgeItemAdapter adapter;
    /**
     * One-based number of the next page to request; advanced after each reply that has "rows",
     * reset to 1 by pull-down.
     */
    public int page = 1;
    /**
     * Collects in-flight requests so they can be dropped together in onDestroyView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // Image shown by the empty-state layout when the first page has no rows.
        getBinding().nodataLayout.setImgDraw(getResources().getDrawable(R.drawable.common_null_collect));

        //init recylerview
        getBinding().recycleview.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recycleview.getRecyclerView().addItemDecoration(new com.fenvatia.haoqing.ui.view.divider.ListDividerItemDecoration(getContext(), 0, 0, R.color.color_ECEDEF));
        adapter = new KnowledgeItemAdapter(getContext());
        getBinding().recycleview.getRecyclerView().setAdapter(adapter);
        getBinding().recycleview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshView.setRefreshing(true);
                // Resetting before the load makes the reply replace the list rather than append to
                // it.
                page = 1;
                loadKnowledge();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Uses the page already advanced by the previous reply; after page 1 loads, page
                // is 2, so this fetches page 2 and appends it.
                loadKnowledge();
            }
        });

        // First load runs with page still at 1.
        loadKnowledge();
    }

    private void loadKnowledge(){
        disposables.add(new CommunityRepository().loadKnowledgeCollectList(page)
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(getContext()) {
                    @Override
                    public void onNext(HttpResponse<JSONObject> response) {
                        super.onNext(response);
                        // Returning here skips onRefreshComplete, but onComplete still ends the
                        // refresh indicator.
                        if(null == response || response.getData() == null){
                            return;
                        }

                        JSONObject dataObject = response.getData();
                        // A reply without "rows" changes neither the list nor page.
                        if(dataObject.containsKey("rows")){
                            String dataListStr = dataObject.getJSONArray("rows").toJSONString();

                            List<KnowledgeBean> dataList = JSON.parseArray(dataListStr, KnowledgeBean.class);
                            if(null == dataList || dataList.size() == 0){
                                // An empty later page leaves the shown list alone; only an empty
                                // first page switches to the empty-state view.
                                if(page == 1){
                                    getBinding().nodataLayout.setVisibility(View.VISIBLE);
                                    getBinding().recycleview.setVisibility(View.GONE);
                                }
                            }else{
                                getBinding().nodataLayout.setVisibility(View.GONE);
                                getBinding().recycleview.setVisibility(View.VISIBLE);
                                if(page == 1){
                                    adapter.setItems(dataList);
                                }else{
                                    adapter.addItems(dataList);
                                }
                            }

                            // Runs even for an empty page, so an empty page 3 still moves page to
                            // 4.
                            page ++;
                        }
                        getBinding().recycleview.onRefreshComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Ends refreshing and hides the loading spinner whether the stream
                        // completes or fails.
                        getBinding().recycleview.onRefreshComplete();
                        getBinding().pdLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getBinding().recycleview.onRefreshComplete();
                        getBinding().pdLoading.setVisibility(View.GONE);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // clear disposes pending requests before the view is torn down, so no callback touches the
        // binding afterwards. Unlike dispose, it leaves the container usable if the view is
        // created again.
        disposables.clear();
        super.onDestroyView();
    }

}
