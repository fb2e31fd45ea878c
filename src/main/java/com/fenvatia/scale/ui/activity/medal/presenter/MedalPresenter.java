/*
 * Fetches medal data for the medal screens and passes the outcome to a MedalContract.MedalView.
 * The constructor calls initData, which creates the MedalApi client and registers with EventBus,
 * so the request methods work only after construction. Each request's Disposable goes into one
 * CompositeDisposable, and onDestroy clears it and unregisters from EventBus. Two bus events close
 * the page through the view.
 */
package com.fenvatia.scale.ui.activity.medal.presenter;

import android.content.Context;

import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.HttpResponseObserver;
import com.fenvatia.scale.ui.activity.community.CommunityApi;
import com.fenvatia.scale.ui.activity.community.bean.PersonalHomeBean;
import com.fenvatia.scale.ui.activity.medal.bean.MedalBean;
import com.fenvatia.scale.ui.activity.medal.bean.MedalListBean;
import com.fenvatia.scale.ui.activity.medal.bean.MyMedalBean;
import com.fenvatia.scale.ui.activity.medal.net.MedalApi;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;
import unnamed.EventMessages;
import unnamed.MedalEvents;

/**
 * 功能描述：勋章主页接口请求,展示等
 */
public class MedalPresenter implements MedalContract.Presenter {

