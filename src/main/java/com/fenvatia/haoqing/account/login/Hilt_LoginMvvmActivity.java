/*
 * Base class that injects LoginMvvmActivity's dependencies and supplies its Hilt component and
 * view model factory. The constructor registers a context-available listener that calls
 * injectMembers, which injects once through the component that componentManager creates lazily.
 * onCreate then takes the SavedStateHandleHolder from that manager and gives it creation extras
 * when it is invalid, and onDestroy clears it. getDefaultViewModelProviderFactory wraps the
 * superclass factory so view models come from the Hilt activity factory.
 */
package com.fenvatia.haoqing.account.login;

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

import injection.LoginMvvmActivity_GeneratedInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginMvvmActivity<VM extends ViewModel,VDB extends ViewDataBinding> extends BaseMvvmDataBindingActivity<VM, VDB> implements GeneratedComponentManagerHolder {
  // Generated Component holder support
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;

  public SavedStateHandleHolder componentManagerHolder;

  public final Object componentLock = new Object();

  /**
   * Set before the inject call in injectMembers, so a second context event does not inject again.
   */
  public boolean injected = false;

  public Hilt_LoginMvvmActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponentManager();
  }

  private void initComponentManager() {
    componentManagerHolder = componentManager().getSavedStateHandleHolder();
    if (componentManagerHolder.isInvalid()) {
      componentManagerHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Local copy, so clear is skipped when onCreate never reached initComponentManager and the
    // field is still null.
    SavedStateHandleHolder holder = componentManagerHolder;
    if (holder != null) {
      holder.clear();
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked first read see a fully built
    // manager, and the second check under componentLock stops two threads from both creating one.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Creates the component manager. Subclasses can override to return a different type of
   * component manager.
   */
  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public void injectMembers() {
    // The cast to LoginMvvmActivity holds only when the running instance is that class or a
    // subclass; otherwise it fails with ClassCastException.
    if (!injected) {
      injected = true;
      ((LoginMvvmActivity_GeneratedInjector) generatedComponent()).injectLoginMvvmActivity((LoginMvvmActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
