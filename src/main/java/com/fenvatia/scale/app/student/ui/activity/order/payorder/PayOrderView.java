package com.fenvatia.scale.app.student.ui.activity.order.payorder;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.fenvatia.scale.app.student.ui.activity.order.model.SingleSave;

import io.reactivex.Observable;

/**
 * The pay page (written from its callers, StudentPayOrderActivity and its presenter): the order
 * to show, the pay method chosen (1 WeChat, 2 Alipay), the pay button, the quit dialog's two
 * answers, and the state to show.
 */
public interface PayOrderView extends MvpView {

    Observable<SingleSave> loadIntent();

    Observable<Integer> changePayMethodIntent();

    Observable<SingleSave> confirmPayIntent();

    Observable<Boolean> continuePayIntent();

    Observable<Boolean> backToConfirmOrderIntent();

    void render(PayOrderState state);
}
