/*
 * Hilt-style base application: an ApplicationComponentManager builds the app component through a
 * supplier that wraps this application in an ApplicationContextModule. onCreate injects the
 * application into itself once, through MainApplicationEntryPoint, before the base class's
 * onCreate runs.
 */
package com.fenvatia.haoqing;

import androidx.annotation.CallSuper;

import com.fenvatia.lib.application.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ComponentApplication extends BaseApplication implements GeneratedComponentManagerHolder {
    /**
     * Set before injecting, so repeated calls to injectIfNeeded inject at most once per instance.
     */
    public boolean initialized = false;
    public final ApplicationComponentManager componentManagerHolder = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The manager calls this supplier when the component is first requested, and build2
            // creates the component.
            return AppComponent.builder().setApplicationContextModule(new ApplicationContextModule(ComponentApplication.this)).build2();
        }
    });

    public void injectIfNeeded() {
        if (initialized) {
            return;
        }
        initialized = true;
        ((MainApplicationEntryPoint) generatedComponent()).injectMainApplication(UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection comes first so injected fields are already set when the base class's onCreate
        // executes.
        injectIfNeeded();
        super.onCreate();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManagerHolder;
    }
}
