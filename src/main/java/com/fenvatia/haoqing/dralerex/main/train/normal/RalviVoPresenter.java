/*
 * Presenter for the rope training screen. It registers itself on the default EventBus when built
 * and turns main-thread events into view updates. On a theme change it rereads the user's stored
 * theme flags. When a normal session ends it reports an empty record, closes, or opens the result
 * page. When a challenge ends it drops short sessions, or saves, uploads and saves again with the
 * upload outcome. onDestroy must be called to unregister, because EventBus keeps a reference to
 * each registered subscriber.
 */
package com.fenvatia.haoqing.dralerex.main.train.normal;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.UserSession;

import app.logging.FileLogger;

import app.registry.ServiceRegistry;

import rope.ble.RopeValues;

import app.rope2.TrainModels;

import cyroren.CyroRenRepository;

import app.rope.train.HeartRateLogger;

import rope.v2.RopeRouter;

import app.date.StringUtil;

public class RalviVoPresenter implements RopeV2NormalTrainContract.RopeV2NormalTrainPresenter {
    private final String tag = getClass().getSimpleName();
    private final RopeV2NormalTrainContract.RopeV2NormalTrainView view;
    private final Context context;

    public RalviVoPresenter(RopeV2NormalTrainContract.RopeV2NormalTrainView view) {
        this.view = view;
        // The context is taken once here from the view; normalTrainFinish later uses it to open
        // the result page.
        context = new WeakReference<Context>(view.getContext()).get();

        // Registration happens in the constructor, so events can arrive as soon as the presenter
        // exists, even before start() runs.
        initData();
    }

    @Override
    public void start() {
        // Returns without refreshing when the view has no context, so the theme flags are not
        // read.
        if(view == null || view.getContext() == null){
            return;
        }
        UserBase userBase = UserSession.getInstance().getCurrentUser();
        // Both theme flags are looked up by the current user's id and passed to the view together.
        boolean isNormalThemeOn = ServiceRegistry.getInstance().getDraleRex().isThemeModeOn(userBase.getUserId());
        boolean isThemeModeEdited = ServiceRegistry.getInstance().getDraleRex().isThemeModeEdited(userBase.getUserId());
        view.refreshTrainThemeUi(isNormalThemeOn, isThemeModeEdited);
    }

