/*
 * Lists locally stored offline rope training records and lets the user upload or delete them
 * through RopeOfflineUploadPresenter. onCreate wires the binding views, a select-all toggle in the
 * title bar and the adapter, then calls presenter.init(). The presenter reports back through
 * refreshData, refreshChoiceNum and refreshAllUploadBtn. Every upload or delete action first shows
 * a confirmation dialog from createChoiceDialog, and only a confirm reaches the presenter. The
 * presenter is stored in createPresenter and released in onDestroy.
 */
package com.fenvatia.haoqing.dralerex.main.offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.dralerex.databinding.Ropev2OfflineLayoutBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

import java.util.List;

import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;

import app.rope.data.RopeRowHolder;

public class RopeV2OfflineActivity extends BaseMVPViewBindingActivity<RopeOfflineUploadPresenter, Ropev2OfflineLayoutBinding>
        implements RopeV2OfflineContract.RopeV2OfflineView
{

    public RecyclerView uploadRcy;
    public RopeV2OfflineAdapter adapter;
    public CustomTitleView titleView;
    public RelativeLayout allUploadLayout;
    public TextView allUploadBtn;
    public RelativeLayout choiceActionLayout;
    public TextView choiceNumTv;
    public CustomListNoDataLayout noDataLayout;
    public TextView deleteTv;
    public TextView uploadTv;
    /**
     * Same instance that createPresenter returns; UploadChoiceListener reads it directly when a
     * per-row upload is confirmed.
     */
    public RopeOfflineUploadPresenter presenter;

    /**
     * Copies binding views into the public fields and attaches the three bottom-bar handlers; it
     * must run before any refresh method touches those fields.
     */
    private void initView()
    {
        uploadRcy = getBinding().uploadRcy;
        titleView = getBinding().titleLayout;
        allUploadLayout = getBinding().allUploadLayout;
        allUploadBtn = getBinding().allUploadBtn;
        allUploadBtn.setOnClickListener(this::onClick);
        choiceActionLayout = getBinding().choiceActionLayout;
        choiceNumTv = getBinding().choiceNumTv;
        noDataLayout = getBinding().noDataLayout;
        deleteTv = getBinding().deleteTv;
        deleteTv.setOnClickListener(this::onClick1);
        uploadTv = getBinding().uploadTv;
        uploadTv.setOnClickListener(this::onClick2);
    }

    /**
     * A new dialog per action with confirm and cancel labels set; callers add the title, content
     * and listener, then show it.
     */
    private YmThemeColorDialog createChoiceDialog()
    {
        YmThemeColorDialog dialog = new YmThemeColorDialog(getContext());
        dialog.setYesBtnText(getString(com.fenvatia.haoqing.base.view.R.string.sure)).setNoBtnText(getString(com.fenvatia.haoqing.base.view.R.string.cancel));
        return dialog;
    }

    public static void toActivity( Context context )
    {
        Intent intent = new Intent(context, RopeV2OfflineActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Context getContext()
    {
        return this;
    }

    /**
     * Upload-all handler. TouchAreaHelper.tryAcquireDefault gates repeated taps per view id; a
     * refused tap is still reported to analytics before returning. Confirming uploads every record
     * through the presenter.
     */
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        if(!TouchAreaHelper.tryAcquireDefault(v.getId()))
        {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        createChoiceDialog().setTitle("上传全部离线记录").setContent("确认上传吗?").setButtonListener(new YmThemeColorDialog.ButtonListener()
        {
            @Override
            public void onYesClick()
            {
                if(presenter != null)
                {
                    presenter.uploadAll();
                }
            }

            @Override
            public void onNoClick()
            {

            }
        }).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Delete-selected handler: a refused tap returns without a dialog, and confirming calls
     * presenter.deleteChoices().
     */
    public void onClick1(View v)
    {
        if(!TouchAreaHelper.tryAcquireDefault(v.getId()))
        {
            return;
        }
        createChoiceDialog().setTitle("删除离线记录").setContent("确认删除吗?").setButtonListener(new YmThemeColorDialog.ButtonListener()
        {
            @Override
            public void onYesClick()
            {
                presenter.deleteChoices();
            }

            @Override
            public void onNoClick()
            {

            }
        }).show();
    }

    /**
     * Upload-selected handler: the same tap gate, then presenter.uploadChoices() on confirm.
     */
    public void onClick2(View v)
    {
        if(!TouchAreaHelper.tryAcquireDefault(v.getId()))
        {
            return;
        }
        createChoiceDialog().setTitle("上传离线记录").setContent("确认上传吗?").setButtonListener(new YmThemeColorDialog.ButtonListener()
        {
            @Override
            public void onYesClick()
            {
                if(presenter != null)
                {
                    presenter.uploadChoices();
                }
            }

            @Override
            public void onNoClick()
            {

            }
        }).show();
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setFullScreenTransparent(this, true);

        initView();

        // Turns the title bar's right image into the select-all toggle by clearing its background,
        // setting the offline choice icon and forwarding taps to toggleSelectAll.
        titleView.setRightShowMode(4);
        ImageView img = titleView.getRightImgMore();
        img.setBackground(null);
        img.setImageResource(com.fenvatia.haoqing.res.common.R.drawable.offline_choice_btn);
        img.setOnClickListener(v ->
        {
            if(presenter != null)
            {
                presenter.toggleSelectAll();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Per-row upload callback: the adapter passes a list holding only the tapped row, and
        // UploadChoiceListener sends it to uploadRecords on confirm.
        adapter = new RopeV2OfflineAdapter(getContext(), list ->
        {
            createChoiceDialog().setTitle("上传离线记录").setContent("确认上传吗?").setButtonListener(new UploadChoiceListener(RopeV2OfflineActivity.this, list)).show();
        });

        uploadRcy.setLayoutManager(new LinearLayoutManager(getContext()));
        uploadRcy.setAdapter(adapter);

        // Runs after the adapter is set, because refreshData returns early while the adapter is
        // null.
        presenter.init();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if(presenter != null)
        {
            presenter.releaseResources();
        }
    }

    /**
     * Swaps the bottom area: while anything is selected the action bar replaces the upload-all
     * button, otherwise the reverse.
     */
    @Override
    public void refreshAllUploadBtn( boolean hasChoice )
    {
        allUploadBtn.setVisibility(hasChoice ? View.GONE : View.VISIBLE);
        choiceActionLayout.setVisibility(hasChoice ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the selection count. At zero, delete and upload drop to half alpha and stop taking
     * clicks; any positive count, e.g. 3, restores full alpha and clicks.
     */
    @Override
    public void refreshChoiceNum( int choiceNum )
    {
        if(choiceNumTv != null)
        {
            choiceNumTv.setText(getString(com.fenvatia.haoqing.base.view.R.string.has_choices, "" + choiceNum));
        }

        if(choiceNum == 0)
        {
            deleteTv.setAlpha(0.5f);
            uploadTv.setAlpha(0.5f);

            deleteTv.setClickable(false);
            uploadTv.setClickable(false);
        }
        else
        {
            deleteTv.setAlpha(1f);
            uploadTv.setAlpha(1f);

            deleteTv.setClickable(true);
            uploadTv.setClickable(true);
        }
    }

    /**
     * An empty list shows the no-data view with the all-uploaded message, hides the action bar and
     * dims upload-all. A non-empty list restores the list and full alpha, leaving bar and button
     * visibility to refreshAllUploadBtn. The adapter receives the list in both cases, so an empty
     * list also clears old rows.
     */
    @Override
    public void refreshData( @NonNull List<RopeRowHolder> list )
    {
        if(adapter == null)
        {
            return;
        }

        if(list.size() == 0)
        {
            uploadRcy.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            choiceActionLayout.setVisibility(View.GONE);
            allUploadBtn.setVisibility(View.VISIBLE);
            allUploadBtn.setAlpha(0.5f);
            // The view id comes from another module's R class, so the lookup result is
            // null-checked before use.
            TextView tvNoData = noDataLayout.findViewById(com.fenvatia.scale.R.id.tv_nodata);
            if(tvNoData != null)
            {
                tvNoData.setText("数据已全部上传完毕");
            }
        }
        else
        {
            uploadRcy.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            allUploadBtn.setAlpha(1f);
        }

        adapter.setData(list);
    }

    @Override
    public RopeOfflineUploadPresenter createPresenter()
    {
        presenter = new RopeOfflineUploadPresenter(this);
        return presenter;
    }
}
