/*
 * Holds integer layout constants as static finals, plus one INSTANCE created in the static block;
 * the private constructor blocks any other instance. VALUE_NONE and VALUE_ZERO are both 0.
 */
package com.fenvatia.haoqing.health.view;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class LayoutConstants {
    public static final int VALUE_NONE = 0;
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_MEDIUM = 50;
    public static final int VALUE_LARGE = 125;


    @NotNull
    public static final LayoutConstants INSTANCE;

    private LayoutConstants() {
    }

    static {
        INSTANCE = new LayoutConstants();
    }
}
