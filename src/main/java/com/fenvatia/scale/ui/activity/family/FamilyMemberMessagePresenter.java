/*
 * Drives the family message screen. initData sets the title state, builds the message adapter
 * around the view's click listener, gives it to the view, and loads the current user's stored
 * messages through an asynchronous DbQuery. replyFamilyRequest sends an accept or reject to the
 * server. On success it updates the matching local record and the adapter row, and for an accept
 * it also passes the updated bean to the view. initData has to run first, because the reply path
 * uses the adapter it creates.
 */
package com.fenvatia.scale.ui.activity.family;

import android.content.Context;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.logic.bean.FamilyMessageBean;
import com.fenvatia.scale.logic.http.family.FamilyHttpApi;
import com.fenvatia.haoqing.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.DbQuery;
import unnamed.DbQueryCallback;

public class FamilyMemberMessagePresenter implements BasePresenter {

    private FamilyMemberMessageView view = null;

    private FamilyMessageAdapter adapter = null;
    private Context context = null;
    private DbQuery query = null;

    public FamilyMemberMessagePresenter(FamilyMemberMessageView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void initData() {
        view.settingTitleBarStatus(2);
        adapter = new FamilyMessageAdapter(context, view.getClickEvent());
        view.showFamilyMemberContent(adapter);

        queryMessages();
    }

    private void queryMessages() {
        // The argument array holds the current user's id, so a current user must exist when this
        // runs.
        query = new DbQuery(context, 3, new Object[]{UserManager.getInstance().getCurrentUser().getUserId()});
        query.asyncQueryAll(FamilyMessageBean.class, new DbQueryCallback() {

            @Override
            public void onResult(Object result) {
                // A null result leaves both the list and the empty-state layout as they were.
                if (result == null) {
                    return;
                }

                ArrayList<FamilyMessageBean> friendMessageBeans = (ArrayList<FamilyMessageBean>) result;

                // Visibility is set before the rows are filled; an empty list shows the
                // empty-state layout.
                view.showRecyclerView(friendMessageBeans.size() > 0);

                adapter.setMessages(friendMessageBeans);
            }
        });
    }

    public void replyFamilyRequest(final boolean agree, final int requestId) {
        Map<String, String> params = new HashMap<>();
        // Accept is sent as "1" and reject as "2"; the local status below uses the same values as
        // shorts.
        String receive = agree ? "1" : "2";

        new FamilyHttpApi().replyFamilyRequest(String.valueOf(requestId), receive)
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse result) {
                        // Hides the dialog for every response, before the outcome is checked.
                        view.showLoadingDialog(false);
                        // Only a result code of 0 counts as success. A null response, a null
                        // result or any other code shows the network-failure message.
                        if (result != null && result.getResult() != null && result.getResult().getCode() == 0) {
                            // Looks up the stored message by request id and saves its new status.
                            // If no record is found, the local update is skipped, but the adapter
                            // row is still updated.
                            query = new DbQuery(context, 2, new Object[]{requestId});
                            FamilyMessageBean messageBean = (FamilyMessageBean) query.queryOne(FamilyMessageBean.class);
                            if (messageBean != null) {
                                if (agree) {
                                    messageBean.setStatus((short) 1);
                                } else {
                                    messageBean.setStatus((short) 2);
                                }

                                query.update(messageBean);
                            }
                            // The bean returned by the adapter replaces the local one and reaches
                            // the view only for an accept.
                            messageBean = adapter.updateMessageStatus(requestId, agree);
                            if (agree) {
                                view.replyFriendApply(messageBean);
                            }

                        } else {
                            view.addFamilyResponse(context.getResources().getString(R.string.request_fail_check_network));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A server error carries its own message; any other throwable shows the
                        // generic network-failure text.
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
}
