/*
 * Hilt base for MessagePushSettingActivity that owns the activity's generated component and
 * injects the activity's members. The constructor registers a context-available listener, and the
 * first available context calls injectIfNeeded, which injects through
 * MessagePushSettingActivityInjector. componentManager() builds its manager lazily, once, under a
 * lock. onCreate then reads the manager's SavedStateHandleHolder, which onDestroy clears, and the
 * default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.ui;

import app.messagepush.dialog.MessagePushSettingActivityInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.fenvatia.haoqing.ui.base.BaseMVPDataBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MessagePushSettingActivity<T extends BasePresenter2, P extends ViewDataBinding> extends BaseMVPDataBindingActivity<T, P> implements GeneratedComponentManagerHolder {
    /**
     * Stays null until onCreate runs inject(); onDestroy checks for null, so a destroy that comes
     * before that step skips the clear.
     */
    public SavedStateHandleHolder savedStateHolder;
    /**
     * Marked volatile so the unlocked first check in componentManager() sees a manager that
     * another thread has fully built.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_MessagePushSettingActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MessagePushSettingActivity.this.injectIfNeeded();
            }
        });
    }

    /**
     * Despite its name, this injects no members; it only stores the holder, and it supplies the
     * activity's default creation extras only when the holder reports itself invalid.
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

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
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

    // Members are injected only once, on the first available context.
    public void injectIfNeeded() {
        // The flag is set before the inject call, so a nested call made during injection returns
        // at once instead of injecting a second time.
        if (!this.injected) {
            this.injected = true;
            ((MessagePushSettingActivityInjector) generatedComponent()).inject((MessagePushSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from each creating a manager.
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
