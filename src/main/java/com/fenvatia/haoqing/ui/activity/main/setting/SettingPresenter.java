/*
 * Loads the data of a user's personal settings page and pushes it into a
 * SettingContract.SettingView: statistics cards, profile social counts, the worn medal with the
 * medal total, the newest skin, personal-center advertisements, medals waiting to be received, the
 * unread message count and a mall order badge. Each loader builds its own repository, subscribes,
 * and calls the view from the callbacks. Most loaders skip the network entirely when the current
 * user id is 199999999. The constructor registers the presenter on the default EventBus so that
 * three community events re-run loadStatistics, and destroy must be called to unregister it and
 * dispose the profile requests.
 */
package com.fenvatia.haoqing.ui.activity.main.setting;

import io.reactivex.Observer;
import io.reactivex.Observable;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.community.CommunityDataHolder;
import com.fenvatia.haoqing.community.CommunityRepository;
import com.fenvatia.haoqing.community.bean.PersonalHomeBean;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBean;
import com.fenvatia.haoqing.logic.advertisement.constant.AdPosition;
import com.fenvatia.haoqing.mall.model.YouzanMode;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.medal.export.bean.MedalCountBean;
import com.fenvatia.haoqing.medal.export.bean.MedalListBean;
import com.fenvatia.haoqing.skin.export.bean.SkinBean;
import com.fenvatia.haoqing.statistics.StatisticsCard;
import com.fenvatia.haoqing.statistics.bean.StatisticsCardBean;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.MessageTypes;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterRepository;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.lib.application.BaseApplication;

import advertisement.AdvertisementModel;

import analytics2.SensorsTracker;

import logging.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import device.AndroidUtils;

import flags.AppFlags;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.logging.FileLogger;

import medal.export.MedalRepository;

import app.menstrual.MenstruationRepository;

import org.json.JSONException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import skin3.SkinRepository;

import statistics.request.StatisticsRequestRepository;

import app.storage.AlertFacade;

import app.util7.UserInfoUtil;

public final class SettingPresenter implements SettingContract.Presenter {

    /**
     * Created lazily on the first loadStatistics call when still null, so a repository assigned
     * before that call is used instead.
     */
    public com.fenvatia.haoqing.community.CommunityRepository communityService;
    public static final String TAG = "SettingPresenter";
    /**
     * Source of the PERSONAL_CENTER advertisement used by loadSkin; created once in the
     * constructor.
     */
    public AdvertisementModel adRepository;
    public final SettingContract.SettingView view;
    /**
     * Collects only the profile request started by loadStatistics and the medal-count request it
     * chains, so destroy can dispose both; clear() disposes them and leaves the container usable
     * for later loads.
     */
    private final CompositeDisposable personalHomeDisposables = new CompositeDisposable();

