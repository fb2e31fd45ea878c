package hilt.builder;

import android.view.View;

import annotations.Component;

import binding.BindsInstance;

import components.ViewComponent;

/**
 * setView returns the builder, so the call chains into build().
 */
@Component.Builder
public interface ViewComponentBuilder {

    ViewComponentBuilder setView(@BindsInstance View view);

    ViewComponent build();

}
