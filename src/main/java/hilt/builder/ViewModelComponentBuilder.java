package hilt.builder;

import androidx.lifecycle.SavedStateHandle;

import annotations.Component;

import binding.BindsInstance;

import components.ViewModelComponentBinding;

import lifecycle.ViewModelLifecycle;

@Component.Builder
public interface ViewModelComponentBuilder {

    ViewModelComponentBuilder setHolder(@BindsInstance ViewModelLifecycle holder);

    ViewModelComponentBuilder setSavedStateHandle(@BindsInstance SavedStateHandle savedStateHandle);

    ViewModelComponentBinding build();
}
