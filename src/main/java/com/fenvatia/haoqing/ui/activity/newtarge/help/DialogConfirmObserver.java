/*
 * Handles the server reply to the stop request sent when the user confirms the completed-target
 * dialog that TargetEndCheckObserver opens. A reply with data unlocks medals, is saved through the
 * checker's repository, tells the dialog the target is finished, posts MODE_THREE and records the
 * end in analytics. Errors are only logged.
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

public class DialogConfirmObserver implements Observer<HttpResponse<NewTargetBean>> {
    public final TargetEndCheckObserver checker;
    public final Context context;
    public final NewTargetCompletedDialog dialog;

    public DialogConfirmObserver(TargetEndCheckObserver checker, Context context, NewTargetCompletedDialog dialog) {
        this.checker = checker;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onNext(HttpResponse<NewTargetBean> newTargetBeanHttpResponse) {
        // A null reply, or one without data, does nothing here: no save, event or report happens.
        if (newTargetBeanHttpResponse!= null && newTargetBeanHttpResponse.getData() != null) {

            ServiceLocatorKt.resolve(MedalService.DEFAULT).unlockMedals(6);

            NewTargetBean newTarget = newTargetBeanHttpResponse.getData();
            checker.repository.saveTargetLocally(context, newTarget);
            dialog.finishTarget(newTargetBeanHttpResponse.getData());

            EventBus.getDefault().post(new ShareHolders.ModeHolder(ShareHolders.ModeHolder.MODE_THREE));

            // Passing past_due true makes reportTargetEnd compute a progress percentage from the
            // weights instead of sending a fixed value.
            NewTargetRepository.handleStopResult(checker.repository, newTargetBeanHttpResponse.getData(), true);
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
