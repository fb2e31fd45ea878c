/*
 * Shows one seckill page as two lists: a single-column list backed by SeckillType1Adapter and a
 * two-column grid backed by SeckillType2Adapter. newInstance packs the bean and a timestamp into
 * the arguments, and init unpacks them and feeds both adapters. The host can later push the
 * selected index and a status text through to the adapters. The "more" row logs an analytics event
 * and opens a web page.
 */
package com.fenvatia.scale.ui.integral.seckill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.integral.HealthSignWebActivitynew;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;

import unnamed.AnalyticsTracker;

public class SeckillPagerFragment extends BaseFragment {

    @BindView(R.id.recyclerView_H)
    RecyclerView recyclerViewH;
    @BindView(R.id.recyclerView_V)
    RecyclerView recyclerViewV;

    private SeckillType1Adapter adapterH;
    private SeckillType2Adapter adapterV;
    private SeckillBean seckillBean;
    private long timestamp;

    /**
     * The values go into the arguments bundle so they are still there when the fragment is
     * recreated, and init reads them back under the same keys.
     */
    public static SeckillPagerFragment newInstance(SeckillBean seckillBean, long timestamp) {
        SeckillPagerFragment pagerFragment = new SeckillPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("seckillBean", seckillBean);
        bundle.putLong("timestamp", timestamp);
        pagerFragment.setArguments(bundle);
        return pagerFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_seckill_pager, container, false);
        // init uses the RecyclerView fields, so it must run after bindView.
        bindView(rootView);
        init();
        return rootView;

    }

    private void init() {
        adapterH = new SeckillType1Adapter(getContext());
        adapterV = new SeckillType2Adapter(getContext());
        recyclerViewH.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewV.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // With nested scrolling off, these lists do not pass nested scroll events on to a
        // scrolling parent.
        recyclerViewH.setNestedScrollingEnabled(false);
        recyclerViewV.setNestedScrollingEnabled(false);
        recyclerViewH.setFocusable(false);
        recyclerViewV.setFocusable(false);
        recyclerViewH.setAdapter(adapterH);
        recyclerViewV.setAdapter(adapterV);

        // This requires arguments set by newInstance; without them the bundle is null and the next
        // line throws.
        Bundle bundle = getArguments();
        seckillBean = (SeckillBean) bundle.getSerializable("seckillBean");
        timestamp = bundle.getLong("timestamp");
        // This is the time left from the given timestamp until the bean's start time, which is
        // parsed with the DATE_TIME_STR format. It is null when there is no bean, and only the
        // first adapter receives it.
        String nextTime = seckillBean == null ? null : DateUtils2.formatTimeLeft(timestamp, DateUtils2.parseDate(seckillBean.getStartTime(), EnumDateFormatter.DATE_TIME_STR.getFormatter()));
        if (seckillBean != null && seckillBean.getType1CreditGoods() != null) {
            adapterH.setData(seckillBean.getType1CreditGoods(), nextTime, seckillBean.getStatus(), timestamp);
        }
        if (seckillBean != null && seckillBean.getType2CreditGoods() != null) {
            adapterV.setData(seckillBean.getType2CreditGoods(), seckillBean.getStatus(), timestamp);
        }
    }

    /**
     * Before onCreateView both adapters are null, so the index is dropped, not held for later.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (adapterH != null) {
            adapterH.setSelectedIndex(selectedIndex);
        }
        if (adapterV != null) {
            adapterV.setSelectedIndex(selectedIndex);
        }
    }

    /**
     * Only the first adapter shows the status text.
     */
    public void setStatusText(String statusText) {
        if (adapterH != null) {
            adapterH.setStatusText(statusText);
        }
    }

    @OnClick(R.id.ll_more)
    public void clickEvent(final View v) {
        switch (v.getId()) {
            case R.id.ll_more:
                // The event is logged before the web page opens.
                AnalyticsTracker.onEvent("c_credit_moreconvert_click");
                //更多兑换
                HealthSignWebActivitynew.toActivity(getActivity(), "https://community.example/qianDaoLingJiFen_v2", getString(R.string.setting_integral_detail1));
                break;
            default:
                break;
        }
    }
}
