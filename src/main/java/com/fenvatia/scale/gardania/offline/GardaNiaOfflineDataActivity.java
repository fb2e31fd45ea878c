/*
 * Shows the offline training records still waiting to upload, and lets the user upload all of them
 * or select rows to upload or delete. The activity only renders and forwards. Every action goes to
 * GardaNiaOfflinePresenter, which owns the row list. The presenter answers through refreshData,
 * refreshChoiceNum and refreshAllUploadBtn. The title bar's right image toggles select-all mode,
 * which swaps the all-upload button for the delete/upload action bar, and each upload or delete is
 * first confirmed in a ConfirmDialog.
 */
package com.fenvatia.scale.gardania.offline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.databinding.Ropev2OfflineLayoutBinding;
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.utils.common.DensityUtil;

import java.util.List;

public class GardaNiaOfflineDataActivity extends BaseMVPViewBindingActivity<BasePresenter, Ropev2OfflineLayoutBinding> implements BodySizeContractView {
    /**
     * Assigned in createPresenter and kept with its concrete type so that onCreate and the click
     * handlers can call toggleSelectAll and the other presenter methods.
     */
    GardaNiaOfflinePresenter presenter;

    private GardaNiaOfflineAdapter adapter;

    /**
     * Each call builds a fresh dialog with the shared confirm and cancel labels; callers add the
     * title, message and listener.
     */
    private ConfirmDialog buildConfirmDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setConfirmText(getString(R.string.sure)).setCancelText(getString(R.string.cancel));
        return dialog;
    }

    /**
     * Launches this screen from any Context; toActivity does the same from an Activity.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, GardaNiaOfflineDataActivity.class);
        context.startActivity(starter);

    }

    public static void toActivity(Activity activity) {
        Intent starter = new Intent(activity, GardaNiaOfflineDataActivity.class);
        activity.startActivity(starter);
    }


    @Override
    public BasePresenter createPresenter() {
        // The instance is stored in the field as well as returned, so the handlers below use the
        // same presenter the base class manages.
        presenter = new GardaNiaOfflinePresenter(this);
        return presenter;
    }

    @OnClick(R.id.all_upload_btn)
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Goes on only when ClickUtils.isFastClick returns true for this view id; the analytics
        // call runs on both paths, so the tap is tracked either way.
        if (!ClickUtils.isFastClick(view.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Confirming uploads every record through presenter.uploadAll; cancelling does nothing.
        buildConfirmDialog()
                .setTitle("上传全部离线记录")
                .setMessage("确认上传吗?")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        presenter.uploadAll();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @OnClick(R.id.delete_tv)
    public void onClick1(View view) {
        // Same isFastClick gate as onClick; confirming deletes the selected records through
        // presenter.deleteSelected.
        if (!ClickUtils.isFastClick(view.getId())) {
            return;
        }
        buildConfirmDialog()
                .setTitle("删除离线记录")
                .setMessage("确认删除吗?")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        presenter.deleteSelected();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    @OnClick(R.id.upload_tv)
    public void onClick2(View v) {
        // Confirming uploads only the selected records; on success the presenter keeps the
        // unselected rows on screen.
        if (!ClickUtils.isFastClick(v.getId())) {
            return;
        }
        buildConfirmDialog()
                .setTitle("上传离线记录")
                .setMessage("确认上传吗?")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        presenter.uploadSelected();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }


    @Override
    protected void onCreate(@org.jetbrains.annotations.h @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLight(this, true);
        binding.titleLayout.setRightShowMode(4);//样式
        // The right image becomes a 22dp square with a 10dp right margin, converted to pixels for
        // the screen density, and tapping it toggles select-all mode in the presenter.
        ImageView rightPicView = binding.titleLayout.getRightImgMore();
        rightPicView.setBackground(null);
        rightPicView.setImageResource(R.drawable.dralerex_offline_choice_btn);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rightPicView.getLayoutParams();
        param.width = DensityUtil.dp2px(this, 22);
        param.height = DensityUtil.dp2px(this, 22);
        param.rightMargin = DensityUtil.dp2px(this, 10);
        rightPicView.setLayoutParams(param);
        rightPicView.setOnClickListener((View v) -> {
            presenter.toggleSelectAll();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.titleLayout.setTitleText(getString(R.string.fascia_offline_data_title));
        // The adapter's callback passes the rows chosen from a row's own action; they are uploaded
        // only after the user confirms, through UploadConfirmListener.
        adapter = new GardaNiaOfflineAdapter(this, (List<GardaNiaOfflineItem> item) -> {
            buildConfirmDialog().setTitle("上传离线记录").setMessage("确认上传吗?").setListener(new UploadConfirmListener(GardaNiaOfflineDataActivity.this, item)).show();
        });
        binding.uploadRcy.setLayoutManager(new LinearLayoutManager(this));
        binding.uploadRcy.setAdapter(adapter);

        // init runs after the adapter is attached because refreshData returns without doing
        // anything while adapter is null, so rows delivered earlier would never appear.
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter unregister from EventBus so it stops receiving choice events once the
        // screen is gone.
        presenter.onDestroy();
    }


    @Override
    public void refreshAllUploadBtn(boolean selectAll) {
        // In select-all mode the all-upload button is hidden and the delete/upload bar shown;
        // leaving the mode does the reverse.
        binding.allUploadBtn.setVisibility(selectAll ? View.GONE : View.VISIBLE);
        binding.choiceActionLayout.setVisibility(selectAll ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshChoiceNum(int num) {
        if (binding.choiceNumTv != null) {
            binding.choiceNumTv.setText(getString(R.string.dralerex_has_choices, num + ""));
        }
        // With zero selected, for example right after a delete, both action buttons drop to half
        // opacity and become non-clickable so taps never reach onClick1 or onClick2; any positive
        // count restores them.
        if (num == 0) {
            //按钮非正常情况
            binding.deleteTv.setAlpha(0.5f);
            binding.uploadTv.setAlpha(0.5f);
            binding.deleteTv.setClickable(false);
            binding.uploadTv.setClickable(false);
        } else {
            //按钮正常情况
            binding.deleteTv.setAlpha(1f);
            binding.uploadTv.setAlpha(1f);
            binding.deleteTv.setClickable(true);
            binding.uploadTv.setClickable(true);
        }
    }

    @Override
    public void refreshData(List<GardaNiaOfflineItem> recordList) {
        if (adapter == null) {
            return;
        }
        // A null or empty list shows the no-data layout and hides the action bar. The all-upload
        // button stays visible but dimmed, and a tap on it still reaches uploadAll, which returns
        // at once on an empty list.
        if (recordList == null || recordList.isEmpty()) {
            binding.uploadRcy.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.choiceActionLayout.setVisibility(View.GONE);
            //没有数据则 上传全部按钮置灰
            binding.allUploadBtn.setVisibility(View.VISIBLE);
            binding.allUploadBtn.setAlpha(0.5f);
            TextView tvNoData = binding.noDataLayout.findViewById(R.id.tv_nodata);
            if (tvNoData != null) {
                tvNoData.setText("数据已全部上传完毕");
            }
        } else {
            binding.uploadRcy.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
            //有数据则上传全部按钮可用
            binding.allUploadBtn.setAlpha(1f);
        }
        // setData runs in both branches, so the adapter also receives a null or empty list.
        adapter.setData(recordList);
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which the presenter uses for strings, DAOs and subscribers.
        return this;
    }

}
