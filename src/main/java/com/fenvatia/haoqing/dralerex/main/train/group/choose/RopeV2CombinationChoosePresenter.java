/*
 * Drives the combination list screen. It loads all combination trainings from the repository and
 * passes them to the GroupView. It also deletes a training by id and, when the delete reports
 * true, reloads the list. Both operations show the view's loading state on subscribe and dismiss
 * it on a result or an error. Because a successful delete calls onCancelChoose, it produces a
 * second loading cycle.
 */
package com.fenvatia.haoqing.dralerex.main.train.group.choose;

import logging.Logger;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.fenvatia.haoqing.dralerex.bean.RopeV2TrainGroupGetTotalBean;
import com.fenvatia.haoqing.dralerex.main.train.group.RopeV2CombinationContract;
import com.fenvatia.haoqing.dralerex.main.train.group.RopeV2CombinationRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 组合训练列表页presenter
 */
public class RopeV2CombinationChoosePresenter implements RopeV2CombinationContract.ChoosePresenter {

    /**
     * The view is held strongly, while the context is only held through a weak reference.
     */
    private final RopeV2CombinationContract.GroupView view;

    private final Reference<Context> contextRef;

    private final String tag = getClass().getSimpleName();

    /**
     * Each presenter creates its own repository instance.
     */
    private final RopeV2CombinationRepository repository = new RopeV2CombinationRepository();

    public RopeV2CombinationChoosePresenter(@NonNull RopeV2CombinationContract.GroupView view) {
        this.view = view;
        this.contextRef = new WeakReference<>(view.getContext());
    }

    /**
     * 删除组合训练，成功后重新加载列表
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onGroupSelected(int id) {
        if (view == null) {
            return;
        }

        repository.deleteGroupTrain(id).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                view.showLoading();
            }

            @Override
            public void onNext(@NonNull Boolean aBoolean) {
                // The toast and reload only follow a successful delete.
                Logger.debug(tag, "deleteGroupTrain()本地删除结果：" + aBoolean);
                // Comparing with Boolean.TRUE treats a false value the same way as a failure.
                if (Boolean.TRUE.equals(aBoolean)) {
                    // 提示用户删除成功
                    view.showToast("删除成功");
                    // Reloads all groups so the view receives the list without the deleted one.
                    onCancelChoose();
                }
                // Loading is dismissed whatever the delete result was.
                view.dismissLoading();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed delete is only logged: no toast is shown and the list is not reloaded.
                Logger.error(tag, "deleteGroupTrain()本地删除异常：" + e.getMessage());
                view.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 加载全部组合训练
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onCancelChoose() {
        if (view == null) {
            return;
        }

        repository.getAllGroupTrains().subscribe(new Observer<RopeV2TrainGroupGetTotalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading();
            }

            @Override
            public void onNext(RopeV2TrainGroupGetTotalBean groupGetTotalBean) {
                // A null result leaves the list that is already shown unchanged.
                if(groupGetTotalBean != null) {
                    view.setAllTrain(groupGetTotalBean);
                }
                view.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoading();
            }

            @Override
            public void onComplete() {
                // Loading is also dismissed here, so a single load can call dismissLoading twice
                // (once in onNext, then in onComplete). The view has to tolerate repeated calls.
                view.dismissLoading();
            }
        });
    }
}
