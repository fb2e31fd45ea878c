/*
 * Shows the current user's stored family messages and answers family applies from them. initData
 * sets title bar state 2, creates the adapter with the view's click event, hands it to the view
 * and then loads the messages asynchronously into it. handleApply sends an accept or refuse reply
 * through FamilyApi. When the reply is accepted, it writes the new status to the stored message
 * and to the adapter row. The adapter and dbManager fields are shared between these paths, so
 * initData must run before handleApply.
 */
package com.fenvatia.haoqing.ui.activity.family;

import android.content.Context;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.FamilyMessageBean;
import com.fenvatia.haoqing.logic.db.FamilyMessageDBManager;
import com.fenvatia.haoqing.logic.db.ResultCallback2;
import com.fenvatia.haoqing.ui.base.IBasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

import api.FamilyApi;

public class FamilyMemberMessagePresenter implements IBasePresenter {
    private FamilyMessageView view;
    private Context context;

    /**
     * Created in initData and filled by loadData's callback; handleApply updates its rows, so it
     * is null until initData has run.
     */
    private FamilyMemberMessageAdapter adapter = null;

    /**
     * Replaced by a new instance on each load and on each accepted reply, so it holds whichever
     * query was built last.
     */
    private FamilyMessageDBManager dbManager = null;

    public FamilyMemberMessagePresenter(FamilyMessageView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Replies to the apply from friendUserId. Success is a non-null response whose result code is
     * 0; any other response or an error reports a message through addFamilyResponse, and both
     * callbacks hide the loading dialog.
     */
    public void handleApply(boolean isAgree, final int friendUserId) {

        HashMap<String, String> param = new HashMap<>();
        // "1" accepts the apply, "2" refuses it
        String handleType = "2";
        if (isAgree) {
            handleType = "1";
        }
        new FamilyApi().replyFamilyApply(String.valueOf(friendUserId), handleType).subscribe(new Observer<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse response) {
                view.showLoadingDialog(false);
                if (response != null && response.getResult() != null
                        && response.getResult().getCode() == 0) {
                    // Built with the number 2 and the friend's user ID; if no stored message comes
                    // back, only the adapter row is updated.
                    dbManager = new FamilyMessageDBManager(context, 2, new Object[]{
                            friendUserId
                    });
                    FamilyMessageBean bean = dbManager.queryOne(FamilyMessageBean.class);
                    if (bean != null) {
                        if (isAgree) {
                            // The stored status follows handleType: 1 after accepting, 2 after
                            // refusing.
                            bean.setStatus((short) 1);
                        } else {
                            bean.setStatus((short) 2);
                        }
                        dbManager.update(bean);
                    }
                    FamilyMessageBean newBean = adapter.updateStatus(friendUserId, isAgree);
                    // Only an accepted apply found in the list is passed on to the view. A
                    // refusal just changes the row's status.
                    if (isAgree && newBean != null) {
                        view.replyFriendApply(newBean);
                    }
                } else {
                    view.addFamilyResponse(context.getResources().getString(R.string.request_fail_check_network));
                }
            }

            @Override
            public void onError(Throwable e) {
                // An HttpResultError's own message is shown as is; any other error falls back to
                // the network-failure text.
                if (e instanceof HttpResultError) {
                    HttpResultError error = (HttpResultError) e;
                    view.addFamilyResponse(error.getMsg());
                } else {
                    view.addFamilyResponse(context.getResources().getString(R.string.request_fail_check_network));
                }
                view.showLoadingDialog(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The adapter must exist before loadData runs, because its callback calls setMessages on it.
     */
    public void initData() {
        view.settingTitleBarStatus(2);
        adapter = new FamilyMemberMessageAdapter(context, view.getClickEvent());
        view.showFamilyMemberContent(adapter);
        loadData();
    }

    private void loadData() {
        // Built with the number 3 and the current user's ID, so a current user must be set before
        // the screen loads.
        dbManager = new FamilyMessageDBManager(context, 3, new Object[]{
                UserManager.getInstance().getCurrentUser().getUserId()
        });
        dbManager.asyncQueryAll(FamilyMessageBean.class, new ResultCallback2() {
            @Override
            public void onResult(Object obj) {
                // A null result leaves both the view and the adapter unchanged. An empty list is
                // still handed to the adapter, with the recycler view hidden.
                if (obj == null) {
                    return;
                }
                ArrayList<FamilyMessageBean> messages = (ArrayList<FamilyMessageBean>) obj;
                view.showRecyclerView(messages.size() > 0);
                adapter.setMessages(messages);
            }
        });
    }
}
