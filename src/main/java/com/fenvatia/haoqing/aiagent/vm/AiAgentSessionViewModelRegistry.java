package com.fenvatia.haoqing.aiagent.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps the view model type and its class name for the lazy class key.
 */
@DaggerGenerated
@IdentifierNameString
public final class AiAgentSessionViewModelRegistry {
    /**
     * Must stay equal to the view model's full class name, because the lazy class key refers to it
     * by this string.
     */
    public static String viewModelClassName = "com.fenvatia.haoqing.aiagent.vm.AiAgentSessionViewModel";

    @KeepFieldType
    public static AiAgentSessionViewModel instance;
}
