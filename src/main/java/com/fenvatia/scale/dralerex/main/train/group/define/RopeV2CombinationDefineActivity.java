/*
 * Edits one rope training group, either a new one or an existing one passed in the start intent,
 * and saves it through the presenter. onCreate calls findView, which binds the views and then
 * calls initListener, which in turn calls initData. As a result, the listeners are attached before
 * the intent bean fills the list, the name and groupId. Save needs the adapter's train check to
 * pass and a non-empty name before it builds the upload bean. The presenter answers through
 * setUploadResult, which closes the page on success.
 */
package com.fenvatia.scale.dralerex.main.train.group.define;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.dralerex.bean.RopeV2TrainGroupGetSingleBean;
import com.fenvatia.scale.dralerex.bean.RopeV2TrainGroupUploadBean;
import com.fenvatia.scale.dralerex.main.train.group.RopeV2GroupContract;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;

import logging.Logger;
import unnamed.TrainEditAdapter;

/**
 * RopeV2训练组合定义页面
 */
public class RopeV2CombinationDefineActivity extends BaseMVPActivity implements RopeV2GroupContract.DefineView {

    private RopeV2GroupContract.DefinePresenter presenter;

    /**
     * Id of the group being edited, taken from the intent bean. It stays 0 for a new group, or
     * when the passed bean has no trains, and the upload bean carries whatever value is here.
     */
    private volatile int groupId;

    private ImageView backView;
    private TextView clearView;
    private TextView nameEt;
    private RelativeLayout addBtn;
    private TextView saveBtn;
    private RecyclerView dataRv;
    private TrainEditAdapter adapter;


    /**
     * The bean travels as an extra under key_train_combination_data. Passing null opens an empty
     * page for a new group.
     */
    public static void gotoActivity(Context context, RopeV2TrainGroupGetSingleBean bean) {
        Intent intent = new Intent(context, RopeV2CombinationDefineActivity.class);
        intent.putExtra("key_train_combination_data", bean);
        context.startActivity(intent);
    }

    public void findView() {
        StatusBarUtil.setStatusBarStyle(this, getResources().getColor(R.color.white), true);
        backView = findViewById(R.id.dralerex_combination_define_back);
        clearView = findViewById(R.id.dralerex_combination_define_clear);
        nameEt = findViewById(R.id.dralerex_combination_define_name_et);
        addBtn = findViewById(R.id.dralerex_combination_define_add_btn);
        saveBtn = findViewById(R.id.dralerex_combination_define_save_btn);
        dataRv = findViewById(R.id.dralerex_combination_define_data_rv);

        // initListener ends by calling initData, so this single call sets up both the listeners
        // and the list content.
        initListener();
    }

    public void initData() {
        RopeV2TrainGroupGetSingleBean bean = null;
        try {
            // A failed read or cast is logged and leaves bean null, so the page opens as a new,
            // empty group.
            if (null != getIntent().getSerializableExtra("key_train_combination_data")) {
                bean = (RopeV2TrainGroupGetSingleBean) getIntent().getSerializableExtra("key_train_combination_data");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(getTag(), "序列化出错：" + e.getMessage());
        }

        adapter = new TrainEditAdapter(this);
        // Vertical scrolling, nested scrolling and size changes are all switched off for the train
        // list below.
        dataRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        dataRv.setNestedScrollingEnabled(false);
        dataRv.setHasFixedSize(true);
        dataRv.setAdapter(adapter);
        // An existing group is loaded only if it has at least one train. For example, a bean with
        // an empty train list leaves the name blank and groupId at 0, so saving would upload it as
        // a new group.
        if (null != bean && bean.getTrains().size() > 0) {
            adapter.setTrains(bean.getTrains());
            nameEt.setText(bean.getGroupName());
            groupId = bean.getId();
        }
    }

    public void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != adapter) {
                    // addTrain appends an entry to the adapter's list; there is no limit check on
                    // this page.
                    adapter.addTrain();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties the name and the trains but keeps groupId, so a later save
                // still carries the loaded group's id.
                nameEt.setText("");
                adapter.clearTrains();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved unless checkTrains returns true; the name check only runs after
                // that.
                if (null != adapter && adapter.checkTrains()) {
                    // With an empty name, a toast is shown and the handler returns. The click is
                    // tracked here because the return skips the tracking call at the end.
                    if (null == nameEt.getText().toString() || nameEt.getText().toString().length() == 0) {
                        showToast("该组合训练还没有名字呢 ！");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    RopeV2TrainGroupUploadBean uploadBean = new RopeV2TrainGroupUploadBean();
                    uploadBean.setGroupName(nameEt.getText().toString());
                    uploadBean.setTrains(adapter.getTrains());
                    // Carries 0 for a new group, or the loaded group's id when editing.
                    uploadBean.setGroupId(groupId);
                    if (null != presenter) {
                        // The reply arrives later through setUploadResult.
                        presenter.uploadGroupTrain2(uploadBean);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        initData();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Resets the edit state when the page is destroyed.
        groupId = 0;
        adapter = null;
    }

    @Override public void setUploadResult(boolean isSuccess) {
        // On success the page closes, and the choose page's onResume then reloads its lists. On
        // failure the page stays open with the user's input intact.
        if (isSuccess) {
            showToast("保存成功");
            finish();
        } else {
            showToast("保存失败");
        }
    }

    @Override public void showLoading() {
        showLoadDialog(false);
    }

    @Override public void dismissLoading() {
        hideLoadDialog();
    }

    @Override public Context getContext() {
        return this;
    }

    @Override public BasePresenter createPresenter() {
        presenter = new RopeV2CombinationDefinePresenter(this);
        return presenter;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_rope_v2_combination_define;
    }
}
