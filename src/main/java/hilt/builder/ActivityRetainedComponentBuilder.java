package hilt.builder;

import annotations.Component;

import binding.BindsInstance;

import components.ViewModelComponent;

import holder.ComponentHolder;

/**
 * setParam returns this builder type, so the call chains ahead of build().
 */
@Component.Builder
public interface ActivityRetainedComponentBuilder {

    ActivityRetainedComponentBuilder setParam(@BindsInstance ComponentHolder componentHolder);

    ViewModelComponent build();
}
