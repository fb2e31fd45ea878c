/*
 * Drives the rope training screen from EventBus events delivered on the main thread: heart-rate
 * warnings, firmware tips, theme changes, normal training finish and challenge finish. The
 * constructor registers the presenter through initData, and onDestroy is the only place that
 * unregisters it. Normal finishes either close the view or open the result screen. A challenge
 * finish is saved locally, uploaded, and then saved again with an offline type that reflects the
 * upload result. The outcome is shown through the view in every branch.
 */
package com.fenvatia.haoqing.dralerex.main.train.normal;

import logging.Logger;

import android.content.Context;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.rope.RopeEvents;
import com.fenvatia.haoqing.dralerex.RopeV2Events;
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.dralerex.main.train.challenge.ChallengeTrainSaver;
import com.fenvatia.haoqing.dralerex.utils.RopeV2Logger;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;
import com.fenvatia.utils.common.StringUtils;

import app.registry.ServiceRegistry;
import navigation.RopeResultNavigator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.annotation.NonNull;

public class RopeV2NormalTrainPresenter implements RopeV2TrainContract.RopeV2TrainPresenter {

    private final RopeV2TrainContract.RopeV2TrainView view;
    private final Context context;

    private final String logTag = this.getClass().getSimpleName();

    public RopeV2NormalTrainPresenter(RopeV2TrainContract.RopeV2TrainView view) {
        this.view = view;
        // Reads the view's context once, at construction. In this class it is used only as the
        // argument for navigating to the result screen.
        context = new WeakReference<Context>(view.getContext()).get();
        // Registering here means events can arrive as soon as the object exists, before any other
        // setup call.
        initData();
    }

    /**
     * Runs inside the flatMap after the upload emits. A non-empty result sets offline type 0 and
     * an empty one sets 1. The record is then saved again so the stored flag matches the upload,
     * and the result is re-emitted to onNext. If saveRecord throws, flatMap routes the exception
     * to onError.
     */
    private Observable<String> uploadChallengeResult(RopeV2RowDetailBean recordBean, ChallengeTrainSaver trainSaver,
                                                     RopeV2HeartRateBean heartRateBean, String result) throws Exception {
        Logger.d(logTag, "\u6311\u6218\u8bad\u7ec3\u4e0a\u4f20\u7ed3\u679c \uff1a " + result);
        RopeV2Logger.INSTANCE.log(logTag + " \u6311\u6218\u8bad\u7ec3\u4e0a\u4f20\u7ed3\u679c \uff1a " + result);
        recordBean.setOfflineType(StringUtils.isNotEmpty(result) ? 0 : 1);

        trainSaver.saveRecord(recordBean, heartRateBean);// 本地保存训练记录，

        return Observable.just(result);
    }

    @Override
    public void refreshTrainTheme() {
        if (view == null || view.getContext() == null) {
            return;
        }

        // Both flags are read from the rope config for the current user's id and handed over
        // together, so the view redraws both options in one call.
        UserBase userBase = UserManager.getInstance().getUser();
        boolean selectedPro = ServiceRegistry.getInstance().getRopeConfig().isSelectedPro(userBase.getUserId());
        boolean selectedAcc = ServiceRegistry.getInstance().getRopeConfig().isSelectedAcc(userBase.getUserId());
        view.refreshTrainThemeUi(selectedPro, selectedAcc);
    }

