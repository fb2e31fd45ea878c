/*
 * Installs the AiAgentSessionViewModel binds module in ViewModelComponent, where Hilt resolves
 * that view model's binding when creating it.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.android.components.ViewModelComponent",
        modules =
                "com.fenvatia.haoqing.aiagent.vm.AiAgentSessionViewModel_HiltModules.BindsModule")
public class AiAgentSessionBindsRegistration {}
