package app.di.module;

import app.locator.RunStepCallback;

import androidx.annotation.NonNull;

import components.ComponentModule;

import injection.BindsMarker;
import injection.ModuleMarker;

import annotations.ClassList;

/**
 * 依赖注入模块
 *
 * 绑定定义：
 *   RunningConfigRepository -> RunStepCallback
 */
@ModuleMarker
@ClassList(ComponentModule.class)
public abstract class ServiceBindingModule {

    /**
     * Lets injection sites that ask for RunStepCallback receive the RunningConfigRepository
     * instance.
     */
    @BindsMarker
    @NonNull
    public abstract RunStepCallback bindRepository(@NonNull RunningConfigRepository repository);
}
