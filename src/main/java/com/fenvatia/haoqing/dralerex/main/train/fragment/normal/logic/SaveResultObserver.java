/*
 * Handles the result of saving a finished normal session. On a true result it posts a
 * TrainModels.FlagCount event carrying the record's start time and whether the manager's session
 * is saveable. On an error it logs the message and notifies the manager's view callback. Subscribe
 * and complete do nothing; it reads the manager's public TAG, cacheModel and viewCallback fields.
 */
package com.fenvatia.haoqing.dralerex.main.train.fragment.normal.logic;

import observer.HttpObserver;

import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;

import androidx.annotation.NonNull;

import app.logging.FileLogger;

import io.reactivex.disposables.Disposable;

import app.rope2.TrainModels;

import org.greenrobot.eventbus.EventBus;

public class SaveResultObserver extends HttpObserver<Boolean> {

    /**
     * Detail that was just saved; only its start time goes into the posted event.
     */
    private final RopeV2RowDetailBean bean;
    private final TrainLogicManager manager;

    public SaveResultObserver(TrainLogicManager manager, RopeV2RowDetailBean bean) {
        this.manager = manager;
        this.bean = bean;
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {

    }

    @Override
    public void onNext(@NonNull Boolean isSave) {
        // A false result is neither logged nor reported to the UI.
        if (isSave) {
            FileLogger.debug(manager.TAG, "普通训练本地保存成功");
            // The saveable flag is read from the manager when the result arrives, so it reflects
            // the session state at that moment.
            EventBus
                    .getDefault()
                    .post(
                            new TrainModels
                                    .FlagCount()
                                    .setCount(bean.getStartTime())
                                    .setActive(
                                            manager.cacheModel.isSaveable()
                                    )
                    );
        }
    }

    @Override
    public void onError(@NonNull Throwable error) {
        FileLogger.debug(manager.TAG, "普通训练本地保存失败：" + error.getMessage());
        // The UI is only told when a callback has been registered.
        if (manager.viewCallback != null) {
            manager.viewCallback.onError();
        }
    }

    @Override
    public void onComplete() {

    }

}
