/*
 * Lists the users tied to a device so they can be removed one at a time. onCreate reads user ids
 * and a device mac from the intent extras, and getData fetches the matching user rows. The
 * response is turned into a JSON string and posted through ActivityStack as MSG_REFRESH_DEVICES;
 * handleMessage parses it, drops rows with repeated user ids and binds the adapter. Deleting a row
 * informs the scale challenge service, removes the row from the list and, when the deleted user
 * was the current one, makes the effective user current. The shared clickEnabled flag gates
 * overlapping delete taps.
 */
package com.fenvatia.haoqing.ui.activity;

import observer.HttpObserver;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.DelUserBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.view.SwipeListView;

import app.device.ScaleBluetooth;
import app.devicecontrol.ScaleCheckLogger;
import app.logging.FileLogger;
import app.scale.service.ChallengeServiceKt;
import app.util7.ActivityTransitions;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import api.AccountApi;
import task.TaskExecutor;
import com.fenvatia.haoqing.ui.ActivityStack;
import ui.DeleteUserAdapter;
import app.date.NumberUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@Route(path = "/account/activity/deluser")
public class DelUserActivity extends YmBasicActivity implements View.OnClickListener, TaskExecutor.RecipeListView {
    public final String tag = "DelUserActivity";
    /**
     * Current user taken in getData; the delete handler compares ids with it and reuses its PUId
     * when saving the new current user.
     */
    public UserBase user;
    public SwipeListView listView;
    public DeleteUserAdapter adapter;
    /**
     * Replaced wholesale by handleMessage. The adapter is built on this same list, so a removal
     * here followed by notifyDataSetChanged updates the screen.
     */
    public List<DelUserBean> delUserBeans = new ArrayList<>();
    /**
     * Filled from the key_userids extra; if it ends up null or empty, getData closes the screen.
     */
    public List<Integer> userIds = new ArrayList<>();
    public String mac;
    public static final int MSG_REFRESH_DEVICES = 100;

