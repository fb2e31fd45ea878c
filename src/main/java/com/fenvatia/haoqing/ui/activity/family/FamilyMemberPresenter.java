/*
 * Drives the family member list screen. initData shows the loading dialog, fetches the members,
 * requests the red dot and sets the title bar state from whether the family service is enabled.
 * loadFamilyList keeps the returned list in the members field. After a delete the server accepts,
 * deleteMember edits that list in place and shows it again without fetching anew. Both paths
 * report the member count to SensorsTracker as relative_num. sendInvite sends an invite by phone
 * number and, on success, requests the red dot again.
 */
package com.fenvatia.haoqing.ui.activity.family;

import android.content.Context;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.logic.bean.UserBase;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.base.IBasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.registry.ServiceRegistry;

import api.FamilyApi;

public class FamilyMemberPresenter implements IBasePresenter {
    private FamilyMemberView view;
    private Context context;

    /**
     * Holds the last list from loadFamilyList; deleteMember removes entries from it in place, so a
     * list must have loaded before a delete answers.
     */
    private ArrayList<FamilyMemberInfoBean> members = null;
    /**
     * Asked for the red dot on init and again after each successful invite.
     */
    private FamilyMemberRedDotHelper redDotHelper = null;

    public FamilyMemberPresenter(FamilyMemberView view, Context context) {
        this.view = view;
        this.context = context;
        redDotHelper = new FamilyMemberRedDotHelper(context);
    }

    /**
     * onRefreshComplete runs on every path, and so does hiding the loading dialog.
     */
    public void loadFamilyList() {
        // Each override calls the base observer's method before doing its own work.
        new FamilyApi().getFamilyMembers().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse <List<FamilyMemberInfoBean>>>(context) {
            @Override
            public void onNext(HttpResponse <List<FamilyMemberInfoBean>> familyMemberResponse) {
                super.onNext(familyMemberResponse);
                // A null response or null data leaves the members and the shown list as they were,
                // but the refresh is still ended.
                if (familyMemberResponse != null && familyMemberResponse.getData() != null) {
                    // The cast requires the returned list to be an ArrayList; any other List type
                    // throws ClassCastException here.
                    members = (ArrayList <FamilyMemberInfoBean>) familyMemberResponse.getData();
                    view.showRecyclerView(members.size() > 0);
                    view.showFamilyList(members);
                    if (members != null) {
                        try {
                            // The count is sent as relative_num: with 3 members, the JSON is
                            // {"relative_num":3}. A JSONException just skips the update.
                            JSONObject relationNumSP = new JSONObject();
                            relationNumSP.put("relative_num", members.size());
                            SensorsTracker.getInstance().updateRelativeNum(relationNumSP);
                        } catch (JSONException jse) {

                        }
                    }
                }
                view.showLoadingDialog(false);
                view.onRefreshComplete();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showLoadingDialog(false);
                view.onRefreshComplete();
            }
        });
    }

    /**
     * Sends the phone number, the relevance name converted to int and then to its decimal string,
     * and the role type as a string. Success is a result code of 0.
     */
    public void sendInvite(UserBase userBase, int roleType) {
        new FamilyApi().sendFamilyInvite(userBase.getPhoneNo(), (int) userBase.getRelevanceName() + "", roleType + "").subscribe(new Observer <HttpResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse response) {
                if (response != null && response.getResult() != null && response.getResult().getCode() == 0) {
                    view.showSendSuccessWindow();
                    redDotHelper.requestRedDot(true);
                } else {
                    view.addFamilyResponse(context.getResources().getString(R.string.request_fail_check_network));
                }
                // The popup closes only after a response, success or not. On error it stays open,
                // while the send button is reset on both paths.
                view.dismissAbsWindow();
                view.resetSendButton();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpResultError) {
                    HttpResultError error = (HttpResultError) e;
                    view.addFamilyResponse(error.getMsg());
                } else {
                    view.addFamilyResponse(context.getResources().getString(R.string.request_fail_check_network));
                }
                view.resetSendButton();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows the loading dialog, then deletes by the member's ID, with the fixed second argument
     * "1" and the member's isIndependence value as a string.
     */
    public void deleteMember(final FamilyMemberInfoBean infoBean) {
        view.showLoadingDialog(true);
        new FamilyApi().deleteFamilyMember(infoBean.getId() + "", "1", infoBean.getIsIndependence() + "").subscribe(new Observer <HttpResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                view.showLoadingDialog(false);
                // Any response with a non-null result is treated as success here, whatever its
                // code. The member is removed locally, and the list, its visibility and the
                // analytics count are refreshed.
                if (httpResponse != null && httpResponse.getResult() != null) {
                    // Stops at the first entry with the same ID; if none matches, the list stays
                    // unchanged but success is still shown.
                    for (int i = 0; i < members.size(); i++) {
                        FamilyMemberInfoBean memberBean = members.get(i);
                        if (memberBean.getId() == infoBean.getId()) {
                            members.remove(memberBean);
                            break;
                        }
                    }
                    if (members != null) {
                        try {
                            JSONObject relationNumSP = new JSONObject();
                            relationNumSP.put("relative_num", members.size());
                            SensorsTracker.getInstance().updateRelativeNum(relationNumSP);
                        } catch (JSONException jse) {

                        }
                    }
                    view.showFamilyList(members);
                    // With an empty list after the removal, the recycler view is hidden.
                    view.showRecyclerView(members.size() > 0 ? true : false);
                    view.addFamilyResponse(context.getResources().getString(R.string.user_delete_success));
                } else {
                    view.addFamilyResponse(context.getResources().getString(R.string.user_delete_fail));
                }
            }

            @Override
            public void onError(Throwable e) {
                // An HttpResultError shows the generic delete-failed text, not its own message;
                // other errors show the network text.
                if (e instanceof HttpResultError) {
                    HttpResultError error = (HttpResultError) e;
                    view.addFamilyResponse(context.getResources().getString(R.string.user_delete_fail));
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
     * The loading dialog is shown before the request and hidden by loadFamilyList once it
     * answers. The title bar uses state 1 when family management is enabled and 0 otherwise.
     */
    public void initData() {
        view.showLoadingDialog(true);
        loadFamilyList();
        redDotHelper.requestRedDot(true);
        if (ServiceRegistry.getInstance().getFamily().isEnabled()) {
            view.settingTitleBarStatus(1);
        } else {
            view.settingTitleBarStatus(0);
        }
    }

    /**
     * Receives the new checked state when a toggle changes.
     */
    public interface ToggleCallback {
        public void onToggle(boolean check);
    }

    /** Told whether syncing the family messages raised the new-message flag. */
    public interface ResultCallback2 {
        void onResult(boolean isSuccess);
    }
}
