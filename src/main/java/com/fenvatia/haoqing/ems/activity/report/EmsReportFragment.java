/*
 * Fragment showing the user's avatar, nickname and one report row per body-area type, filled in by
 * EmsReportPresenter. init resets the rows to zero, then each bean the presenter delivers
 * overwrites the row whose index is its type minus one. The presenter is created in onCreate,
 * asked for data once the view exists, and released in onDestroy.
 */
package com.fenvatia.haoqing.ems.activity.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.emsmodule.databinding.EmsFragmentReportBinding;
import com.fenvatia.haoqing.ems.net.EmsConfig;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import app.date.NumberUtils;

import app.util7.StatusBarUtils;

public class EmsReportFragment extends BaseMVPViewBindingFragment<BasePresenter2, EmsFragmentReportBinding> implements EmsReportContract.View {

    /**
     * Created in onCreate and handed to the base class; it is null-checked in onDestroy.
     */
    EmsReportPresenter presenter = null;


    private void init() {
        getBinding().emsReportRootMain.setPadding(0, StatusBarUtils.getStatusBarHeight(getLifecycleActivity()), 0, 0);

        getBinding().emsReportAvatarRound.loadImage(EmsConfig.getEmsUserInfo().getAvatarUrl(), R.drawable.manuser_boy);
        getBinding().emsReportBackImg.setColorFilter(getResources().getColor(com.fenvatia.haoqing.ems.R.color.ems_devices_name));
        getBinding().emsReportUsername.setText(EmsConfig.getEmsUserInfo().getNickName());
        // Every child of the item list must be an EmsReportItemLayout, since each one is cast.
        // Child index i becomes its type index, which selects its image and name.
        int count = getBinding().emsReportItemlistLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            EmsReportItemLayout child = (EmsReportItemLayout) getBinding().emsReportItemlistLayout.getChildAt(i);
            child.setItemInfo(i, getLifecycleActivity());
            // Zero placeholders stay until the presenter's data arrives; "0" also selects the
            // no-training indicator.
            child.setAllUserCalorie("0");
            child.setUseTime(0);
            child.setTraningTimes(0);

        }
        getBinding().emsReportBackImg.setOnClickListener(v -> {
            getLifecycleActivity().onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter registers with EventBus in its constructor, so from here on it receives
        // report events until onDestroy.
        presenter = new EmsReportPresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rows must be reset and bound to their types before initData, so that data arriving later
        // lands on rows that are already set up.
        init();
        presenter.initData();
    }

    @Override
    public void refreshItem(EmsDailyBean emsDailyBean) {

        int count = getBinding().emsReportItemlistLayout.getChildCount();
        // Bean types are 1-based: types 1 to 4 map to rows 0 to 3, and any other type, such as 5,
        // is ignored.
        int type = Integer.valueOf(emsDailyBean.getType()) - 1;
        if (type >= 0 && type < 4) {
            EmsReportItemLayout child = (EmsReportItemLayout) getBinding().emsReportItemlistLayout.getChildAt(type);
            child.setAllUserCalorie(String.valueOf(NumberUtils.roundFloatToInt(emsDailyBean.getCalory())));
            child.setUseTime(emsDailyBean.getDuration());
            child.setTraningTimes(emsDailyBean.getTotalDays());
            // Stored so that a click on the row can pass this bean to the detail screen.
            child.setEmsDailyBean(emsDailyBean);
        }
    }
}
