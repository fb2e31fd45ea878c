package com.fenvatia.scale.app.student.ui.activity.order;

import android.app.Activity;

import com.fenvatia.scale.app.student.ui.activity.order.model.SingleSave;
import com.fenvatia.scale.app.student.ui.activity.order.payorder.StudentPayOrderActivity;

/**
 * What the confirm-order page lends its presenter (written from its callers,
 * StudentConfirmOrderActivity and its presenter): the page, to open the pay page of a saved order.
 */
public class StudentConfirmOrderModule {

    private final Activity activity;

    public StudentConfirmOrderModule(Activity activity) {
        this.activity = activity;
    }

    public void goPayOrder(SingleSave singleSave) {
        StudentPayOrderActivity.go(activity, singleSave);
    }
}
