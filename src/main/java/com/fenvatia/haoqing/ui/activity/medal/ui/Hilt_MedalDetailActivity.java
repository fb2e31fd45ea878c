package com.fenvatia.haoqing.ui.activity.medal.ui;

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

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Members are injected from the context-available callback, which runs before onCreate. They are
 * ready when subclass onCreate code runs.
 */
abstract class Hilt_MedalDetailActivity<T extends BasePresenter2, VB extends ViewBinding> extends BaseMVPViewBindingActivity<T, VB> implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManagerInstance;

    public SavedStateHandleHolder retainedComponent;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_MedalDetailActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initRetainedComponent() {
        retainedComponent = componentManager().getSavedStateHandleHolder();
        if (retainedComponent.isInvalid()) {
            retainedComponent.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-injected view models can be created, while other view
        // models still come from the super factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRetainedComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the activity is destroyed before onCreate reached initRetainedComponent.
        if (retainedComponent != null) {
            retainedComponent.clear();
        }
    }

    public void injectActivity() {
        // Set before injecting, so a repeated callback never injects twice.
        if (injected) return;
        injected = true;
        ((MedalDetailComponent) generatedComponent()).inject((MedalDetailActivity) UnsafeCasts.unsafeCast(this));
    }


    @Override
    public final ActivityComponentManager componentManager() {
        // The volatile field lets this unlocked read skip the lock once the manager exists. The
        // second check inside stops two threads from each creating one.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
