/*
 * Installs HiHealthApiModule in SingletonComponent, so its bindings are visible to that component
 * and its children.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.oblanor.hihealth.di.HiHealthApiModule")
public class HiHealthApiRegistration {}
