/*
 * Shows a list of offline rope records and lets the user upload all of them, or select some to
 * upload or delete, with each action going through a confirmation dialog before it reaches the
 * presenter. The RopeV2OfflinePresenter made in createPresenter drives the screen back through
 * refreshData, refreshAllUploadBtn and refreshChoiceNum. These switch between the empty state, the
 * all-upload button and the selection action bar. The adapter and the title icon are set up in
 * onCreate before presenter.init() is called, so the first refresh finds the adapter ready.
 */
package com.fenvatia.scale.dralerex.main.offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.utils.common.DensityUtil;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class RopeV2OfflineActivity extends BaseMVPActivity implements BleConnector.View2 {
    /**
     * Assigned as a side effect of createPresenter, so it stays null until that method runs; the
     * click handlers and lifecycle callbacks all reach the presenter through it.
     */
    RopeV2OfflinePresenter presenter;


    @BindView(R.id.upload_rcy)
    RecyclerView recyclerView;

    @BindView(R.id.title_layout)
    CustomTitleView customTitleView;

    @BindView(R.id.all_upload_layout)
    RelativeLayout allUploadLayout;

    @BindView(R.id.all_upload_btn)
    TextView allUploadBtn;

    @BindView(R.id.choice_action_layout)
    RelativeLayout actionLayout;

    @BindView(R.id.choice_num_tv)
    TextView numberTv;

    @BindView(R.id.noDataLayout)
    CustomListNoDataLayout noDataLayout;

    @BindView(R.id.delete_tv)
    TextView deleteTv;

    @BindView(R.id.upload_tv)
    TextView uploadTv;

    /**
     * Created in onCreate, and refreshData returns without doing anything while it is still null.
     */
    private InterceptingClickListener adapter;

    /**
     * Each call builds a fresh dialog with the shared sure and cancel buttons; callers add the
     * title, message and listener, then show it.
     */
    private ConfirmDialog createConfirmDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setPositiveText(getString(R.string.sure)).setNegativeText(getString(R.string.cancel));
        return confirmDialog;
    }


    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, RopeV2OfflineActivity.class));
    }


    @Override
    public BasePresenter createPresenter() {
        // Keeps the created presenter in the field as well as returning it, so the handlers can
        // call its own methods such as uploadAll.
        return presenter = new RopeV2OfflinePresenter(this);
    }

    @OnClick(R.id.all_upload_btn)
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The confirm dialog opens only when ClickUtils.isFastDoubleClick returns true for this
        // view id.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            createConfirmDialog().setTitle("上传全部离线记录")
                    .setMessage("确认上传吗?").setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    if (presenter != null) {
                        presenter.uploadAll();
                    }
                }

                @Override
                public void onCancel() {

                }
            }).show();
        }
        // Reported on every click, whether or not a dialog was shown.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @OnClick(R.id.delete_tv)
    public void onClick1(View view) {
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            createConfirmDialog().setTitle("删除离线记录")
                    .setMessage("确认删除吗?").setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    RopeV2OfflineActivity.this.presenter.deleteSelected();
                }

                @Override
                public void onCancel() {

                }
            }).show();
        }
    }

    @OnClick(R.id.upload_tv)
    public void onClick2(View view) {
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            createConfirmDialog().setTitle("上传离线记录")
                    .setMessage("确认上传吗?").setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    if (presenter != null) {
                        presenter.uploadSelected();
                    }
                }

                @Override
                public void onCancel() {

                }
            }).show();
        }
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable @Nullable Bundle savedInstanceState) {
        // The views are used straight after this call, so they must already be bound by the time
        // it returns.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this, true);

        customTitleView.setRightShowMode(4);
        // The title's right icon is restyled into a 22 dp square with a 10 dp right margin and
        // becomes the select-all toggle.
        ImageView rightMoreImg = customTitleView.getRightImgMore();
        // Clearing the background leaves only the choice drawable visible.
        rightMoreImg.setBackground(null);
        rightMoreImg.setImageResource(R.drawable.dralerex_offline_choice_btn);
        // The cast assumes the icon sits in a LinearLayout; the params are edited and then set
        // back so the new size takes effect.
        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) rightMoreImg.getLayoutParams();
        rightParams.width = DensityUtil.dp2px(this, 22);
        rightParams.height = DensityUtil.dp2px(this, 22);
        rightParams.rightMargin = DensityUtil.dp2px(this, 10);
        rightMoreImg.setLayoutParams(rightParams);

        rightMoreImg.setOnClickListener((view) -> {
            if (this.presenter != null) {
                this.presenter.toggleSelectAll();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // When the adapter reports a range, the dialog gets a ChallengeDataManager built from this
        // activity and that range as its listener, so work on that range starts only from the
        // dialog.
        adapter = new InterceptingClickListener(getContext(), (range) -> {
            createConfirmDialog().setTitle("上传离线记录")
                    .setMessage("确认上传吗?")
                    .setListener(new ChallengeDataManager(RopeV2OfflineActivity.this, range)).show();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Called last, after the adapter is attached, so any refreshData it triggers reaches a
        // ready adapter.
        presenter.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dralerex_offline_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void refreshData(@NonNull List<OnTargetSelectedListener> list) {
        if (adapter == null) {
            return;
        }
        // An empty list shows the no-data layout with its message set and hides the selection bar.
        // The all-upload button stays visible at half opacity; alpha alone does not stop it from
        // taking clicks.
        if (list.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.GONE);
            allUploadBtn.setVisibility(View.VISIBLE);
            allUploadBtn.setAlpha(0.5f);

            TextView tvNoData=noDataLayout.findViewById(R.id.tv_nodata);
            if(tvNoData!=null){
                tvNoData.setText("数据已全部上传完毕");
            }

        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            allUploadBtn.setAlpha(1.0f);
        }

        // The adapter receives the list in both branches, including an empty one, so stale rows
        // are replaced.
        adapter.setData(list);
    }

    @Override
    public void refreshAllUploadBtn(boolean visible) {
        // True hides the all-upload button and shows the selection bar; false does the reverse, so
        // one of the two is visible at a time.
        allUploadBtn.setVisibility(visible ? View.GONE : View.VISIBLE);
        actionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshChoiceNum(int count) {
        if (numberTv != null) {
            // For example, a count of 3 is passed as the string "3" into the dralerex_has_choices
            // format.
            String word = getString(R.string.dralerex_has_choices, "" + count);
            numberTv.setText(word);
        }

        // With nothing chosen, delete and upload are dimmed and made non-clickable; any other
        // count restores full opacity and clickability.
        if (count == 0) {
            deleteTv.setAlpha(0.5f);
            uploadTv.setAlpha(0.5f);
            deleteTv.setClickable(false);
            uploadTv.setClickable(false);
        } else {
            deleteTv.setAlpha(1);
            uploadTv.setAlpha(1);
            deleteTv.setClickable(true);
            uploadTv.setClickable(true);
        }
    }
}
