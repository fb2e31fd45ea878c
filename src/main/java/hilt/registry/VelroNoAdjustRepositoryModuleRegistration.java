/*
 * Installs VelroNoAdjustRepositoryModule in SingletonComponent, so its bindings are visible to
 * that component and every child component.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.velrono.di.VelroNoAdjustRepositoryModule")
public class VelroNoAdjustRepositoryModuleRegistration {}
