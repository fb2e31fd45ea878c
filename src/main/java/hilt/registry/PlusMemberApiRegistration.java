/*
 * Installs the plus-member API module named here in SingletonComponent, so its bindings reach that
 * component and its children.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.member.di.HaoqingPlusMemberApiModule")
public class PlusMemberApiRegistration {}
