package com.fenvatia.scale.app.student.ui.activity.order.payorder;

import com.fenvatia.scale.app.student.ui.activity.order.model.StudentOrderCreateOrderResult;

/**
 * The pay page's side that starts the wallet (written from its callers): the server's payment for
 * the order and the pay method, 1 WeChat or 2 Alipay.
 */
public interface PayOrderResultView {

    void pay(StudentOrderCreateOrderResult result, int payWay);
}
