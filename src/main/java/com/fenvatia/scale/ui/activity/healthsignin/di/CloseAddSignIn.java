package com.fenvatia.scale.ui.activity.healthsignin.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Names the graph's subject on which the add check-in screen is told to close: a check-in it led
 * to has been finished (HealthSignInComponent hands SignInComplete and SignInRefresh on to it).
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface CloseAddSignIn {
}
