/*
 * Loads challenge level data from BelleLorPresenter and passes the outcome to the view.
 * Subscribing shows the loading indicator. A valid response hands its data to setLevelData, and
 * any failure shows the service-error toast. The loading indicator is dismissed through onComplete
 * on every path.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.chooselevel;

import observer.HttpObserver;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.dralerex.bean.RopeV2ChallengeMainBean;

import app.logging.FileLogger;
import app.rope.challenge.BelleLorPresenter;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class ChallengeLevelPresenterImpl implements ChallengeLevelContract.ChallengeLevelPresenter {
    public final String TAG = getClass().getSimpleName();
    public ChallengeLevelContract.ChallengeLevelView view;
    public BelleLorPresenter repository;
    public Context context;

    public ChallengeLevelPresenterImpl(@NonNull ChallengeLevelContract.ChallengeLevelView view) {
        this.view = view;
        // The context is read once here, and the error toasts below use it to look up their
        // string.
        WeakReference<Context> weakReference = new WeakReference<>(view.getContext());
        context = weakReference.get();
        repository = new BelleLorPresenter();
    }


    @Override
    public void loadLevelData(int level) {
        // If either the repository or the view is null, no request is made and no loading
        // indicator appears.
        if (repository != null && view != null) {
            repository.loadChallengeLevels(level).subscribe(new HttpObserver<HttpResponse<RopeV2ChallengeMainBean>>() {
                @Override
                public void onNext(@NonNull HttpResponse<RopeV2ChallengeMainBean> response) {
                    // Failure covers a missing result wrapper, any non-zero code such as 1, or
                    // null data. onComplete() is called directly so the loading dialog is
                    // dismissed on this path.
                    if (response.getResult() == null || response.getResult().getCode() != 0 || response.getData() == null) {
                        FileLogger.error(TAG, "getLevelData() 失败" + response.toString());
                        view.showToast(context.getResources().getString(R.string.service_error_cn));
                        onComplete();
                        return;
                    }

                    FileLogger.debug(TAG, "getLevelData() 成功" + response.getData().toString());
                    // The loading dialog stays up until the stream calls onComplete.
                    view.setLevelData(response.getData());
                }

                @Override
                public void onError(@NonNull Throwable throwable) {
                    FileLogger.error(TAG, "getLevelData() 出错" + throwable.getMessage());
                    view.showToast(context.getResources().getString(R.string.service_error_cn));
                    // RxJava delivers no onComplete after onError, so this direct call is the only
                    // thing that hides the loading dialog after an error.
                    onComplete();
                }

                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    view.showLoading();
                }

                @Override
                public void onComplete() {
                    view.dismissLoading();
                }
            });
        }
    }


}
