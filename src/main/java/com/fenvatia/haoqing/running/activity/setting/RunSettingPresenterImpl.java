/*
 * Loads and saves the running settings for RunSettingActivity. init prefers the locally cached
 * RunSetBean and asks the server only when none is cached, then caches and shows the fetched one.
 * saveSetting sends the chosen values to the server; on success it caches the bean, pushes it to
 * SportClient, posts a LocationUpdateEvent and closes the view. All results reach the screen
 * through the view interface.
 */
package com.fenvatia.haoqing.running.activity.setting;

import app.persistence.RunSettingCache;

import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.bean.RunSetBean;
import com.fenvatia.haoqing.running.client.SportClient;
import com.fenvatia.haoqing.running.client.RunningResultHandler;
import com.fenvatia.haoqing.running.RunningRepository;

import logging.Logger;
import org.greenrobot.eventbus.EventBus;
import running.RunningConfig;

public class RunSettingPresenterImpl implements RunSettingContract.RunSettingPresenter {
    public RunSettingContract.RunSettingView view;

    /**
     * Bean from the cache or from the last successful fetch.
     */
    public RunSetBean runSetBean;
    public RunSettingPresenterImpl(RunSettingContract.RunSettingView view) {
        this.view = view;
    }

    @Override
    public void init() {
        Logger.error("tubage:init。。。。。");
        // Cache first: a hit is shown at once and no request is made.
        runSetBean = RunSettingCache.helper.loadRunSetting(view.getContext().getApplicationContext(), RunningConfig.getUserInfo().getUserId());
        if (runSetBean !=null ) {
            Logger.error("tubage:lcoal SetBean!!!。。。。。"+ runSetBean.toString());
            view.refreshView(runSetBean);
        }else {
            // For this user id nothing is fetched when the cache is empty, so the screen keeps its
            // default control states.
            if(RunningConfig.getUserInfo().getUserId() == 199999999){
               return;
            }

            // doOnError only toasts server errors. The empty error callback in subscribe is where
            // the failure stops, so the screen sees nothing else of a failed fetch.
            new RunningRepository().fetchSetting().doOnError(throwable -> {
                if (throwable instanceof HttpResultError) {
                    if (RunningConfig.getUserInfo().getUserId() != 199999999){
                        view.showToast(((HttpResultError) throwable).getMsg());
                    }
                }

            }).subscribe(runSetBeanHttpResponse -> {
                // A response without data shows getResult().getMsgcn() as a toast and leaves the
                // controls unchanged.
                if (runSetBeanHttpResponse.getData() != null) {
                    runSetBean = runSetBeanHttpResponse.getData();
                    Logger.error("tubage:init getData。。。。。"+ runSetBeanHttpResponse.getData().toString());
                    RunSettingCache.helper.saveRunSettingRecord(view.getContext(), RunningConfig.getUserInfo().getUserId(), FDJsonUtil.toJsonString(runSetBeanHttpResponse.getData()));
                    view.refreshView(runSetBeanHttpResponse.getData());
                } else {
                    view.showToast(runSetBeanHttpResponse.getResult().getMsgcn());
                }
            }, throwable -> {
            });
      }
    }



    /**
     * The booleans become 1/0. The activity passes the broadcast switch as isFeed, auto-stop as
     * isStand and screen-on as isScreen; volume is the slider percent, and voiceAnnouncer is 1 or
     * 0 from the radio group.
     */
    public void saveSetting( final RunSetBean publicBean, final int volume, final boolean isFeed, final boolean isStand, final boolean isScreen, final int voiceAnnouncer , final boolean isLockShow) {
        Logger.error("tunage:onBackPressed " + "saveSetting :" + publicBean);
        final RunSetBean runSetBean = publicBean;
        new RunningRepository().saveSettings(
                isFeed == true ? 1 : 0,
                volume,
                isStand == true ? 1 : 0,
                isScreen == true ? 1 : 0,
                voiceAnnouncer,
                isLockShow ==true?1:0 // 锁屏

        ).doOnError(throwable -> {
            Logger.error("tunage:onBackPressed " + "saveSetting doOnError .... " + throwable);
            if (throwable instanceof HttpResultError) {
                view.showToast(((HttpResultError) throwable).getMsg());

            }

        }).subscribe(runSetBeanHttpResponse -> {
            Logger.error("tunage:onBackPressed " + "saveSetting runSetBeanHttpResponse .... " + runSetBeanHttpResponse);
            // An offline error toasts and closes the view without caching anything.
            if (RunningResultHandler.isOfflineError(runSetBeanHttpResponse)) {
                view.showToast(RunningResultHandler.getErrorMessage(view.getContext(), runSetBeanHttpResponse));
                view.finish();
                return;
            }
            // Only result code 0 commits locally: the cache, SportClient and the event all get the
            // bean the activity built, then the screen closes. Any other code toasts and keeps the
            // screen open.
            if (runSetBeanHttpResponse.getResult().getCode() == 0) {
                RunSettingCache.helper.saveRunSettingRecord(RunningConfig.getContext(), RunningConfig.getUserInfo().getUserId(), FDJsonUtil.toJsonString(runSetBean));
                Logger.error("tubage:saveSetting success!成功！！" + runSetBean.toString());
                String json ="";
                json = RunSettingCache.helper.loadRunSetting(view.getContext().getApplicationContext(), RunningConfig.getUserInfo().getUserId()).toString();
                Logger.error("tubage:saveSetting success!成功 json json:" + json);
                SportClient.getInstance().postSetBean(runSetBean);
                EventBus.getDefault().post(new RunningEventBusIds.LocationUpdateEvent());
                view.finish();
            } else {
                view.showToast(runSetBeanHttpResponse.getResult().getMsgcn());
            }
        }, throwable -> {
        });
    }

    public void onVoiceChanged(int voiceid) {
    }

    @Override
    public void onDestory() {

    }
}
