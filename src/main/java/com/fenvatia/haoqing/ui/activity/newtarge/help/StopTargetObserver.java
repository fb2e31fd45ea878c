/*
 * Handles the reply to the stop request sent from the dialog that
 * NewTargetRepository.showTargetCompletedDialog opens. A reply with data unlocks medals, saves the
 * plan, tells the dialog the target is finished, posts MODE_THREE and reports the end. Errors are
 * only logged, and a reply without data does nothing.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.help;

import io.reactivex.Observer;

import android.content.Context;

import app.logging.FileLogger;
import app.share.ShareHolders;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.newtarge.home.NewTargetCompletedDialog;

import io.reactivex.disposables.Disposable;

import medal3.MedalService;
import medal3.ServiceLocatorKt;

import org.greenrobot.eventbus.EventBus;

public class StopTargetObserver implements Observer<HttpResponse<NewTargetBean>> {
    public final NewTargetRepository repository;
    public final Context context;
    public final NewTargetCompletedDialog completedDialog;

    public StopTargetObserver(NewTargetRepository repository, Context context, NewTargetCompletedDialog completedDialog) {
        this.repository = repository;
        this.context = context;
        this.completedDialog = completedDialog;
    }

    @Override
    public void onNext(HttpResponse<NewTargetBean> newTargetBeanHttpResponse) {
        if (newTargetBeanHttpResponse!= null && newTargetBeanHttpResponse.getData() != null) {

            ServiceLocatorKt.resolve(MedalService.DEFAULT).unlockMedals(6);

            NewTargetBean newTarget = newTargetBeanHttpResponse.getData();
            repository.saveTargetLocally(context, newTarget);
            completedDialog.finishTarget(newTargetBeanHttpResponse.getData());

            EventBus.getDefault().post(new ShareHolders.ModeHolder(ShareHolders.ModeHolder.MODE_THREE));

            // past_due false makes reportTargetEnd send the fixed value 100, or 0 for target type
            // 2, instead of a computed percentage.
            NewTargetRepository.handleStopResult(repository, newTargetBeanHttpResponse.getData(), false);
        }
    }

    @Override
    public void onError(Throwable e) {
        FileLogger.error("kira", " weightChangeIsFinish stopTarget  throwable = " + e.toString());
    }

    @Override
    public void onComplete() {
    }

    /**
     * The Disposable is not kept, so the request cannot be cancelled from here.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }
}
