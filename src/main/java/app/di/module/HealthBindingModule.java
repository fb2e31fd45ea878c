package app.di.module;

import app.locator.OfflineStepApi;

import annotations2.NonNull2;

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
    @NonNull2
    public abstract OfflineStepApi bindHealth(@NonNull2 RunStepRepository repository);
}
