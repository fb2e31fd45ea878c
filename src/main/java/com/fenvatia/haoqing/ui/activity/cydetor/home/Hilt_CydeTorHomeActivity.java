/*
 * Abstract activity base that connects a Hilt activity component and its ViewModel support to a
 * view-binding MVVM activity. Injection runs once, from a context-available listener registered in
 * the constructor, so members are filled before onCreate. The component manager is created lazily
 * and shared. The saved-state holder fetched in onCreate is cleared in onDestroy.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home;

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

import app.cydetor.inject.CydeTorHomeActivitySubcomponent;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_CydeTorHomeActivity<VM extends ViewModel, VB extends ViewBinding> extends BaseMvvmViewBindingActivity<VM, VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * Volatile so that the double-checked creation in componentManager() publishes a fully built
    * manager to other threads.
    */
   public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public SavedStateHandleHolder viewModelHandleHolder;
   /**
    * Guards inject() so the subcomponent injects this activity at most once, even if the context
    * listener fires again.
    */
   public boolean injected = false;

   public Hilt_CydeTorHomeActivity() {
      this.addContextListener();
   }

   private void addContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_CydeTorHomeActivity.this.inject();
         }
      });
   }

   private void injectComponent() {
      this.viewModelHandleHolder = this.componentManager().getSavedStateHandleHolder();
      // An invalid holder is given this activity's default creation extras, so ViewModels created
      // through it can read them.
      if (this.viewModelHandleHolder.isInvalid()) {
         this.viewModelHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory so ViewModels come from Hilt's activity factory, with the
      // default factory as fallback.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onCreate(@Nullable Bundle bundle) {
      super.onCreate(bundle);
      this.injectComponent();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Null when onCreate never reached injectComponent; in that case nothing is cleared.
      SavedStateHandleHolder holder = this.viewModelHandleHolder;
      if (holder != null) {
         holder.clear();
      }

   }

   public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
      return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((CydeTorHomeActivitySubcomponent) this.generatedComponent()).injectCydeTorHomeActivity((CydeTorHomeActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }
}