    public SettingPresenter(SettingContract.SettingView view) {
        this.view = view;
        this.adRepository = new AdvertisementModel();
        // The isRegistered check keeps a second registration of the same instance from reaching
        // EventBus, which rejects registering a subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void loadMedal() {
        if (view == null) {
            return;
        }
        // For user id 199999999 the fixed card list from buildStatisticsCards is shown and no
        // request is made.
        if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
            view.showStatisticsCards(buildStatisticsCards());
            return;
        }
        MenstruationRepository menstruationRepository = new MenstruationRepository();
        StatisticsRequestRepository statisticsRequestRepository = new StatisticsRequestRepository();
        // zip waits for one value from each source: the count of local records (any error there
        // becomes 0, so it never blocks the cards) and the server card list; an error from the
        // card list goes to onError.
        Observable.zip(menstruationRepository.getLocalRecords().flatMap(menstruationRecordBeans -> Observable.just(menstruationRecordBeans.size())).onErrorReturn(throwable -> 0)
                , statisticsRequestRepository.fetchCardList(), new io.reactivex.functions.BiFunction<Integer, HttpResponse<List<StatisticsCardBean>>, HttpResponse<List<StatisticsCardBean>>>() {
                    @Override
                    public @NonNull
                    HttpResponse<List<StatisticsCardBean>> apply(@NonNull Integer localRecordCount, @NonNull HttpResponse<List<StatisticsCardBean>> httpResponse) throws Exception {
                        // Writes the local count into the first card whose category is "menstrual"
                        // ignoring case; e.g. 5 local records and cards [weight, menstrual, step]
                        // give the menstrual card quantity 5.
                        if (httpResponse.getData() != null) {
                            for (StatisticsCardBean statisticsCardBean : httpResponse.getData()) {
                                if ("menstrual".equalsIgnoreCase(statisticsCardBean.getCategory())) {
                                    statisticsCardBean.setQuantity(localRecordCount);
                                    break;
                                }
                            }
                        }
                        return httpResponse;
                    }
                })
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<List<StatisticsCardBean>>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<List<StatisticsCardBean>> resp) {
                        super.onNext(resp);

                        if (resp != null && resp.getData() != null) {
                            // Users whose sex value is 1 lose the first menstrual card, so
                            // [weight, menstrual, step] becomes [weight, step] before the weight
                            // card is flagged.
                            if (UserInfoUtil.getInstance().getCurrentUser().getSex() == Short.parseShort("1")) {
                                List<StatisticsCardBean> m = resp.getData();
                                for (StatisticsCardBean statisticsCardBean : m) {
                                    if ("menstrual".equalsIgnoreCase(statisticsCardBean.getCategory())) {
                                        // The break right after remove ends the for-each before
                                        // its iterator is used again, which keeps the loop from
                                        // failing on the changed list.
                                        m.remove(statisticsCardBean);
                                        break;
                                    }
                                }
                                List<StatisticsCardBean> filteredResp = filterStatisticsCards(m);
                                view.showStatisticsCards(filteredResp);
                            } else {
                                List<StatisticsCardBean> filteredResp = filterStatisticsCards(resp.getData());
                                view.showStatisticsCards(filteredResp);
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
     * Builds eight cards in a fixed order without any request; only used on the user 199999999
     * path of loadMedal.
     */
    public final List<StatisticsCardBean> buildStatisticsCards() {
        List<StatisticsCardBean> data = new ArrayList<>();
        data.add(new StatisticsCardBean(StatisticsCard.STATISTICS_WEIGHT));
        data.add(new StatisticsCardBean(StatisticsCard.STATISTICS_SPORT));
        data.add(new StatisticsCardBean(StatisticsCard.STATISTICS_HEAT));
        data.add(new StatisticsCardBean(StatisticsCard.STATISTICS_STEP));
        data.add(new StatisticsCardBean(StatisticsCard.STATISTICS_HABIT));
        data.add(new StatisticsCardBean(StatisticsCard.STATISTICS_BODY));
        data.add(new StatisticsCardBean(StatisticsCard.STATISTICS_MENSTRUAL));
        data.add(new StatisticsCardBean(StatisticsCard.STATISTICS_FASCIA_GUN));
        return data;
    }

    /**
     * 標記體重數據待同步
     */
    public final List<StatisticsCardBean> filterStatisticsCards(List<StatisticsCardBean> cardBeans) {
        // Changes the list in place and returns the same list; only the first card whose category
        // is "weight" ignoring case gets the flag, the rest are untouched.
        for (int i = 0; i < cardBeans.size(); i++) {
            StatisticsCardBean item = cardBeans.get(i);
            if ("weight".equalsIgnoreCase(item.getCategory())) {
                item.setWaitSync(AppFlags.hasHealthWeightToday);
                break;
            }
        }
        return cardBeans;
    }

    @Override
    public void showLoading() {
        // Despite its name this fetches the user's newest skin, passing the user id, 1 and the
        // screen scale as a string.
        int userId = UserInfoUtil.getInstance().getCurrentUser().getUserId();
        if (userId == 199999999) {
            return;
        }
        SkinRepository repository = new SkinRepository();
        String scale = String.valueOf(AndroidUtils.getScale(view.getContext()));
        repository.getNewestSkin(userId, 1, scale).subscribe(new Observer<HttpResponse<SkinBean>>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResponse<SkinBean> httpResposne) {
                // The skin reaches the view only when data is present and the result code is 0;
                // otherwise, and on error, it is only logged and the view keeps its current skin.
                if (httpResposne.getData() != null && httpResposne.getResult().getCode() == 0) {
                    Logger.logDebug("SettingPresenter getNewest()成功 " + httpResposne.getData().toString());
                    view.showSkinInfo(httpResposne.getData());
                } else {
                    Logger.logError("SettingPresenter getNewest()失败" + httpResposne.getResult());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                Logger.logError("SettingPresenter getNewest()出错" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loadSkin() {
        // Despite its name this loads the PERSONAL_CENTER advertisement; every path, including
        // user 199999999, a failed response and an error, ends in one showAdvertisements call,
        // with null when there are no rows to show.
        int userId = UserInfoUtil.getInstance().getCurrentUser().getUserId();
        if (userId == 199999999) {
            view.showAdvertisements(null);
            return;
        }
        adRepository.getAdvertisement(AdPosition.PERSONAL_CENTER).subscribe(new SimpleDisposableObserver<HttpResponse<AdvertisementBean>>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse<AdvertisementBean> advertisementBeanHttpResponse) {
                super.onNext(advertisementBeanHttpResponse);
                if (advertisementBeanHttpResponse.checkIsAskSuccess(false)) {
                    view.showAdvertisements(advertisementBeanHttpResponse.getData().getRows());
                } else {
                    view.showAdvertisements(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showAdvertisements(null);
            }
        });

    }

    /**
     * Undoes the v(this) call made in the constructor and drops the pending profile and medal
     * requests.
     */
    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        personalHomeDisposables.clear();
    }

    @Override
    public void init() {
        // Only the profile is loaded here; the cards, skin and other extras come from the other
        // loaders or onResume.
        loadStatistics();
    }

    /** The user's profile, social counts and worn medal, again (after a medal change or user switch). */
    @Override
    public void reloadUserData() {
        loadStatistics();
    }

    /** The page's own data: profile and the statistics cards. */
    @Override
    public void loadPageData() {
        loadStatistics();
        loadMedal();
    }

    /** The extras around it: skin, advertisement and the medals waiting to be received. */
    @Override
    public void loadExtraData() {
        showLoading();
        loadSkin();
        loadAdvertisement();
    }

    @Override
    public void loadAdvertisement() {
        // Despite its name this fetches the medals the user has not yet received and passes them
        // to showMedalList when data is present and the result code is 0; anything else is only
        // logged.
        int userId = UserInfoUtil.getInstance().getCurrentUser().getUserId();
        if (userId == 199999999) {
            return;
        }
        MedalRepository repository = new MedalRepository();
        repository.fetchWaitReceiveList(userId).subscribe(new Observer<HttpResponse<MedalListBean>>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResponse<MedalListBean> httpResposne) {
                if (httpResposne.getData() != null && httpResposne.getResult().getCode() == 0) {
                    Logger.logDebug("SettingPresenter listWaitReceive()成功 " + httpResposne.getData().toString());
                    view.showMedalList(httpResposne.getData());
                } else {
                    Logger.logError("SettingPresenter listWaitReceive()失败" + httpResposne.getResult());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                Logger.logError("SettingPresenter listWaitReceive()出错" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Each of these three EventBus handlers re-runs loadStatistics when its community event is
     * posted, so the profile counts and worn medal follow those changes.
     */
    @Subscribe
    public void publishDynamicsEvent(CommunityDataHolder.Placeholder placeholder) {
        loadStatistics();
    }

    @Subscribe
    public void OnFollowUser(CommunityDataHolder.ResultItem pesonalBtEvent) {
        loadStatistics();
    }

    @Subscribe
    public void onDynamicsDeletedEvent(CommunityDataHolder.TextHolder deletedEvent) {
        loadStatistics();
    }

    @Override
    public void onResume() {
        // Refreshes in this order: mall order badge, unread message count, statistics cards,
        // profile with worn medal, and advertisement; skin and pending medals are left to
        // loadExtraData.
        requestMallOrderStatus();
        loadMessageCenter();
        loadMedal();
        loadStatistics();
        loadSkin();
    }

    public void loadMessageCenter() {
        MessageCenterRepository repository = new MessageCenterRepository();
        // Counts unread messages of every type from MessageTypes.getAllTypes, delivered on the
        // Android main thread, and shows the list size as the unread count.
        repository.getUnreadMessagesByType(view.getContext(), MessageTypes.getAllTypes())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDisposableObserver<List<MessageCenterTable>>(view.getContext()) {
                    @Override
                    public void onNext(List<MessageCenterTable> messageBeans) {
                        super.onNext(messageBeans);
                        view.setUnreadMessageCount(messageBeans.size());
                    }
                });
    }

    @Override
    public void loadStatistics() {
        if (view == null) return;
        if (communityService == null) {
            communityService = new CommunityRepository();
        }
        // Resets the worn medal to none with a total of 0 before the request, so a failed or empty
        // profile leaves the view in that reset state.
        view.showWearMedal(null, 0);
        // The stored user id is turned into a String by appending "" because loadPersonalHome
        // takes a string id.
        communityService.loadPersonalHome(UserInfoUtil.getInstance().getStoredUId() + "").subscribe(new Observer<HttpResponse<PersonalHomeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                personalHomeDisposables.add(d);
            }

            @Override
            public void onNext(HttpResponse<PersonalHomeBean> personalHomeBeanHttpResponse) {
                if (personalHomeBeanHttpResponse != null && personalHomeBeanHttpResponse.getData() != null) {

                    PersonalHomeBean holder = personalHomeBeanHttpResponse.getData();
                    // Keeps the larger of the stored and server day counts: stored 30 with dayNum
                    // 42 becomes 42, while dayNum 20 leaves 30.
                    if (holder.getDayNum() >= UserInfoUtil.getInstance().getTotalDays()) {
                        UserInfoUtil.getInstance().setTotalDays(holder.getDayNum());
                    }
                    saveSocialCounts(holder.getMomentCount(), holder.getFollowCount(), holder.getFansCount());
                    MedalBean wearMedal = holder.getWearMedal();
                    // Stops before the medal-count request when the view has no Context, since
                    // that observer is built from it; the social counts are already saved by this
                    // point.
                    if (view.getContext() == null) return;

                    // Medal total is fetched for the user id in the profile response, and its
                    // subscription joins personalHomeDisposables so destroy also cancels it.
                    new MedalRepository()
                            .fetchMedalCount(holder.getUserId())
                            .doOnSubscribe(personalHomeDisposables::add)
                            .subscribe(new SimpleDisposableObserver<HttpResponse<MedalCountBean>>(view.getContext()) {
                                @Override
                                public void onNext(HttpResponse<MedalCountBean> medalCountBeanHttpResponse) {
                                    super.onNext(medalCountBeanHttpResponse);
                                    if (medalCountBeanHttpResponse.checkIsAskSuccess(false)) {
                                        // The worn medal from the profile is shown together with
                                        // the total only on a successful count response; a failure
                                        // leaves the reset state from the start of loadStatistics,
                                        // and an error sets it again.
                                        view.showWearMedal(wearMedal, medalCountBeanHttpResponse.getData().getTotal());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    view.showWearMedal(null, 0);
                                }
                            });
                } else {
                    isUserDataComplete();
                    view.showWearMedal(null, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showWearMedal(null, 0);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Treats the stored social counts as incomplete when the follow or fans count is -1; any other
     * value, including 0, counts as complete.
     */
    public boolean isUserDataComplete() {

        int cardTotalNum = UserInfoUtil.getInstance().getCardTotalNum();
        int followNum = UserInfoUtil.getInstance().getFollowCount();
        int fansNum = UserInfoUtil.getInstance().getFansCount();

        if (followNum == -1 || fansNum == -1) {
            //数据不完整
            return false;
        }
        return true;
    }

    /**
     * Saves the three counts locally first, then sends them as the analytics profile properties
     * dynamica_num, follower_num and fan_num; a JSONException only skips the analytics step and
     * keeps the local values.
     */
    public void saveSocialCounts(int dynamicNum, int followNum, int fansNum) {
        UserInfoUtil.getInstance().setCardTotalNum(dynamicNum);
        UserInfoUtil.getInstance().setFollowCount(followNum);
        UserInfoUtil.getInstance().setFansCount(fansNum);
        try {
            org.json.JSONObject o = new org.json.JSONObject();
            o.put("dynamica_num", dynamicNum);
            o.put("follower_num", followNum);
            o.put("fan_num", fansNum);
            SensorsTracker.getInstance().setProfile(o);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查商城订单状态
     */
    public final void requestMallOrderStatus() {
        // User id 199999999 skips the check and also leaves the stored alert time unchanged.
        int userId = UserInfoUtil.getInstance().getCurrentUser().getUserId();
        if (userId == 199999999) {
            return;
        }
        YouzanMode youzanMode = new YouzanMode();
        // The request carries the last stored alert time from AlertFacade so the server can report
        // on orders since that time.
        youzanMode.checkOrderStatus(AlertFacade.getAlertTime())
                .subscribe(new io.reactivex.observers.DisposableObserver<JSONObject>() {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        if (null != jsonObject && jsonObject.containsKey("youzanOrderStatus")) {
                            // The badge is raised only when the alert is not already lit and
                            // youzanOrderStatus is 1: alert vibration is switched on and the view
                            // refreshes its badge item.
                            if (!AlertFacade.isAlertLit()) {
                                int status = jsonObject.getIntValue("youzanOrderStatus");
                                if (status == 1) {
                                    AlertFacade.setAlertVibrate(true);
                                    view.refreshBadgeItem();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        FileLogger.debug(TAG, "requestMallOrderStatus error");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Runs right after subscribing, whether or not the response has arrived, and stores
        // seconds rather than milliseconds: 12345678 ms becomes 12345, the time the next check
        // sends.
        AlertFacade.setAlertTime(System.currentTimeMillis() / 1000);// 更新时间
    }
}
