/*
 * Handles the reply to the habitCardPunch2 request sent by HabitPagerAdapter.requestUndoPunch. On
 * a reply with data, it marks the card as status 1, shakes its card view, shows the animation and
 * rewires the tap to requestPunch. It then posts the full flattened card list on EventBus as a
 * HabitCardListHolder and tracks the punch under the card name.
 */
package com.fenvatia.haoqing.ui.activity.main.measure.view;

import android.content.Context;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.health.HealthDataHolder;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer;

import analytics2.SensorsTracker;
import org.greenrobot.eventbus.EventBus;

public class PunchObserver extends SimpleDisposableObserver<HttpResponse<HabitCardBean>> {
    private final ConstraintLayout layout;
    private final HabitCardBean bean;
    private final CardView view;
    private final HabitSlideVIew.HabitPagerAdapter adapter;
    private final LottieAnimPlayer animPlayer;

    public PunchObserver(HabitSlideVIew.HabitPagerAdapter adapter,Context context, ConstraintLayout constraintLayout, HabitCardBean bean, CardView cardView, LottieAnimPlayer animPlayer) {
        super(context);
        this.adapter = adapter;
        this.layout = constraintLayout;
        this.bean = bean;
        this.view = cardView;
        this.animPlayer = animPlayer;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(HttpResponse<HabitCardBean> response) {

        // A null response, null data or missing layout ends here with no state change; beyond the
        // null check, the returned card data is not read.
        if (response == null || response.getData() == null || layout == null)
            return;
        bean.setStatus(1);
        adapter.shakeAnimation(view);

        animPlayer.showAnimation();
        // Inside the lambda, view is the tapped view, while this.view is the card view captured at
        // construction.
        layout.setOnClickListener(view -> {
            adapter.requestPunch(bean,animPlayer,layout,this.view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        });

        EventBus.getDefault().post(new HealthDataHolder.HabitCardListHolder(adapter.replaceAndFlatten(bean)));

        SensorsTracker.getInstance().trackHabitPunch(bean.getName());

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
