/*
 * Shows one seckill session inside a pager. The session's first goods list appears in a
 * single-column RecyclerView and its second list in a two-column grid. newInstance stores the
 * session bean and a timestamp in the arguments. onViewCreated then runs init, which builds both
 * adapters, reads the arguments back, computes a session label for the first list and fills both
 * adapters. Afterwards the host can push a new status to both adapters with updateStatus, and a
 * countdown string to the first one with updateCountdown.
 */
package com.fenvatia.haoqing.integral.seckill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.ViewClickKt;
import com.fenvatia.haoqing.integral.HealthSignWebActivitynew;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.integral.databinding.FragmentSeckillPagerBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;

import kotlin.Unit;

public class SeckillPagerFragment extends BaseMVPViewBindingFragment<IBasePresenter, FragmentSeckillPagerBinding> {
    private SeckillBean seckillBean;
    /**
     * Both adapters stay null until init runs from onViewCreated, which is why updateStatus and
     * updateCountdown check them first.
     */
    private SeckillCommodityAdapterH horizontalAdapter;
    private SeckillCommodityAdapterV verticalAdapter;
    private long  timestamp;
    public SeckillPagerFragment() { }

    /**
     * This is the only path that sets the arguments init reads. Building the fragment with the
     * empty constructor alone leaves getArguments() null.
     */
    public static SeckillPagerFragment newInstance(SeckillBean item, long timestamp) {
        SeckillPagerFragment fragment = new SeckillPagerFragment();
        Bundle args = new Bundle();
        args.putSerializable("seckillBean", item);
        args.putLong("timestamp", timestamp);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // 初始化适配器
        horizontalAdapter = new SeckillCommodityAdapterH(getContext());
        verticalAdapter = new SeckillCommodityAdapterV(getContext());

        // 设置布局管理器
        getBinding().recyclerViewH.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerViewV.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // 设置嵌套滚动（可选）
        getBinding().recyclerViewH.setNestedScrollingEnabled(false);
        getBinding().recyclerViewV.setNestedScrollingEnabled(false);

        // 设置焦点（可选）
        getBinding().recyclerViewH.setFocusable(false);
        getBinding().recyclerViewV.setFocusable(false);
        getBinding().recyclerViewH.setAdapter(horizontalAdapter);
        getBinding().recyclerViewV.setAdapter(verticalAdapter);

        seckillBean = (SeckillBean) getArguments().getSerializable("seckillBean");
        timestamp = getArguments().getLong("timestamp");
        // Without a bean the start time falls back to 0. Otherwise the start string is parsed with
        // the app's date-time pattern, and both times go to DateUtils.formatSessionTime to build
        // the label for the first list.
        long futureTimestamp = seckillBean == null ? 0L : DateUtils.parseToMillis(seckillBean.getStartTime(), EnumDateFormatter.DATE_TIME_STR.getFormatter());
        String showName = DateUtils.formatSessionTime(timestamp, futureTimestamp);
        // Each list is filled only when it is present; a missing list leaves its adapter empty.
        if(seckillBean!=null && seckillBean.getType1CreditGoods()!=null)
        {
            horizontalAdapter.setData(seckillBean.getType1CreditGoods(),showName,seckillBean.getStatus(),timestamp);
        }
        if(seckillBean!=null && seckillBean.getType2CreditGoods()!=null)
        {
            verticalAdapter.updateData(seckillBean.getType2CreditGoods(),seckillBean.getStatus(),timestamp);
        }

        // Registers onMoreClick through the app's throttled click helper with a 1000 ms window.
        ViewClickKt.setThrottledClickListener(getBinding().llMore, 1000L,this::onMoreClick);
    }

    /**
     * Bridges the Kotlin click callback, which expects a Unit result; null is returned in its
     * place.
     */
    private Unit onMoreClick(View view) {
        openDetail(view);
        return null;
    }

    /**
     * Pushes a new session status to both lists. Calls made before init reach no adapter, because
     * null adapters are skipped.
     */
    public void updateStatus(int status) {
        if (horizontalAdapter != null) {
            horizontalAdapter.setSeckillStatus(status);
        }
        if (verticalAdapter != null) {
            verticalAdapter.setStatus(status);
        }

    }

    public void openDetail(View view) {
        // Acts only for the "more" link; any other view passed in is ignored.
        if (view.getId() == R.id.ll_more) {
            //跳转详情
            HealthSignWebActivitynew.toActivity(getActivity(),"https://sq.app.example/qianDaoLingJiFen_v2", getString(R.string.setting_integral_detail1));
        }
    }

    /**
     * Only the first list shows the countdown; the grid adapter has no such text.
     */
    public void updateCountdown(String formattedTime) {
        if (horizontalAdapter != null) {
            horizontalAdapter.setCountdownText(formattedTime);
        }
    }
}
