/*
 * Deletes a training group and then reloads the group-training totals for a list view, driving its
 * loading indicator and a toast. onSelected runs the repository delete and, only when it emits
 * true, calls onCompleted, which fetches the totals and hands them to the view through
 * setAllTrain. Both methods subscribe to RxJava Observables from one GroupModeRepository that the
 * presenter creates and owns.
 */
package app.rope.train3;

import io.reactivex.Observer;

import android.content.Context;

import androidx.annotation.RequiresApi;

import com.fenvatia.haoqing.dralerex.bean.RopeV2TrainGroupGetTotalBean;
import com.fenvatia.haoqing.dralerex.main.train.group.GroupContract;
import com.fenvatia.haoqing.dralerex.main.train.group.GroupModeRepository;

import io.reactivex.annotations.NonNull;

import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.logging.FileLogger;

public class TrainGroupPresenter implements GroupContract.GroupSelectCallback {
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    public final String TAG = getClass().getSimpleName();
    public final GroupModeRepository model = new GroupModeRepository();
    /**
     * Weak so the presenter alone does not keep the view's Context alive; it is filled once in the
     * constructor.
     */
    public final Reference<Context> contextRef;
    public final GroupContract.GroupListView view;

    /**
     * Calls view.getContext() at once, so the view must already be able to supply a Context when
     * the presenter is built.
     */
    public TrainGroupPresenter(@NonNull GroupContract.GroupListView groupListView) {
        this.view = groupListView;
        contextRef = new WeakReference<>(view.getContext());
    }

    @Override
    @RequiresApi(api = 19)
    public void onSelected(int groupId) {
        if (this.view == null) {
            return;
        }
        model.deleteGroup(groupId).subscribe(
                new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The indicator goes up on subscribe, before the repository emits
                        // anything.
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull Boolean data) {
                        FileLogger.debug(TAG, "deleteGroupTrain()本地删除结果：" + data);
                        // Boolean.TRUE.equals treats both false and null as a failed delete: the
                        // indicator is dismissed and there is no toast and no reload.
                        if (!Boolean.TRUE.equals(data)) {
                            view.dismissLoading();
                            return;
                        }
                        // The toast text means "deleted successfully".
                        view.showToast("删除成功");
                        // The reload starts before this subscription's dismissLoading below; the
                        // reload raises its own indicator in its onSubscribe.
                        onCompleted();
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are only logged and the indicator dismissed; the view receives no
                        // message.
                        FileLogger.error(TAG, "deleteGroupTrain()本地删除异常：" + e.getMessage());
                        view.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                }
        );
    }

    @Override
    @RequiresApi(api = 19)
    public void onCompleted() {
        if (this.view == null) {
            return;
        }
        model.getGroupTrains().subscribe(
                new Observer<RopeV2TrainGroupGetTotalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(RopeV2TrainGroupGetTotalBean data) {
                        // Null data is skipped, leaving the current list on screen, but the
                        // indicator is still dismissed.
                        if (data != null) {
                            view.setAllTrain(data);
                        }
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoading();
                    }
                }
        );
    }
}
