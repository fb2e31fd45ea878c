package hilt.builder;

import annotations.Component;

import dagger.BindsInstance;

import dagger.hilt.android.components.ViewModelComponent;

import holder.ComponentHolder;

/**
 * setParam returns this builder type, so the call chains ahead of build().
 */
@Component.Builder
public interface ActivityRetainedComponentBuilder {

    ActivityRetainedComponentBuilder setParam(@BindsInstance ComponentHolder componentHolder);

    ViewModelComponent build();
}
