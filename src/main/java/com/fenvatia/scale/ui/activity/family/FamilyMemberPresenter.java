/*
 * Drives the family member list screen. initData creates the adapters once, shows the loading
 * dialog, fetches members from the server, starts the refresh helper, and sets the title status
 * from a stored preference. loadMembers stores the fetched list in memberList. deleteMember edits
 * that same list in place and pushes it back to the adapter, so a delete depends on a list having
 * been loaded. sendInvite posts an invitation and starts another refresh once the server reports
 * success.
 */
package com.fenvatia.scale.ui.activity.family;

import android.content.Context;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.http.family.FamilyHttpApi;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.registry.ServiceRegistry;

public class FamilyMemberPresenter implements BasePresenter {

    private FamilyMemberView view = null;
    private FamilyMemberAdapter adapter = null;
    private LRecyclerViewAdapter recyclerAdapter = null;
    /**
     * Holds the last list from the server; deleteMember removes entries from this same object.
     */
    private ArrayList<FamilyMemberInfoBean> memberList = null;
    private FamilyMemberCache memberCache = null;
    private RefreshHelper refreshHelper = null;

    private Context context = null;
    private UserBase currentUser = null;

    public interface BooleanCallback {
        void onResult(boolean result);
    }

    public FamilyMemberPresenter(FamilyMemberView view, Context context) {
        this.view = view;
        this.context = context;
        memberCache = new FamilyMemberCache(context);

        refreshHelper = new RefreshHelper(this.context);
    }

    public void initData() {
        currentUser = UserManager.getInstance().getCurrentUser();

        // The null check means a repeated initData call reuses the existing adapters and only
        // reloads the data.
        if (adapter == null) {
            adapter = new FamilyMemberAdapter(context, view.getClickEvent(), view.getLongClickEvent());
            recyclerAdapter = new LRecyclerViewAdapter(adapter);
            view.showFamilyMemberContent(recyclerAdapter);
        }
        // This dialog is hidden again when loadMembers receives a response or an error.
        view.showLoadingDialog(true);
        loadMembers();
        refreshHelper.refresh(true);
        // The title status is 1 when the stored preferences report family messages, and 0
        // otherwise.
        if (ServiceRegistry.getInstance().getUserPreferences().hasFamilyMessage()) {
            view.settingTitleBarStatus(1);
        } else {
            view.settingTitleBarStatus(0);

        }
    }

    public void loadMembers() {
        // Each callback calls the base observer first, then updates this screen.
        new FamilyHttpApi().getFamilyMembers().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<List<FamilyMemberInfoBean>>>(context) {

            @Override
            public void onNext(HttpResponse<List<FamilyMemberInfoBean>> result) {
                super.onNext(result);
                if (result != null && result.getData() != null) {
                    memberList = (ArrayList<FamilyMemberInfoBean>) result.getData();
                    // The count sent to tracking is the list size; for three members the object is
                    // {"relative_num":3}.
                    view.showRecyclerView(memberList.size() > 0);
                    adapter.setMembers(memberList);
                    if (memberList != null) {
                        try {
                            JSONObject object = new JSONObject();
                            object.put("relative_num", memberList.size());
                            SensorsTracker.getInstance().trackFamilyCount(object);
                        } catch (JSONException e) {
                        }
                    }
                    // Both this branch and the null-data branch, as well as onError, hide the
                    // dialog and make the same call on the recycler view when it exists.
                    view.showLoadingDialog(false);
                    if (view.getRecyclerView() != null) {
                        view.getRecyclerView().m(20);
                    }
                } else {
                    view.showLoadingDialog(false);
                    if (view.getRecyclerView() != null) {
                        view.getRecyclerView().m(20);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showLoadingDialog(false);
                if (view.getRecyclerView() != null) {
                    view.getRecyclerView().m(20);
                }
            }
        });
    }

    public void sendInvite(UserBase userBase, int typeId) {


        // The relevance value is cast to int before being turned into text, and typeId is sent as
        // text too.
        new FamilyHttpApi().addFamilyMember(userBase.getPhoneNo(), "" + (int) userBase.getRelevanceName(), "" + typeId).subscribe(new Observer<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse result) {
                // Success needs a result code of 0. It shows the success window and starts a
                // refresh. After any response, the invite window is dismissed and the send button
                // reset. On error only the button is reset, so the window stays open.
                if (result != null && result.getResult() != null && result.getResult().getCode() == 0) {
                    view.showSendSuccessWindow();
                    refreshHelper.refresh(true);
                } else {
                    view.addFamilyResponse(context.getResources().getString(R.string.request_fail_check_network));
                }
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
     * Sends the member id, the fixed value "1" and the member's independence flag, all as text.
     */
    public void deleteMember(FamilyMemberInfoBean memberInfoBean) {
        view.showLoadingDialog(true);
        new FamilyHttpApi().deleteFamilyMember(String.valueOf(memberInfoBean.getId()), "1", String.valueOf(memberInfoBean.getIsIndependence())).subscribe(new Observer<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse result) {
                view.showLoadingDialog(false);
                // In this branch a non-null result is treated as a completed deletion; the result
                // code is not compared, unlike in sendInvite.
                if (result != null && result.getResult() != null) {
                    // Removes the first entry whose id matches. With ids [5, 8, 9], deleting 8
                    // leaves [5, 9], and the tracked count becomes 2.
                    for (int i = 0; i < memberList.size(); i++) {
                        FamilyMemberInfoBean item = memberList.get(i);
                        if (item.getId() == memberInfoBean.getId()) {
                            memberList.remove(item);
                            break;
                        }
                    }
                    if (memberList != null) {
                        try {
                            JSONObject object = new JSONObject();
                            object.put("relative_num", memberList.size());
                            SensorsTracker.getInstance().trackFamilyCount(object);
                        } catch (JSONException e) {
                        }
                    }
                    adapter.setMembers(memberList);
                    // If the removal leaves the list empty, the empty-state layout is shown.
                    view.showRecyclerView(memberList.size() > 0 ? true : false);
                    view.addFamilyResponse(context.getResources().getString(R.string.delete_success));
                } else {
                    view.addFamilyResponse(context.getResources().getString(R.string.delete_fail));
                }

            }

            @Override
            public void onError(Throwable e) {
                // A server error shows the fixed delete-failure text here, not the server's own
                // message.
                if (e instanceof HttpResultError) {
                    HttpResultError error = (HttpResultError) e;
                    view.addFamilyResponse(context.getResources().getString(R.string.delete_fail));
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