    /***
     * 心率报警监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void heartRatesWarning(@NonNull RopeV2Events.HeartRateWarningEvent warningEvent) {
        if (view == null) {
            return;
        }
        view.setHeartRateWarning(warningEvent.getHeartRateWarning());

    }

    @Override
    public void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needShowRopeFirmwareTips(RopeV2Events.RopeFirmwareTipsEvent ropeFirmwareTipsEvent) {
        if (view == null) {
            return;
        }
        view.showRopeFirmwareButtonTipsDialog(ropeFirmwareTipsEvent.getTips());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void normalTrainFinish(@NonNull RopeV2Events.TrainFinishEvent trainFinishEvent) {
        if (view == null) {
            return;
        }

        // A record id of 0 means nothing was stored. The screen reports the failure and closes
        // without navigating anywhere.
        if (trainFinishEvent.getRecordId() == 0) {
            Logger.e(this.logTag, "\u8bad\u7ec3\u8bb0\u5f55\u4e3a\u7a7a");
            view.showMsg("\u6570\u636e\u4fdd\u5b58\u5931\u8d25");
            view.finish();
            return;
        }

        // A result that is not local-only opens no result screen. Only when the screen came from
        // the rope activity are the habit-card refresh and rope-back events posted first.
        // Local-only results open the result screen for the record id instead.
        if (!trainFinishEvent.isLocalOnly()) {
            if (view.isFromRopeActivity()) {
                EventBus.getDefault().post(new WebViewEventBusIds.HabitCardRefreshEvent());
                EventBus.getDefault().post(new RopeEvents.RopeBackEvent());
            }
            view.finish();
        } else {
            RopeResultNavigator.navigate(this.context, 1, null, trainFinishEvent.getRecordId(), 0, null, view.isFromRopeActivity());

            view.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChallengeTrainFinish(@NonNull RopeV2Events.ChallengeFinishEvent finishEvent) {
        if (view == null) {
            return;
        }
        final RopeV2RowDetailBean rowDetail = finishEvent.getRowDetail();
        final RopeV2HeartRateBean heartRateBean = finishEvent.getHeartRateBean();

        // With no row detail there is nothing to save, so the method shows a message and returns
        // without showing a challenge result.
        if (rowDetail == null) {
            Logger.e(logTag, "\u672c\u5730\u4fdd\u5b58\u8bad\u7ec3\u8bb0\u5f55\u8d25,\u6570\u636e\u4e3a\u7a7a");
            view.showMsg("\u6570\u636e\u4e0a\u4f20\u5931\u8d25");
            return;
        }
        final ChallengeTrainSaver trainSaver = new ChallengeTrainSaver();

        // Short or empty sessions are dropped: nothing is saved, and the result view gets a null
        // upload value. For example, duration 9 with count 50 is dropped, while duration 10 with
        // count 1 passes on to saving.
        if (rowDetail.getDuration() < 10 || rowDetail.getCount() < 1) {
            Logger.d(logTag, "\u4e0d\u4fdd\u5b58\uff0c\u76f4\u63a5\u4e22\u5f03\uff01\uff01");
            RopeV2Logger.INSTANCE.log(logTag + " \u4e0d\u4fdd\u5b58\uff0c\u76f4\u63a5\u4e22\u5f03\uff01\uff01");
            view.showChallengeResult(rowDetail, null);
            return;
        }

        Logger.d(logTag, "\u8fbe\u5230\u4fdd\u5b58\u6761\u4ef6");
        RopeV2Logger.INSTANCE.log(logTag + " \u8fbe\u5230\u4fdd\u5b58\u6761\u4ef6");
        rowDetail.setOfflineType(1);// 先存到本地再远程上传。
        // The course name is set before the first save, so both the local copy and the re-saved
        // copy carry the challenge level name.
        if (view.getChallengeBean() != null) {
            rowDetail.setCourseName(view.getChallengeBean().getLevelName());
        }

        // 上传挑战训练记录到远程。
        trainSaver.saveRecord(rowDetail, heartRateBean);
        // Any error from the upload or from the second save inside uploadChallengeResult ends in
        // onError. That path still shows the challenge result, with a null upload value.
        trainSaver.uploadRecord(rowDetail, heartRateBean)
                .flatMap(result -> uploadChallengeResult(rowDetail, trainSaver, heartRateBean, result))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        Logger.d(logTag, "\u6311\u6218\u8bad\u7ec3\u4e0a\u4f20\u6210\u529f/\u6311\u6218\u8bad\u7ec3\u8bb0\u5f55\u672c\u5730\u4fdd\u5b58\u6210\u529f");
                        view.showMsg("\u6570\u636e\u4e0a\u4f20\u6210\u529f");
                        view.showChallengeResult(rowDetail, s);
                        // This upload event is posted only from the success path; onError posts
                        // nothing.
                        EventBus.getDefault().post(new RopeEvents.UploadEvent(true));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.e(logTag, "\u6311\u6218\u8bad\u7ec3\u4e0a\u4f20/\u672c\u5730\u4fdd\u5b58\u5f02\u5e38\uff1a" + e.getMessage());
                        RopeV2Logger.INSTANCE.log(logTag + " \u6311\u6218\u8bad\u7ec3\u4e0a\u4f20/\u672c\u5730\u4fdd\u5b58\u5f02\u5e38\uff1a" + e.getMessage());
                        view.showMsg("\u6570\u636e\u4e0a\u4f20\u5931\u8d25" + e.getMessage());
                        view.showChallengeResult(rowDetail, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void onDestroy() {
        // Unregistering stops further events from reaching this presenter and its view after the
        // screen is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRalviVoThemeChangeEvent(RopeV2Events.ThemeEvent themeEvent) {
        if (view == null) {
            return;
        }
        // A theme change re-reads both theme flags through refreshTrainTheme rather than using
        // data from the event.
        refreshTrainTheme();
    }

}
