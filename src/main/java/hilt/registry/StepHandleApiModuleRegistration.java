package hilt.registry;

import deps.ComponentDeps;

/**
 * Module named by literal; keep it in step with the class.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.running.di.StepHandleApiModule")
public class StepHandleApiModuleRegistration {}
