/*
 * Hilt builder for ViewModelComponent: setHolder binds the ViewModelLifecycle and
 * setSavedStateHandle binds the SavedStateHandle. Both are set before build() creates the
 * component.
 */
package hilt.builder;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.DefineComponent;

import dagger.BindsInstance;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.ViewModelLifecycle;

@DefineComponent.Builder
public interface ViewModelComponentBuilder {

    ViewModelComponentBuilder setHolder(@BindsInstance ViewModelLifecycle holder);

    ViewModelComponentBuilder setSavedStateHandle(@BindsInstance SavedStateHandle savedStateHandle);

    ViewModelComponent build();
}
