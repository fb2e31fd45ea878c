/*
 * Empty marker interface that serves as the shared supertype of sign-in content types.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.model;

public interface HealthSignIn {
}
