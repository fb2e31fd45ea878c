/*
 * Tells change listeners whether WeightChart or WeightInfo rows changed.
 */
package com.fenvatia.scale.logic.login;

public enum WeightType {
    weightChar, weightInfo
}
