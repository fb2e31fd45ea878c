/*
 * Runs the medal screens' requests through MedalRepository and hands each result to the MedalView.
 * The constructor calls initData, which creates the repository and registers for EventBus events;
 * both handled events close the page. Most requests add their Disposable to one
 * CompositeDisposable. onDestroy clears that set and unregisters, so it has to be called when the
 * screen ends. A response counts as a success only when its result code is 0.
 */
package com.fenvatia.haoqing.ui.activity.medal.presenter;

import android.content.Context;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.medal.export.bean.MedalListBean;
import com.fenvatia.haoqing.medal.export.bean.MyMedalBean;
import com.fenvatia.haoqing.medal.export.bean.PersonalHomeBean;

import events.MedalEvents;

import io.reactivex.Observer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import medal.export.MedalRepository;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.annotation.NonNull;

import timber.log.Timber;

public class MedalPresenter implements MedalContract.Presenter {
    private Context context;
    private MedalContract.MedalView view;
    private MedalRepository model;
    /**
     * Holds the subscriptions of pending requests so onDestroy can drop them. clear disposes them
     * but leaves the set usable, so a later request still works.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final String tag = MedalPresenter.class.getSimpleName();

    /**
     * Delivered on the main thread, so finishPage can touch the UI directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnFinishMedalEvent(MedalEvents.FinishMedalEvent event) {
        if (event != null) {
            view.finishPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOpenHomePageEvent(MedalEvents.OpenHomePageEvent event) {
        if (event != null) {
            view.finishPage();
        }
    }

    public MedalPresenter(@NonNull MedalContract.MedalView view) {
        this.view = view;
        context = (Context) new WeakReference(view.getContext()).get();
        // Must run before any request, since model stays null until initData creates it.
        initData();
    }

    @Override
    public void wearMedal2(long userId, MedalBean medal, int position) {

        // On failure the view gets the server's msgcn text, or the exception message on error.
        model.wearMedal(userId, medal.getMedalId(), position)
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse data) {
                        if (data.getResult().getCode() == 0) {
                            Timber.e(tag + " getWear()成功 ");
                            view.wearMedal(medal, position, true, "");
                        } else {
                            Timber.e(tag + " getWear()失败" + data.getResult());
                            view.wearMedal(medal, position, false, data.getResult().getMsgcn());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(tag + " getWear()出错" + e.getMessage());
                        view.wearMedal(medal, position, false, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void getWear(long userId) {

        // The result is only logged, because MedalView has no callback for worn medals.
        model.fetchWearMedals(userId).subscribe(new Observer<HttpResponse<MedalListBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull HttpResponse<MedalListBean> data) {
                if (data.getResult().getCode() == 0) {
                    Timber.e(tag + " getWear()成功 ");

                } else {
                    Timber.e(tag + " getWear()失败" + data.getResult());

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Timber.e(tag + " getWear()出错" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loadMyMedals(long userId, long friendId) {
        // Returns without any callback when the view or repository is missing or the view has no
        // context.
        if (view == null || model == null) {
            return;
        }
        if (view.getContext() == null) {
            return;
        }

        // For another user's medals, the user name is fetched alongside the medals on a separate
        // repository instance. super.onNext runs first, and the name is shown only if
        // checkIsAskSuccess(false) passes.
        if (userId != friendId) {
            disposables.add(new MedalRepository().fetchPersonalHome(String.valueOf(friendId)).subscribeWith(new SimpleErrorToastDisposableObserver<HttpResponse<PersonalHomeBean>>(view.getContext()) {
                @Override
                public void onNext(HttpResponse<PersonalHomeBean> httpResponse) {
                    super.onNext(httpResponse);
                    if (httpResponse.checkIsAskSuccess(false)) {
                        view.showOthersUserName(httpResponse.getData().getUserName());
                    }
                }
            }));
        }

        model.fetchMyMedals(userId, friendId).subscribe(new Observer<HttpResponse<MyMedalBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull HttpResponse<MyMedalBean> data) {
                // Needs both a non-null payload and code 0; in every other case, including
                // onError, the view receives null.
                if (data.getData() != null && data.getResult().getCode() == 0) {
                    Timber.e(tag + " myMedals()成功 " + data.getData().toString());
                    view.getMyMedals(data.getData());
                } else {
                    Timber.e(tag + " myMedals()失败" + data.getResult());
                    view.getMyMedals(null);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Timber.e(tag + " myMedals()出错" + e.getMessage());
                view.getMyMedals(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void initData() {
        // Creates a new repository on each call. Registration is guarded because EventBus throws
        // when the same subscriber registers twice.
        model = new MedalRepository();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void listByNameCode(long userId, long categoryCode, String nameCode) {
        // categoryCode and nameCode go to the repository in that order; on failure or error the
        // view receives null.
        model.fetchMedalListByNameCode(userId, categoryCode, nameCode).subscribe(new Observer<HttpResponse<MedalListBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull HttpResponse<MedalListBean> data) {
                if (data.getData() != null && data.getResult().getCode() == 0) {
                    Timber.e(tag + " listByNameCode()成功 " + data.getData().toString());
                    view.listByNameCode(data.getData());
                } else {
                    Timber.e(tag + " listByNameCode()失败" + data.getResult());
                    view.listByNameCode(null);

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Timber.e(tag + " listByNameCode()出错" + e.getMessage());
                view.listByNameCode(null);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void listWaitReceive(long userId) {
        // Unlike the other list requests, failures and errors here are only logged and the view
        // gets no callback.
        model.fetchWaitReceiveList(userId).subscribe(new Observer<HttpResponse<MedalListBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull HttpResponse<MedalListBean> data) {
                if (data.getData() != null && data.getResult().getCode() == 0) {
                    Timber.e(tag + " listWaitReceive()成功 " + data.getData().toString());
                    view.getWaitReceive(data.getData());
                } else {
                    Timber.e(tag + " listWaitReceive()失败" + data.getResult());

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Timber.e(tag + " listWaitReceive()出错" + e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering stops finish events from reaching a view that is going away, and clear
        // disposes the tracked requests so their callbacks no longer fire.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        disposables.clear();
    }

    @Override
    public void personCenter(long userId) {
        // MedalView has no person-center callback, so the result is only logged, as in getWear.
        model.fetchPersonCenter(userId).subscribe(
                data -> Timber.e(tag + " personCenter() " + data.getResult()),
                e -> Timber.e(tag + " personCenter()出错" + e.getMessage()));
    }

    @Override
    public void receiveAll(long userId) {
        // Follows the same success rule as wearMedal2: code 0 reports true with an empty message;
        // otherwise it reports false with msgcn or the exception message.
        model.receiveAll2(userId).subscribe(new Observer<HttpResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull HttpResponse data) {
                if (data.getResult().getCode() == 0) {
                    Timber.e(tag + " receive()成功 ");
                    view.receiveAll(true, "");
                } else {
                    Timber.e(tag + " receive()失败" + data.getResult());
                    view.receiveAll(false, data.getResult().getMsgcn());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Timber.e(tag + " receive()出错" + e.getMessage());
                view.receiveAll(false, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
