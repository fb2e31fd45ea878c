/*
 * Drives the settings screen by loading mall order status, the stored message count, statistics
 * cards, the personal home, the newest skin and medals awaiting receipt, and passing each result
 * to the view's show callbacks. onResume runs the first four, and init loads only the personal
 * home. The constructor registers the presenter on the default EventBus, so community follow,
 * publish and delete events reload the personal home. destroy must be called to unregister it and
 * cancel the personal-home requests. Several loads return early for user id 199999999, while the
 * statistics load shows a fixed default card list for it.
 */
package com.fenvatia.scale.ui.activity.main.setting;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.mall.model.YouzanMode;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.community.CommunityApi;
import com.fenvatia.scale.ui.activity.community.CommunityEvent;
import com.fenvatia.scale.ui.activity.community.bean.PersonalHomeBean;
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsCardBean;
import com.fenvatia.scale.ui.activity.main.setting.statistics.StatisticsCard;
import com.fenvatia.scale.ui.activity.main.wifimessage.MessageCenterHelper;
import com.fenvatia.scale.ui.activity.main.wifimessage.model.MessageCenterModel;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.medal.export.bean.MedalCountBean;
import com.fenvatia.haoqing.medal.export.bean.MedalListBean;
import com.fenvatia.scale.ui.activity.medal.net.MedalApi;
import com.fenvatia.scale.ui.activity.menstruation.MenstruationCycleModel;
import com.fenvatia.scale.ui.activity.skin.bean.SkinBean;
import com.fenvatia.scale.ui.activity.skin.net.SkinApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import unnamed.AlarmContentStore;
import appcontext.AppContextHolder;
import logging.Logger;
import unnamed.MainScheduler;
import unnamed.StatisticsZipFunction;

public final class SettingPresenter implements SettingContract.SettingContractPresenter, AccountLogicManager.AccountChangeListener2 {
    public static final String TAG = "SettingPresenter";

    /**
     * Final, but loadStatisticsCards and loadPersonalHome still check it for null before use; the
     * other methods call it directly.
     */
    private final SettingContract.SettingContractView view;
    /**
     * Created on the first loadPersonalHome call and reused by later calls.
     */
    private CommunityApi personalHomeModel;
    /**
     * Holds only the personal-home and medal-count subscriptions; the other requests in this class
     * are not tracked here.
     */
    private final CompositeDisposable personalHomeDisposables = new CompositeDisposable();

