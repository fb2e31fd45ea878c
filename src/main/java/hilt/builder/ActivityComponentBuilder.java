package hilt.builder;

import android.app.Activity;

import annotations.Component;

import dagger.BindsInstance;

import components.ActivityComponentModule;

/**
 * setActivity returns this builder type, so the call chains before build().
 */
@Component.Builder
public interface ActivityComponentBuilder {

    ActivityComponentBuilder setActivity(@BindsInstance Activity activity);

    ActivityComponentModule build();

}
