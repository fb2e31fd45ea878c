/*
 * Shows one knowledge category as a paged list with pull-down refresh and pull-up loading. The
 * category comes from the arguments; onViewCreated takes the list and empty-state views from the
 * binding and runs init, which attaches the adapter and refresh listener. loadData, called by the
 * lazy-loading base, and each pull go through loadPage, which requests the current page, replaces
 * or appends the rows and advances page. pageDisposables holds at most the latest request, so a
 * new load or view destruction cancels the one in flight.
 */
package app.knowledge;

import observer.HttpObserver;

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
import com.fenvatia.haoqing.community.CommunityRepository;
import com.fenvatia.haoqing.community.export.bean.KnowledgeBean;
import com.fenvatia.haoqing.community.knowledge.KnowledgeItemAdapter;
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeTypeBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import app.base.lazy.LazyLoadFragment;

public class KnowledgePageFragment extends LazyLoadFragment<BasePresenter2, FragmentBbsKnowledgePageBinding> {
    public CommunityRepository repository;
    public KnowledgeTypeBean typeBean;
    /**
     * Number of the next page to request; 1 means the next response replaces the list rather than
     * appending to it.
     */
    public int page = 1;
    public KnowledgeItemAdapter adapter;

    public PullToRefreshRecyclerView listView;

    public CustomListNoDataLayout noDataLayout;

    private final CompositeDisposable pageDisposables = new CompositeDisposable();

    private void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // 获取 Bundle 中的对象级别的 Object
            typeBean = (KnowledgeTypeBean) bundle.getSerializable("typeBean");
        }

        repository = new CommunityRepository();
        listView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new KnowledgeItemAdapter(getContext());
        listView.getRecyclerView().setAdapter(adapter);
        // Without a category the list stays empty and no refresh listener is attached, so pulling
        // loads nothing.
        if (typeBean == null) {
            return;
        }
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.g<RecyclerView>() {
            // 下拉刷新
            @Override
            public void a(PullToRefreshBase<RecyclerView> refreshView) {
                refreshView.setRefreshing(true);
                // Resetting to 1 makes the response replace the list instead of appending to it.
                page = 1;
                loadPage();
            }

            // 上拉加载更多
            @Override
            public void b(PullToRefreshBase<RecyclerView> refreshView) {
                loadPage();
            }
        });
    }

    private void loadPage() {
        // Disposing the previous request first means a refresh started during a load-more only
        // applies the newer response.
        pageDisposables.clear();
        repository.loadKnowledgeList(typeBean.getId(), page).subscribe(new HttpObserver<HttpResponse<JSONObject>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                pageDisposables.add(disposable);
            }

            @Override
            public void onNext(HttpResponse<JSONObject> jsonObjectHttpResponse) {
                // A null response or null data leaves the list and page as they are.
                JSONObject data = jsonObjectHttpResponse == null || jsonObjectHttpResponse.getData() == null ?  null : jsonObjectHttpResponse.getData();
                if (data != null) {
                    if (data.containsKey("rows")) {
                        List<KnowledgeBean> rows = JSON.parseArray(data.getJSONArray("rows").toJSONString(), KnowledgeBean.class);
                        // Example: loadData sets page 1, the response replaces the list and page
                        // becomes 2; a pull-up then requests page 2 and appends, making page 3.
                        if (page == 1) {
                            if (rows == null ||rows.size() == 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.GONE);
                            }
                            adapter.setItems(rows);
                        } else {
                            adapter.addItems(rows);
                        }
                    }
                    // Advances even when the response has no rows key, so the next pull-up moves
                    // on to the following page.
                    page++;
                }
                listView.onRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                // On error page stays as it was, so the next pull retries the same page.
                listView.onRefreshComplete();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loadData() {
        page = 1;
        loadPage();
    }

    public static KnowledgePageFragment newInstance(KnowledgeTypeBean bean) {
        KnowledgePageFragment fragment = new KnowledgePageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("typeBean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be taken from the binding before init, which configures them.
        listView = getBinding().recycleview;
        noDataLayout = getBinding().nodataLayout;
        init();
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending request so its callbacks do not reach the list after the view is gone.
        pageDisposables.clear();
        super.onDestroyView();
    }
}
