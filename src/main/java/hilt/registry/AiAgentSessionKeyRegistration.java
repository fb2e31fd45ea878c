package hilt.registry;

import deps.ComponentDeps;

/**
 * KeyModule belongs in ActivityRetainedComponent; its BindsModule pair sits in ViewModelComponent.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.ActivityRetainedComponent",
        modules =
                "com.fenvatia.haoqing.aiagent.vm.AiAgentSessionViewModel_HiltModules.KeyModule")
public class AiAgentSessionKeyRegistration {}
