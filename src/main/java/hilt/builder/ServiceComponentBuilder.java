package hilt.builder;

import android.app.Service;

import annotations.Component;

import dagger.BindsInstance;

import components.ServiceComponentType;

/**
 * setService returns this builder type, so it chains before build().
 */
@Component.Builder
public interface ServiceComponentBuilder {

    ServiceComponentBuilder setService(@BindsInstance Service service);

    ServiceComponentType build();
}
