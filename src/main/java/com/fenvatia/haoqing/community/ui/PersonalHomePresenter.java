/*
 * Implements the personal home presenter by subscribing to CommunityRepository and MedalRepository
 * calls and pushing each result into the View2 it was built with. Two pieces of mutable state span
 * calls: momentsPage, which loadMoments uses and advances, and followStatus, which addToBlacklist
 * both sends and flips after a successful reply. Community requests report errors through
 * SimpleErrorToastDisposableObserver or through custom toasts and dialogs, while the medal
 * requests only log their failures.
 */
package com.fenvatia.haoqing.community.ui;

import io.reactivex.annotations.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.community.CommunityDataHolder;
import com.fenvatia.haoqing.community.CommunityRepository;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.PersonalHomeBean;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.medal.export.bean.MedalCountBean;
import com.fenvatia.haoqing.medal.export.bean.MedalListBean;

import observer.HttpObserver;

import app.date.StringUtil;
import app.logging.FileLogger;

import io.reactivex.disposables.Disposable;

import java.util.List;

import medal.export.MedalRepository;

import jaldelio.JaldeLio;

import org.greenrobot.eventbus.EventBus;

public class PersonalHomePresenter implements PersonalHomeContract.Presenter {
    public final CommunityRepository communityApi;
    public final MedalRepository medalApi;
    public final PersonalHomeContract.View2 view;
    /**
     * Next moments page to request; starts at 1, is advanced after every response that carries a
     * rows key, and nothing here resets it.
     */
    public int momentsPage = 1;
    /**
     * Starts at 1; addToBlacklist sends the current value and, on success, flips it from 1 to 0 or
     * from 0 to 1.
     */
    public int followStatus = 1;

    public PersonalHomePresenter(PersonalHomeContract.View2 v) {
        this.view = v;
        communityApi = new CommunityRepository();
        medalApi = new MedalRepository();
    }


    @Override
    public int getFollowStatus() {
        return followStatus;
    }

