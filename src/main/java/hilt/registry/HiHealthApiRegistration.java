package hilt.registry;

import deps.ComponentDeps;

/**
 * Module name is a plain string, unchecked at compile time.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.oblanor.hihealth.di.HiHealthApiModule")
public class HiHealthApiRegistration {}
