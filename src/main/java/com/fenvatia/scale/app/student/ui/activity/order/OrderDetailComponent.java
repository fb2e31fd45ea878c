package com.fenvatia.scale.app.student.ui.activity.order;

import dagger.Component;

/**
 * Injects the course order page (written from its caller StudentOrderDetailActivity; Dagger's form
 * of it is DaggerOrderDetailComponent).
 */
@Component(modules = OrderDetailModule.class)
public interface OrderDetailComponent {

    void inject(StudentOrderDetailActivity activity);

}
