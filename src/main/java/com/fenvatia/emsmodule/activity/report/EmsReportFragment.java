/*
 * Report screen showing the user's avatar and name, plus one item per body position with calories,
 * minutes and training days. Once the view is created, it resets every item to zero and asks
 * EmsReportPresenter to load data, which comes back through refreshItem one bean at a time.
 */
package com.fenvatia.emsmodule.activity.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.emsmodule.databinding.EmsFragmentReportBinding;
import com.fenvatia.emsmodule.net.EmsConfig;
import com.fenvatia.emsmodule.net.EmsDailyBean;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.ui.base.BaseFragment2;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.utils.common.NumberUtils;

public class EmsReportFragment extends BaseFragment2<BasePresenter, EmsFragmentReportBinding> implements EmsReportContract.View {
    /**
     * Created in onCreate and released in onDestroy. Its constructor registers with EventBus, so
     * reload events can arrive from the moment the fragment is created.
     */
    EmsReportPresenter presenter = null;

    private void init() {
        // Top padding equal to the status bar height keeps the content below the status bar.
        getBinding().emsReportRootMain.setPadding(0,StatusBarUtil.getStatusBarHeight(getActivity()),0,0);
        getBinding().emsReportAvatarRound.loadAvatar(EmsConfig.getEmsUserInfo().getAvatarUrl(), R.drawable.manuser_boy);
        getBinding().emsReportBackImg.setColorFilter(getResources().getColor(R.color.ems_devices_name));
        getBinding().emsReportUsername.setText(EmsConfig.getEmsUserInfo().getNickName());
        int count = getBinding().emsReportItemlistLayout.getChildCount();
        // The child index becomes the item's type, so every child must be an EmsReportItemLayout,
        // and there can be at most four, matching that class's image table.
        for (int i = 0; i < count; i++) {
            EmsReportItemLayout child = ((EmsReportItemLayout)getBinding().emsReportItemlistLayout.getChildAt(i));
            child.setItemInfo(i,getActivity());
            child.setAllUserCalorie("0");
            child.setUseTime(0);
            child.setTraningTimes(0);
        }

        getBinding().emsReportBackImg.setOnClickListener(v -> {
            getActivity().onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.presenter = new EmsReportPresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();

        // init runs first, so each item already has its index and zeroed values before any data
        // replaces them.
        presenter.initData();
    }

    @Override
    public void refreshItem(EmsDailyBean dailyBean) {
        int count = getBinding().emsReportItemlistLayout.getChildCount();
        // Bean types are 1-based: type 1 maps to the first child and type 4 to the fourth, and any
        // type outside 1 to 4 is dropped.
        int type = Integer.valueOf(dailyBean.getType()) - 1;
        if (type < 0 || type >= 4) {
            return;
        }
        final EmsReportItemLayout child = ((EmsReportItemLayout)getBinding().emsReportItemlistLayout.getChildAt(type));

        // Calories are rounded and passed as text, which setAllUserCalorie parses back to pick its
        // indicator.
        child.setAllUserCalorie(String.valueOf(NumberUtils.roundToInt(dailyBean.getCalory())));

        child.setUseTime(dailyBean.getDuration());

        child.setTraningTimes(dailyBean.getTotalDays());

        // Kept so that a click on the item opens the detail screen with this bean.
        child.setEmsDailyBean(dailyBean);
    }

}
