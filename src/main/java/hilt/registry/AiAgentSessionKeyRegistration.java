/*
 * Installs the AiAgentSessionViewModel key module in ActivityRetainedComponent, which registers
 * the view model's key with Hilt's view model lookup.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.android.components.ActivityRetainedComponent",
        modules =
                "com.fenvatia.haoqing.aiagent.vm.AiAgentSessionViewModel_HiltModules.KeyModule")
public class AiAgentSessionKeyRegistration {}
