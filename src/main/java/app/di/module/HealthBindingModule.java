package app.di.module;

import app.locator.OfflineStepApi;

import androidx.annotation.NonNull;

import components.ComponentModule;

import injection.BindsMarker;
import injection.ModuleMarker;

import annotations.ClassList;

/**
 * 依赖注入模块
 *
 * 绑定定义：
 *   RunStepRepository -> OfflineStepApi
 */
@ModuleMarker
@ClassList(ComponentModule.class)
public abstract class HealthBindingModule {

    /**
     * Lets injection sites that ask for OfflineStepApi receive the RunStepRepository instance.
     */
    @BindsMarker
    @NonNull
    public abstract OfflineStepApi bindHealth(@NonNull RunStepRepository repository);
}
