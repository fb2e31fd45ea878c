package hilt.registry;

import deps.ComponentDeps;

/**
 * Module string must match its declared class; nothing checks it at compile time.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.oblanor.hihealth.di.SHealthApiModule")
public class SHealthApiRegistration {}
