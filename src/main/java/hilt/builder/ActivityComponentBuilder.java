/*
 * Hilt builder for ActivityComponent: setActivity binds the Activity for injection, then build()
 * creates the component.
 */
package hilt.builder;

import android.app.Activity;

import dagger.hilt.DefineComponent;

import dagger.BindsInstance;

import dagger.hilt.android.components.ActivityComponent;

@DefineComponent.Builder
public interface ActivityComponentBuilder {

    ActivityComponentBuilder setActivity(@BindsInstance Activity activity);

    ActivityComponent build();

}
