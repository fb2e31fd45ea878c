/*
 * Hilt builder for FragmentComponent: setFragment binds the Fragment as an injectable instance,
 * then build() creates the component.
 */
package hilt.builder;

import androidx.fragment.app.Fragment;

import dagger.hilt.DefineComponent;

import dagger.BindsInstance;

import dagger.hilt.android.components.FragmentComponent;

@DefineComponent.Builder
public interface FragmentComponentBuilder {
    FragmentComponentBuilder setFragment(@BindsInstance Fragment fragment);

    FragmentComponent build();
}
