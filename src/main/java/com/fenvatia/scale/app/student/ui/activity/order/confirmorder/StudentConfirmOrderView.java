package com.fenvatia.scale.app.student.ui.activity.order.confirmorder;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/**
 * The confirm-order page (written from its callers, StudentConfirmOrderActivity and its
 * presenter): the course to order ({baseId, skuId}), the commit button with the phone typed, the
 * phone as typed (11 characters on), the protocol box, the cancel-order and back answers, and the
 * state to show.
 */
public interface StudentConfirmOrderView extends MvpView {

    Observable<Object[]> loadOrderDetailIntent();

    Observable<String> commitOrderIntent();

    Observable<String> inputPhoneNumIntent();

    Observable<Boolean> checkedProtocolIntent();

    Observable<Boolean> cancelOrderIntent();

    Observable<Boolean> backToConfirmIntent();

    void render(ConfirmOrderState state);
}
