/*
 * Runs the repository calls for the define page. uploadGroupTrain2 saves a group and reports the
 * Boolean result, or false on error, to the view through setUploadResult. After a successful save
 * it also sends an analytics event with the train mode label, the train count and the average rest
 * per train. deleteGroupTrain only proceeds when the view also implements ChooseView, and it just
 * logs the result. Both calls show the loading dialog on subscribe and dismiss it after a value or
 * an error.
 */
package com.fenvatia.scale.dralerex.main.train.group.define;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import analytics2.SensorsTracker;
import com.fenvatia.scale.dralerex.bean.RopeV2SingleTrainBean;
import com.fenvatia.scale.dralerex.bean.RopeV2TrainGroupUploadBean;
import com.fenvatia.scale.dralerex.main.train.group.RopeV2GroupContract;
import com.fenvatia.scale.dralerex.main.train.group.RopeV2GroupRepository;
import com.fenvatia.scale.ui.view.rope.RopeV2Enums;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import logging.Logger;

/**
 * 自定义组合Presenter
 */
public class RopeV2CombinationDefinePresenter implements RopeV2GroupContract.DefinePresenter {

    private final String tag = RopeV2CombinationDefinePresenter.class.getSimpleName();
    private final RopeV2GroupRepository repository = new RopeV2GroupRepository();

    /**
     * Typed as the shared base view. The upload path casts it to DefineView, which is safe only
     * because of the instanceof check at its start.
     */
    private final RopeV2GroupContract.BaseGroupView view;
    private Reference<Context> contextRef;

    public RopeV2CombinationDefinePresenter(@NonNull RopeV2GroupContract.BaseGroupView view) {
        this.view = view;
        contextRef = new WeakReference<>(this.view.getContext());
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void deleteGroupTrain(int id) {
        // Returns early unless the view is also a ChooseView.
        if (null == view || !(view instanceof RopeV2GroupContract.ChooseView)) {
            return;
        }

        // The delete result is only logged; nothing is reloaded and the view gets no result.
        repository.deleteGroupTrain(id).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                view.showLoading();
            }

            @Override
            public void onNext(@NonNull Boolean isSuccess) {
                Logger.d(tag, "删除结果：" + isSuccess);
                view.dismissLoading();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Logger.e(tag, "删除异常：" + e.getMessage());
                view.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void uploadGroupTrain2(RopeV2TrainGroupUploadBean bean) {
        // The guard makes sure the DefineView cast below holds and that a null bean is never sent.
        if (null == view || !(view instanceof RopeV2GroupContract.DefineView) || bean == null || null == repository) {
            return;
        }

        repository.uploadGroupTrain(bean).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                if (view != null) {
                    view.showLoading();
                }
            }

            @Override
            public void onNext(@NonNull Boolean isSuccess) {
                Logger.d(tag, "uploadGroupTrain()本地保存结果：" + isSuccess);
                ((RopeV2GroupContract.DefineView) view).setUploadResult(isSuccess);
                if (isSuccess) {
                    //############ 神策埋点
                    if (bean != null && bean.getTrains() != null && bean.getTrains().size() > 0) {
                        int trainCount = bean.getTrains().size();
                        int totalRest = 0;
                        String type = "";
                        boolean hasCount = false;
                        boolean hasTime = false;
                        for (RopeV2SingleTrainBean ropeV2SingleTrainBean : bean.getTrains()) {
                            // Adds up the rest duration of every train for the average.
                            totalRest += ropeV2SingleTrainBean.getRestDuration();
                            // The label is taken from the last matching mode. For example, trains
                            // [COUNT, COUNT] give the counting label, and a list with neither mode
                            // leaves the label empty.
                            if (ropeV2SingleTrainBean.getType() == RopeV2Enums.TrainMode.COUNT.getValue()) {
                                hasCount = true;
                                type = "计数";
                            }
                            if (ropeV2SingleTrainBean.getType() == RopeV2Enums.TrainMode.TIME.getValue()) {
                                hasTime = true;
                                type = "计时";
                            }
                        }
                        // Any mix of COUNT and TIME overrides the last-seen label with the
                        // combined one.
                        type = hasCount && hasTime ? "计数和计时" : type;
                        // Average rest per train, computed as a float. For example, rests of 10,
                        // 20 and 30 over three trains sum to 60 and give 20.0.
                        float restTime = (float) totalRest / trainCount;
                        SensorsTracker.getInstance().trackRopeV2CombinationSave(type, trainCount, ((float) restTime));
                    }
                    //############ 神策埋点
                }
                view.dismissLoading();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Logger.e(tag, "uploadGroupTrain()本地保存异常：" + e.getMessage());
                ((RopeV2GroupContract.DefineView) view).setUploadResult(false);
                view.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