    @Override
    public void addToBlacklist(String userId) {
        // The request carries followStatus as it is now, and the branch below reads the same
        // field, so the value sent decides which success path runs.
        communityApi.blockUser2(userId, followStatus).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(view.getAppContext()) {
            @Override
            public void onNext(HttpResponse voidHttpResponse) {
                super.onNext(voidHttpResponse);
                // Only a response with a non-null result counts as success; otherwise followStatus
                // stays unchanged.
                if (voidHttpResponse != null && voidHttpResponse.getResult() != null) {
                    //判断关注状态 如果在关注状态 则是加黑操作
                    if (followStatus == 1) {
                        view.showToast(view.getAppContext().getString(R.string.bbs_add_backlist_ready));
                        // Example: with followStatus 1 the toast shows, the field becomes 0 and
                        // the view is told 0; the next call sends 0 and, on success, sets it back
                        // to 1 without calling showFollowStatus.
                        followStatus = 0;
                        view.showFollowStatus(0);
                        // A ResultItem(0, userId) is posted on the default EventBus only when the
                        // profile was marked followed; isFollow is cleared in either case.
                        if (view.getHomeBean().getIsFollow() == 1) { //刷新关注列表
                            CommunityDataHolder.ResultItem resultItem = new CommunityDataHolder.ResultItem(0, userId);
                            EventBus.getDefault().post(resultItem);
                        }
                        view.getHomeBean().setIsFollow(0);
                    } else {
                        view.showToast(view.getAppContext().getString(R.string.cancle_collect_succ));
                        followStatus = 1;
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 获取个人领取的勋章数量
     */
    @Override
    public void getMedalCount(long userId) {
        // Returns quietly if a repository or the view is missing; both are assigned in the
        // constructor.
        if (medalApi == null || view == null) {
            return;
        }
        medalApi.fetchMedalCount(userId)
                .subscribe(new HttpObserver<HttpResponse<MedalCountBean>>() {
                    @Override
                    public void onNext(HttpResponse<MedalCountBean> res) {
                        // The total is read only when checkIsAskSuccess(false) passes; otherwise
                        // nothing happens apart from the error log below.
                        if (res.checkIsAskSuccess(false)) {
                            view.refreshMedalCount(res.getData().getTotal());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        FileLogger.error(PersonalHomePresenter.class.getSimpleName(), "获取勋章个数异常" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void report(String userId) {
        // Delegates entirely to the repository with the view's context; no result is observed
        // here.
        communityApi.reportShare(view.getAppContext(), userId, 2);
    }

    @Override
    public void personCenter(long userId) {
        if (medalApi == null) {
            return;
        }
        medalApi.fetchPersonCenter(userId).subscribe(new HttpObserver<HttpResponse<MedalListBean>>() {

            @Override
            public void onNext(@NonNull HttpResponse<MedalListBean> temp) {
                // Requires non-null data and a result code of 0 before showWear; getResult is read
                // only when data is present.
                if (temp.getData() == null || temp.getResult().getCode() != 0) {
                    FileLogger.error(PersonalHomePresenter.class.getSimpleName(), "personCenter()失败" + temp.getResult());
                    return;
                }
                FileLogger.debug(PersonalHomePresenter.class.getSimpleName(), "personCenter()成功 " + temp.getData().toString());
                view.showWear(temp.getData());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                FileLogger.error(PersonalHomePresenter.class.getSimpleName(), "personCenter()出错" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }
        });
    }

    @Override
    public void loadUserData(String userId) {
        if (communityApi == null) {
            return;
        }
        communityApi.loadPersonalHome(userId)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<PersonalHomeBean>>(view.getAppContext()) {
                    @Override
                    public void onNext(HttpResponse<PersonalHomeBean> personalHomeBeanHttpResponse) {
                        super.onNext(personalHomeBeanHttpResponse);

                        if (personalHomeBeanHttpResponse != null && personalHomeBeanHttpResponse.getData() != null) {
                            view.showUserData(personalHomeBeanHttpResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // rt is computed first so its message can serve as the fallback toast;
                        // super.onError is not called, so all error display comes from these
                        // branches.
                        HttpExceptionHelper.ResponseThrowable rt = HttpExceptionHelper.handleException(view.getAppContext(), e);
                        if (e instanceof HttpResultError) {
                            HttpResultError httpResultError = (HttpResultError) e;
                            // These two codes open the error dialog with forbidden set to true
                            // instead of showing a toast.
                            if (httpResultError.getCode() == 1331 || httpResultError.getCode() == 1336) {
                                view.showErroDialog(httpResultError.getMessage(), true);
                            } else {
                                // Prefers the server message and falls back to rt's message when
                                // hasValue rejects it.
                                if (StringUtil.hasValue(httpResultError.getMsg())) {
                                    JaldeLio.INSTANCE.makeShortToast(httpResultError.getMsg());
                                } else {
                                    JaldeLio.INSTANCE.makeShortToast(rt.getMsg());
                                }
                            }
                        } else {
                            JaldeLio.INSTANCE.makeShortToast(rt.getMsg());
                        }
                    }
                });
    }

    @Override
    public void loadMoments(String userId) {
        communityApi.loadPersonalMoments(userId, momentsPage)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getAppContext()) {
                    @Override
                    public void onNext(HttpResponse<JSONObject> jsonObjectHttpResponse) {
                        super.onNext(jsonObjectHttpResponse);
                        // Refresh is completed before the null checks, so the pull indicator stops
                        // even for empty replies.
                        view.getRefreshScrollView().onRefreshComplete();

                        if (jsonObjectHttpResponse == null || jsonObjectHttpResponse.getData() == null) {
                            return;
                        }
                        JSONObject result = jsonObjectHttpResponse.getData();
                        // Without a rows key the page number is not advanced.
                        if (result.containsKey("rows")) {
                            String items = result.getJSONArray("rows").toJSONString();
                            List<MomentBean> dataItems = JSON.parseArray(items, MomentBean.class);

                            // An empty page calls showNoMoments(false) only for page 1; later
                            // empty pages show nothing, yet momentsPage still advances, for
                            // example from 3 to 4.
                            if (dataItems == null || dataItems.size() == 0) {
                                if (momentsPage == 1) { //第一页
                                    view.showNoMoments(false);
                                }
                            } else {
                                // isFirstPage is true only when momentsPage is 1 at the time the
                                // response arrives.
                                view.showMoments(dataItems, momentsPage == 1);
                            }
                            momentsPage++;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error momentsPage is unchanged, so the next call asks for the same
                        // page.
                        super.onError(e);
                        view.getRefreshScrollView().onRefreshComplete();
                    }
                });
    }
}
