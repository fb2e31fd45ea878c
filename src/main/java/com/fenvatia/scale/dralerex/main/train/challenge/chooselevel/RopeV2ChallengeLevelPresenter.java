/*
 * Fetches challenge level data for the level screen and routes the outcome to its view.
 * getLevelData subscribes to ChallengeLevelService's observable for one page: subscription shows
 * loading, and a response with a result code of 0 and non-null data goes to setLevelData. Any
 * other response, or an error, shows a service-error toast. Loading is dismissed in onComplete,
 * which the failure paths also call directly.
 */
package com.fenvatia.scale.dralerex.main.train.challenge.chooselevel;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.dralerex.bean.RopeV2ChallengeMainBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import logging.Logger;

public class RopeV2ChallengeLevelPresenter implements RopeV2ChallengeLevelContract.BBSFollowPresenterContract {

    private final String tag = RopeV2ChallengeLevelPresenter.class.getSimpleName();
    private Context context;

    private ChallengeLevelService levelService;

    private RopeV2ChallengeLevelContract.BBSFollowView view;

    public RopeV2ChallengeLevelPresenter(@NonNull RopeV2ChallengeLevelContract.BBSFollowView view) {
        this.view = view;
        // The weak reference is read at once, so the field holds a strong reference to the view's
        // context.
        this.context = new WeakReference<Context>(view.getContext()).get();
        levelService = new ChallengeLevelService();
    }

    @Override
    public void getLevelData(int pageNumber) {
        // Returns without any callback, so in that case no loading dialog appears.
        if (levelService == null || view == null) {
            return;
        }

        // No scheduler is set here, so the callbacks run on whichever threads the service's
        // observable emits on.
        levelService.getChallengeLevels(pageNumber).subscribe(new Observer<HttpResponse<RopeV2ChallengeMainBean>>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                view.showLoading();
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResponse<RopeV2ChallengeMainBean> mainBeanHttpResponse) {
                // Success needs all three checks: a result object, code 0 and data. For example,
                // code 1 with data present still takes the failure branch.
                if (mainBeanHttpResponse.getResult() != null && mainBeanHttpResponse.getResult().getCode() == 0 && mainBeanHttpResponse.getData() != null) {
                    Logger.info(tag, "getLevelData() 成功" + mainBeanHttpResponse.getData().toString());
                    view.setLevelData(mainBeanHttpResponse.getData());
                } else {
                    Logger.error(tag, "getLevelData() 失败" + mainBeanHttpResponse.toString());
                    view.showToast(context.getResources().getString(R.string.service_error_cn));
                    // Calling onComplete directly dismisses loading now; if the stream then also
                    // completes, dismissLoading runs a second time.
                    onComplete();
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                Logger.error(tag, "getLevelData() 出错" + e.getMessage());
                view.showToast(context.getResources().getString(R.string.service_error_cn));
                // An error ends the stream without onComplete, so this call is the only place that
                // dismisses loading after an error.
                onComplete();
            }

            @Override
            public void onComplete() {
                view.dismissLoading();
            }
        });
    }
}
