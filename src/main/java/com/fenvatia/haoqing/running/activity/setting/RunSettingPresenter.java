/*
 * Loads and saves the user's running settings for a settings view. init shows the settings stored
 * locally for the current user id. Only when none are stored does it fetch them through
 * ChatHeadViewApi, store the returned bean as JSON and show it. saveSetting sends the switches as
 * 1/0 flags. On result code 0, handleSaveResponse stores the bean locally, hands it to
 * RunningClient, posts RunSettingSavedEvent and closes the view. Both requests are held in one
 * CompositeDisposable that onDestory clears.
 */
package com.fenvatia.haoqing.running.activity.setting;

import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.running.ChatHeadViewApi;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.bean.RunSetBean;
import com.fenvatia.haoqing.running.client.RunningClient;
import com.fenvatia.haoqing.running.db.RunSetDao;
import com.fenvatia.haoqing.running.net.UserManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * runsetting presenter
 */
public class RunSettingPresenter implements RunSettingContract.RunSettingPresenterContract {
    /**
     * The view is held strongly and every callback below uses it, so pending requests are
     * disposed in onDestory.
     */
    private RunSettingContract.RunSettingView view;
    /**
     * Last loaded settings: taken from local storage in init, or from the server response when
     * nothing was stored.
     */
    private RunSetBean setBean;
    /**
     * Collects the fetch and save subscriptions so onDestory can drop them together; clear keeps
     * the container usable for later adds.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public RunSettingPresenter(RunSettingContract.RunSettingView view) {
        this.view = view;
    }

    @Override
    public void init() {
        Timber.e("kestrel:init。。。。。");
        // A stored copy wins: a non-null result skips the network fetch, so server-side values are
        // not read while a local copy exists.
        setBean = RunSetDao.Companion.load(view.getContext().getApplicationContext(), UserManager.getInstance().getUserId());
        if (setBean != null) {
            Timber.e("kestrel:lcoal SetBean!!!。。。。。" + setBean.toString());
            view.refreshView(setBean);
        } else {
            // For this user id nothing is fetched and the view is left without data.
            if (UserManager.getInstance().getUserId() == 199999999) {
                return;
            }
            // doOnError only adds a side effect; the error still reaches the second subscribe
            // callback, which logs it.
            disposables.add(new ChatHeadViewApi().getRunSetting()
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Only HttpResultError carries a message for the user; other failures
                            // are only logged.
                            if (throwable instanceof HttpResultError) {
                                if (UserManager.getInstance().getUserId() == 199999999) {
                                    return;
                                }
                                view.showToast(((HttpResultError) throwable).getMsg());
                            }
                        }
                    })
                    .subscribe(new Consumer<HttpResponse<RunSetBean>>() {
                        @Override
                        public void accept(HttpResponse<RunSetBean> runSetBeanHttpResponse) throws Exception {
                            // A response without data shows the result's getMsgcn text instead of
                            // refreshing the view.
                            if (runSetBeanHttpResponse.getData() != null) {
                                setBean = runSetBeanHttpResponse.getData();
                                Timber.e("kestrel:init getData。。。。。" + runSetBeanHttpResponse.getData().toString());
                                int userId = UserManager.getInstance().getUserId();
                                // Stored before refreshing, so the next init finds it locally and
                                // does not fetch again.
                                RunSetDao.Companion.save(view.getContext(), userId, FDJsonUtil.toJson(runSetBeanHttpResponse.getData()));
                                view.refreshView(runSetBeanHttpResponse.getData());
                            } else {
                                view.showToast(runSetBeanHttpResponse.getResult().getMsgcn());
                            }
                        }
                    }, throwable -> Timber.e(throwable)));
        }
    }

    @Override
    public void onDestory() {
        // Disposes pending fetch and save requests so their callbacks no longer reach a destroyed
        // view.
        disposables.clear();
    }

    public void setPosition(int position) {

    }

    /**
     * The bean itself is not sent; only the separate arguments are, with each boolean mapped to 1
     * or 0 (voiceOn true becomes 1). The bean is what gets stored locally once the server accepts.
     */
    public void saveSetting(RunSetBean bean, int voiceTime, boolean voiceComplete, boolean voiceOn, boolean screenLock, int musicVolume, boolean ornamentFiltere) {
        Timber.e("kestrel:onBackPressed saveSetting :" + bean);
        disposables.add(new ChatHeadViewApi().saveRunSetting(voiceComplete ? 1 : 0, voiceTime, voiceOn ? 1 : 0, screenLock ? 1 : 0, musicVolume, ornamentFiltere ? 1 : 0)
                .doOnError(this::onSaveError)
                .subscribe(httpResponse -> handleSaveResponse(bean, httpResponse), throwable -> Timber.e(throwable)));
    }

    private void onSaveError(Throwable throwable) throws Exception {
        Timber.e("kestrel:onBackPressed saveSetting doOnError .... " + throwable);
        if (throwable instanceof HttpResultError) {
            view.showToast(((HttpResultError) throwable).getMsg());
        }
    }

    /**
     * Result code 0 counts as success; any other code leaves the view open and shows the getMsgcn
     * text.
     */
    private void handleSaveResponse(RunSetBean bean, HttpResponse httpResponse) throws Exception {
        Timber.e("kestrel:onBackPressed saveSetting runSetBeanHttpResponse .... " + httpResponse);
        if (httpResponse.getResult().getCode() == 0) {
            int userId = UserManager.getInstance().getUserId();
            // Local storage, RunningClient and the event are updated only after the server
            // accepts, so a failed save leaves the previous local settings in place.
            RunSetDao.Companion.save(UserManager.getContext(), userId, FDJsonUtil.toJson(bean));
            Timber.e("kestrel:saveSetting success!成功！！" + bean.toString());
            Timber.e("kestrel:saveSetting success!成功 json json:"
                    + RunSetDao.Companion.load(view.getContext().getApplicationContext(), userId).toString());
            RunningClient.getInstance().saveSetBean(bean);

            EventBus.getDefault().post(new RunningEventBusIds.RunSettingSavedEvent());
            // Closing comes last, so the stored copy and the event are already in place when the
            // screen goes away.
            view.finish();
        } else {
            view.showToast(httpResponse.getResult().getMsgcn());
        }
    }
}
