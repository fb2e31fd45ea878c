/*
 * Installs CommunityModule in SingletonComponent, so its bindings are visible to that component
 * and all its children.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.di.community.CommunityModule")
public class CommunityModuleRegistration {}
