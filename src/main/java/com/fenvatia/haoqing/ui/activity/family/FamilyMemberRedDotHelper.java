/*
 * Fetches family messages from the server and, when any arrive, hands them to FamilyMemberModel to
 * be parsed and synced into local storage. A RefreshEvent is posted on the EventBus whenever the
 * sync reports a qualifying status. Failures show a network toast only when the caller asks for
 * one.
 */
package com.fenvatia.haoqing.ui.activity.family;

import observer.HttpObserver;

import events.ActivityEvents;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.FamilyMessageBean;

import toast.AppToast;

import api.FamilyApi;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import app.util7.UserInfoUtil;

public class FamilyMemberRedDotHelper {

    /**
     * Created once in the constructor and reused by every requestRedDot call, so each sync
     * replaces the model's dbManager.
     */
    public FamilyMemberModel memberModel = null;
    public Context context;
    public FamilyMemberRedDotHelper(Context context){
        this.context = context;
        memberModel = new FamilyMemberModel(context);
    }

    public void requestRedDot(boolean isFailShowToast){
        // For a current user with this fixed id the method returns at once, with no request, no
        // toast and no event.
        if(UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999)
        {
            return;
        }
        new FamilyApi().getFamilyMessages().subscribe(new HttpObserver<HttpResponse<JSONObject>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<JSONObject> familyMessageBean) {
                // A response missing its result or data counts as a failure and shows the toast
                // only if isFailShowToast is set. An empty item list is not a failure; it simply
                // skips the sync.
                if(familyMessageBean != null && familyMessageBean.getResult() != null && familyMessageBean.getData() != null){
                    JSONObject object = familyMessageBean.getData();
                    // The data object is turned back into text because parseMessages only accepts
                    // a string.
                    String json = object.toJSONString();
                    ArrayList<FamilyMessageBean> result = memberModel.parseMessages(json);

                    if(result.size() > 0){
                        memberModel.syncMessages(result, new FamilyMemberPresenter.ResultCallback2() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                if(isSuccess){
                                    // syncMessages only ever passes true, so this posts one event
                                    // per qualifying callback, possibly several per sync.
                                    EventBus.getDefault().post(new ActivityEvents.RefreshEvent());
                                }
                            }
                        });
                    }
                }else if(isFailShowToast){
                    AppToast.Companion.makeShortToast(context.getResources().getString(R.string.request_fail_check_network));
                }
            }

            @Override
            public void onError(Throwable e) {
                if(isFailShowToast) {
                    AppToast.Companion.makeShortToast(context.getResources().getString(R.string.request_fail_check_network));
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