    /**
     * Only target for request results and page-closing events; it is set once in the constructor.
     */
    private MedalContract.MedalView view;
    private Context context;
    /**
     * Stays null until initData runs, so any request method called before then would dereference
     * null.
     */
    private MedalApi medalNetClient;
    /**
     * Collects the Disposable of every medal request subscribed here, so onDestroy can cancel all
     * of them at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final String TAG = MedalPresenter.class.getSimpleName();

    public MedalPresenter(@NonNull MedalContract.MedalView view) {
        this.view = view;
        // The WeakReference is dereferenced immediately, so the field holds an ordinary reference
        // to the view's context.
        context = new WeakReference<>(view.getContext()).get();
        // Runs initData last, once view is assigned, so the client and EventBus registration exist
        // before the presenter is used.
        initData();
    }


    /**
     * Delivered on the main thread because of ThreadMode.MAIN, and only while the presenter is
     * registered, which lasts from initData until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnFinishMedalEvent(MedalEvents.FinishMedalEvent event) {
        if (event != null) {
            view.finishPage();
        }
    }

    /**
     * Closes the medal page the same way when the home page is opened, so the medal screen does
     * not stay on the back stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOpenHomePageEvent(EventMessages.OpenHomePageEvent event) {
        if (event != null) {
            view.finishPage();
        }
    }


    @Override
    public void wearMedal(final long userId, final MedalBean medal, final int status) {
        // The medal and status are captured so that each callback can return them to the view,
        // which then knows which medal and which state the result belongs to.
        medalNetClient.wear(userId, medal.getMedalId(), status)
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse httpResponse) {
                        // A result code of 0 counts as success. Any other code passes the server's
                        // getMsgcn text to the view as the failure message.
                        if (httpResponse.getResult().getCode() == 0) {
                            Timber.e(TAG + " getWear()成功 ");
                            view.wearMedal(medal, status, true, "");
                        } else {
                            Timber.e(TAG + " getWear()失败" + httpResponse.getResult());
                            view.wearMedal(medal, status, false, httpResponse.getResult().getMsgcn());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(TAG + " getWear()出错" + e.getMessage());
                        // Transport or parse failures reach the view as a failed wear, with the
                        // exception message in place of a server message.
                        view.wearMedal(medal, status, false, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getWear(long userId) {
        // Logs the outcome only and never calls the view, so nothing on screen changes from this
        // request.
        medalNetClient.getWear(userId)
                .subscribe(new Observer<HttpResponse<MedalListBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<MedalListBean> medalListBeanHttpResponse) {
                        if (medalListBeanHttpResponse.getResult().getCode() == 0) {
                            Timber.e(TAG + " getWear()成功 ");
                        } else {
                            Timber.e(TAG + " getWear()失败" + medalListBeanHttpResponse.getResult());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(TAG + " getWear()出错" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initData() {
        medalNetClient = new MedalApi();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void listByNameCode(long userId, long targetUserId, String path) {
        medalNetClient.listByNameCode(userId, targetUserId, path)
                .subscribe(new Observer<HttpResponse<MedalListBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<MedalListBean> medalListBeanHttpResponse) {
                        // Both conditions must hold. A success code with null data is treated as
                        // failure, so view.initData gets either real data or null.
                        if (medalListBeanHttpResponse.getData() != null && medalListBeanHttpResponse.getResult().getCode() == 0) {
                            Timber.e(TAG + " listByNameCode()成功 " + medalListBeanHttpResponse.getData().toString());
                            view.initData(medalListBeanHttpResponse.getData());
                        } else {
                            Timber.e(TAG + " listByNameCode()失败" + medalListBeanHttpResponse.getResult());
                            // Failure and error both send null, so the view's initData must accept
                            // null and show an empty or error state.
                            view.initData(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(TAG + " listByNameCode()出错" + e.getMessage());
                        view.initData(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void listWaitReceive(long userId) {
        medalNetClient.listWaitReceive(userId)
                .subscribe(new Observer<HttpResponse<MedalListBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<MedalListBean> medalListBeanHttpResponse) {
                        // Only a successful response reaches the view. Failures and errors are
                        // logged and otherwise ignored, so the view keeps whatever it showed
                        // before.
                        if (medalListBeanHttpResponse.getData() != null && medalListBeanHttpResponse.getResult().getCode() == 0) {
                            Timber.e(TAG + " listWaitReceive()成功 " + medalListBeanHttpResponse.getData().toString());
                            view.getWaitReceive(medalListBeanHttpResponse.getData());
                        } else {
                            Timber.e(TAG + " listWaitReceive()失败" + medalListBeanHttpResponse.getResult());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(TAG + " listWaitReceive()出错" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // clear() disposes every pending request and leaves the container usable. Without it,
        // callbacks could still reach a view that has been torn down.
        disposables.clear();
    }

    @Override
    public void receiveAll(long userId) {
        medalNetClient.receiveAll(userId)
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse receiveBeanHttpResponse) {
                        // Reports to the view like wearMedal: true with an empty message on code
                        // 0, otherwise false with the server's getMsgcn text.
                        if (receiveBeanHttpResponse.getResult().getCode() == 0) {
                            Timber.e(TAG + " receive()成功 ");
                            view.receiveAll(true, "");
                        } else {
                            Timber.e(TAG + " receive()失败" + receiveBeanHttpResponse.getResult());
                            view.receiveAll(false, receiveBeanHttpResponse.getResult().getMsgcn());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(TAG + " receive()出错" + e.getMessage());
                        view.receiveAll(false, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadMyMedals(final long loginId, long userId) {
        // Returns without calling the view when the view, the client or the view's context is
        // missing, so no callback is invoked in that case.
        if (view == null || medalNetClient == null || view.getContext() == null) return;
        // The other user's name is fetched only when viewing someone else. For example, loginId 42
        // and userId 7 start both the name and medal requests, while 42 and 42 start only the
        // medal request.
        if (loginId != userId) {
            // This subscription is independent of the medal request below, so the name and the
            // medal list may arrive in either order.
            new CommunityApi().getPersonalHome(String.valueOf(userId)).subscribe(new HttpResponseObserver<HttpResponse<PersonalHomeBean>>(view.getContext()) {
                @Override
                public void onNext(HttpResponse<PersonalHomeBean> httpResponseHttpResponse) {
                    super.onNext(httpResponseHttpResponse);
                    // The name is shown only when checkIsAskSuccess(Boolean.FALSE) returns true;
                    // otherwise the view gets no name.
                    if (httpResponseHttpResponse.checkIsAskSuccess(Boolean.FALSE)) {
                        PersonalHomeBean personalHome = httpResponseHttpResponse.getData();
                        view.showOthersUserName(personalHome.getUserName());
                    }
                }
            });
        }
        // Sent in both cases. Its result goes to view.initData, with null on a failure code, on
        // missing data or on an error.
        medalNetClient.myMedals(loginId, userId)
                .subscribe(new Observer<HttpResponse<MyMedalBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<MyMedalBean> myMedalBeanHttpResponse) {
                        if (myMedalBeanHttpResponse.getData() != null && myMedalBeanHttpResponse.getResult().getCode() == 0) {
                            Timber.e(TAG + " myMedals()成功 " + myMedalBeanHttpResponse.getData().toString());
                            view.initData(myMedalBeanHttpResponse.getData());
                        } else {
                            Timber.e(TAG + " myMedals()失败" + myMedalBeanHttpResponse.getResult());
                            view.initData(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(TAG + " myMedals()出错" + e.getMessage());
                        view.initData(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void personCenter(long userId) {
        // Delegates the person-center load to PersonCenterLoader and passes this presenter along.
        PersonCenterLoader.load(this, userId);
    }
}
