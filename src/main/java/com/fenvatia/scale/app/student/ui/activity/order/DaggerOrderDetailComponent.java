/*
 * Builds the course order page's injector: the Builder takes an OrderDetailModule, build() checks
 * it is there and wraps it, and inject() puts the module's presenter into the page's presenter
 * field.
 */
package com.fenvatia.scale.app.student.ui.activity.order;

import com.fenvatia.scale.app.student.StudentAppComponent;

/**
 * OrderDetailComponent in the form dagger-compiler generates it (the build runs no annotation
 * processing): the page's presenter comes from its OrderDetailModule.
 */
public final class DaggerOrderDetailComponent implements OrderDetailComponent {

    private final OrderDetailModule orderDetailModule;

    private DaggerOrderDetailComponent(Builder builder) {
        this.orderDetailModule = builder.orderDetailModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(StudentOrderDetailActivity activity) {
        // Each inject call asks the module anew, so a second inject gives the page a new
        // presenter, built from the base and sku ids in the page's intent extras at that moment.
        activity.presenter = orderDetailModule.providePresenter();
    }

    public static final class Builder {
        private OrderDetailModule orderDetailModule;

        private Builder() {
        }

        public Builder appComponent(StudentAppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            return this;
        }

        public Builder orderDetailModule(OrderDetailModule module) {
            if (module == null) {
                throw new NullPointerException("orderDetailModule");
            }
            this.orderDetailModule = module;
            return this;
        }

        public OrderDetailComponent build() {
            // The module is the only part build() requires; checking it here makes a missing
            // module fail at build time instead of with a null module at inject.
            if (orderDetailModule == null) {
                throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderDetailComponent(this);
        }
    }
}
