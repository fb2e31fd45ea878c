/*
 * Installs Hilt's own FragmentGetContextFix module in SingletonComponent, alongside the app's
 * modules, so its flag binding is available app-wide.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule")
public class FragmentGetContextFixModuleRegistration {}
