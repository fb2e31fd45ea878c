/*
 * Hilt builder for ActivityRetainedComponent: setParam binds the SavedStateHandleHolder so
 * bindings in that component can receive it, then build() returns the component.
 */
package hilt.builder;

import dagger.hilt.DefineComponent;

import dagger.BindsInstance;

import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

@DefineComponent.Builder
public interface ActivityRetainedComponentBuilder {

    ActivityRetainedComponentBuilder setParam(@BindsInstance SavedStateHandleHolder componentHolder);

    ActivityRetainedComponent build();
}
