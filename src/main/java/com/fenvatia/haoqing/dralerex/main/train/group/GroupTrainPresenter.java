/*
 * Presenter for a combination training screen, driven mostly by EventBus events on the main
 * thread. Construction registers it with EventBus and creates a fresh GroupTrainModel; onDestroy
 * unregisters it. Each TrainSession event adds a row and its heart rates to the model, then either
 * moves the view on or saves and finishes. onTargetFinish saves through the model and, on success,
 * opens the full report for the session start time and closes the view.
 */
package com.fenvatia.haoqing.dralerex.main.train.group;

import observer.HttpObserver;

import android.content.Context;

import app.logging.FileLogger;
import app.registry.ServiceRegistry;
import app.rope2.TrainModels;
import app.util7.UserInfoUtil;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rope.v2.RopeRouter;

public class GroupTrainPresenter implements TrainContract.TrainPresenterApi {

    public static final String TAG = "RopeV2GroupTrainPresenter";

    /**
     * UI 接口
     **/
    public final TrainContract.TrainView view;

    /**
     * Model 数据
     **/
    public GroupTrainModel trainModel;

    /**
     * 上下文
     **/
    public final Context context;

    /**
     * 组合训练 id
     **/
    public int targetValue;

    public String courseName;

    /**
     * Constructor
     *
     * @param view ui view
     */
    public GroupTrainPresenter(TrainContract.TrainView view) {
        this.view = view;
        WeakReference<Context> reference = new WeakReference<>(view.getContext());
        this.context = reference.get();
        initData();
    }

    private void initData() {
        // Checked first because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // 初始化Model
        trainModel = new GroupTrainModel();
    }

    @Override
    public void setTarget(int value, String name) {
        this.targetValue = value;
        this.courseName = name;
    }


    @Override
    public void refreshTheme() {
        if (view != null && view.getContext() != null) {
            UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
            // Theme state is looked up per current user id and applied to the view.
            boolean isOpen = ServiceRegistry.getInstance().getDraleRex().isThemeModeOn(userBase.getUserId());
            view.refreshTrainThemeUi(isOpen);
        }
    }


    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 主题切换事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRalviVoThemeChangeEvent(TrainModels.Toggle event) {
        if (view == null) {
            return;
        }
        refreshTheme();
    }

    /**
     * 心率偏快/燃脂状态刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void heartRatesSpecial(@NotNull TrainModels.SwitchPair event) {
        if (view == null) {
            return;
        }
        // 设置心率状态
        view.setHeartRateWarning(event.getLeftOn());
        view.setHeartRateBurning(event.getRightOn());
    }

    /**
     * 训练进度刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshProgressEvent(TrainModels.TrainSession event) {
        // The row and heart rates are recorded before branching, so each path below sees the full
        // data.
        if (view == null || trainModel == null) {
            return;
        }

        //  detail数据，包装数据
        RopeV2RowDetailBean detail = event.getStartDetail();
        RopeV2RowDetailBean last = event.getEndDetail();
        // 存储本次组合训练
        trainModel.addRowDetail(detail, last, view.getCurrentGroupSerialNo());
        // 存储本次心率数据
        trainModel.addHeartRates(event.getHeartRate().getHeartRates());
        // Finished means this row ended normally and the view goes on to the next step. Otherwise
        // a saved flag stores what exists with isFinish false; without it the screen closes and
        // nothing is stored.
        if (event.getFinished()) {
            view.refreshProgress();
        } else {
            if (event.getSaved()) {
                // 保存训练记录
                onTargetFinish(false);
            } else {
                view.finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNextPageEvent(TrainModels.StepCounter2 event) {
        if (event != null && view != null) {
            view.gotoPage(event.getIndex());
        }
    }


    @Override
    public void onTargetFinish(boolean isAnim) {
        if (view == null || trainModel == null) {
            return;
        }
        // isAnim is passed as the isFinish flag of the saved record.
        trainModel.saveGroupTrain(isAnim, targetValue, courseName)
                .subscribe(new HttpObserver<Boolean>() {
                    @Override
                    public void onNext(@NotNull Boolean result) {
                        if (result) {
                            FileLogger.debug(TAG, "本地保存训练记录、心率记录成功 " + courseName + "startTime:"+trainModel.getStartTime());
                            // Report type 1 is opened for the session start time, which matches
                            // the keys of the records just stored.
                            RopeRouter.openDradeFenFull(context, 1, null, trainModel.getStartTime());
                            view.finish();
                        } else {
                            FileLogger.error(TAG, "本地保存训练记录、心率记录失败");
                            view.showMsg("数据保存失败");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(@NotNull Throwable t) {
                        FileLogger.error(TAG, "本地保存训练记录、心率记录异常：" + t.getMessage());
                        view.showMsg("数据保存异常" + t.getMessage());
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }
                });
    }

}
