/*
 * Installs PetExportModule in SingletonComponent, so its bindings reach that component and every
 * child component.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.pet.di.PetExportModule")
public class PetExportModuleRegistration {}
