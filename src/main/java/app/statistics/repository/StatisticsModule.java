package app.statistics.repository;

import annotations.ClassList;
import annotations2.NonNull2;
import app.statistics.remote.StatisticsApi;
import components.ComponentModule;
import inject.BindsMarker;
import inject.ModuleMarker;

/**
 * 统计功能模块 - 用于Hilt注入
 */
@ModuleMarker
@ClassList(ComponentModule.class)
public abstract class StatisticsModule {
    
    /**
     * 绑定统计API接口实现
     */
    @BindsMarker
    @NonNull2
    public abstract StatisticsApi bindStatisticsRepository(@NonNull2 StatisticsStepListRepository impl);
}
