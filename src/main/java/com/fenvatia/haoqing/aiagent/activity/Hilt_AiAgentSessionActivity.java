/*
 * Base class that adds Hilt injection and Hilt view model support for AiAgentSessionActivity on
 * top of the MVVM view binding activity. The constructor registers a context listener, so
 * injection runs when the activity's context becomes available, inside super.onCreate. The
 * activity component manager is created lazily and shared through componentManager. After
 * super.onCreate, the saved state holder for view models is fetched, and onDestroy clears it.
 */
package com.fenvatia.haoqing.aiagent.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AiAgentSessionActivity<VM extends ViewModel, VB extends ViewBinding> extends BaseMvvmViewBindingActivity<VM, VB> implements GeneratedComponentManagerHolder {
  public SavedStateHandleHolder viewModelComponentHolder;

  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentLock = new Object();

  /**
   * Guards injectActivity so that a repeated context-available callback does not inject twice.
   */
  public boolean injected = false;

  public Hilt_AiAgentSessionActivity() {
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

  private void initViewModelComponent() {
    viewModelComponentHolder = componentManager().getSavedStateHandleHolder();
    // Only an invalid holder receives the default creation extras. A valid holder keeps the extras
    // it already has.
    if (viewModelComponentHolder.isInvalid()) {
      viewModelComponentHolder.setExtras(getDefaultViewModelCreationExtras());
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
    // Double-checked locking on componentLock, together with the volatile field, creates at most
    // one manager even when called from several threads.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((AiAgentSessionActivityComponent) generatedComponent()).inject((AiAgentSessionActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that Hilt view models can be created, with other view models
    // falling back to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModelComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holder = viewModelComponentHolder;
    // The holder is null if onCreate never reached initViewModelComponent, in which case the clear
    // is skipped.
    if (holder != null) {
      holder.clear();
    }
  }
}
