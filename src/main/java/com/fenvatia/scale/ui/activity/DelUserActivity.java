/*
 * Lists users to be removed from a scale and deletes a tapped user from the device. The caller
 * passes user ids and the device address in the intent extras. getData fetches the users,
 * serialises them to JSON and posts them through ActivityStack; handleMessage parses them back and
 * builds the adapter. A row tap removes the user over the device connection and drops the row. If
 * the removed user was the current one, the main user becomes current and is pushed to the
 * connected scale. onDestroy posts a sticky closed event, so a subscriber that registers later
 * still receives it.
 */
package com.fenvatia.scale.ui.activity;

import app.devicecontrol.BleDeviceHelper;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ActivityTransitionUtil;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.scale.logic.bean.DelUserBean;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.http.account.AccountApi;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.SwipeListView;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.DelUserAdapter;
import unnamed.DeviceManager;
import unnamed.EventMessages;
import logging.Logger;

/**
 * 刪除用户 界面
 * <p>
 */
public class DelUserActivity extends FenvatiaBaseActivity implements View.OnClickListener, ActivityStack.HandlerCallback {

    private SwipeListView listView;
    /**
     * Message code that getData posts and handleMessage consumes.
     */
    private static final int REFRESH_WHAT = 100;
    private final String tag = "DelUserActivity";

    /**
     * handleMessage replaces this with a newly parsed list, and setupAdapter then builds a new
     * adapter on that list.
     */
    private List<DelUserBean> delUsers = new ArrayList<>();
    private DelUserAdapter adapter;
    private UserBase currentUser;
    /**
     * If this is still null or empty after reading the extras, getData closes the screen without a
     * request.
     */
    private List<Integer> userIds = new ArrayList<>();
    private String currentMac;

    public static final String USERLIST_ID_KEY = "userlist_key";
    public static final String MAC = "current_mac";

