/*
 * Shows the signed-in user's collected courses as a paged list with pull-to-refresh, an
 * empty-state layout and a spinner for the first load. onCreateView inflates the layout, binds the
 * three view fields, then init sets up the list, adapter, model and refresh listener and sends the
 * first request. Every request reads the shared pageIndex: pulling down resets it to 1, while
 * pulling up reuses its current value to ask for the next page. Each response stops the spinner
 * and the refresh animation, then shows rows, the empty layout or a toast, and moves pageIndex on.
 */
package com.fenvatia.scale.ui.activity.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.HttpSubscriber;
import com.fenvatia.scale.ui.activity.course.bean.CourseBean;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;

import java.util.List;

public class CourseCollectFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView recyclerView;
    @BindView(R.id.mNoDataLayout)
    CustomListNoDataLayout mNoDataLayout;
    @BindView(R.id.loadingView)
    ProgressBar mLoadingView;

    private CourseCollectAdapter courseAdapter;
    /**
     * Page number sent with the next request. It starts at 1, is set back to 1 on pull-down, and
     * goes up by one after each response whose data holds a "rows" key.
     */
    private int pageIndex = 1;
    private CourseCollectModel collectModel;
    /**
     * First element returned by ScreenUtils.getScreenSize, passed with every list request.
     */
    private float screenWidth;

    /**
     * Reads the bound view fields, so it must run only after bindButterknife.
     */
    private void init() {
        mNoDataLayout.setTitle(getResources().getString(R.string.course_collect_no_title));
        mNoDataLayout.setSubTitle(getResources().getString(R.string.course_collect_no_subtitle));
        mNoDataLayout.setImgDraw(getResources().getDrawable(R.drawable.common_null_collect));


        screenWidth = ScreenUtils.getScreenSize(getContext())[0];
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        courseAdapter = new CourseCollectAdapter(getContext());
        recyclerView.getRecyclerView().setAdapter(courseAdapter);

        collectModel = new CourseCollectModel();

        // BOTH turns on the pull-down and pull-up gestures, which go to the two callbacks below.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // pageIndex is left as it is, because after the last successful load it already
                // points one past the loaded page.
                loadData();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Resetting to 1 makes the response handler treat the result as a first page, with
                // an empty-state check and the first-page flag for the adapter.
                pageIndex = 1;
                loadData();
            }
        });
        // Spinner is shown only for this first load and is hidden by the first onNext or onError.
        mLoadingView.setVisibility(View.VISIBLE);
        loadData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Order matters: inflate, then bind the fields, then init, which uses those fields.
        mainView = inflater.inflate(R.layout.fragment_bbs_knowledge_page, container, false);
        bindButterknife(mainView);
        init();
        return mainView;
    }

    private void loadData() {
        collectModel.getCollectCourseList(screenWidth, pageIndex).subscribe(new com.fenvatia.scale.common.HttpSubscriber<HttpResponse<JSONObject>>(getContext()) {
            @Override
            public void onNext(HttpResponse<JSONObject> response) {
                super.onNext(response);
                // The spinner and the refresh animation are cleared for every response, even a
                // null one, so the list never stays stuck refreshing.
                mLoadingView.setVisibility(View.GONE);
                recyclerView.onRefreshComplete();
                // A null response or null data returns early and leaves pageIndex as it was, so
                // the next pull asks for the same page.
                if (response == null || response.getData() == null) {
                    return;
                }
                JSONObject data = response.getData();
                // Without a "rows" key nothing is shown and the page number is not advanced.
                if (data.containsKey("rows")) {
                    List<CourseBean> knowledgeLists = JSON.parseArray(data.getJSONArray("rows").toJSONString(), CourseBean.class);
                    if (knowledgeLists == null || knowledgeLists.size() == 0) {
                        // An empty first page swaps the list for the empty layout. An empty later
                        // page only shows a toast and keeps the rows already shown.
                        if (pageIndex == 1) {
                            mNoDataLayout.setVisibility(View.VISIBLE);
                            recyclerView.getRecyclerView().setVisibility(View.GONE);
                        } else {
                            CourseCollectFragment.this.showToast(getString(R.string.hotgroup_no_newest_cards));
                        }
                    } else {
                        mNoDataLayout.setVisibility(View.GONE);
                        recyclerView.getRecyclerView().setVisibility(View.VISIBLE);
                        // The second argument is true only for page 1.
                        courseAdapter.setData(knowledgeLists, pageIndex == 1);
                    }
                    // Advanced even when the page came back empty. Example: loading page 1 leaves
                    // pageIndex at 2, a pull-up then asks for page 2 and leaves 3, and a pull-down
                    // goes back to 1.
                    pageIndex ++;
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error leaves pageIndex unchanged, so the next pull retries the same page.
                super.onError(e);
                mLoadingView.setVisibility(View.GONE);
                recyclerView.onRefreshComplete();
            }
        });
    }
}
