/*
 * Supertype of the row types held in card content lists, making them serializable and cloneable.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import java.io.Serializable;

public interface HealthSignInListItemContent extends HealthSignIn, Serializable, Cloneable {

}
