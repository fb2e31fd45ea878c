/*
 * Screen that lists offline records kept from the device and lets the user upload or delete them
 * one row at a time, as a selection, or all at once. onCreate builds the adapter and wires the
 * buttons, then calls presenter.init(). The presenter answers through the View2 callbacks
 * refreshData, refreshAllUploadBtn and refreshChoiceNum, which switch between the list, the empty
 * state and the selection bar. Upload and delete calls reach the presenter only from a confirm
 * dialog's yes button, and each dialog comes from createConfirmDialog. onDestroy calls
 * presenter.unregister().
 */
package com.fenvatia.haoqing.gardania.offline;

import app.gardania.GardaNiaState;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.gardania.databinding.FasciaOfflineLayoutBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;

import java.util.List;

import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;

public class GardaNiaOfflineDataActivity extends BaseMVPViewBindingActivity<BasePresenter2, FasciaOfflineLayoutBinding> implements GardaNiaOfflineContract.View2 {
    /**
     * Set by createPresenter, and read both by the listeners in onCreate and directly by
     * UploadConfirmListener.
     */
    public GardaNiaOfflinePresenter presenter;
    public OfflineDataAdapter adapter;


    /**
     * Both launchers start this screen with no extras; start accepts any Context, while toActivity
     * accepts only an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GardaNiaOfflineDataActivity.class);
        context.startActivity(intent);
    }

    public static void toActivity(Activity activity) {
        Intent intent = new Intent(activity, GardaNiaOfflineDataActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public BasePresenter2 createPresenter() {
        // Stores the typed GardaNiaOfflinePresenter in the field before returning it, so the
        // methods below can call uploadAll, deleteSelected and the other upload and selection
        // methods on it.
        presenter = new GardaNiaOfflinePresenter(this);
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // binding and presenter are read right after this call, so both must be ready once it
        // returns.
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);
        binding.titleLayout.setRightShowMode(4);
        final ImageView moreIv = binding.titleLayout.getRightImgMore();
        // Clearing the background leaves only the offline_choice_btn drawable visible on the
        // title's right button, which toggles select-all.
        moreIv.setBackground(null);
        moreIv.setImageResource(com.fenvatia.haoqing.res.common.R.drawable.offline_choice_btn);
        moreIv.setOnClickListener(v -> {
            presenter.toggleSelectAll();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.titleLayout.setTitleText(getString(com.fenvatia.haoqing.gardania.R.string.fascia_offline_data_title));

        // A row's upload button passes a one-item list here; the confirm dialog then hands that
        // list to UploadConfirmListener, which calls presenter.uploadBeans on yes.
        adapter = new OfflineDataAdapter(this, list -> createConfirmDialog().setTitle("上传离线记录").setContent("确认上传吗?")
                .setButtonListener(new UploadConfirmListener(this, list)).show());
        binding.uploadRcy.setLayoutManager(new LinearLayoutManager(this));
        binding.uploadRcy.setAdapter(adapter);
        binding.allUploadBtn.setOnClickListener(v -> {
            onClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.deleteTv.setOnClickListener(v -> {
            onClick1(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.uploadTv.setOnClickListener(v -> {
            onClick2(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // init runs after the adapter and listeners exist.
        presenter.init();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregister();
    }

    @Override
    public void refreshData(@Nullable List<GardaNiaState> list) {
        // Returns without changes if called before onCreate has built the adapter.
        if (adapter == null) {
            return;
        }
        if (list != null && !list.isEmpty()) {
            binding.uploadRcy.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
            binding.allUploadBtn.setAlpha(1.0f);

        } else {
            // For an empty or null list, this branch hides the list and the selection bar, shows
            // the no-data view with its upload-complete text, and leaves the all-upload button
            // visible but dimmed to 0.5.
            binding.uploadRcy.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.choiceActionLayout.setVisibility(View.GONE);
            binding.allUploadBtn.setVisibility(View.VISIBLE);
            binding.allUploadBtn.setAlpha(0.5f);
            TextView nodataTv = binding.noDataLayout.findViewById(com.fenvatia.haoqing.base.view.R.ViewIds.tv_nodata);
            if (nodataTv != null) {
                nodataTv.setText("数据已全部上传完毕");
            }
        }
        adapter.replaceItems(list);
    }

    @Override
    public void refreshAllUploadBtn(boolean isVisible) {
        // The two controls are always opposite: true shows the selection bar and hides the
        // all-upload button, and false does the reverse.
        binding.allUploadBtn.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
        binding.choiceActionLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshChoiceNum(int choiceNum) {
        if (binding.choiceNumTv != null) {
            binding.choiceNumTv.setText(getContext().getString(com.fenvatia.haoqing.base.view.R.string.has_choices, choiceNum + ""));
        }
        // With nothing chosen, delete and upload are dimmed to 0.5 and made unclickable; any count
        // above 0, such as 3, restores full alpha and clicks.
        if (choiceNum == 0) {
            binding.deleteTv.setAlpha(0.5f);
            binding.uploadTv.setAlpha(0.5f);
            binding.deleteTv.setClickable(false);
            binding.uploadTv.setClickable(false);
        } else {
            binding.deleteTv.setAlpha(1f);
            binding.uploadTv.setAlpha(1f);
            binding.deleteTv.setClickable(true);
            binding.uploadTv.setClickable(true);
        }
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        // The dialog opens only when TouchAreaHelper.tryAcquireDefault returns true for this
        // view's id; otherwise the click only records tracking.
        if (TouchAreaHelper.tryAcquireDefault(view.getId())) {
            createConfirmDialog().setTitle("上传全部离线记录").setContent("确认上传吗?")
                    .setButtonListener(new YmThemeColorDialog.ButtonListener() {
                        @Override
                        public void onYesClick() {
                            presenter.uploadAll();
                        }

                        @Override
                        public void onNoClick() {

                        }
                    }).show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same gate and confirm pattern as onClick, but yes deletes the selected records.
     */
    public void onClick1(View view) {
        if (TouchAreaHelper.tryAcquireDefault(view.getId())) {
            createConfirmDialog().setTitle("删除离线记录").setContent("确认删除吗?")
                    .setButtonListener(new YmThemeColorDialog.ButtonListener() {
                        @Override
                        public void onYesClick() {
                            presenter.deleteSelected();
                        }

                        @Override
                        public void onNoClick() {

                        }
                    }).show();
        }
    }

    /**
     * Same pattern again, but yes uploads only the selected records, where onClick uploads all of
     * them.
     */
    public void onClick2(View view) {
        if (TouchAreaHelper.tryAcquireDefault(view.getId())) {
            createConfirmDialog().setTitle("上传离线记录").setContent("确认上传吗?")
                    .setButtonListener(new YmThemeColorDialog.ButtonListener() {
                        @Override
                        public void onYesClick() {
                            presenter.uploadSelected();
                        }

                        @Override
                        public void onNoClick() {

                        }
                    }).show();
        }
    }

    /**
     * Each call builds a new dialog with only the sure and cancel texts set; callers add the
     * title, content and listener, then call show.
     */
    public final YmThemeColorDialog createConfirmDialog() {
        YmThemeColorDialog dialog = new YmThemeColorDialog(getContext());
        dialog.setYesBtnText(getString(com.fenvatia.haoqing.base.view.R.string.sure)).setNoBtnText(getString(com.fenvatia.haoqing.base.view.R.string.cancel));
        return dialog;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
