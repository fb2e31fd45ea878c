/*
 * Hilt builder for ViewComponent: setView binds the View for injection, then build() creates it.
 */
package hilt.builder;

import android.view.View;

import dagger.hilt.DefineComponent;

import dagger.BindsInstance;

import dagger.hilt.android.components.ViewComponent;

@DefineComponent.Builder
public interface ViewComponentBuilder {

    ViewComponentBuilder setView(@BindsInstance View view);

    ViewComponent build();

}
