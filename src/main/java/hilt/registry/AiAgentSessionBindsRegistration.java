package hilt.registry;

import deps.ComponentDeps;

/**
 * BindsModule belongs in ViewModelComponent; its KeyModule pair sits in ActivityRetainedComponent.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.ViewModelComponent",
        modules =
                "com.fenvatia.haoqing.aiagent.vm.AiAgentSessionViewModel_HiltModules.BindsModule")
public class AiAgentSessionBindsRegistration {}
