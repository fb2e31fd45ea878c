/*
 * Base class that connects WelcomeActivity to Hilt dependency injection. The constructor registers
 * an OnContextAvailableListener, which calls inject() once a context exists. inject() gets the
 * activity component from a lazily created ActivityComponentManager and has WelcomeInjector fill
 * the activity. onCreate links a SavedStateHandleHolder from the manager and onDestroy clears it,
 * and the default ViewModel factory is routed through Hilt's activity factory.
 */
package com.fenvatia.scale.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_WelcomeActivity extends FenvatiaBaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Created at most once by componentManager() with double-checked locking. volatile makes the
     * fully built manager visible to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder componentHolder;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_WelcomeActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initComponentHolder() {
        componentHolder = componentManager().getSavedStateHandleHolder();
        if (componentHolder.isInvalid()) {
            componentHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    /**
     * The injected flag makes injection happen only once, even if the context listener fires
     * again.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((WelcomeInjector) this.generatedComponent()).injectWelcomeActivity(UnsafeCasts.<WelcomeActivity>unsafeCast(this));
        }
    }
}
