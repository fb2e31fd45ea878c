/*
 * Handles the reply to the cancelHabitCardPunch request sent by HabitPagerAdapter.requestPunch.
 * When the reply is true, it resets the card to status 0, hides and resets the animation, rewires
 * the tap back to requestUndoPunch and posts the flattened card list on EventBus. A false reply
 * leaves the card as it was, and errors and completion go to the SimpleDisposableObserver base.
 */
package com.fenvatia.haoqing.ui.activity.main.measure.view;

import android.content.Context;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.health.HealthDataHolder;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer;

import org.greenrobot.eventbus.EventBus;

public class UndoPunchObserver extends SimpleDisposableObserver<Boolean> {
    private final ConstraintLayout layout;
    private final HabitCardBean bean;
    private final CardView view;
    private final HabitSlideVIew.HabitPagerAdapter adapter;
    private final LottieAnimPlayer animPlayer;

    public UndoPunchObserver(HabitSlideVIew.HabitPagerAdapter adapter, Context context, ConstraintLayout constraintLayout, HabitCardBean bean, LottieAnimPlayer animPlayer, CardView cardView) {
        super(context);

        this.adapter = adapter;
        this.layout = constraintLayout;
        this.bean = bean;
        this.animPlayer = animPlayer;
        this.view = cardView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(Boolean is) {
        if (is && layout != null) {
            bean.setStatus(0);
            // Unlike the path in PunchObserver, this one plays no shake and sends no analytics
            // event.
            animPlayer.hideAndReset();

            layout.setOnClickListener(view -> {
                adapter.requestUndoPunch(bean,animPlayer,layout,this.view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            EventBus.getDefault().post(new HealthDataHolder.HabitCardListHolder(adapter.replaceAndFlatten(bean)));
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }
}
