/*
 * Checks a freshly fetched plan against the user's latest local weight record and decides how the
 * plan ends. An active plan past its end date is stopped at once and handled by
 * PastDueStopObserver. An active plan whose last weight reaches the planned end weight gets a
 * completed dialog. Its confirm button stops the plan through DialogConfirmObserver, and its
 * cancel button marks that weight record so it is not offered again.
 * NewTargetRepository.refreshCurrentGoal subscribes it to getHomeTargetInfo2.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.help;

import io.reactivex.Observer;

import android.app.Activity;
import android.content.Context;

import app.registry.ServiceRegistry;
import app.util7.UserInfoUtil;
import fold.FoldUtil;
import com.fenvatia.haoqing.ui.ActivityStack;

import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.ui.activity.newtarge.home.NewTargetCompletedDialog;
import com.fenvatia.utils.common.EnumDateFormatter;

import io.reactivex.disposables.Disposable;

import java.util.Date;

import app.date.DateUtils2;

public class TargetEndCheckObserver implements Observer<NewTargetBean> {
    public final NewTargetRepository repository;
    public final Context context;

    public TargetEndCheckObserver(NewTargetRepository repository, Context context) {
        this.repository = repository;
        this.context = context;
    }

    @Override
    public void onNext(NewTargetBean newTarget) {
        // Only an active plan (status 0) with a nonzero id and a type other than 2 is checked;
        // anything else, including null, is ignored.
        if (newTarget != null && newTarget.getId() != 0 && newTarget.getTargetType() != 2
                && newTarget.getStatus() == 0) {
            ServiceRegistry.getInstance().getNewTarget().setDeclaration(newTarget.getSlogan());
            long timeStart = newTarget.getPlanStartDate();//s
            // planEndDate is in seconds, so it is scaled to milliseconds for Date.
            long timeEnd = newTarget.getPlanEndDate() * 1000L;//ms

            int endTimeValue = DateUtils2.formatAsInt(new Date(timeEnd), EnumDateFormatter.DATE_NUM);
            int currentValue =
                    DateUtils2.formatAsInt(new Date(), EnumDateFormatter.DATE_NUM);
            WeightChart localLast = new WeightChartDBManager(context, 19, UserInfoUtil.getInstance().getUserId(),
                    endTimeValue).queryLast(WeightChart.class);
            // The same day gives equal DATE_NUM values, so on the end date itself the plan is not
            // yet past due.
            boolean outTime = currentValue > endTimeValue;//计划已过期
            boolean downType = newTarget.getTargetType() == 1;//1减重，0增重
            boolean targetFinish = false;//计划已完成
            float weightCurrent = 0;
            // A zero weight counts as no record. Example: a loss plan ending at 60 with a last
            // weight of 59.5 is finished and gets realEndWeight 59.5. A gain plan needs the weight
            // at or above its end weight.
            if (localLast != null && localLast.getWeight() != 0) {
                weightCurrent = localLast.getWeight();
                if (downType && weightCurrent <= newTarget.getPlanEndWeight()) {
                    targetFinish = true;
                    newTarget.setRealEndWeight(weightCurrent);
                } else if (!downType && weightCurrent >= newTarget.getPlanEndWeight()) {
                    targetFinish = true;
                    newTarget.setRealEndWeight(weightCurrent);
                }
            }
            if (outTime) {
                //计划已结束
                float endWeight = newTarget.getRealEndWeight();
                // When the target was not reached, realEndWeight is whatever value the bean
                // already held.
                repository.stopTarget2(newTarget.getPlanId(), endWeight)
                        .subscribe(new PastDueStopObserver(this));
                return;
            } else {
                // A record whose creation time was stored by the dialog's cancel action is not
                // offered again.
                if (localLast != null && ServiceRegistry.getInstance().getNewTarget().hasVirusWeightTime(
                        DateUtils2.toSeconds(localLast.getCreateTime()))) {
                    return;
                }

                if (targetFinish) {
                    Activity activity = ActivityStack.getInstance().getCurrentActivity();
                    if (activity != null) {
                        NewTargetCompletedDialog newTargetCompletedDialog = new NewTargetCompletedDialog(activity);
                        newTargetCompletedDialog.setData(newTarget, false, () -> {
                            // Falls back to the start weight when there is no usable last record.
                            float endWeight = localLast == null || localLast.getWeight() == 0 ? newTarget.getStartWeight() : localLast.getWeight();
                            repository.stopTarget2(newTarget.getPlanId(), endWeight)
                                    .subscribe(new DialogConfirmObserver(this, context, newTargetCompletedDialog));

                            return null;
                        }, () -> {
                            if (localLast != null) {
                                ServiceRegistry.getInstance().getNewTarget().setVirusWeightTime(DateUtils2.toSeconds(localLast.getCreateTime()));
                            }
                            return null;
                        });
                        if (!(activity.isFinishing()) && (!FoldUtil.isActivityDestroyed(activity))) {
                            newTargetCompletedDialog.show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Errors end the check with nothing shown or stopped.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