    /**
     * Raised and lowered only by the delete handler in setupAdapter.
     */
    public boolean clickEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any failure here is swallowed, so the screen still gets its layout.
            requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        } catch (Exception e) {
        }
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_deluser);
        initView();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("key_userids")) {
                userIds = (List<Integer>) b.get("key_userids");
            }

            if (b.containsKey("key_mac")) {
                mac = (String) b.get("key_mac");
            }
        }
        // Runs after initView, so listView exists by the time setupAdapter uses it.
        getData();
    }

    private void getData() {
        user = UserInfoUtil.getInstance().getCurrentUser();
        // With no ids there is nothing to show, so the screen finishes without a request.
        if (userIds != null && userIds.size() > 0) {
            new AccountApi().getDeviceUserList2(userIds).subscribe(new HttpObserver<HttpResponse<List<DelUserBean>>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull HttpResponse<List<DelUserBean>> listHttpResponse) {
                    // A null response or null data is ignored, and the list stays empty.
                    if (listHttpResponse != null && listHttpResponse.getData() != null) {
                        FileLogger.error("jdoe", "WHAT_REFRESH_DEVICES_LIST  onNext " + listHttpResponse.getData());
                        Message message = new Message();
                        message.what = MSG_REFRESH_DEVICES;
                        // The rows travel in the message as a JSON string and are parsed back into
                        // DelUserBean objects in handleMessage.
                        message.obj = JSON.toJSONString(listHttpResponse.getData());
                        ActivityStack.getInstance().sendMessage(message, DelUserActivity.this);
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // Errors are only logged; no retry is made and the list stays empty.
                    FileLogger.error("jdoe", "WHAT_REFRESH_DEVICES_LIST  onError " + e.toString());
                }

                @Override
                public void onComplete() {

                }

            });
        } else {
            finish();
        }
    }


    private void initView() {
        listView = findViewById(R.id.listView);
        //绑定监听器
        findViewById(R.id.rightLl).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rightLl) {
            finish();
            ActivityTransitions.applyTransition(DelUserActivity.this, 1);
        }
    }

    @Override
    public void preMessage(Message msg) {

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_REFRESH_DEVICES:
                String results = (String) msg.obj;
                FileLogger.error("jdoe", "WHAT_REFRESH_DEVICES_LIST  del" + results);
                // parseArray builds a new list, discarding any earlier rows.
                delUserBeans = JSON.parseArray(results, DelUserBean.class);
                FileLogger.error("jdoe", "WHAT_REFRESH_DEVICES_LIST  delUserBeans " + delUserBeans.size());
                removeDuplicateBeans();
                FileLogger.error("jdoe", "WHAT_REFRESH_DEVICES_LIST  delUserBeans 过滤重复数据：" + delUserBeans.size());
                setupAdapter();
                break;

        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        ActivityTransitions.applyTransition(DelUserActivity.this, 1);
    }

    /**
     * 过滤重复的userId
     */
    public final void removeDuplicateBeans() {
        // Keeps the first row for each userId and removes later ones through the iterator, so the
        // list can be changed while it is walked; for example ids [5, 7, 5] become [5, 7]. A null
        // userId counts as one key like any other.
        Set<String> set = new HashSet<>();
        Iterator<DelUserBean> iterator = delUserBeans.iterator();
        while (iterator.hasNext()) {
            DelUserBean bean = iterator.next();
            String userId = bean.getUserId();
            if (!set.add(userId)) {
                iterator.remove();
            }
        }
    }

    public final void setupAdapter() {
        // A new adapter is built on each refresh, and the delete listener is attached to it again.
        adapter = new DeleteUserAdapter(getBaseContext(), delUserBeans);
        listView.setAdapter(adapter);

        adapter.setListener(new DeleteUserAdapter.DeleteListener() {
            @Override
            public void onDelete(View view, int position) {

                // A tap that arrives while clickEnabled is false is dropped and turns taps back
                // on; otherwise taps are turned off, and every return path below sets the flag
                // back to true.
                if (!clickEnabled) {
                    clickEnabled = true;
                    return;
                } else {
                    clickEnabled = false;
                }

                // Position beyond the user list: nothing to delete
                if (position == delUserBeans.size()) {
                    clickEnabled = true;
                    return;
                }

                DelUserBean bean = delUserBeans.get(position);
                // An id that can't be parsed becomes 0.
                int useId = NumberUtils.parseIntOr(bean.getUserId(), 0);
                // The effective user can't be deleted: a toast explains and nothing changes.
                if (useId == UserInfoUtil.getInstance().getEffectiveUId()) {
                    showToast(getString(R.string.deleteTipNameError));
                    clickEnabled = true;
                    return;
                }

                // The row only supplies the id and avatar, so the other profile fields are zeroed;
                // userId and id both take the parsed row id.
                UserBase userBase = new UserBase();
                userBase.setAge(0);
                userBase.setAvatarUrl(bean.getAvatarUrl());
                userBase.setBasisWeight(0);
                userBase.setBirthday(0);
                userBase.setUserId(NumberUtils.parseIntOr(bean.getUserId(), 0));
                userBase.setId(NumberUtils.parseIntOr(bean.getUserId(), 0));
                userBase.setHeight(0);
                userBase.setSex((short) 0);
                userBase.setUnit((short) 0);

                try {
                    // A failure to reach the scale service is logged, and the row is still removed
                    // from the list.
                    ChallengeServiceKt.toChallengeService(ScaleBluetooth.DEFAULT).onUserDeleted(userBase);
                } catch (Exception error) {
                    ScaleCheckLogger.INSTANCE.logWarn("删除秤用户异常:  error = " + error.getMessage());
                }

                delUserBeans.remove(position);
                adapter.notifyDataSetChanged();

                // When the removed row was the current user, the effective user becomes current;
                // if that user isn't found, the current user is left unchanged.
                if (useId == user.getUserId()) {
                    UserBase user = UserInfoUtil.getInstance().getUserById(UserInfoUtil.getInstance().getEffectiveUId());
                    if (user == null) {
                        clickEnabled = true;
                        return;
                    }
                    // 缓存用户信息
                    UserInfoUtil.getInstance().setCurrentUser(user);
                    UserInfoUtil.getInstance().saveCurrentUser(user.getUserId(), DelUserActivity.this.user.getPUId(), user.getUserName(), user.getRealName(), user.getUnit());
                    UserInfoUtil.getInstance().setCurrentUser(user);
                    UserInfoUtil.getInstance().saveCurrentUser(user.getUserId(), DelUserActivity.this.user.getPUId(), user.getUserName(), user.getRealName(), user.getUnit());
                    try {
                        // The scale service is given a clone of the new current user.
                        ChallengeServiceKt.toChallengeService(ScaleBluetooth.DEFAULT).onUserUpdated((UserBase) user.clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }

                clickEnabled = true;
            }
        });
    }
}
