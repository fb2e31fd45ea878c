/*
 * Hilt builder producing ViewWithFragmentComponent: setView binds the View instance, after which
 * build() creates that component.
 */
package hilt.builder;

import android.view.View;

import dagger.hilt.DefineComponent;

import dagger.BindsInstance;

import dagger.hilt.android.components.ViewWithFragmentComponent;

@DefineComponent.Builder
public interface ViewBoundComponentBuilder {

    ViewBoundComponentBuilder setView(@BindsInstance View view);

    ViewWithFragmentComponent build();
}
