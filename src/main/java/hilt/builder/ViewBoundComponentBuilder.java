package hilt.builder;

import android.view.View;

import annotations.Component;

import dagger.BindsInstance;

import components.ViewBoundComponent;

/**
 * setView returns the builder; chain it before calling build().
 */
@Component.Builder
public interface ViewBoundComponentBuilder {

    ViewBoundComponentBuilder setView(@BindsInstance View view);

    ViewBoundComponent build();
}
