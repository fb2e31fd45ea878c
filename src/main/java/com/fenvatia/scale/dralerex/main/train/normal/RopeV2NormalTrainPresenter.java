/*
 * Connects app-wide EventBus events to the training screen. The constructor registers the
 * presenter, and onDestroy unregisters it. The handlers run on the main thread: heart-rate and
 * firmware-tip events toggle view state, and a normal finish event opens the record screen or just
 * closes. A challenge finish event either discards short results or uploads them, falling back to
 * local storage, and then shows the result dialog.
 */
package com.fenvatia.scale.dralerex.main.train.normal;

import android.content.Context;

import com.fenvatia.scale.dralerex.RopeV2Event;
import com.fenvatia.scale.dralerex.main.train.record.RopeV2RecordActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ChallengeTrainUploader;
import logging.Logger;
import unnamed.RemoteLogger;

public class RopeV2NormalTrainPresenter implements RopeV2NormalTrainContract.Presenter {

    private final String TAG = RopeV2NormalTrainPresenter.class.getSimpleName();

    private final Context context;
    private final RopeV2NormalTrainContract.View view;


    public RopeV2NormalTrainPresenter(RopeV2NormalTrainContract.View view) {
        this.view = view;
        // The context is read from the view once here and is later used to start the record
        // activity.
        context = new WeakReference<>(view.getContext()).get();
        initData();
    }

    /**
     * 心率警告
     *
     * @param event heart rate state
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void heartRatesWarning(@NonNull RopeV2Event.HeartRateEvent event) {

        if (view == null) {
            return;
        }
        view.setHeartRateWarning(event.isWarning());

    }

    @Override
    public void initData() {

        // The isRegistered check keeps a second initData call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * 跳绳固件按键提示框
     *
     * @param event firmware tips event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needShowRopeFirmwareTips(RopeV2Event.FirmwareTipsEvent event) {
        if (view == null) {
            return;
        }
        view.showRopeFirmwareButtonTipsDialog(event.isShow());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void normalTrainFinish(@NonNull RopeV2Event.NormalTrainFinishEvent event) {

        if (view == null) {
            return;
        }

        // A record id of 0 means no record was saved, so the user sees a failure message and the
        // session closes.
        if (event.getRecordId() == 0) {     // 获取到的训练记录为空
            Logger.e(TAG, "训练记录为空");
            view.showMsg("数据保存失败");
            view.finish();
            return;
        }

        // When the event asks for no result, the session closes without opening the record screen.
        if (!event.isNeedShowResult()) {
            view.finish();
            return;
        }

        // Opens the record screen for the saved record and then closes this one, so the record
        // screen takes its place.
        RopeV2RecordActivity.start(context, null, event.getRecordId(), 1, "", 0);
        view.finish();
    }

    /**
     * 挑战训练 - 结束
     *
     * @param event 本地数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChallengeTrainFinish(@NonNull RopeV2Event.ChallengeFinishEvent event) {

        if (view == null) {
            return;
        }
        // A missing bean leaves the screen open: the user only gets a failure message and no
        // result dialog.
        if (event.getBean() == null) {   // 未找到挑战训练本地记录
            Logger.e(TAG, "本地保存训练记录败,数据为空");
            view.showMsg("数据上传失败");
            return;
        }

        // 判断是否达到保存和上传的条件
        ChallengeTrainUploader uploader = new ChallengeTrainUploader();
        // A result is discarded but still shown if duration is at most 10 or count at most 1. For
        // example, duration 10 with count 30 is discarded, while duration 11 with count 2 is
        // uploaded.
        if (event.getBean().getDuration() <= 10 || event.getBean().getCount() <= 1) {
            Logger.info(TAG, "不保存，直接丢弃！！");
            RemoteLogger.Companion.log(TAG + " 不保存，直接丢弃！！");
            view.showChallengeResult(event.getBean());
            return;
        }

        Logger.info(TAG, "达到保存条件");
        RemoteLogger.Companion.log(TAG + " 达到保存条件");
        uploader.upload(event.getBean(), event.getRecordData())
                .flatMap(aBoolean -> {
                    Logger.info(TAG, "挑战训练上传结果 ： " + aBoolean);
                    RemoteLogger.Companion.log(TAG + " 挑战训练上传结果 ： " + aBoolean);

                    if (aBoolean) {
                        return Observable.just(true);
                    }

                    return uploader.saveLocal(event.getBean(), event.getRecordData());
                }).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        // 上传成功或本地保存成功
                        Logger.info(TAG, "挑战训练上传成功/挑战训练记录本地保存成功");
                        view.showMsg("数据上传成功");
                        view.showChallengeResult(event.getBean());

                        EventBus.getDefault().post(new RopeV2Event.ChallengeUploadSuccessEvent(true));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.e(TAG, "挑战训练上传/本地保存异常：" + e.getMessage());
                        RemoteLogger.Companion.log(TAG + " 挑战训练上传/本地保存异常：" + e.getMessage());
                        view.showMsg("数据上传失败" + e.getMessage());
                        view.showChallengeResult(event.getBean());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {

        // 注销 EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
