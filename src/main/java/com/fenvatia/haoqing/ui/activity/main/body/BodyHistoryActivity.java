/*
 * Lists the history of one body-composition measure for a given trend in a RecyclerView, loading
 * further pages as the user scrolls. The presenter from createPresenter() does the loading and
 * calls back into this view: it reads the composition, the trend, the adapter's last date and its
 * current items through the getters, and pushes results through renderLoad() or showNoDataView().
 * The adapter's compare-mode flag also serves as a guard that keeps scrolling from requesting more
 * while a request is pending.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.scale.databinding.ActivityBodyHistoryBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;

import app.date.DensityUtils;
import app.logging.FileLogger;
import app.util7.StatusBarUtils;
import app.widgets.EndlessScrollListener;
import weight.history.adapter.DashboardViewItem;
import weight.history.adapter.WeightHistoryAdapter;

import java.util.Date;
import java.util.List;

public class BodyHistoryActivity extends BaseMVPViewBindingActivity<BodyDetailPresenter, ActivityBodyHistoryBinding>
        implements BodyDetailContract.BodyDetailView {

    public EnumBodyComposition bodyComposition;
    public EnumBodyTrend trend;
    public WeightHistoryAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public CustomListNoDataLayout noDataLayout;

    /**
     * Both enums travel as Serializable extras under bodyType and trend, which onCreate casts
     * back; a missing extra gives null.
     */
    public static void to(Context context, EnumBodyComposition bodyComposition,EnumBodyTrend trend) {
        Intent intent = new Intent(context, BodyHistoryActivity.class);
        intent.putExtra("bodyType", bodyComposition);
        intent.putExtra("trend",trend);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);

        trend = (EnumBodyTrend) intent.getSerializableExtra("trend");
        bodyComposition = (EnumBodyComposition)intent.getSerializableExtra("bodyType");

        recyclerView = binding.zalvaDexDetailList;
        progressBar = binding.zalvaDexDetailPb;
        noDataLayout = binding.nodataLayout;
        noDataLayout.setTitle(getResources().getString(R.string.body_trend_title_no_weight));
        noDataLayout.setSubTitle(getResources().getString(R.string.body_trend_desc_no_trend));

        adapter = new WeightHistoryAdapter();
        adapter.setBodyType(bodyComposition);
        adapter.setBodyTrend(trend);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 8 dp above every item, the first one included.
                outRect.top = DensityUtils.dp2px(BodyHistoryActivity.this, 8);
            }
        });
        recyclerView.setAdapter(adapter);

        //加载更多
        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The compare-mode flag works as a lock: it is set before loadMore so later scroll
                // callbacks are ignored until renderLoad clears it.
                if (!adapter.getCompareMode()) {
                    adapter.setCompareMode(true);
                    getMPresenter().loadMore();
                }
            }
        };
        // Passes 2 as the listener's visible threshold.
        endlessScrollListener.setVisibleThreshold(2);
        recyclerView.addOnScrollListener(endlessScrollListener);

        // Requests the first page; later pages come only through onLoadMore.
        getMPresenter().loadData();
    }

    @Override
    public void showNoDataView() {
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderLoad(boolean isMore, Date date, List<DashboardViewItem> zalvaDexDetails) {
        FileLogger.debug("rowan", "renderLoad  zalvaDexDetails = "+ zalvaDexDetails.toString());
        // Nothing is rendered when progressBar is null.
        if (progressBar != null) {
            if (progressBar.getVisibility() == View.VISIBLE) progressBar.setVisibility(View.GONE);
            // When isMore is false only the flag is cleared, letting scrolling request again, and
            // the list is untouched; when true the items are replaced wholesale and a non-null
            // date is kept for getLastDate(), while the flag stays set so onLoadMore stops
            // requesting.
            if (!isMore) {
                adapter.setCompareMode(false);
            } else {
                adapter.replaceItems(zalvaDexDetails,false);
                if (date != null) adapter.setDate(date);
            }
        }
    }

    @Override
    public EnumBodyComposition getBodyComposition() {
        return bodyComposition;
    }

    @Override
    public EnumBodyTrend getBodyTrend(){
        return trend;
    }

    @Override
    public Date getLastDate() {
        // Gives the presenter the paging date kept in the adapter.
        return adapter.getDate();
    }

    @Override
    public List<DashboardViewItem> getWeightHistoryDetails() {
        return adapter.getItems();
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    @Override
    public BodyDetailPresenter createPresenter() {
        return new BodyDetailPresenter(this);
    }

}
