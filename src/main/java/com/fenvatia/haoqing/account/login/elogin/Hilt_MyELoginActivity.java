/*
 * Package-private base class that gives MyELoginActivity its Hilt component, field injection and
 * view model factory on top of BaseMVPActivity. Injection is triggered by a listener added in the
 * constructor. It fires when the activity's context becomes available and calls injectMembers,
 * which casts the lazily built component to ELoginActivityComponent and injects the activity once.
 * The component manager also supplies the SavedStateHandleHolder that onCreate stores and
 * onDestroy clears.
 */
package com.fenvatia.haoqing.account.login.elogin;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MyELoginActivity<T extends BasePresenter2> extends BaseMVPActivity<T> implements GeneratedComponentManagerHolder {
  // Generated Component holder support
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;

  public SavedStateHandleHolder componentManagerHolder;

  public final Object componentLock = new Object();

  /**
   * Guards injectMembers so repeated context events inject only once; it is set true before the
   * inject call.
   */
  public boolean injected = false;

  public Hilt_MyELoginActivity() {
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
    // Extras are applied only when the holder reports itself invalid; a valid holder keeps what it
    // already has.
    if (componentManagerHolder.isInvalid()) {
      componentManagerHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holder = componentManagerHolder;
    if (holder != null) {
      holder.clear();
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // The volatile read outside the lock is the fast path; the repeated null check inside
    // componentLock keeps one manager per activity when threads race.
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
    // Requires the component to implement ELoginActivityComponent and this object to be a
    // MyELoginActivity, or the casts throw ClassCastException.
    if (!injected) {
      injected = true;
      ((ELoginActivityComponent) generatedComponent()).inject((MyELoginActivity) UnsafeCasts.unsafeCast(this));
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
