/*
 * Base activity that wires Hilt injection into SelectAppActivity. The constructor registers a
 * context-available listener, so injection runs once the activity has a context and before
 * subclass code in onCreate. The component manager is created lazily, once, through double-checked
 * locking. onCreate attaches view-model creation extras to the saved-state holder, and onDestroy
 * clears that holder. The default view-model factory is wrapped so Hilt can supply view models.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmDataBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SelectAppActivity<VM extends ViewModel, VDB extends ViewDataBinding> extends BaseMvvmDataBindingActivity<VM, VDB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager from
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectActivity so that repeated context callbacks inject only once.
     */
    public boolean injected = false;
    public SavedStateHandleHolder componentHolder;

    public Hilt_SelectAppActivity() {
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachComponentExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    private void attachComponentExtras() {
        componentHolder = componentManager().getSavedStateHandleHolder();
        // Extras are set only while the holder is invalid, so a valid holder keeps its existing
        // extras.
        if (componentHolder.isInvalid()) {
            componentHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The flag is set before the injector call, so a re-entrant call during injection does
     * nothing.
     */
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((SelectAppInjector) generatedComponent()).injectSelectAppActivity(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to the superclass factory for view models that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
