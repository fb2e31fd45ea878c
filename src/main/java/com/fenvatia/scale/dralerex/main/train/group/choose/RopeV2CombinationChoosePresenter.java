/*
 * Drives the choose page. loadAllTrains subscribes to the repository's query for all groups and
 * hands a non-null result to the view. deleteGroupTrain2 subscribes to a delete by id; when that
 * reports true, it shows a toast and calls loadAllTrains again so the lists refresh. Both calls
 * show the loading dialog on subscribe and dismiss it once a value or an error arrives.
 */
package com.fenvatia.scale.dralerex.main.train.group.choose;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.fenvatia.scale.dralerex.bean.RopeV2TrainGroupGetTotalBean;
import com.fenvatia.scale.dralerex.main.train.group.RopeV2GroupContract;
import com.fenvatia.scale.dralerex.main.train.group.RopeV2GroupRepository;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import logging.Logger;

/**
 * 自定义组合Presenter
 */
public class RopeV2CombinationChoosePresenter implements RopeV2GroupContract.ChoosePresenter {

    private final String tag = RopeV2CombinationChoosePresenter.class.getSimpleName();
    private final RopeV2GroupRepository repository = new RopeV2GroupRepository();

    private final RopeV2GroupContract.ChooseView view;
    private final Reference<Context> contextRef;

    public RopeV2CombinationChoosePresenter(@NonNull RopeV2GroupContract.ChooseView view) {
        this.view = view;
        // Only a weak reference to the context is held, so this field alone does not keep the
        // activity reachable.
        contextRef = new WeakReference<>(this.view.getContext());
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void deleteGroupTrain2(int id) {
        // view is final and set in the constructor, so this check only stops work when a null view
        // was passed in.
        if (null == view) {
            return;
        }

        repository.deleteGroupTrain(id).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                view.showLoading();
            }

            @Override
            public void onNext(@NonNull Boolean isSuccess) {
                Logger.d(tag, "deleteGroupTrain()本地删除结果：" + isSuccess);
                // The success toast and reload only follow a successful delete.
                if (Boolean.TRUE.equals(isSuccess)) {
                    view.showToast("删除成功");
                    // Reloading refreshes both lists so the deleted group disappears. A false
                    // result shows no message and leaves the lists as they were.
                    loadAllTrains();
                }
                view.dismissLoading();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On failure the error is only logged and the dialog closed, and the view is told
                // nothing.
                Logger.e(tag, "deleteGroupTrain()本地删除异常：" + e.getMessage());
                view.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override public void loadAllTrains() {
        if (null == view) {
            return;
        }

        repository.getAllGroupTrains().subscribe(new Observer<RopeV2TrainGroupGetTotalBean>() {
            @Override public void onSubscribe(Disposable d) {
                view.showLoading();
            }

            @Override public void onNext(RopeV2TrainGroupGetTotalBean ropeV2TrainGroupGetTotalBean) {
                // A null result skips setAllTrain, so whatever the lists already show stays on
                // screen.
                if (ropeV2TrainGroupGetTotalBean != null) {
                    view.setAllTrain(ropeV2TrainGroupGetTotalBean);
                }
                view.dismissLoading();
            }

            @Override public void onError(Throwable e) {
                view.dismissLoading();
            }

            @Override public void onComplete() {
                // Dismissing again on completion also covers a query that completes without
                // emitting any value.
                view.dismissLoading();
            }
        });
    }
}
