package app.fasting.inject;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.fasting.di.FastingDataRepository;

import app.service.FastingRepository;

import fa0.h;

import annotations.e;

import annotations2.k;

/**
 * Fasting Repository Hilt模块
 * 提供FastingRepository实例
 */
@h
@StabilityInferred(parameters = 1)
@e(wa0.a_2.class)
public abstract class FastingRepositoryModule {
    /**
     * Public int constant fixed at 0; the abstract method below binds FastingDataRepository as the
     * FastingRepository implementation.
     */
    public static final int STABILITY_VERSION = 0;

    /**
     * 将FastingDataRepository绑定为FastingRepository的实现
     */
    @fa0.a_2
    @k
    public abstract FastingRepository bindFastingRepository(@k FastingDataRepository fastingDataRepository);
}
