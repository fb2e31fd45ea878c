/*
 * Base service that does field injection when the service is created. onCreate calls inject before
 * super.onCreate, so injected members are set before the rest of service start-up runs. inject
 * lazily gets the component manager, casts its component to AppLockServiceInjector and injects
 * this instance. The injected flag makes repeated calls do nothing.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock.serives;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AppLockService extends Service implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  @CallSuper
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((AppLockServiceInjector) generatedComponent()).injectAppLockService((AppLockService) UnsafeCasts.unsafeCast(this));
    }
  }
}
