/*
 * Backs the screen that defines or edits a combination training. uploadGroup saves a group through
 * the repository and reports the boolean result to the view. On success it also sends a creation
 * event to SensorsTracker with the mix of training types, the number of trainings and their
 * average rest duration. onGroupSelected deletes a group by id and only logs the outcome. The
 * constructor accepts any BaseView, so each method runs only when the view also implements the
 * matching sub-interface: GroupView for delete and UploadView for upload.
 */
package com.fenvatia.haoqing.dralerex.main.train.group.define;

import logging.Logger;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import analytics2.SensorsTracker;
import com.fenvatia.haoqing.dralerex.bean.RopeV2SingleTrainBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2TrainGroupUploadBean;
import com.fenvatia.haoqing.dralerex.main.train.group.RopeV2CombinationContract;
import com.fenvatia.haoqing.dralerex.main.train.group.RopeV2CombinationRepository;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class RopeV2CombinationDefinePresenter implements RopeV2CombinationContract.DefinePresenter {

    private final RopeV2CombinationRepository repository = new RopeV2CombinationRepository();

    private Reference<Context> contextRef;

    private final RopeV2CombinationContract.BaseView view;

    private final String tag = getClass().getSimpleName();

    public RopeV2CombinationDefinePresenter(@NonNull RopeV2CombinationContract.BaseView view) {
        this.view = view;
        this.contextRef = new WeakReference<>(view.getContext());
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onGroupSelected(int id) {
        // If the view is not a GroupView, nothing happens and no error is reported.
        if (view != null && view instanceof RopeV2CombinationContract.GroupView){
            repository.deleteGroupTrain(id).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    view.showLoading();
                }

                @Override
                public void onNext(@NonNull Boolean aBoolean) {
                    // The result is only logged; no toast is shown and nothing is reloaded
                    // afterwards.
                    Logger.debug(tag, "删除结果：" + aBoolean);
                    view.dismissLoading();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    Logger.error(tag, "删除异常：" + e.getMessage());
                    view.dismissLoading();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void uploadGroup(RopeV2TrainGroupUploadBean upLoadGroupsBean) {
        // The upload starts only for an UploadView and a non-null bean; otherwise the call does
        // nothing.
        if (view != null && view instanceof RopeV2CombinationContract.UploadView && upLoadGroupsBean != null && repository != null) {
            repository.uploadGroupTrain(upLoadGroupsBean).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    if (view != null) {
                        view.showLoading();
                    }
                }

                @Override
                public void onNext(@NonNull Boolean aBoolean) {
                    // The cast to UploadView relies on the instanceof check made before
                    // subscribing. The view receives the result even when it is false.
                    Logger.debug(tag, "uploadGroupTrain()本地保存结果：" + aBoolean);
                    ((RopeV2CombinationContract.UploadView) view).setUploadResult(aBoolean);
                    if (aBoolean) {
                        // 计数和计时的类型区分
                        int count = upLoadGroupsBean.getTrains() != null ? upLoadGroupsBean.getTrains().size() : 0;
                        // Tracking is skipped when there are no trainings, which also keeps count
                        // above zero for the average below.
                        if (upLoadGroupsBean != null && upLoadGroupsBean.getTrains() != null && count > 0) {
                            boolean countType = false;
                            boolean timeType = false;
                            String type = "";
                            int sum = 0;
                            // The loop sums the rest durations and flags which modes occur. If
                            // only one mode appears, its label wins; if neither appears, the label
                            // stays an empty string.
                            for (RopeV2SingleTrainBean bean : upLoadGroupsBean.getTrains()) {
                                sum += bean.getRestDuration();
                                if (bean.getType() == RopeV2Enums.TrainMode.COUNT.getValue()) {
                                    countType = true;
                                    type = "计数";
                                }
                                if (bean.getType() == RopeV2Enums.TrainMode.TIME.getValue()) {
                                    timeType = true;
                                    type = "计时";
                                }
                            }

                            // For example, one count training plus one time training replaces the
                            // single-mode label with the combined label.
                            if (countType && timeType) {
                                type = "计数和计时";
                            }

                            // The float cast keeps the fraction. Rest durations of 10, 20 and 25
                            // give a sum of 55 over 3 trainings, so the average is about 18.33
                            // rather than 18.
                            SensorsTracker.getInstance().trackGroupTrainCreate(type, count, (float) sum / count);
                        }
                    }
                    // Loading is dismissed after both a true and a false result.
                    view.dismissLoading();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // An error is reported to the view as a failed upload, the same as a false
                    // result.
                    Logger.error(tag, "uploadGroupTrain()本地保存异常：" + e.getMessage());
                    ((RopeV2CombinationContract.UploadView) view).setUploadResult(false);
                    view.dismissLoading();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }
}
