/*
 * Edits one training combination, made of a name plus a list of trains held by an adapter. The
 * form starts blank for a new combination or is prefilled from a bean passed in the intent.
 * onCreate calls findView, findView calls initListener, and initListener calls initData last, so
 * views exist before the listeners and the adapter are set up. Saving validates the adapter items
 * and the name, then packs them with groupId into an upload bean for the presenter.
 * setUploadResult closes the screen on success or shows a toast on failure.
 */
package com.fenvatia.haoqing.dralerex.main.train.group.define;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.resource.skin.R;
import com.fenvatia.haoqing.dralerex.bean.RopeV2TrainGroupGetSingleBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2TrainGroupUploadBean;
import com.fenvatia.haoqing.dralerex.main.train.group.GroupContract;
import com.fenvatia.haoqing.dralerex.main.train.group.adapter.RopeV2CombinationDefineAdapter;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import cydabex.RopeGroupTrainPresenter;

import app.util7.StatusBarUtils;

import app.logging.FileLogger;

public class RopeV2CombinationDefineActivity extends BaseMVPActivity implements GroupContract.GroupUploadView {

    public RecyclerView trainRecyclerView;
    public ImageView backButton;
    public TextView clearButton;
    public TextView nameEditText;
    public RelativeLayout addBtnLayout;
    public TextView saveButton;
    /**
     * Stays 0 for a new combination and takes the incoming bean's id when editing; every upload
     * sends this value.
     */
    public volatile int groupId;

    public RopeV2CombinationDefineAdapter adapter;
    public GroupContract.GroupUploadCallback presenter;

    /**
     * 进入组合编辑页面
     *
     * @param activity
     * @param bean
     */
    public static void gotoActivity(Context activity, RopeV2TrainGroupGetSingleBean bean) {
        Intent intent = new Intent(activity, RopeV2CombinationDefineActivity.class);
        // The bean is null when the choose screen starts a new combination; initData then finds no
        // extra and leaves the form blank.
        intent.putExtra("key_train_combination_data", bean);
        activity.startActivity(intent);
    }

    @Override
    public BasePresenter2 createPresenter() {
        presenter = new RopeGroupTrainPresenter(this);
        return (BasePresenter2) presenter;
    }

    @Override
    public void dismissLoading() {
        hideLoadDialog();
    }

    public void findView() {
        StatusBarUtils.setStatusBarColorWithDarkText(this, getResources().getColor(R.color.white), true);
        backButton = findViewById(com.fenvatia.scale.R.id.dralerex_combination_define_back);
        clearButton = findViewById(com.fenvatia.scale.R.id.dralerex_combination_define_clear);
        nameEditText = findViewById(com.fenvatia.scale.R.id.dralerex_combination_define_name_et);
        addBtnLayout = findViewById(com.fenvatia.scale.R.id.dralerex_combination_define_add_btn);
        saveButton = findViewById(com.fenvatia.scale.R.id.dralerex_combination_define_save_btn);
        trainRecyclerView = findViewById(com.fenvatia.scale.R.id.dralerex_combination_define_data_rv);
        initListener();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return com.fenvatia.haoqing.dralerex.R.layout.activity_rope_v2_combination_define;
    }

    public void initData() {
        RopeV2TrainGroupGetSingleBean bundleExtra = null;
        // A failed read or cast of the extra is printed and logged, and the screen falls back to a
        // blank form instead of crashing.
        try {
            if (getIntent().getSerializableExtra("key_train_combination_data") != null) {
                bundleExtra = (RopeV2TrainGroupGetSingleBean) getIntent().getSerializableExtra("key_train_combination_data");
            }
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.error(getTag(), "序列化出错：" + e.getMessage());
        }

        adapter = new RopeV2CombinationDefineAdapter(this);
        // Scrolling is disabled here and nested scrolling is turned off, so the list never scrolls
        // by itself.
        trainRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        trainRecyclerView.setNestedScrollingEnabled(false);
        trainRecyclerView.setHasFixedSize(true);
        trainRecyclerView.setAdapter(adapter);
        // The form is prefilled only when the bean has at least one train. A bean with an empty
        // train list is treated as new, so groupId stays 0 and the name stays empty.
        if (bundleExtra != null && bundleExtra.getTrains().size() > 0) {
            adapter.setItems(bundleExtra.getTrains());
            nameEditText.setText(bundleExtra.getGroupName());
            groupId = bundleExtra.getId();
        }
    }

    public void initListener() {
        backButton.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        addBtnLayout.setOnClickListener(v -> {
            if (null != adapter) {
                // The adapter owns the train list, so adding a row goes through it; the null check
                // covers clicks after onDestroy has cleared it.
                adapter.addItem();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        clearButton.setOnClickListener(v -> {
            // Clearing empties the name and resets the adapter's items but keeps groupId, so a
            // later save still targets the same group.
            nameEditText.setText("");
            adapter.reset();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        saveButton.setOnClickListener(v -> {
            if (null != adapter) {
                // When validateItems returns false, this listener uploads nothing and shows no
                // message of its own.
                if (adapter.validateItems()) {
                    // An empty name blocks the upload and shows a toast. Whitespace-only names
                    // pass, since the text is not trimmed.
                    if (nameEditText.getText().toString() != null && nameEditText.getText().toString().length() != 0) {
                        RopeV2TrainGroupUploadBean bean = new RopeV2TrainGroupUploadBean();
                        bean.setGroupName(nameEditText.getText().toString());
                        bean.setTrains(adapter.getItems());
                        //如果groupId不为默认值，说明是修改数据
                        bean.setGroupId(groupId);
                        if (null != presenter) {
                            presenter.onUpload(bean);
                        }
                    } else {
                        showToast(com.fenvatia.haoqing.dralerex.R.string.dralerex_train_combination_custom_add_empty_train_name);
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Runs last because it needs nameEditText and trainRecyclerView to be found already, and
        // it fills them with any passed-in data.
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets groupId and drops the adapter; the add and save listeners check for a null
        // adapter because of this.
        groupId = 0;
        adapter = null;
    }

    @Override
    public void showLoading() {
        showLoadDialog(false);
    }

    @Override
    public void setUploadResult(boolean success) {
        // On success the screen finishes and returns to the choose screen, whose onResume reloads
        // the groups; on failure the form stays open so the user can retry.
        if (success) {
            showToast(com.fenvatia.haoqing.base.view.R.string.save_success);
            finish();
        } else {
            showToast(com.fenvatia.haoqing.base.view.R.string.save_fail);
        }
    }
}