    /**
     * 跳绳训练主题变化的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRalviVoThemeChangeEvent(TrainModels.Toggle themeTag) {
        if(view == null){
            return;
        }
        // A theme change does not use the event payload; start() rebuilds the view from the stored
        // flags.
        start();
    }

    /**
     * 心率预警开关变化的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void heartRatesWarning(@NonNull TrainModels.SwitchPair heartRatesWarning) {
        if(view == null){
            return;
        }
        // Only the left flag of the pair drives the heart-rate warning switch.
        view.setHeartRateWarning(heartRatesWarning.getLeftOn());
    }

    @Override
    public void initData() {
        // The guard matters because EventBus throws if an already registered subscriber registers
        // again.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 需要显示跳绳固件按键提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needShowRopeFirmwareTips(TrainModels.ToggleSetter booleanValue) {
        if(view == null){
            return;
        }
        view.showRopeFirmwareButtonTipsDialog(booleanValue.getActive());
    }

    /**
     * 常规模式训练结束
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void normalTrainFinish(@NonNull TrainModels.FlagCount countEntity) {
        if(view == null){
            return;
        }
        // A count of zero means nothing to save: it is logged, the user sees a failure message,
        // and the screen closes.
        if(countEntity.getCount() == 0){
            // 训练记录为空
            FileLogger.error(tag, "训练记录为空");
            view.showMsg("数据保存失败");
            view.finish();
            return;
        }
        // An inactive flag skips the result page; the screen only posts two events and closes, and
        // only when it was opened from the rope activity.
        if(!countEntity.getActive()){
            if (view.isFromRopeActivity()) {
                EventBus.getDefault().post(new WebViewEventBusIds.PlainEventT());
                EventBus.getDefault().post(new RopeValues.StringValue());
            }

            view.finish();
            return;
        }

        // For an active session with a count above zero, opens the full result page in mode 1 with
        // the recorded count, then closes this screen.
        RopeRouter.openDradeFenFull(context, 1, null, countEntity.getCount(), 0, null, view.isFromRopeActivity());
        view.finish();
    }

    /**
     * 挑战模式训练结束
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChallengeTrainFinish(@NonNull TrainModels.RecordPair challengeData) {
        if(view == null){
            return;
        }
        RopeV2RowDetailBean rowDetailBean = challengeData.getDetail();
        RopeV2HeartRateBean heartRateBean = challengeData.getHeartRate();

        // With no detail bean this returns without closing the screen or showing a result, unlike
        // the empty case of normal mode.
        if(rowDetailBean == null){
            // 训练记录为空
            FileLogger.error(tag, "本地保存训练记录败,数据为空");
            view.showMsg("数据上传失败");
            return;
        }

        CyroRenRepository cyroRenRepository = new CyroRenRepository();

        // 时长不少于10秒且至少跳1个才保存并上传，否则直接丢弃
        if (rowDetailBean.getDuration() >= 10 && rowDetailBean.getCount() >= 1) {
            String debugStr = "达到保存条件";
            FileLogger.debug(tag, debugStr);
            HeartRateLogger.INSTANCE.logInfo(tag + " " + debugStr);

            // The first local save marks the record with offline type 1; it changes only after the
            // upload answers.
            rowDetailBean.setOfflineType(1);
            if(view.getChallengeBean() != null){
                // 包含挑战课程名字
                rowDetailBean.setCourseName(view.getChallengeBean().getLevelName());
            }

            // 训练记录先保存到本地，再上传
            cyroRenRepository.saveChallengeRecord(rowDetailBean, heartRateBean);

            // The upload emits a start-time string. flatMap saves the record a second time:
            // offline type 0 when the string has a value, 1 when it is empty. It then passes the
            // string to onNext unchanged.
            cyroRenRepository.uploadRopeRecord2(rowDetailBean, heartRateBean)
                    .flatMap(startTime -> {
                        FileLogger.debug(tag, "挑战训练上传结果 ： " + startTime);
                        HeartRateLogger.INSTANCE.logInfo(tag+" 挑战训练上传结果 ： " + startTime);

                        rowDetailBean.setOfflineType(!StringUtil.hasValue(startTime) ? 1 : 0);
                        cyroRenRepository.saveChallengeRecord(rowDetailBean, heartRateBean);
                        return Observable.just(startTime);
                    })
                    .subscribe(new Observer<String>() {

                        @Override
                        public void onNext(@NonNull String result) {
                            FileLogger.debug(tag, "挑战训练上传成功/挑战训练记录本地保存成功");
                            // On success the view gets the record and the returned string, and a
                            // true boolean event is posted for other listeners.
                            view.showMsg("数据上传成功");
                            view.showChallengeResult(rowDetailBean, result);
                            EventBus.getDefault().post(new RopeValues.BooleanValue(true));
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Any upload or re-save error is logged, and the result is still shown
                            // with a null second argument.
                            FileLogger.error(tag, "挑战训练上传/本地保存异常：" + e.getMessage());
                            HeartRateLogger.INSTANCE.logInfo(tag + " 挑战训练上传/本地保存异常：" + e.getMessage());

                            view.showMsg("数据上传失败" + e.getMessage());
                            view.showChallengeResult(rowDetailBean, null);
                        }

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }
                    });
        }else {
            // For example, 9 seconds with 50 jumps, or 30 seconds with 0 jumps, ends here: nothing
            // is saved, but the result is still shown.
            String debugStr = "不保存，直接丢弃！！";
            FileLogger.debug(tag, debugStr);
            HeartRateLogger.INSTANCE.logInfo(tag + " " + debugStr);
            view.showChallengeResult(rowDetailBean, null);
        }
    }


    @Override
    public void onDestroy() {
        // Counterpart of the registration in the constructor. If it is skipped, EventBus keeps
        // this presenter alive and keeps delivering events to a finished view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