    // 防止重复点击
    private boolean processing = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from requesting a title-less window is ignored and setup continues.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
        }
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_deluser);
        initView();
        Bundle bundle = getIntent().getExtras();

        if (bundle != null && bundle.containsKey(USERLIST_ID_KEY)) {
            // Unchecked cast. If the key is absent, the list stays empty.
            userIds = (List<Integer>) bundle.get(USERLIST_ID_KEY);
        }

        if (bundle != null && bundle.containsKey(MAC)) {
            currentMac = (String) bundle.get(MAC);
        }

        getData();
    }

    private void getData() {
        currentUser = UserManager.getInstance().getCurrentUser();
        if (userIds != null && userIds.size() > 0) {

            final AccountApi mApi = new AccountApi();
            mApi.getDelUsers(userIds)
                    .subscribe(new Observer<HttpResponse<List<DelUserBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(HttpResponse<List<DelUserBean>> value) {
                            // The data is serialised to JSON and posted to this activity through
                            // ActivityStack. A null response or null data posts nothing, so no
                            // adapter is created.
                            if (value != null && value.getData() != null) {
                                Logger.e("wenny", "WHAT_REFRESH_DEVICES_LIST  onNext " + value.getData());
                                Message msg = new Message();
                                msg.what = REFRESH_WHAT;
                                msg.obj = JSON.toJSONString(value.getData());
                                ActivityStack.getInstance().postMessage(msg, DelUserActivity.this);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged, and the screen stays without a list.
                            Logger.e("wenny", "WHAT_REFRESH_DEVICES_LIST  onError " + e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            finish();
        }
    }

    private void setupAdapter() {
        this.adapter = new DelUserAdapter(getBaseContext(), delUsers);
        this.listView.setAdapter(adapter);
        this.adapter.setOnItemClickListener(new DelUserAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // processing is cleared while a tap is handled and restored on every exit path. A
                // tap that finds it false only reaches the final line, which sets it true again.
                if (processing == true) {
                    processing = false;
                    // A position equal to the list size has no user behind it and is ignored.
                    if (position == delUsers.size()) {
                        processing = true;
                        return;
                    }
                    DelUserBean deluserTemp = delUsers.get(position);
                    // A user id that does not parse becomes 0.
                    int currentId = NumberUtils.toInt(deluserTemp.getUserId(), 0);
                    // The main user cannot be deleted here; a toast is shown and nothing changes.
                    if (currentId == UserManager.getInstance().getMainUserId()) {
                        showToast(getString(R.string.deleteTipNameError));
                        processing = true;
                        return;
                    }
                    // Only the ids and the avatar come from the row; every other profile field is
                    // zero.
                    UserBase userBase = new UserBase();
                    userBase.setAge(0);
                    userBase.setAvatarUrl(deluserTemp.getAvatarUrl());
                    userBase.setBasisWeight(0);
                    userBase.setBirthday(0);
                    userBase.setUserId(NumberUtils.toInt(deluserTemp.getUserId(), 0));
                    userBase.setId(NumberUtils.toInt(deluserTemp.getUserId(), 0));
                    userBase.setHeight(0);
                    userBase.setSex((short) 0);
                    userBase.setUnit((short) 0);

                    // If the device call fails, the row is kept and the tap is released.
                    try {
                        // The device call comes before the row is removed, so the list loses a row
                        // only when removeUser returns without throwing.
                        DeviceManager.removeUser(userBase, currentMac, null);
                    } catch (Exception e) {
                        Logger.e(tag, "removeUser failed " + e.toString());
                        processing = true;
                        return;
                    }

                    delUsers.remove(position);
                    adapter.notifyDataSetChanged();
                    // 如果删除的是当前用户，需要重置当前用户
                    if (currentId == currentUser.getUserId()) {
                        // If the main user is not found, the handler stops here; the row is
                        // already gone and the current user stays unchanged.
                        UserBase userTemp = UserManager.getInstance().getUser(UserManager.getInstance().getMainUserId());
                        if (userTemp == null) {
                            processing = true;
                            return;
                        }
                        UserManager.getInstance().setCurrentUser(userTemp);
                        // Keeps the PUId of the previous current user while taking the id, names
                        // and unit from the main user.
                        UserManager.getInstance().updateCurrentUser(userTemp.getUserId(), currentUser.getPUId(), userTemp.getUserName(),
                                userTemp.getRealName(), userTemp.getUnit());
                        UserManager.getInstance().setCurrentUser(userTemp);
                        UserManager.getInstance().updateCurrentUser(userTemp.getUserId(), currentUser.getPUId(), userTemp.getUserName(),
                                userTemp.getRealName(), userTemp.getUnit());
                        DeviceCommonBean bean = BleDeviceHelper.getCurrentDevice();
                        // The scale is updated only when there is a current device address and
                        // that device is connected.
                        if (StringUtils.isNotEmpty(bean.getMacNo())) {
                            if (!DeviceManager.isConnected(bean.getMacNo())) {
                                processing = true;
                                return;
                            }
                            try {
                                // Works on a clone, so setting the device's weight unit does not
                                // change the user object held by UserManager.
                                userTemp = (UserBase) userTemp.clone();
                                userTemp.setUnit((short) bean.getWeightUnit());
                                DeviceManager.updateUser(userTemp, BleDeviceHelper.getCurrentDevice().getMacNo(), null);
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                processing = true;
            }
        });
    }

    private void initView() {
        listView = (SwipeListView) findViewById(R.id.listView);
        findViewById(R.id.rightLl).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        ActivityTransitionUtil.applyTransition(this, 1);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (R.id.rightLl == v.getId()) {
            finish();
            ActivityTransitionUtil.applyTransition(DelUserActivity.this, 1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case REFRESH_WHAT:
                String ss = (String) msg.obj;
                Logger.e("wenny", "WHAT_REFRESH_DEVICES_LIST  del" + ss);
                // Replaces the list with a new parsed one; setupAdapter then binds a new adapter
                // to it.
                delUsers = JSON.parseArray(ss, DelUserBean.class);
                Logger.e("wenny", "WHAT_REFRESH_DEVICES_LIST  delUserBeans " + delUsers.size());
                setupAdapter();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent as sticky, so it stays available to subscribers that register after this screen is
        // gone.
        EventBus.getDefault().postSticky(new EventMessages.DelUserClosedEvent());
    }

    @Override
    public void preMessage(Message msg) {

    }
}
