/*
 * Hilt builder for ServiceComponent: setService binds the Service for injection, then build()
 * creates the component.
 */
package hilt.builder;

import android.app.Service;

import dagger.hilt.DefineComponent;

import dagger.BindsInstance;

import dagger.hilt.android.components.ServiceComponent;

@DefineComponent.Builder
public interface ServiceComponentBuilder {

    ServiceComponentBuilder setService(@BindsInstance Service service);

    ServiceComponent build();
}
