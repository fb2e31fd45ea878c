package com.fenvatia.scale.app.student.ui.activity.order;

import android.os.Bundle;
import androidx.annotation.Nullable;

import com.fenvatia.scale.app.student.StudentAppComponent;
import com.fenvatia.scale.app.student.ui.activity.order.data.OrderInfo;
import com.fenvatia.scale.app.student.ui.basic.BaseMviActivity;

/**
 * 主要为了获取order信息
 */
public abstract class BaseStudentOrderActivity<V extends com.hannesdorfmann.mosby3.a.b, P extends com.hannesdorfmann.mosby3.mvi.e<V, ?>> extends BaseMviActivity<V, P> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs inside super.onCreate of a subclass, so showOrder fires before any code that
        // follows the subclass's own super call. Fields set there are not ready yet.
        showOrder(StudentAppComponent.getInstance().getOrderInfo());
    }

    protected abstract void showOrder(OrderInfo orderInfo);
}
