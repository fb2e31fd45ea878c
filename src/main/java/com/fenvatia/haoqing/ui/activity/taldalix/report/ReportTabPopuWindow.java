/*
 * Shows a full-width popup listing report tabs in a four-column grid backed by ReportTabAdapter,
 * which is built in the constructor with selection 0. setSelectedTab and setOnTabSelectListener
 * store their value on the window and forward it to the adapter, so the grid reflects it at once.
 * A close area dismisses the window.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.report;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.taldalix.R;

import app.date.DensityUtils;

import app.util7.StatusBarUtils;

public class ReportTabPopuWindow extends PopupWindow {
    public RecyclerView recyclerView;
    public LinearLayout closeLayout;
    public Context context;
    public ReportTabAdapter tabAdapter;
    public int selectedIndex = 0;
    public ReportTabAdapter.OnTabSelectListener tabSelectListener;

    public ReportTabPopuWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        // 初始化布局视图
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_taldalix_report_tab_select, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is the screen height minus the status bar, so the tinted popup covers
        // everything below the status bar.
        this.setHeight(DensityUtils.getScreenHeight(context)-StatusBarUtils.getStatusBarHeight(context));
        // 弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(com.fenvatia.haoqing.base.view.R.color.black_30));
        // Together with a non-null background drawable, outside touches dismiss the popup; the
        // black_30 colour tints the area not covered by the content.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(dw);
        this.setContentView(view);

          // 初始化控件
        recyclerView = view.findViewById(R.id.recyclerView);
        int columns = 4; // 每行显示4个标签
        GridLayoutManager layoutManager = new GridLayoutManager(context, columns);
        recyclerView.setLayoutManager(layoutManager);


        // 初始化适配器
        tabAdapter = new ReportTabAdapter(context, selectedIndex);
        recyclerView.setAdapter(tabAdapter);

        closeLayout = view.findViewById(R.id.fl_close);
        // Dismisses first, then reports the click to the Sensors Data auto-tracking helper.
        closeLayout.setOnClickListener(v -> {
            // 关闭按钮点击事件处理
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 设置选中的标签
     */
    public void setSelectedTab(int index) {
        // The index is kept on the window even if the adapter were absent.
        this.selectedIndex = index;
        if (tabAdapter != null) {
            tabAdapter.selectTab(index);
        }
    }

    /**
     * 设置标签选择监听器
     */
    public void setOnTabSelectListener(ReportTabAdapter.OnTabSelectListener listener) {
        // The listener is stored and handed to the adapter, which is what invokes it when a tab is
        // picked.
        this.tabSelectListener = listener;
        if (tabAdapter != null) {
            tabAdapter.setTabSelectListener(listener);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
            super.showAsDropDown(anchor);

    }
}
