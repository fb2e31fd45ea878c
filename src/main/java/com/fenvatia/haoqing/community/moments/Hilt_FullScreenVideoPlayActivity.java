/*
 * Base class that connects Hilt injection to the full-screen video activity. The constructor
 * registers a context-available listener, so inject() runs when the activity gets its context
 * during creation, and the injected flag limits it to one pass. The activity component manager is
 * created lazily under a lock. onCreate fetches the saved-state holder and onDestroy clears it.
 * The default ViewModel factory is wrapped with Hilt's activity factory.
 */
package com.fenvatia.haoqing.community.moments;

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

public abstract class Hilt_FullScreenVideoPlayActivity<VM extends ViewModel, VDB extends ViewDataBinding> extends BaseMvvmDataBindingActivity<VM, VDB> implements GeneratedComponentManagerHolder {
    public boolean injected = false;

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_FullScreenVideoPlayActivity.this.inject();
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory so ViewModels requested by this activity are created
        // through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initComponent() {
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        this.componentHolder = holder;
        // Only an invalid holder receives the default ViewModel creation extras; a valid holder is
        // left as it is.
        if (holder.isInvalid()) {
            this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built manager, and the lock stops two threads from each creating one.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    public Hilt_FullScreenVideoPlayActivity() {
        // Registering here, before onCreate, is what lets injection run as soon as the context
        // becomes available.
        registerContextListener();
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Read into a local because componentHolder stays null until initComponent assigns it in
        // onCreate.
        SavedStateHandleHolder componentHolder = this.componentHolder;
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // The flag makes repeated context callbacks inject this activity only once.
        if (!this.injected) {
            this.injected = true;
            ((FullScreenVideoPlayComponent) generatedComponent()).inject((FullScreenVideoPlayActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder componentHolder;
}
