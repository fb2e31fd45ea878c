package hilt.builder;

import androidx.fragment.app.Fragment;

import annotations.Component;

import binding.BindsInstance;

import components.FragmentComponent;

/**
 * setFragment returns the builder, letting the call chain into build().
 */
@Component.Builder
public interface FragmentComponentBuilder {
    FragmentComponentBuilder setFragment(@BindsInstance Fragment fragment);

    FragmentComponent build();
}
