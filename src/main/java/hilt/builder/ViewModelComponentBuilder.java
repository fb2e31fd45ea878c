package hilt.builder;

import androidx.lifecycle.SavedStateHandle;

import annotations.Component;

import dagger.BindsInstance;

import components.ViewModelComponentBinding;

import dagger.hilt.android.ViewModelLifecycle;

@Component.Builder
public interface ViewModelComponentBuilder {

    ViewModelComponentBuilder setHolder(@BindsInstance ViewModelLifecycle holder);

    ViewModelComponentBuilder setSavedStateHandle(@BindsInstance SavedStateHandle savedStateHandle);

    ViewModelComponentBinding build();
}
