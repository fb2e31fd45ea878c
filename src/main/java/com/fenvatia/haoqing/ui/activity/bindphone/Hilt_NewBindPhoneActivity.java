/*
 * Serves as the Hilt base class for NewBindPhoneActivity. A context listener registered in the
 * constructor injects the activity once through BindPhoneComponent2, so injected fields are ready
 * when subclass code runs after super.onCreate. The ActivityComponentManager is built lazily, at
 * most once, behind double-checked locking. onCreate attaches the SavedStateHandleHolder and
 * supplies view model creation extras when the holder is invalid, and onDestroy clears the holder
 * again. Default view model creation goes through Hilt's activity factory.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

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

abstract class Hilt_NewBindPhoneActivity<T extends BasePresenter2, VB extends ViewBinding> extends BaseMVPViewBindingActivity<T, VB>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  // Generated Component
  public volatile ActivityComponentManager componentManager;
  /**
   * Guards the one-time creation of componentManager; paired with the volatile field for
   * double-checked locking.
   */
  public final Object componentManagerLock = new Object();

  public dagger.hilt.android.internal.managers.SavedStateHandleHolder activityComponentHolder;

  /**
   * Stays true after the first injectMembers call, so later calls do nothing.
   */
  public boolean injected = false;

  public Hilt_NewBindPhoneActivity() {
    super();
    // The listener must be added here, before onCreate, so that injection happens as soon as the
    // context exists.
    registerContextListener();
  }

  /**
   * Creates the component manager of this activity
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Registers a context listener that injects once the context is available
   */
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  /**
   * Initialize view model holder
   */
  private void initViewModelHolder() {
    // This may be the first componentManager() call, in which case it creates the manager.
    activityComponentHolder = componentManager().getSavedStateHandleHolder();
    // Hand the default view model creation extras to the holder when it asks for them
    if (activityComponentHolder.isInvalid()) {
      activityComponentHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * @return A generated component instance
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * @return The activity component manager
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Checked once without the lock for speed and again inside it, so concurrent first calls share
    // one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Injects this activity only once
   */
  public void injectMembers() {
    if (!injected) {
      // Set before injecting, so a nested call during injection does not inject twice.
      injected = true;
      ((BindPhoneComponent2) generatedComponent())
          .inject((NewBindPhoneActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from this factory; all others go to the superclass factory passed in.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Runs only after super.onCreate has returned, and injection has already run by then.
    initViewModelHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Null when onCreate did not get as far as initViewModelHolder, so there is nothing to clear.
    if (activityComponentHolder != null) {
      activityComponentHolder.clear();
    }
  }
}
