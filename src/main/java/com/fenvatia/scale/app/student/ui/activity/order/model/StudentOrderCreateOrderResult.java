package com.fenvatia.scale.app.student.ui.activity.order.model;

import java.io.Serializable;

/**
 * The answer of order/trade.d, the pay request of a saved order (written from its callers,
 * StudentConfirmOrderNetService and the pay page): the payment to hand the wallet, WeChat's pay
 * request as JSON or Alipay's signed order string (its name, orderStr, is the one the program's
 * other order answers give it).
 */
public class StudentOrderCreateOrderResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private String orderStr;

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }
}
