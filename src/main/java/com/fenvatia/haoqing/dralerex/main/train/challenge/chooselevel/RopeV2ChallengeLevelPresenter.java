/*
 * Loads the challenge levels for one mode and hands them to a view contract. getLevelData
 * subscribes to the model's observable and shows loading on subscribe. It passes the data to the
 * view only on a success response; otherwise it logs and shows a service error toast. Loading is
 * dismissed on completion, on a failed response and on error. The context used to resolve toast
 * strings is read from the view once, when the presenter is built.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.chooselevel;

import logging.Logger;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.bean.RopeV2ChallengeMainBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public class RopeV2ChallengeLevelPresenter implements ConfirmListener.CourseListPresenterContract {
    private final String tag = getClass().getSimpleName();
    private Context mContext;
    private ConfirmListener.CourseListViewContract mView;

    private ChallengeLevelModel mModel;

    public RopeV2ChallengeLevelPresenter(@NonNull ConfirmListener.CourseListViewContract mView) {
        this.mView = mView;
        // The context is read from the view once, here, and the failure and error paths later
        // resolve their toast strings through it.
        mContext = new WeakReference<>(mView.getContext()).get();
        this.mModel = new ChallengeLevelModel();
    }


    @Override
    public void getLevelData(int modeType) {
        // Both fields are set in the constructor; if either is null the method returns without
        // showing loading or subscribing.
        if (mModel == null || mView == null) {
            return;
        }
        mModel.getLevelData(modeType).subscribe(new Observer<HttpResponse<RopeV2ChallengeMainBean>>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(@NotNull HttpResponse<RopeV2ChallengeMainBean> entity) {
                // A response succeeds only when the result exists, its code is 0 and data is
                // non-null; for example, code 0 with null data goes to the failure branch.
                if (entity.getResult() != null && entity.getResult().getCode() == 0 && entity.getData() != null) {
                    Logger.debug(tag, "getLevelData() \u6210\u529f" + entity.getData().toString());
                    mView.setLevelData(entity.getData());
                } else {
                    Logger.error(tag, "getLevelData() \u5931\u8d25" + entity.toString());
                    mView.showToast(mContext.getResources().getString(R.string.service_error_cn));
                    // Calls this observer's own onComplete directly, so the loading indicator is
                    // dismissed after a failed response too.
                    onComplete();
                }

            }

            @Override
            public void onError(@NotNull Throwable e) {
                Logger.error(tag, "getLevelData() \u51fa\u9519" + e.getMessage());
                mView.showToast(mContext.getResources().getString(R.string.service_error_cn));
                // RxJava delivers no onComplete after onError, so it is called here to dismiss the
                // loading indicator.
                onComplete();
            }

            @Override
            public void onComplete() {
                mView.dismissLoading();
            }
        });

    }
}
