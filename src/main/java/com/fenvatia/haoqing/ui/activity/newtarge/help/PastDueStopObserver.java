/*
 * Handles the reply to the stop request that TargetEndCheckObserver sends when an active plan is
 * past its end date, with no dialog involved. A reply with data unlocks medals, is saved through
 * the outer observer's repository and context, posts MODE_THREE and is reported as a past-due end.
 * Errors are only logged.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.help;

import io.reactivex.Observer;

import app.logging.FileLogger;
import app.share.ShareHolders;

import com.fenvatia.haoqing.common.HttpResponse;

import io.reactivex.disposables.Disposable;

import medal3.MedalService;
import medal3.ServiceLocatorKt;

import org.greenrobot.eventbus.EventBus;

public class PastDueStopObserver implements Observer<HttpResponse<NewTargetBean>> {

    public final TargetEndCheckObserver outer;

    public PastDueStopObserver(TargetEndCheckObserver outer) {
        this.outer = outer;
    }

    @Override
    public void onNext(HttpResponse<NewTargetBean> newTargetBeanHttpResponse) {
        if (newTargetBeanHttpResponse!= null && newTargetBeanHttpResponse.getData() != null) {

            ServiceLocatorKt.resolve(MedalService.DEFAULT).unlockMedals(6);

            // saveTargetLocally updates the matching plan row and keeps its id.
            outer.repository.saveTargetLocally(outer.context, newTargetBeanHttpResponse.getData());

            EventBus.getDefault().post(new ShareHolders.ModeHolder(ShareHolders.ModeHolder.MODE_THREE));


            NewTargetRepository.handleStopResult(outer.repository, newTargetBeanHttpResponse.getData(), true);
        }
    }

    @Override
    public void onError(Throwable e) {
          FileLogger.error("kira", "weightChangeIsFinish stopTarget  throwable = " + e.toString());
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
