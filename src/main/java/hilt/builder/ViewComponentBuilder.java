package hilt.builder;

import android.view.View;

import annotations.Component;

import dagger.BindsInstance;

import dagger.hilt.android.components.ViewComponent;

/**
 * setView returns the builder, so the call chains into build().
 */
@Component.Builder
public interface ViewComponentBuilder {

    ViewComponentBuilder setView(@BindsInstance View view);

    ViewComponent build();

}
