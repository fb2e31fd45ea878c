package com.fenvatia.scale.ui.activity.healthsignin.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Names the graph's subject on which a screen reports that the user has finished a check-in (its
 * success dialog closed).
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface SignInComplete {
}
