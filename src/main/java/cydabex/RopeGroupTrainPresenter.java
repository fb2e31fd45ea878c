/*
 * Handles upload and selection callbacks for grouped rope-skipping training. onUpload sends the
 * group through the repository and shows loading on subscribe. It reports the boolean result to
 * the view and, on success, tracks the number of trains, their average rest and their mode label,
 * then dismisses loading. onSelected deletes the group and only logs the outcome. The view must
 * implement GroupUploadView for uploads and GroupListView for selection; otherwise the call does
 * nothing.
 */
package cydabex;

import observer.HttpObserver;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import analytics2.SensorsTracker;

import androidx.annotation.NonNull;

import app.logging.FileLogger;

import com.fenvatia.haoqing.dralerex.bean.RopeV2SingleTrainBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2TrainGroupUploadBean;
import com.fenvatia.haoqing.dralerex.main.train.group.GroupContract;
import com.fenvatia.haoqing.dralerex.main.train.group.GroupModeRepository;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class RopeGroupTrainPresenter implements GroupContract.GroupUploadCallback {
    public Reference<Context> contextRef;
    public final String TAG = getClass().getSimpleName();
    public final GroupContract.GroupBaseView view;
    public final GroupModeRepository repository = new GroupModeRepository();

    public RopeGroupTrainPresenter(@NonNull GroupContract.GroupBaseView view) {
        this.view = view;
        // The context is held weakly, so this presenter does not keep it from being collected.
        contextRef = new WeakReference<>(view.getContext());
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onUpload(RopeV2TrainGroupUploadBean result) {
        // This instanceof check is what makes the later casts to GroupUploadView safe.
        if (view == null || !(view instanceof GroupContract.GroupUploadView) || result == null || repository == null) {
            return;
        }
        repository.uploadGroup(result).subscribe(new HttpObserver<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                if (view != null) {
                    view.showLoading();
                }
            }

            @Override
            public void onNext(@NonNull Boolean uploadResult) {
                FileLogger.debug(TAG, "uploadGroupTrain()本地保存结果：" + uploadResult);
                ((GroupContract.GroupUploadView) view).setUploadResult(uploadResult);
                if (uploadResult) {
                    // A non-empty list is required, which keeps the average below from dividing by
                    // zero.
                    if (result != null && result.getTrains() != null && result.getTrains().size() > 0) {
                        int count = result.getTrains().size();
                        int totalRestDuration = 0;
                        String trainMode = "";
                        boolean hasCount = false;
                        boolean hasTime = false;
                        for (RopeV2SingleTrainBean trainBean : result.getTrains()) {
                            totalRestDuration += trainBean.getRestDuration();

                            // trainMode ends as the label of the last recognised type. A type
                            // matching neither constant leaves it unchanged, possibly empty.
                            if (trainBean.getType() == RopeV2Enums.TrainMode.COUNT.getValue()) {
                                hasCount = true;
                                trainMode = "计数";
                            }
                            if (trainBean.getType() == RopeV2Enums.TrainMode.TIME.getValue()) {
                                hasTime = true;
                                trainMode = "计时";
                            }
                        }
                        //统计：上报节奏数量、平均休息时长、运动模式
                        if (hasCount && hasTime) {
                            trainMode = "计数和计时";
                        }
                        // The float cast keeps fractions: rests of 10 and 15 average 12.5, not 12.
                        SensorsTracker.getInstance().trackSkippingComposition(trainMode, count, ((float) totalRestDuration) / count);
                    }
                }
                // Loading is dismissed whether the upload succeeded or not.
                view.dismissLoading();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                FileLogger.error(TAG, "uploadGroupTrain()本地保存异常：" + e.getMessage());
                ((GroupContract.GroupUploadView) view).setUploadResult(false);
                view.dismissLoading();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onSelected(int groupId) {
        if (view == null || !(view instanceof GroupContract.GroupListView)) {
            return;
        }
        // The deletion result is only logged; the view is not told whether it succeeded.
        repository.deleteGroup(groupId).subscribe(new HttpObserver<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                view.showLoading();
            }

            @Override
            public void onNext(@NonNull Boolean result) {
                FileLogger.debug(TAG, "删除结果：" + result);
                view.dismissLoading();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                FileLogger.error(TAG, "删除异常：" + e.getMessage());
                view.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