    public SettingPresenter(SettingContract.SettingContractView view) {
        this.view = view;
        // EventBus throws if the same subscriber is registered twice, so the check keeps a second
        // registration from failing.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The subscription is not kept, so destroy cannot cancel this request.
     */
    private void requestMallOrderStatus() {
        int userId = UserManager.getInstance().getUserData().getUserId();
        if(userId == 199999999) {
            return;
        }
        YouzanMode mode = new YouzanMode();
        Observable<JSONObject> mallOrder = mode.checkOrderStatus(AlarmContentStore.getYouzanToken());
        mallOrder.subscribe(new DisposableObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject object) {
                // The entrance is shown at most once while the stored shown flag stays true. For
                // example, status 1 with the flag false sets the flag and shows the entrance, and
                // every later response is ignored.
                if(object != null && object.containsKey("youzanOrderStatus")) {
                    if (!AlarmContentStore.isMallOrderShown()) {
                        int status = object.getIntValue("youzanOrderStatus");
                        if(status == 1) {
                            AlarmContentStore.setMallOrderShown(true);
                            view.showMallEntrance();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.error(TAG, "requestMallOrderStatus error");
            }

            @Override
            public void onComplete() {

            }
        });

        // Stored in whole seconds and written right after subscribe is called rather than in a
        // callback, so it does not depend on the response.
        AlarmContentStore.setLastOrderCheckTime(System.currentTimeMillis() / 1000);
    }

    // 默认的统计卡片列表
    private List<StatisticsCardBean> buildStatisticsCards() {
        // The order of the adds below is the order the view receives; a new list is built on each
        // call, so the caller may change it.
        List<StatisticsCardBean> card = new ArrayList<>();

        StatisticsCardBean weight = new StatisticsCardBean(StatisticsCard.STATISTICS_WEIGHT);
        StatisticsCardBean exercise = new StatisticsCardBean(StatisticsCard.STATISTICS_SPORT);
        StatisticsCardBean diet = new StatisticsCardBean(StatisticsCard.STATISTICS_HEAT);
        StatisticsCardBean step = new StatisticsCardBean(StatisticsCard.STATISTICS_STEP);
        StatisticsCardBean habit = new StatisticsCardBean(StatisticsCard.STATISTICS_HABIT);
        StatisticsCardBean bodyFat = new StatisticsCardBean(StatisticsCard.STATISTICS_BODY);
        StatisticsCardBean menstrual = new StatisticsCardBean(StatisticsCard.STATISTICS_MENSTRUAL);
        StatisticsCardBean gunCard = new StatisticsCardBean(StatisticsCard.STATISTICS_FASCIA_GUN);

        card.add(weight);
        card.add(exercise);
        card.add(diet);
        card.add(step);
        card.add(habit);
        card.add(bodyFat);
        card.add(menstrual);
        card.add(gunCard);

        return card;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadStatisticsCards() {
        if (this.view == null) {
            return;
        }

        int userId = UserManager.getInstance().getUserData().getUserId();
        if(userId == 199999999) {
            view.showStatisticsCards(buildStatisticsCards());
            return;
        }

        // Each cycle list is reduced to its size, and onErrorReturn turns a cycle-load failure
        // into 0 so that only a card-load failure reaches onError. For example, 3 stored cycles
        // give the menstrual card a quantity of 3.
        Observable.zip(new MenstruationCycleModel().loadCycles().flatMap(menstruationBeans -> Observable.just(Integer.valueOf(menstruationBeans.size())))
                .onErrorReturn(throwable -> 0), new StatisticsModel().loadCards(), new StatisticsZipFunction<Integer, HttpResponse<List<StatisticsCardBean>>, HttpResponse<List<StatisticsCardBean>>>() {
            @Override
            @NonNull
            public HttpResponse<List<StatisticsCardBean>> apply(@NonNull Integer integer, @NonNull HttpResponse<List<StatisticsCardBean>> listHttpResponse) throws Exception {
                // Only the first card whose category matches "menstrual", ignoring case, gets the
                // count; a response with null data passes through unchanged.
                if (listHttpResponse.getData() != null) {
                    for (StatisticsCardBean statisticsCardBean : listHttpResponse.getData()) {
                        if ("menstrual".equalsIgnoreCase(statisticsCardBean.getCategory())) {
                            statisticsCardBean.setQuantity(integer);
                            break;
                        }
                    }
                }
                return listHttpResponse;
            }
        }).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<List<StatisticsCardBean>>>(this.view.getContext()) {
            @Override
            public void onNext(HttpResponse<List<StatisticsCardBean>> response) {
                super.onNext(response);
                // With no response or no data, the view is not updated at all.
                if (response == null || response.getData() == null) return;
                // Users whose sex value is 1 have the menstrual card removed from the list before
                // it is shown.
                boolean isMan = UserManager.getInstance().getUserData().getSex() == Short.parseShort("1");
                if (isMan) {
                    List<StatisticsCardBean> cards = response.getData();
                    for (StatisticsCardBean card : cards) {
                        if ("menstrual".equalsIgnoreCase(card.getCategory())) {
                            // The break right after remove ends the for-each loop before its
                            // iterator runs again, which would otherwise throw
                            // ConcurrentModificationException.
                            cards.remove(card);
                            break;
                        }
                    }
                    view.showStatisticsCards(cards);
                } else {
                    view.showStatisticsCards(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void loadPersonalHome() {
        if (view == null) {
            return;
        }

        if (personalHomeModel == null) {
            personalHomeModel = new CommunityApi();
        }

        // Resets the view to the empty state (no medal, total 0) before the request, so earlier
        // data is not left showing while it loads.
        view.showPersonalHome(null, 0);

        personalHomeModel.getPersonalHome("" + UserManager.getInstance().getCurrentUserId())
                .subscribe(new Observer<HttpResponse<PersonalHomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added here so that destroy's clear also cancels this request.
                        personalHomeDisposables.add(d);
                    }

                    @Override
                    public void onNext(HttpResponse<PersonalHomeBean> personalHomeBeanHttpResponse) {
                        // A missing response or missing data shows the empty state and skips the
                        // count saving and the medal request.
                        if (personalHomeBeanHttpResponse == null || personalHomeBeanHttpResponse.getData() == null) {
                            if (hasValidUserData()) {
                                view.showPersonalHome(null, 0);
                            } else {
                                view.showPersonalHome(null, 0);
                            }

                            return;
                        }
                        PersonalHomeBean personalHome = personalHomeBeanHttpResponse.getData();
                        //只取较大的dayNum
                        if (personalHome.getDayNum() >= UserManager.getInstance().getDayNumRecord()) {
                            UserManager.getInstance().setDayNum(personalHome.getDayNum());
                        }
                        // The counts are saved and tracked before the context check below, so they
                        // are stored even if the medal request never runs.
                        saveSocialCounts(personalHome.getMomentCount(), personalHome.getFollowCount(), personalHome.getFansCount());
                        final MedalBean wearMedal = personalHome.getWearMedal();
                        // The medal observer is built with the view's context, so a null context
                        // ends the chain here.
                        if (view.getContext() == null) {
                            return;
                        }
                        // doOnSubscribe puts this nested request in the same composite, and
                        // wearMedal is captured so the worn medal is shown together with the total
                        // from this second call.
                        new MedalApi().getMedalCount(personalHome.getUserId()).doOnSubscribe(personalHomeDisposables::add).subscribe(new SimpleDisposableObserver<HttpResponse<MedalCountBean>>(view.getContext()) {
                            @Override
                            public void onNext(HttpResponse<MedalCountBean> httpResponse) {
                                super.onNext(httpResponse);

                                // If the check fails, the view keeps whatever it showed last,
                                // normally the empty state set at the start.
                                if (httpResponse.checkIsAskSuccess(false)) {
                                    view.showPersonalHome(wearMedal, httpResponse.getData().getTotal());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Overrides the base error handling without calling super and
                                // falls back to the empty state.
                                view.showPersonalHome(null, 0);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed personal-home request shows the same empty state as a missing
                        // response.
                        view.showPersonalHome(null, 0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        // clear cancels the current requests but leaves the composite usable for later adds,
        // unlike dispose.
        personalHomeDisposables.clear();
    }

    @Override
    public void RefreshUIForRedDot() {
    }

    @Override
    public void init() {
        loadPersonalHome();
    }

    /**
     * With EventBus's default thread mode, this runs on the thread that posts the event.
     */
    @Subscribe
    public void OnFollowUser(CommunityEvent.FollowUserEvent event) {
        loadPersonalHome();
    }

    @Subscribe
    public void onDynamicsDeletedEvent(CommunityEvent.DynamicsDeletedEvent event) {
        loadPersonalHome();
    }

    @Override
    public void loadNewestSkin() {
        int userId = UserManager.getInstance().getUserData().getUserId();
        if (userId == 199999999) {
            return;
        }
        SkinApi skinApi = new SkinApi();
        // The second argument is passed as the fixed value 1, and the locale id comes from the
        // view's context, so the view must have one.
        skinApi.getNewestSkin(userId,1,String.valueOf(AppContextHolder.getAppLocaleId(view.getContext()))).subscribe(new Observer<HttpResponse<SkinBean>>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResponse<SkinBean> httpResponse) {
                // Shown only when data is present and the result code is 0; any other outcome is
                // just logged.
                if (httpResponse.getData() != null && httpResponse.getResult().getCode() == 0) {
                    Timber.e("SettingPresenter getNewest()成功 " + httpResponse.getData().toString());
                    view.showNewestSkin(httpResponse.getData());
                } else {
                    Timber.e("SettingPresenter getNewest()失败" + httpResponse.getResult());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                Timber.e("SettingPresenter getNewest()出错" +  e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loadWaitReceiveMedals() {
        int userId = UserManager.getInstance().getUserData().getUserId();
        if (userId == 199999999) {
            return;
        }
        MedalApi medalApi = new MedalApi();
        // Same pattern as loadNewestSkin: no disposable is kept, and the view is updated only on
        // data with result code 0.
        medalApi.getWaitReceiveMedals(userId).subscribe(new Observer<HttpResponse<MedalListBean>>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResponse<MedalListBean> httpResponse) {
                if (httpResponse.getData() != null && httpResponse.getResult().getCode() == 0) {
                    Timber.e("SettingPresenter listWaitReceive()成功 " + httpResponse.getData().toString());
                    view.showWaitReceiveMedals(httpResponse.getData());
                } else {
                    Timber.e("SettingPresenter listWaitReceive()失败" + httpResponse.getResult());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                Timber.e("SettingPresenter listWaitReceive()出错" +  e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onResume() {
        //请求是否有商城订单
        requestMallOrderStatus();
        // 消息
        loadMessageCount();

        // 数据统计
        loadStatisticsCards();

        // Also called from init, so the first resume after init requests the personal home a
        // second time.
        loadPersonalHome();
    }

    /**
     * Writes the three counts to UserManager first, then sends them as one analytics event; a JSON
     * error is only printed, so the stored counts stay set.
     */
    public void saveSocialCounts(int dynamicCount, int followCount, int fansCount) {
        UserManager.getInstance().setMomentCount(dynamicCount);
        UserManager.getInstance().setFollowCount(followCount);
        UserManager.getInstance().setFansCount(fansCount);

        try {
            org.json.JSONObject obj = new org.json.JSONObject();
            obj.put("dynamica_num", dynamicCount);
            obj.put("follower_num", followCount);
            obj.put("fan_num", fansCount);

            SensorsTracker.getInstance().track(obj);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void publishDynamicsEvent(CommunityEvent.PublishDynamicsEvent event) {
        loadPersonalHome();
    }

    public void loadMessageCount() {
        MessageCenterModel messageCenterModel = new MessageCenterModel();
        // Results are moved to the main thread before the view is updated, and the view is given
        // the number of rows the query returned.
        messageCenterModel.queryMessages(view.getContext(), MessageCenterHelper.getMessageTypes()).observeOn(MainScheduler.mainThread())
                .subscribe(new SimpleDisposableObserver<List<MessageCenterTable>>(view.getContext()) {
            @Override
            public void onNext(List<MessageCenterTable> messageCenterTables) {
                super.onNext(messageCenterTables);
                view.showMessageCount(messageCenterTables.size());
            }
        });
    }

    /**
     * Refreshes the user info first, then returns false if either stored value is -1. For example,
     * R = 5 with Q = -1 gives false, and R = 5 with Q = 0 gives true.
     */
    public boolean hasValidUserData() {
        UserManager.getInstance().syncUserInfo();
        int r = UserManager.getInstance().getStoredValueR();
        int q = UserManager.getInstance().getStoredValueQ();
        if (r == -1 || q == -1) {
            return false;
        }
        return true;
    }
}
