/*
 * Hilt base for SportReminderActivity, built on the ViewBinding MVP activity, that holds the
 * generated component and injects members into the activity. A context-available listener
 * registered in the constructor makes the first available context call injectIfNeeded, which
 * injects through SportReminderActivityInjector. componentManager() creates the manager lazily
 * under componentManagerLock. onCreate afterwards takes its SavedStateHandleHolder, onDestroy
 * clears that holder, and the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.ui;

import app.messagepush.dialog.SportReminderActivityInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SportReminderActivity<T extends BasePresenter2, VB extends ViewBinding> extends BaseMVPViewBindingActivity<T, VB> implements GeneratedComponentManagerHolder {
    /**
     * Declared volatile so that the unsynchronized null check in componentManager() only ever sees
     * a manager that has been fully constructed.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;
    public final Object componentManagerLock;
    public boolean injected;
    /**
     * Assigned in onCreate by inject(); before that it is null, which is why onDestroy tests it
     * before calling clear.
     */
    public SavedStateHandleHolder savedStateHolder;

    public Hilt_SportReminderActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SportReminderActivity.this.injectIfNeeded();
            }
        });
    }

    /**
     * Fetches the holder and stores it; the holder gets extras from
     * getDefaultViewModelCreationExtras only when it reports itself invalid.
     */
    private void inject() {
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        this.savedStateHolder = holder;
        if (holder.isInvalid()) {
            this.savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        inject();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    // Members are injected only once, on the first available context.
    public void injectIfNeeded() {
        // Setting the flag first makes any re-entrant call during injection a no-op, so members
        // are injected only once per activity.
        if (!this.injected) {
            this.injected = true;
            ((SportReminderActivityInjector) generatedComponent()).inject((SportReminderActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The check is repeated inside the lock so that, of two threads racing past the first
        // check, only one creates the manager.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }
}
