package com.fenvatia.haoqing.community.dalredor.approve;

import androidx.lifecycle.ViewModel;

import annotations.ClassList;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import markers.BindsMarker;
import markers.IntoMapMarker;
import markers.ModuleMarker;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.codegen.OriginatingElement;

import qualifiers.QualifierMarker;
import qualifiers.ViewModelKeyMarker;

/**
 * Pairs two modules: one binds the view model into the map keyed by its class, the other enables
 * that key for activity-retained scope.
 */
@OriginatingElement(topLevelClass = DalreDorApproveViewModel.class)
public final class DalreDorApproveViewModelModule {
  /**
   * Abstract binding, so nothing here is called directly; the map entry maps the class key to the
   * bound instance.
   */
  @ModuleMarker
  @ClassList(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    @BindsMarker
    @QualifierMarker
    @ViewModelKeyMarker(DalreDorApproveViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(DalreDorApproveViewModel vm);
  }

  @ModuleMarker
  @ClassList(ActivityRetainedComponent.class)
  public static final class ViewModelEnabledModule {
    @IntoMapMarker
    @QualifierMarker
    @ViewModelKeyMarker(DalreDorApproveViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // Always true, because the key set only records that this view model can be requested.
      return true;
    }
  }
}
